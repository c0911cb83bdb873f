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

import nocrop.photoeditor.squarepic.squarephoto.picsquare.MainActivity;
import nocrop.photoeditor.squarepic.squarephoto.picsquare.R;

public final class MainNativeAdListener implements o4.b_2.c_2  {

    public final MainActivity activity;

    public MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles a loaded native ad, but only when the loader no longer reports loading.
     */
    @Override
    public final void a(ex nativeAd) {
        boolean loading;
        try {
            // Dead branch that keeps the checked RemoteException catch below compilable.
            if (false) {
                throw (RemoteException) null;
            }
            // A loading state hides the container and drops this ad without storing it.
            loading = activity.adLoader.c.d();
        } catch (RemoteException e) {
            n30.h("Failed to check if ad is loading.", e);
            // If the check fails, the ad is shown as though loading had finished.
            loading = false;
        }
        if (loading) {
            activity.binding.adContainer.setVisibility(View.INVISIBLE);
        } else {
            // The outgoing ad gets a() before the new ad replaces it.
            if (activity.nativeAdHolder != null) {
                activity.nativeAdHolder.a();
            }
            activity.nativeAdHolder = nativeAd;
            // No parent on inflate. The view joins adFrame only once it is populated.
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.ad_native_layout, null);

            // Registration has to precede setNativeAd, which binds the ad to these views.
            adView.setMediaView((MediaView) adView.findViewById(R.id.adMedia));
            adView.setHeadlineView(adView.findViewById(R.id.adHeadline));
            adView.setBodyView(adView.findViewById(R.id.adBody));
            adView.setCallToActionView(adView.findViewById(R.id.adAction));
            adView.setIconView(adView.findViewById(R.id.adAppIcon));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.c());
            // A missing body or action text keeps its slot with INVISIBLE. A missing icon
            // collapses with GONE.
            if (nativeAd.b() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.b());
            }
            if (nativeAd.f() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.f());
            }
            dx icon = nativeAd.c;
            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // Called only after every asset view has its content and visibility.
            adView.setNativeAd(nativeAd);
            // The frame is emptied first, so earlier ad views never accumulate.
            activity.binding.adFrame.removeAllViews();
            activity.binding.adFrame.addView(adView);
            activity.binding.adContainer.setVisibility(View.VISIBLE);
        }
    }
}
