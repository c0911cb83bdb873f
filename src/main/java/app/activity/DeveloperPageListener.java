/*
 * Click listener that opens the developer's listing page in an installed store app, or in a web
 * browser when no store app can open it.
 */
package app.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.MainActivity;

public final class DeveloperPageListener implements View.OnClickListener {
    public final MainActivity activity;

    public DeveloperPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.activity;
        // The market: scheme is tried first; if no installed app handles it, startActivity throws
        // ActivityNotFoundException and the https page is launched instead, and a failure of that
        // second launch is not caught.
        try {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Acme+Labs")));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Acme+Labs")));
        }
    }
}
