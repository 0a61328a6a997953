// Stand-in for the Appnext SDK, which can serve no ad here: a non-empty placement id loads a test
// ad that names it, an empty one reports an error (no fill); callbacks come on the main looper.
package com.appnext.banners;

import com.appnext.core.AppnextError;

/** Hears what happens to a banner; does nothing unless overridden. */
public abstract class BannerListener {
    public void onError(AppnextError error) {
    }
}
