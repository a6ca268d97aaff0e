/*
 * Binds ScheduleService and forwards a reminder time to it, even when the time arrives before the
 * asynchronous bind has completed. Callers bind with doBindService, pass a Calendar to
 * setAlarmForNotification before or after the connection, and later call doUnbindService; the
 * connection callback replays the stored time as soon as the binder arrives.
 */
package com.ralbevel.gameq.notifications;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Calendar;

/**
 * Binds the ScheduleService and hands it the time of the next notification.
 */
public class ScheduleClient {

    private final Context mContext;

    private ScheduleService mBoundService;

    /**
     * True only when bindService accepted the bind, so unbindService is never called for a
     * connection that was not registered.
     */
    private boolean mIsBound;

    // Binding is asynchronous: a time asked for before the connection waits here.
    private Calendar mAlarmTime;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast holds only because the service runs in the same process and hands back its
            // own ServiceBinder.
            mBoundService = ((ScheduleService.ServiceBinder) service).getService();
            if (mAlarmTime != null)
                mBoundService.setAlarm(mAlarmTime);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mBoundService = null;
        }
    };

    public ScheduleClient(Context context) {
        mContext = context;
    }

    public void doBindService() {
        mIsBound = mContext.bindService(new Intent(mContext, ScheduleService.class), mConnection,
                Context.BIND_AUTO_CREATE);
    }

    public void setAlarmForNotification(Calendar c) {
        // Kept even when bound, so a later reconnect sends the latest time again.
        mAlarmTime = c;
        if (mBoundService != null)
            mBoundService.setAlarm(c);
    }

    public void doUnbindService() {
        if (mIsBound) {
            mContext.unbindService(mConnection);
            mIsBound = false;
        }
    }
}
