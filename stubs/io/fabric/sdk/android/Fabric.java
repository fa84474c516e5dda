// Stand-in for a crash-reporting kit's entry point (outside code that can't be had here). It
// starts the kits it is given and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {
    /**
     * Unlike Fabric's, returns no instance.
     */
    public static void with(Context context, Crashlytics... kits) {
    }
}
