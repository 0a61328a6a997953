// Stand-in for the Google Mobile Ads SDK, which can serve no ad here: a non-empty unit id loads a
// test ad that names it, an empty one fails (no fill); callbacks come on the main looper.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Loads a native ad for its unit id and hands it to the listener; an empty id loads nothing. */
public class AdLoader {
    public final String adUnitId;
    public final NativeAdContent.OnLoadedListener listener;

    public AdLoader(String adUnitId, NativeAdContent.OnLoadedListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adUnitId.isEmpty() || listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoaded(new NativeAdContent("Test native ad " + adUnitId, "Test ad body"));
            }
        });
    }

    public static class Builder {
        public final String adUnitId;
        public NativeAdContent.OnLoadedListener listener;

        /**
         * The context is ignored here, while the SDK's builder uses it to load ads.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setNativeAdListener(NativeAdContent.OnLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, listener);
        }
    }
}
