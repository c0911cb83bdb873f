/*
 * Click listener that closes the drawers when the start-side drawer is open, and otherwise opens
 * the start-side drawer.
 */
package app.activity;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.MainActivity;

/**
 * Toggles the drawer open/close states
 */
public final class DrawerToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        View drawer = activity.binding.drawerLayout.findDrawerWithGravity(Gravity.START);
        // A missing start drawer counts as closed, so control falls through to the else branch,
        // which then throws.
        if (drawer != null ? DrawerLayout.isDrawerOpen(drawer) : false) {
            activity.binding.drawerLayout.closeDrawers();
        } else {
            DrawerLayout drawerLayout = activity.binding.drawerLayout;
            // The drawer is looked up again; if no drawer has START gravity, an
            // IllegalArgumentException naming that gravity is thrown instead of calling openDrawer
            // with null.
            View startDrawer = drawerLayout.findDrawerWithGravity(Gravity.START);
            if (startDrawer == null) {
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.START));
            }
            drawerLayout.openDrawer(startDrawer);
        }
    }
}
