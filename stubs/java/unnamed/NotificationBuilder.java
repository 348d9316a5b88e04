// Stand-in for androidx core's NotificationCompat.Builder: collects what the caller sets (the
// fields of notification, the content intent, a style, a large icon) and hands it on to
// android.app.Notification.Builder, which builds the real Notification.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationBuilder {
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;

    private final Context context;
    private final String channelId;
    private BigPictureStyle style;
    private Bitmap largeIcon;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public NotificationBuilder setFlag(int mask, boolean on) {
        if (on) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
        return this;
    }

    public NotificationBuilder setStyle(BigPictureStyle style) {
        this.style = style;
        return this;
    }

    public NotificationBuilder setLargeIcon(Bitmap icon) {
        largeIcon = icon;
        return this;
    }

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
