// Stand-in for the ads SDK's RewardedAd: b loads one (always succeeding), d shows it and grants the reward.
package r4;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class b_2 extends k4.c_2 {

    public static void b(Context context, String adUnitId, AdRequest request, k4.b_2 loadCallback) {
        deliver(loadCallback, new b_2());
    }

    /**
     * Ignores the activity and puts nothing on screen, unlike the SDK.
     */
    public void d(Activity activity, a4.o_2 rewardListener) {
        show(rewardListener);
    }
}
