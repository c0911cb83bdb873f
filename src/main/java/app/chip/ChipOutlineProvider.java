/*
 * Builds the Chip's view outline from the chip's current ChipDrawable. chipDrawable is read on
 * every getOutline call, so a drawable assigned after construction is used.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    @Override
    @TargetApi(21)
    public final void getOutline(View view, Outline outline) {
        // With no chipDrawable, the outline is made fully transparent, so the chip casts no
        // shadow.
        ChipDrawable drawable = this.chip.chipDrawable;
        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }
    }

    /**
     * Only stores the chip; nothing is computed until the platform requests the outline.
     */
    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }
}
