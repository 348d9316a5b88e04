// Stand-in for androidx core's NotificationCompat (androidx core is served only as an AAR, which
// the build can't put on its class path).
// Builder collects what the caller sets (the fields of notification, the content intent, a style,
// a large icon) and hands it on to android.app.Notification.Builder, which builds the real
// Notification. BigPictureStyle holds the expanded picture and its summary, handed on to
// android.app.Notification.BigPictureStyle.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationCompat {
    public static class Builder {
        public final Notification notification = new Notification();
        public PendingIntent contentIntent;

        private final Context context;
        private final String channelId;
        private BigPictureStyle style;
        private Bitmap largeIcon;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public Builder setFlag(int mask, boolean on) {
            if (on) {
                notification.flags |= mask;
            } else {
                notification.flags &= ~mask;
            }
            return this;
        }

        public Builder setStyle(BigPictureStyle style) {
            this.style = style;
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            largeIcon = icon;
            return this;
        }

        /**
         * Only the small icon, content intent, vibration, custom content view, large icon, style
         * and flags reach the built Notification. Other fields set on notification, such as sound,
         * defaults, when and ticker text, are dropped, unlike androidx, which copies them over.
         */
        public Notification build() {
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(notification.icon)
                    .setContentIntent(contentIntent)
                    .setVibrate(notification.vibrate)
                    .setCustomContentView(notification.contentView)
                    .setLargeIcon(largeIcon);
            if (style != null) {
                builder.setStyle(style.toPlatformStyle());
            }
            Notification built = builder.build();
            built.flags |= notification.flags;
            return built;
        }
    }

    public static class BigPictureStyle {
        /**
         * A public field here; androidx sets the picture through bigPicture(Bitmap).
         */
        public Bitmap bigPicture;
        private CharSequence summaryText;

        public BigPictureStyle setSummaryText(CharSequence summaryText) {
            this.summaryText = summaryText;
            return this;
        }

        Notification.Style toPlatformStyle() {
            return new Notification.BigPictureStyle().bigPicture(bigPicture).setSummaryText(summaryText);
        }
    }
}
