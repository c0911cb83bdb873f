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

    /** Horizontal distance that brings view into its parent: to its start (snap -1), end (1), or the nearer edge (0). */
    public int f(View view, int snapPreference) {
        View parent = (View) view.getParent();
        int start = view.getLeft() - parent.getScrollX();
        int end = view.getRight() - parent.getScrollX();
        if (snapPreference < 0) {
            return -start;
        }
        if (snapPreference > 0) {
            return parent.getWidth() - end;
        }
        return start < 0 ? -start : end > parent.getWidth() ? parent.getWidth() - end : 0;
    }
}
