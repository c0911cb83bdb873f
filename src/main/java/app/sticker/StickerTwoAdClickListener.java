/*
 * Handles the unlock button for StickerFragmentTwo: it checks for any connected network, then
 * either shows the loaded ad or toasts why not. With an ad held, TwoRewardEarnedListener goes to
 * the ad's d and TwoAdCallback to its c. Both reach the fragment and the cover layer through this
 * listener's fields.
 */
package app.sticker;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

public final class StickerTwoAdClickListener implements View.OnClickListener {
    public final StickerFragmentTwo fragment;
    public final RelativeLayout layout;
    public StickerTwoAdClickListener(StickerFragmentTwo fragment, RelativeLayout layout) {

        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        Boolean conn= Boolean.FALSE;
        ConnectivityManager connMgr = (ConnectivityManager) fragment.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            NetworkInfo[] networkInfos = connMgr.getAllNetworkInfo();
            if (networkInfos != null) {
                for (int i = 0; i < networkInfos.length; ++i) {
                    // The scan stops at the first CONNECTED interface; with no manager or no
                    // array, conn stays false and the offline toast shows.
                    if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                        conn = Boolean.TRUE;
                        break;
                    }
                }
            }
        }

        if (conn.equals(Boolean.TRUE)){

                //show ad
                if (fragment.rewardedAd != null) {
                    // Casting getContext() requires the fragment to be hosted by an Activity.
                    fragment.rewardedAd.d((Activity)fragment.getContext(), new TwoRewardEarnedListener(StickerTwoAdClickListener.this));
                    fragment.rewardedAd.c(new TwoAdCallback(StickerTwoAdClickListener.this));
                } else {
                    Toast.makeText(fragment.getContext(),"Ad wasn't ready yet..Please Try Again Later",Toast.LENGTH_SHORT).show();
                    // rewardedAd is null here, either not yet loaded or already used, so a load is
                    // started for the next attempt.
                    fragment.loadRewardedAd();
                }
        }else {
            Toast.makeText(fragment.getContext(),"Connect Internet and Try Again Later",Toast.LENGTH_SHORT).show();
        }
    }
}
