/*
 * Runs a live camera preview and saves each capture as a JPEG in a new file under the public
 * Pictures folder. onResume opens the camera and onPause releases it, while surfaceCreated and
 * surfaceDestroyed track whether the preview surface exists. startPreview proceeds only when both
 * the camera and the surface are ready, so whichever of onResume and surfaceCreated comes last
 * starts the preview. A one-shot flag from the launching intent makes the first successful preview
 * call takePhoto, and its callback saves the bytes and restarts the preview.
 */
package com.zalvator.dslrcamera;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The camera: a preview in a SurfaceView and a shutter button that saves a JPEG under the public
 * Pictures folder, in a folder of the app's name. With the TAKE_PHOTO extra it takes one photo as
 * soon as the preview runs.
 */
public class Camera_MainActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    public static final String EXTRA_TAKE_PHOTO = "com.zalvator.dslrcamera.TAKE_PHOTO";

    public Camera camera;
    public SurfaceView preview;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; startPreview waits on it so that
     * setPreviewDisplay always gets a holder that has a surface.
     */
    public boolean surfaceReady;
    /**
     * Read once from the intent and cleared just before the shot, so later preview starts, such as
     * after the next onResume, don't shoot again.
     */
    public boolean takePhotoOnStart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dslr_activity_camera);

        takePhotoOnStart = getIntent().getBooleanExtra(EXTRA_TAKE_PHOTO, false);
        preview = findViewById(R.id.preview);
        preview.getHolder().addCallback(this);

        findViewById(R.id.shutter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opened again on every resume because onPause releases it; startPreview returns early
        // here if the surface has not been created yet.
        camera = Camera.open();
        startPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null camera skips the release; setting the field to null afterwards makes takePhoto
        // and startPreview return early until the next resume.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // The second of the two triggers: if onResume has already opened the camera, the preview
        // starts here.
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    public void startPreview() {
        // Either order of onResume and surfaceCreated works, because the first caller returns here
        // and the second starts the preview.
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            Log.e("Camera", "Preview failed", e);
            // The pending shot keeps its flag on failure, so the next successful startPreview
            // still takes it.
            return;
        }
        if (takePhotoOnStart) {
            takePhotoOnStart = false;
            takePhoto();
        }
    }

    public void takePhoto() {
        if (camera == null) {
            return;
        }
        // Only the JPEG callback is given (shutter and raw callbacks are null), so data holds the
        // compressed image bytes.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera taken) {
                savePhoto(data);
                // The camera stops its preview after a picture, so it is restarted here; otherwise
                // the next shutter tap would capture from a stopped preview.
                taken.startPreview();
            }
        });
    }

    public void savePhoto(byte[] data) {
        // The folder is the public Pictures folder plus the app_name string; the result of mkdirs
        // is ignored, so a folder that can't be made turns up as the IOException from
        // createTempFile.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getString(R.string.app_name));
        try {
            dir.mkdirs();
            // createTempFile puts a generated part between IMG_ and .jpg, so each shot gets a new
            // name and two taps give two files.
            File photo = File.createTempFile("IMG_", ".jpg", dir);
            FileOutputStream out = new FileOutputStream(photo);
            try {
                out.write(data);
            } finally {
                // The finally block closes the stream even when write fails; the exception still
                // reaches the catch below, which shows the failure toast.
                out.close();
            }
            Toast.makeText(this, "Saved " + photo.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "Photo not saved: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
