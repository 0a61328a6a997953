// Stand-in for the Appnext SDK, which can serve no ad here: a non-empty placement id loads a test
// ad that names it, an empty one reports an error (no fill); callbacks come on the main looper.
package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.appnext.core.AppnextError;

/** A banner from a layout: once loaded it shows a test ad that names its placement id. */
public class BannerView extends TextView {
    public String placementId;
    public BannerListener listener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(BannerAdRequest request) {
        // The request is ignored: instead of fetching a banner as the Appnext SDK does, this stub
        // sets text or reports NO_ADS.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId != null && !placementId.isEmpty()) {
                    setText("Test banner ad " + placementId);
                } else if (listener != null) {
                    listener.onError(new AppnextError(AppnextError.NO_ADS));
                }
            }
        });
    }
}
