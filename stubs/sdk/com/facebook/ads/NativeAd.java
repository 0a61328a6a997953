// Stand-in for the Facebook Audience Network SDK, which can serve no ad here: a non-empty placement
// id loads a test ad that names it, an empty one reports an error (no fill); callbacks come on the
// main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A native ad whose texts the app lays out itself; taps on the registered views are reported. */
public class NativeAd implements Ad {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final String placementId;
    public NativeAdListener listener;
    public boolean loaded;
    public List<View> registeredViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = placementId != null && !placementId.isEmpty();
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onAdLoaded(NativeAd.this);
                    listener.onMediaDownloaded(NativeAd.this);
                } else {
                    listener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public String getAdvertiserName() {
        return "Test advertiser " + placementId;
    }

    public String getAdBodyText() {
        return "Test ad body " + placementId;
    }

    public String getAdSocialContext() {
        return "Test social context";
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
        // The SDK draws the ad's media and icon into these views; here the media is a line of
        // text, and iconView and adView are ignored.
        mediaView.setText("Test media " + placementId);
        for (View view : clickableViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked(NativeAd.this);
                    }
                }
            });
        }
        registeredViews = clickableViews;
        if (listener != null) {
            // The impression is logged as soon as views are registered, whereas the SDK waits for
            // the ad to be seen on screen.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoggingImpression(NativeAd.this);
                }
            });
        }
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews = new ArrayList<>();
    }
}
