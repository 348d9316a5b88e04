/*
 * Checks MyFirebaseMessagingService by starting it with the intent a push message arrives as, then
 * reading what it posted to Robolectric's shadow NotificationManager. Before each test a local
 * HTTP server serves a 7 by 5 PNG on a free port, so the message's image-url resolves to a picture
 * whose size the first test can match against the notification's large icon. After each test the
 * server is stopped. The second test sends only a data extra and expects nothing posted.
 */
package com.fenverix.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenverix.sudoku.service.MyFirebaseMessagingService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

/** Push messages arriving at the messaging service, as the manifest's MESSAGING_EVENT starts it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private HttpServer server;

    @Before
    public void servePicture() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 7 by 5 image; its distinct width and height are what the large-icon assertions
        // check.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, which the test reads back through getAddress
        // when it builds the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/picture.png", exchange -> {
            // The content length is the exact PNG size, so the client reads the body to its end.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                png.writeTo(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once and releases the port before the next test.
        server.stop(0);
    }

    @Test
    public void messagePostsNotificationWithTitleTextAndPicture() {
        Context context = RuntimeEnvironment.getApplication();
        // The title and body travel as gcm.notification.* extras, the form Firebase delivers them
        // in; image-url is a data key the service must fetch for the large icon to be 7 by 5.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "New puzzles")
                .putExtra("gcm.notification.body", "Today's challenge is ready")
                .putExtra("image-url", "http://127.0.0.1:" + server.getAddress().getPort() + "/picture.png");
        // Creates the service and delivers the intent through onStartCommand; the assertions
        // expect the notification to be posted by the time this returns.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        // The message is expected under notification id 0.
        Notification notification = shadowOf(manager(context)).getNotification(0);
        assertNotNull(notification);
        // contentView is a custom RemoteViews layout; inflating it into a spare parent lets the
        // test read its title and message TextViews.
        View content = notification.contentView.apply(context, new FrameLayout(context));
        assertEquals("New puzzles", ((TextView) content.findViewById(R.id.title)).getText().toString());
        assertEquals("Today's challenge is ready", ((TextView) content.findViewById(R.id.message)).getText().toString());
        // Auto-cancel must be set, so tapping the notification dismisses it.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The large icon holds the downloaded picture, so its bitmap keeps the served 7 by 5 size.
        BitmapDrawable picture = (BitmapDrawable) notification.getLargeIcon().loadDrawable(context);
        assertEquals(7, picture.getBitmap().getWidth());
        assertEquals(5, picture.getBitmap().getHeight());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        Context context = RuntimeEnvironment.getApplication();
        // Only a data extra and no gcm.notification keys, so there is nothing to show.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("level", "3");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        assertTrue(shadowOf(manager(context)).getAllNotifications().isEmpty());
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
