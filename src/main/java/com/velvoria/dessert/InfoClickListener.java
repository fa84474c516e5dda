/*
 * Click listener that hands the export to FavRecipeDescription.exportPdf.
 */
package com.velvoria.dessert;

import android.view.View;

/**
 * The share button on FavRecipeDescription: writes the favourite's PDF and offers it.
 */
class InfoClickListener implements View.OnClickListener {

    final FavRecipeDescription activity;

    InfoClickListener(FavRecipeDescription activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The listener holds no state, so each tap runs the export again.
        activity.exportPdf();
    }
}
