/*
 * Turns an incoming Firebase push that carries a notification payload into a system notification
 * with a custom layout, and tapping it opens MainActivity. The message's string extras are first
 * filtered into a key/value map, and the "image-url" entry is read from that map. The image is
 * downloaded and decoded synchronously, then used as both the expanded big picture and the large
 * icon. Messages without a notification payload are ignored.
 */
package com.fenverix.sudoku.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.fenverix.sudoku.R;
import com.fenverix.sudoku.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;


public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only messages with a notification part are shown; data-only messages fall through and
        // produce nothing.
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().title;
            String body = remoteMessage.getNotification().body;
            // Build the data payload from the message bundle on first access
            if (remoteMessage.data == null) {
                Bundle bundle = remoteMessage.bundle;
                ArrayMap<String, String> data = new ArrayMap<>();
                // Keeps only String values whose keys are not transport metadata. Keys starting
                // with "google." or "gcm." and the exact keys "from", "message_type" and
                // "collapse_key" are dropped, so a bundle of {"image-url": "...", "from": "..."}
                // yields just {"image-url": "..."}.
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    if (value instanceof String) {
                        String stringValue = (String) value;
                        if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                                && !key.equals("message_type") && !key.equals("collapse_key")) {
                            data.put(key, stringValue);
                        }
                    }
                }
                // Stored back on the message so later reads of data reuse this map instead of
                // rebuilding it.
                remoteMessage.data = data;
            }
            // Null when the payload has no "image-url" entry; building the URL below then throws,
            // and bigPicture stays null.
            String imageURL = remoteMessage.data.get("image-url");

            Intent intent = new Intent(this, MainActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this pending intent be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "notification_channel");
            notificationBuilder.notification.icon = R.mipmap.ic_launcher;
            notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);

            // The pattern alternates off and on durations in milliseconds: wait 1000, vibrate
            // 1000, wait 1000, vibrate 1000, wait 1000.
            notificationBuilder.notification.vibrate = new long[]{1000, 1000, 1000, 1000, 1000};
            notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
            notificationBuilder.contentIntent = pendingIntent;

            // A fixed ID means each new notification replaces the one still shown instead of
            // stacking.
            int notificationID = 0;

            RemoteViews contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification);
            contentView.setTextViewText(R.id.title, title);
            contentView.setTextViewText(R.id.message, body);
            contentView.setImageViewResource(R.id.icon, R.mipmap.ic_launcher);
            // Title, body and launcher icon go into the custom layout rather than into the
            // builder's standard title and text.
            notificationBuilder.notification.contentView = contentView;

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // From API 26 a notification only shows on an existing channel, so a channel whose ID
            // matches the builder's is created here; creating it again on each message is allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("notification_channel", "web_app", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            Bitmap bigPicture = null;
            // Any failure here, whether a null or malformed URL, a network error or an unreadable
            // image, is caught and leaves bigPicture null, so the notification is still posted.
            try {
                URL url = new URL(imageURL);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                bigPicture = BitmapFactory.decodeStream(input);
                input.close();
                connection.disconnect();
            } catch (Exception e) {

                e.getLocalizedMessage();
            }

            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture = bigPicture;
            bigPictureStyle.setSummaryText(null);
            notificationBuilder.setStyle(bigPictureStyle);
            // The same downloaded bitmap serves as the expanded picture and as the collapsed large
            // icon.
            notificationBuilder.setLargeIcon(bigPicture);
            notificationManager.notify(notificationID, notificationBuilder.build());
        }
    }
}
