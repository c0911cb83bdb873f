/*
 * Maps a tapped cell of the minimal pack to its drawable id and passes it to the activity listener
 * that MinimalStickerFragment holds statically.
 */
package app.sticker;

import android.view.View;

public final
class MinimalStickerClickListener implements View.OnClickListener {
    public final
    MinimalStickerFragment.MinimalStickerAdapter adapter;
    public final
    int position;

    public
    MinimalStickerClickListener(MinimalStickerFragment.MinimalStickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final
    void onClick(View view) {
        // Position 0 resolves "minimal_1" and position 11 resolves "minimal_12". An unknown name
        // yields 0, which is still sent to the listener.
        int stickerid = adapter.context.getResources().getIdentifier("minimal_" + (position + 1), "drawable", adapter.context.getPackageName());
        MinimalStickerFragment.listener.onStickerSelected(stickerid);
    }
}
