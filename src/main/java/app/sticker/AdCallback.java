/*
 * Handles rewarded-ad events for the StyleFragment reached through a StyleAdClickListener, and
 * logs each event under the "PicS" tag. d() drops the fragment's stored ad, c() and b() both ask
 * the fragment to load a new one, and c() also shows a short toast asking the user to try again.
 */
package app.sticker;

import android.util.Log;
import android.widget.Toast;

/**
 * Ad callbacks for one StyleAdClickListener, working on that listener's fragment.
 */
public final class AdCallback extends a4.k_2 {
    public final StyleAdClickListener clickListener;

    @Override
    public void d() {
        Log.d("PicS", "Ad was shown.");
        this.clickListener.fragment.rewardedAd = null;
    }

    @Override
    public void c() {
        Log.d("PicS", "Ad failed to show.");
        StyleFragment fragment = this.clickListener.fragment;
        StyleFragment.OnStyleSelectedListener listener = StyleFragment.listener;
        this.clickListener.fragment.loadRewardedAd();
        Toast.makeText(this.clickListener.fragment.getContext(), "Ad wasn't ready yet..Please Try again Later", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b() {
        Log.d("PicS", "Ad was dismissed.");
        StyleFragment fragment = this.clickListener.fragment;
        StyleFragment.OnStyleSelectedListener listener = StyleFragment.listener;
        // Reloading after a dismissal gives a later tap a fresh ad to find.
        this.clickListener.fragment.loadRewardedAd();

    }

    public AdCallback(StyleAdClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }
}
