/*
 * Splash screen that fades in the logo, binds a ScheduleClient, and after 1500 ms starts either
 * AppsActivity or MainActivity before closing itself. Each onResume schedules a notification alarm
 * through the bound client, and onStop releases the binding made in onCreate.
 */
package com.ralbevel.gameq.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralbevel.gameq.App;
import com.ralbevel.gameq.R;
import com.ralbevel.gameq.notifications.ScheduleClient;

import java.util.Calendar;

public class LaunchActivity extends AppCompatActivity {

    //Splash screen timer
    private long SPLASH_SCREEN_DELAY = 1500;

    private SharedPreferences mPrefs;

    private LinearLayout logo;

    private InterstitialAd mInterstitialAd;

    private ScheduleClient scheduleClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_launch);

        mPrefs = getSharedPreferences(App.PREFS_NAME, Context.MODE_PRIVATE);

        //Set up logo
        logo = findViewById(R.id.launch_logo);
        // Alpha is set to 0 before the view becomes visible so the logo does not flash. It then
        // fades in from 500 ms to 1000 ms, which ends before the 1500 ms handoff.
        logo.setAlpha(0f);
        logo.setVisibility(View.VISIBLE);
        logo.animate()
                .setDuration(500)
                .alpha(1f)
                .setStartDelay(500)
                .start();

        //Setup notifications
        scheduleClient = new ScheduleClient(this);
        // The binding starts here, before onResume asks the client for an alarm, and onStop undoes
        // it.
        scheduleClient.doBindService();

        // new Handler() uses the main thread's looper, so the Runnable runs on the UI thread.
        // finish() removes the splash screen from the back stack, so Back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startNextActivity();
                finish();
            }
        }, SPLASH_SCREEN_DELAY);
    }

    private void startNextActivity() {
        // The boolean resource multi_app decides which screen follows the splash screen.
        if (getResources().getBoolean(R.bool.multi_app)) {
            startActivity(new Intent(LaunchActivity.this, AppsActivity.class));
        } else {

            startActivity(new Intent(LaunchActivity.this, MainActivity.class));
        }
    }

    private void updateNotificationTime() {
        // Only the hour and minute are set, so seconds carry over from now. For example, 09:30:12
        // becomes 15:00:12 two days later. Adding to DAY_OF_YEAR rolls over into the next year
        // when needed.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 2);
        c.set(Calendar.HOUR_OF_DAY, 15);
        c.set(Calendar.MINUTE, 0);

        scheduleClient.setAlarmForNotification(c);
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network, because getActiveNetworkInfo gives null
        // in that case. A network that is still connecting counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Each resume recomputes the time, so the alarm stays two days after the latest visit.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //Schedule the notification two days ahead
        updateNotificationTime();
    }

    @Override
    protected void onStop() {
        // This unbind pairs with doBindService in onCreate.
        if (scheduleClient != null)
            scheduleClient.doUnbindService();
        super.onStop();
    }
}
