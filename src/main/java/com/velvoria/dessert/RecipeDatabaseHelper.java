/*
 * Keeps favourite recipes in one SQLite table, recipetable, inside a database named "recipe" at
 * schema version 1. insertRecipe adds a row, deleteRecipe removes rows by recipe id,
 * countRecipeById counts them, and getRecipes reads every row back as Recipe objects. Two column
 * names differ from the Recipe fields: cuisine is stored in "method" and category in
 * "ingredients". The writer and the reader use the same mapping, so a change to one needs the same
 * change to the other.
 */
package com.velvoria.dessert;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class RecipeDatabaseHelper extends SQLiteOpenHelper {

    public RecipeDatabaseHelper(Context context) {
        // Raising this version runs onUpgrade, which drops the table and every saved row.
        super(context, "recipe", null, 1);

    }

    public List getRecipes() {

        List recipes = new ArrayList();
        SQLiteDatabase database = getWritableDatabase();

        // The query has no ORDER BY, so rows arrive in whatever order SQLite returns.
        Cursor cursor = database.rawQuery("SELECT * FROM recipetable", null);

        if (cursor.moveToFirst()) {
            do {
                Recipe recipe = new Recipe();

                // The autoincrement primary key always parses as an int and becomes the sort
                // order. Its values grow with each insert and are never reused after a delete.
                recipe.setSortOrder(Integer.parseInt(cursor.getString(cursor
                        .getColumnIndexOrThrow("id"))));

                recipe.setTitle(cursor.getString(cursor
                        .getColumnIndexOrThrow("recipename")));

                recipe.setId(cursor.getString(cursor
                        .getColumnIndexOrThrow("recipeid")));

                recipe.setSummary(cursor.getString(cursor
                        .getColumnIndexOrThrow("recipe_desc")));

                recipe.setPrepTime(cursor.getString(cursor
                        .getColumnIndexOrThrow("prep_time")));

                recipe.setCookTime(cursor.getString(cursor
                        .getColumnIndexOrThrow("cooking_time")));

                recipe.setCuisine(cursor.getString(cursor
                        .getColumnIndexOrThrow("method")));

                recipe.setCategory(cursor.getString(cursor
                        .getColumnIndexOrThrow("ingredients")));

                recipe.setVideoUrl(cursor.getString(cursor
                        .getColumnIndexOrThrow("video")));

                recipe.setRating(cursor.getString(cursor
                        .getColumnIndexOrThrow("ratings")));


                recipes.add(recipe);
            } while (cursor.moveToNext());
        }

        // An empty table skips the loop and returns an empty list.
        cursor.close();
        return recipes;

    }

    public void insertRecipe(Recipe recipe) {

        SQLiteDatabase database = getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("recipeid", recipe.getId());
        contentValues.put("recipename", recipe.getTitle());
        contentValues.put("ingredients", recipe.getCategory());
        contentValues.put("recipe_desc", recipe.getSummary());
        contentValues.put("video", recipe.getVideoUrl());

        contentValues.put("prep_time", recipe.getPrepTime());

        contentValues.put("cooking_time", recipe.getCookTime());

        contentValues.put("method", recipe.getCuisine());

        contentValues.put("ratings", recipe.getRating());

        // No check for an existing recipeid is made, so saving the same recipe twice stores two
        // rows. In that case countRecipeById returns 2 and one deleteRecipe call removes both.
        database.insert("recipetable", null, contentValues);
        database.close();

    }

    public void deleteRecipe(String id) {

        SQLiteDatabase database = getWritableDatabase();

        // Removes every row whose recipeid matches; an unknown id removes nothing.
        database.delete("recipetable", "recipeid=?", new String[] { id });
        database.close();

    }

    public int countRecipeById(String id) {
        String query = "SELECT * FROM recipetable WHERE recipeid=?";
        SQLiteDatabase database = getWritableDatabase();

        Cursor cursor = database.rawQuery(query, new String[] { id });

        // 0 means the recipe isn't stored; duplicates give a larger count.
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        String createQueryString = "CREATE TABLE recipetable(id INTEGER PRIMARY KEY AUTOINCREMENT,recipename TEXT, cusinename TEXT, ingredients TEXT, recipe_desc TEXT, video TEXT, recipeid TEXT, prep_time TEXT, cooking_time TEXT, method TEXT, ratings TEXT )";
        database.execSQL(createQueryString);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS recipetable");

        onCreate(database);

    }

}
