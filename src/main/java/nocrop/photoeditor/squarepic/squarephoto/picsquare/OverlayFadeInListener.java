package nocrop.photoeditor.squarepic.squarephoto.picsquare;

/**
 * Fade-in listener of an overlay item's selection frame.
 */
public final class OverlayFadeInListener extends SelectionFadeListener {
    public OverlayFadeInListener(PicSquareActivity.OverlayAdapter.OverlayHolder holder) {
        super(holder.selectedFrame, true);
    }
}
