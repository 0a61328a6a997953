/*
 * Shows an intro screen with an animated camera button and fills up to three ad slots: a native
 * ad, a banner and an interstitial. The first entry of DSLR_MyApplication.adConfigs names which ad
 * library each slot uses. onCreate checks connectivity and AdConfig.adsEnabled, then passes each
 * slot's mode string to one of the load methods, which store the ad objects in shared fields. The
 * camera button's click handler later reads those fields. It either shows a loaded interstitial,
 * whose close or dismiss callback opens Camera_MainActivity, or opens that activity directly.
 */
package com.zalvator.dslrcamera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdListener;
import unnamed.AdLoader;
import unnamed.AdRequest;
import unnamed.AdmobBannerView;
import unnamed.AdmobInterstitial;
import unnamed.AdsInitializer;
import unnamed.BannerSize;
import unnamed.NativeAdContent;
import unnamed.TemplateStyle;

public class Camera_Activity_Frist extends AppCompatActivity {
    /**
     * Native slot for the "admob" mode: filled and made visible by loadAdmobNative, hidden by
     * loadFbNativeAd.
     */
    public DSLR_TemplateView midTemplate;
    /**
     * Root of the appnext native layout; it is made visible and registered as the clickable ad
     * view once an appnext native ad loads.
     */
    public NativeAdView nativeAdView;
    /**
     * Spinner for the appnext native slot, hidden when that ad either loads or fails.
     */
    public ProgressBar progressBar;
    public ImageView iconView;
    public TextView titleView, ratingView, descriptionView;
    public MediaView mediaView;
    /**
     * Set only by loadAppnextInterstitial; the click handler reads it when cameraShowingMode is
     * "appnext".
     */
    public Interstitial appnextInterstitial;
    /**
     * Set only by loadAdmobAd and reused by loadInterstitialAd for every later load.
     */
    public AdmobInterstitial interstitialManager;
    /**
     * Passed as the main background of the admob native template style.
     */
    public ColorDrawable backgroundDrawable;
    public BannerView appnextBanner;
    /**
     * Banner template hidden by loadFbBanner, which places its own banner in adViewContainer
     * instead.
     */
    public DSLR_TemplateView bannerTemplate;
    public ImageView cameraButton;

    /**
     * Holds the current native ad so its onAdLoaded callback can ignore any other ad object.
     */
    public NativeAd fbNativeAd;
    /**
     * Set by loadFbInterstitial; until then it is null, which the click handler checks before
     * showing.
     */
    public InterstitialAd fbInterstitialAd;
    /**
     * Both set by inflateFbNativeAd: the container found in the layout, and the inflated ad layout
     * that is registered for interaction.
     */
    public LinearLayout adContainer;
    public LinearLayout adLayout;

    @Override
    public void onBackPressed() {
        // Opens DSLR_StartTwo_Activity instead of calling super, so back does not finish this
        // activity; it stays beneath the new one.
        startActivity(new Intent(Camera_Activity_Frist.this, DSLR_StartTwo_Activity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dslr_activity__frist);

        midTemplate = findViewById(R.id.my_mid_template);
        bannerTemplate = findViewById(R.id.my_banner_template);

        nativeAdView = findViewById(R.id.na_view);
        progressBar = findViewById(R.id.progressBar);

        iconView = findViewById(R.id.na_icon);
        titleView = findViewById(R.id.na_title);
        mediaView = findViewById(R.id.na_media);
        Button install = findViewById(R.id.install);
        ratingView = findViewById(R.id.rating);
        descriptionView = findViewById(R.id.description);
        cameraButton = findViewById(R.id.camera);
        // The zoomin animation plays on the camera button as the screen opens.
        Animation animation = AnimationUtils.loadAnimation(Camera_Activity_Frist.this, R.anim.zoomin);
        cameraButton.startAnimation(animation);

        // Without a connection no ad is requested and only a toast is shown; the click listener
        // below is installed either way.
        if (isNetworkAvailable()) {
            if (AdConfig.adsEnabled) {
                // Each of the three slots is chosen independently from the first adConfigs entry,
                // which must therefore exist. Modes are compared as exact, case-sensitive strings,
                // and an unknown value loads nothing and leaves the slot's layout as it is. For
                // example "off" hides startonenativelayout, while "admob" calls loadAdmobNative.
                if (DSLR_MyApplication.adConfigs.get(0).startOneNativeMode.equals("fb")) {
                    loadFbNativeAd();
                } else if (DSLR_MyApplication.adConfigs.get(0).startOneNativeMode.equals("admob")) {
                    loadAdmobNative();
                } else if (DSLR_MyApplication.adConfigs.get(0).startOneNativeMode.equals("appnext")) {
                    loadAppnextNative();
                } else if (DSLR_MyApplication.adConfigs.get(0).startOneNativeMode.equals("off")) {
                    findViewById(R.id.startonenativelayout).setVisibility(View.GONE);
                }

                if (DSLR_MyApplication.adConfigs.get(0).startOneBannerMode.equals("fb")) {
                    loadFbBanner();
                } else if (DSLR_MyApplication.adConfigs.get(0).startOneBannerMode.equals("admob")) {
                    loadAdmobBanner();
                } else if (DSLR_MyApplication.adConfigs.get(0).startOneBannerMode.equals("appnext")) {
                    loadAppnextBanner();
                } else if (DSLR_MyApplication.adConfigs.get(0).startOneBannerMode.equals("off")) {
                    findViewById(R.id.airpotlay).setVisibility(View.GONE);
                }

                // This chain has no "off" branch: with "off" no interstitial is created, and the
                // tap handler opens the camera directly.
                if (DSLR_MyApplication.adConfigs.get(0).cameraShowingMode.equals("fb")) {
                    loadFbInterstitial();
                } else if (DSLR_MyApplication.adConfigs.get(0).cameraShowingMode.equals("admob")) {
                    loadAdmobAd();
                } else if (DSLR_MyApplication.adConfigs.get(0).cameraShowingMode.equals("appnext")) {
                    loadAppnextInterstitial();
                }
            }
        } else {
            // Only reached when isNetworkAvailable returned false; all ad fields then stay unset.
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        }
        // Each tap navigates once. Either an interstitial is shown and its close or dismiss
        // callback opens Camera_MainActivity, or the camera is opened directly. An unrecognised
        // cameraShowingMode makes the tap do nothing.
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cameraShowingMode is read again at tap time, so it must still match the value that
                // chose which interstitial was loaded in onCreate.
                if (DSLR_MyApplication.adConfigs.get(0).cameraShowingMode.equals("admob")) {
                    // When admob is disabled or the interstitial is not loaded yet, the tap opens
                    // Camera_MainActivity directly instead of waiting.
                    if (AdConfig.admobEnabled) {
                        if (interstitialManager.isLoaded()) {
                            interstitialManager.show();
                        } else {
                            Intent intent = new Intent(Camera_Activity_Frist.this, Camera_MainActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(Camera_Activity_Frist.this, Camera_MainActivity.class);
                        startActivity(intent);
                    }
                } else if (DSLR_MyApplication.adConfigs.get(0).cameraShowingMode.equals("fb")) {
                    // The null check covers the case where loadFbInterstitial never ran. onError
                    // does nothing, so a failed load simply leaves isAdLoaded false and the tap
                    // opens the camera directly.
                    if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                        fbInterstitialAd.show();
                    } else {
                        Intent intent = new Intent(Camera_Activity_Frist.this, Camera_MainActivity.class);
                        startActivity(intent);
                    }
                } else if (DSLR_MyApplication.adConfigs.get(0).cameraShowingMode.equals("appnext")) {
                    // Only a loaded ad is shown; its close callback, set in
                    // loadAppnextInterstitial, then opens Camera_MainActivity.
                    if (appnextInterstitial.isAdLoaded()) {
                        appnextInterstitial.showAd();
                    } else {
                        Intent intent = new Intent(Camera_Activity_Frist.this, Camera_MainActivity.class);
                        startActivity(intent);
                    }
                } else if (DSLR_MyApplication.adConfigs.get(0).cameraShowingMode.equals("off")) {
                    // With "off" the tap always goes straight to the camera screen.
                    Intent intent = new Intent(Camera_Activity_Frist.this, Camera_MainActivity.class);
                    startActivity(intent);
                }

            }

        });
    }

    /**
     * Creates the appnext interstitial for the camera tap from cameraShowingInterId and starts
     * loading it. The callbacks are attached after loadAd. Closing the ad opens
     * Camera_MainActivity, nothing here requests a new ad afterwards, and errors are ignored; the
     * tap handler only consults isAdLoaded.
     */
    public void loadAppnextInterstitial() {
        appnextInterstitial = new Interstitial(Camera_Activity_Frist.this, DSLR_MyApplication.adConfigs.get(0).cameraShowingInterId);
        //Load Ad
        appnextInterstitial.loadAd();
        // Set callback to notify whenever ad closed.
        appnextInterstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(Camera_Activity_Frist.this, Camera_MainActivity.class);
                startActivity(intent);
            }
        });
        appnextInterstitial.setOnAdErrorCallback(new OnAdError() {
            @SuppressLint("WrongConstant")
            @Override
            public void adError(String s) {
            }
        });
    }

    /**
     * Builds the admob interstitial used by the camera tap. The manager object is created before
     * either flag is checked. The unit id, the close listener and the first load happen only when
     * admobEnabled is true, and any exception during setup is swallowed, leaving the ad unloaded.
     */
    public void loadAdmobAd() {
        interstitialManager = new AdmobInterstitial(Camera_Activity_Frist.this);
        if (AdConfig.adsEnabled) {
            try {
                if (AdConfig.admobEnabled) {
                    interstitialManager.setAdUnitId(AdConfig.admobInterstitialId);
                    interstitialManager.setAdListener(new AdListener() {
                        // Opens the main screen and requests the next interstitial.
                        @Override
                        public void onAdClosed() {
                            // Both branches open Camera_MainActivity; checkLocalAd does not
                            // change the destination.
                            if (DSLR_MyApplication.adConfigs.get(0).checkLocalAd) {
                                Intent i = new Intent(Camera_Activity_Frist.this, Camera_MainActivity.class);
                                startActivity(i);
                            } else {
                                Intent i = new Intent(Camera_Activity_Frist.this, Camera_MainActivity.class);
                                startActivity(i);
                            }
                            // Requests a fresh ad after each close so that a later tap can show an
                            // interstitial again.
                            loadInterstitialAd();
                        }

                        @Override
                        public void onAdLoaded() {

                        }
                    });
                    // First load; loadInterstitialAd relies on interstitialManager having been
                    // assigned above.
                    loadInterstitialAd();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Adds an admob banner to l_adview when admobEnabled is true. The view is built on the
     * application context and added to the layout right after loadAd is called. Any exception is
     * swallowed, leaving the slot empty.
     */
    public void loadAdmobBanner() {
        try {
            if (AdConfig.admobEnabled) {
                AdmobBannerView adView = new AdmobBannerView(getApplicationContext());
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdUnitId(AdConfig.admobBannerId);
                adView.setAdSize(BannerSize.BANNER);
                adView.loadAd(adRequest);
                LinearLayout adContainer = findViewById(R.id.l_adview);
                adContainer.addView(adView);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads an appnext native ad whose placement id comes from DSLR_SplashScreen.configs rather
     * than DSLR_MyApplication.adConfigs, and fills the na_* views when it arrives.
     */
    public void loadAppnextNative() {
        final com.appnext.nativeads.NativeAd nativeAd = new com.appnext.nativeads.NativeAd(Camera_Activity_Frist.this, DSLR_SplashScreen.configs.get(0).startOneNativeAdId);
        nativeAd.setPrivacyPolicyColor(0);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(final com.appnext.nativeads.NativeAd ad, AppnextAdCreativeType creativeType) {
                super.onAdLoaded(ad, creativeType);
                // The ad view is revealed and the spinner hidden only now; until a load or error
                // callback arrives, the spinner stays up.
                nativeAdView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                ad.downloadAndDisplayImage(getApplicationContext(), iconView, ad.getIconURL());
                titleView.setText(ad.getAdTitle());
                ad.setMediaView(mediaView);
                ratingView.setText(ad.getStoreRating());
                descriptionView.setText(ad.getAdDescription());
                // The whole native view becomes clickable, not only the install button.
                ad.registerClickableViews(nativeAdView);
                ad.setNativeAdView(nativeAdView);
            }

            @Override
            public void onAdClicked(com.appnext.nativeads.NativeAd ad) {
                super.onAdClicked(ad);
            }

            @Override
            public void adImpression(com.appnext.nativeads.NativeAd ad) {
                super.adImpression(ad);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onError(com.appnext.nativeads.NativeAd ad, AppnextError error) {
                super.onError(ad, error);
                // On error only the spinner is hidden; nativeAdView keeps its layout visibility.
                progressBar.setVisibility(View.GONE);
            }
        });
        // Requests only statically cached creatives of any type, with short, low-quality video.
        nativeAd.loadAd(new NativeAdRequest()
                .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                .setCreativeType(NativeAdRequest.CreativeType.ALL)
                .setVideoLength(NativeAdRequest.VideoLength.SHORT)
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW));
    }

    /**
     * Uses the banner1 view already in the layout, sets its placement from
     * DSLR_SplashScreen.configs, starts loading and makes it visible at once. The listener is
     * attached after loadAd and only forwards errors to the base class; exceptions are swallowed.
     */
    public void loadAppnextBanner() {
        try {
            appnextBanner = findViewById(R.id.banner1);
            appnextBanner.setPlacementId(DSLR_SplashScreen.configs.get(0).startOneBannerAdId);
            final BannerAdRequest bannerAdRequest = new BannerAdRequest();
            appnextBanner.loadAd(bannerAdRequest);
            appnextBanner.setVisibility(View.VISIBLE);
            appnextBanner.setBannerListener(new BannerListener() {
                @Override
                public final void onError(AppnextError error) {
                    super.onError(error);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Initializes the admob wrapper with admobAppId, then loads one native ad. midTemplate becomes
     * visible only once an ad is delivered. No failure listener is set, so after a failure the
     * template keeps its layout visibility.
     */
    @SuppressLint("MissingPermission")
    public void loadAdmobNative() {
        AdsInitializer.initialize(Camera_Activity_Frist.this, AdConfig.admobAppId);
        final AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.admobNativeId);
        builder.setNativeAdListener(new NativeAdContent.OnLoadedListener() {
            @Override
            public void onLoaded(NativeAdContent nativeAdData) {
                midTemplate.setVisibility(View.VISIBLE);
                TemplateStyle.Builder styleBuilder = new TemplateStyle.Builder();
                styleBuilder.setMainBackground(backgroundDrawable);
                TemplateStyle styles = styleBuilder.build();
                midTemplate.setStyles(styles);
                midTemplate.setNativeAd(nativeAdData);
            }
        });
        AdLoader loader = builder.build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. A missing network yields false, and so does any exception, after its message is
     * logged.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            Log.e("Connectivity Exception", ex.getMessage());
            return false;
        }
    }

    /**
     * Loads the next admob interstitial into interstitialManager with a request that carries a
     * test-device id. loadAdmobAd must have assigned the manager first. It is called once at setup
     * and again after each close.
     */
    public final void loadInterstitialAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest interstitialRequest = builder.build();
        interstitialManager.loadAd(interstitialRequest);
    }

    /**
     * Hides the admob native template and loads a native ad from the com.facebook.ads library. The
     * listener renders the ad only when it is the one still held in fbNativeAd; errors are
     * ignored.
     */
    public final void loadFbNativeAd() {
        midTemplate.setVisibility(View.GONE);
        fbNativeAd = new NativeAd(Camera_Activity_Frist.this, DSLR_MyApplication.adConfigs.get(0).startOneNativeAdId);

        fbNativeAd.setAdListener(new com.facebook.ads.NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Skips a callback for any ad other than the current one, for example a stale load
                // that finishes after fbNativeAd was replaced.
                if (fbNativeAd == null || fbNativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateFbNativeAd(fbNativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        fbNativeAd.loadAd();
    }

    /**
     * Renders a loaded native ad into native_ad_container. The ad layout is inflated with
     * attachToRoot false and then added explicitly. The AdChoices view is inserted at index 0 of
     * the same container, so it sits before the ad layout. The native_ad_* views are found through
     * the activity, so these lookups work only after adLayout has been added. Each call adds
     * another layout to the container.
     */
    public final void inflateFbNativeAd(NativeAd nativeAd) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        adContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(Camera_Activity_Frist.this);
        // Inflate the Ad view.
        adLayout = (LinearLayout) inflater.inflate(R.layout.dslr_unitad_fb, adContainer, false);
        adContainer.addView(adLayout);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(Camera_Activity_Frist.this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);


        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action are clickable; the body text and social context
        // are not registered.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Creates the interstitial for the camera tap from cameraShowingInterId and starts loading it.
     * Only onInterstitialDismissed acts: it opens Camera_MainActivity and loads the same object
     * again for a later tap. Exceptions during setup are swallowed.
     */
    public void loadFbInterstitial() {
        fbInterstitialAd = new InterstitialAd(Camera_Activity_Frist.this, DSLR_MyApplication.adConfigs.get(0).cameraShowingInterId);
        try {
            fbInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Both branches open Camera_MainActivity; checkLocalAd does not change the
                    // destination.
                    if (DSLR_MyApplication.adConfigs.get(0).checkLocalAd) {
                        Intent i = new Intent(Camera_Activity_Frist.this, Camera_MainActivity.class);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(Camera_Activity_Frist.this, Camera_MainActivity.class);
                        startActivity(i);
                    }

                    // Reloads the same interstitial object so that a later tap can find a loaded
                    // ad again.
                    fbInterstitialAd.loadAd();
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            fbInterstitialAd.loadAd();
        } catch (Exception e) {
        }

    }

    /**
     * Hides bannerTemplate, adds a 320x50 banner built from startOneBannerAdId to adViewContainer,
     * then loads it. Exceptions leave the slot empty.
     */
    public void loadFbBanner() {
        bannerTemplate.setVisibility(View.GONE);
        try {
            RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
            AdView mAdView = new AdView(Camera_Activity_Frist.this, DSLR_MyApplication.adConfigs.get(0).startOneBannerAdId, AdSize.BANNER_320_50);
            adViewContainer.addView(mAdView);
            mAdView.loadAd();
        } catch (Exception e) {

        }
    }
}
