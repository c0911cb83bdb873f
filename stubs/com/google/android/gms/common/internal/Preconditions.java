// Stand-in for play-services-base's Preconditions: checkNotNull(Object) checks a reference is not null.
package com.google.android.gms.common.internal;

public class Preconditions {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
