/*
 * Converts 0..255 to a percent and rounds it: 128 gives 50.2, shown as 50%, and 255 shows 100%.
 */
package nocrop.photoeditor.squarepic.squarephoto.picsquare;

import com.google.android.material.slider.LabelFormatter;

/**
 * Labels the overlay opacity slider (0..255) as a percent.
 */
public final class OpacityLabelFormatter implements LabelFormatter {
    @Override
    public String getFormattedValue(float value) {
        return Math.round(value * 100 / 255) + "%";
    }
}
