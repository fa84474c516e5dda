// Stand-in for a crash reporter's start call: it reports nothing.
package com.crittercism.app;

import android.content.Context;

public class Crittercism {
    public static void initialize(Context context, String appId) {
    }
}
