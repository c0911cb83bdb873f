// Stand-in for the ads SDK's InterstitialAd: b loads one (always succeeding), e shows it.
package k4;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class a_2 extends c_2 {

    public static void b(Context context, String adUnitId, AdRequest request, b_2 loadCallback) {
        deliver(loadCallback, new a_2());
    }

    /**
     * Ignores the activity and puts nothing on screen, unlike the SDK.
     */
    public void e(Activity activity) {
        show(null);
    }
}
