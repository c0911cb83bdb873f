/*
 * Reacts to the unlock button in steps. It checks for any connected network, then shows the
 * fragment's rewardedAd with a RewardListener and sets an AdCallback on it. With no ad it asks the
 * fragment to load one. Both the no-ad and offline paths end in a toast. The fragment and layout
 * are kept so the listeners built with this object can reach them.
 */
package app.sticker;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

/**
 * Handles the unlock button. It checks connectivity first, then shows the loaded rewarded ad, or
 * requests another if none is ready.
 */
public final class StyleAdClickListener implements View.OnClickListener {
    public final StyleFragment fragment;
    public final RelativeLayout layout;

    @Override
    public void onClick(View v) {
        // The fragment must be attached when tapped, since its context supplies the system
        // service.
        ConnectivityManager connectivityManager = ((ConnectivityManager) this.fragment.getContext().getSystemService(Context.CONNECTIVITY_SERVICE));
        // Online when any network reports a connected state
        Boolean valueOf = Boolean.FALSE;
        // A missing ConnectivityManager or a null network list leaves the state offline.
        if (connectivityManager != null) {
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (int i = 0; i < allNetworkInfo.length; i++) {
                    // The first connected network found ends the search.
                    if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        valueOf = Boolean.TRUE;
                        break;
                    }
                }
            }
        }
        // valueOf stays FALSE unless the loop found a connected network, so this branch is the
        // online case.
        if ((valueOf.equals(true)) ) {

            // Null means no ad has loaded yet or AdCallback has cleared it. Requesting again lets
            // a later tap succeed.
            if (this.fragment.rewardedAd != null) {
                Activity activityContext = (Activity) this.fragment.getContext();
                // RewardListener records the unlock and hides the overlay held by this listener.
                this.fragment.rewardedAd.d(activityContext, new RewardListener(this));
                // AdCallback calls loadRewardedAd from both c and b, so a fresh ad is requested
                // after this one.
                this.fragment.rewardedAd.c(new AdCallback(this));
            } else {
                Toast.makeText(this.fragment.getContext(), "Ad wasn't ready yet..Please Try Again Later", Toast.LENGTH_SHORT).show();
                this.fragment.loadRewardedAd();
            }
        } else {
            // Offline, no ad is shown or requested, so a tap made offline changes no state.
            Toast.makeText(this.fragment.getContext(), "Connect Internet and Try Again Later", Toast.LENGTH_SHORT).show();
        }
    }

    public StyleAdClickListener(StyleFragment fragment, RelativeLayout layout) {

        this.fragment = fragment;
        this.layout = layout;
    }
}
