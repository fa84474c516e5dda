package com.velvoria.dessert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;

/** Starts the app as the launcher does, and follows it from screen to screen. */
final class App {

    static MainActivity start() {
        return next(Robolectric.buildActivity(Splash.class).setup().get(), MainActivity.class);
    }

    /** The activity that `from` started last, asserted to be a `type`, created and resumed. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
