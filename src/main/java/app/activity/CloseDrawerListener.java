/*
 * Click listener that closes all open drawers in the main activity's drawer layout, whatever view
 * it is attached to.
 */
package app.activity;

import android.view.View;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.MainActivity;

/**
 * Closes drawer (sidebar)
 */
public final class CloseDrawerListener implements View.OnClickListener {
    public final MainActivity activity;

    public CloseDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.binding.drawerLayout.closeDrawers();
    }
}
