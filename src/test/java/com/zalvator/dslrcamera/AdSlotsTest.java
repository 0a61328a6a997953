/*
 * Checks the native, banner and interstitial slots of two screens for every mode value that the
 * config can name. Each case edits the server's config entry, reloads it into both app-wide lists,
 * launches the screen and compares the text from AppTestBase.texts with what the ad shows. SCREENS
 * rows are read by index: 0 is the activity, 1 the prefix of the native and banner keys, 2 the
 * interstitial key, 3 the button id, 4 the simple name of the next screen, and 5 the banner layout
 * that off hides.
 */
package com.zalvator.dslrcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

/** Every ad slot of the camera landing and start-two screens, per network that the config names. */
public class AdSlotsTest extends AppTestBase {
    /** Screen, its slots' key prefix, its interstitial's key, its button, the screen that the button opens, its banner layout. */
    static final Object[][] SCREENS = {
            {Camera_Activity_Frist.class, "startone", "camerashowing", R.id.camera, "Camera_MainActivity", R.id.airpotlay},
            {DSLR_StartTwo_Activity.class, "starttwo", "taptostarttwo", R.id.lin_start1, "Camera_Activity_Frist", R.id.ad_layout}};

    /**
     * keysAndValues holds a key followed by its value, and an odd count throws on i + 1. The edits
     * stay in the server data for the rest of the test, so later calls in a loop build on the keys
     * set by earlier ones.
     */
    Activity open(Object[] screen, String... keysAndValues) throws Exception {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            entry().put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Both lists are emptied first, so that the addAll in loadConfig leaves only the new entry
        // instead of adding it after the old one.
        DSLR_SplashScreen.configs.clear();
        DSLR_MyApplication.adConfigs.clear();
        loadConfig();
        @SuppressWarnings("unchecked")
        Activity activity = launch((Class<? extends Activity>) screen[0]);
        // The condition never holds, so this runs the looper and real time for 300 ms and lets the
        // screen's ad loads finish. Clearing the started activities afterwards leaves only what
        // the button click starts.
        waitFor(() -> false, 300);
        shadowOf(app).clearNextStartedActivities();
        return activity;
    }

    static String shown(Activity activity, int id) {
        return texts(activity.findViewById(id));
    }

    @Test
    public void nativeSlotShowsTheAdOfEachNetwork() throws Exception {
        for (Object[] screen : SCREENS) {
            // For the camera landing these are the keys startonenativemode and
            // fb_startonenativead; name is written into the entry so that the ad text echoes it.
            String mode = screen[1] + "nativemode", id = "fb_" + screen[1] + "nativead", name = "fb-" + screen[1] + "-native";
            Activity a = open(screen, mode, "fb", id, name);
            assertEquals("AdChoices | Test advertiser " + name + " | Sponsored | Test media " + name
                    + " | Test social context | Test ad body " + name + " | Install | ", shown(a, R.id.native_ad_container));

            a = open(screen, mode, "admob");
            // The admob case shows the network-wide id test-admob-native (AdConfig.admobNativeId,
            // see AppConfigTest) instead of name.
            assertEquals("Test native ad test-admob-native | Test ad body | ", shown(a, R.id.my_mid_template));

            // The id key still holds name from the first open, because open overwrites only the
            // keys it is given.
            a = open(screen, mode, "appnext");
            assertEquals(View.GONE, a.findViewById(R.id.progressBar).getVisibility());
            assertEquals("Test native ad " + name + " | Test media " + name + " | 4.5 | Test ad description " + name
                    + " | Install | ", shown(a, R.id.na_view));

            // An empty id means the ad gets no fill; the spinner must still be hidden, and the ad
            // view gone.
            a = open(screen, mode, "appnext", id, "");
            assertEquals("no fill: spinner hidden, slot empty", View.GONE, a.findViewById(R.id.progressBar).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.na_view).getVisibility());

            a = open(screen, mode, "off");
            // Off hides the whole native layout, and the startonenativelayout id is checked on
            // both screens.
            assertEquals(View.GONE, a.findViewById(R.id.startonenativelayout).getVisibility());
        }
    }

    @Test
    public void bannerSlotShowsTheAdOfEachNetwork() throws Exception {
        for (Object[] screen : SCREENS) {
            String mode = screen[1] + "bannermode", name = "fb-" + screen[1] + "-banner";
            Activity a = open(screen, mode, "fb");
            assertEquals("Test banner ad " + name + " | ", shown(a, R.id.adViewContainer));

            a = open(screen, mode, "admob");
            assertEquals("Test banner ad test-admob-banner | ", shown(a, R.id.l_adview));

            a = open(screen, mode, "appnext");
            assertEquals("Test banner ad " + name + " | ", shown(a, R.id.banner1));

            a = open(screen, mode, "off");
            // screen[5] is the banner container of each screen: airpotlay on the camera landing
            // and ad_layout on start-two.
            assertEquals(View.GONE, a.findViewById((Integer) screen[5]).getVisibility());
        }
    }

    @Test
    public void fbBannerHidesTheCameraLandingsBannerTemplate() throws Exception {
        // Only the camera landing row, SCREENS[0].
        Activity a = open(SCREENS[0], "startonebannermode", "fb");
        assertEquals(View.GONE, a.findViewById(R.id.my_banner_template).getVisibility());
    }

    @Test
    public void buttonOpensTheNextScreenThroughEachNetworksInterstitial() throws Exception {
        for (Object[] screen : SCREENS) {
            // Interstitial keys come from screen[2], e.g. camerashowingmode and
            // fb_camerashowinginter.
            String mode = screen[2] + "mode", id = "fb_" + screen[2] + "inter";
            for (String network : new String[]{"fb", "admob", "appnext"}) {
                Activity a = open(screen, mode, network, id, "fb-inter");
                a.findViewById((Integer) screen[3]).performClick();
                // Right after the click nothing has started yet; the next screen must start later,
                // within the 2000 ms that nextStarted waits.
                assertEquals(network + " ad shown, not the screen yet", null, shadowOf(app).getNextStartedActivity());
                assertEquals(network, screen[4], target(nextStarted(2000)));
            }
            // With an empty id no interstitial loads, so the click must start the next screen at
            // once, which is checked without waiting.
            Activity a = open(screen, mode, "fb", id, "");
            a.findViewById((Integer) screen[3]).performClick();
            assertEquals("no ad loaded: at once", screen[4], target(shadowOf(app).getNextStartedActivity()));

            a = open(screen, mode, "off");
            a.findViewById((Integer) screen[3]).performClick();
            assertEquals("off: at once", screen[4], target(shadowOf(app).getNextStartedActivity()));
        }
    }
}
