/*
 * Smoke run under Robolectric with native graphics. It starts the app through App.start and prints
 * the title, drawer items and recipe rows, waiting for each row's image. It then draws the whole
 * window into a bitmap and writes it out as a PNG.
 */
package com.velvoria.dessert;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app from Splash as the launcher would, prints what the main screen shows and saves
 * a screenshot of it as target/main-screen.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        MainActivity main = App.start();
        System.out.println("Title bar: " + main.titleView.getText());
        ListView drawer = (ListView) main.findViewById(R.id.list_slidermenu);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            System.out.println("Drawer item: " + ((DrawerItem) drawer.getAdapter().getItem(i)).title);
        }
        // One second of clock lets the list lay out and the first image loads begin.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        ListView list = (ListView) main.findViewById(R.id.lvrecipe);
        // Only rows laid out on screen are children, so this prints the visible rows, not the
        // whole catalogue.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Waits for each row's image so the screenshot shows it; the returned drawable is not
            // checked.
            App.image((ImageView) row.findViewById(R.id.fav_icon));
            System.out.println("Row: " + ((TextView) row.findViewById(R.id.fav_title)).getText()
                    + ", " + ((TextView) row.findViewById(R.id.fav_time)).getText());
        }
        // Another second lets the 500 ms fades finish before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        View screen = main.getWindow().getDecorView();
        // Sized to the decor view, so the PNG has the window's width and height.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // Throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }
}
