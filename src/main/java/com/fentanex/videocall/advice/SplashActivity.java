/*
 * Launch screen that waits three seconds, then hides its progress bar, opens MainActivity and
 * finishes itself so that back from MainActivity does not return here.
 */
package com.fentanex.videocall.advice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.fentanex.videocall.advice.ads.AdIds;
import com.fentanex.videocall.advice.ads.ContextHolder;

public class SplashActivity extends AppCompatActivity {
    ContextHolder adManager;
    ProgressBar progressBar;
    /**
     * Created while the activity is constructed on the main thread, so the delayed runnable also
     * runs there, where views may be changed.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdIds.sdkUuid);
        adManager = new ContextHolder(this);

        progressBar = findViewById(R.id.progress);
        handler.postDelayed(new Runnable() {
            public void run() {
                progressBar.setVisibility(View.GONE);
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }, 3000);
    }

    /**
     * Leaving the splash, by back or otherwise, drops the pending start of MainActivity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
