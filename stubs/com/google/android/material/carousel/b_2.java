// Stand-in for Material's carousel KeylineState: {@code a} is the size of one item along the scroll axis.
package com.google.android.material.carousel;

public class b_2 {
    public float a;

    public b_2(float itemSize) {
        a = itemSize;
    }
}
