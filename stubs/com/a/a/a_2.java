// Stand-in for an obfuscated crash-reporting kit, handed to c.a.a.a.f at start-up.
package com.a.a;

public class a_2 {
}
