/*
 * Robolectric tests, run with native graphics, for the square editor PicSquareActivity, checking
 * real decoded pixels. Each test writes an image to a fresh temp file in the cache, passes its
 * file URI under "gal_image_URI", starts the editor and idles so loading finishes. The test photo
 * is an 80x40 picture in four colours, optionally with a hand-built Exif APP1 segment; colours are
 * read at quadrant centres with a tolerance, because JPEG and blurring shift them. Other helpers
 * walk the item views of the pattern and gradient lists, drive the colour picker dialog, and
 * measure sharpness as the largest colour step along one row. The asserted sizes show a 360x640
 * screen at one pixel per dp.
 */
package nocrop.photoeditor.squarepic.squarephoto.picsquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.activity.InterstitialAdView;
import app.ads.AdCounterHolder;
import app.ui.binding.EditorScreenBinding;

import com.google.android.material.slider.Slider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The square editor, started with a photo written here, and the rules its jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicSquareActivityTest {
    // The test photo is 80x40 in four quadrants: top-left, top-right, bottom-left, bottom-right.
    private static final int TL = Color.RED, TR = Color.BLUE, BL = Color.GREEN, BR = Color.BLACK;

    /**
     * Moves the main looper's clock forward by ms and runs every task due in that span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Encodes at quality 100 into memory; PNG is lossless and ignores the quality value.
     */
    private static byte[] encode(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }

    private static Bitmap quadrants() {
        // Each i picks column i % 2 and row i / 2; for example, i = 3 fills (40,20)-(80,40), the
        // bottom-right quadrant, so the colour order matches TL, TR, BL, BR.
        Bitmap b = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint();
        int[] colors = {TL, TR, BL, BR};
        for (int i = 0; i < 4; i++) {
            p.setColor(colors[i]);
            c.drawRect(i % 2 * 40, i / 2 * 20, i % 2 * 40 + 40, i / 2 * 20 + 20, p);
        }
        return b;
    }

    private static byte[] quadrantJpeg() {
        return encode(quadrants(), Bitmap.CompressFormat.JPEG);
    }

    /** Puts prefix and then an APP1 Exif segment with one IFD0 entry, Orientation, right after SOI. */
    private static byte[] withExif(byte[] jpeg, int orientation, boolean littleEndian, byte... prefix) {
        // "II" marks a little-endian TIFF and "MM" a big-endian one; the buffer's byte order is
        // set to match, so every short and int after it follows the declared order.
        byte order = (byte) (littleEndian ? 'I' : 'M');
        // 26 bytes: an 8-byte header (order mark, 42, IFD offset 8), a 2-byte entry count of 1,
        // one 12-byte entry (tag 0x0112, type 3 SHORT, count 1, the value plus 2 padding bytes)
        // and a 4-byte next-IFD offset of 0; 8 + 2 + 12 + 4 = 26.
        ByteBuffer tiff = ByteBuffer.allocate(26).order(littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN)
                .put(order).put(order).putShort((short) 42).putInt(8).putShort((short) 1)
                .putShort((short) 0x0112).putShort((short) 3).putInt(1).putShort((short) orientation).putShort((short) 0)
                .putInt(0);
        // The extra 36 bytes are the 2-byte FFE1 marker plus 34 segment bytes; the length field 34
        // counts itself (2), "Exif\0\0" (6) and the TIFF block (26). The 2-byte SOI goes first,
        // then the prefix, then the segment, then the rest of the JPEG.
        return ByteBuffer.allocate(jpeg.length + prefix.length + 36).put(jpeg, 0, 2).put(prefix)
                .put((byte) 0xFF).put((byte) 0xE1).putShort((short) 34).put("Exif\0\0".getBytes(StandardCharsets.US_ASCII))
                .put(tiff.array()).put(jpeg, 2, jpeg.length - 2).array();
    }

    private static PicSquareActivity start(byte[] image) throws Exception {
        // A new temp file for each call, so the images of several starts within one test never
        // overwrite each other.
        File file = File.createTempFile("photo", ".img", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicSquareActivity.class)
                .putExtra("gal_image_URI", Uri.fromFile(file).toString());
        PicSquareActivity activity = Robolectric.buildActivity(PicSquareActivity.class, intent).setup().get();
        // 100 ms runs the work the editor posts while loading, before any view is read.
        idle(100);
        return activity;
    }

    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static Bitmap shown(byte[] image) throws Exception {
        return bitmapOf(start(image).binding.galimage);
    }

    /**
     * Fractions become pixel coordinates by truncation; for example, 0.75 of a 240 px width gives
     * x = 180.
     */
    private static int at(Bitmap b, float fx, float fy) {
        return b.getPixel((int) (b.getWidth() * fx), (int) (b.getHeight() * fy));
    }

    /**
     * Each channel, alpha included, must differ by less than 40.
     */
    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 40 && Math.abs(Color.green(a) - Color.green(b)) < 40
                && Math.abs(Color.blue(a) - Color.blue(b)) < 40 && Math.abs(Color.alpha(a) - Color.alpha(b)) < 40;
    }

    /** Quadrant colours, read at their centres: TL, TR, BL, BR. */
    private static void assertQuadrants(Bitmap b, int... expected) {
        for (int i = 0; i < 4; i++) {
            // i % 2 gives x 0.25 or 0.75, and i / 2 gives y 0.25 or 0.75; i = 1 reads (0.75,
            // 0.25), the centre of the top-right quadrant.
            int actual = at(b, i % 2 * 0.5f + 0.25f, i / 2 * 0.5f + 0.25f);
            assertTrue("quadrant " + i + ": " + Integer.toHexString(actual), near(actual, expected[i]));
        }
    }

    /** The largest colour step between neighbouring pixels along the row at a quarter of the height. */
    private static int maxStep(Bitmap b) {
        int max = 0;
        // A quarter of the height crosses only the top two quadrants, so the row has exactly one
        // colour edge.
        int y = b.getHeight() / 4;
        for (int x = 1; x < b.getWidth(); x++) {
            int p = b.getPixel(x - 1, y), q = b.getPixel(x, y);
            // Sum of the absolute RGB differences; the sharp red-to-blue edge of the unrotated
            // photo gives 255 + 0 + 255 = 510.
            max = Math.max(max, Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q))
                    + Math.abs(Color.blue(p) - Color.blue(q)));
        }
        return max;
    }

    /** The item views of a list (the stand-in's scroller holds one row of them). */
    private static ViewGroup items(RecyclerView list) {
        // The item views sit two levels below the list: in the first child of the list's first
        // child.
        return (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
    }

    private static boolean highlighted(ViewGroup items, int position) {
        // An item counts as selected when its patterSelected marker is VISIBLE.
        return items.getChildAt(position).findViewById(R.id.patterSelected).getVisibility() == View.VISIBLE;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search in child order, starting with root itself; returns the first view of
        // the type, or null if there is none.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(ViewGroup items, int position) {
        // The click goes to the item's image view; 300 ms runs the selection updates it posts.
        items.getChildAt(position).findViewById(R.id.patterImageview).performClick();
        idle(300);
    }

    private static int backgroundRes(PicSquareActivity activity) {
        // Reads, through the shadow, the drawable resource id the background was created from.
        return shadowOf(activity.binding.backgroundPhoto.getBackground()).getCreatedFromResId();
    }

    /**
     * Opens the picker from the Color button, taps a palette colour, sets the transparency bar, taps Select;
     * returns the percent text beside the bar.
     */
    private static TextView pickColor(PicSquareActivity activity, int paletteIndex, int transparency) {
        activity.binding.colorPs.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The picker takes the screen's width, so palette, shades and transparency bar show whole.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
        View root = dialog.getWindow().getDecorView();
        // Clicks the palette grid at paletteIndex, passing the index as both position and id.
        find(root, GridView.class).performItemClick(null, paletteIndex, paletteIndex);
        SeekBar seekBar = find(root, SeekBar.class);
        seekBar.setProgress(transparency);
        // The first Button in tree order is taken to be Select; the dialog must close after it.
        find(root, Button.class).performClick();
        assertFalse(dialog.isShowing());
        // The percent label is the second child of the seek bar's parent.
        return (TextView) ((ViewGroup) seekBar.getParent()).getChildAt(1);
    }

    @Test
    public void photoShowsRotatedAndFittedInTheSquareOverItsBlurredCopy() throws Exception {
        // Orientation 6 written in a big-endian TIFF block.
        PicSquareActivity activity = start(withExif(quadrantJpeg(), 6, false));
        ImageView photo = activity.binding.galimage;
        Bitmap shown = bitmapOf(photo);
        // Turned a quarter clockwise (80x40 becomes portrait) and fitted to the 360 x (640 - 160 dp) box.
        assertEquals(240, shown.getWidth());
        assertEquals(480, shown.getHeight());
        // After a quarter turn clockwise, bottom-left comes to the top-left, top-left to the
        // top-right, and so on.
        assertQuadrants(shown, BL, TL, BR, TR);
        // The photo's view is the screen-wide square and fits the photo inside it.
        assertEquals(360, photo.getWidth());
        assertEquals(360, photo.getHeight());
        assertEquals(ImageView.ScaleType.FIT_CENTER, photo.getScaleType());
        // Under it, the blurred copy: same size, the sharp edge between quadrants smoothed away.
        Bitmap background = bitmapOf(activity.binding.backgroundPhoto);
        assertEquals(240, background.getWidth());
        assertEquals(480, background.getHeight());
        // In the turned copy the top-right quadrant holds TL, so the blurred copy keeps the same
        // layout.
        assertTrue(near(at(background, .75f, .25f), TL));
        assertTrue("sharp " + maxStep(shown), maxStep(shown) > 40);
        assertTrue("blurred " + maxStep(background), maxStep(background) < 10);

        // The photo's stream is closed once read; a photo that cannot be opened closes the editor.
        boolean[] closed = {false};
        // The URI comes from helpers in PicSquareOverlayGestureTest; closed[0] is set when the
        // editor closes the stream.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicSquareActivity.class).putExtra("gal_image_URI",
                PicSquareOverlayGestureTest.closable(PicSquareOverlayGestureTest.imageUri("p.png", TL), closed).toString());
        Robolectric.buildActivity(PicSquareActivity.class, intent).setup();
        assertTrue(closed[0]);
        // Only create runs: the editor finishes and shows the toast during onCreate.
        PicSquareActivity missing = Robolectric.buildActivity(PicSquareActivity.class,
                intent.putExtra("gal_image_URI", "file:///missing.jpg")).create().get();
        assertTrue(missing.isFinishing());
        assertEquals("Unsuited Image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blurSliderMovesChangeTheBlur() throws Exception {
        PicSquareActivity activity = start(quadrantJpeg());
        Slider slider = activity.binding.blurSeekbar;
        ImageView background = activity.binding.backgroundPhoto;
        // At 0 there is no blur, so the background bitmap has exactly the photo's pixels.
        slider.setValue(0);
        assertEquals(0, activity.blurRadius);
        assertTrue(bitmapOf(background).sameAs(bitmapOf(activity.binding.galimage)));
        // With a pattern chosen, dragging the slider to its end drops the pattern for a blur of 250.
        tap(items(activity.binding.patternRecycler), 2);
        float y = slider.getHeight() / 2f;
        // A real drag, down at the left edge, moved to the full width and lifted, so the slider
        // reports a touch-driven change that ends at its maximum.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, slider.getWidth(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
        assertEquals(250, activity.blurRadius);
        // "nocolor_enbled" is the state string the editor uses for an option that is off.
        assertEquals("nocolor_enbled", activity.patternState);
        assertNull(background.getBackground());
        // The highlight update is posted, so it is checked after idling.
        idle(300);
        assertFalse(highlighted(items(activity.binding.patternRecycler), 2));
        assertTrue("blurred " + maxStep(bitmapOf(background)), maxStep(bitmapOf(background)) < 10);
    }

    @Test
    public void colorPickerSetsTheBackgroundToTheColourWithItsTransparency() throws Exception {
        PicSquareActivity activity = start(quadrantJpeg());
        // Palette entry 4 is 0xFF3F51B5; 102 of 255 transparent shows as 40 % and leaves alpha 153.
        assertEquals("40%", pickColor(activity, 4, 102).getText().toString());
        // 255 − 102 = 153 remains as alpha; 102 / 255 is the 40 % shown.
        int expected = Color.argb(153, 0x3F, 0x51, 0xB5);
        assertEquals(expected, ((ColorDrawable) activity.binding.backgroundPhoto.getBackground()).getColor());
        // A colour background replaces the blurred image, which is cleared.
        assertNull(bitmapOf(activity.binding.backgroundPhoto));
        assertEquals(expected, activity.bgColor);
    }

    @Test
    public void patternGradientAndColourKeepOneAnotherExclusive() throws Exception {
        PicSquareActivity activity = start(quadrantJpeg());
        EditorScreenBinding b = activity.binding;
        b.patternPs.performClick();
        assertEquals(View.VISIBLE, b.recyclerPatternLayer.getVisibility());
        ViewGroup patterns = items(b.patternRecycler), gradients = items(b.gradientRecycler);
        // 21 pattern items and 20 gradient items.
        assertEquals(21, patterns.getChildCount());
        assertEquals(20, gradients.getChildCount());
        tap(patterns, 3);
        // List positions count from zero and the drawables from one: position 3 shows
        // sp_pattern_4.
        assertEquals(R.drawable.sp_pattern_4, backgroundRes(activity));
        assertTrue(highlighted(patterns, 3));
        tap(patterns, 20);
        // Only one pattern is highlighted at a time.
        assertTrue(highlighted(patterns, 20) && !highlighted(patterns, 3));
        // A gradient clears the pattern, and a pattern the gradient.
        b.gradientPs.performClick();
        assertEquals(View.VISIBLE, b.recyclerGradientLayer.getVisibility());
        tap(gradients, 2);
        // Gradient position 2 shows gradient_3.
        assertEquals(R.drawable.gradient_3, backgroundRes(activity));
        assertEquals("nocolor_enbled", activity.patternState);
        assertTrue(highlighted(gradients, 2) && !highlighted(patterns, 20));
        tap(patterns, 0);
        assertEquals(R.drawable.sp_pattern_1, backgroundRes(activity));
        assertEquals("nocolor_enbled", activity.gradientState);
        assertTrue(highlighted(patterns, 0) && !highlighted(gradients, 2));
        // A colour clears both.
        tap(gradients, 5);
        // Palette entry 0 with no transparency gives the opaque colour checked below.
        pickColor(activity, 0, 0);
        idle(300);
        assertEquals("nocolor_enbled", activity.patternState);
        assertEquals("nocolor_enbled", activity.gradientState);
        assertTrue(!highlighted(gradients, 5) && !highlighted(patterns, 0));
        assertEquals(0xFFF44336, ((ColorDrawable) b.backgroundPhoto.getBackground()).getColor());
        // A pattern or a gradient clears the colour.
        tap(patterns, 1);
        assertEquals("nocolor_enbled", activity.overlayColorState);
        pickColor(activity, 0, 0);
        // Needs the colour from the line above in force, so that it is the gradient that clears
        // it.
        tap(gradients, 1);
        assertEquals("nocolor_enbled", activity.overlayColorState);
        // Going back to the opening photo as the source keeps the gradient on show.
        b.deleteBackLayer.performClick();
        assertNull(bitmapOf(b.backgroundPhoto));
        assertEquals(R.drawable.gradient_2, backgroundRes(activity));
    }

    @Test
    public void flipMirrorsThePhotoAndItsBlurredCopy() throws Exception {
        PicSquareActivity activity = start(quadrantJpeg());
        Bitmap before = bitmapOf(activity.binding.galimage);
        Bitmap blurBefore = bitmapOf(activity.binding.backgroundPhoto);
        activity.binding.flip.performClick();
        Bitmap after = bitmapOf(activity.binding.galimage);
        int w = after.getWidth();
        for (int x = 0; x < w; x++) {
            // Row 40 mirrored: pixel x after the flip equals pixel w − 1 − x before it, exactly.
            assertEquals(before.getPixel(w - 1 - x, 40), after.getPixel(x, 40));
        }
        assertQuadrants(after, TR, TL, BR, BL);
        // The blurred copy is mirrored too: 0.2 of its width now matches 0.8 of the old copy.
        assertTrue(near(at(bitmapOf(activity.binding.backgroundPhoto), .2f, .5f), at(blurBefore, .8f, .5f)));
        activity.binding.flip.performClick();
        // Two flips restore the original pixels exactly.
        assertTrue(bitmapOf(activity.binding.galimage).sameAs(before));
    }

    @Test
    public void backClosesAnOpenPanelThenAsksBeforeLeaving() throws Exception {
        PicSquareActivity activity = start(quadrantJpeg());
        EditorScreenBinding b = activity.binding;
        b.patternPs.performClick();
        // The first back press only closes the open panel and brings back the save bar.
        activity.onBackPressed();
        assertEquals(View.INVISIBLE, b.recyclerPatternLayer.getVisibility());
        assertEquals(View.VISIBLE, b.saveLayer.getVisibility());
        assertFalse(activity.exitDialog.isShowing());
        activity.onBackPressed();
        // With no panel open, back shows the exit dialog instead of leaving.
        assertTrue(activity.exitDialog.isShowing());
        // The exit dialog carries the native ad the editor loaded for it.
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        assertTrue(activity.adContainer.getChildAt(0) instanceof com.google.android.gms.ads.nativead.NativeAdView);
        // "no" dismisses the dialog and the editor stays open.
        activity.exitDialog.findViewById(R.id.no).performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        // "yesPrevious" dismisses the dialog and finishes the editor.
        activity.exitDialog.findViewById(R.id.yesPrevious).performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWritesAPngThroughMediaStoreThenOpensTheFinalScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        PicSquareActivity activity = start(quadrantJpeg());
        ContentResolver resolver = activity.getContentResolver();
        // A write that fails (a file stands where the folder goes) leaves no row and opens no screen.
        File blocker = new File(Environment.getExternalStorageDirectory(), "Pictures/Pic Square");
        assertTrue(blocker.getParentFile().mkdirs() && blocker.createNewFile());
        activity.binding.savePic.performClick();
        // After the failure, the button is clickable again and no progress dialog is showing.
        assertTrue(activity.binding.savePic.isClickable());
        assertFalse(activity.progressDialog.isShowing());
        // Waiting past the 1 s delay still starts nothing.
        idle(1000);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        try (Cursor rows = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, rows.getCount());
        }
        assertTrue(blocker.delete());

        activity.binding.savePic.performClick();
        // On success the button stays disabled until the final screen opens.
        assertFalse(activity.binding.savePic.isClickable());
        // Robolectric's fake MediaStore holds the row and its file.
        String[] columns = {MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DATA};
        byte[] png;
        try (Cursor row = resolver.query(activity.savedUri, columns, null, null, null)) {
            assertTrue(row.moveToFirst());
            // The display name is PicSquare_ followed by one to four digits and ".png".
            assertTrue(row.getString(0), row.getString(0).matches("PicSquare_\\d{1,4}\\.png"));
            assertEquals("image/png", row.getString(1));
            assertEquals("Pictures/Pic Square", row.getString(2));
            png = Files.readAllBytes(new File(row.getString(3)).toPath());
        }
        // The PNG is the 360 px square: the photo (360x180, centred) over its blurred copy.
        assertEquals(0x89504E47, ByteBuffer.wrap(png).getInt());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(360, saved.getWidth());
        assertEquals(360, saved.getHeight());
        // 80x40 scaled by 4.5 is 360x180, centred vertically at y 90 to 270; the TL quadrant spans
        // x 0 to 180 and y 90 to 180, so its centre is (90, 135), and BR's is (270, 225).
        assertTrue(near(saved.getPixel(90, 135), TL));
        assertTrue(near(saved.getPixel(270, 225), BR));
        // After 1 s the final screen opens with the saved Uri.
        idle(999);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        idle(1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(activity.savedUri.toString(), started.getStringExtra("edited_to_save"));
        // Once the final screen starts, the button is clickable again and the progress dialog is
        // gone.
        assertTrue(activity.binding.savePic.isClickable());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void exifOrientationRules() throws Exception {
        byte[] jpeg = quadrantJpeg();
        // 3 in a little-endian TIFF: half a turn; 8 in a big-endian one: a quarter turn counter-clockwise.
        assertQuadrants(shown(withExif(jpeg, 3, true)), BR, BL, TR, TL);
        // Counter-clockwise, the original top-right quadrant comes to the top-left of the 40x80
        // result.
        assertQuadrants(shown(withExif(jpeg, 8, false)), TR, BR, TL, BL);
        // No turn for a non-JPEG (PNG), nor when a segment length runs past the data: a restart
        // marker before APP1 (skipped by the decoder) makes the parser read FFE1 as a length.
        assertQuadrants(shown(encode(quadrants(), Bitmap.CompressFormat.PNG)), TL, TR, BL, BR);
        // The FF D0 prefix sits between SOI and APP1, the case the comment above describes.
        assertQuadrants(shown(withExif(jpeg, 6, false, (byte) 0xFF, (byte) 0xD0)), TL, TR, BL, BR);
    }

    @Test
    public void largePhotoIsDecodedSubsampled() throws Exception {
        // 1600x3200 on a 360x640 screen: inSampleSize 4, which the JPEG decoder does by averaging,
        // so 2 px stripes come out an even grey (a full decode scaled down would alias them).
        Bitmap stripes = Bitmap.createBitmap(1600, 3200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(stripes);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        // 2 px black stripes (the paint's default colour) every 4 px on white.
        for (int x = 0; x < 1600; x += 4) {
            canvas.drawRect(x, 0, x + 2, 3200, paint);
        }
        Bitmap shown = shown(encode(stripes, Bitmap.CompressFormat.JPEG));
        // 1600x3200 fitted into 360 x 480 gives width 240.
        assertEquals(240, shown.getWidth());
        int min = 255, max = 0;
        for (int x = 0; x < shown.getWidth(); x++) {
            min = Math.min(min, Color.red(shown.getPixel(x, 300)));
            max = Math.max(max, Color.red(shown.getPixel(x, 300)));
        }
        // Along row 300 the red values must span less than 40, which shows the stripes were
        // averaged and not aliased.
        assertTrue(min + ".." + max, max - min < 40);
    }

    @Test
    public void interstitialCounterCyclesOneToSixAcrossEditorStarts() throws Exception {
        // Both fields are static and carry over from other tests, so they are reset here; the
        // count starts at 1.
        AdCounterHolder.count = 1;
        InterstitialAdView.interstitialAd = null;
        byte[] jpeg = quadrantJpeg();
        // Each editor start moves the count up by one, and after 6 it wraps to 1.
        for (int expected : new int[] {2, 3, 4, 5, 6, 1, 2}) {
            start(jpeg);
            assertEquals(expected, AdCounterHolder.count);
        }
    }
}
