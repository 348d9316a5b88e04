// Stand-in for androidx core's NotificationCompat.BigPictureStyle: the expanded picture and its
// summary, handed on to android.app.Notification.BigPictureStyle.
package unnamed;

import android.app.Notification;
import android.graphics.Bitmap;

public class BigPictureStyle {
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
