// Stand-in for the ads SDK's InterstitialAd: b loads one (always succeeding), e shows it.
package k4;

import android.app.Activity;
import android.content.Context;

public class a_2 extends c_2 {

    public static void b(Context context, String adUnitId, a4.e_2 request, b_2 loadCallback) {
        deliver(loadCallback, new a_2());
    }

    public void e(Activity activity) {
        show(null);
    }
}
