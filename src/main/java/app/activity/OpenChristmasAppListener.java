/*
 * Click listener that opens the store listing of another app, given by its package id, trying a
 * store app first and a web page second.
 */
package app.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.MainActivity;

public final class OpenChristmasAppListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenChristmasAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final int i = MainActivity.NO_VALUE;
        Context context = this.activity;
        // If no activity handles the market: URI, the ActivityNotFoundException triggers the https
        // fallback; any exception from that second launch reaches the caller.
        try {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=christmas.photo.frame.editor.christmasphotoeditorpro")));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=christmas.photo.frame.editor.christmasphotoeditorpro")));
        }
    }
}
