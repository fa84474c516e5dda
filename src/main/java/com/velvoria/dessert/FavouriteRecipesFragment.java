/*
 * Lists the recipes saved in RecipeDatabaseHelper. Each time its view is created, the fragment
 * reads every row, copies it into favRecipes and publishes that list as AppConfig.recipes.
 * FavRecipeAdapter and FavRecipeClickListener both read that list. When the table is empty, no
 * adapter is attached and a dismissable notice is shown instead.
 */
package com.velvoria.dessert;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class FavouriteRecipesFragment extends Fragment {

    RecipeDatabaseHelper database;
    Context context;
    ListView recipeList;
    LinearLayout adLayout;
    /**
     * Raw list of Recipe copies, shared by reference with FavRecipeAdapter and AppConfig.recipes.
     * Replacing the object rather than clearing it would disconnect those readers.
     */
    ArrayList favRecipes = new ArrayList();
    /**
     * Images are cached in memory and on disk, rotated by their EXIF data, and faded in over 300
     * ms.
     */
    DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new FadeInBitmapDisplayer(300)).build();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getActivity();
        database = new RecipeDatabaseHelper(context);
        View rootView = inflater.inflate(R.layout.activity_recipe_list_actvity,
                container, false);
        recipeList = (ListView) rootView.findViewById(R.id.lvrecipe);
        adLayout = (LinearLayout) rootView.findViewById(R.id.ad);

        List recipes = database.getRecipes();

        // A view made again, as on a return from the back stack, lists the rows afresh.
        favRecipes.clear();
        for (Object o : recipes) {

            Recipe recipe = (Recipe) o;

            // Each copy takes every field getRecipes sets except the sort order, which stays at
            // Recipe's default.
            Recipe recipe2 = new Recipe();

            String title = recipe.getTitle();
            String prepTime = recipe.getPrepTime();
            String cookTime = recipe.getCookTime();
            String videoUrl = recipe.getVideoUrl();
            String category = recipe.getCategory();
            String summary = recipe.getSummary();
            String cuisine = recipe.getCuisine();
            String recipeId = recipe.getId();
            String rating = recipe.getRating();

            recipe2.setCookTime(cookTime);
            recipe2.setPrepTime(prepTime);
            recipe2.setVideoUrl(videoUrl);
            recipe2.setTitle(title);
            recipe2.setCategory(category);
            recipe2.setSummary(summary);
            recipe2.setCuisine(cuisine);
            recipe2.setRating(rating);

            recipe2.setId(recipeId);

            favRecipes.add(recipe2);
        }


        AppConfig.recipes = favRecipes;

        // Two saved rows give a two-row list. Zero rows leave the list without an adapter and show
        // the notice, whose OK button only dismisses it.
        if (favRecipes.size() > 0) {
            FavRecipeAdapter adapter = new FavRecipeAdapter(this, context);
            adapter.notifyDataSetChanged();
            recipeList.setAdapter(adapter);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("No recipe has been marked as favourite");
            builder.setCancelable(true);
            builder.setPositiveButton(
                    "OK",
                    new OkDialogListener(this));

            AlertDialog alert = builder.create();
            alert.show();


        }


        // The click listener is attached in both cases, but an empty list has no rows to tap.
        recipeList.setOnItemClickListener(new FavRecipeClickListener(this));
        return rootView;
    }

    @Override
    public void onResume() {

        super.onResume();

    }


}
