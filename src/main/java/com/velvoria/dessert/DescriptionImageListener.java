package com.velvoria.dessert;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Load callbacks for a recipe screen's image: a successful load sets adjustViewBounds, so the
 * bitmap keeps its aspect ratio.
 */
class DescriptionImageListener extends com.b.a.b.f.c_2 {

    final Activity activity;

    final ImageView imageView;

    DescriptionImageListener(Activity activity, ImageView imageView) {
        super();
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        super.a(imageUri, view, loadedImage);
        imageView.setAdjustViewBounds(true);
    }
}
