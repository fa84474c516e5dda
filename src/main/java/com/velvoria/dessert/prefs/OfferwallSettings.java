/*
 * Reads and writes two offerwall string settings in a private SharedPreferences file named after
 * the app package, returning fixed defaults when unset.
 */
package com.velvoria.dessert.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class OfferwallSettings {
	private SharedPreferences prefs;
	
	public OfferwallSettings(Context context) {
		prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}
	
	public String getShowMojoOfferwall() {
		
		return prefs.getString("showMojoOfferwall", "2");
	}
	
	public void setShowMojoOfferwall(String value) {
		
		// commit() writes to disk synchronously on the calling thread, and its success result is
		// ignored.
		prefs.edit().putString("showMojoOfferwall", value).commit();
	}
	
	public String getOfferwallUrl() {
		
		return prefs.getString("offerwallUrl", "");
	}
	
	public void setOfferwallUrl(String value) {
		
		prefs.edit().putString("offerwallUrl", value).commit();
	}
	
}
