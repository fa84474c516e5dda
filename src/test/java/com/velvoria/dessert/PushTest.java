/*
 * Sends push payloads to the app as broadcasts and checks the notification each one posts, and the
 * intent a tap on it would fire, through the notification manager's shadow. A payload is a JSON
 * string in the "com.parse.Data" extra. Its "adstuck_val" becomes the title, "customdata" the
 * text, "case" the caseI extra, "link" a view target and "id" the notification id, by which the
 * test finds the notification again. showNotification is also called directly, without a
 * broadcast.
 */
package com.velvoria.dessert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    final Application app = RuntimeEnvironment.getApplication();

    final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    void push(String data) {
        // Robolectric queues the broadcast on the main looper; idling the looper delivers it, so
        // the notification exists before the assertions run.
        app.sendBroadcast(new Intent("com.velvoria.dessert.UPDATE_STATUS").putExtra("com.parse.Data", data));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent opens(Notification notification) {
        // The pending intent's shadow keeps the intent it was made with, which shows the screen or
        // link a tap opens.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void pushPostsANotificationThatOpensSplashOrTheLink() {
        push("{\"adstuck_val\":\"New desserts\",\"customdata\":\"Try the lava cake\",\"case\":2,\"id\":7}");
        Notification splash = notifications.getNotification(7);
        assertEquals("New desserts", splash.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try the lava cake", splash.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Splash.class.getName(), opens(splash).getComponent().getClassName());
        assertEquals(2, opens(splash).getIntExtra("caseI", 0));

        // With case 3 and a link, the tap views the link instead of opening Splash; id 8 keeps
        // this notification apart from the first one.
        push("{\"adstuck_val\":\"Offer\",\"customdata\":\"See it\",\"case\":3,\"link\":\"https://offers.example\",\"id\":8}");
        assertEquals(Intent.ACTION_VIEW, opens(notifications.getNotification(8)).getAction());
        assertEquals("https://offers.example", opens(notifications.getNotification(8)).getDataString());
    }

    @Test
    public void pushWithoutAdstuckValOrNotJsonPostsNothing() {
        push("{\"customdata\":\"no title\",\"case\":1,\"id\":3}");
        // Neither a payload without adstuck_val nor one that is not JSON posts anything.
        push("not json");
        assertTrue(notifications.getAllNotifications().isEmpty());
    }

    @Test
    public void olderDevicesNotificationCarriesTheTextAsTitleAndTicker() {
        // Called directly with case 1 and an empty link, the third argument ends up as the text
        // and ticker and the fourth as the title, the reverse of how a push's title and text are
        // placed.
        PushNotificationReceiver.showNotification(app, 1, "New desserts", "Try the lava cake", "", 9);
        Notification notification = notifications.getNotification(9);
        assertEquals("Try the lava cake", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New desserts", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("New desserts", notification.tickerText.toString());
        assertEquals(1, opens(notification).getIntExtra("caseI", 0));
    }
}
