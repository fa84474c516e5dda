/*
 * Web view client for WebActivity that keeps navigation inside the view and shares WebActivity's
 * progress dialog with ProgressChromeClient.
 */
package com.velvoria.dessert;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the offer wall's links inside the WebView and closes the progress dialog once a page has
 * finished.
 */
class WebViewClientImpl extends WebViewClient {

    final WebActivity activity;

    WebViewClientImpl(WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true after loadUrl means the system browser never handles the link.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Checked first because ProgressChromeClient may already have dismissed the dialog at 100.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
