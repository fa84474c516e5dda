/*
 * Starts WebActivity when the offer dialog's "yes" button is pressed. It reaches MainActivity
 * through the activity field of the RechargeDialogRunnable that built the dialog.
 */
package com.velvoria.dessert;

import android.content.DialogInterface;
import android.content.Intent;

class OpenWebDialogListener implements DialogInterface.OnClickListener{
    final RechargeDialogRunnable runnable;

    public OpenWebDialogListener(RechargeDialogRunnable runnable){
        this.runnable=runnable;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(
                runnable.activity,
                WebActivity.class);

        runnable.activity.startActivity(intent);
    }
}
