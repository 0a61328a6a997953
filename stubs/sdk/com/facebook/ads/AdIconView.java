// Stand-in for the Facebook Audience Network SDK, which can serve no ad here: a non-empty placement
// id loads a test ad that names it, an empty one reports an error (no fill); callbacks come on the
// main looper.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Where a native ad's icon goes. */
public class AdIconView extends ImageView {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
