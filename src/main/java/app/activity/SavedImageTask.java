/*
 * Finishes a save on the main screen's side. It hides the progress dialog, lets the save button
 * take taps again and starts FinalActivity.
 */
package app.activity;

import android.content.Intent;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.FinalActivity;
import nocrop.photoeditor.squarepic.squarephoto.picsquare.PicSquareActivity;

/**
 * Runs after saving: closes the progress dialog, makes save clickable again and opens the final
 * screen with the saved image's Uri.
 */
public final class SavedImageTask implements Runnable {
    public final PicSquareActivity activity;

    public SavedImageTask(PicSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.progressDialog.dismiss();
        activity.binding.savePic.setClickable(true);
        Intent intent = new Intent(activity, FinalActivity.class);
        // savedUri must be set before this task runs. The final screen receives it as a string
        // under "edited_to_save".
        intent.putExtra("edited_to_save", activity.savedUri.toString());
        activity.startActivity(intent);
    }
}
