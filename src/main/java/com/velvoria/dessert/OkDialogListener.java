/*
 * Closes the dialog when pressed. FavouriteRecipesFragment sets it as the OK button of its
 * empty-favourites notice.
 */
package com.velvoria.dessert;

import android.content.DialogInterface;

class OkDialogListener implements DialogInterface.OnClickListener{

    final FavouriteRecipesFragment fragment;

    OkDialogListener(FavouriteRecipesFragment fragment){
        super();
        this.fragment=fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
