/*
 * Closes the dialog when either of its buttons is pressed. RechargeDialogRunnable sets it as the
 * "no" button of its offer dialog.
 */
package com.velvoria.dessert;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener{


    final RechargeDialogRunnable runnable;

    public CancelDialogListener(RechargeDialogRunnable runnable){
        this.runnable=runnable;

    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
