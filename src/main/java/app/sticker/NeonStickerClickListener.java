/*
 * Maps a tapped cell of StickerFragment's adapter to a "neon_" drawable id and passes it to
 * StickerFragment's static listener.
 */
package app.sticker;

import android.view.View;

public final
class NeonStickerClickListener implements View.OnClickListener {
    public final
    StickerFragment.StickerAdapter adapter;
    public final
    int position;

    public
    NeonStickerClickListener(StickerFragment.StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final
    void onClick(View view) {
        // The 0-based position becomes a 1-based name, so position 2 gives "neon_3". An unknown
        // name yields 0.
        int stickerid = adapter.context.getResources().getIdentifier("neon_" + (position + 1), "drawable", adapter.context.getPackageName());
        StickerFragment.listener.onStickerSelected(stickerid);
    }
}
