/*
 * Shows a launch screen: it checks that the animation view and the card view exist, initializes
 * mobile ads, creates an interstitial, and after 4000 ms runs LaunchRedirectTask. onStop cancels
 * the pending redirect and onRestart posts it again, so the delay starts over each time the screen
 * returns.
 */
package nocrop.photoeditor.squarepic.squarephoto.picsquare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.activity.InterstitialAdView;
import app.activity.LaunchRedirectTask;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;

@SuppressLint({"CustomSplashScreen"})
public class LaunchActivity extends AppCompatActivity {
    public static final int NO_VALUE = 0;
    public Handler delayHandler;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(1024, 1024);

        View root = getLayoutInflater().inflate(R.layout.activity_launch, null, false);
        // missingId moves to the next ID after each check passes, so the exception names whichever
        // view was absent first: the animation view if both are missing.
        int missingId = R.id.animation_view;
        if ((LottieAnimationView) ViewBindings.findChildViewById(root, R.id.animation_view) != null) {
            missingId = R.id.ratecardlayer;
            if ((CardView) ViewBindings.findChildViewById(root, R.id.ratecardlayer) != null) {
                setContentView((RelativeLayout) root);
                MobileAds.initialize(this);

                new InterstitialAdView(this);
                Handler handler = new Handler();
                this.delayHandler = handler;
                // delayHandler is assigned only on this path, and onRestart relies on it being
                // set.
                handler.postDelayed(new LaunchRedirectTask(this), 4000);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Re-posts the redirect because onStop cancels it. A pause alone leaves it pending.
        this.delayHandler.postDelayed(new LaunchRedirectTask(this), 4000);
    }

    @Override
    public final void onStop() {
        super.onStop();
        Handler handler = this.delayHandler;
        if (handler != null) {
            // Runnables posted with postDelayed carry message code 0, so this removes the pending
            // redirect.
            handler.removeMessages(0);
        }
    }
}
