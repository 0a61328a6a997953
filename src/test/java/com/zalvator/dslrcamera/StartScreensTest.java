/*
 * Exercises DLSR_Start_Activity and DSLR_StartTwo_Activity against the test server. Each test
 * loads the config, launches a screen and taps its views or presses back. It then checks the next
 * started intent, the screen's fields or the counts the server records. Started intents sit on one
 * shared queue, so a test clears it or takes earlier intents off before checking the one a tap
 * caused.
 */
package com.zalvator.dslrcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartScreensTest extends AppTestBase {
    @Test
    public void startScreenOpensStartTwoOnlyOnceTheConfigHasCome() throws Exception {
        server.data.put("configs", new JSONObject());
        DLSR_Start_Activity early = launch(DLSR_Start_Activity.class);
        // The condition never holds, so this only lets 500 pass for the config request to end.
        waitFor(() -> false, 500);
        early.findViewById(R.id.start).performClick();
        assertNull("no config for this package", shadowOf(app).getNextStartedActivity());
        // Restarting the server drops the empty configs put above, so the second screen gets this
        // package's config, whose startTwoNativeMode is fb.
        server.stop();
        startServer();
        DLSR_Start_Activity start = launch(DLSR_Start_Activity.class);
        waitFor(() -> start.configLoaded, 5000);
        assertEquals("fb", DSLR_MyApplication.adConfigs.get(0).startTwoNativeMode);
        start.findViewById(R.id.start).performClick();
        assertEquals("DSLR_StartTwo_Activity", target(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void startScreenBackClosesStartTwoAndItself() throws Exception {
        loadConfig();
        DSLR_StartTwo_Activity two = launch(DSLR_StartTwo_Activity.class);
        DLSR_Start_Activity start = launch(DLSR_Start_Activity.class);
        start.onBackPressed();
        // The second screen closes asynchronously after back on the first, so the test waits for
        // it.
        waitFor(two::isFinishing, 2000);
        assertTrue(two.isFinishing());
        assertTrue(start.isFinishing());
    }

    @Test
    public void startTwoAsksForStorageWhenOnlyTheCameraIsGranted() throws Exception {
        loadConfig();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        DSLR_StartTwo_Activity two = launch(DSLR_StartTwo_Activity.class);
        // Camera granted alone still leaves storage missing, and write is the first permission
        // asked for.
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(two).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void startTwoButtonsOpenTheCameraLandingAndTheirPages() throws Exception {
        loadConfig();
        DSLR_StartTwo_Activity two = launch(DSLR_StartTwo_Activity.class);
        // Waiting for the load makes the tap take the show path, and InterstitialAd.show posts its
        // dismissal right after.
        waitFor(() -> two.fbInterstitialAd.isAdLoaded(), 2000);
        // Drops the intents queued by the launch, so the next one taken is the tap's.
        shadowOf(app).clearNextStartedActivities();
        two.findViewById(R.id.lin_start1).performClick();
        assertEquals("through the interstitial's close", "Camera_Activity_Frist", target(nextStarted(2000)));
        two.findViewById(R.id.policy).performClick();
        assertEquals("https://example.com/privacy-policy", target(shadowOf(app).getNextStartedActivity()));
        two.findViewById(R.id.more).performClick();
        assertEquals("https://example.com/more-apps", target(shadowOf(app).getNextStartedActivity()));
        two.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=com.zalvator.dslrcamera", target(shadowOf(app).getNextStartedActivity()));
        two.onBackPressed();
        assertEquals("DLSR_Start_Activity", target(shadowOf(app).getNextStartedActivity()));
        // The screen listens for ACTION_CLOSE and finishes itself on it; that happens only after
        // delivery, hence the wait.
        two.sendBroadcast(new android.content.Intent("ACTION_CLOSE"));
        waitFor(two::isFinishing, 2000);
        assertTrue(two.isFinishing());
    }

    @Test
    public void promotedAppsShowWithIconsAndATapCountsTheClickAndOpensTheStore() throws Exception {
        loadConfig();
        DSLR_StartTwo_Activity two = launch(DSLR_StartTwo_Activity.class);
        RecyclerView list = two.findViewById(R.id.ad_recycle_view);
        // Waits until all four rows exist and the first row's icon has a drawable.
        assertTrue(waitFor(() -> list.getChildCount() == 4 && ((ImageView) list.getChildAt(0).findViewById(R.id.ad_icon)).getDrawable() != null, 5000));
        assertEquals(4, two.firstAds.size());
        assertEquals(4, two.secondAds.size());
        // The rows are in list order, so row 1 is Selfie Blur, the one tapped below.
        assertEquals("Photo Editor | Selfie Blur | Collage Maker | Beauty Cam | ", texts(list));
        shadowOf(app).clearNextStartedActivities();
        list.getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.selfieblur", target(shadowOf(app).getNextStartedActivity()));
        // The click reaches the server asynchronously, keyed as this package, then an arrow, then
        // the tapped package.
        assertTrue(waitFor(() -> server.clicks.containsKey("com.zalvator.dslrcamera -> com.example.selfieblur"), 3000));
    }

    @Test
    public void onlyTheFirstLaunchPostsTheInstallCount() throws Exception {
        loadConfig();
        launch(DSLR_StartTwo_Activity.class);
        assertTrue(waitFor(() -> server.installs.containsKey("com.zalvator.dslrcamera"), 3000));
        launch(DSLR_StartTwo_Activity.class);
        // Gives the second launch a second to post an install if it were going to; the count must
        // stay at 1.
        waitFor(() -> false, 1000);
        assertEquals(1, (int) server.installs.get("com.zalvator.dslrcamera"));
    }

    @Test
    public void anEmptyPromotedListShowsNoApps() throws Exception {
        server.data.put("apps", new JSONArray());
        loadConfig();
        DSLR_StartTwo_Activity two = launch(DSLR_StartTwo_Activity.class);
        waitFor(() -> false, 2000);
        assertTrue(two.topAds.isEmpty());
        // An empty list leaves topAds empty and sets no adapter at all, not even an empty one.
        assertNull(((RecyclerView) two.findViewById(R.id.ad_recycle_view)).getAdapter());
    }

    @Test
    public void offlineStartTwoSaysSoAndLoadsNoAd() throws Exception {
        loadConfig();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        DSLR_StartTwo_Activity two = launch(DSLR_StartTwo_Activity.class);
        assertEquals("Connect Internet", ShadowToast.getTextOfLatestToast());
        // When offline, neither fb ad object is created, the container stays empty and
        // startonenativelayout stays visible.
        assertNull(two.fbNativeAd);
        assertNull(two.fbInterstitialAd);
        assertNotNull(two.findViewById(R.id.native_ad_container));
        assertFalse(((android.view.ViewGroup) two.findViewById(R.id.native_ad_container)).getChildCount() > 0);
        assertEquals(View.VISIBLE, two.findViewById(R.id.startonenativelayout).getVisibility());
    }
}
