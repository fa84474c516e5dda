/*
 * Toggle for FavRecipeDescription's favourite state. It reads and writes the activity's fields
 * directly, so the isFavourite flag, the icon and the database row must change together.
 */
package com.velvoria.dessert;

import android.view.View;

/**
 * The heart on FavRecipeDescription: removes the favourite from the local database or saves it
 * again, then shows which.
 */
class FavoriteClickListener implements View.OnClickListener {

    final FavRecipeDescription activity;

    FavoriteClickListener(FavRecipeDescription activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.isFavourite) {
            activity.favouritesDb.deleteRecipe(activity.recipeId);
            activity.favButton.setImageResource(R.drawable.favourites_blk);
        } else {
            activity.favouritesDb.insertRecipe(activity.recipes.get(activity.selectedIndex));
            activity.favButton.setImageResource(R.drawable.favourite);
        }
        // Flipped last, so if the database call throws, the flag still matches the unchanged icon.
        activity.isFavourite = !activity.isFavourite;
    }
}
