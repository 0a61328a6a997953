/*
 * Shared test setup. Each test gets a fresh MakerServer from dataFile, AdConfig.serverUrl points
 * at it, and both static config lists are emptied, because they outlive a single test. Helpers
 * load the config through the application, step Robolectric's main looper together with real time
 * so that server answers can arrive, wait for started activities, flatten the visible text of a
 * view tree, and give the camera screen a surface.
 */
package com.zalvator.dslrcamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.time.Instant;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.MakerServer;
import unnamed.AdConfig;

/** Starts the maker's-server stand-in on 127.0.0.1 for each test and clears the app's shared state. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public MakerServer server;
    public Application app;

    @Before
    public void startServer() throws Exception {
        server = new MakerServer(dataFile());
        // This is a static field, so it must be set before any screen or loadConfig fetches the
        // config; each test gets the URL of its own server.
        AdConfig.serverUrl = server.url();
        // Static lists survive between tests in one process; without the clear, an earlier test's
        // entries would stay at the front.
        DSLR_SplashScreen.configs.clear();
        DSLR_MyApplication.adConfigs.clear();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Subclasses override this to use other server data, as AppLauncher does.
     */
    public File dataFile() {
        return MakerServer.DEFAULT_DATA;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** This app's config entry as the server holds it, to change before a screen asks for it. */
    public JSONObject entry() throws Exception {
        // Returns the server's live JSON object, so a put changes what the server answers next;
        // the first entry under the package name is used.
        return server.data.getJSONObject("configs").getJSONArray(app.getPackageName()).getJSONObject(0);
    }

    /** Loads the config as the start screen does; the splash's copy gets the same entries. */
    public void loadConfig() throws Exception {
        // A one-element array, because the lambda can change only the contents of an effectively
        // final variable.
        final boolean[] loaded = {false};
        ((DSLR_MyApplication) app).attachListenerAndFetch(() -> loaded[0] = true);
        // The result of waitFor is ignored, so a load that takes more than 5000 ms leaves the
        // lists empty and the test goes on.
        waitFor(() -> loaded[0], 5000);
        // Copies the references to the same ConfigEntry objects, so a change made through one list
        // shows through the other.
        DSLR_SplashScreen.configs.addAll(DSLR_MyApplication.adConfigs);
    }

    /** Runs the main looper, its clock and real time together until the condition holds or time is up. */
    public static boolean waitFor(Callable<Boolean> condition, long millis) throws Exception {
        // Robolectric's System clock is its own: take real time from Instant, and move its clock along.
        long end = Instant.now().toEpochMilli() + millis;
        // Each pass moves the looper's clock on by 10 ms and sleeps 10 ms of real time, so both
        // posted delays and replies from background threads make progress; 300 ms gives about 30
        // passes.
        while (!condition.call()) {
            if (Instant.now().toEpochMilli() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // A final idle runs whatever was posted when the condition changed.
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** The next activity that the app starts, waiting for it. */
    public Intent nextStarted(long millis) throws Exception {
        final Intent[] next = {null};
        // The assignment inside the condition keeps the intent that made it true;
        // getNextStartedActivity takes it off Robolectric's queue, so it can't be read twice.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    public static String target(Intent intent) {
        // A null intent gives null, and an intent without a component gives its data string.
        // Otherwise the result is the simple class name, e.g.
        // com.zalvator.dslrcamera.Camera_MainActivity becomes Camera_MainActivity.
        if (intent == null || intent.getComponent() == null) {
            return intent == null ? null : intent.getDataString();
        }
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The shown texts of a view tree, one after another. */
    public static String texts(View view) {
        // A hidden view adds nothing, and neither do its children, so a GONE slot gives an empty
        // string.
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Each non-empty text ends with " | ", so a headline and a body give "headline | body
            // | ", as the tests expect; empty text views add nothing.
            return text.length() > 0 ? text + " | " : "";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            // Children are visited in order, depth first, so the string follows the order of the
            // layout.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Opens the camera as the intent asks and lets its surface come, as a device's display would. */
    static Camera_MainActivity openCamera(Intent intent) {
        ActivityController<Camera_MainActivity> controller = Robolectric.buildActivity(Camera_MainActivity.class, intent).setup();
        SurfaceView preview = controller.get().findViewById(R.id.preview);
        // Robolectric gives the view no real surface, so every callback registered on the holder
        // is told that the surface exists; this runs surfaceCreated and lets startPreview go
        // ahead.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        return controller.get();
    }

    public static File[] photos() {
        File[] files = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES), "DSLR Camera").listFiles();
        return files == null ? new File[0] : files;
    }
}
