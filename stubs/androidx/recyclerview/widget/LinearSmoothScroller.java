// Stand-in for AndroidX's LinearSmoothScroller: the hooks a smooth scroll asks.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

public abstract class LinearSmoothScroller {
    /**
     * Ignores the context; AndroidX reads its display density for scroll speed.
     */
    public LinearSmoothScroller(Context context) {
    }

    /** Direction to scroll toward targetPosition; null when unknown. */
    public abstract PointF computeScrollVectorForPosition(int targetPosition);

    /** Horizontal distance that brings view into view. */
    public abstract int calculateDxToMakeVisible(View view, int snapPreference);
}
