// Stand-in for the ads SDK's logger: h warns, e logs an error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class n30 {
    private static final String TAG = "Ads";

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
