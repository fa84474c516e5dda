/*
 * Shows a web page in a full-screen WebView with JavaScript on, loading the URL that
 * OfferwallSettings builds. A progress dialog is shown and the page reloads on every resume. The
 * back key moves back through the page history before leaving the screen.
 */
package com.velvoria.dessert;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvoria.dessert.prefs.OfferwallSettings;

public class WebActivity extends Activity
{
	WebView webView;
	private OfferwallSettings urlBuilder;
	ProgressDialog progressDialog;

	/**
	 * Reuses custom_title with the activity title centred at 15 sp. mojoIV is hidden, and menuIV
	 * becomes a back arrow wired to BackClickListener.
	 */
	private void setupActionBar()
	{
		ActionBar actionBar = getActionBar();
		
		
		TextView tv;
		View mCustomView = getLayoutInflater().inflate(
				R.layout.custom_title, null);
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		tv = (TextView) mCustomView.findViewById(R.id.mytext);
		tv.setText(getTitle());
		tv.setTextSize(15);
		tv.setTextColor(getResources().getColor(R.color.title_text_color));
		tv.setGravity(Gravity.CENTER);

		ImageView mojoIV = (ImageView) mCustomView
				.findViewById(R.id.mojoIV);
		mojoIV.setVisibility(View.GONE);
		ImageView backIV = (ImageView) mCustomView
				.findViewById(R.id.menuIV);
		backIV.setImageResource(R.drawable.backarrw);
		backIV.setPadding(15, 0, 0, 5);
		backIV.setOnClickListener(new BackClickListener(this));

		tv.setTypeface(Typeface.createFromAsset(getAssets(),
				"sinkin_sans_400_regular.ttf"));

		actionBar.setCustomView(mCustomView, lp);
		this.getActionBar().setDisplayShowCustomEnabled(true);
		
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayUseLogoEnabled(false);

		
		getActionBar().setIcon(R.drawable.back);
		actionBar.setHomeButtonEnabled(true);
	}
	
	@Override
	public void onBackPressed()
	{
		// Back steps through the pages the WebView visited; only with no history left does it
		// close the activity.
		if (webView.canGoBack())
			webView.goBack();
		else
			super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		webView = new WebView(this);
		setContentView(webView);
		// WebViewClientImpl and ProgressChromeClient both receive this activity.
		webView.setWebViewClient(new WebViewClientImpl(this));
		webView.getSettings().setJavaScriptEnabled(true);
		ProgressChromeClient progressChromeClient = new ProgressChromeClient(this);
		webView.setWebChromeClient(progressChromeClient);
		
		// Created here so that onResume, which always follows onCreate, can show it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please Wait...");
		
		urlBuilder = new OfferwallSettings(this);
		setupActionBar();
		
		// onResume runs right after onCreate and calls reload, so this first load is repeated
		// once.
		webView.loadUrl(urlBuilder.getOfferwallUrl());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The check avoids a second show when the dialog is still up from an earlier resume.
		if(!progressDialog.isShowing())
			progressDialog.show();
		webView.reload();
	}

	@Override
	protected void onDestroy() {
		// A page still loading leaves the dialog showing; it goes with the screen.
		progressDialog.dismiss();
		super.onDestroy();
	}
	
}
