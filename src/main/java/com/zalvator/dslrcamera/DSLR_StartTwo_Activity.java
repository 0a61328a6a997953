/*
 * Second start screen of the camera app. On creation it checks connectivity and, when ads are
 * enabled, loads a native, an interstitial and a banner ad from whichever network each mode string
 * in DSLR_MyApplication.adConfigs.get(0) names. It then binds views, shows a two-second loading
 * dialog, asks for permissions and wires the buttons. Tapping start either shows the loaded
 * interstitial, whose close callback opens Camera_Activity_Frist, or opens that screen at once.
 * Background tasks post counts and fetch promoted-app lists, sharing adsSuccess, and each
 * completion redraws the topAds strip on the main thread.
 */
package com.zalvator.dslrcamera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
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
import com.facebook.ads.NativeAdListener;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdListener;
import unnamed.AdLoader;
import unnamed.AdRequest;
import unnamed.AdViewHolder;
import unnamed.AdmobBannerView;
import unnamed.AdmobInterstitial;
import unnamed.AdsInitializer;
import unnamed.BannerSize;
import unnamed.ItemClickSupport;
import unnamed.NativeAdContent;
import unnamed.TemplateStyle;

public class DSLR_StartTwo_Activity extends Activity {

    /**
     * Set to this in onCreate; requestStoragePermissions passes it to ActivityCompat, so it must
     * be assigned before that call.
     */
    public Activity activity;

    public ImageView policyButton, rateButton, moreButton;
    /**
     * Applied as the main background when the AdMob native template is styled in
     * loadAdmobNativeAd.
     */
    public ColorDrawable backgroundDrawable;

    /**
     * 1 when the most recent promoted-app fetch reported success. fetchTopAds, fetchFirstAds and
     * fetchSecondAds all write it on background threads, so setupAdRecycler sees whichever fetch
     * wrote last.
     */
    public int adsSuccess = 0;
    /**
     * SharedPreferences key, in the preferences file named after the package, that isFirstLaunch
     * sets to true on its first call.
     */
    public static String INSTALL_PREF_KEY = "install_pref_infius";
    /**
     * Promoted apps filled by fetchTopAds; the recycler shows this list and click positions index
     * into it. firstAds and secondAds are filled the same way by the other two fetches and are not
     * displayed by this class.
     */
    public ArrayList<AdItem> topAds = new ArrayList<>();
    public ArrayList<AdItem> firstAds = new ArrayList<>();
    public ArrayList<AdItem> secondAds = new ArrayList<>();
    /**
     * Set to this in onCreate before hasStoragePermissions and setupButtons, which read it for
     * permission checks, preferences and the package name sent to the server.
     */
    public Context context;

    public RecyclerView adRecyclerView;

    /**
     * Current Audience Network native ad; onAdLoaded compares the loaded ad against this field to
     * ignore stale loads.
     */
    public NativeAd fbNativeAd;

    public NativeAdView nativeAdView;
    public ImageView nativeAdIcon;
    public TextView nativeAdTitle;
    public TextView ratingText;
    public TextView descriptionText;
    public com.appnext.nativeads.MediaView nativeAdMedia;
    public LinearLayout adLayout;
    public LinearLayout nativeAdContainer;
    public ProgressBar progressBar;
    public ImageView startButton;

    /**
     * Interstitial holders for the three networks; only the one named by tapToStartTwoMode is
     * created, and the start button reads that same one.
     */
    public InterstitialAd fbInterstitialAd;
    public Interstitial appnextInterstitial;
    public BannerView bannerView;
    public AdmobInterstitial adMobInterstitial;

    /**
     * Ad loading is chosen per slot from adConfigs.get(0), which therefore needs at least one
     * entry. Each mode string picks a loader, "off" hides the slot's layout, and any other value
     * does nothing. Nothing loads when offline or when AdConfig.adsEnabled is false; offline only
     * shows a toast.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features can only be requested before content is set, so this must precede
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dslr_startactivity2);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Bound before any ad load so the AdMob native callback has the template to show.
        midTemplate = findViewById(R.id.my_mid_template);

        // Appnext is initialised before any Appnext ad below is created.
        Appnext.init(this);

        if (isNetworkAvailable()) {
            if (AdConfig.adsEnabled) {
                if (DSLR_MyApplication.adConfigs.get(0).startTwoNativeMode.equals("fb")) {
                    loadFbNativeAd();
                } else if (DSLR_MyApplication.adConfigs.get(0).startTwoNativeMode.equals("admob")) {
                    loadAdmobNativeAd();
                } else if (DSLR_MyApplication.adConfigs.get(0).startTwoNativeMode.equals("appnext")) {
                    loadAppnextNativeAd();
                } else if (DSLR_MyApplication.adConfigs.get(0).startTwoNativeMode.equals("off")) {
                    View off1 = findViewById(R.id.startonenativelayout);
                    off1.setVisibility(View.GONE);
                }
                // The interstitial chosen here is the one the start button shows; its close
                // callback carries the navigation to Camera_Activity_Frist.
                if (DSLR_MyApplication.adConfigs.get(0).tapToStartTwoMode.equals("fb")) {
                    loadFbInterstitialAd();
                } else if (DSLR_MyApplication.adConfigs.get(0).tapToStartTwoMode.equals("admob")) {
                    loadAdmobInterstitialAd();
                } else if (DSLR_MyApplication.adConfigs.get(0).tapToStartTwoMode.equals("appnext")) {
                    loadAppnextInterstitialAd();
                }
                if (DSLR_MyApplication.adConfigs.get(0).startTwoBannerMode.equals("fb")) {
                    loadFbBannerAd();
                } else if (DSLR_MyApplication.adConfigs.get(0).startTwoBannerMode.equals("admob")) {
                    loadAdmobBannerAd();
                } else if (DSLR_MyApplication.adConfigs.get(0).startTwoBannerMode.equals("appnext")) {
                    loadAppnextBannerAd();
                } else if (DSLR_MyApplication.adConfigs.get(0).startTwoBannerMode.equals("off")) {
                    View off = findViewById(R.id.ad_layout);
                    off.setVisibility(View.GONE);
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        }
        // Binds the Appnext native views that loadAppnextNativeAd's listener fills when its ad
        // arrives.
        bindViews();

        // Indeterminate dialog dismissed by a background thread after 2000 ms, so the wait does
        // not block the UI thread; an interrupt during the sleep skips the dismiss.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "Loading", "Please wait....", true);
        Thread splashThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    progressDialog.dismiss();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        splashThread.start();

        // context and activity are set here because hasStoragePermissions,
        // requestStoragePermissions and the tasks started by setupButtons all read them.
        this.context = this;
        activity = this;
        // Runs only on API levels above LOLLIPOP, that is 22 and up; older versions skip the
        // permission check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (!hasStoragePermissions()) {
                requestStoragePermissions();
            }
        }
        setupButtons();
    }

    /**
     * Check current connectivity status
     *
     * @return true if the app should be online. Otherwise, false is returned
     */
    public boolean isNetworkAvailable() {
        // Online means an active network exists and reports both available and connected. A
        // missing network gives false, and any exception thrown while querying is logged and also
        // yields false.
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo netInfo = cm.getActiveNetworkInfo();

            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }

    /**
     * Creates the native ad with startTwoNativeAdId and loads it asynchronously. Rendering happens
     * only in onAdLoaded, and a load error leaves the slot empty.
     */
    public final void loadFbNativeAd() {
        // Instantiate a NativeAd object.
        fbNativeAd = new NativeAd(this, DSLR_MyApplication.adConfigs.get(0).startTwoNativeAdId);
        fbNativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                // Race condition, load() called again before last ad was displayed
                if (fbNativeAd == null || fbNativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                renderFbNativeAd(fbNativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

                // Native ad clicked

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        fbNativeAd.loadAd();
    }

    /**
     * Request code 1 matches requestStoragePermissions, whose results arrive in the order
     * WRITE_EXTERNAL_STORAGE, CAMERA.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                int writePermission = grantResults[1];
            }
        }
    }


    /**
     * Adds a 320x50 Audience Network banner to adViewContainer using startTwoBannerAdId from
     * DSLR_SplashScreen.configs. Any exception, such as an empty config list, is swallowed and
     * leaves the container empty.
     */
    public void loadFbBannerAd() {
        try {
            RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);

            AdView adView = new AdView(this, DSLR_SplashScreen.configs.get(0).startTwoBannerAdId,
                    AdSize.BANNER_320_50);

            // Add the ad view to your activity layout
            adViewContainer.addView(adView);

            // Request an ad
            adView.loadAd();

        } catch (Exception e) {

        }
    }

    /**
     * Creates the interstitial with tapToStartTwoInterId and starts loading it. The start button
     * shows it only once isAdLoaded is true, and navigation to Camera_Activity_Frist then happens
     * on dismissal.
     */
    public void loadFbInterstitialAd() {
        // Instantiate an InterstitialAd object.
        fbInterstitialAd = new InterstitialAd(this, DSLR_MyApplication.adConfigs.get(0).tapToStartTwoInterId);
        try {


            fbInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                }

                // Both checkLocalAd branches open Camera_Activity_Frist with
                // FLAG_ACTIVITY_CLEAR_TOP, which brings an existing instance forward and finishes
                // activities above it. The loadAd call afterwards prepares another interstitial
                // for the next tap.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback

                    if (DSLR_MyApplication.adConfigs.get(0).checkLocalAd) {

                        Intent i5 = new Intent(DSLR_StartTwo_Activity.this, Camera_Activity_Frist.class);
                        i5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i5);

                    } else {
                        Intent i5 = new Intent(DSLR_StartTwo_Activity.this, Camera_Activity_Frist.class);
                        i5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i5);
                    }

                    // Load the next ad
                    fbInterstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback


                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });

            fbInterstitialAd.loadAd();

        } catch (Exception e) {

        }
    }

    /**
     * Template view for AdMob native ads; looked up in onCreate and made visible only when an ad
     * loads.
     */
    public DSLR_TemplateView midTemplate;

    /**
     * Initialises the ads SDK with AdConfig.admobAppId, then builds a loader for
     * AdConfig.admobNativeId. On load the template is shown, styled with backgroundDrawable, and
     * given the ad. No failure listener is set, so the template keeps its layout visibility when
     * nothing loads.
     */
    @SuppressLint("MissingPermission")
    public void loadAdmobNativeAd() {

        AdsInitializer.initialize(this, AdConfig.admobAppId);
        AdLoader adLoader = new AdLoader.Builder(this, AdConfig.admobNativeId)
                .setNativeAdListener(new NativeAdContent.OnLoadedListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onLoaded(NativeAdContent nativeAd) {
                        midTemplate.setVisibility(View.VISIBLE);
                        TemplateStyle.Builder styles = new TemplateStyle.Builder();
                        styles.setMainBackground(backgroundDrawable);
                        TemplateStyle styles1 = styles.build();
                        midTemplate.setStyles(styles1);
                        midTemplate.setNativeAd(nativeAd);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds a request carrying a test-device entry and loads adMobInterstitial with it, so
     * adMobInterstitial must already exist. Used both for the first load and to reload after each
     * close.
     */
    public final void addTestDevice() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");

        AdRequest adRequest = builder.build();
        adMobInterstitial.loadAd(adRequest);
    }

    /**
     * Request code 1 is what onRequestPermissionsResult checks, and the order of this array fixes
     * the order of grantResults.
     */
    public final void requestStoragePermissions() {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
    }

    /**
     * Wires the start, policy, more-apps and rate buttons, registers the close receiver that
     * onDestroy unregisters, and starts the background tasks. It must run after context is set,
     * since isFirstLaunch and the fetches read it.
     */
    public final void setupButtons() {
        startButton = findViewById(R.id.lin_start1);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a loaded interstitial the tap shows the ad and leaves navigation to the
                // ad's close callback; otherwise it opens Camera_Activity_Frist directly. A mode
                // matching none of the branches does nothing on tap.
                if (DSLR_MyApplication.adConfigs.get(0).tapToStartTwoMode.equals("admob")) {
                    // adMobInterstitial is created only by loadAdmobInterstitialAd, which onCreate
                    // calls when online, ads are enabled and this mode is admob.
                    if (AdConfig.admobEnabled) {
                        if (adMobInterstitial.isLoaded()) {
                            adMobInterstitial.show();
                        } else {
                            Intent i6 = new Intent(DSLR_StartTwo_Activity.this, Camera_Activity_Frist.class);
                            i6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i6);
                        }
                    } else {
                        Intent i6 = new Intent(DSLR_StartTwo_Activity.this, Camera_Activity_Frist.class);
                        i6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i6);
                    }
                } else if (DSLR_MyApplication.adConfigs.get(0).tapToStartTwoMode.equals("fb")) {
                    if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                        fbInterstitialAd.show();
                    } else {

                        Intent i6 = new Intent(DSLR_StartTwo_Activity.this, Camera_Activity_Frist.class);
                        i6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i6);
                    }
                } else if (DSLR_SplashScreen.configs.get(0).tapToStartTwoMode.equals("appnext")) {
                    // appnextInterstitial exists only when onCreate ran loadAppnextInterstitialAd.
                    if (appnextInterstitial.isAdLoaded()) {
                        appnextInterstitial.showAd();

                    } else {
                        Intent i6 = new Intent(DSLR_StartTwo_Activity.this, Camera_Activity_Frist.class);
                        i6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i6);
                    }
                } else if (DSLR_SplashScreen.configs.get(0).tapToStartTwoMode.equals("off")) {
                    Intent i6 = new Intent(DSLR_StartTwo_Activity.this, Camera_Activity_Frist.class);
                    i6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i6);
                }
            }
        });

        policyButton = findViewById(R.id.policy);
        policyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens AdConfig.privacyPolicyUrl with whatever app handles ACTION_VIEW for that
                // URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.privacyPolicyUrl)));
            }
        });

        moreButton = findViewById(R.id.more);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no app handles the URL directly, retries through a chooser built from the
                // same intent.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.moreAppsUrl)));
                } catch (ActivityNotFoundException e) {
                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.moreAppsUrl)), null));
                }
            }
        });

        rateButton = findViewById(R.id.rate);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tries the market: scheme first. The flags keep the store out of this task's
                // history and open it as a separate document task. If no store app handles the
                // scheme, the web details page for the same package opens instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        // Paired with unregisterReceiver in onDestroy; an ACTION_CLOSE broadcast finishes this
        // screen.
        IntentFilter actionCloseFilter = new IntentFilter("ACTION_CLOSE");
        this.closeReceiver = new ActionCloseReceiver();
        registerReceiver(closeReceiver, actionCloseFilter);

        // isFirstLaunch returns false only on its first call, when it also records the flag, so
        // the install count is posted once for as long as the preferences persist.
        if (!isFirstLaunch()) {
            new InstallCountTask().execute();
        }
        // The three fetches run as separate AsyncTasks, and each completion calls setupAdRecycler.
        // The recycler can therefore be set up up to three times, each time with the latest topAds
        // and adsSuccess.
        new TopAdsTask().execute();
        new FirstAdsTask().execute();
        new SecondAdsTask().execute();
    }


    /**
     * Looks up the Appnext native-ad views into fields for loadAppnextNativeAd's listener; the
     * install button and showingAd layout are only looked up into locals.
     */
    public final void bindViews() {
        nativeAdView = findViewById(R.id.na_view);
        progressBar = findViewById(R.id.progressBar);
        nativeAdIcon = findViewById(R.id.na_icon);
        nativeAdTitle = findViewById(R.id.na_title);
        nativeAdMedia = findViewById(R.id.na_media);
        Button installButton = findViewById(R.id.install);
        ratingText = findViewById(R.id.rating);
        descriptionText = findViewById(R.id.description);
        LinearLayout showingAdLayout = findViewById(R.id.showingAd);
    }

    /**
     * Runs on the main thread from each fetch task's onPostExecute. It shows topAds only when
     * adsSuccess is 1 and topAds is non-empty: adsSuccess 1 with 12 items gives a 12-cell strip.
     * adsSuccess 0 or an empty list calls showNoAds instead.
     */
    public final void setupAdRecycler() {
        boolean showAds = (adsSuccess == 1) && (topAds.size() > 0);
        if (showAds) {
            adRecyclerView = findViewById(R.id.ad_recycle_view);
            adRecyclerView.setHasFixedSize(true);
            adRecyclerView.setLayoutFrozen(true);
            // A GridLayoutManager with span 1 and horizontal orientation lays the items out in a
            // single row.
            LinearLayoutManager layoutManager = new GridLayoutManager(this, 1);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            adRecyclerView.setLayoutManager(layoutManager);
            AdListAdapter adapter = new AdListAdapter(context, topAds);
            adRecyclerView.setAdapter(adapter);
            // Positions map directly to topAds, which is also the list the adapter shows.
            ItemClickSupport.addTo(adRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView parent, int position, View v) {
                    openPlayStorePage(topAds.get(position).getAppName(), topAds.get(position).getPackageName());
                }
            });

        } else {
            showNoAds();
        }
    }

    /**
     * Blocking POST reporting that this app's package led to a click on packageName, with adtype
     * "1". It runs on ClickCountTask's background thread because network I/O on the main thread
     * throws NetworkOnMainThreadException. The response is only logged and I/O errors are
     * swallowed.
     */
    public final void postClickCount(String packageName) {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(AdConfig.serverUrl + "/prank_adservice/updatedownloadcount.php");

        try {
            List nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair("frompackagename", context.getPackageName()));
            nameValuePairs.add(new BasicNameValuePair("clickedpackagename", packageName));
            nameValuePairs.add(new BasicNameValuePair("adtype", "1"));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost);
            String responseBody = EntityUtils.toString(response.getEntity());
            Log.i("Response : ", "" + responseBody);

        } catch (ClientProtocolException e) {

        } catch (IOException e) {

        }
    }


    /**
     * Blocking POST to the same endpoint carrying only this app's package name. It is run from
     * InstallCountTask, with the response logged and errors ignored.
     */
    public final void postInstallCount() {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(AdConfig.serverUrl + "/prank_adservice/updatedownloadcount.php");

        try {
            List nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost);
            String responseBody = EntityUtils.toString(response.getEntity());
            Log.i("Response : ", "" + responseBody);
        } catch (ClientProtocolException e) {

        } catch (IOException e) {

        }

    }

    /**
     * Always creates adMobInterstitial, but sets its unit, listener and first load only when both
     * adsEnabled and admobEnabled are true. Exceptions during setup are swallowed.
     */
    public void loadAdmobInterstitialAd() {
        adMobInterstitial = new AdmobInterstitial(DSLR_StartTwo_Activity.this);
        if (AdConfig.adsEnabled) {
            try {
                if (AdConfig.admobEnabled) {
                    adMobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
                    adMobInterstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Either checkLocalAd branch opens Camera_Activity_Frist;
                            // addTestDevice then loads a fresh interstitial for the next tap.
                            if (DSLR_MyApplication.adConfigs.get(0).checkLocalAd) {

                                Intent i5 = new Intent(DSLR_StartTwo_Activity.this, Camera_Activity_Frist.class);
                                i5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i5);

                            } else {
                                Intent i5 = new Intent(DSLR_StartTwo_Activity.this, Camera_Activity_Frist.class);
                                i5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i5);
                            }
                            addTestDevice();
                        }

                        @Override
                        public void onAdClicked() {

                        }
                    });

                    addTestDevice();

                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * When admobEnabled, builds a standard-size banner for AdConfig.admobBannerId, starts its load
     * and adds it to l_adview. Any exception is swallowed and leaves no banner.
     */
    public void loadAdmobBannerAd() {
        try {
            if (AdConfig.admobEnabled) {
                AdmobBannerView adView = new AdmobBannerView(getApplicationContext());
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdUnitId(AdConfig.admobBannerId);
                adView.setAdSize(BannerSize.BANNER);
                adView.loadAd(adRequest);
                LinearLayout admobLayout = findViewById(R.id.l_adview);
                admobLayout.addView(adView);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Starts DLSR_Start_Activity instead of calling super, so Back never finishes this activity;
     * it stays in the back stack under the new screen.
     */
    @Override
    public void onBackPressed() {
        Intent i3 = new Intent(DSLR_StartTwo_Activity.this, DLSR_Start_Activity.class);
        startActivity(i3);
    }

    /**
     * Settings.canDrawOverlays exists only from API 23 (M), hence the version guard around it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean value = Settings.canDrawOverlays(this);
            }
        }
    }

    /**
     * Unregisters the receiver that setupButtons registered; onCreate calls setupButtons as its
     * last step.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(closeReceiver);
    }

    /**
     * One promoted app parsed from the ad server: name, package and icon URL, each defaulting to
     * an empty string. The static lists hold whatever list reference was last passed to the keep
     * methods. Because they store the reference, later additions to the activity's list are
     * visible through them.
     */
    public static class AdItem {

        private static ArrayList<AdItem> firstList = new ArrayList<>();
        private static ArrayList<AdItem> secondList = new ArrayList<>();
        private static ArrayList<AdItem> topList = new ArrayList<>();

        public static void keepFirstList(ArrayList<AdItem> firstList) {
            AdItem.firstList = firstList;
        }

        public static void keepSecondList(ArrayList<AdItem> secondList) {
            AdItem.secondList = secondList;
        }

        public static void keepTopList(ArrayList<AdItem> topList) {
            AdItem.topList = topList;
        }

        public String appName = "";
        public String packageName = "";
        public String iconUrl = "";

        public String getIconUrl() {
            return iconUrl;
        }

        public String getAppName() {
            return appName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }

    /**
     * Finishes the activity when it receives a broadcast whose action is ACTION_CLOSE; the filter
     * in setupButtons registers it for that action only.
     */
    public class ActionCloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("FirstReceiver", "FirstReceiver");
            if (intent.getAction().equals("ACTION_CLOSE")) {
                finish();
            }
        }
    }

    /**
     * Created and registered in setupButtons, unregistered in onDestroy.
     */
    public ActionCloseReceiver closeReceiver;


    /**
     * Returns the stored flag, and sets it to true when it was absent or false, using commit so
     * the write completes before returning. On the first run it reads false, writes true and
     * returns false; every later run returns true.
     */
    public final boolean isFirstLaunch() {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        boolean isFirstLaunch = pref.getBoolean(INSTALL_PREF_KEY, false);
        if (!isFirstLaunch) {
            pref.edit().putBoolean(INSTALL_PREF_KEY, true).commit();
        }
        return isFirstLaunch;

    }

    /**
     * True only when both WRITE_EXTERNAL_STORAGE and CAMERA are granted; missing either one makes
     * onCreate request both.
     */
    public final boolean hasStoragePermissions() {
        int writePermission = PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = PermissionChecker.checkSelfPermission(context, Manifest.permission.CAMERA);

        return writePermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Blocking POST of this app's package name, run on FirstAdsTask's thread. A response with
     * success 1 turns each data entry's app_name, package_name and app_icon into an AdItem
     * appended to firstAds; any other success value adds nothing. A missing key throws
     * JSONException, which stops the loop, keeps the items added so far and leaves adsSuccess
     * already written.
     */
    public final void fetchFirstAds() {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(AdConfig.serverUrl + "/prank_adservice/getalladsnew.php");
        try {
            List nameValuePairs = new ArrayList(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost);
            String responseBody = EntityUtils.toString(response.getEntity());
            Log.i("Response : ", "" + responseBody);
            JSONObject obj = new JSONObject(responseBody);
            adsSuccess = obj.getInt("success");
            if (adsSuccess == 1) {
                JSONArray data = obj.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    String appName = item.getString("app_name");
                    String packageName = item.getString("package_name");
                    String iconUrl = item.getString("app_icon");
                    AdItem ad = new AdItem();
                    ad.setAppName(appName);
                    ad.setPackageName(packageName);
                    ad.setIconUrl(iconUrl);
                    firstAds.add(ad);
                    // The same list reference is passed on each iteration, so AdItem.firstList
                    // ends up pointing at firstAds.
                    AdItem.keepFirstList(firstAds);
                }
            }
        } catch (ClientProtocolException e) {
        } catch (JSONException e) {
        } catch (IOException e) {
        }

    }

    /**
     * Same request and parsing as fetchFirstAds, against the same endpoint, filling secondAds. The
     * list is not cleared first, so a repeated call appends duplicates.
     */
    public final void fetchSecondAds() {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(AdConfig.serverUrl + "/prank_adservice/getalladsnew.php");
        try {
            List nameValuePairs = new ArrayList(11);
            nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost);
            String responseBody = EntityUtils.toString(response.getEntity());
            Log.i("Response : ", "" + responseBody);
            JSONObject obj = new JSONObject(responseBody);
            adsSuccess = obj.getInt("success");
            if (adsSuccess == 1) {
                JSONArray data = obj.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    String appName = item.getString("app_name");
                    String packageName = item.getString("package_name");
                    String iconUrl = item.getString("app_icon");
                    AdItem ad = new AdItem();
                    ad.setAppName(appName);
                    ad.setPackageName(packageName);
                    ad.setIconUrl(iconUrl);
                    secondAds.add(ad);
                    AdItem.keepSecondList(secondAds);
                }
            }
        } catch (ClientProtocolException e) {
        } catch (JSONException e) {
        } catch (IOException e) {
        }

    }

    /**
     * Same pattern against a different endpoint, filling topAds, the list setupAdRecycler
     * displays. It also overwrites adsSuccess, so the recycler check depends on which of the three
     * fetches wrote last.
     */
    public final void fetchTopAds() {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(AdConfig.serverUrl + "/prank_adservice/get12adsnew.php");

        try {
            List nameValuePairs = new ArrayList(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost);
            String responseBody = EntityUtils.toString(response.getEntity());
            Log.i("Response : ", "" + responseBody);
            JSONObject obj = new JSONObject(responseBody);
            adsSuccess = obj.getInt("success");

            if (adsSuccess == 1) {
                JSONArray data = obj.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {

                    JSONObject item = data.getJSONObject(i);
                    String appName = item.getString("app_name");
                    String packageName = item.getString("package_name");
                    String iconUrl = item.getString("app_icon");
                    AdItem ad = new AdItem();
                    ad.setAppName(appName);
                    ad.setPackageName(packageName);
                    ad.setIconUrl(iconUrl);
                    topAds.add(ad);
                    AdItem.keepTopList(topAds);
                }
            }

        } catch (ClientProtocolException e) {
        } catch (JSONException e) {
        } catch (IOException e) {
        }

    }

    /**
     * Posts the click count on a background task, then opens the store listing for packageName
     * through the market: scheme. If no app handles that scheme, it falls back to the web details
     * page.
     */
    public final void openPlayStorePage(String appName, String packageName) {
        new ClickCountTask().execute(packageName);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }

    }


    /**
     * Adapter over the list it is given, topAds here, keeping the reference rather than a copy.
     * The constructor's context argument is not stored; binding uses the activity's context field.
     */
    public class AdListAdapter extends RecyclerView.Adapter<AdViewHolder> {

        public ArrayList<AdItem> items = new ArrayList<>();

        public AdListAdapter(Context context, ArrayList<AdItem> items) {
            this.items = items;

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(AdViewHolder holder, int position) {
            AdItem item = items.get(position);
            // Picasso loads the icon URL asynchronously and sets it on iconView when it arrives.
            Picasso.with(context).load(item.getIconUrl()).into(holder.iconView);
            holder.nameView.setText(item.getAppName());
            // setTextSize(float) takes scaled pixels, so names show at 12sp.
            holder.nameView.setTextSize(12);
        }

        @Override
        public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches item views itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dslr_adview_listitem, parent, false);
            AdViewHolder vh = new AdViewHolder(v);
            return vh;
        }

    }


    /**
     * Runs postInstallCount off the main thread; the pre and post steps only call super.
     */
    public class InstallCountTask extends AsyncTask<Void, Void, Void> {

        public InstallCountTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            postInstallCount();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Runs postClickCount with params[0] as the clicked package, so execute must be passed at
     * least one string.
     */
    public class ClickCountTask extends AsyncTask<String, Void, Void> {

        public ClickCountTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(String... params) {
            postClickCount(params[0]);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Fetches topAds in the background, then calls setupAdRecycler on the main thread, where views
     * may be touched.
     */
    public class TopAdsTask extends AsyncTask<Void, Void, Void> {

        public TopAdsTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            fetchTopAds();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            setupAdRecycler();
        }
    }

    /**
     * Fetches firstAds in the background; its completion still redraws the topAds strip, using
     * whatever adsSuccess is now.
     */
    public class FirstAdsTask extends AsyncTask<Void, Void, Void> {

        public FirstAdsTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            fetchFirstAds();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            setupAdRecycler();
        }
    }

    /**
     * Fetches secondAds in the background and, like the other fetch tasks, calls setupAdRecycler
     * when done.
     */
    public class SecondAdsTask extends AsyncTask<Void, Void, Void> {

        public SecondAdsTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            fetchSecondAds();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            setupAdRecycler();
        }
    }

    /**
     * Inflates dslr_unitad_fb into native_ad_container and adds the AdChoices view at index 0 so
     * it precedes the ad. It then fills the text fields and registers the title and call-to-action
     * as clickable. The views are found through the activity, which includes the layout just
     * added.
     */
    public final void renderFbNativeAd(NativeAd nativeAd) {
        // Unregister last ad
        nativeAd.unregisterView();
        nativeAdContainer = findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Add the Ad view into the ad container.
        adLayout = (LinearLayout) inflater.inflate(R.layout.dslr_unitad_fb, nativeAdContainer, false);
        nativeAdContainer.addView(adLayout);
        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(DSLR_StartTwo_Activity.this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        // Set the Text.
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());

        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                adLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Called when the strip has nothing to show; its body is empty, so the recycler simply stays
     * unpopulated.
     */
    public final void showNoAds() {
    }

    /**
     * Starts loading before the callbacks are set. Closing the ad opens Camera_Activity_Frist, and
     * errors are ignored, so while isAdLoaded is false the start button navigates directly.
     */
    public void loadAppnextInterstitialAd() {
        appnextInterstitial = new Interstitial(this, DSLR_MyApplication.adConfigs.get(0).tapToStartTwoInterId);
        appnextInterstitial.loadAd();
        appnextInterstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                Intent i6 = new Intent(DSLR_StartTwo_Activity.this, Camera_Activity_Frist.class);
                i6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i6);
            }
        });

        appnextInterstitial.setOnAdErrorCallback(new OnAdError() {
            @Override
            @SuppressLint("WrongConstant")
            public void adError(String error) {

            }
        });
    }

    /**
     * Loads an Appnext native ad into the views bound by bindViews. On load it shows nativeAdView,
     * hides progressBar, fills icon, title, media, rating and description, and registers
     * nativeAdView for clicks. On error it only hides progressBar.
     */
    public void loadAppnextNativeAd() {
        com.appnext.nativeads.NativeAd nativeAd = new com.appnext.nativeads.NativeAd(this, DSLR_MyApplication.adConfigs.get(0).startTwoNativeAdId);
        nativeAd.setPrivacyPolicyColor(0);
        nativeAd.setAdListener(new com.appnext.nativeads.NativeAdListener() {
            @Override
            public void adImpression(com.appnext.nativeads.NativeAd ad) {
                super.adImpression(ad);
            }

            @Override
            public void onAdClicked(com.appnext.nativeads.NativeAd ad) {
                super.onAdClicked(ad);
            }

            @Override
            public void onAdLoaded(com.appnext.nativeads.NativeAd ad, AppnextAdCreativeType bannerAd) {
                super.onAdLoaded(ad, bannerAd);
                nativeAdView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

                ad.downloadAndDisplayImage(getApplicationContext(), nativeAdIcon, ad.getIconURL());
                nativeAdTitle.setText(ad.getAdTitle());
                ad.setMediaView(nativeAdMedia);
                ratingText.setText(ad.getStoreRating());
                descriptionText.setText(ad.getAdDescription());
                ad.registerClickableViews(nativeAdView);
                ad.setNativeAdView(nativeAdView);
            }

            @Override
            @SuppressLint("WrongConstant")
            public void onError(com.appnext.nativeads.NativeAd ad, AppnextError error) {
                super.onError(ad, error);

                progressBar.setVisibility(View.GONE);
            }
        });
        // The request is limited to static caching, all creative types, and short, low-quality
        // video.
        NativeAdRequest request = new NativeAdRequest()
                .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                .setCreativeType(NativeAdRequest.CreativeType.ALL)
                .setVideoLength(NativeAdRequest.VideoLength.SHORT)
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW);
        nativeAd.loadAd(request);
    }

    /**
     * Sets the banner's placement from DSLR_SplashScreen.configs, starts loading and makes it
     * visible before any result arrives. The listener only forwards errors to its superclass, and
     * any exception leaves the banner unset.
     */
    public void loadAppnextBannerAd() {
        try {
            bannerView = findViewById(R.id.banner1);
            bannerView.setPlacementId(DSLR_SplashScreen.configs.get(0).startTwoBannerAdId);
            BannerAdRequest bannerAdRequest = new BannerAdRequest();
            bannerView.loadAd(bannerAdRequest);

            bannerView.setVisibility(View.VISIBLE);
            bannerView.setBannerListener(new BannerListener() {
                @Override
                public final void onError(AppnextError error) {
                    super.onError(error);
                }
            });

        } catch (Exception e) {

        }
    }

}
