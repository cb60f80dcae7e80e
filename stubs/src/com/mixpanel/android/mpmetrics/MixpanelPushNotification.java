// Stand-in for the Mixpanel Android SDK's push notification builder (not served by the registry): builds a
// notification from a push's extras (mp_message, mp_title, mp_icnm_w small icon name, mp_color) whose tap opens the
// route activity with the same extras.
package com.mixpanel.android.mpmetrics;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class MixpanelPushNotification {
    private static final String CHANNEL_ID = "mp";

    private final Context context;
    private final Class<? extends Activity> routeActivity;
    final int notificationId = (int) System.currentTimeMillis();

    public MixpanelPushNotification(Context context) {
        this(context, MixpanelNotificationRouteActivity.class);
    }

    public MixpanelPushNotification(Context context, Class<? extends Activity> routeActivity) {
        this.context = context;
        this.routeActivity = routeActivity;
    }

    /**
     * Only mp_message, mp_title, mp_icnm_w and mp_color shape the notification here. The SDK's
     * builder also reads other push extras, such as action buttons, a large image and a channel
     * id.
     */
    public Notification createNotification(Intent messageIntent) {
        String message = messageIntent.getStringExtra("mp_message");
        if (message == null) return null;
        String title = messageIntent.getStringExtra("mp_title");
        if (title == null) title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();

        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent route = new Intent(context, routeActivity).putExtras(messageIntent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon(messageIntent.getStringExtra("mp_icnm_w")))
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, notificationId, route,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        String color = messageIntent.getStringExtra("mp_color");
        if (color != null) {
            try {
                builder.setColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
                // a colour that doesn't parse leaves the default
            }
        }
        return builder.build();
    }

    private int smallIcon(String drawableName) {
        int id = drawableName == null ? 0 : context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
        if (id == 0) id = context.getApplicationInfo().icon;
        return id != 0 ? id : android.R.drawable.stat_notify_more;
    }
}
