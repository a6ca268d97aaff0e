/*
 * Robolectric tests of LaunchActivity: the logo fade followed by the hand-off to MainActivity, the
 * network check, and the reminder set through ScheduleClient and ScheduleService. Before each test
 * the shadow application answers binds to ScheduleService with the binder of a Robolectric-built
 * service. The fade test pauses the Choreographer and steps the main looper one millisecond at a
 * time. The reminder test reads the alarm from the AlarmManager shadow, fires it and inspects the
 * notification it posts.
 */
package com.ralbevel.gameq.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.ralbevel.gameq.notifications.ScheduleService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Before
    public void connectScheduleService() {
        Application app = RuntimeEnvironment.getApplication();
        // Makes onServiceConnected receive a real ServiceBinder, so the client can call getService
        // and pass on the alarm.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ScheduleService.class),
                Robolectric.setupService(ScheduleService.class).onBind(null));
    }

    @Test
    public void fadesInLogoThenOpensMainScreen() {
        // Frames run only as the clock moves, so the fade can be watched.
        ShadowChoreographer.setPaused(true);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        View logo = activity.findViewById(com.ralbevel.gameq.R.id.launch_logo);
        assertEquals(0f, logo.getAlpha(), 0f);
        assertEquals(View.VISIBLE, logo.getVisibility());

        // These steps pin the timing: the logo is partly visible at 750 ms and fully visible at
        // 1499 ms while the activity is not yet finishing. At 1500 ms it has started MainActivity
        // and finished.
        idleFor(750);
        assertTrue(logo.getAlpha() > 0f && logo.getAlpha() < 1f);
        idleFor(749);
        assertEquals(1f, logo.getAlpha(), 0f);
        assertFalse(activity.isFinishing());

        idleFor(1);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkIsAvailableOnlyWithAnActiveNetwork() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The default shadow reports an active network, so clearing it is what turns the result
        // false.
        assertTrue(activity.isNetworkAvailable());

        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertFalse(activity.isNetworkAvailable());
    }

    @Test
    public void schedulesReminderTwoDaysAheadThatShowsNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long before = System.currentTimeMillis();
        ActivityController<LaunchActivity> controller =
                Robolectric.buildActivity(LaunchActivity.class).setup();
        // Each resume moves the reminder rather than adding one.
        controller.pause().resume();
        long after = System.currentTimeMillis();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Two days ahead at 15:00, keeping the seconds of the time of the call.
        long call = before + Math.floorMod(alarm.getTriggerAtMs() - before, 60000L);
        assertTrue(call <= after);
        assertEquals(twoDaysAheadAtThree(call), alarm.getTriggerAtMs());

        // Sends the broadcast to AlarmReceiver; idling the main looper lets the receiver run and
        // post the notification.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf((NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("GameQ", shadowOf(notification).getContentTitle());

        controller.pause().stop();
        // A single unbound connection shows that stopping unbinds the service exactly once.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    /** Moves the clock a millisecond at a time, so frames come as on a device. */
    private static void idleFor(int millis) {
        for (int i = 0; i < millis; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    }

    /**
     * Builds the expected trigger time, keeping seconds and milliseconds; Calendar.add rolls over
     * month and year ends, so a call at Dec 31 10:20:05.450 gives Jan 2 15:00:05.450.
     */
    private static long twoDaysAheadAtThree(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.add(Calendar.DAY_OF_YEAR, 2);
        c.set(Calendar.HOUR_OF_DAY, 15);
        c.set(Calendar.MINUTE, 0);
        return c.getTimeInMillis();
    }
}
