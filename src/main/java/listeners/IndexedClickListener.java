/*
 * Serves several screens with one click listener class. The index chosen at construction selects
 * which activity's dialog to close. The activity passed in must be the type that index expects, or
 * the cast throws.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.FinalActivity;
import nocrop.photoeditor.squarepic.squarephoto.picsquare.PicSquareActivity;

/**
 * One click listener for several screens, picked by index: 1 closes FinalActivity's rating dialog,
 * 2 closes PicSquareActivity's exit dialog and leaves the editor.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Activity activity;

    public IndexedClickListener(int index, Activity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any index other than 1 or 2 makes the tap do nothing.
        if (index == 1) {
            ((FinalActivity) activity).ratingDialog.dismiss();
        } else if (index == 2) {
            ((PicSquareActivity) activity).exitDialog.dismiss();
            // The dialog is dismissed before finish so it is not left attached to a finishing
            // activity.
            activity.finish();
        }
    }
}
