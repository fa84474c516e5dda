package com.velvoria.dessert;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Load callbacks for one row image. All three defer to the base class. Only a successful load also
 * sets adjustViewBounds, so the bitmap keeps its aspect ratio.
 */
class RecipeImageListener2 extends com.b.a.b.f.c_2 {

    final FavRecipeAdapter adapter;

    final ImageView imageView ;

    RecipeImageListener2 (FavRecipeAdapter ad, ImageView img){
        super();

        this.adapter=ad;
        this.imageView =img;

    }

    @Override
    public void a (String s, View view){
        super.a(s, view);
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {

        super.a(imageUri, view, loadedImage);
        imageView.setAdjustViewBounds(true);
    }

    @Override
    public void a (String s, View view, com.b.a.b.a.b_2 failReason){
        super.a(s,view, failReason);
    }
}
