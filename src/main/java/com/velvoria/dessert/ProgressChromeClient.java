/*
 * Chrome client for WebActivity that ties its shared progress dialog to the page's load progress.
 */
package com.velvoria.dessert;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the progress dialog while a page loads and closes it at 100.
 */
class ProgressChromeClient extends WebChromeClient {

    final WebActivity activity;

    ProgressChromeClient(WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The isShowing check avoids calling show again on each update below 100, for example at
        // 10, 40 and 70.
        if (newProgress < 100 && !activity.progressDialog.isShowing()) {
            activity.progressDialog.show();
        } else if (newProgress == 100) {
            // WebViewClientImpl also dismisses at the end of a page, so either callback can close
            // the dialog.
            activity.progressDialog.dismiss();
        }
    }
}
