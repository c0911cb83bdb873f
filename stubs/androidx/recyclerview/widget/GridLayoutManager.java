// Stand-in for AndroidX's GridLayoutManager: items in rows of equal columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    /** Two columns. */
    public GridLayoutManager() {
        this(null, 2);
    }

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
