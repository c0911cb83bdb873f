/*
 * Click listener on the rating dialog that records the rating in shared preferences, opens this
 * app's store listing, then dismisses the dialog.
 */
package app.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.FinalActivity;

/**
 * Click listener for confirming app rating
 */
public final class RateAppClickListener implements View.OnClickListener {

    public final FinalActivity activity;

    public RateAppClickListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final int i = FinalActivity.NO_VALUE;
        // Mode 0 is private; the activity's ratedKey is stored under "rated", and apply() writes
        // it in the background before the store is opened.
        SharedPreferences.Editor editor = activity.getSharedPreferences("YeahRate", 0).edit();
        editor.putString("rated", activity.ratedKey);
        editor.apply();

        try {
            activity.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=nocrop.photoeditor.squarepic.squarephoto.picsquare")));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=nocrop.photoeditor.squarepic.squarephoto.picsquare")));
        }
        // Reached only after one of the two launches succeeds; if the https launch also throws,
        // the dialog stays open.
        activity.ratingDialog.dismiss();
    }
}
