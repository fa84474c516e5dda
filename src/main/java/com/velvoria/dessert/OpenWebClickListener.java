/*
 * Starts WebActivity from MainActivity when the attached view is clicked. The intent carries no
 * extras.
 */
package com.velvoria.dessert;

import android.content.Intent;
import android.view.View;

class OpenWebClickListener implements View.OnClickListener {

    final MainActivity activity;

    public OpenWebClickListener(MainActivity ctx){

        super();
        this.activity=ctx;

    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity,WebActivity.class);

        activity.startActivity(intent);

    }


}
