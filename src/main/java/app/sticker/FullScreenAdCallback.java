/*
 * Callback whose three methods log ad state and keep RewardStickerFragment's rewardedAd field in
 * step. b and c start loading a new rewarded ad, and c also shows a short toast. d clears
 * rewardedAd, so the next watch-ad tap finds no ad until a new one loads. It reaches the fragment
 * through the WatchAdClickListener that created it.
 */
package app.sticker;

import android.util.Log;
import android.widget.Toast;

public final class FullScreenAdCallback extends a4.k_2 {
    public final WatchAdClickListener watchAdClickListener;

    @Override
    public final void b() {
        Log.d("PicS", "Ad was dismissed.");
        RewardStickerFragment rewardStickerFragment = this.watchAdClickListener.fragment;
        RewardStickerFragment.OnFlowerSelectedListener listener = RewardStickerFragment.listener;
        rewardStickerFragment.loadRewardedAd();
    }

    @Override
    public final void c() {
        Log.d("PicS", "Ad failed to show.");
        WatchAdClickListener clickListener = this.watchAdClickListener;
        RewardStickerFragment rewardStickerFragment = clickListener.fragment;
        RewardStickerFragment.OnFlowerSelectedListener listener = RewardStickerFragment.listener;
        rewardStickerFragment.loadRewardedAd();
        Toast.makeText(clickListener.fragment.getContext(), "Ad wasn't ready yet..Please Try again Later", 0).show();
    }

    @Override
    public final void d() {
        Log.d("PicS", "Ad was shown.");
        // With the field null, WatchAdClickListener shows a toast and requests a new ad instead of
        // reusing this one.
        this.watchAdClickListener.fragment.rewardedAd = null;
    }

    public FullScreenAdCallback(WatchAdClickListener watchAdClickListener) {
        this.watchAdClickListener = watchAdClickListener;
    }
}
