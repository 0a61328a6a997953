// Stand-in for the Google Mobile Ads SDK, which can serve no ad here: a non-empty unit id loads a
// test ad that names it, an empty one fails (no fill); callbacks come on the main looper.
package unnamed;

/** The texts of a loaded native ad. */
public class NativeAdContent {
    public final String headline;
    public final String body;

    public NativeAdContent(String headline, String body) {
        this.headline = headline;
        this.body = body;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public interface OnLoadedListener {
        void onLoaded(NativeAdContent nativeAd);
    }
}
