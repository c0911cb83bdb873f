/*
 * Drives the editor's sticker panel through its real UI. openPanel starts the editor with
 * PicSquareOverlayGestureTest's helper and taps the sticker button. showTab taps a tab and returns
 * the single visible pager page, and stickers walks that page for sticker image views. COUNTS and
 * LOCKED hold the expected contents and lock state of each page. Idling and network state come
 * from the same gesture test's static helpers, and every click is followed by idle so that posted
 * work runs before checking.
 */
package app.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static nocrop.photoeditor.squarepic.squarephoto.picsquare.PicSquareOverlayGestureTest.idle;
import static nocrop.photoeditor.squarepic.squarephoto.picsquare.PicSquareOverlayGestureTest.setOnline;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.widget.EditModeView;

import java.util.ArrayList;
import java.util.List;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.PicSquareActivity;
import nocrop.photoeditor.squarepic.squarephoto.picsquare.PicSquareOverlayGestureTest;
import nocrop.photoeditor.squarepic.squarephoto.picsquare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The editor's sticker panel: twelve tabbed pages, free pages adding stickers, locked pages unlocked by a rewarded ad. */
@RunWith(RobolectricTestRunner.class)
public class StickerPagesTest {
    /**
     * Expected number of sticker images on each of the twelve pages, indexed by tab position.
     */
    static final int[] COUNTS = {18, 22, 21, 17, 17, 18, 8, 12, 21, 12, 8, 9};
    /**
     * Tab indices whose pages start behind the rewarded-ad unlock layer; every other page is free.
     */
    static final int[] LOCKED = {1, 4, 5, 7, 9, 10};

    static PicSquareActivity openPanel() throws Exception {
        PicSquareActivity activity = PicSquareOverlayGestureTest.start();
        activity.binding.stickerPs.performClick();
        idle();
        return activity;
    }

    /** Taps tab i and returns the page the pager then shows. */
    static View showTab(PicSquareActivity activity, int i) {
        // The tab views sit two levels below the tab layer, in order, so child i of that row is
        // tab i.
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.binding.tabLayer.getChildAt(0)).getChildAt(0);
        row.getChildAt(i).performClick();
        idle();
        assertEquals(i, activity.binding.stickerPager.getCurrentItem());
        View shown = null;
        // At most one pager child may be visible: a second visible page fails the assertion, and
        // if none is visible the method returns null.
        for (int c = 0; c < activity.binding.stickerPager.getChildCount(); c++) {
            View page = activity.binding.stickerPager.getChildAt(c);
            if (page.getVisibility() == View.VISIBLE) {
                assertEquals(null, shown);
                shown = page;
            }
        }
        return shown;
    }

    static void collectStickers(View view, List<View> out) {
        // A match stops the descent, so nothing nested inside a sticker view is collected.
        if (view.getId() == R.id.stickerPic) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectStickers(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static List<View> stickers(View page) {
        List<View> out = new ArrayList<>();
        collectStickers(page, out);
        return out;
    }

    /**
     * Linear scan of the six locked indices.
     */
    static boolean locked(int page) {
        for (int l : LOCKED) {
            if (l == page) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eachTabShowsItsPageWithItsStickers() throws Exception {
        PicSquareActivity activity = openPanel();
        // Tabs are walked from last to first, so each tap moves the pager to a different page,
        // ending on tab 0 coming from tab 1.
        for (int i = COUNTS.length - 1; i >= 0; i--) {
            View page = showTab(activity, i);
            assertEquals("page " + i, COUNTS[i], stickers(page).size());
            // Every item finds its drawable by name.
            for (View sticker : stickers(page)) {
                assertNotNull("page " + i, ((android.widget.ImageView) sticker).getDrawable());
            }
            // A locked page must show the unlock layer; on a free page the layer must be GONE, not
            // just invisible.
            assertEquals("page " + i, locked(i) ? View.VISIBLE : View.GONE,
                    page.findViewById(R.id.watchAdToUnlockLayer).getVisibility());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void freePageStickerTapAddsThatStickerInEdit() throws Exception {
        PicSquareActivity activity = openPanel();
        // Counting children before the tap lets the test find the new sticker at index before,
        // however many children the layer already holds.
        int before = activity.binding.finalLayer.getChildCount();
        // Tab 3 is a free page, and its sticker at index 4 is the birthday_5 art checked below.
        stickers(showTab(activity, 3)).get(4).performClick();
        idle();
        assertEquals(before + 1, activity.binding.finalLayer.getChildCount());
        View sticker = activity.binding.finalLayer.getChildAt(before);
        assertTrue(sticker instanceof EditModeView);
        assertSame(sticker, activity.activeSticker);

        // It draws birthday_5's art at its centre.
        Bitmap drawn = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(drawn));
        Bitmap art = BitmapFactory.decodeResource(activity.getResources(), R.drawable.birthday_5);
        int expected = art.getPixel(art.getWidth() / 2, art.getHeight() / 2);
        // An opaque source pixel keeps the comparison from passing on two transparent pixels when
        // nothing was drawn.
        assertEquals(255, Color.alpha(expected));
        assertEquals(expected, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
    }

    @Test
    public void lockedPagesUnlockWithRewardedAdAndStayUnlocked() throws Exception {
        PicSquareActivity activity = openPanel();
        for (int i : LOCKED) {
            View layer = showTab(activity, i).findViewById(R.id.watchAdToUnlockLayer);
            View button = layer.findViewById(R.id.adsShowIc);
            assertEquals("page " + i, View.VISIBLE, layer.getVisibility());

            // Offline, the tap only shows the connection toast, and the lock layer stays.
            setOnline(false);
            ShadowToast.reset();
            button.performClick();
            assertEquals("Connect Internet and Try Again Later", ShadowToast.getTextOfLatestToast());
            assertEquals("page " + i, View.VISIBLE, layer.getVisibility());

            setOnline(true);
            button.performClick();
            // Online, once posted work has run, the page's lock layer is GONE.
            idle();
            assertEquals("page " + i, View.GONE, layer.getVisibility());
        }
        // The unlocks are kept: a new editor shows no locked page.
        PicSquareActivity next = openPanel();
        for (int i : LOCKED) {
            assertEquals("page " + i, View.GONE, showTab(next, i).findViewById(R.id.watchAdToUnlockLayer).getVisibility());
        }
    }
}
