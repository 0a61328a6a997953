// Stand-in for the Google Mobile Ads SDK, which can serve no ad here: a non-empty unit id loads a
// test ad that names it, an empty one fails (no fill); callbacks come on the main looper.
package unnamed;

/** Hears what happens to an ad; every callback does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
