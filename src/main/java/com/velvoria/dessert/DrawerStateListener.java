package com.velvoria.dessert;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * On open and close, restores the title from activity.title and rebuilds the options menu
 * to match the drawer state. Slide and state changes are ignored.
 */
class DrawerStateListener implements DrawerLayout.DrawerListener{
    final MainActivity activity;

    DrawerStateListener(MainActivity ac){
        super();
        this.activity=ac;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

        activity.titleView.setText(activity.title);
        activity.invalidateOptionsMenu();


    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.titleView.setText(activity.title);
        activity.invalidateOptionsMenu();


    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
