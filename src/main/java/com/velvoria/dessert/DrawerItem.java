/*
 * Value pairing a drawer row's title with its icon resource, read by DrawerListAdapter.
 */
package com.velvoria.dessert;

/**
 * One drawer row: its title and its icon's drawable id.
 */
class DrawerItem {

    final String title;

    final int icon;

    DrawerItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
