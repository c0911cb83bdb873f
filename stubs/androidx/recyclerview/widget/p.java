// Stand-in for AndroidX's LinearSmoothScroller under a shrunk name: the hooks a smooth scroll asks.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

public class p {
    public p(Context context) {
    }

    /** Direction to scroll toward targetPosition; null when unknown. */
    public PointF a(int targetPosition) {
        return null;
    }

    /** Horizontal distance that brings view into view; none by default. */
    public int f(View view, int snapPreference) {
        return 0;
    }
}
