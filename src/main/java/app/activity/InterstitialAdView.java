/*
 * View whose constructor starts an interstitial ad load and keeps the loaded ad in a static field
 * shared by all instances.
 */
package app.activity;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.R;

public final class InterstitialAdView extends View {

    /**
     * Null until a load succeeds, and set back to null after a failed one.
     */
    public static k4.a_2 interstitialAd;

    public InterstitialAdView(Context context) {
        super(context);
        loadInterstitialAd();
    }

    public final void loadInterstitialAd() {
        AdRequest adRequest =  new AdRequest.Builder().build();
        k4.a_2.b(
                this.getContext(),
                this.getResources().getString(R.string.fullinterstitial),
                adRequest,
                new k4.b_2() {
                    @Override
                    public final void g(Object loadedAd) {
                        interstitialAd = (k4.a_2) loadedAd;
                    }

                    @Override
                    public final void f(a4.l_2 loadAdError) {
                        interstitialAd = null;
                        // A failure starts a new load at once with no delay, so attempts repeat
                        // until one succeeds.
                        loadInterstitialAd();
                    }
                }
        );
    }
}
