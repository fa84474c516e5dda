/*
 * Click listener for the description header. The enabled flags of the two headers record which
 * text is showing, and ResetViewListener reads them back after the video is closed.
 */
package com.velvoria.dessert;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * The description header of a recipe screen: shows the description in the given typeface, hides
 * the ingredients, and enables only the other header.
 */
class DescriptionTabClickListener implements View.OnClickListener {

    final Activity activity;

    final Typeface typeface;

    DescriptionTabClickListener(Activity activity, Typeface typeface) {
        super();
        this.activity = activity;
        this.typeface = typeface;
    }

    @Override
    public void onClick(View v) {

        TextView description = (TextView) activity.findViewById(R.id.txtdesc);
        // Set on each tap rather than once, so the description has the typeface whenever it is
        // shown through this header.
        description.setTypeface(typeface);
        description.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.txtingredients).setVisibility(View.GONE);
        activity.findViewById(R.id.txtingredientsheader).setEnabled(true);
        // Disabling the tapped header marks it as the selected tab.
        activity.findViewById(R.id.txtdescheader).setEnabled(false);
    }
}
