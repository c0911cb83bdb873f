/*
 * Maps a tapped cell of the hello pack to its drawable id and passes it to the activity listener
 * that AdStickerFragment holds statically.
 */
package app.sticker;

import android.view.View;

public final
class AdStickerClickListener implements View.OnClickListener {
    public final
    AdStickerFragment.AdStickerAdapter adapter;
    public final
    int position;

    public
    AdStickerClickListener(AdStickerFragment.AdStickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final
    void onClick(View view) {
        // The 0-based position becomes a 1-based name, so position 4 resolves "hello_5". An
        // unknown name yields 0, which is still passed on.
        int stickerid = adapter.context.getResources().getIdentifier("hello_" + (position + 1), "drawable", adapter.context.getPackageName());
        AdStickerFragment.listener.onStickerSelected(stickerid);
    }
}
