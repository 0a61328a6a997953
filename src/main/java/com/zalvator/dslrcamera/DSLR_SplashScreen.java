/*
 * Shows a full-screen splash, gets storage permissions, then asks a config endpoint which ads this
 * package should use and moves on to DLSR_Start_Activity. fetchConfig posts the package name,
 * turns each returned element into a ConfigEntry in the static configs list, and reads splashMode
 * from the first entry. That value picks the path: a Facebook, AdMob or Appnext interstitial, or
 * going straight on with "off". Every path ends by starting DLSR_Start_Activity and finishing: the
 * ad closes or fails, the request fails, the mode is "off", or a 7-second timer fires first. The
 * timer and the timedOut flag keep these paths from both going ahead, and every ad loader reads
 * configs.get(0), so fetchConfig must have filled the list before any loader runs.
 */
package com.zalvator.dslrcamera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdmobInterstitial;
import unnamed.AdsInitializer;
import unnamed.ConfigEntry;

public class DSLR_SplashScreen extends AppCompatActivity {

    /**
     * Overwritten on every loop pass in onSuccess, so after a response with several elements it
     * holds the check_localad of the last element, not of entry 0.
     */
    public boolean localAdEnabled;

    /**
     * Created by loadFacebookInterstitial and set to null again once the ad is dismissed.
     */
    public InterstitialAd facebookInterstitial;

    /**
     * Created by loadAdmobInterstitial even when AdConfig.admobEnabled is false, but only given a
     * unit id and a listener when it is true.
     */
    public AdmobInterstitial admobInterstitial;

    public Interstitial appnextInterstitial;

    /**
     * Set to this in onCreate before hasStoragePermission runs, because that check and the loading
     * dialog both read it.
     */
    public Context appContext;

    /**
     * Built in the Facebook onAdLoaded callback and dismissed from the worker thread once the ad
     * has been shown.
     */
    public Dialog loadingDialog;

    /**
     * Overlay made visible for 3000 ms before the Appnext interstitial is shown, then hidden
     * again.
     */
    public LinearLayout showingAdLayout;

    /**
     * Overlay made visible for 2000 ms before the AdMob interstitial is shown, then hidden again
     * by HideLayoutTask.
     */
    public RelativeLayout admobLayout;

    /**
     * Static, so it outlives this activity and holds the last fetched entries. onSuccess and
     * onFailure clear it and refill it; every ad loader here reads only index 0.
     */
    public static ArrayList<ConfigEntry> configs = new ArrayList<>();

    public AsyncHttpClient httpClient = new AsyncHttpClient();

    /**
     * Copied from the "success" key of the response. Only the value 1 leads to parsing and to a
     * splash mode being chosen.
     */
    public int serverSuccess = 0;

    /**
     * Like the other mode fields below, this holds the value from the last parsed element; the
     * per-entry values live in each ConfigEntry.
     */
    public String startAppMode;

    public String startOneNativeMode;
    public String mainNativeMode;
    public String exitNativeMode;

    public String startOneBannerMode;
    public String startTwoBannerMode;
    public String mainBannerMode;

    public String startTwoNativeMode;

    public String splashMode;
    public String tapToStartMode;
    public String tapToStartTwoMode;
    public String tapToStartBackMode;
    public String animStartMode;
    public String cameraShowingMode;
    public String viewGalleryMode;
    public String exitYesMode;

    /**
     * Stays null until scheduleTimeout runs, which happens only after both permissions are
     * granted; onDestroy checks for null for that reason.
     */
    public Timer timer;

    /**
     * Set by the timeout task just before it navigates, and cleared in onResume. onSuccess checks
     * it so that no splash ad is loaded after the timeout has already moved on.
     */
    public boolean timedOut;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws,
        // so this and the fullscreen flag come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.dslr_activity_splash);

        appContext = this;

        // Both overlays are looked up after setContentView, because findViewById searches the
        // layout that was just inflated.
        showingAdLayout = findViewById(R.id.showingAd);

        admobLayout = findViewById(R.id.admob_showing);

        try {
            // On API 21 and lower neither branch runs, so no config request and no timeout are
            // started from here.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // With both permissions already held, the request and the timeout start together;
                // otherwise the system dialog is shown and onRequestPermissionsResult starts them.
                if (hasStoragePermission()) {
                    fetchConfig();
                    scheduleTimeout();
                } else {
                    requestStoragePermissions();
                }
            }
        }
        catch (Exception e){

        }
    }

    public void loadFacebookInterstitial(){
        // The first entry's splashInterId is the placement id; loadAppnextInterstitial uses the
        // same field, whichever provider splashMode picks.
        facebookInterstitial = new InterstitialAd(getApplicationContext(), configs.get(0).splashInterId);
        facebookInterstitial.loadAd();
        try {

            facebookInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // Both branches start DLSR_Start_Activity the same way, so checkLocalAd does
                    // not change where a dismissed ad leads.
                    if (configs.get(0).checkLocalAd) {
                        Intent intent = new Intent(DSLR_SplashScreen.this, DLSR_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                    else {
                        Intent intent = new Intent(DSLR_SplashScreen.this, DLSR_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }

                    // Cleared after navigation so this activity no longer keeps the shown ad
                    // object.
                    facebookInterstitial = null;
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    if (configs.get(0).checkLocalAd) {
                        Intent intent = new Intent(DSLR_SplashScreen.this, DLSR_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                    else {
                        Intent intent = new Intent(DSLR_SplashScreen.this, DLSR_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // getAppContext returns the activity itself, and a Dialog needs an activity
                    // context to get a window to attach to.
                    loadingDialog = new Dialog(getAppContext(DSLR_SplashScreen.this));
                    loadingDialog.getWindow()
                            .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    loadingDialog.setContentView(R.layout.fb_loading);
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                    // A worker thread waits 2000 ms with the loading dialog up, then shows the ad.
                    // The dismiss sits outside the try, so it runs even when the sleep or show
                    // throws.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                facebookInterstitial.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            loadingDialog.dismiss();
                        }
                    }).start();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
        }
        catch (Exception e){
            Log.d("Chack290","Error Aave Che");
        }
    }

    @SuppressLint("MissingPermission")
    public final void loadAdmobInterstitial() {
        try {
            AdsInitializer.initialize(this, configs.get(0).admobAppId);
            admobInterstitial = new AdmobInterstitial(this);
            if (AdConfig.admobEnabled) {
                // The unit id comes from entry 0, the same entry whose admob_interid onSuccess
                // also copied into AdConfig.admobInterstitialId.
                admobInterstitial.setAdUnitId(configs.get(0).admobInterId);
                AdRequest adRequest =
                        new AdRequest.Builder()
                                .build();
                admobInterstitial.loadAd(adRequest);

                admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        if (configs.get(0).checkLocalAd) {
                            Intent intent = new Intent(DSLR_SplashScreen.this, DLSR_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                        else {
                            Intent intent = new Intent(DSLR_SplashScreen.this, DLSR_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        if (configs.get(0).checkLocalAd) {
                            Intent intent = new Intent(DSLR_SplashScreen.this, DLSR_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                        else {
                            Intent intent = new Intent(DSLR_SplashScreen.this, DLSR_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdLoaded() {
                        // The overlay is shown first, and HideLayoutTask runs 2000 ms later on the
                        // Handler of the thread that called onAdLoaded.
                        admobLayout.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new HideLayoutTask(), 2000);
                    }

                    // Declared inside the listener so it can reach admobLayout and
                    // admobInterstitial on the activity; it hides the overlay before showing the
                    // ad so the overlay is gone once the ad closes.
                    class HideLayoutTask implements Runnable {
                        public void run() {
                            admobLayout.setVisibility(View.GONE);
                            admobInterstitial.show();
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    public void loadAppnextInterstitial(){

        appnextInterstitial = new Interstitial(this, configs.get(0).splashInterId);
        try {

            // Every callback is set before loadAd is called as the last step, so an early load or
            // error still reaches its handler.
            appnextInterstitial.setOnAdClickedCallback(new OnAdClicked() {

                @Override
                public void adClicked() {

                }
            });

            appnextInterstitial.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {
                    // Closing the ad leads to the start screen whichever value checkLocalAd has.
                    if (configs.get(0).checkLocalAd) {
                        Intent intent = new Intent(DSLR_SplashScreen.this, DLSR_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                    else {
                        Intent intent = new Intent(DSLR_SplashScreen.this, DLSR_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            appnextInterstitial.setOnAdErrorCallback(new OnAdError() {
                @SuppressLint("WrongConstant")
                @Override
                public void adError(String s) {
                    if (configs.get(0).checkLocalAd) {
                        Intent intent = new Intent(DSLR_SplashScreen.this, DLSR_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                    else {
                        Intent intent = new Intent(DSLR_SplashScreen.this, DLSR_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                }
            });

            appnextInterstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                @Override
                public void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {
                    // The overlay stays up for 3000 ms, then it is hidden and showAd is called
                    // from the Handler of the loading thread.
                    showingAdLayout.setVisibility(View.VISIBLE);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showingAdLayout.setVisibility(View.GONE);
                            appnextInterstitial.showAd();
                        }
                    },3000);
                }
            });
            appnextInterstitial.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when both storage permissions are granted; if either is missing the caller
     * asks for both again.
     */
    public final boolean hasStoragePermission() {
        int permission1 = ContextCompat.checkSelfPermission(appContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission2 = ContextCompat.checkSelfPermission(appContext,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        return (permission1 == PackageManager.PERMISSION_GRANTED) && (permission2 == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Sends a form-encoded POST with the packagename field to AdConfig.serverUrl plus the config
     * path. The reply comes back through the handler below after onCreate has returned, so timer
     * is already set by then.
     */
    public final void fetchConfig() {
        RequestParams params = new RequestParams();
        params.put("packagename", appContext.getPackageName());
        httpClient.post(AdConfig.serverUrl + "/adconfig/config.php", params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // Server unreachable: store an empty config and continue
                        ConfigEntry configEntry1= new ConfigEntry();
                        configEntry1.setCheckLocalAd(true);
                        configEntry1.setCheckGamezopBtn("");
                        configEntry1.setGamezopUrl("");
                        configEntry1.setStartAppMode("");
                        configEntry1.setAdmobInterId("");
                        configEntry1.setAdmobAppId("");
                        configEntry1.setAdmobBannerId("");
                        configEntry1.setAdmobNativeId("");
                        configEntry1.setStartOneNativeMode("");
                        configEntry1.setMainNativeMode("");
                        configEntry1.setStartOneBannerMode("");
                        configEntry1.setStartTwoBannerMode("");
                        configEntry1.setStartTwoNativeMode("");
                        configEntry1.setSplashMode("");

                        configEntry1.setCameraShowingMode("");
                        configEntry1.setTapToStartMode("");
                        configEntry1.setTapToStartTwoMode("");
                        configEntry1.setTapToStartBackMode("");
                        configEntry1.setExtraMode("");
                        configEntry1.setAnimStartMode("");

                        configEntry1.setViewGalleryMode("");
                        configEntry1.setExitYesMode("");
                        configEntry1.setExitNativeMode("");
                        configEntry1.setMainBannerMode("");
                        configEntry1.setStartOneNativeAdId("");
                        configEntry1.setMainNativeAdId("");
                        configEntry1.setStartAppId("");
                        configEntry1.setStartOneBannerAdId("");
                        configEntry1.setStartTwoBannerAdId("");
                        configEntry1.setMainBannerAdId("");
                        configEntry1.setExitNativeAdId("");
                        configEntry1.setSplashInterId("");
                        configEntry1.setCameraShowingInterId("");
                        configEntry1.setTapToStartInterId("");
                        configEntry1.setTapToStartBackInterId("");
                        configEntry1.setAnimStartInterId("");
                        configEntry1.setViewGalleryInterId("");
                        configEntry1.setStartTwoNativeAdId("");
                        configEntry1.setTapToStartTwoInterId("");
                        configEntry1.setExitYesInterId("");
                        configEntry1.setMoreApps("");
                        configEntry1.setPrivacyPolicy("");

                        // The clear comes first so the list holds exactly this one entry, with no
                        // leftovers from an earlier fetch.
                        configs.clear();
                        configs.add(configEntry1);
                        // Cancelled before navigating, so the timeout task can't start a second
                        // DLSR_Start_Activity. It is non-null because both callers start the timer
                        // right after fetchConfig.
                        timer.cancel();
                        Intent intent = new Intent(DSLR_SplashScreen.this, DLSR_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                        Log.e("Response : " ,responseString);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject object) {

                        Log.e("Response : " ,object.toString());
                        try {

                            // Parses a new JSONObject from the response text. A missing or
                            // non-numeric "success" throws JSONException into the catch, where
                            // nothing navigates and the timer is left to fire.
                            JSONObject jObj = new JSONObject(String.valueOf(object));
                            serverSuccess = jObj.getInt("success");
                            // Any value other than 1, for example 0, leaves configs unchanged and
                            // cancels nothing, so the 7-second timeout is what moves on.
                            if (serverSuccess == 1) {
                                // The array is read before the list is cleared, so a response
                                // without "data" throws first and the previous entries stay in
                                // place.
                                JSONArray jsonarray = jObj.getJSONArray("data");
                                configs.clear();

                                // Each element becomes one ConfigEntry in array order. getString
                                // and getBoolean throw when a key is missing, which stops the loop
                                // and keeps the entries already added.
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject jObjectType = jsonarray.getJSONObject(i);
                                    Log.i("ARRAY : ", "" + jObjectType);

                                    // Mode strings are stored in activity fields and ad ids in
                                    // locals; both are copied into the entry below.
                                    localAdEnabled = jObjectType.getBoolean("check_localad");

                                    String gamezopBtn = jObjectType.getString("check_gamezop_btn");
                                    String gamezopUrl = jObjectType.getString("gamezop_url");

                                    String admobAppId = jObjectType.getString("admob_appid");
                                    String admobInterId = jObjectType.getString("admob_interid");
                                    String admobBannerId = jObjectType.getString("admob_bannerid");
                                    String admobNativeId = jObjectType.getString("admob_nativeid");

                                    startAppMode  = jObjectType.getString("startappmode");
                                    String startAppId = jObjectType.getString("startappid");

                                    startOneNativeMode  = jObjectType.getString("startonenativemode");
                                    String startOneNativeBtn = jObjectType.getString("fb_startonenativead");

                                    startTwoNativeMode  = jObjectType.getString("starttwonativemode");
                                    String startTwoNativeBtn = jObjectType.getString("fb_starttwonativead");

                                    mainNativeMode = jObjectType.getString("mainnativemode");
                                    String mainNativeBtn = jObjectType.getString("fb_mainnativead");

                                    exitNativeMode = jObjectType.getString("exitnativeadmode");
                                    String exitNativeBtn = jObjectType.getString("fb_exitnativead");

                                    startOneBannerMode = jObjectType.getString("startonebannermode");
                                    String startOneBannerBtn = jObjectType.getString("fb_startonebannerad");

                                    startTwoBannerMode = jObjectType.getString("starttwobannermode");
                                    String startTwoBannerBtn = jObjectType.getString("fb_starttwobannerad");

                                    mainBannerMode = jObjectType.getString("mainbannermode");
                                    String mainBannerBtn = jObjectType.getString("fb_mainbannerad");

                                    splashMode = jObjectType.getString("splashmode");
                                    String splashInterBtn = jObjectType.getString("fb_splash_inter");

                                    tapToStartMode = jObjectType.getString("tatostartmode");
                                    String tapToStartInterBtn = jObjectType.getString("fb_tatostartinter");

                                    tapToStartTwoMode = jObjectType.getString("taptostarttwomode");
                                    String tapToStartInterTwoBtn = jObjectType.getString("fb_taptostarttwointer");

                                    tapToStartBackMode = jObjectType.getString("taptostartbackmode");
                                    String tapToStartInterBackBtn = jObjectType.getString("fb_taptostartbackinter");

                                    animStartMode = jObjectType.getString("animstartmode");
                                    String animStartInterBtn = jObjectType.getString("fb_animstartinter");

                                    cameraShowingMode = jObjectType.getString("camerashowingmode");
                                    String cameraShowingInterBtn = jObjectType.getString("fb_camerashowinginter");

                                    viewGalleryMode = jObjectType.getString("viewgallerymode");
                                    String viewGalleryInterBtn = jObjectType.getString("fb_viewgalleryinter");

                                    exitYesMode = jObjectType.getString("exityesmode");
                                    String exitYesInterBtn = jObjectType.getString("fb_exityesinter");

                                    String moreAps = jObjectType.getString("moreapps");
                                    String privacyPolicy = jObjectType.getString("privacypolicy");

                                    // The fb_-prefixed values are stored through the ...AdId and
                                    // ...InterId setters, so in the entries these keys supply the
                                    // provider placement ids.
                                    ConfigEntry configEntry = new ConfigEntry();
                                    configEntry.setCheckLocalAd(localAdEnabled);
                                    configEntry.setCheckGamezopBtn(gamezopBtn);
                                    configEntry.setGamezopUrl(gamezopUrl);
                                    configEntry.setStartAppMode(startAppMode);
                                    configEntry.setAdmobInterId(admobInterId);
                                    configEntry.setAdmobAppId(admobAppId);
                                    configEntry.setAdmobBannerId(admobBannerId);
                                    configEntry.setAdmobNativeId(admobNativeId);

                                    configEntry.setStartOneNativeMode(startOneNativeMode);
                                    configEntry.setMainNativeMode(mainNativeMode);
                                    configEntry.setStartOneBannerMode(startOneBannerMode);
                                    configEntry.setStartTwoBannerMode(startTwoBannerMode);
                                    configEntry.setStartTwoNativeMode(startTwoNativeMode);
                                    configEntry.setSplashMode(splashMode);
                                    configEntry.setCameraShowingMode(cameraShowingMode);

                                    configEntry.setTapToStartMode(tapToStartMode);
                                    configEntry.setTapToStartTwoMode(tapToStartTwoMode);
                                    configEntry.setTapToStartBackMode(tapToStartBackMode);
                                    configEntry.setAnimStartMode(animStartMode);
                                    configEntry.setViewGalleryMode(viewGalleryMode);
                                    configEntry.setExitYesMode(exitYesMode);

                                    configEntry.setExitNativeMode(exitNativeMode);
                                    configEntry.setMainBannerMode(mainBannerMode);
                                    configEntry.setStartOneNativeAdId(startOneNativeBtn);
                                    configEntry.setMainNativeAdId(mainNativeBtn);
                                    configEntry.setStartAppId(startAppId);
                                    configEntry.setStartOneBannerAdId(startOneBannerBtn);
                                    configEntry.setStartTwoBannerAdId(startTwoBannerBtn);
                                    configEntry.setMainBannerAdId(mainBannerBtn);

                                    configEntry.setExitNativeAdId(exitNativeBtn);
                                    configEntry.setSplashInterId(splashInterBtn);

                                    configEntry.setCameraShowingInterId(cameraShowingInterBtn);
                                    configEntry.setTapToStartInterId(tapToStartInterBtn);
                                    configEntry.setTapToStartBackInterId(tapToStartInterBackBtn);
                                    configEntry.setAnimStartInterId(animStartInterBtn);
                                    configEntry.setViewGalleryInterId(viewGalleryInterBtn);

                                    configEntry.setStartTwoNativeAdId(startTwoNativeBtn);
                                    configEntry.setTapToStartTwoInterId(tapToStartInterTwoBtn);
                                    configEntry.setExitYesInterId(exitYesInterBtn);

                                    configEntry.setMoreApps(moreAps);
                                    configEntry.setPrivacyPolicy(privacyPolicy);

                                    // Only the first element fills the static AdConfig ids and
                                    // URLs and sets configLoaded. Later elements reach only the
                                    // configs list.
                                    if (i == 0) {
                                        AdConfig.admobInterstitialId = admobInterId;
                                        AdConfig.admobBannerId = admobBannerId;
                                        AdConfig.admobNativeId = admobNativeId;
                                        AdConfig.admobAppId = admobAppId;
                                        AdConfig.moreAppsUrl = moreAps;
                                        AdConfig.startAppId = startAppId;
                                        AdConfig.privacyPolicyUrl = privacyPolicy;
                                        AdConfig.configLoaded = true;
                                    }

                                    // Added after the ConfigEntry is fully set, so a JSONException
                                    // partway through never leaves a half-filled entry in the
                                    // list.
                                    configs.add(configEntry);
                                }
                                // Matching is exact and case-sensitive. Any other value, including
                                // "", fits no branch, so no timer is cancelled and the timeout
                                // navigates after 7 s.
                                if (configs.get(0).splashMode.equals("fb")) {
                                    // The timeout is stopped before the ad flow starts so it can't
                                    // finish the activity while an ad loads; purge then drops the
                                    // cancelled task from the timer's queue.
                                    if (getTimer(DSLR_SplashScreen.this) != null) {
                                        getTimer(DSLR_SplashScreen.this).cancel();
                                        getTimer(DSLR_SplashScreen.this).purge();
                                    }
                                    // If the timeout already fired and navigated, no splash ad is
                                    // loaded over the next screen.
                                    if (!timedOut) {
                                        loadFacebookInterstitial();
                                    }
                                } else if (configs.get(0).splashMode.equals("admob")) {
                                    if (getTimer(DSLR_SplashScreen.this) != null) {
                                        getTimer(DSLR_SplashScreen.this).cancel();
                                        getTimer(DSLR_SplashScreen.this).purge();
                                    }
                                    if (!timedOut) {
                                        loadAdmobInterstitial();
                                    }
                                } else if (configs.get(0).splashMode.equals("appnext")) {
                                    if (getTimer(DSLR_SplashScreen.this) != null) {
                                        getTimer(DSLR_SplashScreen.this).cancel();
                                        getTimer(DSLR_SplashScreen.this).purge();
                                    }
                                    if (!timedOut) {
                                        loadAppnextInterstitial();
                                    }
                                } else if (configs.get(0).splashMode.equals("off")) {
                                    // The "off" mode also stops the timer first, then moves on at
                                    // once unless the timeout already has.
                                    if (getTimer(DSLR_SplashScreen.this) != null) {
                                        getTimer(DSLR_SplashScreen.this).cancel();
                                        getTimer(DSLR_SplashScreen.this).purge();
                                    }
                                    if (!timedOut) {
                                        Intent intent = new Intent(DSLR_SplashScreen.this, DLSR_Start_Activity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public final void requestStoragePermissions() {
        // Request code 1 is the one onRequestPermissionsResult handles. The array order puts WRITE
        // at grantResults[0] and READ at grantResults[1].
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }

    // Moves on to the start screen if nothing else did within the delay
    public void scheduleTimeout() {
        // Runs on the Timer's own background thread after the delay, so it fires even if no
        // network callback ever arrives.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Set before navigating so that an onSuccess arriving later sees it and loads no
                // ad.
                timedOut = true;
                Intent intent = new Intent(DSLR_SplashScreen.this, DLSR_Start_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        };
        timer = new Timer();
        // 7000 ms after this call. Each call makes a new Timer and replaces the reference, so only
        // the latest one can be cancelled through this field.
        timer.schedule(task, 7000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] perms,
                                           int[] grantResults) {
        // Only request code 1 is handled; other codes fall through and nothing happens.
        switch (requestCode) {

            case 1: {
                // Both grants are needed to start the config request and the timeout; if either is
                // denied the splash finishes without opening any other screen.
                if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    fetchConfig();
                    scheduleTimeout();
                } else {
                    finish();
                }
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume after onCreate and on every later one, so timedOut only blocks
        // ad loading until the activity is resumed again.
        timedOut = false;
    }

    @Override
    public void onDestroy() {
        // The timer is null when permissions were never granted. Cancelling it here stops a
        // pending timeout from starting an activity after this one is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Static accessors read or write one field of the given instance; the two setters return the
     * value just stored, and onSuccess reaches the timer through getTimer.
     */
    public static Dialog getLoadingDialog(DSLR_SplashScreen splashScreen) {
        return splashScreen.loadingDialog;
    }

    public static Timer getTimer(DSLR_SplashScreen splashScreen) {
        return splashScreen.timer;
    }

    public static Context getAppContext(DSLR_SplashScreen splashScreen) {
        return splashScreen.appContext;
    }

    public static AdmobInterstitial getAdmobInterstitial(DSLR_SplashScreen splashScreen) {
        return splashScreen.admobInterstitial;
    }

    public static Interstitial getAppnextInterstitial(DSLR_SplashScreen splashScreen) {
        return splashScreen.appnextInterstitial;
    }

    public static InterstitialAd getFacebookInterstitial(DSLR_SplashScreen splashScreen) {
        return splashScreen.facebookInterstitial;
    }

    public static InterstitialAd setFacebookInterstitial(DSLR_SplashScreen splashScreen, InterstitialAd interstitialAd) {
        splashScreen.facebookInterstitial = interstitialAd;
        return splashScreen.facebookInterstitial;
    }

    public static LinearLayout getShowingAdLayout(DSLR_SplashScreen splashScreen) {
        return splashScreen.showingAdLayout;
    }

    public static Dialog setLoadingDialog(DSLR_SplashScreen splashScreen, Dialog dialog) {
        splashScreen.loadingDialog = dialog;
        return splashScreen.loadingDialog;
    }

    /**
     * Runs loadAdmobInterstitial on the given instance, with the same need for a filled configs
     * list.
     */
    public static void loadAdmobInterstitialFor(DSLR_SplashScreen splashScreen) {
        splashScreen.loadAdmobInterstitial();
    }
}
