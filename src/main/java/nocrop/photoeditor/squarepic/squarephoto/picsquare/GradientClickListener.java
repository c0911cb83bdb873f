/*
 * Handles a click on one gradient tile: it takes the active sticker out of edit mode, records the
 * position as selected, and replaces the background with the drawable named for that position. It
 * then switches the shared state strings so the gradient is on and the overlay colour is off. If
 * the pattern state was on, it turns that off too and refreshes the pattern list before refreshing
 * its own.
 */
package nocrop.photoeditor.squarepic.squarephoto.picsquare;

import android.view.View;

import app.widget.EditModeView;

public final class GradientClickListener implements View.OnClickListener {
    public final PicSquareActivity.GradientAdapter viewHolder;
    public final int position;

    public GradientClickListener(PicSquareActivity.GradientAdapter gradientAdapter, int i) {
        this.viewHolder = gradientAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        EditModeView editModeView = this.viewHolder.outer.activeSticker;
        if (editModeView != null) {
            editModeView.setInEdit(false);
        }
        PicSquareActivity.GradientAdapter gradientAdapter = this.viewHolder;
        int i = this.position;
        gradientAdapter.selectedPosition = i;
        // The bitmap is cleared first because an image bitmap would be drawn over the background
        // resource set next.
        gradientAdapter.outer.binding.backgroundPhoto.setImageBitmap(null);
        // Positions count from 0 and drawable names from 1, so position 0 loads "gradient_1". A
        // name that does not exist resolves to 0.
        int identifier = gradientAdapter.context.getResources().getIdentifier("gradient_" + (i + 1), "drawable", gradientAdapter.context.getPackageName());
        gradientAdapter.outer.binding.backgroundPhoto.setBackgroundResource(identifier);
        gradientAdapter.outer.gradientState = "color_enbled";
        gradientAdapter.outer.overlayColorState = "nocolor_enbled";
        if (gradientAdapter.outer.patternState.equals("color_enbled")) {
            gradientAdapter.outer.patternState = "nocolor_enbled";
            gradientAdapter.outer.patternAdapter.notifyDataSetChanged();
        }
        gradientAdapter.notifyDataSetChanged();
    }
}
