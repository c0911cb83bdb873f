// Stand-in for Material's LabelFormatter: turns a slider value into the label shown while dragging.
package com.google.android.material.slider;

public interface LabelFormatter {
    String getFormattedValue(float value);
}
