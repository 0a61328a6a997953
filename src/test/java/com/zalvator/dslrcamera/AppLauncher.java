/*
 * Drives the whole app the way a user would and prints a trace. It builds the splash screen, then
 * loops: it waits for the next started activity, grants permission requests, launches each screen
 * that starts and, when nothing starts, taps the next id from the taps property. The loop ends
 * when nothing starts and no taps remain.
 */
package com.zalvator.dslrcamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.MakerServer;

/**
 * The start (README): runs the app in Robolectric against the maker's-server stand-in, from the
 * launcher activity on, starting each screen that the app opens and printing its texts.
 * -Dtaps=id,id,... taps views by id name in turn; -Ddata=FILE gives the stand-in another data file.
 */
public class AppLauncher extends AppTestBase {
    @Override
    public File dataFile() {
        // Defaults to the same file as the other tests; -Ddata swaps the file without any code
        // change.
        return new File(System.getProperty("data", MakerServer.DEFAULT_DATA.getPath()));
    }

    @Test
    public void run() throws Exception {
        String taps = System.getProperty("taps", "");
        // An empty property gives an empty queue, because splitting an empty string would yield
        // one empty name.
        Deque<String> toTap = new ArrayDeque<>(taps.isEmpty() ? Arrays.<String>asList() : Arrays.asList(taps.split(",")));
        Activity screen = Robolectric.buildActivity(DSLR_SplashScreen.class).setup().get();
        System.out.println("== " + screen.getClass().getSimpleName());
        String toast = null;
        while (true) {
            // The splash screen gets 9000 ms to start something, and later screens get 3000 ms.
            Intent next = nextStarted(screen instanceof DSLR_SplashScreen ? 9000 : 3000);
            // A permission request arrives as a started activity. The loop grants the requested
            // names, passes request code 1 and two grant results to the screen, then waits again
            // without printing the screen.
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                System.out.println("   permissions asked: granted");
                shadowOf(app).grantPermissions(next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
                screen.onRequestPermissionsResult(1, next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"), new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
                continue;
            }
            System.out.println("   " + texts(screen.getWindow().getDecorView()));
            // A toast is printed only when its text differs from the last one printed, so the same
            // toast isn't repeated in every pass.
            if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(toast)) {
                toast = ShadowToast.getTextOfLatestToast();
                System.out.println("   toast: " + toast);
            }
            if (next != null && next.getComponent() != null) {
                // The camera screen goes through openCamera so that its surface callbacks run;
                // other screens are built with the intent that started them.
                screen = next.getComponent().getClassName().equals(Camera_MainActivity.class.getName())
                        ? openCamera(next)
                        : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                System.out.println("== " + screen.getClass().getSimpleName());
            } else if (next != null) {
                System.out.println("   opens " + next.getDataString());
            } else if (toTap.isEmpty()) {
                break;
            } else {
                String id = toTap.poll();
                // Tap names are id resource names in the app's package; a name from another screen
                // prints "no such view here" and the loop goes on.
                View view = screen.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
                System.out.println("   tap " + id + (view == null ? ": no such view here" : ""));
                if (view != null) {
                    view.performClick();
                }
            }
        }
    }
}
