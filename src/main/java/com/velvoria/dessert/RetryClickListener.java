/*
 * Click listener that hands the export to RecipeDescription.createPdf.
 */
package com.velvoria.dessert;

import android.view.View;

/**
 * The share button on RecipeDescription: writes the recipe's PDF and offers it.
 */
class RetryClickListener implements View.OnClickListener {

    final RecipeDescription activity;

    RetryClickListener(RecipeDescription activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Holds no state of its own, so each tap runs the whole export again.
        activity.createPdf();
    }
}
