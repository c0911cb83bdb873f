// Stand-in for Material's Chip: a checkable button on a rounded drawable ({@code k}) with a listener field ({@code o}).
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

public class Chip extends CompoundButton {
    public CompoundButton.OnCheckedChangeListener o;
    public a_2 k;

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        k = new a_2(16 * context.getResources().getDisplayMetrics().density);
        setBackground(k);
        setGravity(Gravity.CENTER);
    }
}
