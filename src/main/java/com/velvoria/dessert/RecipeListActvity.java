/*
 * Lists the recipes in the shared AppConfig.recipes through RecipeListAdapter, with item clicks
 * going to RecipeListActivityItemClickListener. The back key, the home item and a resume with no
 * list all leave this screen and start MainActivity. The action set on that intent comes from
 * AppConfig.selectedTab. The action bar shows the fixed title "Searched Recipes".
 */
package com.velvoria.dessert;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class RecipeListActvity extends Activity {

    ListView listView;
    /**
     * After onCreate this is the same list object as AppConfig.recipes; the assignment does not
     * copy it.
     */
    ArrayList recipes = new ArrayList();
    DisplayImageOptions imageOptions;
    String searchTerm;
    boolean loaded = false;
    int searchMode = 0;
    ImageLoadingListener loadListener = new FadeInImageListener();
    RecipeDatabaseHelper database;
    LinearLayout adLayout;

    @Override
    public void onBackPressed() {

        // super.onBackPressed finishes this activity. MainActivity then starts with action 0
        // "recipe", 1 "search", 2 "tag", or no action for any other value.
        super.onBackPressed();
        Intent it = new Intent(RecipeListActvity.this, MainActivity.class);
        if (AppConfig.selectedTab == 0) {
            it.setAction("recipe");
        } else if (AppConfig.selectedTab == 1) {
            it.setAction("search");
        } else if (AppConfig.selectedTab == 2) {
            it.setAction("tag");
        }
        startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_list_actvity);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);
        recipes = AppConfig.recipes;

        listView = (ListView) findViewById(R.id.lvrecipe);

        database = new RecipeDatabaseHelper(this);

        adLayout = (LinearLayout) findViewById(R.id.ad);

        RecipeListAdapter adapter = new RecipeListAdapter(RecipeListActvity.this, this);
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new RecipeListActivityItemClickListener(this));

        TextView tv;
        View mCustomView = getLayoutInflater().inflate(R.layout.custom_title, null);

        ActionBar.LayoutParams lp;
        lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        tv = (TextView) mCustomView.findViewById(R.id.mytext);
        tv.setText("" + AppConfig.pendingAction);
        tv.setTextColor(getResources().getColor(R.color.title_text_color));
        tv.setGravity(Gravity.CENTER);
        tv.setTypeface(Typeface.createFromAsset(getAssets(), "nexalight.otf"));
        // Custom view display is off and the standard title is on, so the bar shows the "Searched
        // Recipes" text set below rather than the inflated view.
        this.getActionBar().setDisplayShowCustomEnabled(false);
        this.getActionBar().setDisplayShowTitleEnabled(true);

        this.getActionBar().setTitle("Searched Recipes");

        getActionBar().setDisplayHomeAsUpEnabled(false);
        getActionBar().setDisplayShowHomeEnabled(true);
        // The back arrow is drawn as the home icon with up turned off. Because the home button was
        // enabled, tapping it still reaches onOptionsItemSelected as android.R.id.home.
        getActionBar().setIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mi = getMenuInflater();
        mi.inflate(R.menu.shopdetailmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // Same route as onBackPressed.
            case android.R.id.home:
                super.onBackPressed();
                Intent it = new Intent(RecipeListActvity.this, MainActivity.class);
                if (AppConfig.selectedTab == 0) {
                    it.setAction("recipe");
                } else if (AppConfig.selectedTab == 1) {
                    it.setAction("search");
                } else if (AppConfig.selectedTab == 2) {
                    it.setAction("tag");
                }
                startActivity(it);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    protected void onResume() {
        // recipes is read only in onCreate, so this is true when AppConfig.recipes was null then.
        // With nothing to list, the screen closes and MainActivity is started before resuming.
        if (recipes == null) {
            super.onBackPressed();
            Intent it = new Intent(RecipeListActvity.this, MainActivity.class);
            if (AppConfig.selectedTab == 0) {
                it.setAction("recipe");
            } else if (AppConfig.selectedTab == 1) {
                it.setAction("search");
            } else if (AppConfig.selectedTab == 2) {
                it.setAction("tag");
            }
            startActivity(it);
        }

        super.onResume();
    }

}
