// Stand-in for the ads SDK's NativeAd: a() destroys it; c_2 is the listener a loaded native ad is given to.
package o4;

import com.google.android.gms.internal.ads.ex;

public abstract class b_2 {

    public abstract void a();

    public interface c_2 {
        void a(ex ad);
    }
}
