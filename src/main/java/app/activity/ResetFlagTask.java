/*
 * Runnable that sets the main activity's busy flag back to false; when it runs depends entirely on
 * whoever schedules it.
 */
package app.activity;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.MainActivity;

/**
 * Clears the main activity's busy flag
 */
public final class ResetFlagTask implements Runnable {
    public final MainActivity activity;

    public ResetFlagTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.busy = false;
    }

}
