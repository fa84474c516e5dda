/*
 * Builds and shows a non-cancelable yes/no offer dialog on MainActivity: "yes" opens WebActivity
 * and "no" closes it. As a Runnable it can be posted to run later. run does nothing while
 * activity.context is null, and it skips the show once the activity is finishing.
 */
package com.velvoria.dessert;

import android.app.Activity;
import android.app.AlertDialog;

class RechargeDialogRunnable implements Runnable{
    final MainActivity activity;


    public RechargeDialogRunnable(MainActivity ac){
        this.activity=ac;
    }


    @Override
    public void run() {

        if(activity.context!=null){
            AlertDialog.Builder rechargeBuilder = new AlertDialog.Builder(activity.context, R.style.MyAlertDialogStyle)
                    .setTitle("       Get Free Recharge")
                    .setMessage("Do you want to Earn Free Cash and Free Mobile Talktime?")
                    .setCancelable(false).
                            setPositiveButton(R.string.yes, new OpenWebDialogListener(this)).
                            setNegativeButton(R.string.no, new CancelDialogListener(this));

            // The new dialog replaces whatever activity.dialog held before.
            activity.dialog = rechargeBuilder.create();
            activity.dialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogStyle;

            // activity.context must be an Activity here; any other Context type makes this cast
            // throw.
            if(!((Activity)activity.context).isFinishing()){
                activity.dialog.show();
            }
        }
    }
}
