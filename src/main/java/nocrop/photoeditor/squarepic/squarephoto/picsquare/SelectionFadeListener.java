/*
 * Drives a selection frame's visibility from an animator's lifecycle. In fade-in mode the frame is
 * shown at the start, so the whole fade is seen. In fade-out mode it is hidden only at the end, so
 * the fade can run to completion.
 */
package nocrop.photoeditor.squarepic.squarephoto.picsquare;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows a list item's selection frame when its fade-in starts, or hides it when its fade-out ends.
 */
public class SelectionFadeListener extends AnimatorListenerAdapter {
    public final View selectedFrame;
    public final boolean fadeIn;

    public SelectionFadeListener(View selectedFrame, boolean fadeIn) {
        this.selectedFrame = selectedFrame;
        this.fadeIn = fadeIn;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (fadeIn) {
            selectedFrame.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!fadeIn) {
            // INVISIBLE rather than GONE keeps the frame's space in the layout.
            selectedFrame.setVisibility(View.INVISIBLE);
        }
    }
}
