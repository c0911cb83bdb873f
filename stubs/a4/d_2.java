// Stand-in for the ads SDK's AdLoader: a(AdRequest) loads through the built loader c, whose d() tells if it is loading.
package a4;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import h4.a3_2;

public class d_2 {
    public final a3_2 c;

    public d_2(Context context, a3_2 loader) {
        this.c = loader;
    }

    public void a(AdRequest request) {
        c.e();
    }
}
