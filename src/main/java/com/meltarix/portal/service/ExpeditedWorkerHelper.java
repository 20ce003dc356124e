/*
 * getForegroundInfo makes sure the notification channel exists, then wraps a low-priority, ongoing
 * notification with a fixed id into a ForegroundInfo for WorkManager.
 */
package com.meltarix.portal.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.ForegroundInfo;

import de.web.mobile.android.mail.R;

/**
 * Before Android 12 an expedited worker runs as a foreground service, which needs a notification:
 * this builds it, in a quiet channel of its own.
 */
public class ExpeditedWorkerHelper {

    static final String CHANNEL_ID = "background_work";
    /**
     * Fixed, so each call yields a ForegroundInfo with the same notification id.
     */
    private static final int NOTIFICATION_ID = 4711;

    private final Context context;

    public ExpeditedWorkerHelper(Context context) {
        this.context = context;
    }

    public ForegroundInfo getForegroundInfo() {
        // Channels exist only from Android 8.0. Below that the builder ignores the channel id, and
        // the low priority set on the builder applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // The channel is created only once. A null manager skips creation, and the
            // notification is still built.
            if (notificationManager != null && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.notification_channel_background_work), NotificationManager.IMPORTANCE_LOW));
            }
        }
        // Ongoing keeps the user from swiping the notification away while the work runs.
        return new ForegroundInfo(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(context.getString(R.string.notification_background_work_title))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .build());
    }
}
