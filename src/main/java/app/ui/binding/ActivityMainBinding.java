/*
 * Inflating activity_main once, MainActivity passes its root here. Every field is looked up at
 * construction, so listeners set later in onCreate attach to these exact views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.R;

/**
 * Holds the views of the main screen (activity_main); fields are final and set once here.
 */
public final class ActivityMainBinding {
    public final DrawerLayout drawerLayout;
    public final RelativeLayout contentLayout;
    public final ImageButton menuButton;
    public final Button pickButton;
    public final RelativeLayout adContainer;
    public final FrameLayout adFrame;
    public final ImageButton closeButton;
    public final Button shareButton;
    public final Button rateButton;
    public final Button moreAppsButton;
    public final Button christmasButton;

    /**
     * Finds each view under root, the inflated activity_main.
     */
    public ActivityMainBinding(View root) {
        // The root of activity_main must be a DrawerLayout, or this cast throws
        // ClassCastException.
        this.drawerLayout = (DrawerLayout) root;
        // findViewById returns null for an id absent from the layout. MainActivity would then fail
        // on that field when it sets a listener.
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.menuButton = root.findViewById(R.id.menuButton);
        this.pickButton = root.findViewById(R.id.pickButton);
        this.adContainer = root.findViewById(R.id.adContainer);
        this.adFrame = root.findViewById(R.id.adFrame);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.shareButton = root.findViewById(R.id.shareButton);
        this.rateButton = root.findViewById(R.id.rateButton);
        this.moreAppsButton = root.findViewById(R.id.moreAppsButton);
        this.christmasButton = root.findViewById(R.id.christmasButton);
    }
}
