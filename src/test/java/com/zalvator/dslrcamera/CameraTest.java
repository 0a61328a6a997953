/*
 * Tests the back path of the camera landing screen and the camera's shutter, its pause and the
 * take-photo shortcut. Photos are counted before and after, because earlier tests in the run may
 * have left files in the folder.
 */
package com.zalvator.dslrcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CameraTest extends AppTestBase {
    @Test
    public void cameraLandingZoomsItsButtonAndBackOpensStartTwo() throws Exception {
        loadConfig();
        Camera_Activity_Frist landing = launch(Camera_Activity_Frist.class);
        // A non-null animation shows only that one was set on the button.
        assertNotNull("the camera button zooms", landing.findViewById(R.id.camera).getAnimation());
        landing.onBackPressed();
        assertEquals("DSLR_StartTwo_Activity", target(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void eachShutterTapSavesANewPhotoAndPausingReleasesTheCamera() {
        int before = photos().length;
        Camera_MainActivity camera = openCamera(new Intent(app, Camera_MainActivity.class));
        assertEquals("no photo without a tap", before, photos().length);
        camera.findViewById(R.id.shutter).performClick();
        camera.findViewById(R.id.shutter).performClick();
        // Two taps give two files, because createTempFile generates a new name for each shot.
        assertEquals(before + 2, photos().length);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Pictures/DSLR Camera/IMG_"));
        camera.onPause();
        // onPause releases the camera and sets the field to null, so later takePhoto calls return
        // early.
        assertNull(camera.camera);
    }

    @Test
    public void takePhotoShortcutSavesAPhotoWithoutATap() {
        int before = photos().length;
        // The shortcut starts the camera and finishes itself; opening the intent it started
        // supplies the surface, and one photo is saved without a tap.
        Camera_TakePhoto shortcut = launch(Camera_TakePhoto.class);
        assertTrue(shortcut.isFinishing());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("Camera_MainActivity", target(intent));
        openCamera(intent);
        assertEquals(before + 1, photos().length);
    }
}
