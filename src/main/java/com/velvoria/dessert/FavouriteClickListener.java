/*
 * Toggle for RecipeDescription's favourite state through that activity's fields: recipeKey for
 * removal, and the entry at recipeIndex for saving.
 */
package com.velvoria.dessert;

import android.view.View;

/**
 * The heart on RecipeDescription: removes a favourite from the local database or saves the
 * recipe, then shows which.
 */
class FavouriteClickListener implements View.OnClickListener {

    final RecipeDescription activity;

    FavouriteClickListener(RecipeDescription activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.isFavourite) {
            activity.database.deleteRecipe(activity.recipeKey);
            activity.favouriteButton.setImageResource(R.drawable.favourites_blk);
        } else {
            activity.database.insertRecipe((Recipe) activity.recipes.get(activity.recipeIndex));
            activity.favouriteButton.setImageResource(R.drawable.favourite);
        }
        // Flipped only after the database call and the icon change, so the next tap takes the
        // other branch; for example, false becomes true after an insert.
        activity.isFavourite = !activity.isFavourite;
    }
}
