/*
 * Passes the holder's selectedFrame to SelectionFadeListener with true, the fade-in case. The
 * superclass does the work.
 */
package nocrop.photoeditor.squarepic.squarephoto.picsquare;

/**
 * Fade-in listener of a gradient item's selection frame.
 */
public final class GradientFadeInListener extends SelectionFadeListener {
    public GradientFadeInListener(PicSquareActivity.GradientAdapter.GradientHolder holder) {
        super(holder.selectedFrame, true);
    }
}
