/*
 * Ties a pattern holder's selection frame to SelectionFadeListener in fade-in mode, so the frame
 * appears as its animation starts.
 */
package nocrop.photoeditor.squarepic.squarephoto.picsquare;

/**
 * Fade-in listener of a pattern item's selection frame.
 */
public final class PatternFadeInListener extends SelectionFadeListener {
    public PatternFadeInListener(PicSquareActivity.PatternAdapter.PatternHolder holder) {
        super(holder.selectedFrame, true);
    }
}
