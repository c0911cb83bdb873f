/*
 * Unlocks the flower stickers when the reward is earned. f writes watched under adfloweone in the
 * Adwatched preferences and hides the overlay held by the WatchAdClickListener. Later
 * RewardStickerFragment views read that marker and start with the overlay hidden.
 */
package app.sticker;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.internal.ads.yg0;

public final class UserEarnedRewardListener implements a4.o_2 {
    public final WatchAdClickListener watchAdClickListener;

    public UserEarnedRewardListener(WatchAdClickListener watchAdClickListener) {
        this.watchAdClickListener = watchAdClickListener;
    }

    @Override
    public final void f(yg0 reward) {
        Log.d("PicS", "The user earned the reward.");
        reward.c();
        reward.d();
        WatchAdClickListener clickListener = this.watchAdClickListener;
        SharedPreferences.Editor edit = clickListener.fragment.getContext().getSharedPreferences("Adwatched", 0).edit();
        // The value must be exactly watched, which is the string RewardStickerFragment compares
        // against.
        edit.putString("adfloweone", "watched");
        edit.apply();
        edit.commit();
        // Hides only the overlay currently shown; the saved marker covers views created later.
        clickListener.layout.setVisibility(8);
    }
}
