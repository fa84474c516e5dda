// Stand-in for an obfuscated crash reporter's start call: it reports nothing.
package com.crittercism.app;

import android.content.Context;

public class a_2 {
    public static void a(Context context, String appId) {
    }
}
