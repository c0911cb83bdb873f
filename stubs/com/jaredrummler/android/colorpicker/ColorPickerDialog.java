// Stand-in for the colour picker's ColorPickerDialog: palette, shades of the chosen colour, transparency, Select.
package com.jaredrummler.android.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.colorpicker.ui.AlphaSeekBarListener;
import app.colorpicker.ui.ColorPickerCallback;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.R;

public class ColorPickerDialog extends androidx.fragment.app.DialogFragment {
    private static final int[] PALETTE = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4,
            0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107,
            0xFFFF9800, 0xFFFF5722, 0xFF795548, 0xFF607D8B, 0xFF000000, 0xFFFFFFFF};
    private static final int COLUMNS = 5;
    /** Percent text of the transparency seek bar. */
    public TextView transparencyPercText;
    /** Palette adapter. */
    public ColorPaletteAdapter adapter;
    /** Row of shade cells, each a FrameLayout holding a ColorPanelView and a check ImageView. */
    public ViewGroup shadesLayout;
    /** The current colour. */
    public int color;
    private boolean showAlpha;
    private int cell;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        cell = (int) (44 * context.getResources().getDisplayMetrics().density);
        int gap = cell / 5;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(gap, gap, gap, gap);

        int alpha = Color.alpha(color);
        int[] palette = PALETTE.clone();
        adapter = new ColorPaletteAdapter(context, palette, cell);
        for (int i = 0; i < palette.length; i++) {
            palette[i] = (palette[i] & 0xFFFFFF) | alpha << 24;
            if (palette[i] == color) {
                adapter.selected = i;
            }
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        grid.setVerticalSpacing(gap);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            adapter.selected = position;
            adapter.notifyDataSetChanged();
            color = adapter.colors[position];
            showShades();
        });
        int rows = (palette.length + COLUMNS - 1) / COLUMNS;
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rows * (cell + gap)));

        HorizontalScrollView shadeScroller = new HorizontalScrollView(context);
        shadesLayout = new LinearLayout(context);
        shadeScroller.addView(shadesLayout);
        root.addView(shadeScroller);
        showShades();

        if (showAlpha) {
            LinearLayout alphaRow = new LinearLayout(context);
            alphaRow.setGravity(Gravity.CENTER_VERTICAL);
            SeekBar seekBar = new SeekBar(context);
            seekBar.setMax(255);
            transparencyPercText = new TextView(context);
            transparencyPercText.setMinEms(3);
            alphaRow.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            alphaRow.addView(transparencyPercText);
            root.addView(alphaRow);
            AlphaSeekBarListener listener = new AlphaSeekBarListener(this);
            seekBar.setProgress(255 - alpha);
            seekBar.setOnSeekBarChangeListener(listener);
            listener.onProgressChanged(seekBar, 255 - alpha, false);
        }

        Button select = new Button(context);
        select.setText("Select");
        // The result goes to the hosting context as a ColorPickerCallback, not to the library's
        // ColorPickerDialogListener with a dialog id.
        select.setOnClickListener(v -> {
            ((ColorPickerCallback) getContext()).onColorSelected(color);
            dismiss();
        });
        LinearLayout.LayoutParams selectParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectParams.gravity = Gravity.END;
        root.addView(select, selectParams);

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /** Refills shadesLayout with lighter and darker shades of color; the cell equal to color is checked. */
    private void showShades() {
        shadesLayout.removeAllViews();
        Context context = getContext();
        for (int i = -4; i <= 4; i++) {
            float f = i * 0.2f;
            int target = f > 0 ? 255 : 0;
            float w = Math.abs(f);
            int shade = Color.argb(Color.alpha(color),
                    Math.round(Color.red(color) + (target - Color.red(color)) * w),
                    Math.round(Color.green(color) + (target - Color.green(color)) * w),
                    Math.round(Color.blue(color) + (target - Color.blue(color)) * w));
            FrameLayout frame = new FrameLayout(context);
            ColorPanelView panel = new ColorPanelView(context);
            panel.setId(R.id.cpv_color_panel_view);
            panel.setColor(shade);
            panel.setTag(i == 0);
            ImageView check = new ImageView(context);
            check.setId(R.id.cpv_color_image_view);
            GradientDrawable mark = new GradientDrawable();
            mark.setShape(GradientDrawable.OVAL);
            mark.setColor(0xFFFFFFFF);
            mark.setSize(cell / 4, cell / 4);
            check.setImageDrawable(mark);
            check.setScaleType(ImageView.ScaleType.CENTER);
            check.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
            check.setColorFilter(checkColor(shade), PorterDuff.Mode.SRC_IN);
            frame.addView(panel, new FrameLayout.LayoutParams(cell, cell));
            frame.addView(check, new FrameLayout.LayoutParams(cell, cell));
            frame.setPadding(cell / 10, cell / 10, cell / 10, cell / 10);
            frame.setOnClickListener(v -> {
                color = panel.getColor();
                for (int c = 0; c < shadesLayout.getChildCount(); c++) {
                    View other = shadesLayout.getChildAt(c);
                    boolean chosen = other == v;
                    ImageView otherMark = other.findViewById(R.id.cpv_color_image_view);
                    other.findViewById(R.id.cpv_color_panel_view).setTag(chosen);
                    otherMark.setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
                    otherMark.setColorFilter(checkColor(color), PorterDuff.Mode.SRC_IN);
                }
            });
            shadesLayout.addView(frame);
        }
    }

    /** A check mark colour readable on the given colour: white on dark opaque colours, else black. */
    private static int checkColor(int color) {
        return Color.alpha(color) > 165 && Color.luminance(color) < 0.65f ? 0xFFFFFFFF : 0xFF000000;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((ColorPickerCallback) getContext()).onDismissed();
    }

    /** Builder: dialogType the dialog page (0 the palette), color the start colour, allowPresets a second page, showAlphaSlider the transparency bar. */
    public static final class Builder {
        public int dialogType;
        public int color = 0xFF000000;
        public boolean allowPresets;
        public boolean showAlphaSlider;

        /**
         * Copies only color and showAlphaSlider into fields, not into the arguments Bundle the
         * library fills, and ignores dialogType and allowPresets, so there is no custom picker
         * page or presets toggle.
         */
        public ColorPickerDialog create() {
            ColorPickerDialog dialog = new ColorPickerDialog();
            dialog.color = color;
            dialog.showAlpha = showAlphaSlider;
            return dialog;
        }
    }
}
