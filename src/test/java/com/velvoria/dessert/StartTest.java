/*
 * Checks what start-up leaves behind: MainActivity reached from Splash with the action "splash",
 * the title bar on Recipes, MyApplication as the application, an initialized image loader, and a
 * current Parse user, which exists only once automatic users have been enabled.
 */
package com.velvoria.dessert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainActivityFromSplash() {
        MainActivity main = App.start();
        assertEquals("splash", main.getIntent().getAction());
        assertEquals("Recipes", main.titleView.getText().toString());
        assertTrue(main.getApplication() instanceof MyApplication);
        assertTrue(ImageLoader.getInstance().isInited());
        assertNotNull(ParseUser.getCurrentUser());
    }
}
