/*
 * Robolectric tests for MainActivity: its native ad frame, the drawer and its links, and the photo
 * picker with its permission flow. Each test builds the activity, advances the main looper with
 * idle so posted work and animations finish, then asserts on views or on the intents the
 * activity's shadow recorded. The shadow queues started intents in order, and each
 * getNextStartedActivity call takes one, so a test reads them in the same order as the clicks that
 * caused them. Tests that need https links to resolve call installBrowser before starting the
 * activity.
 */
package nocrop.photoeditor.squarepic.squarephoto.picsquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.ex;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** The main screen: drawer, its links, picking a photo, the native ad. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Path shared by the market and web store links for this app: tests put "market" in front of
     * it, or for the web form put "https" in front of it and insert the store path after "://".
     */
    private static final String STORE = "://details?id=nocrop.photoeditor.squarepic.squarephoto.picsquare";

    /**
     * Moves the main looper's clock forward by millis and runs every task due in that span, so
     * delayed UI work is done before the asserts.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * setup runs create, start, resume and the first layout; the extra 10 ms runs whatever those
     * steps posted.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(10);
        return activity;
    }

    /**
     * Returns the intent the click started, or null if it started none; because each call takes
     * one intent off the queue, consecutive clicks see only their own intents.
     */
    private static Intent click(Activity activity, View view) {
        view.performClick();
        idle(10);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void nativeAdFillsTheFrameAndIsDestroyedWithTheScreen() {
        // The controller is kept so the test can drive the lifecycle down to destroy at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle(10);
        // The ad is shown as one NativeAdView whose headline and call-to-action views hold the
        // loaded ad's text.
        assertEquals(View.VISIBLE, activity.binding.adContainer.getVisibility());
        assertEquals(1, activity.binding.adFrame.getChildCount());
        NativeAdView adView = (NativeAdView) activity.binding.adFrame.getChildAt(0);
        assertEquals("Sample ad", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals("Open", ((TextView) adView.getCallToActionView()).getText().toString());

        // A second ad replaces the first, which is destroyed.
        ex first = (ex) activity.nativeAdHolder;
        // A second load through the same loader; the checks after idling compare the holder read
        // before the load with the one read after it.
        activity.adLoader.a(new AdRequest.Builder().build());
        idle(10);
        // Still exactly one child, so the new view replaced the old one instead of being added
        // beside it.
        assertEquals(1, activity.binding.adFrame.getChildCount());
        assertNull(first.c());
        ex second = (ex) activity.nativeAdHolder;
        // The controller needs pause, stop and destroy in this order; the check after it runs on
        // the holder that was current when the screen was destroyed.
        controller.pause().stop().destroy();
        assertNull(second.c());
    }

    @Test
    public void menuOpensTheScaledDrawerAndCloseShutsIt() {
        MainActivity activity = start();
        DrawerLayout drawerLayout = activity.binding.drawerLayout;
        View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
        View content = activity.binding.contentLayout;

        activity.binding.menuButton.performClick();
        // 500 ms covers the drawer's slide, so isDrawerOpen and the content transform show the
        // settled state.
        idle(500);
        assertTrue(DrawerLayout.isDrawerOpen(drawer));
        assertEquals(View.VISIBLE, drawer.getVisibility());
        // The open drawer scales the content to 70 %, and the content's translation must be within
        // half a pixel of the value below.
        assertEquals(0.7f, content.getScaleX(), 0.001f);
        assertEquals(0.7f, content.getScaleY(), 0.001f);
        // With the default centre pivot, scaling to 0.7 moves the left edge in by 0.15 of the
        // width, so this translation puts the scaled content's left edge at the drawer's right
        // edge; for example, a 280 px drawer and 360 px content give 280 − 54 = 226.
        assertEquals(drawer.getWidth() - content.getWidth() * 0.15f, content.getTranslationX(), 0.5f);

        // The menu toggles: a second tap closes the open drawer.
        activity.binding.menuButton.performClick();
        idle(500);
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
        assertEquals(1f, content.getScaleX(), 0.001f);

        // Reopens the drawer so the separate close button can be tested.
        activity.binding.menuButton.performClick();
        idle(500);
        activity.binding.closeButton.performClick();
        idle(500);
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
        // After closing, the drawer is INVISIBLE, and both scale and translation are back to
        // identity.
        assertEquals(View.INVISIBLE, drawer.getVisibility());
        assertEquals(1f, content.getScaleX(), 0.001f);
        assertEquals(0f, content.getTranslationX(), 0.001f);
    }

    @Test
    public void drawerItemsStartTheirIntents() {
        MainActivity activity = start();
        // Share goes through a chooser whose EXTRA_INTENT is a plain-text ACTION_SEND.
        Intent share = click(activity, activity.binding.shareButton);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The shared text ends with the store web address built from the running package name.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id="
                + activity.getPackageName()));

        // Rate, more apps and the extra button each start an ACTION_VIEW intent with a market
        // link; the intent's data string is compared whole.
        assertEquals("market" + STORE, click(activity, activity.binding.rateButton).getDataString());
        assertEquals("market://developer?id=Acme+Labs", click(activity, activity.binding.moreAppsButton).getDataString());
        assertEquals("market://details?id=christmas.photo.frame.editor.christmasphotoeditorpro",
                click(activity, activity.binding.christmasButton).getDataString());
    }

    /** Installs a browser for https links, so that only the market links find no app. */
    static void installBrowser() {
        // Registers a fake activity that handles VIEW with DEFAULT and the https scheme, so https
        // intents resolve and market intents still do not.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        pm.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, filter);
    }

    @Test
    public void withoutAStoreAppTheLinksOpenTheWebPages() {
        // Must run before the clicks, so that by then the web links have a handler.
        installBrowser();
        MainActivity activity = start();
        // With activity checking on, starting an intent that no activity matches fails, so each
        // market link fails and only the web fallback is recorded.
        shadowOf(activity.getApplication()).checkActivities(true);

        // Builds the web form of STORE by inserting the store path after the scheme separator.
        assertEquals("https" + STORE.replace("://", "://play.google.com/store/apps/"),
                click(activity, activity.binding.rateButton).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Acme+Labs",
                click(activity, activity.binding.moreAppsButton).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=christmas.photo.frame.editor.christmasphotoeditorpro",
                click(activity, activity.binding.christmasButton).getDataString());
    }

    @Test
    public void pickedImageOpensTheEditorAndDoubleTapsOpenOnePicker() {
        // Granting the media permission first skips the request, so the first tap opens the
        // gallery directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity activity = start();
        // Two taps in a row: only one ACTION_PICK on the external images URI is started, and the
        // null check after it shows the second tap was ignored.
        activity.binding.pickButton.performClick();
        activity.binding.pickButton.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Returns the picked URI as if the gallery had answered; the editor receives it as a
        // string under "gal_image_URI".
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicSquareActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(picked.toString(), editor.getStringExtra("gal_image_URI"));

        // A cancelled pick opens nothing; a second after the tap, the button works again.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, new Intent().setData(picked));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After 1000 ms the tap guard has lapsed, and the queue is empty, so the next intent comes
        // from this tap.
        idle(1000);
        activity.binding.pickButton.performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void permissionIsAskedAndARefusalOffersTheAppSettings() {
        // No permission is granted here, so the tap must ask for it.
        MainActivity activity = start();
        activity.binding.pickButton.performClick();
        // The system's permission request starts instead of the gallery.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        String[] asked = {Manifest.permission.READ_MEDIA_IMAGES};
        // The shadow records the permissions the activity asked for; the first must be
        // READ_MEDIA_IMAGES.
        assertEquals(asked[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // The result is delivered directly with request code 1; the grant case below shows the
        // activity acts on that code.
        activity.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog's positive button opens this app's details page in the system settings.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // The settings intent carries FLAG_ACTIVITY_NEW_TASK.
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A grant opens the gallery.
        activity.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
