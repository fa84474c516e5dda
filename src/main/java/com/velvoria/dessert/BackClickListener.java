/*
 * Click listener for a title-bar back arrow that forwards the tap to the activity it was given.
 */
package com.velvoria.dessert;

import android.app.Activity;
import android.view.View;

/**
 * A back arrow in a title bar: does what the back key does.
 */
class BackClickListener implements View.OnClickListener {

    final Activity activity;

    BackClickListener(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Going through onBackPressed means a screen that overrides it gets the same behaviour
        // from the arrow as from the key.
        activity.onBackPressed();
    }
}
