// Stand-in for the ads SDK's OnUserEarnedRewardListener.
package a4;

import com.google.android.gms.internal.ads.yg0;

public interface o_2 {
    void f(yg0 reward);
}
