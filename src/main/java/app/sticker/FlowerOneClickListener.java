/*
 * Turns a tapped sticker's position into a drawable id and forwards it to RewardStickerFragment's
 * static listener.
 */
package app.sticker;

import android.content.res.Resources;
import android.view.View;

public final class FlowerOneClickListener implements View.OnClickListener {
    public final RewardStickerFragment.FlowerAdapter panel;
    public final int position;

    public FlowerOneClickListener(RewardStickerFragment.FlowerAdapter panel, int position) {
        this.panel = panel;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Resources resources = panel.context.getResources();
        // Names are one-based, so position 0 resolves flower1_1; an unknown name gives 0, which is
        // still forwarded.
        int drawableId = resources.getIdentifier("flower1_" + (position + 1), "drawable", panel.context.getPackageName());
        RewardStickerFragment.listener.onStickerSelected(drawableId);
    }
}
