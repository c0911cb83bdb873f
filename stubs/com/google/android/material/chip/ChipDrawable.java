// Stand-in for Material's ChipDrawable: the chip's rounded background, which also gives its outline.
package com.google.android.material.chip;

import android.graphics.drawable.GradientDrawable;

public class ChipDrawable extends GradientDrawable {
    public ChipDrawable(float cornerRadius) {
        setCornerRadius(cornerRadius);
        setColor(0xFFE0E0E0);
    }
}
