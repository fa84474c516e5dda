/*
 * Image load listener for a recipe screen that reuses the row image listener, passing it the image
 * view and null in place of the activity.
 */
package com.velvoria.dessert;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Load callbacks for a recipe screen's image: those of a row's image, so a successful load sets
 * adjustViewBounds and the bitmap keeps its aspect ratio.
 */
class DescriptionImageListener extends RecipeImageListener2 {

    DescriptionImageListener(Activity activity, ImageView imageView) {
        super(null, imageView);
    }
}
