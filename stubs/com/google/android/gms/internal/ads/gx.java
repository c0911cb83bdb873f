// Stand-in for the ads SDK's native ad listener wrapper: wraps o4.b_2.c_2.
package com.google.android.gms.internal.ads;

public class gx {
    public final o4.b_2.c_2 a;

    public gx(o4.b_2.c_2 listener) {
        this.a = listener;
    }
}
