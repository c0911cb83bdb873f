/*
 * Handles a tap on one typography cell. It rebuilds the name from the stored position (position 0
 * gives "typography_1"), resolves that drawable's resource id in the adapter's context, and passes
 * the id to TypographyFragment's static listener.
 */
package app.sticker;

import android.view.View;

public final class TypographyItemClickListener implements View.OnClickListener {
    public final TypographyFragment.TypographyAdapter adapter;
    public final int position;

    @Override
    public void onClick(View v) {
        String stickerName = "typography_" + (this.position + 1);
        int sticker = this.adapter.context.getResources().getIdentifier(stickerName, "drawable", this.adapter.context.getPackageName());
        TypographyFragment.listener.onStickerSelected(sticker);
    }

    public TypographyItemClickListener(TypographyFragment.TypographyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
