// Stand-in for the Parse backend service, whose server can't be had here: nothing is sent.
package com.parse;

import android.content.Context;

public class Parse {
    public static void initialize(Context context) {
    }
}
