/*
 * Runs the app's main screen. onCreate inflates activity_main through ActivityMainBinding, wires
 * the drawer and link buttons to their listeners, and starts loading a native ad. The pick button
 * runs a debounced permission check, then openGallery starts a picker with request code 2.
 * onActivityResult hands the chosen Uri to PicSquareActivity. Permission answers return through
 * onRequestPermissionsResult with request code 1. onDestroy releases the native ad holder when one
 * was set.
 */
package nocrop.photoeditor.squarepic.squarephoto.picsquare;

import a4.t_2;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.activity.CloseDrawerListener;
import app.activity.DeveloperPageListener;
import app.activity.DrawerScaleListener;
import app.activity.DrawerToggleListener;
import app.activity.MainInterstitialAdListener;
import app.activity.MainNativeAdListener;
import app.activity.OpenAppSettingsListener;
import app.activity.OpenAppStoreListener;
import app.activity.OpenChristmasAppListener;
import app.activity.ResetFlagTask;
import app.activity.ShareAppListener;
import app.permission.PermissionLists;
import app.ui.binding.ActivityMainBinding;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.gx;
import com.google.android.gms.internal.ads.ku;
import com.google.android.gms.internal.ads.ln;
import com.google.android.gms.internal.ads.n30;

import h4.a3_2;
import h4.b3_2;
import h4.g0_2;
import h4.p;
import h4.q3_2;
import h4.s3_2;

/**
 * Main screen: a drawer of links, a button that picks a photo and opens it in the editor, and a
 * native ad.
 */
public class MainActivity extends AppCompatActivity {
    public static final int NO_VALUE = 0;
    public ActivityMainBinding binding;
    public a4.d_2 adLoader;
    /**
     * Released in onDestroy when not null. Nothing in this class assigns it.
     */
    public o4.b_2 nativeAdHolder;
    /**
     * Set by a tap on the pick button and cleared by ResetFlagTask a second later, so a double tap
     * opens one picker.
     */
    public boolean busy;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent, so the DrawerLayout root becomes the content view itself on the
        // next line.
        binding = new ActivityMainBinding(getLayoutInflater().inflate(R.layout.activity_main, null, false));
        setContentView(binding.drawerLayout);
        binding.menuButton.setOnClickListener(new DrawerToggleListener(this));
        binding.closeButton.setOnClickListener(new CloseDrawerListener(this));
        binding.drawerLayout.addDrawerListener(new DrawerScaleListener(this));
        binding.shareButton.setOnClickListener(new ShareAppListener(this));
        binding.rateButton.setOnClickListener(new OpenAppStoreListener(this));
        binding.moreAppsButton.setOnClickListener(new DeveloperPageListener(this));
        binding.christmasButton.setOnClickListener(new OpenChristmasAppListener(this));
        binding.pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within a second of the previous one returns here, so one picker or
                // permission request starts.
                if (busy) {
                    return;
                }
                busy = true;
                // The reset is posted on the tapped view, so it runs on the main thread after 1000
                // ms.
                v.postDelayed(new ResetFlagTask(MainActivity.this), 1000);
                // The editor's image permissions; request code 1 routes a refusal to the settings
                // dialog.
                String[] permissions = Build.VERSION.SDK_INT >= 33 ? PermissionLists.MEDIA : PermissionLists.STORAGE;
                // One missing entry is enough to request the whole list. When every entry is
                // granted, the gallery opens at once.
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(MainActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MainActivity.this, permissions, 1);
                        return;
                    }
                }
                openGallery();
            }
        });

        // The native ad is loaded as on the final screen.
        t_2.a_2 videoOptionsBuilder = new t_2.a_2();
        videoOptionsBuilder.a = true;
        t_2 videoOptions = new t_2(videoOptionsBuilder);
        g0_2 loaderBuilder = (g0_2) new h4.j_2(p.f.b, this, getResources().getString(R.string.nativead), new ku()).d(this, false);
        try {
            loaderBuilder.g1(new gx(new MainNativeAdListener(this)));
        } catch (RemoteException e) {
            n30.h("Failed to add google native ad listener", e);
        }
        try {
            loaderBuilder.l2(new s3_2(new MainInterstitialAdListener()));
        } catch (RemoteException e1) {
            n30.h("Failed to set AdListener.", e1);
        }
        try {
            loaderBuilder.F2(new ln(4, false, -1, false, 1, new q3_2(videoOptions), false, 0, 0, false, 0));
        } catch (RemoteException e2) {
            n30.h("Failed to specify native ad options", e2);
        }
        try {
            // If building throws, a fallback d_2 over a3_2 and b3_2 is used, so adLoader is never
            // null when the request below is made.
            adLoader = new a4.d_2(this, loaderBuilder.c());
        } catch (RemoteException e3) {
            n30.e("Failed to build AdLoader.", e3);
            adLoader = new a4.d_2(this, new a3_2(new b3_2()));
        }
        adLoader.a(new AdRequest.Builder().build());
    }

    public final void openGallery() {
        // Request code 2 is the one onActivityResult matches.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }

    /**
     * The picked image opens in the editor, which reads its Uri string from "gal_image_URI".
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a result without a Uri opens nothing.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            startActivity(new Intent(this, PicSquareActivity.class).putExtra("gal_image_URI", data.getData().toString()));
        }
    }

    /**
     * A grant opens the gallery; a refusal offers the app's settings. Only the first result is
     * examined, as in the editor.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as after an interrupted request, is ignored.
        if (requestCode != 1 || grantResults.length == 0) {
            return;
        }
        // For the STORAGE list that first result is READ_EXTERNAL_STORAGE. For MEDIA it is
        // READ_MEDIA_IMAGES.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        } else {
            // The dialog has one button, wired to OpenAppSettingsListener. Dismissing it otherwise
            // leaves the screen as it was, and the next tap asks again.
            new AlertDialog.Builder(this)
                    .setTitle("Pic Square needs storage permissions")
                    .setMessage("Open Settings and Enable Permissions")
                    .setPositiveButton("Open Settings", new OpenAppSettingsListener(this))
                    .show();
        }
    }

    @Override
    public final void onDestroy() {
        // The holder is released before super.onDestroy, while the activity still exists.
        if (nativeAdHolder != null) {
            nativeAdHolder.a();
        }
        super.onDestroy();
    }
}
