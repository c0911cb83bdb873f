// Stand-in for AndroidX's LinearSmoothScroller under a shrunk name: the hooks a smooth scroll asks.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

public abstract class p {
    public p(Context context) {
    }

    /** Direction to scroll toward targetPosition; null when unknown. */
    public abstract PointF a(int targetPosition);

    /** Horizontal distance that brings view into view. */
    public abstract int f(View view, int snapPreference);
}
