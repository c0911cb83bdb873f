// Stand-in for the ads SDK's native ad options parcel; the stand-in's ad has nothing they change.
package com.google.android.gms.internal.ads;

public class ln {

    public ln(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, h4.q3_2 videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
            int swipeGestureDirection, boolean enableSwipeToClick, int unused) {
    }
}
