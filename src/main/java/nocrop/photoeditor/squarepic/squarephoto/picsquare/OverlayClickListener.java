/*
 * Handles a tap on one overlay item. It first takes the active sticker out of edit so its frame
 * and drag stop. It then either shows the reward dialog or applies the overlay and updates the
 * controls that depend on it. The adapter's selectedPosition and notifyDataSetChanged move the
 * selection frame to this item.
 */
package nocrop.photoeditor.squarepic.squarephoto.picsquare;

import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

/**
 * Chooses the overlay at a position: 0 hides it; the others show shadow_overlay_N at the current
 * opacity and enable the opacity slider and the one of bring-front/send-back that applies. While
 * the overlays are locked, any but 0 shows the reward dialog instead.
 */
public final class OverlayClickListener implements View.OnClickListener {
    public final PicSquareActivity.OverlayAdapter adapter;
    public final int position;

    public OverlayClickListener(PicSquareActivity.OverlayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PicSquareActivity activity = (PicSquareActivity) adapter.context;
        if (activity.activeSticker != null) {
            activity.activeSticker.setInEdit(false);
        }
        // Position 0 is allowed even while locked, so the overlay can always be hidden.
        if (position != 0 && !activity.overlaysUnlocked) {
            activity.rewardDialog.show();
            return;
        }
        boolean shown = position != 0;
        if (shown) {
            // The drawable is found by name: position 3 looks up shadow_overlay_3 in this package.
            activity.binding.overlayImage.setImageResource(adapter.context.getResources().getIdentifier(
                    "shadow_overlay_" + position, "drawable", adapter.context.getPackageName()));
            // overlayOpacity is on the 0..255 scale the opacity slider uses, so a new overlay
            // keeps the chosen strength.
            activity.binding.overlayImage.setImageAlpha(activity.overlayOpacity);
        }
        activity.binding.overlayImage.setVisibility(shown ? View.VISIBLE : View.GONE);
        // With no overlay the slider and both order buttons stop taking taps.
        activity.binding.overlayOpacity.setClickable(shown);
        // overlayOnTop is true after send-back, so bring-front is the one that applies then.
        enable(activity, activity.binding.bringFront, shown && activity.overlayOnTop);
        enable(activity, activity.binding.sendBack, shown && !activity.overlayOnTop);
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    private static void enable(PicSquareActivity activity, ImageButton button, boolean enabled) {
        button.setClickable(enabled);
        // Greyed buttons take R.color.nope and live ones black, so the look follows clickability.
        button.setColorFilter(ContextCompat.getColor(activity, enabled ? R.color.black : R.color.nope));
    }
}
