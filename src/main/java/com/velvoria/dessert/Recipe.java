/*
 * Recipe model and loader: loadCatalogue parses the JSON asset into Recipe objects in file order,
 * and the screens read them through the getters. Some JSON keys land in fields with other names,
 * so the getter to use follows the mapping in loadCatalogue, not the key.
 */
package com.velvoria.dessert;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Scanner;

/**
 * One recipe. The category holds the ingredients text and the summary the description, as the
 * favourites table keeps them.
 */
public class Recipe {

    /**
     * All strings, including the times and the rating, are copied as text from the JSON; thumbnail
     * is derived from the id rather than read.
     */
    private String title, id, prepTime, cookTime, videoUrl, category, summary, cuisine, rating,
            thumbnail, tags;
    /**
     * The item's position in the file, 0 for the first.
     */
    private int sortOrder;

    /**
     * Reads the catalogue that ships in assets/recipes.json; an unreadable file gives an empty
     * list.
     */
    static ArrayList<Recipe> loadCatalogue(Context context) {
        ArrayList<Recipe> recipes = new ArrayList<Recipe>();
        try {
            // A Scanner with the "\\A" delimiter (start of input) returns the whole stream as one
            // token, so the file is parsed in one piece.
            Scanner scanner = new Scanner(context.getAssets().open("recipes.json"), "UTF-8");
            JSONArray items = new JSONArray(scanner.useDelimiter("\\A").next());
            scanner.close();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                Recipe recipe = new Recipe();
                // getString throws when a key is missing, which ends the loop. Recipes added
                // before the bad item stay in the returned list, so a partly malformed file gives
                // a partial list, not an empty one.
                recipe.id = item.getString("id");
                recipe.title = item.getString("title");
                recipe.prepTime = item.getString("prepTime");
                recipe.cookTime = item.getString("cookTime");
                recipe.videoUrl = item.getString("videoUrl");
                // "ingredients" goes into category and "description" into summary, so getCategory
                // and getSummary are how callers get them back.
                recipe.category = item.getString("ingredients");
                recipe.summary = item.getString("description");
                recipe.cuisine = item.getString("cuisine");
                recipe.rating = item.getString("rating");
                recipe.tags = item.getString("tags");
                // An id of "12" gives "12.jpg".
                recipe.thumbnail = recipe.id + ".jpg";
                recipe.sortOrder = i;
                recipes.add(recipe);
            }
        } catch (Exception e) {
            // An empty file also lands here, since next finds no token, and gives an empty list.
            e.printStackTrace();
        }
        return recipes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrepTime() {
        return prepTime;
    }

    public void setPrepTime(String prepTime) {
        this.prepTime = prepTime;
    }

    public String getCookTime() {
        return cookTime;
    }

    public void setCookTime(String cookTime) {
        this.cookTime = cookTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCuisine() {
        return cuisine;
    }

    public void setCuisine(String cuisine) {
        this.cuisine = cuisine;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTags() {
        return tags;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
