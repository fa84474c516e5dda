// Stand-in for Parse's analytics: app opens are tracked nowhere.
package com.parse;

import android.content.Intent;

public class ParseAnalytics {
    public static void trackAppOpenedInBackground(Intent intent) {
    }
}
