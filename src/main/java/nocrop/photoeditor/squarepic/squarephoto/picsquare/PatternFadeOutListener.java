/*
 * Ties a pattern holder's selection frame to SelectionFadeListener in fade-out mode, so the frame
 * is hidden once its animation ends.
 */
package nocrop.photoeditor.squarepic.squarephoto.picsquare;

/**
 * Fade-out listener of a pattern item's selection frame.
 */
public final class PatternFadeOutListener extends SelectionFadeListener {
    public PatternFadeOutListener(PicSquareActivity.PatternAdapter.PatternHolder holder) {
        super(holder.selectedFrame, false);
    }
}
