/*
 * Item click listener that records the tapped position in AppConfig and opens RecipeDescription,
 * passing the position only through AppConfig rather than the intent.
 */
package com.velvoria.dessert;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens RecipeDescription on the tapped row of AppConfig.recipes.
 */
class RecipeListActivityItemClickListener implements AdapterView.OnItemClickListener {

    final Activity activity;

    RecipeListActivityItemClickListener(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

        // Must be set before startActivity, since the intent carries no extras; position 2 means
        // the third entry of AppConfig.recipes as it stands now.
        AppConfig.lastSearchCount = position;
        activity.startActivity(new Intent(activity, RecipeDescription.class));
    }
}
