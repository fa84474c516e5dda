/*
 * Sets up process-wide services when the app starts: the shared image loader, crash reporting, and
 * Parse with an installation and an automatic user, both saved in the background. It also holds
 * showIntroAd, which MainActivity clears so that the intro dialog is scheduled once per process.
 */
package com.velvoria.dessert;

import android.app.Application;
import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.ParseUser;

import io.fabric.sdk.android.Fabric;

public class MyApplication extends Application {

	/**
	 * Uses a 50 MB disk cache with MD5-hashed file names, one cached size per image in memory, and
	 * last-in-first-out loading so the newest requests run first. ImageLoader.getInstance() users
	 * rely on this init having run.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3)
				.denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()) 
				.diskCacheSize(50 * 1024 * 1024) // 50 Mb
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();

		ImageLoader.getInstance().init(config);
	}
	
	public boolean showIntroAd = true;

	@Override
	public void onCreate() {
		
		initImageLoader(getApplicationContext());
		super.onCreate();
		
		Fabric.with(this, new Crashlytics());
		
		  Parse.initialize(this);
		  ParseInstallation.getCurrentInstallation().saveInBackground();
		  // The automatic user means getCurrentUser returns a user for the save on the next line.
		  ParseUser.enableAutomaticUser();
		  ParseUser.getCurrentUser().saveInBackground();
		  System.out.println("Parse Installation");

	}

}
