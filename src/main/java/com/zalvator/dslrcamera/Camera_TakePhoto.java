/*
 * Forwards straight to Camera_MainActivity with EXTRA_TAKE_PHOTO set to true, then finishes
 * without showing a screen of its own.
 */
package com.zalvator.dslrcamera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Camera_TakePhoto extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        {
            Intent intent = new Intent(this, Camera_MainActivity.class);
            // CLEAR_TOP reuses an existing Camera_MainActivity in the task and closes the
            // activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(Camera_MainActivity.EXTRA_TAKE_PHOTO, true);
            startActivity(intent);
            finish();

        }
    }



    @Override
    public void onResume() {
        super.onResume();
    }
}
