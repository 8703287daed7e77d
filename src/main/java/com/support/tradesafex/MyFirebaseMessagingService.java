/*
 * Creates a high-importance channel and posts one notification for each pushed message. The
 * notification's title and text come from the data map's "title" and "body", and tapping it opens
 * List_of_notifications in a new task.
 */
package com.support.tradesafex;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Turns each pushed message (data "title" and "body") into a notification whose tap opens
 * List_of_notifications.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // This runs on every message. Creating a channel whose id already exists does not add a
        // second one, so repeating it is harmless.
        notificationManager.createNotificationChannel(new NotificationChannelCompat.Builder(Config.PUSH_NOTIFICATION,
                NotificationManagerCompat.IMPORTANCE_HIGH).setName(getString(R.string.channel_name)).build());
        Intent intent = new Intent(this, List_of_notifications.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, Config.PUSH_NOTIFICATION)
                .setSmallIcon(R.drawable.tradesafe_logo_new)
                .setContentTitle(remoteMessage.getData().get("title"))
                .setContentText(remoteMessage.getData().get("body"))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The id is the same constant every time, so a newer message replaces the notification
        // still shown rather than stacking beside it.
        notificationManager.notify(Config.NOTIFICATION_ID, builder.build());
    }
}
