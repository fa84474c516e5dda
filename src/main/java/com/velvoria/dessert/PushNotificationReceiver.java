/*
 * Turns a push broadcast that carries a JSON payload into a system notification. onReceive checks
 * the action and parses the payload. When the payload holds "adstuck_val", it uses the styled
 * builder on Jelly Bean and later, or the compat builder before that. Both builders use the same
 * case numbers for what a tap opens: cases 1 and 2 reopen Splash with the case as the "caseI"
 * extra, case 3 opens the "link" value with ACTION_VIEW, and any other case leaves the
 * notification with no tap action. The payload's "id" decides whether a new notification replaces
 * an earlier one.
 */
package com.velvoria.dessert;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.parse.ParseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class PushNotificationReceiver extends BroadcastReceiver {

    /**
     * Compat path for devices before Jelly Bean. Here the title is the content argument and both
     * ticker and body are adsStuckVal, the reverse of the title and body in
     * showStyledNotification.
     */
    public static void showNotification(Context context, int notificationCase, String adsStuckVal, String content, String link, int id) {

        Intent newIntent = null;
        PendingIntent pendingIntent = null;
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        switch (notificationCase) {
            case 1:
                newIntent = new Intent(context, Splash.class);
                pendingIntent = PendingIntent.getActivity(context, 0, newIntent, 0);
                newIntent.putExtra("caseI", 1);
                // Request code 0 with FLAG_UPDATE_CURRENT makes cases 1 and 2 share one
                // PendingIntent, because extras are not compared when intents are matched. The
                // newest notification's "caseI" therefore overwrites the value an older Splash
                // notification still holds.
                pendingIntent = PendingIntent.getActivity(context, 0, newIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case 2:
                newIntent = new Intent(context, Splash.class);
                newIntent.putExtra("caseI", 2);
                pendingIntent = PendingIntent.getActivity(context, 0, newIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            // open the link in a browser
            case 3:
                newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                pendingIntent = PendingIntent.getActivity(context, 0, newIntent, 0);
                break;

            default:
                break;

        }
        // Reports the open to Parse analytics with whatever intent the case built, including none
        // for an unknown case.
        ParseAnalytics.trackAppOpenedInBackground(newIntent);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setContentIntent(pendingIntent)

                .setSmallIcon(R.drawable.ic_launcher)
                .setTicker(adsStuckVal)
                .setWhen(when)
                .setAutoCancel(true)
                .setContentTitle(content)
                .setContentText(adsStuckVal);

        Notification notification = notificationBuilder.build();

        // These are set on the built object, so they replace the builder's values. The pattern
        // waits 500 ms and then vibrates for 500 ms, and the flags add lights to auto-cancel.
        notification.vibrate = new long[]{500, 500};
        notification.sound = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        // Posting with an id already on screen replaces that notification instead of adding one; a
        // payload without "id" always posts under 0.
        notificationManager.notify(id, notification);
    }

    /**
     * Styled path: the big text style shows the whole content when the notification is expanded.
     * The title is adsStuckVal and the body is content.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void showStyledNotification(Context context, int notificationCase, String adsStuckVal, String content, String link, int id)

    {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;


        // Lollipop and later get the material icon and the orange accent colour; older versions
        // keep the launcher icon.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            notification = new Notification.Builder(context)
                    .setContentTitle(adsStuckVal)
                    .setContentText(content).setSmallIcon(R.drawable.ic_launcher_material)
                    .setStyle(new Notification.BigTextStyle()
                            .bigText(content))
                    .setVibrate(new long[]{500, 500})
                    .build();
            notification.color = context.getResources().getColor(R.color.orange);
        } else {
            notification = new Notification.Builder(context)
                    .setContentTitle(adsStuckVal)
                    .setContentText(content).setSmallIcon(R.drawable.ic_launcher)
                    .setStyle(new Notification.BigTextStyle()
                            .bigText(content))
                    .setVibrate(new long[]{500, 500})

                    .build();
        }
        Intent newIntent = null;
        switch (notificationCase) {
            case 1:

                newIntent = new Intent(context, Splash.class);
                newIntent.putExtra("caseI", 1);
                // Same sharing rule as in showNotification: with request code 0 and
                // FLAG_UPDATE_CURRENT, the latest caseI wins for every live Splash notification.
                notification.contentIntent = PendingIntent.getActivity(context, 0, newIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                break;
            case 2:
                newIntent = new Intent(context, Splash.class);
                newIntent.putExtra("caseI", 2);
                notification.contentIntent = PendingIntent.getActivity(context, 0, newIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            // open the link in a browser
            case 3:
                newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                notification.contentIntent = PendingIntent.getActivity(context, 0, newIntent, 0);
                break;

            default:
                break;
        }


        ParseAnalytics.trackAppOpenedInBackground(newIntent);

        // This assignment replaces every flag the builder set, leaving only auto-cancel. This path
        // sets vibration but no sound.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(id, notification);


    }


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            System.out.println("Amber====>" + intent.getExtras() + "====" + intent.getAction());

            // Only the package-scoped action is handled, e.g.
            // "com.velvoria.dessert.UPDATE_STATUS". A broadcast without an action throws here and
            // ends in the outer catch.
            if (intent.getAction().equals(context.getPackageName() + ".UPDATE_STATUS")) {
                JSONObject json;

                try {
                    // The push JSON is read from the "com.parse.Data" extra. If it is absent or
                    // malformed, an empty object takes its place and nothing is shown, because the
                    // key check below fails.
                    String jsonData = intent.getExtras().getString("com.parse.Data");
                    json = new JSONObject(jsonData);

                } catch (Exception e) {

                    json = new JSONObject();
                    e.printStackTrace();
                }

                if (json.has("adstuck_val")) {

                    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd yy hh:mm aaa", Locale.getDefault());
                    json.put("date", sdf.format(new Date()));

                    System.out.println("" + json.optInt("case"));
                    // getString throws when "customdata" is missing, so the outer catch drops such
                    // a push without a notification. A missing "case", "link" or "id" instead
                    // falls back to the opt defaults.
                    String adsstuck = json.getString("customdata");
                    // showStyledNotification relies on Notification.Builder styles that need Jelly
                    // Bean.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        showStyledNotification(context, json.optInt("case"), json.optString("adstuck_val"), adsstuck, json.optString("link"), json.optInt("id"));
                    } else
                        showNotification(context, json.optInt("case"), json.optString("adstuck_val"), adsstuck, json.optString("link"), json.optInt("id"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
