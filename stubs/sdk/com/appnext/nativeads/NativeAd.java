// Stand-in for the Appnext SDK, which can serve no ad here: a non-empty placement id loads a test
// ad that names it, an empty one reports an error (no fill); callbacks come on the main looper.
package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.squareup.picasso.Picasso;

/** A native ad whose texts the app lays out itself; taps on the registered view are reported. */
public class NativeAd {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final String placementId;
    public NativeAdListener listener;
    public int privacyPolicyColor;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setPrivacyPolicyColor(int color) {
        privacyPolicyColor = color;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (placementId != null && !placementId.isEmpty()) {
                    listener.onAdLoaded(NativeAd.this, AppnextAdCreativeType.STATIC);
                } else {
                    listener.onError(NativeAd.this, new AppnextError(AppnextError.NO_ADS));
                }
            }
        });
    }

    /** The test ad has no icon on any server: null leaves the image view as it is. */
    public String getIconURL() {
        return null;
    }

    public void downloadAndDisplayImage(Context context, ImageView imageView, String url) {
        Picasso.with(context).load(url).into(imageView);
    }

    /**
     * Title, rating and description are fixed texts built from the placement id, whereas the
     * Appnext SDK returns the loaded ad's own fields.
     */
    public String getAdTitle() {
        return "Test native ad " + placementId;
    }

    public String getStoreRating() {
        return "4.5";
    }

    public String getAdDescription() {
        return "Test ad description " + placementId;
    }

    public void setMediaView(MediaView mediaView) {
        mediaView.setText("Test media " + placementId);
    }

    public void registerClickableViews(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(NativeAd.this);
            }
        });
    }

    public void setNativeAdView(NativeAdView view) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.adImpression(NativeAd.this);
            }
        });
    }
}
