// Stand-in for AndroidX's ActivityCompat under a shrunk name: permission requests.
package c0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class c_2 {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
