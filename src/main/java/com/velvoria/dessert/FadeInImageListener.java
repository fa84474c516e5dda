/*
 * Image loading listener that starts a half-second fade from transparent to opaque on the view
 * once its bitmap is set.
 */
package com.velvoria.dessert;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Fades an image in once it has loaded.
 */
class FadeInImageListener extends SimpleImageLoadingListener {

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(500);
        // Runs only on success, so a failed or cancelled load gets no animation.
        view.startAnimation(fadeIn);
    }
}
