// Stand-in for an obfuscated crash-reporting kit's entry point (outside code that can't be had
// here). It starts the kits it is given and reports nothing.
package c.a.a.a;

import android.content.Context;

public class f {
    public static void a(Context context, com.a.a.a_2... kits) {
    }
}
