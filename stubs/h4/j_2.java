// Stand-in for the ads SDK's loader-builder factory: d makes the native loader builder (g0_2) for an ad unit.
package h4;

import android.content.Context;

import com.google.android.gms.internal.ads.ku;

public class j_2 {

    public j_2(n_2 clientFactory, Context context, String adUnitId, ku adapterCreator) {
    }

    public g0_2 d(Context context, boolean unused) {
        return new g0_2();
    }
}
