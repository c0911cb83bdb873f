/*
 * Touch listener that takes the activity's active sticker, if there is one, out of edit mode on
 * any touch of the view it is attached to.
 */
package app.activity;

import android.view.MotionEvent;
import android.view.View;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.PicSquareActivity;

/**
 * Touch listener for closing editing of a sticker
 */
public final class EditDismissTouchListener implements View.OnTouchListener {
    public final PicSquareActivity activity;

    public EditDismissTouchListener(PicSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (activity.activeSticker != null) {
            activity.activeSticker.setInEdit(false);
        }

        // Returning false leaves the event unconsumed, so the view and other handlers still
        // receive it.
        return false;
    }
}
