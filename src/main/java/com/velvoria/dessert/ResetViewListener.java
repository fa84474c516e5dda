/*
 * Click listener that undoes PlacesClickListener. It hides the player views, restores every id in
 * RECIPE_VIEWS, then hides one text again according to the header state the tab listeners left.
 */
package com.velvoria.dessert;

import android.app.Activity;
import android.view.View;

/**
 * The cross on a recipe screen: closes the player and shows the recipe's views again, with the
 * text of the selected tab (the disabled header's) only.
 */
class ResetViewListener implements View.OnClickListener {

    /**
     * The recipe's views, which the video button hides.
     */
    static final int[] RECIPE_VIEWS = {R.id.ratingbar, R.id.imgrecipe, R.id.videoplayer, R.id.share,
            R.id.ad, R.id.txtpreptime, R.id.txtcookingtime, R.id.txtingredients, R.id.txtdesc,
            R.id.fav_unfav, R.id.des_tit, R.id.txtingredientsheader, R.id.txtdescheader, R.id.bottomlayout};

    final Activity activity;

    ResetViewListener(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.findViewById(R.id.youtube_view).setVisibility(View.GONE);
        activity.findViewById(R.id.youtube_layout).setVisibility(View.GONE);
        for (int id : RECIPE_VIEWS) {
            // Every id must exist in the activity's layout, since a null from findViewById would
            // make this call throw.
            activity.findViewById(id).setVisibility(View.VISIBLE);
        }
        // After a tap on the description header, that header is disabled and this one enabled, so
        // ingredientsShown is false and the ingredients text is hidden again.
        boolean ingredientsShown = !activity.findViewById(R.id.txtingredientsheader).isEnabled();
        // Runs after the loop because the loop made both texts visible.
        activity.findViewById(ingredientsShown ? R.id.txtdesc : R.id.txtingredients).setVisibility(View.GONE);
    }
}
