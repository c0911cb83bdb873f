/*
 * Two constant arrays. The caller requests a whole array at once and checks its entries in order.
 */
package app.permission;

import android.Manifest;

/**
 * The permissions asked for before picking an image: MEDIA from API 33 on, STORAGE below it.
 */
public final class PermissionLists {
    public static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES};
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
