package nocrop.photoeditor.squarepic.squarephoto.picsquare;

/**
 * Fade-out listener of an overlay item's selection frame.
 */
public final class OverlayFadeOutListener extends SelectionFadeListener {
    public OverlayFadeOutListener(PicSquareActivity.OverlayAdapter.OverlayHolder holder) {
        super(holder.selectedFrame, false);
    }
}
