/*
 * Supplies the rows of the favourites list, reading each Recipe directly from
 * FavouriteRecipesFragment.favRecipes, so the count and content always follow that shared list.
 * For each row, getView inflates the layout, styles the title and time text, and fills in the
 * title and the summed time from showTotalTime. It then passes the address built by imageUri to
 * the shared ImageLoader, along with the fragment's cache and fade options and a
 * RecipeImageListener2 bound to that row's ImageView.
 */
package com.velvoria.dessert;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class FavRecipeAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    final FavouriteRecipesFragment fragment;

    public FavRecipeAdapter(FavouriteRecipesFragment fr, Context c) {
        super();
        this.fragment=fr;

        inflater = LayoutInflater.from(c);
    }

    public int getCount() {
        return fragment.favRecipes.size();
    }

    public Object getItem(int position) {

        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View row;

        LayoutInflater inflater = (LayoutInflater) fragment.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        row = inflater.inflate(R.layout.fav_recipelist, parent, false);

        TextView title;
        TextView preptime;
        ImageView recipeImage;

        title = (TextView) row.findViewById(R.id.fav_title);
        preptime = (TextView) row.findViewById(R.id.fav_time);
        recipeImage = (ImageView) row.findViewById(R.id.fav_icon);
        recipeImage.setBackgroundColor(Color.TRANSPARENT);

        // The typeface is read from the asset file on each getView call, once per row shown.
        Typeface tf = Typeface.createFromAsset(fragment.getActivity().getAssets(),
        "sinkin_sans_400_regular.ttf");
        title.setTypeface(tf);
        preptime.setTypeface(tf);

        title.setTextColor(Color.parseColor("#5b5b5b"));
        preptime.setTextColor(fragment.getResources().getColor(R.color.orange));

        title.setText(((Recipe)fragment.favRecipes.get(position)).getTitle());

        showTotalTime(preptime, (Recipe)fragment.favRecipes.get(position));

        String imageUri = imageUri(((Recipe)fragment.favRecipes.get(position)).getId());
        if (imageUri != null && imageUri.trim().length() > 0) {
            ImageLoader.getInstance()
                    .displayImage(imageUri, recipeImage, fragment.displayImageOptions,new RecipeImageListener2(this, recipeImage));
        }
        return row;
    }

    /**
     * Adds the leading number of the prep and cook texts and writes the sum. For example, prep "15
     * mins" and cook "30 mins" give "45 min", and an empty prep with cook "20 min" gives "20 min".
     * A non-numeric first word, or a null time, is caught and leaves the text as it was.
     */
    static void showTotalTime(TextView preptime, Recipe recipe) {
        try {
            String[] preparationTime = recipe.getPrepTime().split(" ");
            String[] cookingTime = recipe.getCookTime().split(" ");

            int prepTime = 0;

            if (preparationTime[0] != null && preparationTime[0].trim().length() > 0) {
                prepTime = Integer.valueOf(preparationTime[0]);
            }

            int cookTime = 0;

            if (cookingTime[0] != null && cookingTime[0].trim().length() > 0) {
                cookTime = Integer.valueOf(cookingTime[0]);
            }

            preptime.setText((prepTime+cookTime)+" min");
        } catch (NumberFormatException ne) {

            ne.printStackTrace();

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * Builds the picture address from the recipe id, URL-decodes it, then encodes spaces again.
     * For example, id "a+b" decodes to "a b" and ends as "a%20b". The catch never runs in
     * practice, because Java always supports UTF-8.
     */
    static String imageUri(String id) {
        String imageUri = AppConfig.imageBaseUrl+"recipe/"+id+".jpg";
        try {
            imageUri = URLDecoder.decode(imageUri, "UTF-8");
            imageUri = imageUri.replaceAll(" ","%20");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return imageUri;
    }
}
