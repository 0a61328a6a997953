/*
 * Fetches a per-package ad and link configuration from a remote endpoint and stores it in three
 * places: every entry goes into the shared static list, the first entry's IDs and URLs go into
 * static AdConfig fields, and the mode strings go into public fields on this Application object.
 * Callers should go through attachListenerAndFetch, which registers a ConfigLoadedListener before
 * the request starts so the asynchronous success callback can find it. The listener fires only
 * after a response whose success value is 1 parses without a JSONException. Nothing is retried,
 * and a failed request leaves all stored values as they were.
 */
package com.zalvator.dslrcamera;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.ConfigEntry;

public class DSLR_MyApplication extends Application {
    /**
     * One client instance is reused for every fetchConfig call on this Application.
     */
    public AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * Holds the last parsed "success" value and stays 0 until a response is parsed; only the value
     * 1 leads to entries being stored.
     */
    public int successCode = 0;

    /**
     * Static, so it is shared by everything in the process and is refilled, not appended to, on
     * each successful fetch.
     */
    public static ArrayList<ConfigEntry> adConfigs = new ArrayList<>();

    /**
     * These are overwritten once per array entry, so after a fetch they hold the last entry's
     * values while AdConfig holds the first's; with three entries, splashMode comes from index 2
     * and AdConfig.admobAppId from index 0. All of them stay null until a response has been
     * parsed.
     */
    public String splashMode, startAppMode,
            startOneNativeMode, startTwoNativeMode, mainNativeMode, exitNativeAdMode,
            startOneBannerMode, startTwoBannerMode, mainBannerMode,
            tapToStartMode, tapToStartTwoMode, tapToStartBackMode,
            animStartMode, cameraShowingMode,
            viewGalleryMode,
            exitYesMode;
    /**
     * Like the mode fields, this ends up holding the last entry's "check_localad" value.
     */
    public boolean localAdEnabled = false;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in the earliest Application hook so that classes from secondary dex files can load
        // before onCreate or any other app code needs them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Public and set directly by attachListenerAndFetch; it is read only when a successful
     * response has been handled, so a listener set after that point misses the notification.
     */
    public ConfigLoadedListener listener;

    public interface ConfigLoadedListener {
        void onConfigLoaded();
    }

    // Loads the remote ad configuration for this package and notifies the listener
    public final void fetchConfig() {
        // The package name is the only request parameter, so the server picks which configuration
        // to return from it.
        RequestParams params = new RequestParams();
        params.put("packagename", getApplicationContext().getPackageName());

        // The handler runs later, when the response arrives, so fetchConfig returns before any
        // field or list below has been updated.
        httpClient.post(AdConfig.serverUrl + "/api/config.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());
                try {
                    // The response is turned back into a string and parsed again, so the code
                    // works on a new JSONObject with the same content.
                    JSONObject res = new JSONObject(String.valueOf(response));
                    // getInt throws JSONException when the key is missing, and that skips all the
                    // storing below.
                    successCode = res.getInt("success");
                    if (successCode == 1) {
                        JSONArray jsonArray = res.getJSONArray("data");
                        // The list is cleared before parsing, so a JSONException midway through
                        // leaves it holding only the entries before the bad one, and the listener
                        // is not called. An empty "data" array leaves it empty, but the listener
                        // still fires.
                        adConfigs.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + jsonObject);
                            // Every getString and getBoolean below throws when its key is absent,
                            // so each entry has to supply all of these keys to be stored.
                            localAdEnabled = jsonObject.getBoolean("check_localad");
                            String checkGamezopBtn = jsonObject.getString("check_gamezop_btn");
                            String gamezopUrl = jsonObject.getString("gamezop_url");
                            String admobAppId = jsonObject.getString("admob_appid");
                            String admobInterId = jsonObject.getString("admob_interid");
                            String admobBannerId = jsonObject.getString("admob_bannerid");
                            String admobNativeId = jsonObject.getString("admob_nativeid");
                            startAppMode = jsonObject.getString("startappmode");
                            String startAppId = jsonObject.getString("startappid");
                            startOneNativeMode = jsonObject.getString("startonenativemode");
                            String fbStartOneNativeAd = jsonObject.getString("fb_startonenativead");
                            startTwoNativeMode = jsonObject.getString("starttwonativemode");
                            String fbStartTwoNativeAd = jsonObject.getString("fb_starttwonativead");
                            mainNativeMode = jsonObject.getString("mainnativemode");
                            String fbMainNativeAd = jsonObject.getString("fb_mainnativead");
                            exitNativeAdMode = jsonObject.getString("exitnativeadmode");
                            String fbExitNativeAd = jsonObject.getString("fb_exitnativead");
                            startOneBannerMode = jsonObject.getString("startonebannermode");
                            String fbStartOneBannerAd = jsonObject.getString("fb_startonebannerad");
                            startTwoBannerMode = jsonObject.getString("starttwobannermode");
                            String fbStartTwoBannerAd = jsonObject.getString("fb_starttwobannerad");
                            mainBannerMode = jsonObject.getString("mainbannermode");
                            String fbMainBannerAd = jsonObject.getString("fb_mainbannerad");
                            splashMode = jsonObject.getString("splashmode");
                            String fbSplashInter = jsonObject.getString("fb_splash_inter");
                            tapToStartMode = jsonObject.getString("tatostartmode");
                            String fbTapToStartInter = jsonObject.getString("fb_tatostartinter");
                            tapToStartTwoMode = jsonObject.getString("taptostarttwomode");
                            String fbTapToStartTwoInter = jsonObject.getString("fb_taptostarttwointer");
                            tapToStartBackMode = jsonObject.getString("taptostartbackmode");
                            String fbTapToStartBackInter = jsonObject.getString("fb_taptostartbackinter");
                            animStartMode = jsonObject.getString("animstartmode");
                            String fbAnimStartInter = jsonObject.getString("fb_animstartinter");
                            cameraShowingMode = jsonObject.getString("camerashowingmode");
                            String fbCameraShowingInter = jsonObject.getString("fb_camerashowinginter");
                            viewGalleryMode = jsonObject.getString("viewgallerymode");
                            String fbViewGalleryInter = jsonObject.getString("fb_viewgalleryinter");
                            exitYesMode = jsonObject.getString("exityesmode");
                            String fbExitYesInter = jsonObject.getString("fb_exityesinter");
                            String moreApps = jsonObject.getString("moreapps");
                            String privacyPolicy = jsonObject.getString("privacypolicy");

                            // Create a new instance of ConfigEntry and store the values
                            ConfigEntry config = new ConfigEntry();

                            // Each parsed value is copied into a fresh ConfigEntry through its
                            // setters, so every array element becomes its own list item.
                            config.setCheckLocalAd(localAdEnabled);
                            config.setCheckGamezopBtn(checkGamezopBtn);
                            config.setGamezopUrl(gamezopUrl);
                            config.setStartAppMode(startAppMode);
                            config.setAdmobInterId(admobInterId);
                            config.setAdmobAppId(admobAppId);
                            config.setAdmobBannerId(admobBannerId);
                            config.setAdmobNativeId(admobNativeId);
                            config.setStartOneNativeMode(startOneNativeMode);
                            config.setMainNativeMode(mainNativeMode);
                            config.setStartOneBannerMode(startOneBannerMode);
                            config.setStartTwoBannerMode(startTwoBannerMode);
                            config.setStartTwoNativeMode(startTwoNativeMode);
                            config.setSplashMode(splashMode);
                            config.setCameraShowingMode(cameraShowingMode);
                            config.setTapToStartMode(tapToStartMode);
                            config.setTapToStartTwoMode(tapToStartTwoMode);
                            config.setTapToStartBackMode(tapToStartBackMode);
                            config.setAnimStartMode(animStartMode);
                            config.setViewGalleryMode(viewGalleryMode);
                            config.setExitYesMode(exitYesMode);
                            config.setExitNativeMode(exitNativeAdMode);
                            config.setMainBannerMode(mainBannerMode);
                            config.setStartOneNativeAdId(fbStartOneNativeAd);
                            config.setMainNativeAdId(fbMainNativeAd);
                            config.setStartAppId(startAppId);
                            config.setStartOneBannerAdId(fbStartOneBannerAd);
                            config.setStartTwoBannerAdId(fbStartTwoBannerAd);
                            config.setMainBannerAdId(fbMainBannerAd);
                            config.setExitNativeAdId(fbExitNativeAd);
                            config.setSplashInterId(fbSplashInter);
                            config.setCameraShowingInterId(fbCameraShowingInter);
                            config.setTapToStartInterId(fbTapToStartInter);
                            config.setTapToStartBackInterId(fbTapToStartBackInter);
                            config.setAnimStartInterId(fbAnimStartInter);
                            config.setViewGalleryInterId(fbViewGalleryInter);
                            config.setStartTwoNativeAdId(fbStartTwoNativeAd);
                            config.setTapToStartTwoInterId(fbTapToStartTwoInter);
                            config.setExitYesInterId(fbExitYesInter);
                            config.setMoreApps(moreApps);
                            config.setPrivacyPolicy(privacyPolicy);

                            // Only the first entry feeds the static AdConfig fields, so any later
                            // entries affect the list and the instance mode fields but never these
                            // IDs and URLs.
                            if (i == 0) {
                                AdConfig.admobInterstitialId = admobInterId;
                                AdConfig.admobBannerId = admobBannerId;
                                AdConfig.admobNativeId = admobNativeId;
                                AdConfig.admobAppId = admobAppId;
                                AdConfig.startAppId = startAppId;
                                AdConfig.moreAppsUrl = moreApps;
                                AdConfig.privacyPolicyUrl = privacyPolicy;
                                // Set only when at least one entry was parsed, so an empty "data"
                                // array leaves this flag unchanged.
                                AdConfig.configLoaded = true;
                            }

                            // Add the config entry to the list
                            adConfigs.add(config);
                        }
                        // Reached only after the whole array has parsed, so listeners see a fully
                        // filled list and updated fields.
                        if (getListener(DSLR_MyApplication.this) != null) {
                            getListener(DSLR_MyApplication.this).onConfigLoaded();
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed; stored values stay partly updated and no
                    // listener call is made.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * The listener is stored before the request starts, so the success callback, which reads the
     * field through getListener, will find it. Calling this again replaces the earlier listener.
     */
    public void attachListenerAndFetch(ConfigLoadedListener listener) {
        this.listener = listener;
        fetchConfig();
    }

    /**
     * Returns the field as it is at call time, which may be null when no listener was attached.
     */
    public static ConfigLoadedListener getListener(DSLR_MyApplication application) {
        return application.listener;
    }
}
