/*
 * Shows the screen reached after an image is saved. onCreate builds the view binding by hand,
 * starts a native ad load and an interstitial, may show a rating dialog, and wires buttons that
 * pass the saved image to other apps. The image's URI string arrives as the "edited_to_save" extra
 * of the launching intent, and every share button reads it again from that intent rather than from
 * a field. Shared preferences carry state across visits: "YeahRate" holds the rating flag and
 * counter, and "Yesclicked" records a return to the main screen. onDestroy releases the native ad
 * holder if one was set and dismisses the rating dialog that onCreate creates.
 */
package nocrop.photoeditor.squarepic.squarephoto.picsquare;

import a4.k_2;
import a4.t_2;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBindings;

import app.activity.FinalNativeAdListener;
import app.activity.InterstitialAdListener;
import app.activity.InterstitialAdView;
import app.activity.RateAppClickListener;
import app.ui.binding.ActivityFinalBinding;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.gx;
import com.google.android.gms.internal.ads.ku;
import com.google.android.gms.internal.ads.ln;
import com.google.android.gms.internal.ads.n30;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import h4.a3_2;
import h4.b3_2;
import h4.g0_2;
import h4.n_2;
import h4.p;
import h4.q3_2;
import h4.s3_2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import listeners.IndexedClickListener;

public class FinalActivity extends AppCompatActivity {
    public static final int NO_VALUE = 0;
    /**
     * Holds either the loader built in onCreate or the second one built when building throws; a
     * request is issued on it right after it is assigned.
     */
    public a4.d_2 adLoader;
    /**
     * Compared with the stored "rated" string, and while the two match the rating logic is
     * skipped.
     */
    public final String ratedKey = "Yeah";
    public Dialog ratingDialog;
    /**
     * The counter value at which the rating dialog appears; a missing counter reads as this same
     * 5, so the first connected visit shows the dialog.
     */
    public final int rateThreshold = 5;
    /**
     * Written under "clickedmain" in "Yesclicked" when the user returns to the main screen; it
     * holds the same text as ratedKey.
     */
    public final String clickedKey = "Yeah";
    /**
     * Released in onDestroy only when non-null; onCreate never assigns it.
     */
    public o4.b_2 nativeAdHolder;
    public ActivityFinalBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(1024, 1024);
        View root = getLayoutInflater().inflate(R.layout.activity_final, null, false);
        RelativeLayout adLayout = requireView(root, R.id.adLayout, RelativeLayout.class);
        AppCompatImageButton backActivity = requireView(root, R.id.backActivity, AppCompatImageButton.class);
        FloatingActionButton email = requireView(root, R.id.email, FloatingActionButton.class);
        FloatingActionButton facebook = requireView(root, R.id.facebook, FloatingActionButton.class);
        FrameLayout frameLayout = requireView(root, R.id.frameLayout, FrameLayout.class);
        FloatingActionButton insta = requireView(root, R.id.insta, FloatingActionButton.class);
        View lineCode = requireView(root, R.id.lineCode, View.class);
        // These lookups discard their result: they only check that the layout holds the view, and
        // they throw if it does not.
        requireView(root, R.id.mostPopular, RelativeLayout.class);
        AppCompatImageButton mostPopularApps = requireView(root, R.id.mostPopularApps, AppCompatImageButton.class);
        FloatingActionButton otherShare = requireView(root, R.id.otherShare, FloatingActionButton.class);
        AppCompatImageButton returnBack = requireView(root, R.id.returnBack, AppCompatImageButton.class);
        requireView(root, R.id.savedBe, AppCompatImageButton.class);
        requireView(root, R.id.savedLayer, RelativeLayout.class);
        requireView(root, R.id.shareLayer, LinearLayout.class);
        FloatingActionButton whatsapp = requireView(root, R.id.whatsapp, FloatingActionButton.class);
        // The inflated root must itself be a RelativeLayout, or this cast throws before any
        // binding exists.
        RelativeLayout rootLayout = (RelativeLayout) root;
        // The binding keeps only the views that the listeners below use, so a layout change that
        // removes one of them fails in requireView, not in a listener.
        binding = new ActivityFinalBinding(rootLayout, adLayout, backActivity, email, facebook, frameLayout, insta,
                lineCode, mostPopularApps, otherShare, returnBack, whatsapp);
        setContentView(rootLayout);
        // Installs a VM policy built with no checks, which replaces whatever VM policy the process
        // had before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        t_2.a_2 videoOptionsBuilder = new t_2.a_2();
        videoOptionsBuilder.a = true;
        t_2 videoOptions = new t_2(videoOptionsBuilder);

        // The native ad unit id is read from a string resource rather than written in code.
        String string = this.getResources().getString(R.string.nativead);
        n_2 clientFactory = p.f.b;
        ku adapterCreator = new ku();
        // Each configuration step on this builder has its own try block, so a RemoteException in
        // one step is logged and the later steps still run.
        g0_2 loaderBuilder = (g0_2) new h4.j_2(clientFactory, this, string, adapterCreator).d(this, false);
        FinalNativeAdListener adListener = new FinalNativeAdListener(this);

        try {
            loaderBuilder.g1(new gx(adListener));
        } catch (RemoteException e) {
            n30.h("Failed to add google native ad listener", e);
        }

        InterstitialAdListener loadListener = new InterstitialAdListener();
        try {
            loaderBuilder.l2(new s3_2(loadListener));
        } catch (RemoteException e1) {
            n30.h("Failed to set AdListener.", e1);
        }

        try {
            loaderBuilder.F2(new ln(4, false, -1, false, 1, new q3_2(videoOptions), false, 0, 0, false, 0));
        } catch (RemoteException e2) {
            n30.h("Failed to specify native ad options", e2);
        }

        // If building throws, a second loader is made from new a3_2 and b3_2 objects, so adLoader
        // is never null when the request below is issued.
        a4.d_2 c;
        try {
            c = new a4.d_2(this, loaderBuilder.c());
        } catch (RemoteException e3) {
            n30.e("Failed to build AdLoader.", e3);
            c = new a4.d_2(this, new a3_2(new b3_2()));

        }
        adLoader = c;
        adLoader.a(new AdRequest.Builder().build());
        // The interstitial work runs only when isAppInBackground returns false, which includes the
        // case where that check itself fails.
        if (!isAppInBackground(this.getApplicationContext())) {
            try {
                // The interstitial is kept in a static field on InterstitialAdView and shared
                // beyond this activity; when it is absent, a new InterstitialAdView is constructed
                // with this activity instead.
                k4.a_2 interstitialAd = InterstitialAdView.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.e(this);
                } else {
                    new InterstitialAdView(this);
                }
                // The callback's b constructs another InterstitialAdView. If the static field is
                // still null at this point, the call throws and the catch below logs it, so
                // onCreate carries on.
                InterstitialAdView.interstitialAd.c(new k_2() {
                    @Override
                    public void b() {
                        new InterstitialAdView(FinalActivity.this);
                    }

                });

            } catch (Exception e4) {
                Log.e("Pic Square", "onCreate: ", e4);
            }
        }
        this.ratingDialog = new Dialog(this);
        // The device counts as online as soon as any reported network is CONNECTED. A missing
        // service or network list leaves the value FALSE, which skips the whole rating block.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] allNetworkInfo;
        Boolean valueOf = Boolean.FALSE;
        if (connectivityManager != null && (allNetworkInfo = connectivityManager.getAllNetworkInfo()) != null) {
            int length = allNetworkInfo.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                } else if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    valueOf = Boolean.TRUE;
                    break;
                } else {
                    i++;
                }
            }
        }
        if (valueOf.equals(Boolean.TRUE)) {
            // Counter example: a stored 3 becomes 4 on this visit, then 5 on the next, and the
            // visit after that shows the dialog; a stored value above 5 keeps rising and never
            // matches again in this code.
            if (!this.ratedKey.equals(getSharedPreferences("YeahRate", 0).getString("rated", null))) {
                int i2 = getSharedPreferences("YeahRate", 0).getInt("ratedValue", 5);
                if (this.rateThreshold != i2) {
                    SharedPreferences.Editor edit = getSharedPreferences("YeahRate", 0).edit();
                    edit.putInt("ratedValue", i2 + 1);
                    edit.apply();
                } else {
                    // This branch writes nothing to preferences, so while the counter stays at 5
                    // and "rated" does not match, the dialog appears on every connected visit.
                    View inflate = getLayoutInflater().inflate(R.layout.layout_rating, null);
                    ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    ratingDialog.getWindow().setLayout(-1, -2);
                    ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.hideRate);
                    Button button = (Button) inflate.findViewById(R.id.rateOurApp);
                    imageButton.setColorFilter(-16777216);
                    button.setOnClickListener(new RateAppClickListener(this));
                    imageButton.setOnClickListener(new IndexedClickListener(1, this));
                    ratingDialog.setCancelable(true);
                    ratingDialog.setContentView(inflate);
                    ratingDialog.show();
                }
            }
        }

        // Opens the saved image through the content resolver and decodes it once. A
        // FileNotFoundException is printed and leaves the stream null, so the close step is
        // skipped.
        InputStream inputStream1 = null;
        Uri parse = Uri.parse(getIntent().getStringExtra("edited_to_save"));
        try {
            inputStream1 = getContentResolver().openInputStream(parse);
        } catch (FileNotFoundException e5) {
            e5.printStackTrace();
        }
        BitmapFactory.decodeStream(inputStream1);
        if (inputStream1 != null) {
            try {
                inputStream1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        this.binding.mostPopularApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    // Tries the store app's URI scheme first; when nothing handles it,
                    // ActivityNotFoundException triggers a second attempt with the store's web
                    // page.
                    FinalActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://developer?id=Example+Apps")));
                } catch (ActivityNotFoundException unused) {
                    FinalActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps")));
                }
            }
        });

        this.binding.backActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FinalActivity.this.finish();
            }
        });

        this.binding.returnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // apply updates the in-memory preferences at once, so MainActivity already sees
                // "clickedmain" when it reads the value after the start below, even if the disk
                // write has not finished.
                SharedPreferences.Editor edit = FinalActivity.this.getSharedPreferences("Yesclicked", 0).edit();
                edit.putString("clickedmain", FinalActivity.this.clickedKey);
                edit.apply();
                Intent intent = new Intent(FinalActivity.this, MainActivity.class);
                intent.addFlags(67108864);
                FinalActivity.this.startActivity(intent);
            }
        });

        this.binding.otherShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.SEND");
                Uri parse = Uri.parse(FinalActivity.this.getIntent().getStringExtra("edited_to_save"));
                intent.setType("image/png");
                intent.putExtra("android.intent.extra.STREAM", parse);
                intent.putExtra("android.intent.extra.TEXT", "Pic Square");
                intent.putExtra("android.intent.extra.SUBJECT", "You may like this App. Download Pic Square on Google Play");
                intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=nocrop.photoeditor.squarepic.squarephoto.picsquare");
                // setFlags replaces all flags and must come before addFlags, which adds write
                // permission; in the other order the write grant would be lost. The other buttons
                // follow the same order.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Wrapping the intent in a chooser lets the user pick the receiving app each time
                // instead of going to a default handler.
                startActivity(Intent.createChooser(intent, "Pic Square"));
            }
        });

        this.binding.email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                Uri parse = Uri.parse(FinalActivity.this.getIntent().getStringExtra("edited_to_save"));
                // setPackage limits delivery to that single package, so no other mail handler is
                // offered.
                intent.setPackage("com.google.android.gm");
                intent.putExtra("android.intent.extra.STREAM", parse);
                intent.putExtra("android.intent.extra.TEXT", "Pic Square");
                intent.putExtra("android.intent.extra.SUBJECT", "You may like this App. Download Pic Square on Google Play");
                intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=nocrop.photoeditor.squarepic.squarephoto.picsquare");
                intent.setType("image/jpeg");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivity(intent);
            }
        });

        this.binding.whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A launch intent exists only when the package is installed and launchable, so the
                // send is tried only then; otherwise a toast is shown and nothing is started.
                if (FinalActivity.this.getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    Uri parse = Uri.parse(FinalActivity.this.getIntent().getStringExtra("edited_to_save"));
                    intent.setPackage("com.whatsapp");
                    intent.putExtra("android.intent.extra.STREAM", parse);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra("android.intent.extra.TEXT", "Pic Square");
                    intent.putExtra("android.intent.extra.TEXT", "You may like this App. Download *Pic Square* on Google Play https://play.google.com/store/apps/details?id=nocrop.photoeditor.squarepic.squarephoto.picsquare");
                    intent.setType("image/jpeg");
                    FinalActivity.this.startActivity(intent);
                    return;
                }
                Toast makeText = Toast.makeText(FinalActivity.this, "WhatsApp Not Installed..Please Try Again Later", Toast.LENGTH_SHORT);
                makeText.show();
            }
        });

        this.binding.facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Sharing proceeds only while this app's package is on top. The inner catch
                    // turns any failure of the package-targeted send into a web sharer VIEW
                    // intent, and the outer catch prints anything that the fallback throws.
                    if (!FinalActivity.this.isAppInBackground(FinalActivity.this)) {
                        try {
                            Intent intent = new Intent();
                            intent.setPackage("com.facebook.katana");
                            intent.setAction("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.TITLE", "Pic Square");
                            intent.putExtra("android.intent.extra.TEXT", "You may like this App. Download Pic Square on Google Play https://play.google.com/store/apps/details?id=nocrop.photoeditor.squarepic.squarephoto.picsquare");
                            intent.putExtra("android.intent.extra.SUBJECT", "Made by Pic Square");
                            intent.setType("image/png");
                            intent.putExtra("android.intent.extra.STREAM", Uri.parse(FinalActivity.this.getIntent().getStringExtra("edited_to_save")));
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            FinalActivity.this.startActivity(intent);
                        } catch (Exception unused) {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/sharer/sharer.php?u="));
                            intent.putExtra("android.intent.extra.TITLE", "Pic Square");
                            intent.putExtra("android.intent.extra.TEXT", "You may like this App. Download Pic Square on Google Play https://play.google.com/store/apps/details?id=nocrop.photoeditor.squarepic.squarephoto.picsquare");
                            intent.putExtra("android.intent.extra.SUBJECT", "Made by Pic Square");
                            intent.putExtra("android.intent.extra.STREAM", Uri.parse(FinalActivity.this.getIntent().getStringExtra("edited_to_save")));
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            FinalActivity.this.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        this.binding.insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the launch intent is missing, the same intent is still tried once more, and
                // only a failure of that attempt shows the toast.
                if (FinalActivity.this.getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    Uri parse = Uri.parse(FinalActivity.this.getIntent().getStringExtra("edited_to_save"));
                    intent.setPackage("com.instagram.android");
                    intent.putExtra("android.intent.extra.STREAM", parse);
                    intent.setType("image/jpeg");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    FinalActivity.this.startActivity(intent);
                    return;
                }
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    Uri parse = Uri.parse(FinalActivity.this.getIntent().getStringExtra("edited_to_save"));
                    intent.setPackage("com.instagram.android");
                    intent.putExtra("android.intent.extra.STREAM", parse);
                    intent.setType("image/jpeg");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    FinalActivity.this.startActivity(intent);
                } catch (Exception unused) {
                    Toast makeText = Toast.makeText(FinalActivity.this, "Instagram Not Installed..Please Try Again Later", Toast.LENGTH_SHORT);
                    makeText.show();
                }
            }
        });
    }

    // Looks up a required child of the inflated layout and fails with the view's resource name when it is absent
    private static <T extends View> T requireView(View root, int id, Class<T> type) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // type.cast throws ClassCastException when the view found has a different class.
        return type.cast(child);
    }

    /**
     * Returns true only when the top task's top activity belongs to another package.
     * getRunningTasks(1) asks for just that task, and an empty list or any exception, including a
     * null topActivity, gives false, so callers treat unclear cases as foreground.
     */
    public final boolean isAppInBackground(Context context) {
        try {
            List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
            return !runningTasks.isEmpty() && !runningTasks.get(0).topActivity.getPackageName().equals(context.getPackageName());
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly instead of using the default back handling.
        finish();
    }

    @Override
    public final void onDestroy() {
        // Read into a local so the null check and the release call act on the same reference.
        o4.b_2 nativeAd = this.nativeAdHolder;
        if (nativeAd != null) {
            nativeAd.a();
        }
        // Closes the rating dialog if it is showing, so its window does not outlive the activity.
        this.ratingDialog.dismiss();
        super.onDestroy();
    }
}
