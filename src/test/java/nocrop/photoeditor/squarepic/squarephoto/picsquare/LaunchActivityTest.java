/*
 * Checks the launch screen's timed hand-off. After setup the activity shows its layout and
 * preloads the shared interstitial. About four seconds later a delayed task opens MainActivity and
 * finishes the launch screen. The second test shows that stopping the activity cancels the pending
 * redirect, that restarting schedules it again, and that a pause alone leaves it running.
 */
package nocrop.photoeditor.squarepic.squarephoto.picsquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's start: the launch screen, then the main screen after 4 s. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void launchShowsItsLayoutThenOpensMainAfterFourSeconds() {
        // Clearing the shared static ad first means the later not-null check proves that this
        // launch loaded it.
        app.activity.InterstitialAdView.interstitialAd = null;
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity activity = controller.get();
        assertNotNull(activity.findViewById(R.id.animation_view));
        assertNotNull(activity.findViewById(R.id.ratecardlayer));

        // At 3.9 s the redirect is still pending, so nothing has started and the activity is not
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        // The launch screen's interstitial has loaded for the later screens.
        assertNotNull(app.activity.InterstitialAdView.interstitialAd);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Another 0.2 s takes the clock to 4.1 s, past the four-second mark, so the redirect
        // fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The started intent brings up the main screen with its drawer layout.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertNotNull(main.binding.drawerLayout);
    }

    @Test
    public void stoppedLaunchDoesNotRedirectUntilRestarted() {
        // A pause alone, as under a system dialog, keeps the redirect.
        ActivityController<LaunchActivity> paused = Robolectric.buildActivity(LaunchActivity.class).setup();
        paused.pause().resume();
        // 4.1 s is past the full delay, so the redirect fires after the pause and resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertNotNull(shadowOf(paused.get()).getNextStartedActivity());

        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        controller.pause().stop();
        // Five seconds with the activity stopped, well past the delay, still start nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());

        // Restarting schedules a fresh delay, and the next five seconds outlast it.
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
