/*
 * Click listener for the ingredients header, the mirror of DescriptionTabClickListener. It leaves
 * the ingredients header disabled as the record that this tab is selected.
 */
package com.velvoria.dessert;

import android.app.Activity;
import android.view.View;

/**
 * The ingredients header of a recipe screen: shows the ingredients, hides the description, and
 * enables only the other header.
 */
class IngredientsTabClickListener implements View.OnClickListener {

    final Activity activity;

    IngredientsTabClickListener(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.findViewById(R.id.txtingredients).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.txtdesc).setVisibility(View.GONE);
        // Unlike the description header, no typeface is applied here, so the ingredients text
        // keeps its own.
        activity.findViewById(R.id.txtingredientsheader).setEnabled(false);
        activity.findViewById(R.id.txtdescheader).setEnabled(true);
    }
}
