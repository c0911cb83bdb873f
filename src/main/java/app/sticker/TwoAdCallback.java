/*
 * Follows a shown ad for StickerFragmentTwo: b (dismissed) and c (failed) start a new load, and c
 * also toasts; d (shown) nulls rewardedAd, so the ad is not offered twice.
 */
package app.sticker;

import android.util.Log;
import android.widget.Toast;

public final class TwoAdCallback extends a4.k_2 {
    public final StickerTwoAdClickListener clickListener;

   public TwoAdCallback(StickerTwoAdClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public void b() {
        Log.d("PicS", "Ad was dismissed.");
        clickListener.fragment.loadRewardedAd();
    }

    @Override
    public void c() {
        Log.d("PicS", "Ad failed to show.");
        clickListener.fragment.loadRewardedAd();
        Toast.makeText(clickListener.fragment.getContext(), "Ad wasn't ready yet..Please Try again Later", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void d() {
        Log.d("PicS", "Ad was shown.");
        clickListener.fragment.rewardedAd = null;
    }
}
