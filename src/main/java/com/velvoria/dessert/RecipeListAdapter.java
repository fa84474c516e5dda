/*
 * Adapter over the shared AppConfig.recipes list. Each row is built fresh from the favourites'
 * layout and styled with one typeface loaded per adapter. Its image is fetched by the Universal
 * Image Loader singleton and faded in by FadeInImageListener.
 */
package com.velvoria.dessert;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Rows of AppConfig.recipes, the list on show: title, total time and image, in the favourites'
 * row layout.
 */
public class RecipeListAdapter extends BaseAdapter {

    /**
     * Used for resources; the separate Context only feeds the inflater.
     */
    final Activity activity;

    private final LayoutInflater inflater;

    // The rows fade in through loadListener, so the options add no fade of their own.
    DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();

    /**
     * One listener shared by every row.
     */
    ImageLoadingListener loadListener = new FadeInImageListener();

    private final Typeface tf;

    public RecipeListAdapter(Activity activity, Context c) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(c);
        // Loaded once here rather than per row, as createFromAsset creates a new Typeface on each
        // call.
        tf = Typeface.createFromAsset(activity.getAssets(), "sinkin_sans_400_regular.ttf");
    }

    public int getCount() {
        // Read on every call, so the adapter always reflects the list last stored in AppConfig,
        // which must be set before the list is shown.
        return AppConfig.recipes.size();
    }

    public Object getItem(int position) {
        return AppConfig.recipes.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not used, so no recycled row
        // carries an earlier image or fade.
        View row = inflater.inflate(R.layout.fav_recipelist, parent, false);
        Recipe recipe = AppConfig.recipes.get(position);

        TextView title = (TextView) row.findViewById(R.id.fav_title);
        TextView time = (TextView) row.findViewById(R.id.fav_time);
        ImageView recipeImage = (ImageView) row.findViewById(R.id.fav_icon);

        title.setTypeface(tf);
        time.setTypeface(tf);
        title.setTextColor(Color.parseColor("#5b5b5b"));
        time.setTextColor(activity.getResources().getColor(R.color.orange));

        title.setText(recipe.getTitle());
        FavRecipeAdapter.showTotalTime(time, recipe);
        // The image is cached in memory and on disk per displayImageOptions, and its URI comes
        // from FavRecipeAdapter.imageUri with the recipe's id.
        ImageLoader.getInstance().displayImage(FavRecipeAdapter.imageUri(recipe.getId()), recipeImage, displayImageOptions, loadListener);
        return row;
    }
}
