/*
 * Tests the screen shown after saving. build writes a 4×4 PNG to the cache and starts
 * FinalActivity with the file's Uri in the edited_to_save extra, then runs posted work. start also
 * clears the intents fired during setup, so each click sees only its own. click returns the intent
 * a button starts, and assertShares checks the shape shared by every share intent. rate() exposes
 * the preference file that gates the rating prompt, and it persists across build calls within a
 * test. The rating tests use this to count visits by building the activity again and again.
 */
package nocrop.photoeditor.squarepic.squarephoto.picsquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.ex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The final screen, started with the Uri of a saved image. */
@RunWith(RobolectricTestRunner.class)
public class FinalActivityTest {
    /**
     * Store page link that every non-null share text must end with.
     */
    private static final String LINK = "https://play.google.com/store/apps/details?id=nocrop.photoeditor.squarepic.squarephoto.picsquare";

    private final Application app = RuntimeEnvironment.getApplication();
    private Uri saved;

    private static void idle() {
        // Runs main-looper tasks due within the next 10 ms, which covers work that setup and
        // clicks post without delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private ActivityController<FinalActivity> build() {
        try {
            File file = new File(app.getCacheDir(), "saved.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Any valid image will do, because the share checks compare only its Uri.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            saved = Uri.fromFile(file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        ActivityController<FinalActivity> controller = Robolectric.buildActivity(FinalActivity.class,
                new Intent(app, FinalActivity.class).putExtra("edited_to_save", saved.toString())).setup();
        idle();
        return controller;
    }

    private FinalActivity start() {
        FinalActivity activity = build().get();
        // Setup may already start activities. Clearing them makes the next getNextStartedActivity
        // belong to the click under test.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private static Intent click(Activity activity, View view) {
        view.performClick();
        idle();
        // Returns null when the click started nothing, which the missing-app test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertShares(Intent intent, String pkg, String type) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals(pkg, intent.getPackage());
        assertEquals(type, intent.getType());
        assertEquals(saved, intent.getParcelableExtra(Intent.EXTRA_STREAM));
        // Share text is optional, but when present it must end with the store link.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT) == null || intent.getStringExtra(Intent.EXTRA_TEXT).endsWith(LINK));
        // The flags must be exactly the two URI grants, with no others set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION, intent.getFlags());
    }

    private SharedPreferences rate() {
        // The rating state lives here: ratedValue counts visits, and rated marks that the user
        // chose to rate.
        return app.getSharedPreferences("YeahRate", Context.MODE_PRIVATE);
    }

    private boolean prompts() {
        // Each call builds a fresh activity, so every call is one more visit for the counter.
        return build().get().ratingDialog.isShowing();
    }

    /**
     * Registers a main/launcher activity for pkg, which is how these tests make a share target's
     * package present.
     */
    private void installWithLauncher(String pkg) {
        ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
    }

    @Test
    public void shareButtonsStartTheirIntentsWhenTheAppsAreInstalled() {
        installWithLauncher("com.whatsapp");
        installWithLauncher("com.instagram.android");
        FinalActivity activity = start();

        // The generic share goes through a chooser that wraps the actual PNG send intent.
        Intent chooser = click(activity, activity.binding.otherShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertShares(chooser.getParcelableExtra(Intent.EXTRA_INTENT), null, "image/png");
        // The email, whatsapp and insta buttons each address their own package and send JPEG;
        // facebook sends PNG.
        assertShares(click(activity, activity.binding.email), "com.google.android.gm", "image/jpeg");
        assertShares(click(activity, activity.binding.whatsapp), "com.whatsapp", "image/jpeg");
        assertTrue(click(activity, activity.binding.whatsapp).getStringExtra(Intent.EXTRA_TEXT).startsWith("You may like"));
        assertShares(click(activity, activity.binding.insta), "com.instagram.android", "image/jpeg");
        // Robolectric does not check that started activities resolve unless told to. So the
        // facebook intent counts as started here even though its package was never installed.
        assertShares(click(activity, activity.binding.facebook), "com.facebook.katana", "image/png");
        // Here the developer page opens through the market scheme; the next test shows the web
        // address used when that cannot start.
        assertEquals("market://developer?id=Example+Apps", click(activity, activity.binding.mostPopularApps).getDataString());
        // No toast means no share target was reported missing.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void missingAppsGiveAToastAndFacebookFallsBackToTheWebSharer() {
        // A browser lets the web fallbacks resolve once activity checks are switched on.
        MainActivityTest.installBrowser();
        FinalActivity activity = start();
        // With checks on, starting an intent that nothing resolves throws. That failure drives the
        // toasts and fallbacks below.
        shadowOf(app).checkActivities(true);

        // Null means nothing was started; the toast is the only result.
        assertNull(click(activity, activity.binding.whatsapp));
        assertEquals("WhatsApp Not Installed..Please Try Again Later", ShadowToast.getTextOfLatestToast());
        assertNull(click(activity, activity.binding.insta));
        assertEquals("Instagram Not Installed..Please Try Again Later", ShadowToast.getTextOfLatestToast());

        Intent web = click(activity, activity.binding.facebook);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=", web.getDataString());
        // The web fallback still carries the saved image's Uri as a stream extra.
        assertEquals(saved, web.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Apps",
                click(activity, activity.binding.mostPopularApps).getDataString());
    }

    @Test
    public void onlineTheRatingPromptFollowsTheCounter() {
        // No counter yet: it starts at the threshold, so the prompt shows at once and repeats.
        assertTrue(prompts());
        assertTrue(prompts());
        assertFalse(rate().contains("ratedValue"));

        // Below the threshold each visit counts up; the prompt shows on reaching it.
        rate().edit().putInt("ratedValue", 3).commit();
        assertFalse(prompts());
        // Each visit below the threshold stores the count plus one: 3 → 4 → 5. At 5 the threshold
        // is reached and the prompt shows.
        assertEquals(4, rate().getInt("ratedValue", -1));
        assertFalse(prompts());
        assertEquals(5, rate().getInt("ratedValue", -1));
        assertTrue(prompts());

        // Offline: no prompt and no count.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marking every network as disconnected is how the test takes the device offline for the
        // activity's connectivity check.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        rate().edit().putInt("ratedValue", 3).commit();
        assertFalse(prompts());
        // The counter stays at 3, so the offline path skips counting entirely, not just the
        // prompt.
        assertEquals(3, rate().getInt("ratedValue", -1));
    }

    @Test
    public void rateStoresRatedAndOpensTheStoreAndCloseShutsThePrompt() {
        FinalActivity activity = start();
        assertTrue(activity.ratingDialog.isShowing());
        // Closing the prompt hides it without storing the rated marker, so it can show again on a
        // later visit.
        activity.ratingDialog.findViewById(R.id.hideRate).performClick();
        assertFalse(activity.ratingDialog.isShowing());
        assertNull(rate().getString("rated", null));

        activity = start();
        Intent store = click(activity, activity.ratingDialog.findViewById(R.id.rateOurApp));
        // Rating opens this package's store page, closes the prompt and stores Yeah under rated.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(activity.ratingDialog.isShowing());
        assertEquals("Yeah", rate().getString("rated", null));

        // Once rated, the prompt never shows again.
        activity = start();
        assertFalse(activity.ratingDialog.isShowing());
    }

    @Test
    public void backFinishesAndHomeReturnsToMainOnTop() {
        FinalActivity activity = start();
        Intent home = click(activity, activity.binding.returnBack);
        // Home starts the main screen with CLEAR_TOP and records the click as Yeah in a separate
        // preference file.
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("Yeah", app.getSharedPreferences("Yesclicked", 0).getString("clickedmain", null));
        // Unlike the back button, home does not finish this activity itself.
        assertFalse(activity.isFinishing());

        activity.binding.backActivity.performClick();
        assertTrue(activity.isFinishing());
        FinalActivity other = start();
        // The system back path finishes the screen just as the back button does.
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void nativeAdFillsTheFrameAndIsDestroyedWithTheScreen() throws Exception {
        ActivityController<FinalActivity> controller = build();
        FinalActivity activity = controller.get();
        // The saved image's stream is closed once read.
        boolean[] closed = {false};
        // This second activity reads from a stream that reports its close. The assertions after it
        // still check the first activity.
        Robolectric.buildActivity(FinalActivity.class, new Intent(app, FinalActivity.class).putExtra("edited_to_save",
                PicSquareOverlayGestureTest.closable(saved.toString(), closed).toString())).setup();
        assertTrue(closed[0]);
        // Setup loads the native ad at once, so the container is visible and the frame holds a
        // single ad view with headline and body filled.
        assertEquals(View.VISIBLE, activity.binding.adContainer.getVisibility());
        assertEquals(1, activity.binding.adFrame.getChildCount());
        NativeAdView adView = (NativeAdView) activity.binding.adFrame.getChildAt(0);
        assertEquals("Sample ad", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals(View.VISIBLE, adView.getBodyView().getVisibility());
        // The activity keeps the loaded ad in nativeAdHolder. The test holds on to it to check it
        // after destruction.
        ex ad = (ex) activity.nativeAdHolder;
        assertTrue(activity.ratingDialog.isShowing());
        controller.pause().stop().destroy();
        // Destroying the screen must leave ad.c() returning null and must dismiss the rating
        // dialog.
        assertNull(ad.c());
        assertFalse(activity.ratingDialog.isShowing());
    }
}
