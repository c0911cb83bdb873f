package app.colorpicker.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.d_2;

import java.util.Locale;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.R;

/**
 * Applies the transparency seek bar to every palette entry, every shade panel and the picker's
 * current color, keeping each red, green and blue unchanged.
 */
public final class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final d_2 picker;

    public AlphaSeekBarListener(d_2 colorPickerDialog) {
        this.picker = colorPickerDialog;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        d_2 dialog = this.picker;
        TextView textView = dialog.x0;
        Locale locale = Locale.ENGLISH;
        // Progress runs 0 to 255 and shows as a truncated percent: 128 gives 50%, 255 gives 100%.
        // English locale keeps the digits ASCII.
        textView.setText(String.format(locale, "%d%%", Integer.valueOf((int) ((progress * 100.0d) / 255.0d))));
        // The seek bar measures transparency, so the alpha is its inverse.
        int alpha = 255 - progress;
        int index = 0;
        // Exits only through the return, after every palette entry is rewritten; an empty palette
        // goes straight to the refresh.
        while (true) {
            com.jaredrummler.android.colorpicker.a_2 adapter = dialog.u0;
            int[] colors = adapter.h;
            if (index < colors.length) {
                int paletteColor = colors[index];
                dialog.u0.h[index] = Color.argb(alpha, Color.red(paletteColor), Color.green(paletteColor), Color.blue(paletteColor));
                index++;
            } else {
                // Notify once, after the whole palette holds the new alpha.
                adapter.notifyDataSetChanged();
                for (int childIndex = 0; childIndex < dialog.v0.getChildCount(); childIndex++) {
                    FrameLayout frameLayout = (FrameLayout) dialog.v0.getChildAt(childIndex);
                    ColorPanelView colorPanelView = (ColorPanelView) frameLayout.findViewById(R.id.cpv_color_panel_view);
                    ImageView imageView = (ImageView) frameLayout.findViewById(R.id.cpv_color_image_view);
                    // Remember the original border color the first time the shade is touched.
                    if (frameLayout.getTag() == null) {
                        frameLayout.setTag(Integer.valueOf(colorPanelView.getBorderColor()));
                    }
                    int color = colorPanelView.getColor();
                    int argb = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
                    // At alpha 165 or less the border is the shade at full opacity; above that the
                    // saved original border returns.
                    colorPanelView.setBorderColor(alpha <= 165 ? argb | 0xff000000 : ((Integer) frameLayout.getTag()).intValue());
                    // A checked shade gets a check mark that stays readable on light or see-through colors.
                    if (colorPanelView.getTag() != null && ((Boolean) colorPanelView.getTag()).booleanValue()) {
                        // -16777216 is opaque black and -1 opaque white.
                        if (alpha <= 165 || f0.a_2.b(argb) >= 0.65d) {
                            imageView.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
                        } else {
                            imageView.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                        }
                    }
                    // Set last, because the lines above read the panel's old color.
                    colorPanelView.setColor(argb);
                }
                d_2 owner = this.picker;
                // Only the alpha of q0 changes; its RGB stays.
                owner.q0 = Color.argb(alpha, Color.red(owner.q0), Color.green(this.picker.q0), Color.blue(this.picker.q0));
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
