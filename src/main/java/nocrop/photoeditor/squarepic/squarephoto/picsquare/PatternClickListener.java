/*
 * Handles a tap on a pattern item. It clears the photo bitmap, sets the pattern drawable as
 * background and marks patterns active. It also marks the overlay colour and gradient inactive,
 * then refreshes the adapters whose selection changed.
 */
package nocrop.photoeditor.squarepic.squarephoto.picsquare;

import android.view.View;

/**
 * Applies the pattern at a position as the background and keeps gradient selection exclusive with
 * it, as GradientClickListener does the other way round.
 */
public final class PatternClickListener implements View.OnClickListener {
    public final PicSquareActivity.PatternAdapter adapter;
    public final int position;

    public PatternClickListener(PicSquareActivity.PatternAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PicSquareActivity activity = (PicSquareActivity) adapter.context;
        if (activity.activeSticker != null) {
            activity.activeSticker.setInEdit(false);
        }
        adapter.selectedPosition = position;
        // Clearing the bitmap lets the background resource set next show through.
        activity.binding.backgroundPhoto.setImageBitmap(null);
        // Position 0 maps to sp_pattern_1, so drawable names start at 1.
        activity.binding.backgroundPhoto.setBackgroundResource(adapter.context.getResources().getIdentifier(
                "sp_pattern_" + (position + 1), "drawable", adapter.context.getPackageName()));
        activity.patternState = "color_enbled";
        activity.overlayColorState = "nocolor_enbled";
        // The gradient list is only redrawn when its state actually changes.
        if (activity.gradientState.equals("color_enbled")) {
            activity.gradientState = "nocolor_enbled";
            activity.gradientAdapter.notifyDataSetChanged();
        }
        adapter.notifyDataSetChanged();
    }
}
