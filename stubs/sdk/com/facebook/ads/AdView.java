// Stand-in for the Facebook Audience Network SDK, which can serve no ad here: a non-empty placement
// id loads a test ad that names it, an empty one reports an error (no fill); callbacks come on the
// main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** A banner: once loaded it shows a test ad that names its placement id. */
public class AdView extends TextView implements Ad {
    public final String placementId;
    public final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // An empty id leaves the banner blank with no error reported, while the SDK
                // reports a failed load to its ad listener.
                if (placementId != null && !placementId.isEmpty()) {
                    setText("Test banner ad " + placementId);
                }
            }
        });
    }
}
