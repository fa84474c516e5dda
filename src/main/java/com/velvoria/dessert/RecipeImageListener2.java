/*
 * Image-loader callback for one row of FavRecipeAdapter. Once the picture has loaded, it turns on
 * adjustViewBounds for that row's ImageView so the view's size follows the bitmap's aspect ratio.
 * Start and failure events are only passed on to the base class.
 */
package com.velvoria.dessert;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class RecipeImageListener2 extends SimpleImageLoadingListener {

    final FavRecipeAdapter adapter;

    final ImageView imageView ;

    RecipeImageListener2 (FavRecipeAdapter ad, ImageView img){
        super();

        this.adapter=ad;
        this.imageView =img;

    }

    @Override
    public void onLoadingStarted (String s, View view){
        super.onLoadingStarted(s, view);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        super.onLoadingComplete(imageUri, view, loadedImage);
        // The stored row view is used instead of the callback's view argument.
        imageView.setAdjustViewBounds(true);
    }

    @Override
    public void onLoadingFailed (String s, View view, FailReason failReason){
        super.onLoadingFailed(s,view, failReason);
    }
}
