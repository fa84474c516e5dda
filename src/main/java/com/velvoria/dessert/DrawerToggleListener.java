/*
 * Toggles MainActivity's left drawer on each click of the view it is attached to.
 */
package com.velvoria.dessert;

import android.view.Gravity;
import android.view.View;

class DrawerToggleListener implements View.OnClickListener{

    final MainActivity activity;

    public DrawerToggleListener(MainActivity ctx){

        super();
        this.activity=ctx;

    }

    @Override
    public void onClick(View v) {

        // The drawer's current state picks the action, so repeated clicks alternate between open
        // and close.
        if (activity.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            activity.drawerLayout.closeDrawer(Gravity.LEFT);
        }
        else{
            activity.drawerLayout.openDrawer(Gravity.LEFT);
        }

    }


}
