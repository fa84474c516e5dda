package com.velvoria.dessert;

import static org.junit.Assert.assertEquals;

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
    }
}
