/*
 * Opens FavRecipeDescription for a tapped favourite.
 */
package com.velvoria.dessert;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FavRecipeClickListener implements AdapterView.OnItemClickListener{
    final FavouriteRecipesFragment fragment;

    FavRecipeClickListener(FavouriteRecipesFragment fr){

        super();

        this.fragment=fr;

    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1,
                            int position, long arg3) {

        // The position is handed over through the static AppConfig.lastSearchCount rather than
        // through intent extras. It indexes the list that FavouriteRecipesFragment also stored in
        // AppConfig.recipes.
        AppConfig.lastSearchCount = position;

        Intent intent = new Intent(fragment.getActivity(),
                FavRecipeDescription.class);
        fragment.startActivity(intent);
    }
}
