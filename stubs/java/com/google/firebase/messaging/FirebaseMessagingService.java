// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain Service. Without a
// server, a message arrives as an intent started at the service (the manifest's MESSAGING_EVENT);
// its extras become the RemoteMessage handed to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            // Any intent with extras becomes a message here, whatever its action; the real service
            // dispatches by action.
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
