// Stand-in for Firebase Cloud Messaging's RemoteMessage: the message bundle, its data map (built
// by the reader on first access) and its notification part, taken from the bundle's
// "gcm.notification.title" and "gcm.notification.body" (none when both are absent).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

public class RemoteMessage {
    public final Bundle bundle;
    public Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
        String title = bundle.getString("gcm.notification.title");
        String body = bundle.getString("gcm.notification.body");
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        /**
         * Public fields here; the real Notification offers getTitle() and getBody().
         */
        public final String title;
        public final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
