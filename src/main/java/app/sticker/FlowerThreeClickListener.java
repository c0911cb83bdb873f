package app.sticker;

import android.content.res.Resources;
import android.view.View;

public final class FlowerThreeClickListener implements View.OnClickListener {
    public final StickerFragmentThree.StickerThreeAdapter panel;
    public final int position;

    public FlowerThreeClickListener(StickerFragmentThree.StickerThreeAdapter panel, int position) {
        this.panel = panel;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Resources resources = panel.context.getResources();
        // The prefix must match the one StickerThreeAdapter binds, or the tapped id won't match
        // the image shown.
        // getIdentifier returns 0 if the name has no drawable, and that 0 is forwarded.
        int drawableId = resources.getIdentifier("flower3_" + (position + 1), "drawable", panel.context.getPackageName());
        // The listener is static and set at attach. It gets a resource id, not the position.
        StickerFragmentThree.listener.onStickerSelected(drawableId);
    }
}
