/*
 * Dismisses the editor's reward dialog on a tap. The activity passed at construction owns that
 * dialog, and each tap reaches the same dialog through it.
 */
package app.activity;

import android.view.View;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.PicSquareActivity;

/**
 * Click listener that closes the reward dialog. The index names the dialog; 1, the reward dialog,
 * is the only one, so it is not kept.
 */
public final class HideRewardClickListener implements View.OnClickListener {
    public final PicSquareActivity activity;

    public HideRewardClickListener(PicSquareActivity activity, int index) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.rewardDialog.dismiss();
    }
}
