/*
 * Fragment for the Recipes tab. It reloads the catalogue each time its view is created, publishes
 * it as AppConfig.recipes, and wires up the adapter and tap handler that both read that list.
 */
package com.velvoria.dessert;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * The Recipes tab: lists the whole catalogue; a tap opens the recipe's screen.
 */
public class RecipeListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.activity_recipe_list_actvity, container, false);
        ListView recipeList = (ListView) rootView.findViewById(R.id.lvrecipe);

        // Published before the adapter reads it and before a tap indexes it.
        AppConfig.recipes = Recipe.loadCatalogue(getActivity());

        // Coming back to this tab therefore replaces any search results with the full catalogue.
        recipeList.setAdapter(new RecipeListAdapter(getActivity(), getActivity()));
        recipeList.setOnItemClickListener(new RecipeListActivityItemClickListener(getActivity()));
        return rootView;
    }
}
