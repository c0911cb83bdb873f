// Stand-in for Material's Chip: a checkable button on a rounded drawable (chipDrawable) with a listener field (onCheckedChangeListenerInternal).
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

public class Chip extends CompoundButton {
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListenerInternal;
    public ChipDrawable chipDrawable;

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed grey pill with a 16dp radius, and attrs styling is ignored, unlike Material's
        // Chip.
        chipDrawable = new ChipDrawable(16 * context.getResources().getDisplayMetrics().density);
        setBackground(chipDrawable);
        setGravity(Gravity.CENTER);
    }
}
