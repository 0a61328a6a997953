/*
 * Drives DSLR_SplashScreen through its storage permission step and its config fetch, then checks
 * where it goes. It either finishes on a denial or opens DLSR_Start_Activity when a config
 * arrives, when an ad closes or fails, when the answer is not JSON, or when its timer runs out.
 * The static DSLR_SplashScreen.configs list and AdConfig fields outlive any one splash, so tests
 * clear or read them directly.
 */
package com.zalvator.dslrcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.Test;

import unnamed.AdConfig;

public class SplashScreenTest extends AppTestBase {
    /**
     * Order matters: grant results are matched by index, so {GRANTED, DENIED} below grants write
     * and denies read.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void deniedStoragePermissionClosesTheSplash() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DSLR_SplashScreen splash = launch(DSLR_SplashScreen.class);
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
        // One denial of the pair is enough to finish the splash before any config is stored.
        splash.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
        assertTrue(DSLR_SplashScreen.configs.isEmpty());
    }

    @Test
    public void grantedPermissionLoadsTheConfigAndOpensTheStartScreen() throws Exception {
        DSLR_SplashScreen splash = launch(DSLR_SplashScreen.class);
        // This is put after launch but before the grant, which is what leads to the config fetch,
        // so the splash still sees this mode.
        entry().put("splashmode", "off");
        // Nothing was granted, so the first started intent is the permission dialog; taking it off
        // the queue leaves the start screen as the next one.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        splash.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("DLSR_Start_Activity", target(nextStarted(5000)));
        assertTrue(splash.isFinishing());
        // One answer fills both places: the list holds this package's entry, while the admob id
        // and policy URL land in static AdConfig fields.
        assertEquals("off", DSLR_SplashScreen.configs.get(0).splashMode);
        assertEquals("fb-camera-inter", DSLR_SplashScreen.configs.get(0).cameraShowingInterId);
        assertEquals("test-admob-inter", AdConfig.admobInterstitialId);
        assertEquals("https://example.com/privacy-policy", AdConfig.privacyPolicyUrl);
        assertTrue(AdConfig.configLoaded);
    }

    /** Each network's splash interstitial opens the start screen when it closes, or when it fails for want of an id. */
    @Test
    public void eachSplashNetworkOpensTheStartScreenOnCloseOrError() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        // Each case is a mode, the key that holds its id, and that id; an empty id makes the ad
        // fail to load, which must still lead to the start screen as a close does.
        String[][] cases = {{"fb", "fb_splash_inter", "fb-splash-inter"}, {"fb", "fb_splash_inter", ""},
                {"admob", "admob_interid", "test-admob-inter"}, {"admob", "admob_interid", ""},
                {"appnext", "fb_splash_inter", "fb-splash-inter"}, {"appnext", "fb_splash_inter", ""}};
        for (String[] c : cases) {
            // configs is static and keeps the previous round's entry, so it is emptied first.
            DSLR_SplashScreen.configs.clear();
            entry().put("splashmode", c[0]).put(c[1], c[2]);
            DSLR_SplashScreen splash = launch(DSLR_SplashScreen.class);
            assertEquals(c[0] + " " + c[2], "DLSR_Start_Activity", target(nextStarted(6000)));
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void aNonJsonAnswerStoresAnEmptyConfigAndOpensTheStartScreenOnce() throws Exception {
        // Port 0 lets the system pick a free port, read back at 75; the handler answers 200 with
        // plain text, so the request succeeds and only the JSON parse fails.
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", exchange -> {
            byte[] body = "Service Unavailable".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        down.start();
        AdConfig.serverUrl = "http://127.0.0.1:" + down.getAddress().getPort();
        shadowOf(app).grantPermissions(STORAGE);
        try {
            launch(DSLR_SplashScreen.class);
            assertEquals("DLSR_Start_Activity", target(nextStarted(5000)));
            // The failed parse still stores one entry, with an empty mode and checkLocalAd set.
            assertEquals(1, DSLR_SplashScreen.configs.size());
            assertEquals("", DSLR_SplashScreen.configs.get(0).splashMode);
            assertTrue(DSLR_SplashScreen.configs.get(0).checkLocalAd);
            assertNull("the timer must not open it again", nextStarted(8000));
        } finally {
            // The server is stopped even when an assertion fails, so its port and thread do not
            // reach later tests.
            down.stop(0);
        }
    }

    @Test
    public void anUnknownPackageOpensTheStartScreenAfterTheTimer() throws Exception {
        // An empty configs object has no entry for this package.
        server.data.put("configs", new JSONObject());
        shadowOf(app).grantPermissions(STORAGE);
        DSLR_SplashScreen splash = launch(DSLR_SplashScreen.class);
        // Nothing opens in the first wait, but the start screen does in the next one, so the
        // timer, which sets timedOut, opens it rather than a config.
        assertNull(nextStarted(5000));
        assertEquals("DLSR_Start_Activity", target(nextStarted(4000)));
        assertTrue(splash.timedOut);
        assertTrue(DSLR_SplashScreen.configs.isEmpty());
    }
}
