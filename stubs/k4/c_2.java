// Stand-in for the ads SDK's full-screen ad base: a show reports shown, the reward if any, then dismissed,
// each posted on the main looper; the callback set with c(k_2) is read when each report runs.
package k4;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.yg0;

public abstract class c_2 {
    public a4.k_2 callback;
    private boolean shown;

    public void c(a4.k_2 callback) {
        this.callback = callback;
    }

    /** Delivers a loaded ad to its load callback, later, on the main looper. */
    protected static void deliver(b_2 loadCallback, c_2 ad) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.g(ad));
    }

    /** Shows the ad once; a second show fails to show. */
    protected void show(a4.o_2 rewardListener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(() -> { if (callback != null) callback.c(); });
            return;
        }
        shown = true;
        main.post(() -> { if (callback != null) callback.d(); });
        if (rewardListener != null) {
            main.post(() -> rewardListener.f(new yg0(1, "reward")));
        }
        main.post(() -> { if (callback != null) callback.b(); });
    }
}
