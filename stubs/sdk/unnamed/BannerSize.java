// Stand-in for the Google Mobile Ads SDK, which can serve no ad here: a non-empty unit id loads a
// test ad that names it, an empty one fails (no fill); callbacks come on the main looper.
package unnamed;

/** The size of a banner, in dp. */
public class BannerSize {
    public static final BannerSize BANNER = new BannerSize(320, 50);

    public final int width;
    public final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
