/*
 * Click listener that looks for any connected network and then either shows the activity's loaded
 * rewarded ad or shows a toast. When connected but no ad is loaded, it starts a new load through
 * the activity and asks the user to try again.
 */
package app.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.PicSquareActivity;

/**
 * Shows the rewarded ad when a network is connected, otherwise asks to connect
 */
public final class InternetCheckListener implements View.OnClickListener {
    public final PicSquareActivity activity;

    public InternetCheckListener(PicSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final int i1= PicSquareActivity.NO_VALUE;
        Boolean status = Boolean.FALSE;
        final String text;
        final PicSquareActivity activity = this.activity;

        final ConnectivityManager  cm1 = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

            // A null ConnectivityManager, a null array or no CONNECTED entry all leave status
            // FALSE, which leads to the connect-internet toast.
            if (cm1 != null) {
                //noinspection deprecation
                final android.net.NetworkInfo[] networkInfo = cm1.getAllNetworkInfo();
                if (networkInfo != null) {
                    for (int i = 0; i < networkInfo.length; i++) {
                        //noinspection deprecation
                        if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            status = Boolean.TRUE;
                            // The first CONNECTED network is enough; the remaining entries are not
                            // checked.
                            break;
                        }
                    }
                }
            }

        if (status.equals(Boolean.TRUE)) {
            // With an ad present, d() gets a RewardEarnedListener and c() a RewardedAdCallback,
            // and the method returns without any toast.
            if (activity.rewardedAd != null) {
                activity.rewardedAd.d(activity, new RewardEarnedListener(activity));
                activity.rewardedAd.c(new PicSquareActivity.RewardedAdCallback(activity));
                return;
            }
            // The load is only started here; no ad is shown on this click, so the user has to tap
            // again.
            activity.loadRewardedAd();
            text= "Ad wasn't ready yet..Please Try Again Later";
        }else
            text= "Connect Internet and Try Again Later";

        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
