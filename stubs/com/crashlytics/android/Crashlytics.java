// Stand-in for a crash-reporting kit, handed to Fabric at start-up.
package com.crashlytics.android;

public class Crashlytics {
}
