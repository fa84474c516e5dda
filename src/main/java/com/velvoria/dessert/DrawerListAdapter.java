/*
 * Adapter that builds the drawer's rows from a list of DrawerItem, reusing recycled rows and
 * filling the icon and title by position.
 */
package com.velvoria.dessert;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The drawer's rows, each the item's icon and title.
 */
class DrawerListAdapter extends BaseAdapter {

    private final Context context;

    private final ArrayList<DrawerItem> items;

    DrawerListAdapter(Context context, ArrayList<DrawerItem> items) {
        this.context = context;
        // The caller's list is kept as given, so it is read afresh on each getCount and getView.
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // Position doubles as the id, so ids change if the list is reordered.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when there is no recycled row, and attachToRoot is false because the
            // ListView adds the row itself. Icon and title are both set on every call, so a
            // recycled row never keeps the previous item's.
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(items.get(position).icon);
        ((TextView) convertView.findViewById(R.id.title)).setText(items.get(position).title);
        return convertView;
    }
}
