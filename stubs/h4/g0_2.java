// Stand-in for the ads SDK's native AdLoader builder: registers listeners and options, c() builds the loader.
package h4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.gx;
import com.google.android.gms.internal.ads.ln;

public class g0_2 extends b3_2 {

    public void g1(gx nativeAdListener) throws RemoteException {
        a = nativeAdListener;
    }

    public void l2(s3_2 adListener) throws RemoteException {
        b = adListener;
    }

    /** The stand-in's ad has nothing the options could change. */
    public void F2(ln options) throws RemoteException {
    }

    public a3_2 c() throws RemoteException {
        return new a3_2(this);
    }
}
