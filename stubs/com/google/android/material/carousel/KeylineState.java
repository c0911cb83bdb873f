// Stand-in for Material's carousel KeylineState: itemSize is the size of one item along the scroll axis.
package com.google.android.material.carousel;

public class KeylineState {
    public float itemSize;

    public KeylineState(float itemSize) {
        this.itemSize = itemSize;
    }
}
