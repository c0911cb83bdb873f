// Stand-in for the ads SDK's MobileAds entry point: initialising needs no work in the stand-in.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Initialises the SDK; the stand-in's ads need nothing set up, so this does nothing. */
    public static void initialize(Context context) {
    }
}
