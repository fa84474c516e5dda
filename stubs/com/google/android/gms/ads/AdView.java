// Stand-in for an ad service's banner view: it keeps the request it is asked to load and shows
// no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /**
     * Unlike the library's, stays true once loadAd is called.
     */
    public boolean isLoading() {
        return request != null;
    }
}
