/*
 * Passes the holder's selectedFrame to SelectionFadeListener with false, the fade-out case. The
 * superclass does the work.
 */
package nocrop.photoeditor.squarepic.squarephoto.picsquare;

/**
 * Fade-out listener of a gradient item's selection frame.
 */
public final class GradientFadeOutListener extends SelectionFadeListener {
    public GradientFadeOutListener(PicSquareActivity.GradientAdapter.GradientHolder holder) {
        super(holder.selectedFrame, false);
    }
}
