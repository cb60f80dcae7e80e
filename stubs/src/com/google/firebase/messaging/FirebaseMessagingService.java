// Stand-in for Firebase Cloud Messaging's service (not served by the registry): plain; nothing delivers pushes here,
// so onNewToken and onMessageReceived run only when called (e.g. by a test).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
