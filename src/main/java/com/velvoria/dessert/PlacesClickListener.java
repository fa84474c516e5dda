/*
 * Click listener that switches a recipe screen to its video. It hides RECIPE_VIEWS, shows the
 * player's containers and starts initialization, with the activity receiving the callback.
 */
package com.velvoria.dessert;

import android.view.View;

/**
 * The video button: hides the recipe's views, shows the player and initializes it; the video id
 * is handed to the player once it is ready.
 */
class PlacesClickListener implements View.OnClickListener {

    final BaseYouTubeActivity activity;

    PlacesClickListener(BaseYouTubeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        for (int id : ResetViewListener.RECIPE_VIEWS) {
            // INVISIBLE keeps the views' space, and ResetViewListener restores them from the same
            // array.
            activity.findViewById(id).setVisibility(View.INVISIBLE);
        }
        activity.findViewById(R.id.youtube_layout).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.youtube_view).setVisibility(View.VISIBLE);
        // Called on every tap; the activity passed as the listener is notified when the player is
        // ready.
        activity.getPlayer().initialize("YOUR_YOUTUBE_API_KEY", activity);
    }
}
