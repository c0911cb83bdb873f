/*
 * Runs PicSquareActivity under Robolectric and checks, through its view binding, the overlay
 * picker with its opacity and layer order, the reward dialog that unlocks locked overlays, a
 * sticker taken from the gallery, and drag and pinch on the photo. Every test starts a fresh
 * activity with a 60x40 blue PNG as its photo and runs the main looper for 100 ms after setup and
 * after steps that post work. The helpers write PNGs to the cache, serve them through content Uris
 * whose close is recorded, set the faked connectivity, and build multi-pointer MotionEvents whose
 * pointer ids follow their order.
 */
package nocrop.photoeditor.squarepic.squarephoto.picsquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.widget.EditModeView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The editor's overlay, reward dialog, sticker from the gallery and the photo's drag/pinch. */
@RunWith(RobolectricTestRunner.class)
public class PicSquareOverlayGestureTest {

    /** A small PNG written to the cache, as a file Uri string. */
    static String imageUri(String name, int color) throws Exception {
        // Its 60x40 size is what the sticker test's arithmetic rests on: fitted to a 360 px width
        // it becomes 240 px tall (360 * 40 / 60).
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 is ignored and the solid colour reads back
            // unchanged.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    /** A content Uri that reads the file at fileUri; closing its stream sets closed[0]. */
    static Uri closable(String fileUri, boolean[] closed) throws Exception {
        String path = Uri.parse(fileUri).getPath();
        Uri uri = Uri.parse("content://test" + path);
        // The bytes are read now, so the registered stream no longer depends on the file;
        // Robolectric's content resolver hands this stream out when the Uri is opened for input.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream(Files.readAllBytes(new File(path).toPath())) {
                    @Override
                    public void close() {
                        // The close only sets the flag, which lets the sticker test prove that the
                        // activity closed what it read.
                        closed[0] = true;
                    }
                });
        return uri;
    }

    public static PicSquareActivity start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicSquareActivity.class)
                .putExtra("gal_image_URI", imageUri("photo.png", Color.BLUE));
        // setup() takes the activity through create, start, resume and visible; idle() then lets
        // work posted meanwhile run before any test looks at the views.
        PicSquareActivity activity = Robolectric.buildActivity(PicSquareActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Advances the paused main looper's clock by 100 ms and runs every task due by then; tasks
        // posted for later stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // Both mobile and Wi-Fi get the same state, so a check of either type agrees; each info is
        // marked available, and only CONNECTED or DISCONNECTED changes.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
        }
    }

    /** The thumbnail of the overlay list's item at position. */
    static View overlayItem(PicSquareActivity activity, int position) {
        // Walks overlayRecycler's first child to the ViewGroup holding one child per laid-out
        // item, so position counts only items that have views; a change to that nesting breaks
        // every overlay test.
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.binding.overlayRecycler.getChildAt(0)).getChildAt(0);
        return list.getChildAt(position).findViewById(R.id.patterImageview);
    }

    @Test
    public void overlayShowsChosenShadowWithOpacityAndLayerOrder() throws Exception {
        // Writing overlayShadow under unloackedoverlay before start unlocks the shadow overlays,
        // so item 3 applies at once; without it, as the reward test shows, item 2 opens the reward
        // dialog instead.
        RuntimeEnvironment.getApplication().getSharedPreferences("UnloackOverlay", 0).edit()
                .putString("unloackedoverlay", "overlayShadow").commit();
        PicSquareActivity activity = start();
        ViewGroup layer = activity.binding.layerOfImage;
        activity.binding.overlayPs.performClick();
        assertEquals(View.VISIBLE, activity.binding.recyclerOverlayLayer.getVisibility());
        assertEquals(20, ((ViewGroup) ((ViewGroup) activity.binding.overlayRecycler.getChildAt(0)).getChildAt(0)).getChildCount());

        overlayItem(activity, 3).performClick();
        assertEquals(View.VISIBLE, activity.binding.overlayImage.getVisibility());
        assertEquals(R.drawable.shadow_overlay_3,
                shadowOf(activity.binding.overlayImage.getDrawable()).getCreatedFromResId());
        // The overlay starts at alpha 80, and the slider's value maps one to one onto image alpha:
        // 40f gives 40.
        assertEquals(80, activity.binding.overlayImage.getImageAlpha());
        activity.binding.overlayOpacity.setValue(40f);
        assertEquals(40, activity.binding.overlayImage.getImageAlpha());

        // The overlay starts above the photo: send-back is the live button, and the two toggle.
        assertTrue(layer.indexOfChild(activity.binding.overlayImage) > layer.indexOfChild(activity.binding.galimage));
        // Only the button that would change the order is clickable: with the overlay on top,
        // bringFront is off.
        assertFalse(activity.binding.bringFront.isClickable());
        activity.binding.sendBack.performClick();
        assertTrue(layer.indexOfChild(activity.binding.galimage) > layer.indexOfChild(activity.binding.overlayImage));
        assertFalse(activity.binding.sendBack.isClickable());
        activity.binding.bringFront.performClick();
        assertTrue(layer.indexOfChild(activity.binding.overlayImage) > layer.indexOfChild(activity.binding.galimage));
        assertTrue(activity.binding.sendBack.isClickable());

        overlayItem(activity, 0).performClick();
        assertEquals(View.GONE, activity.binding.overlayImage.getVisibility());
    }

    @Test
    public void lockedOverlayShowsRewardDialogWhoseAdUnlocksTheOverlays() throws Exception {
        PicSquareActivity activity = start();
        activity.binding.overlayPs.performClick();
        // With no unlock stored, item 2 is locked: the dialog opens and the overlay image stays
        // GONE.
        overlayItem(activity, 2).performClick();
        assertSame(activity.rewardDialog, ShadowDialog.getLatestDialog());
        assertTrue(activity.rewardDialog.isShowing());
        assertEquals(View.GONE, activity.binding.overlayImage.getVisibility());
        View watch = activity.rewardDialog.findViewById(R.id.watchReward);

        // Offline, watching only shows a toast and leaves the dialog open.
        setOnline(false);
        watch.performClick();
        assertEquals("Connect Internet and Try Again Later", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.rewardDialog.isShowing());

        setOnline(true);
        // The rewarded ad must already be set once start() returns, with no idle beyond the one in
        // start().
        assertNotNull(activity.rewardedAd);
        watch.performClick();
        // The reward's effects, closing the dialog and storing overlayShadow, appear only after
        // posted work runs.
        idle();
        assertFalse(activity.rewardDialog.isShowing());
        assertEquals("overlayShadow", activity.getSharedPreferences("UnloackOverlay", 0)
                .getString("unloackedoverlay", null));
        overlayItem(activity, 2).performClick();
        assertEquals(View.VISIBLE, activity.binding.overlayImage.getVisibility());
    }

    @Test
    public void stickerFromGalleryIsAddedInEditMode() throws Exception {
        PicSquareActivity activity = start();
        ShadowActivity shadow = shadowOf((Activity) activity);
        activity.binding.stickerFromGall.performClick();
        // Without READ_MEDIA_IMAGES it asks for it (request 1) and opens no picker.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadow.getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity.binding.stickerFromGall.performClick();
        request = shadow.getNextStartedActivityForResult();
        assertEquals(2333, request.requestCode);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.intent.getData());
        // A pick that cannot be read as an image adds nothing.
        int before = activity.binding.finalLayer.getChildCount();
        // No such file exists, so nothing can be read; the toast and an unchanged child count show
        // nothing was added.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///nothing.png")));
        assertEquals("Unsuited Image", ShadowToast.getTextOfLatestToast());
        assertEquals(before, activity.binding.finalLayer.getChildCount());

        activity.binding.stickerFromGall.performClick();
        request = shadow.getNextStartedActivityForResult();
        boolean[] closed = {false};
        shadow.receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(closable(imageUri("sticker.png", Color.RED), closed)));
        idle();
        // Proves the activity closed the stream it read the sticker from.
        assertTrue(closed[0]);

        View last = activity.binding.finalLayer.getChildAt(activity.binding.finalLayer.getChildCount() - 1);
        assertTrue(last instanceof EditModeView);
        assertSame(last, activity.activeSticker);
        // In edit, a finger on the sticker's centre is taken (a sticker not in edit lets it pass).
        float x = last.getWidth() / 2f, y = last.getHeight() / 2f;
        assertTrue(last.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y)));
        // Two fingers on it, the first lifts, the second moves 10 px down: the sticker moves 10 px, no jump.
        last.dispatchTouchEvent(touch(SECOND_DOWN, x, y, x, y + 100));
        // ACTION_POINTER_UP with no index bits lifts pointer index 0, leaving the finger at y +
        // 100.
        last.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, x, y, x, y + 100));
        last.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x, y + 110));
        last.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y + 110));
        // The 60x40 pick is fitted to the 360 px width: 240 px tall, so its edges were y - 120 and y + 120.
        assertTrue(last.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y + 125)));
        assertTrue(last.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y - 105)));
    }

    static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // The action is passed as given, so pointer-index bits must already be in it; metaState,
        // buttonState, deviceId, edgeFlags, source and flags are 0, precisions 1.
        return MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    /** One two-finger gesture through layerOfImage: fingers 100 px apart at (160,160), then span and angle changed. */
    static void pinch(ViewGroup layer, float spanRatio, double degrees) {
        // The fingers start at 110 and 210 on y = 160: centre (160, 160), span 100 px, angle 0.
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 110, 160));
        layer.dispatchTouchEvent(touch(SECOND_DOWN, 110, 160, 210, 160));
        // The move keeps the centre and puts the fingers 50 * spanRatio from it at the given
        // angle, so the span becomes 100 * spanRatio; for 2 and 30 degrees dx is 86.6 and dy 50,
        // fingers at (73.4, 110) and (246.6, 210).
        float dx = (float) (50 * spanRatio * Math.cos(Math.toRadians(degrees)));
        float dy = (float) (50 * spanRatio * Math.sin(Math.toRadians(degrees)));
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 160 - dx, 160 - dy, 160 + dx, 160 + dy));
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 160 - dx, 160 - dy));
    }

    @Test
    public void draggingAndPinchingThePhotoMovesScalesAndTurnsIt() throws Exception {
        PicSquareActivity activity = start();
        ViewGroup layer = activity.binding.layerOfImage;
        View photo = activity.binding.galimage;
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 140));
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 140));
        assertEquals(30f, photo.getTranslationX(), 0.01f);
        assertEquals(40f, photo.getTranslationY(), 0.01f);

        photo.setTranslationX(0);
        photo.setTranslationY(0);
        pinch(layer, 2f, 30);
        assertEquals(2f, photo.getScaleX(), 0.01f);
        assertEquals(2f, photo.getScaleY(), 0.01f);
        assertEquals(30f, photo.getRotation(), 0.1f);
    }

    @Test
    public void gestureRulesClampTranslationWrapRotationAndBoundScale() throws Exception {
        PicSquareActivity activity = start();
        ViewGroup layer = activity.binding.layerOfImage;
        View photo = activity.binding.galimage;
        // Translation stays within -500..500 however far the finger goes.
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 300));
        // The finger delta (800, -800) is clamped to (500, -500).
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 900, -500));
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 900, -500));
        assertEquals(500f, photo.getTranslationX(), 0f);
        assertEquals(-500f, photo.getTranslationY(), 0f);

        // Rotation wraps into -180..180 both ways; scale stays within 0.4..10.
        photo.setTranslationX(0);
        photo.setTranslationY(0);
        photo.setRotation(170);
        photo.setScaleX(9);
        photo.setScaleY(9);
        // Rotation 170 + 30 = 200 wraps to -160; scale 9 * 2 = 18 is cut to 10.
        pinch(layer, 2f, 30);
        assertEquals(-160f, photo.getRotation(), 0.1f);
        assertEquals(10f, photo.getScaleX(), 0f);

        photo.setRotation(-170);
        photo.setScaleX(0.5f);
        photo.setScaleY(0.5f);
        // Rotation -170 - 30 = -200 wraps to 160; scale 0.5 * 0.5 = 0.25 is raised to 0.4.
        pinch(layer, 0.5f, -30);
        assertEquals(160f, photo.getRotation(), 0.1f);
        assertEquals(0.4f, photo.getScaleX(), 0f);
    }
}
