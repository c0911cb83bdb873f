/*
 * Turns the 0–255 progress of a transparency seek bar into an alpha value. It applies that alpha
 * to every palette color, every shade panel and the dialog's current color, and refreshes a
 * percentage label. It reads and writes the ColorPickerDialog's fields directly: the label, the
 * adapter, the shade layout and the color. Those fields must therefore be non-null by the first
 * progress change. The touch start and stop callbacks do nothing, so all work happens on each
 * progress change, whether it comes from the user or from code.
 */
package app.colorpicker.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPaletteAdapter;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import java.util.Locale;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.R;

public final class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ColorPickerDialog picker;

    public AlphaSeekBarListener(ColorPickerDialog colorPickerDialog) {
        this.picker = colorPickerDialog;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ColorPickerDialog dialog = this.picker;
        TextView textView = dialog.transparencyPercText;
        Locale locale = Locale.ENGLISH;
        // The percent is truncated to a whole number: progress 128 gives 12800 / 255 = 50.19,
        // shown as "50%". Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        textView.setText(String.format(locale, "%d%%", Integer.valueOf((int) ((progress * 100.0d) / 255.0d))));
        // The seek bar measures transparency, so the alpha is its inverse.
        int alpha = 255 - progress;
        // The loop rewrites each palette entry in place, keeping its RGB and swapping only the
        // alpha: progress 128 turns 0xFFFF0000 into 0x7FFF0000.
        int index = 0;
        while (true) {
            ColorPaletteAdapter adapter = dialog.adapter;
            int[] colors = adapter.colors;
            if (index < colors.length) {
                int paletteColor = colors[index];
                dialog.adapter.colors[index] = Color.argb(alpha, Color.red(paletteColor), Color.green(paletteColor), Color.blue(paletteColor));
                index++;
            } else {
                // Called once, after every entry has been rewritten, so the palette grid redraws a
                // single time with the new alpha.
                adapter.notifyDataSetChanged();
                // Each shade child must be a FrameLayout holding both panel ids; otherwise the
                // cast throws ClassCastException or a missing view throws NullPointerException.
                for (int childIndex = 0; childIndex < dialog.shadesLayout.getChildCount(); childIndex++) {
                    FrameLayout frameLayout = (FrameLayout) dialog.shadesLayout.getChildAt(childIndex);
                    ColorPanelView colorPanelView = (ColorPanelView) frameLayout.findViewById(R.id.cpv_color_panel_view);
                    ImageView imageView = (ImageView) frameLayout.findViewById(R.id.cpv_color_image_view);
                    // Remember the original border color the first time the shade is touched.
                    if (frameLayout.getTag() == null) {
                        frameLayout.setTag(Integer.valueOf(colorPanelView.getBorderColor()));
                    }
                    int color = colorPanelView.getColor();
                    int argb = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
                    // At alpha 165 or below (progress 90, shown as 35%, or more), the border takes
                    // the shade's color made fully opaque so a faded panel stays outlined. Above
                    // 165 the border saved in the frame tag comes back.
                    colorPanelView.setBorderColor(alpha <= 165 ? argb | 0xff000000 : ((Integer) frameLayout.getTag()).intValue());
                    // A checked shade gets a check mark that stays readable on light or see-through colors.
                    if (colorPanelView.getTag() != null && ((Boolean) colorPanelView.getTag()).booleanValue()) {
                        // The mark is opaque black (-16777216) when the panel is faded or light
                        // (luminance at least 0.65), otherwise opaque white (-1). When the panel
                        // tag is set it must be a Boolean.
                        if (alpha <= 165 || ColorUtils.calculateLuminance(argb) >= 0.65d) {
                            imageView.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
                        } else {
                            imageView.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                        }
                    }
                    // The alpha is replaced, not multiplied, so repeated progress changes never
                    // compound the fading.
                    colorPanelView.setColor(argb);
                }
                ColorPickerDialog owner = this.picker;
                // Only the alpha of color changes; its RGB stays.
                owner.color = Color.argb(alpha, Color.red(owner.color), Color.green(this.picker.color), Color.blue(this.picker.color));
                return;
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
