/*
 * Asks the application to fetch the ad config and registers this screen as the listener.
 * onConfigLoaded sets a flag that gates the start button, so taps before the config arrives do
 * nothing. Back broadcasts a close action before finishing this screen.
 */
package com.zalvator.dslrcamera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen after the splash. It loads the app's ad configuration (DSLR_MyApplication.adConfigs,
 * which the later screens read); once that has come, the start button opens DSLR_StartTwo_Activity.
 */
public class DLSR_Start_Activity extends AppCompatActivity implements DSLR_MyApplication.ConfigLoadedListener {
    /**
     * Stays false until the application calls back; a tap before then is dropped, and nothing
     * retries it.
     */
    public boolean configLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dslr_activity_start);

        ((DSLR_MyApplication) getApplication()).attachListenerAndFetch(this);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the next screens, which read the loaded config, from opening before it is
                // there.
                if (configLoaded) {
                    startActivity(new Intent(DLSR_Start_Activity.this, DSLR_StartTwo_Activity.class));
                }
            }
        });
    }

    @Override
    public void onConfigLoaded() {
        configLoaded = true;
    }

    /** Closes the start-two screen too, then this one. */
    @Override
    public void onBackPressed() {
        sendBroadcast(new Intent("ACTION_CLOSE"));
        finish();
    }
}
