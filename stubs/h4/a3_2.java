// Stand-in for the ads SDK's built native ad loader: e() loads one native ad, delivered later on the main
// looper to the registered listener; d() is true from the start of a load until it delivers.
package h4;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.dx;
import com.google.android.gms.internal.ads.ex;

public class a3_2 {
    public final b3_2 a;
    private boolean loading;

    public a3_2(b3_2 registrations) {
        this.a = registrations;
    }

    public boolean d() throws RemoteException {
        return loading;
    }

    public void e() {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (a.a != null) {
                // Always delivers this one fixed ad, where the SDK requests an ad over the
                // network.
                a.a.a.a(new ex("Sample ad", "An ad shown by the ads stand-in.", "Open",
                        new dx(new ColorDrawable(0xFF3F7FBF))));
            }
        });
    }
}
