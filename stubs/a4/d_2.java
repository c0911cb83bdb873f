// Stand-in for the ads SDK's AdLoader: a(e_2) loads through the built loader c, whose d() tells if it is loading.
package a4;

import android.content.Context;

import h4.a3_2;

public class d_2 {
    public final a3_2 c;

    public d_2(Context context, a3_2 loader) {
        this.c = loader;
    }

    public void a(e_2 request) {
        c.e();
    }
}
