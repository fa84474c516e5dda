/*
 * Test helpers that drive the app under Robolectric. start launches Splash and follows its intent
 * into MainActivity; the other helpers idle the main looper after an action so the work it posts
 * runs before the test checks anything.
 */
package com.velvoria.dessert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;

/** Starts the app as the launcher does, and follows it from screen to screen. */
final class App {

    static MainActivity start() {
        // setup runs Splash's onCreate, which queues the MainActivity intent that next reads.
        return next(Robolectric.buildActivity(Splash.class).setup().get(), MainActivity.class);
    }

    /** The activity that `from` started last, asserted to be a `type`, created and resumed. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Null when nothing was started, in which case the next line throws instead of asserting.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The started intent is passed on, so the new activity sees its action, such as "splash".
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the drawer's slide run to its end, a frame at a time. */
    static void settle(DrawerLayout drawer) {
        // 100 frames of 16 ms, 1.6 seconds of clock in all; computeScroll moves the drawer's slide
        // on by one step each frame.
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    /** Chooses a drawer item, as a tap on its row does. */
    static void tab(MainActivity main, int position) {
        ((ListView) main.findViewById(R.id.list_slidermenu)).performItemClick(null, position, position);
        // Idling runs the fragment change and any other work the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the image loader to show an image in the view. */
    static Drawable image(ImageView view) throws InterruptedException {
        // At most 500 waits of 10 ms, about 5 seconds, with the looper idled each time so the
        // loader's callbacks posted to the main thread can run.
        for (int wait = 0; wait < 500 && view.getDrawable() == null; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Still null if the image never arrived.
        return view.getDrawable();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
