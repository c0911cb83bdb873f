// Stand-in for Material's CarouselLayoutManager: items in one horizontal row, each {@code u.a} wide.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    /** Item sizing; null until known. */
    public b_2 u;
    /** Current horizontal scroll offset. */
    public int p;

    public CarouselLayoutManager() {
        orientation = RecyclerView.HORIZONTAL;
    }

    /** The scroll offset at which the item at position starts the row. */
    public float G0(float itemSize, int position) {
        return itemSize * position;
    }
}
