package com.velvoria.dessert;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Fades an image in once it has loaded.
 */
class FadeInImageListener extends com.b.a.b.f.c_2 {

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(500);
        view.startAnimation(fadeIn);
    }
}
