// Stand-in for an ad service's obfuscated request builder: a() gives the request to load.
package com.google.android.gms.ads;

public class f {
    public f a() {
        return this;
    }
}
