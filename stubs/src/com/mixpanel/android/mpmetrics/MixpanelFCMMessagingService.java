// Stand-in for the Mixpanel Android SDK's push service (not served by the registry): passes a new push token to the
// people profiles and shows a received Mixpanel push as a notification that opens the route activity.
package com.mixpanel.android.mpmetrics;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MixpanelFCMMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        for (MixpanelAPI api : MixpanelAPI.allInstances()) api.getPeople().setPushRegistrationId(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        showPushNotification(getApplicationContext(), message.toIntent());
    }

    protected void showPushNotification(Context context, Intent messageIntent) {
        showPushNotification(context, messageIntent, new MixpanelPushNotification(context));
    }

    /** Shows the push described by the intent's extras; a push without "mp_message" shows nothing. */
    public static void showPushNotification(Context context, Intent messageIntent, MixpanelPushNotification pushNotification) {
        Notification notification = pushNotification.createNotification(messageIntent);
        if (notification == null) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(pushNotification.notificationId, notification);
    }
}
