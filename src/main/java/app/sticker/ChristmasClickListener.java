/*
 * Click handler for one Christmas sticker cell: it maps its stored position to the christmas_N
 * drawable id and passes it to ChristmasFragment's static listener.
 */
package app.sticker;

import android.view.View;

public final class ChristmasClickListener implements View.OnClickListener {
    public final ChristmasFragment.ChristmasAdapter adapter;
    public final int position;

    public ChristmasClickListener(ChristmasFragment.ChristmasAdapter christmasAdapter, int position) {
        this.adapter = christmasAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ChristmasFragment.ChristmasAdapter christmasAdapter = this.adapter;
        // Adds one to the zero-based position, so position 17 resolves christmas_18; an unknown
        // name resolves to 0.
        int identifier = christmasAdapter.context.getResources().getIdentifier("christmas_" + (this.position + 1), "drawable", christmasAdapter.context.getPackageName());
        ChristmasFragment.listener.onStickerSelected(identifier);
    }
}
