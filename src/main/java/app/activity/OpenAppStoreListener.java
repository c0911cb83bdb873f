/*
 * Click listener that opens this app's own store listing, identified by its package id, in a store
 * app or else in a browser.
 */
package app.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.MainActivity;

public final class OpenAppStoreListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenAppStoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.activity;
        // The market: intent needs an installed store app; ActivityNotFoundException means there
        // is none, so the same listing is opened over https, and a failure of that launch is not
        // caught.
        try {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=nocrop.photoeditor.squarepic.squarephoto.picsquare")));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=nocrop.photoeditor.squarepic.squarephoto.picsquare")));
        }
    }
}
