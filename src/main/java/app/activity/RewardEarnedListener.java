/*
 * Handles the earned reward in two ways. It saves overlayShadowKey under "unloackedoverlay" in the
 * private "UnloackOverlay" preferences, so the unlock outlasts this session. It also sets the
 * activity's flag so the overlays open at once, then closes the dialog.
 */
package app.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.internal.ads.yg0;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.PicSquareActivity;

/**
 * Runs when the user earns the reward: stores the overlay unlock under the preference file and key
 * that onCreate reads, unlocks the overlays now and closes the reward dialog.
 */
public final class RewardEarnedListener implements a4.o_2 {
    public final PicSquareActivity activity;

    public RewardEarnedListener(PicSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void f(yg0 reward) {
        Log.d("PicSquareActivity", "The user earned the reward.");
        SharedPreferences.Editor editor = activity.getSharedPreferences("UnloackOverlay", Context.MODE_PRIVATE).edit();
        editor.putString("unloackedoverlay", activity.overlayShadowKey);
        // apply writes to disk in the background. Setting overlaysUnlocked below is what unlocks
        // the overlays now, without the preferences being read again.
        editor.apply();
        activity.overlaysUnlocked = true;
        activity.rewardDialog.dismiss();
    }
}
