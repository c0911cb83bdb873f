/*
 * Formats slider values for display. The cast truncates toward zero, so 12.9 shows as 12.
 */
package nocrop.photoeditor.squarepic.squarephoto.picsquare;

import com.google.android.material.slider.LabelFormatter;

/**
 * Labels the blur slider with its whole radius.
 */
public final class BlurLabelFormatter implements LabelFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
