/*
 * Hosts the navigation drawer and swaps the main fragment for the entry the user picks. onCreate
 * loads the banner ad and maps the launching intent's action to AppConfig.selectedTab. It then
 * builds four drawer items from the title and icon arrays, installs a custom action bar with a
 * menu button and an optional animated offer icon, and shows the fragment for the selected tab.
 * displayFragment replaces the fragment, marks the drawer row, sets the title and records
 * AppConfig.selectedTab, which the recipe detail screen reads to return to the same tab.
 */
package com.velvoria.dessert;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.crittercism.app.Crittercism;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.velvoria.dessert.prefs.OfferwallSettings;

import java.util.ArrayList;

public class MainActivity extends Activity {
	
	
	
	private String[] navTitles;
	private TypedArray navIcons;
	private ArrayList<DrawerItem> drawerItems;
	private DrawerListAdapter drawerAdapter;
	DrawerLayout drawerLayout;
	TextView titleView;
	CharSequence title;
	private CharSequence originalTitle;
	Context context = this;
	boolean isFirstLaunch = false;
	private ListView drawerList;
	Dialog dialog;
	private OfferwallSettings adHelper;
	
	
	
	
	/**
	 * Positions 0 to 3 give the recipe list, search, favourites and more-apps fragments. Any other
	 * position creates nothing and only logs an error, leaving the fragment, title and tab as they
	 * were. navTitles[position] needs the title array to have an entry for each of these
	 * positions.
	 */
	final void displayFragment(int position) {
		System.out.println("position---"+position);
		Fragment fragment = null;
		switch (position) {
		case 0:
			fragment = new RecipeListFragment();
			break;
		case 1:
			fragment = new SearchFragment();
			break;
		case 2:
			fragment = new FavouriteRecipesFragment();
			break;
		case 3:
			fragment = new MoreAppsFragment();
			break;
			
		default:
			break;
		}

		if (fragment != null) {
			FragmentManager fragmentManager = getFragmentManager();
			fragmentManager.beginTransaction()
					.replace(R.id.frame_container, fragment).commit();
			
			// update selected item and title, then close the drawer
			drawerList.setItemChecked(position, true);
			drawerList.setSelection(position);
			setTitle(navTitles[position]);
			AppConfig.selectedTab = position;
			drawerLayout.closeDrawer(drawerList);
		} else {
			Log.e("MainActivity", "Error in creating fragment");
		}
	}
	
	/**
	 * Every title change, including the one from displayFragment, is stored in the title field and
	 * passed to the action bar.
	 */
	@Override
	public void setTitle(CharSequence title) {
		this.title = title;
		getActionBar().setTitle(this.title);
	}
	
	/**
	 * After the default handling finishes the activity, an intent with the home category is
	 * started, so the device's home screen is shown next.
	 */
	@Override
	public void onBackPressed() {

	    super.onBackPressed();

	    Intent intent = new Intent(Intent.ACTION_MAIN);
	    intent.addCategory(Intent.CATEGORY_HOME);
	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    finish();
	    startActivity(intent);

	}
	
	 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main);
		final AdView adView = (AdView)findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		adHelper = new OfferwallSettings(this);
		
        // Defaults to the first tab, which the checks below may override: "splash" and "recipe"
        // give 0, "search" gives 1, "tag" gives 2. The launching intent has to carry an action,
        // because getAction() is dereferenced directly.
        AppConfig.selectedTab = 0;
        
		if(getIntent().getAction().equals("splash")){
			  AppConfig.selectedTab=0;
	   	  }
		if(getIntent().getAction().equals("recipe")){
  			AppConfig.selectedTab=0;
        	}
		if(getIntent().getAction().equals("search")){
  			AppConfig.selectedTab=1;
        }
		if(getIntent().getAction().equals("tag")){
  			AppConfig.selectedTab=2;
        }

		title = originalTitle = getTitle();
		// load slide menu items
		navTitles = getResources().getStringArray(R.array.nav_drawer_items);

		// nav drawer icons from resources
		navIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
		
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		drawerList = (ListView) findViewById(R.id.list_slidermenu);

		drawerItems = new ArrayList<DrawerItem>();

		// adding nav drawer items to array
		drawerItems.add(new DrawerItem(navTitles[0], navIcons.getResourceId(0, -1)));
		drawerItems.add(new DrawerItem(navTitles[1], navIcons	.getResourceId(1, -1)));
		drawerItems.add(new DrawerItem(navTitles[2], navIcons.getResourceId(2, -1)));
		drawerItems.add(new DrawerItem(navTitles[3], navIcons.getResourceId(3, -1)));
		
		// Recycle the typed array
		navIcons.recycle();

		drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
		
		
		drawerAdapter = new DrawerListAdapter(getApplicationContext(),
				drawerItems);
		
		drawerList.setAdapter(drawerAdapter);
		
		ActionBar actionBar = getActionBar();
		final LayoutInflater inflater = getLayoutInflater();
		View customView = inflater.inflate(R.layout.custom_title, null);
		
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.MATCH_PARENT,Gravity.CENTER);
		
		titleView = (TextView)customView.findViewById(R.id.mytext);  
		titleView.setText(""+navTitles[0]);
		titleView.setTextColor(getResources().getColor(R.color.title_text_color));
		titleView.setGravity(Gravity.CENTER);
		
		final ImageView mojoIcon = (ImageView)customView.findViewById(R.id.mojoIV);  
		
		// The offer icon shows only when the stored setting equals "2". The intro dialog is then
		// posted 15 seconds later, at most once per process, because showIntroAd on the shared
		// application object is cleared before the post.
		if(adHelper.getShowMojoOfferwall().equals("2")){
			mojoIcon.setVisibility(View.VISIBLE);
			mojoIcon.setOnClickListener(new OpenWebClickListener(MainActivity.this));
			if(((MyApplication)getApplication()).showIntroAd){
				((MyApplication)getApplication()).showIntroAd=false;
				new Handler().postDelayed(new RechargeDialogRunnable(MainActivity.this), 15000);
			}
			// The cast needs the icon's background to be an AnimationDrawable; start runs its
			// frame animation.
			AnimationDrawable mojoAnim = (AnimationDrawable)mojoIcon.getBackground();
			mojoAnim.start();
		}
		else{
			mojoIcon.setVisibility(View.GONE);
		}
		
		ImageView menuIcon = (ImageView)customView.findViewById(R.id.menuIV);  
		menuIcon.setOnClickListener(new DrawerToggleListener(this));
		
		Typeface myTf2 = Typeface.createFromAsset(getAssets(),
				"sinkin_sans_400_regular.ttf");
		
		titleView.setTypeface(myTf2);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(customView, params);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayUseLogoEnabled(true);
		// A value of 0 with this mask switches the logo and home parts off, so the custom view
		// fills the bar.
		actionBar.setDisplayOptions(0,ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME);
		

		drawerLayout.setDrawerListener(new DrawerStateListener(this));
		// Both branches show the same tab, so a recreated activity also rebuilds its fragment from
		// AppConfig.selectedTab.
		if (savedInstanceState == null) {
			displayFragment(AppConfig.selectedTab);
			titleView.setText(""+navTitles[AppConfig.selectedTab]);
		}
		else{
			displayFragment(AppConfig.selectedTab);
			titleView.setText(""+navTitles[AppConfig.selectedTab]);
		}
		
        Crittercism.initialize(getApplicationContext(), getResources().getString(R.string.crittercism_id));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// toggle selected menu options
		switch(item.getItemId()){
		case R.id.action_offers:
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		drawerLayout.isDrawerOpen(drawerList);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Dismisses any dialog that is still showing when the activity pauses.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	

}
