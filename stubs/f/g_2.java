// Stand-in for AndroidX's FragmentActivity/AppCompatActivity under a shrunk name: an activity with one fragment manager.
package f;

import android.app.Activity;

import androidx.fragment.app.y_2;

public class g_2 extends Activity {
    private y_2 fragmentManager;

    /** This activity's fragment manager. */
    public y_2 s() {
        if (fragmentManager == null) {
            fragmentManager = new y_2(this);
        }
        return fragmentManager;
    }
}
