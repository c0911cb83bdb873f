/*
 * Click listener that shares a plain-text message containing this app's store link through the
 * system chooser titled "PicSquare".
 */
package app.activity;

import android.content.Intent;
import android.view.View;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.MainActivity;

/**
 * Click listener for sharing a link to the app's store page
 */
public final class ShareAppListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "PicSquare");
        intent.putExtra(Intent.EXTRA_TEXT, "You may like this App. Download PicSquare on Google Play... https://play.google.com/store/apps/details?id=nocrop.photoeditor.squarepic.squarephoto.picsquare");
        // setFlags first replaces any existing flags, then addFlags adds the write grant, so the
        // intent carries both URI permission flags.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        activity.startActivity(Intent.createChooser(intent, "PicSquare"));
    }
}
