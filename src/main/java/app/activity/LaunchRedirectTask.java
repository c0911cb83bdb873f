/*
 * Runnable for the launch screen that checks which package owns the top running task. When it is
 * this app, or when that can't be determined, it starts the main activity and finishes the launch
 * activity; otherwise it does nothing.
 */
package app.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.LaunchActivity;
import nocrop.photoeditor.squarepic.squarephoto.picsquare.MainActivity;

/**
 * Opens the main screen unless another app's task is in the foreground.
 */
public final class LaunchRedirectTask implements Runnable {
    public final LaunchActivity activity;

    public LaunchRedirectTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final int i = LaunchActivity.NO_VALUE;
        final LaunchActivity activity = this.activity;
        // Stays false on a null manager, an empty task list or any exception, so in each of those
        // cases the redirect still happens.
        boolean isUsingAnotherApp = false;
        try {
            ActivityManager activityManager =
                    (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);

            if (activityManager != null) {
                List<ActivityManager.RunningTaskInfo> runningTaskInfo =
                        activityManager.getRunningTasks(1);

                if (!runningTaskInfo.isEmpty()) {
                    String packageName =
                            runningTaskInfo.get(0).topActivity.getPackageName();
                    isUsingAnotherApp = !packageName.equals(activity.getPackageName());
                }
            }
        } catch (Exception e){
        }

        if (!isUsingAnotherApp) {
            Intent intent = new Intent(activity, MainActivity.class);
            // SINGLE_TOP together with REORDER_TO_FRONT brings an existing main activity forward
            // instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            activity.startActivity(intent);
            // Finishing removes the launch screen, so Back does not return to it.
            activity.finish();
        }
    }
}
