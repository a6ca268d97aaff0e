/*
 * Turns a requested Calendar time into a single RTC_WAKEUP alarm and, when that alarm fires, posts
 * the reminder notification. ScheduleClient reaches setAlarm through the in-process ServiceBinder.
 * The alarm's broadcast goes to AlarmReceiver, which creates the channel where needed and posts a
 * notification that opens LaunchActivity.
 */
package com.ralbevel.gameq.notifications;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.ralbevel.gameq.R;
import com.ralbevel.gameq.activities.LaunchActivity;

import java.util.Calendar;

/**
 * Bound service that sets the alarm of the reminder notification; AlarmReceiver shows it.
 */
public class ScheduleService extends Service {

    /**
     * Used both to create the channel and to build the notification, so the two must match.
     */
    private static final String CHANNEL_ID = "reminder";

    private final IBinder mBinder = new ServiceBinder();

    public class ServiceBinder extends Binder {
        /**
         * Package-private, so only classes in this package can get the service object from the
         * binder.
         */
        ScheduleService getService() {
            return ScheduleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Sets the one alarm at the given time, replacing the previous one.
     */
    public void setAlarm(Calendar c) {
        // Request code 0 and an identical intent give an equal PendingIntent each time, so
        // AlarmManager.set replaces the earlier alarm; two resumes still leave one alarm.
        PendingIntent alarm = PendingIntent.getBroadcast(this, 0,
                new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) getSystemService(ALARM_SERVICE))
                .set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), alarm);
    }

    public static class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            String title = context.getString(R.string.app_name);
            // Channels exist from API 26 on; creating an id that already exists updates that
            // channel instead of adding a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title,
                        NotificationManager.IMPORTANCE_DEFAULT));
            PendingIntent open = PendingIntent.getActivity(context, 0,
                    new Intent(context, LaunchActivity.class), PendingIntent.FLAG_IMMUTABLE);
            // The fixed id 0 makes each new reminder replace one still on screen, and auto-cancel
            // removes it once tapped.
            manager.notify(0, new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.ic_popup_reminder)
                    .setContentTitle(title)
                    .setContentText(context.getString(R.string.notification_text))
                    .setContentIntent(open)
                    .setAutoCancel(true)
                    .build());
        }
    }
}
