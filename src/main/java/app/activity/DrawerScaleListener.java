/*
 * Scales the main content layout down and moves it right in proportion to the drawer's slide
 * offset, recomputed on every slide callback.
 */
package app.activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.MainActivity;

/**
 * Drawer listener that shrinks and shifts the content while the drawer slides
 */
public final class DrawerScaleListener extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;

    public DrawerScaleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        // slideOffset runs from 0 to 1, so scale goes from 1 when closed to 0.7 when fully open.
        final float scale = 1 - 0.3f * slideOffset;
        activity.binding.contentLayout.setScaleX(scale);
        activity.binding.contentLayout.setScaleY(scale);

        // The second term undoes the inward shift that scaling gives the left edge under the
        // default center pivot; e.g. drawer 300, content 1000, offset 1: translation = 300 - 150 =
        // 150, which puts the scaled left edge at 300.
        final float translationX = drawerView.getWidth() * slideOffset
                - activity.binding.contentLayout.getWidth() * (0.3f * slideOffset) / 2;
        activity.binding.contentLayout.setTranslationX(translationX);
    }
}
