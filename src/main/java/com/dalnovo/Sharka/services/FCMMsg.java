package com.dalnovo.Sharka.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dalnovo.Sharka.Dev.notification.DialogActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SplashActivity;
import com.dalnovo.Sharka.manager.SharkaNotificationManager;
import com.dalnovo.Sharka.util.Defines;
import com.dalnovo.utils.CommonObjects;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selbetor.networklayer.models.appointments.PushNotificationPayLoadModel;

import java.util.Map;

/**
 * The app's push service. Firebase Cloud Messaging hands it this device's token, which the survey,
 * the poll and the registrations send as their device id, and each pushed message. A message counts
 * as pending for the side menu's badge and goes out as an ordered broadcast: an open notification
 * list takes it (priority 2) and aborts it; else Notifier, below it, shows system notification 1.
 */
public class FCMMsg extends FirebaseMessagingService {

    private static final String BROADCAST = "com.dalnovo.Sharka.services.FCMMsg.BROADCAST";
    private static final String CHANNEL_ID = "push";

    @Override
    public void onNewToken(String token) {
        CommonObjects.fcm_token = token;
    }

    /**
     * The data holds the text under "payload"; an appointment push (notification_type "1") also
     * its notification_id and date.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        SharkaNotificationManager.getInstance().setNotificationCount();
        Intent broadcast = new Intent(BROADCAST).setPackage(getPackageName())
                .putExtra("message", data.get(Defines.PUSH_NOTIFICATION_PAYLOAD));
        if ("1".equals(data.get(Defines.PUSH_NOTIFICATION_TYPE))) {
            PushNotificationPayLoadModel payload = new PushNotificationPayLoadModel();
            payload.setPayload(data.get(Defines.PUSH_NOTIFICATION_PAYLOAD));
            payload.setNotification_type(data.get(Defines.PUSH_NOTIFICATION_TYPE));
            payload.setNotification_id(data.get(Defines.PUSH_NOTIFICATION_ID));
            payload.setDate(data.get(Defines.PUSH_NOTIFICATION_DATE));
            broadcast.putExtra(Defines.PUSH_NOTIFICATION_PAYLOAD_APPOINTMENT_KEY, payload);
        }
        sendOrderedBroadcast(broadcast, null);
    }

    /**
     * The broadcast's last receiver, reached when no notification list is open: with the
     * notification setting on, it shows the message, whose tap opens the appointment through the
     * splash, or else the message in DialogActivity.
     */
    public static class Notifier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!SharkaNotificationManager.getInstance().getNotificationControlStatus()) {
                return;
            }
            String message = intent.getStringExtra("message");
            Intent open = intent.hasExtra(Defines.PUSH_NOTIFICATION_PAYLOAD_APPOINTMENT_KEY)
                    ? new Intent(context, SplashActivity.class).putExtras(intent)
                    : new Intent(context, DialogActivity.class).putExtra("message", message);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.NOTIFICATIONS), NotificationManager.IMPORTANCE_DEFAULT));
            }
            manager.notify(Defines.APPLICATION_NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT))
                    .build());
        }
    }
}
