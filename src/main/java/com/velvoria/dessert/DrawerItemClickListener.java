/*
 * Sends the position of the tapped drawer row to MainActivity.displayFragment, which chooses what
 * to show. The row's view and id are ignored.
 */
package com.velvoria.dessert;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;


    DrawerItemClickListener(MainActivity ac){
        super();
        this.activity=ac;


    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

        activity.displayFragment(position);

    }
}
