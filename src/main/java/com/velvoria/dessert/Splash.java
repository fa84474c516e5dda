/*
 * Launcher entry that forwards straight to MainActivity, tagging the intent with the "splash"
 * action, and finishes so back never returns to it.
 */
package com.velvoria.dessert;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher activity: opens MainActivity with the action "splash" and finishes.
 */
public class Splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class).setAction("splash"));
        finish();
    }
}
