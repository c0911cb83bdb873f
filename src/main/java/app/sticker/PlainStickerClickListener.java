/*
 * Maps a tapped cell of the plain pack to its "lv_" drawable id and passes it to the activity
 * listener that PlainStickerFragment holds statically.
 */
package app.sticker;

import android.view.View;

public final
class PlainStickerClickListener implements View.OnClickListener {
    public final
    PlainStickerFragment.PlainStickerAdapter adapter;
    public final
    int position;

    public
    PlainStickerClickListener(PlainStickerFragment.PlainStickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final
    void onClick(View view) {
        // Position 20, the last of 21, resolves "lv_21". A missing name yields 0, which is still
        // passed on.
        int stickerid = adapter.context.getResources().getIdentifier("lv_" + (position + 1), "drawable", adapter.context.getPackageName());
        PlainStickerFragment.listener.onStickerSelected(stickerid);
    }
}
