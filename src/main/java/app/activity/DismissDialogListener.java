/*
 * Click listener that dismisses the activity's exit dialog and sets exitDialogShown back to false,
 * so the flag matches the dialog's state.
 */
package app.activity;

import android.view.View;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.PicSquareActivity;

/**
 * Click listener to dismiss the exit dialog
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final PicSquareActivity activity;

    public DismissDialogListener(PicSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.exitDialog.dismiss();
        activity.exitDialogShown = false;
    }
}
