/*
 * Handles a tap on one style cell by rebuilding the drawable name from its position (for example,
 * position 4 gives "style_5"), looking up that name's resource id and passing it to
 * StyleFragment's static listener.
 */
package app.sticker;

import android.view.View;

public final class StyleItemClickListener implements View.OnClickListener {
    public final StyleFragment.StyleAdapter adapter;
    public final int position;

    @Override
    public void onClick(View v) {
        String stickerName = "style_" + (this.position + 1);
        int sticker = this.adapter.context.getResources().getIdentifier(stickerName, "drawable", this.adapter.context.getPackageName());
        StyleFragment.listener.onStickerSelected(sticker);
    }

    public StyleItemClickListener(StyleFragment.StyleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
