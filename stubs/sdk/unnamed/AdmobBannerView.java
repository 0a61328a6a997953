// Stand-in for the Google Mobile Ads SDK, which can serve no ad here: a non-empty unit id loads a
// test ad that names it, an empty one fails (no fill); callbacks come on the main looper.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** A banner: once loaded it shows a test ad that names its unit id. */
public class AdmobBannerView extends TextView {
    public String adUnitId;
    public BannerSize adSize;

    public AdmobBannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    /**
     * No check here that size and unit id are set, unlike the SDK's AdView, which throws.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId != null && !adUnitId.isEmpty()) {
                    setText("Test banner ad " + adUnitId);
                }
            }
        });
    }
}
