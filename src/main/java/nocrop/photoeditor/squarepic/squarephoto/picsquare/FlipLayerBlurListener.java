package nocrop.photoeditor.squarepic.squarephoto.picsquare;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of flipLayer's animation in animateBlurLayer; setting it replaces any listener left on flipLayer's
 * animator, and the animation needs nothing done on its events.
 */
public final class FlipLayerBlurListener extends AnimatorListenerAdapter {
}
