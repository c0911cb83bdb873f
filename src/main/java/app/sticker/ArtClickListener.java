/*
 * Click handler for one art sticker cell: it rebuilds the drawable id from the cell's position and
 * passes it to ArtFragment's static listener.
 */
package app.sticker;

import android.view.View;

public final class ArtClickListener implements View.OnClickListener {
    public final ArtFragment.ArtAdapter adapter;
    public final int position;

    public ArtClickListener(ArtFragment.ArtAdapter artAdapter, int position) {
        this.adapter = artAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ArtFragment.ArtAdapter artAdapter = this.adapter;
        // Positions are zero-based and resource names start at one, so position 2 resolves art_3;
        // a name with no resource yields 0.
        int identifier = artAdapter.context.getResources().getIdentifier("art_" + (this.position + 1), "drawable", artAdapter.context.getPackageName());
        ArtFragment.listener.onStickerSelected(identifier);
    }
}
