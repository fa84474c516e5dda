/*
 * Search tab fragment that reads the term when the button is tapped and filters a fresh load of
 * the catalogue by title. It publishes the matches as AppConfig.recipes for RecipeListActvity to
 * list.
 */
package com.velvoria.dessert;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * The Search tab: finds the recipes whose title holds the term, ignoring case, and shows them in
 * RecipeListActvity.
 */
public class SearchFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView, which must run before any click.
     */
    EditText searchText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.search_fragment, container, false);
        searchText = (EditText) view.findViewById(R.id.etsearch);
        view.findViewById(R.id.btnsearch).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {

        // Both sides are lowercased with the default locale. An empty term matches every title,
        // since every string contains "".
        String term = searchText.getText().toString().toLowerCase();
        ArrayList<Recipe> found = new ArrayList<Recipe>();
        for (Recipe recipe : Recipe.loadCatalogue(getActivity())) {
            // "choc" matches "Chocolate Cake" and "Hot Chocolate"; no match gives an empty list,
            // which is still published.
            if (recipe.getTitle().toLowerCase().contains(term)) {
                found.add(recipe);
            }
        }
        // Set before startActivity so the new screen sees this list.
        AppConfig.recipes = found;
        startActivity(new Intent(getActivity(), RecipeListActvity.class));
    }
}
