/*
 * Click listener that ends sticker editing, checks image access permissions according to the
 * platform level, and opens the gallery picker for an overlay only when those checks pass.
 */
package app.activity;

import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.PicSquareActivity;

/**
 * Click listener that asks for the image permissions before opening the picker
 */
public final class StoragePermissionClickListener implements View.OnClickListener {
    public final PicSquareActivity activity;

    public StoragePermissionClickListener(PicSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.activeSticker != null) {
            activity.activeSticker.setInEdit(false);
        }
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and up only READ_MEDIA_IMAGES is checked; any result other than 0
            // (PERMISSION_GRANTED) requests the MEDIA list with request code 1 and stops here.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != 0) {
                ActivityCompat.requestPermissions(activity, Build.VERSION.SDK_INT >= 33 ? app.permission.PermissionLists.MEDIA : app.permission.PermissionLists.STORAGE, 1);
                return;
            }
        } else if (!PicSquareActivity.checkWritePermission(activity) || !PicSquareActivity.checkReadPermission(activity)) {
            return;
        }
        activity.openGalleryForOverlay();
    }
}
