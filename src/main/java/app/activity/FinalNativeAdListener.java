/*
 * Native ad callback for the final screen. On each delivered ad it first checks adLoader.c.d();
 * when that is false it inflates the native ad layout, fills the headline, body, button and icon
 * views from the ad, and places it in the ad frame. The activity's nativeAdHolder keeps the ad now
 * on show, so the earlier one can have a() called on it before it is replaced.
 */
package app.activity;

import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.dx;
import com.google.android.gms.internal.ads.ex;
import com.google.android.gms.internal.ads.n30;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.FinalActivity;
import nocrop.photoeditor.squarepic.squarephoto.picsquare.R;

/**
 * Shows a loaded native ad on the final screen unless the ad loader is still loading.
 */
public final class FinalNativeAdListener implements o4.b_2.c_2 {

    public final FinalActivity activity;

    public FinalNativeAdListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ex nativeAd) {
        boolean loading;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // When adLoader.c.d() returns true, the new ad is neither stored nor shown and the
            // container is hidden; a RemoteException is logged and treated as false.
            loading = activity.adLoader.c.d();
        } catch (RemoteException e) {
            n30.h("Failed to check if ad is loading.", e);
            loading = false;
        }
        if (loading) {
            activity.binding.adContainer.setVisibility(View.INVISIBLE);
        } else {
            // The previously held ad gets a() called on it before nativeAdHolder is overwritten,
            // so only the new ad stays referenced.
            if (activity.nativeAdHolder != null) {
                activity.nativeAdHolder.a();
            }
            activity.nativeAdHolder = nativeAd;
            // Inflated without a parent; the view is attached to adFrame only at the end.
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.ad_native_layout, null);

            // Each asset view is registered with the NativeAdView before any text or image is set,
            // so the getters below return these same views.
            adView.setMediaView((MediaView) adView.findViewById(R.id.adMedia));

            adView.setHeadlineView(adView.findViewById(R.id.adHeadline));
            adView.setBodyView(adView.findViewById(R.id.adBody));
            adView.setCallToActionView(adView.findViewById(R.id.adAction));
            adView.setIconView(adView.findViewById(R.id.adAppIcon));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.c());
            // The body view is made INVISIBLE rather than GONE when b() is null, so it keeps its
            // space in the layout.
            if (nativeAd.b() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.b());
            }
            // The call-to-action button is handled the same way when f() is null.
            if (nativeAd.f() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.f());
            }
            dx icon = nativeAd.c;
            // Unlike the body and the button, a missing icon uses GONE, which removes its space.
            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            adView.setNativeAd(nativeAd);
            // Clearing the frame first keeps at most one ad view in it; the container is made
            // visible only after the new view is attached.
            activity.binding.adFrame.removeAllViews();
            activity.binding.adFrame.addView(adView);
            activity.binding.adContainer.setVisibility(View.VISIBLE);
        }
    }
}
