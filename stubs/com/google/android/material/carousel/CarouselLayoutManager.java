// Stand-in for Material's CarouselLayoutManager: items in one horizontal row, each {@code currentKeylineState.itemSize} wide.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain row, where Material's carousel masks and resizes items along keylines.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    /** Item sizing; null until known. */
    public KeylineState currentKeylineState;
    /** Current horizontal scroll offset. */
    public int scrollOffset;

    public CarouselLayoutManager() {
        orientation = RecyclerView.HORIZONTAL;
    }

    /** The scroll offset at which the item at position starts the row. */
    public float getScrollOffsetForPosition(float itemSize, int position) {
        return itemSize * position;
    }
}
