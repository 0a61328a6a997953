// Stand-in for the Facebook Audience Network SDK, which can serve no ad here: a non-empty placement
// id loads a test ad that names it, an empty one reports an error (no fill); callbacks come on the
// main looper.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** The AdChoices mark beside a native ad. */
public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        // The ad and the expandable flag are ignored; a label shows instead.
        super(context);
        setText("AdChoices");
    }
}
