package com.velvoria.dessert;

import android.app.Application;
import android.content.Context;

import com.b.a.b.g_2;
import com.parse.Parse;
import com.parse.ParseInstallation;
import com.parse.ParseUser;

public class MyApplication extends Application {

	public static void initImageLoader(Context context) {
		com.b.a.b.h config = new com.b.a.b.j(context).a(3)
				.a().a(new com.b.a.a.a.b.c_2()) 
				.b(50 * 1024 * 1024) // 50 Mb
				.a(com.b.a.b.a.h.LIFO).b();

		g_2.a().a(config);
	}
	
	/**
	 * True again on every process start; MainActivity clears it.
	 */
	public boolean showIntroAd = true;

	@Override
	public void onCreate() {
		
		initImageLoader(getApplicationContext());
		super.onCreate();
		
		c.a.a.a.f.a(this, new com.a.a.a_2());
		
		  Parse.initialize(this);
		  ParseInstallation.getCurrentInstallation().saveInBackground();
		  // With automatic users enabled, getCurrentUser returns an anonymous user rather than
		  // null.
		  ParseUser.enableAutomaticUser();
		  ParseUser.getCurrentUser().saveInBackground();
		  System.out.println("Parse Installation");

	}

}
