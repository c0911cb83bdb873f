/*
 * Handles a tap on RewardStickerFragment's watch-ad button. When some network reports CONNECTED
 * and the fragment holds a loaded ad, it passes the ad a UserEarnedRewardListener and a
 * FullScreenAdCallback built from this listener. With no ad loaded, it shows a toast and starts a
 * new load; with no network, it only shows a toast. It keeps the fragment and the overlay layout
 * so both callbacks can reach them.
 */
package app.sticker;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

public final class WatchAdClickListener implements View.OnClickListener {
    public final RewardStickerFragment fragment;
    public final RelativeLayout layout;

    public WatchAdClickListener(RewardStickerFragment rewardStickerFragment, RelativeLayout relativeLayout) {
        this.fragment = rewardStickerFragment;
        this.layout = relativeLayout;
    }

    @Override
    public final void onClick(View view) {
        RewardStickerFragment rewardStickerFragment = this.fragment;
        // The fragment's context must also be an Activity, because it is cast to one when the ad
        // is handed over.
        ConnectivityManager connectivityManager = (ConnectivityManager) rewardStickerFragment.getContext().getSystemService("connectivity");
        Boolean bool = Boolean.FALSE;
        if (connectivityManager != null) {
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                // Stops at the first CONNECTED network; a missing service, null array or empty
                // array leaves bool FALSE.
                int index = 0;
                while (true) {
                    if (index >= allNetworkInfo.length) {
                        break;
                    } else if (allNetworkInfo[index].getState() == NetworkInfo.State.CONNECTED) {
                        bool = Boolean.TRUE;
                        break;
                    } else {
                        index++;
                    }
                }
            }
        }
        if (bool.equals(Boolean.TRUE)) {
            r4.b_2 rewardedAd = rewardStickerFragment.rewardedAd;
            if (rewardedAd != null) {
                // Both callbacks receive this listener, which gives them the fragment and the
                // overlay.
                rewardedAd.d((Activity) rewardStickerFragment.getContext(), new UserEarnedRewardListener(this));
                rewardStickerFragment.rewardedAd.c(new FullScreenAdCallback(this));
                return;
            }
            // The user is told to retry while a load starts, so a later tap can find the ad in
            // rewardedAd.
            Toast.makeText(rewardStickerFragment.getContext(), "Ad wasn't ready yet..Please Try Again Later", 0).show();
            rewardStickerFragment.loadRewardedAd();
            return;
        }
        Toast.makeText(rewardStickerFragment.getContext(), "Connect Internet and Try Again Later", 0).show();
    }
}
