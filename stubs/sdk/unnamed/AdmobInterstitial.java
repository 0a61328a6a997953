// Stand-in for the Google Mobile Ads SDK, which can serve no ad here: a non-empty unit id loads a
// test ad that names it, an empty one fails (no fill); callbacks come on the main looper.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad: loads for its unit id, shows once, then reports opened and closed. */
public class AdmobInterstitial {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String adUnitId;
    public AdListener adListener = new AdListener() {
    };
    public boolean loaded;

    public AdmobInterstitial(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A missing id reports no fill here; the SDK's InterstitialAd throws instead.
                if (adUnitId == null || adUnitId.isEmpty()) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                } else {
                    loaded = true;
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Closed follows opened at once; the SDK waits for the user.
                adListener.onAdOpened();
                adListener.onAdClosed();
            }
        });
    }
}
