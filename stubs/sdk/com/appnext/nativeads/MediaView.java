// Stand-in for the Appnext SDK, which can serve no ad here: a non-empty placement id loads a test
// ad that names it, an empty one reports an error (no fill); callbacks come on the main looper.
package com.appnext.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Where a native ad's media goes; the test ad's media is a line of text. */
public class MediaView extends TextView {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
