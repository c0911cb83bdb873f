/*
 * A listener that receives a selected color int, or notice of dismissal.
 */
package app.colorpicker.ui;

public interface ColorPickerCallback {
    void onColorSelected(int color);

    void onDismissed();
}
