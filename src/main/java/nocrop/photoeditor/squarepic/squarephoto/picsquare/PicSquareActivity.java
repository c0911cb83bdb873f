/*
 * Runs one editing screen. onCreate reads the photo named by the "gal_image_URI" extra into
 * memory, picks a power-of-two sample size, reads the JPEG EXIF orientation by hand, then rotates
 * and fits the bitmap and sizes five stacked layers to one screenWidth square. Tool buttons slide
 * bottom panels in and out, and onBackPressed and the hide buttons close them with the same
 * re-anchoring steps. The background is either a blur of baseBitmap or a fill; overlayColorState,
 * patternState and gradientState record which fill is on, and that decides whether flip and
 * deleteBackLayer may redraw the blur. Stickers live in finalLayer with activeSticker as the one
 * in edit, gallery results arrive in onActivityResult, and saveImage renders finalLayer to a PNG
 * while banner, interstitial, rewarded and native ads are requested alongside.
 */
package nocrop.photoeditor.squarepic.squarephoto.picsquare;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.DismissDialogListener;
import app.activity.EditDismissTouchListener;
import app.activity.FragmentTabAdapter;
import app.activity.HideRewardClickListener;
import app.activity.InterstitialAdView;
import app.activity.OpenAppSettingsListener;
import app.activity.PointConstants;
import app.activity.SavedImageTask;
import app.activity.StoragePermissionClickListener;
import app.activity.InternetCheckListener;

import app.ads.AdCounterHolder;

import app.effect.BlurUtil;

import app.permission.PermissionLists;

import app.sticker.AdStickerFragment;
import app.sticker.ArtFragment;
import app.sticker.BirthdayStickerFragment;
import app.sticker.ChristmasFragment;
import app.sticker.MinimalStickerFragment;
import app.sticker.PlainStickerFragment;
import app.sticker.RewardStickerFragment;
import app.sticker.StickerFragment;
import app.sticker.StickerFragmentThree;
import app.sticker.StickerFragmentTwo;
import app.sticker.StyleFragment;
import app.sticker.TypographyFragment;

import app.ui.binding.EditorScreenBinding;

import app.util.ViewUtils;

import app.widget.EditModeView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.dx;
import com.google.android.gms.internal.ads.ex;
import com.google.android.gms.internal.ads.gx;
import com.google.android.gms.internal.ads.ku;
import com.google.android.gms.internal.ads.ln;
import com.google.android.gms.internal.ads.n30;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.google.android.material.slider.Slider;

import h4.a3_2;
import h4.b3_2;
import h4.n_2;
import h4.q3_2;
import h4.s3_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * Square photo editor screen. It shows the picked photo over a blurred, solid, pattern or gradient
 * background inside a screen-wide square, with stickers, an overlay image and saving.
 * onDismissed() and onColorSelected(int) are implemented below.
 */
public class PicSquareActivity extends AppCompatActivity implements app.colorpicker.ui.ColorPickerCallback,
        BirthdayStickerFragment.OnStickerSelectedListener,
        ArtFragment.OnArtSelectedListener,
        ChristmasFragment.OnChristmasSelectedListener,
        RewardStickerFragment.OnFlowerSelectedListener,
        StickerFragmentThree.StickerSelectedListener,
        StickerFragmentTwo.StickerTwoSelectedListener,
        AdStickerFragment.AdStickerListener,
        PlainStickerFragment.PlainStickerListener,
        MinimalStickerFragment.MinimalStickerListener,
        StickerFragment.OnStickerSelectedListener,
        StyleFragment.OnStyleSelectedListener,
        TypographyFragment.OnTypographySelectedListener {

    public static final int NO_VALUE = 0;
    /**
     * Source of the blurred background. It starts as the fitted photo, is replaced by a photo
     * picked with request 233, and is reset to previewBitmap by deleteBackLayer. The blur slider
     * always blurs this bitmap, whatever flip has done to the others.
     */
    public Bitmap baseBitmap;
    public BottomSheetDialog exitDialog;
    public FrameLayout adContainer;
    public EditorScreenBinding binding;
    public int screenWidth, screenHeight;
    public PatternAdapter patternAdapter;
    public GradientAdapter gradientAdapter;
    public OverlayAdapter overlayAdapter;
    public ProgressDialog progressDialog;
    /**
     * Holds "nope" or "yep". The flip button toggles it, and "yep" means originalBitmap currently
     * holds a mirrored copy while flippedBitmap still keeps the unmirrored one.
     */
    public String flipState = "nope";
    /**
     * Each of these three flags is "nocolor_enbled" or "color_enbled". onColorSelected turns
     * overlayColorState on and the other two off. While any flag is on, flip and deleteBackLayer
     * leave the background view alone, and a move of the blur slider switches the first flag it
     * finds back off.
     */
    public String overlayColorState = "nocolor_enbled";
    public String gradientState = "nocolor_enbled";
    public String patternState = "nocolor_enbled";
    /**
     * Keeps the first fitted photo. deleteBackLayer reverts the background source to it after a
     * different background photo was picked.
     */
    public Bitmap previewBitmap;
    /**
     * Whole content of the opened photo, read once in onCreate and used for the bounds pass, the
     * EXIF scan and the final decode.
     */
    public byte[] imageBytes;
    public float density;
    /**
     * Amount passed to BlurUtil.blur. The slider spans 0..250, and the value is kept across
     * recreation under the "blur_radius" state key.
     */
    public int blurRadius = 150;
    /**
     * Image alpha of overlayImage in 0..255, set by the opacity slider; the starting 80 is about
     * 31 percent opacity.
     */
    public int overlayOpacity = 80;
    /**
     * Side of the editing square. onCreate sets it to screenWidth, so every sized layer ends up
     * screenWidth by screenWidth.
     */
    public int squareSize;
    public int bgColor = Color.BLACK;
    /**
     * sendBack sets this true after bringing galimage to the front; bringFront sets it false after
     * raising overlayImage.
     */
    public boolean overlayOnTop = false;
    /**
     * The sticker currently in edit. addSticker replaces it, and the handlers below call
     * setInEdit(false) on it before acting so its edit state does not stay on while another tool
     * is used.
     */
    public EditModeView activeSticker;
    /**
     * Each sticker created by addSticker is appended here, in the order of adding.
     */
    public ArrayList<View> stickerViews;
    /**
     * All five start as the fitted photo in onCreate. flippedBitmap keeps the unmirrored photo for
     * the second flip tap, overlayBitmap keeps the background source that an unflip restores, and
     * patternBitmap and gradientBitmap are mirrored by the first flip tap.
     */
    public Bitmap patternBitmap, gradientBitmap, flippedBitmap, overlayBitmap, originalBitmap;
    public Dialog rewardDialog;
    public a4.h_2 adView;
    public AlertDialog.Builder permissionDialog;
    /**
     * Becomes true the first time the exit sheet is shown; back and backPic only show the sheet
     * while it is false.
     */
    public boolean exitDialogShown = false;
    /**
     * overlaysUnlocked is true only when the "UnloackOverlay" preferences hold exactly this value
     * under "unloackedoverlay".
     */
    public final String overlayShadowKey = "overlayShadow";
    public boolean overlaysUnlocked;
    public Bitmap pickedBitmap;
    /**
     * pickedUri is the URI of the last gallery result and survives recreation under "urigal";
     * savedUri is set by saveImage just before SavedImageTask is posted.
     */
    public Uri pickedUri, savedUri;
    public a4.d_2 adLoader;
    public o4.b_2 nativeAd;
    public r4.b_2 rewardedAd;

    /**
     * Returns true at once below API 23 or when WRITE_EXTERNAL_STORAGE is granted. Otherwise it
     * starts a request with code 234 and returns false, so the caller must stop and the user taps
     * again after answering.
     */
    public static boolean checkWritePermission(PicSquareActivity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                activity.requestPermissions(permissions, 234);
                return false;
            }
        }
        return true;
    }

    /**
     * Same check for READ_EXTERNAL_STORAGE with request code 235. onRequestPermissionsResult
     * reacts only to codes 234 and 1, so a denial of this request shows no settings dialog.
     */
    public static boolean checkReadPermission(PicSquareActivity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                activity.requestPermissions(permissions, 235);
                return false;
            }
        }
        return true;
    }

    /**
     * Mirrors horizontally: preScale(-1, 1) negates x, and createBitmap with that matrix returns a
     * new bitmap of the same size, so 1080 by 1620 stays 1080 by 1620. Flipping twice gives back
     * the original orientation.
     */
    public static Bitmap flipBitmap(PicSquareActivity activity, Bitmap bitmap) {
        Matrix mat = new Matrix();
        mat.preScale(-1.0F, 1.0F);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
    }


    /**
     * Renders finalLayer, which holds the added sticker views, into a new ARGB bitmap and stores
     * it under Pictures/Pic Square. From Q on this goes through MediaStore; below Q it is a file
     * plus a MediaStore row. The save button is disabled here, and SavedImageTask runs 1 s later
     * once savedUri is set. A failed write instead closes the dialog and enables save again.
     */
    public static void saveImage(PicSquareActivity activity) {
        // The dialog and the unclickable save button stay in place until a failure branch below,
        // or the delayed SavedImageTask, takes over.
        activity.progressDialog = ProgressDialog.show(activity, "Please Wait", "Image is saving");
        activity.binding.savePic.setClickable(false);
        View finalLayer = activity.findViewById(R.id.finalLayer);
        // The layer background becomes transparent, so only its children appear in the PNG.
        finalLayer.setBackgroundColor(0);
        finalLayer.setDrawingCacheEnabled(true);
        // The drawing cache copy supplies the width and height; the pixels that are saved come
        // from drawing finalLayer into bitmap2 below.
        Bitmap bitmap1 = Bitmap.createBitmap(finalLayer.getDrawingCache());
        finalLayer.setDrawingCacheEnabled(false);
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap2);
        finalLayer.draw(canvas);
        Random random = new Random();
        // The name suffix is random in 0..9999, for example PicSquare_4821.png.
        int n = random.nextInt(10000);
        Uri path;
        // From Android 10 on, the PNG goes into a new MediaStore row whose relative path is
        // Pictures/Pic Square, so no file path is built. The row is inserted first and the
        // compressed image is then streamed into it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "PicSquare_" + n + ".png");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Pic Square");
            path = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try {
                Objects.requireNonNull(path);
                FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(path);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap2.compress(Bitmap.CompressFormat.PNG, 100, fos);
                Objects.requireNonNull(fos);
                fos.close();
            } catch (IOException e) {
                // The empty entry is removed, and the screen is left as it was before saving.
                e.printStackTrace();
                resolver.delete(path, null, null);
                activity.progressDialog.dismiss();
                activity.binding.savePic.setClickable(true);
                return;
            }
        } else {
            // Older versions write to a Pic Square folder at the external storage root, creating
            // it when it is missing, and give up on any write exception.
            File dir = new File(Environment.getExternalStorageDirectory() + "/" + "Pic Square");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, "PicSquare_" + n + ".png");
            try {
                FileOutputStream fOut = new FileOutputStream(file);
                bitmap2.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.close();
            } catch (Exception e) {
                activity.progressDialog.dismiss();
                activity.binding.savePic.setClickable(true);
                return;
            }
            // After the file is written it is registered with MediaStore by its absolute path.
            // path holds the file URI here, not the URI of the inserted row.
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "PicSquare");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            path = Uri.fromFile(file.getAbsoluteFile());
            activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        // The success path does not make savePic clickable again or dismiss the dialog itself;
        // SavedImageTask runs one second later on a Handler for the current thread, after savedUri
        // is set.
        activity.savedUri = path;
        Handler handler = new Handler();
        handler.postDelayed(new SavedImageTask(activity), 1000);
    }

    /**
     * Requests a rewarded ad with the Rewardwed unit id. On a load error the callback logs
     * loadAdError.b, clears rewardedAd and requests again at once, so loading repeats until one
     * succeeds; on success it stores the ad in rewardedAd.
     */
    public final void loadRewardedAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        r4.b_2.b(this, this.getResources().getString(R.string.Rewardwed), adRequest, new k4.b_2() {

            @Override
            public final void f(a4.l_2 loadAdError) {

                Log.d("PicSquareActivity", loadAdError.b);

                rewardedAd = null;

                loadRewardedAd();

            }

            @Override
            public final void g(Object ad) {

                rewardedAd = (r4.b_2) ad;

                Log.d("PicSquareActivity", "Ad was loaded.");

            }

        });

    }

    /**
     * Rewarded ad callbacks, as the sticker pages' ones: the shown ad is cleared, and a failure or
     * dismissal loads the next one.
     */
    public static final class RewardedAdCallback extends a4.k_2 {
        public final PicSquareActivity activity;

        public RewardedAdCallback(PicSquareActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void b() {
            Log.d("PicSquareActivity", "Ad was dismissed.");
            activity.loadRewardedAd();
        }

        @Override
        public final void c() {
            Log.d("PicSquareActivity", "Ad failed to show.");
            activity.loadRewardedAd();
            Toast.makeText(activity, "Ad wasn't ready yet..Please Try again Later", Toast.LENGTH_SHORT).show();
        }

        /**
         * rewardedAd becomes null once the ad is on screen; the next one is requested only when b
         * or c runs.
         */
        @Override
        public final void d() {
            Log.d("PicSquareActivity", "Ad was shown.");
            activity.rewardedAd = null;
        }
    }

    /**
     * Builds a native-ad loader for the nativead unit id with video options whose a flag is set,
     * registers the listener, a failure callback and native ad options, then requests one ad. A
     * loaded ad fills a layout inflated from ad_native_previous_layout inside adContainer, which
     * sits in the exit sheet. Each load failure calls loadNativeAd again.
     */
    public final void loadNativeAd() {
        a4.t_2.a_2 adBuilder = new a4.t_2.a_2();
        adBuilder.a = true;
        a4.t_2 videoOptions = new a4.t_2(adBuilder);
        String nativeAdId = getResources().getString(R.string.nativead);
        n_2 clientApi = h4.p.f.b;
        ku min_api = new ku();
        h4.g0_2 adLoaderBuilder = (h4.g0_2) new h4.j_2(clientApi, this, nativeAdId, min_api).d(this, false);
        o4.b_2.c_2 nativeAdListener = new o4.b_2.c_2() {
            @Override
            public final void a(ex ad) {
                // The listener runs after adLoader is assigned at the end of this method. While
                // adLoader.c.d() reports true the container is hidden; a RemoteException counts as
                // false, so the ad is still placed.
                boolean loading;
                try {
                    loading = adLoader.c.d();
                } catch (RemoteException e) {
                    n30.h("Failed to check if ad is loading.", e);
                    loading = false;
                }
                if (loading) {
                    adContainer.setVisibility(View.GONE);
                } else {
                    adContainer.setVisibility(View.VISIBLE);
                    // The previous ad has a() called on it before nativeAd is replaced by the new
                    // one.
                    if (nativeAd != null) {
                        nativeAd.a();
                    }
                    nativeAd = ad;

                    // Each asset view is registered on the NativeAdView by id before the texts are
                    // filled, and setNativeAd is called only after all of them are set.
                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_native_previous_layout, null);
                    adView.setMediaView((MediaView) adView.findViewById(R.id.adMedia));
                    adView.setHeadlineView(adView.findViewById(R.id.adHeadline));
                    adView.setBodyView(adView.findViewById(R.id.adBody));
                    adView.setCallToActionView(adView.findViewById(R.id.adAction));
                    adView.setIconView(adView.findViewById(R.id.adAppIcon));


                    ((TextView) adView.getHeadlineView()).setText(ad.c());


                    // Populate the body text if assets are available.
                    if (ad.b() == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(ad.b());
                    }
                    // Populate the action button if assets are available.
                    if (ad.f() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(ad.f());
                    }

                    // Populate the app icon if available.
                    dx icon = ad.c;
                    // A missing icon hides its view with GONE, while a missing body or action uses
                    // INVISIBLE and keeps the layout space.
                    if (icon == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    adView.setNativeAd(ad);
                    // Remove any previous ad views from the ad container.
                    adContainer.removeAllViews();
                    // Add the ad view into the placeholder.
                    adContainer.addView(adView);
                }
            }
        };

        // Each builder step has its own try, so a RemoteException in one step is logged and the
        // remaining steps still run.
        try {
            adLoaderBuilder.g1(new gx(nativeAdListener));
        } catch (RemoteException e) {
            n30.h("Failed to add google native ad listener", e);
        }

        // Reload the native ad when loading fails.
        a4.c_2 adLoadCallback = new a4.c_2() {
            @Override
            public final void b(a4.l_2 loadAdError) {
                loadNativeAd();
            }
        };

        try {
            adLoaderBuilder.l2(new s3_2(adLoadCallback));
        } catch (RemoteException e) {
            n30.h("Failed to set AdListener.", e);
        }

        // Native ad options with the video options.
        try {
            adLoaderBuilder.F2(new ln(4, false, -1, false, 1, new q3_2(videoOptions), false, 0, 0, false, 1 - 1));
        } catch (RemoteException e) {
            n30.h("Failed to specify native ad options", e);
        }
        // Build the ad loader.
        a4.d_2 loader;
        try {

            // When building throws, a fallback loader made from a3_2 and b3_2 is used, so adLoader
            // is still assigned and the request below still runs.
            loader = new a4.d_2(this, adLoaderBuilder.c());

        } catch (RemoteException e) {
            n30.e("Failed to build AdLoader.", e);
            loader = new a4.d_2(this, new a3_2(new b3_2()));
        }
        adLoader = loader;
        loader.a(new AdRequest.Builder().build());
    }

    /**
     * Closes the first open bottom panel in this order: overlay, sticker, gradient, pattern. After
     * closing one, the flip layer is animated back and editorLayer is anchored above optionLayer
     * again. With no panel open the exit sheet is shown the first time, and later presses do
     * nothing while exitDialogShown stays true. super.onBackPressed is not called, so back never
     * finishes the activity here.
     */
    @Override
    public final void onBackPressed() {
        View view;
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        if (binding.recyclerOverlayLayer.getVisibility() == View.VISIBLE) {
            resetToolHighlights();
            view = binding.recyclerOverlayLayer;
            view.setVisibility(View.INVISIBLE);
            binding.saveLayer.setVisibility(View.VISIBLE);
        } else if (binding.recyclerStickerLayer.getVisibility() == View.VISIBLE) {
            if (activeSticker != null) {
                activeSticker.setInEdit(false);
            }
            resetToolHighlights();
            view = binding.recyclerStickerLayer;
            view.setVisibility(View.INVISIBLE);
            binding.saveLayer.setVisibility(View.VISIBLE);
        } else if (binding.recyclerGradientLayer.getVisibility() == View.VISIBLE) {
            resetToolHighlights();
            binding.saveLayer.setVisibility(View.VISIBLE);
            binding.recyclerGradientLayer.setVisibility(View.INVISIBLE);
        } else if (binding.recyclerPatternLayer.getVisibility() == View.VISIBLE) {
            resetToolHighlights();
            view = binding.recyclerPatternLayer;
            view.setVisibility(View.INVISIBLE);
            binding.saveLayer.setVisibility(View.VISIBLE);
        } else if (!exitDialogShown) {
            exitDialog.show();
            exitDialogShown = true;
            return;
        } else {
            return;
        }

        showFlipLayer();
        RelativeLayout.LayoutParams mRlpCenterParams = (RelativeLayout.LayoutParams) binding.editorLayer.getLayoutParams();
        mRlpCenterParams.addRule(RelativeLayout.ABOVE, R.id.optionLayer);
        binding.editorLayer.setLayoutParams(mRlpCenterParams);
    }

    /**
     * Setup order matters: the binding must exist before any view is touched, display size and
     * density must be read before layers are sized and the photo is fitted, and adContainer must
     * be found before loadNativeAd runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.binding = EditorScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Interstitial pacing runs only when no other package's activity is on top. With
        // AdCounterHolder.count at 2, 3, 5 or 6 an ad is shown; any other value just increments.
        // After a shown ad is dismissed, count advances, with 6 wrapping to 1, and a new
        // InterstitialAdView is created; with no loaded ad, the view is created and count advances
        // at once. Example: 1 becomes 2 without an ad, then 2 shows one and becomes 3 on
        // dismissal.
        if (!isOtherAppInForeground(getApplicationContext())) {
            int count = AdCounterHolder.count;
            if (count == 2 || count == 3 || count == 5 || count == 6) {
                if (InterstitialAdView.interstitialAd != null) {

                    InterstitialAdView.interstitialAd.e(this);

                    // The callback's b() is the only place where count advances for a shown ad, so
                    // the counter moves on after the user leaves the ad.
                    InterstitialAdView.interstitialAd.c(new a4.k_2() {

                        @Override
                        public final void b() {

                            if (AdCounterHolder.count >= 6) {

                                AdCounterHolder.count = 1;

                            } else {

                                AdCounterHolder.count += 1;

                            }
                            new InterstitialAdView(PicSquareActivity.this);
                        }
                    });
                } else {
                    new InterstitialAdView(this);
                    if (AdCounterHolder.count >= 6) {

                        AdCounterHolder.count = 1;

                    } else {

                        AdCounterHolder.count += 1;

                    }
                }
            } else {
                AdCounterHolder.count = count + 1;
            }
        }
        // All tool labels start unhighlighted.
        resetToolHighlights();
        // The view kept in adView gets the adaptive banner unit id, the size computed by
        // getAdSize, and one request.
        adView = new a4.h_2(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        binding.adViewContainerSquarePhotoEditor.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        a4.f_2 adSize = this.getAdSize();
        adView.setAdSize(adSize);
        adView.a(adRequest);
        loadRewardedAd();
        // Width, height and density are read here because the square layers, the photo fit and the
        // sticker bounds below all depend on them.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = getResources().getDisplayMetrics().density;
        squareSize = screenWidth;
        // Each list panel starts hidden, and each list gets a horizontal LinearLayoutManager and
        // its adapter.
        binding.recyclerPatternLayer.setVisibility(View.INVISIBLE);
        binding.patternRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        patternAdapter = new PatternAdapter(this);
        binding.patternRecycler.setAdapter(patternAdapter);
        patternAdapter.notifyDataSetChanged();
        binding.recyclerGradientLayer.setVisibility(View.INVISIBLE);
        binding.gradientRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        gradientAdapter = new GradientAdapter(this);
        binding.gradientRecycler.setAdapter(gradientAdapter);
        gradientAdapter.notifyDataSetChanged();
        binding.recyclerOverlayLayer.setVisibility(View.INVISIBLE);
        binding.overlayRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        overlayAdapter = new OverlayAdapter(this);
        binding.overlayRecycler.setAdapter(overlayAdapter);
        overlayAdapter.notifyDataSetChanged();
        // Twelve sticker pages are added in this order, and the tab icons below are set by the
        // same indexes 0..11, so adding or moving a page means updating the matching icon line
        // too.
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        tabAdapter.addFragment(new ChristmasFragment());
        tabAdapter.addFragment(new StyleFragment());
        tabAdapter.addFragment(new PlainStickerFragment());
        tabAdapter.addFragment(new BirthdayStickerFragment());
        tabAdapter.addFragment(new AdStickerFragment());
        tabAdapter.addFragment(new RewardStickerFragment());
        tabAdapter.addFragment(new ArtFragment());
        tabAdapter.addFragment(new MinimalStickerFragment());
        tabAdapter.addFragment(new TypographyFragment());
        tabAdapter.addFragment(new StickerFragmentThree());
        tabAdapter.addFragment(new StickerFragmentTwo());
        tabAdapter.addFragment(new StickerFragment());
        binding.stickerPager.setAdapter(tabAdapter);
        binding.tabLayer.setupWithViewPager(binding.stickerPager);
        binding.tabLayer.getTabAt(0).setIcon(R.drawable.christmas_2);
        binding.tabLayer.getTabAt(1).setIcon(R.drawable.style_1);
        binding.tabLayer.getTabAt(2).setIcon(R.drawable.lv_4);
        binding.tabLayer.getTabAt(3).setIcon(R.drawable.birthday_12);
        binding.tabLayer.getTabAt(4).setIcon(R.drawable.hello_4);
        binding.tabLayer.getTabAt(5).setIcon(R.drawable.flower1_15);
        binding.tabLayer.getTabAt(6).setIcon(R.drawable.art_1);
        binding.tabLayer.getTabAt(7).setIcon(R.drawable.minimal_1);
        binding.tabLayer.getTabAt(8).setIcon(R.drawable.typography_17);
        binding.tabLayer.getTabAt(9).setIcon(R.drawable.flower3_10);
        binding.tabLayer.getTabAt(10).setIcon(R.drawable.flower2_4);
        binding.tabLayer.getTabAt(11).setIcon(R.drawable.neon_8);
        binding.stickerFromGall.setOnClickListener(new StoragePermissionClickListener(this));
        // Read once here; overlaysUnlocked is not refreshed later in this class.
        String shequlesortinprefs = this.getSharedPreferences(
                "UnloackOverlay", MODE_PRIVATE).getString("unloackedoverlay", null);
        overlaysUnlocked = overlayShadowKey.equals(shequlesortinprefs);
        // The opacity slider starts unclickable and overlayImage starts hidden.
        binding.overlayOpacity.setClickable(false);
        binding.overlayImage.setVisibility(View.GONE);
        new ColorPickerDialog();
        // finalLayer, layerOfImage, backgroundPhoto, galimage and overlayImage all get the same
        // screenWidth square, so the photo, the background, the overlay and the stickers line up
        // in the saved render.
        binding.finalLayer.getLayoutParams().width = screenWidth;
        binding.finalLayer.getLayoutParams().height = squareSize;
        binding.layerOfImage.getLayoutParams().width = screenWidth;
        binding.layerOfImage.getLayoutParams().height = squareSize;
        binding.backgroundPhoto.getLayoutParams().width = screenWidth;
        binding.backgroundPhoto.getLayoutParams().height = squareSize;
        binding.galimage.getLayoutParams().width = screenWidth;
        binding.galimage.getLayoutParams().height = squareSize;
        binding.overlayImage.getLayoutParams().width = screenWidth;
        binding.overlayImage.getLayoutParams().height = squareSize;
        // The photo URI arrives as a string extra. If the stream cannot be opened, a toast is
        // shown and the activity finishes before anything else is built.
        Intent intent1 = getIntent();
        String strUri = intent1.getStringExtra("gal_image_URI");
        Uri myUri = Uri.parse(strUri);
        InputStream iStream = null;
        try {
            iStream = getContentResolver().openInputStream(myUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "Unsuited Image", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The stream is read in 1024-byte chunks into memory, so later steps work on imageBytes
        // and never reopen the URI.
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        try {
            while ((len = iStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            iStream.close();
            imageBytes = byteBuffer.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // First pass: with inJustDecodeBounds only options.outWidth and options.outHeight are
        // filled, and no pixels are allocated.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
        int imageWidth = screenWidth;
        int imageHeight = screenHeight;
        int outHeightR = options.outHeight;
        int outWidthR = options.outWidth;
        int inSampleSizeN = 1;
        // inSampleSize doubles while both half sides divided by it still reach the screen size, so
        // every doubling keeps both decoded sides at least the screen size. Example: a 4000 by
        // 6000 photo on a 1080 by 2340 screen has halves 2000 and 3000; at 1 both reach, so it
        // becomes 2; at 2 the half height 1500 is below 2340, so decoding uses 2 and gives 2000 by
        // 3000.
        if (outHeightR > imageHeight || outWidthR > imageWidth) {
            int halfHeight = outHeightR / 2;
            int halfWidth = outWidthR / 2;
            while ((halfHeight / inSampleSizeN) >= imageHeight && (halfWidth / inSampleSizeN) >= imageWidth) {
                inSampleSizeN *= 2;
            }
        }
        // Turning inJustDecodeBounds off makes the same options object usable for the real decode
        // further down.
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSizeN;
        // Read the EXIF orientation from the JPEG data.
        int orientation = 0;
        int offset = 0; // offset of the length bytes
        int length = 0;
        // Each segment must begin with a 0xFF byte; offset + 3 leaves room for the marker and its
        // two length bytes. The post-increment leaves offset on the marker byte.
        while (offset + 3 < imageBytes.length && (imageBytes[offset++] & 0xFF) == 0xFF) {
            int marker = imageBytes[offset] & 0xFF;
            // Check if the marker is a padding.
            if (marker == 0xFF) {
                continue;
            }
            // offset now points at the two length bytes, and the length read next counts those two
            // bytes as well.
            offset++;
            // Check if the marker is SOI or TEM.
            if (marker == 0xD8 || marker == 0x01) {
                continue;
            }
            // Check if the marker is EOI or SOS.
            if (marker == 0xD9 || marker == 0xDA) {
                break;
            }
            // Get the length and check if it is reasonable.
            length = ViewUtils.readInt(imageBytes, offset, 2, false);
            // A length below 2 or one running past the data stops the scan with length 0, so the
            // TIFF step below is skipped.
            if (length < 2 || offset + length > imageBytes.length) {
                Log.e("Orientation Pic Square", "Invalid length");
                length = 0;
                break;
            }
            // Break if the marker is EXIF in APP1.
            if (marker == 0xE1 && length >= 8
                    && ViewUtils.readInt(imageBytes, offset + 2, 4, false) == 0x45786966
                    && ViewUtils.readInt(imageBytes, offset + 6, 2, false) == 0) {
                // Skipping 8 bytes passes the two length bytes and the six header bytes just
                // checked, so offset lands on the TIFF header. Example: offset 4 with length 100
                // becomes offset 12 with 92 bytes left in the segment.
                offset += 8;
                length -= 8;
                break;
            }
            // Skip other markers.
            offset += length;
            // Any other segment is skipped whole, and length is zeroed so a scan that runs out of
            // data does not reach the TIFF step.
            length = 0;
        }

        boolean littleEndian;
        int tag;
        int offsetC;
        int countC;
        // length above 8 guarantees that the eight-byte TIFF header fits in what is left of the
        // segment.
        if (length > 8) {
            // Get the byte order. It is also used by the TIFF header.
            tag = ViewUtils.readInt(imageBytes, offset, 4, false);
            // Only these two byte-order signatures are accepted; the first sets littleEndian, the
            // second keeps big-endian reads for every later field.
            if (tag == 0x49492A00 || tag == 0x4D4D002A) {
                littleEndian = (tag == 0x49492A00);
                // Specify where the first IFD is.
                offsetC = ViewUtils.readInt(imageBytes, offset + 4, 4, littleEndian) + 2;
                if (offsetC >= 10 && offsetC <= length) {
                    offset += offsetC;
                    length -= offsetC;
                    // The entry count sits in the two bytes just before the first entry.
                    countC = ViewUtils.readInt(imageBytes, offset - 2, 2, littleEndian);
                    // Look for the Orientation Tag in IFD0.
                    while (countC-- > 0 && length >= 12) {
                        if (ViewUtils.readInt(imageBytes, offset, 2, littleEndian) == 0x0112) {
                            // Values 3, 6 and 8 map to 180, 90 and 270 degrees; any other value
                            // leaves orientation at 0, and the first orientation entry found ends
                            // the loop either way.
                            tag = ViewUtils.readInt(imageBytes, offset + 8, 2, littleEndian);
                            switch (tag) {
                                case 3:
                                    orientation = 180;
                                    break;
                                case 6:
                                    orientation = 90;
                                    break;
                                case 8:
                                    orientation = 270;
                                    break;
                            }
                            break;
                        }
                        offset += 12;
                        length -= 12;
                    }
                }
            }
        }
        // Second pass: the pixels are decoded with the chosen inSampleSize.
        Bitmap decodedBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);

        // Rotating by 90 or 270 swaps the sides, so a decoded 2000 by 3000 bitmap with orientation
        // 90 becomes 3000 by 2000.
        if (orientation != 0) {
            int w = decodedBitmap.getWidth();
            int h = decodedBitmap.getHeight();

            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            decodedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, w, h, matrix, true);
        }

        this.originalBitmap = decodedBitmap;
        // The photo is fitted inside screenWidth by screenHeight minus 160 dp. Example on a 1080
        // by 2340 screen at density 2.75: the box is 1080 by 1900, and a 2000 by 3000 bitmap
        // scales by min(0.54, 0.633) = 0.54 to 1080 by 1620.
        this.originalBitmap = scaleToFit(decodedBitmap, screenWidth, ((int) (screenHeight - density * 160.0F)));
        // Every working bitmap starts as the same fitted photo; the handlers below replace them
        // one by one.
        baseBitmap = originalBitmap;
        flippedBitmap = originalBitmap;
        gradientBitmap = originalBitmap;
        previewBitmap = originalBitmap;
        patternBitmap = originalBitmap;
        overlayBitmap = originalBitmap;
        // The background opens as the photo blurred with the default radius 150.
        Bitmap blurredBitmap = BlurUtil.blur(blurRadius, originalBitmap);
        binding.backgroundPhoto.setImageBitmap(blurredBitmap);
        binding.galimage.setImageBitmap(this.originalBitmap);
        stickerViews = new ArrayList<>();
        // Drag, pinch and rotate on galimage are handled by TouchListener.
        binding.galimage.setOnTouchListener(new TouchListener());
        // The exit sheet is built once here. Its yes button gets IndexedClickListener with index 2
        // and its no button DismissDialogListener, and setCancelable(false) keeps back presses and
        // outside taps from closing it.
        exitDialog = new BottomSheetDialog(this);

        View alertLayout = getLayoutInflater().inflate(R.layout.layout_previous, null);

        Button yes = (Button) alertLayout.findViewById(R.id.yesPrevious);

        Button no = (Button) alertLayout.findViewById(R.id.no);
        adContainer = (FrameLayout) alertLayout.findViewById(R.id.preAd);
        // adContainer has to be assigned first, since the native ad listener writes into it.
        loadNativeAd();
        yes.setOnClickListener(new listeners.IndexedClickListener(2, this));

        no.setOnClickListener(new DismissDialogListener(this));

        exitDialog.setCancelable(false);
        exitDialog.setContentView(alertLayout);

        // Behaves like back with no panel open: it shows the exit sheet only once and closes no
        // panel.
        binding.backPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v1) {
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                if (!exitDialogShown) {
                    exitDialog.show();
                    exitDialogShown = true;
                }
            }
        });

        // Touches on layerOfImage go to EditDismissTouchListener.
        binding.layerOfImage.setOnTouchListener(new EditDismissTouchListener(this));
        // bringFront starts greyed and unclickable. Each of bringFront and sendBack greys and
        // disables itself and enables the other, so only one of them is active at a time.
        binding.bringFront.setColorFilter(ContextCompat.getColor(this, R.color.nope));
        binding.bringFront.setClickable(false);
        binding.bringFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                // overlayImage is raised above its siblings in the shared parent.
                binding.overlayImage.bringToFront();
                overlayOnTop = false;

                binding.bringFront.setColorFilter(ContextCompat.getColor(PicSquareActivity.this, R.color.nope));

                binding.bringFront.setClickable(false);
                binding.sendBack.setClickable(true);
                binding.sendBack.setColorFilter(ContextCompat.getColor(PicSquareActivity.this, R.color.black));
            }
        });
        binding.sendBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                // galimage is raised above overlayImage and the other siblings.
                binding.galimage.bringToFront();
                overlayOnTop = true;
                binding.sendBack.setColorFilter(ContextCompat.getColor(PicSquareActivity.this, R.color.nope));
                binding.sendBack.setClickable(false);
                binding.bringFront.setClickable(true);

                binding.bringFront.setColorFilter(ContextCompat.getColor(PicSquareActivity.this, R.color.black));
            }
        });
        binding.savePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                // Below Android 13 both legacy storage permissions are needed: write is checked
                // first, and because of ||, read is only requested once write is granted. From 13
                // on only READ_MEDIA_IMAGES is checked; when it is missing, PermissionLists.MEDIA
                // is requested with code 1 and the tap ends, so the user taps save again after
                // granting.
                if (!(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
                    if (!checkWritePermission(PicSquareActivity.this)
                            || !checkReadPermission(PicSquareActivity.this)) {
                        return;
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(PicSquareActivity.this,
                            Manifest.permission.READ_MEDIA_IMAGES)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                                PicSquareActivity.this,
                                (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                        ? PermissionLists.MEDIA :
                                        PermissionLists.STORAGE,
                                1);
                        return;
                    }
                }
                saveImage(PicSquareActivity.this);
            }
        });
        binding.deleteBackLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                // Reverts the background source to the opening photo in previewBitmap. The blurred
                // photo is shown when no solid color, pattern or gradient is on; otherwise the
                // current fill stays.
                Bitmap bitmap = previewBitmap;
                patternBitmap = bitmap;
                overlayBitmap = bitmap;
                baseBitmap = bitmap;
                Bitmap blurredBitmap = BlurUtil.blur(blurRadius, bitmap);

                if (overlayColorState.equals("nocolor_enbled") && patternState.equals("nocolor_enbled")
                        && gradientState.equals("nocolor_enbled")) {
                    binding.backgroundPhoto.setImageBitmap(blurredBitmap);
                }

                // Hiding deleteLayer means this revert is offered again only after
                // onActivityResult shows it for another background pick.
                binding.deleteLayer.setVisibility(View.GONE);
            }
        });
        // The first tap mirrors originalBitmap, shows it in galimage, and mirrors patternBitmap
        // and gradientBitmap. The second tap shows flippedBitmap again and takes the background
        // source back from overlayBitmap. Either way the blurred background view is redrawn only
        // while no solid, pattern or gradient fill is on, and baseBitmap, which the blur slider
        // uses, is left as it is.
        binding.flip.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                Bitmap blurredBitmap;
                if (flipState.equals("nope")) {
                    originalBitmap = flipBitmap(PicSquareActivity.this, originalBitmap);
                    binding.galimage.setImageBitmap(originalBitmap);
                    flipState = "yep";
                    patternBitmap = flipBitmap(PicSquareActivity.this, patternBitmap);
                    blurredBitmap = BlurUtil.blur(blurRadius, patternBitmap);
                    gradientBitmap = flipBitmap(PicSquareActivity.this, gradientBitmap);
                    if (!overlayColorState.equals("nocolor_enbled") || !patternState.equals("nocolor_enbled") || !gradientState.equals("nocolor_enbled")) {
                        return;
                    }
                } else {
                    // flippedBitmap never changes after onCreate, so the second tap always goes
                    // back to the first fitted photo, even when a background photo was picked in
                    // between.
                    binding.galimage.setImageBitmap(flippedBitmap);
                    flipState = "nope";
                    originalBitmap = flippedBitmap;
                    gradientBitmap = originalBitmap;
                    patternBitmap = overlayBitmap;
                    blurredBitmap = BlurUtil.blur(blurRadius, patternBitmap);
                    if (!overlayColorState.equals("nocolor_enbled") || !patternState.equals("nocolor_enbled") || !gradientState.equals("nocolor_enbled")) {
                        return;
                    }
                }
                binding.backgroundPhoto.setImageBitmap(blurredBitmap);
            }
        });

        // Uses the same permission gate as savePic, then opens the picker with request 233, whose
        // result replaces the background photo.
        binding.galleryLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }

                if (!(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
                    if (!checkWritePermission(PicSquareActivity.this)
                            || !checkReadPermission(PicSquareActivity.this)) {
                        return;
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(PicSquareActivity.this,
                            Manifest.permission.READ_MEDIA_IMAGES)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(
                                PicSquareActivity.this,
                                (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                        ? PermissionLists.MEDIA :
                                        PermissionLists.STORAGE,
                                1);
                        return;
                    }
                }
                openGalleryForSticker();
            }


        });

        // Toggles blurLayer. Opening highlights the blur tool and slides the panel up from
        // menu_layer pixels below to 0 in 130 ms; closing greys the tool, hides the panel and runs
        // animateBlurLayer.
        binding.blurPs.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                resetToolHighlights();

                if (binding.blurLayer.getVisibility() == View.INVISIBLE) {
                    binding.blurPic.setColorFilter(ContextCompat.getColor(PicSquareActivity.this, R.color.black));
                    binding.blurPicTx.setTextColor(ContextCompat.getColor(PicSquareActivity.this, R.color.black));
                    binding.blurView.setBackgroundResource(R.drawable.linevissible);
                    int pixels = getResources().getDimensionPixelSize(R.dimen.menu_layer);
                    binding.blurLayer.setTranslationY(pixels);
                    binding.blurLayer.setVisibility(View.VISIBLE);
                    binding.blurLayer.animate().setDuration(130).translationY(0).setListener(null).start();
                } else {
                    binding.blurPic.setColorFilter(ContextCompat.getColor(PicSquareActivity.this, R.color.untextcolor));
                    binding.blurPicTx.setTextColor(ContextCompat.getColor(PicSquareActivity.this, R.color.untextcolor));
                    binding.blurView.setBackgroundColor(ContextCompat.getColor(PicSquareActivity.this, R.color.invisible));
                    binding.blurLayer.setVisibility(View.INVISIBLE);
                    animateBlurLayer();
                }
            }
        });

        binding.colorPs.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                // An open blur panel is closed first, with the same steps as the blur toggle's
                // closing branch.
                if (binding.blurLayer.getVisibility() == View.VISIBLE) {
                    binding.blurLayer.setVisibility(View.INVISIBLE);
                    resetToolHighlights();
                    animateBlurLayer();
                }

                resetToolHighlights();
                binding.colorPic.setColorFilter(ContextCompat.getColor(PicSquareActivity.this, R.color.black));
                binding.colorPicTx.setTextColor(ContextCompat.getColor(PicSquareActivity.this, R.color.black));
                binding.colorView.setBackgroundColor(ContextCompat.getColor(PicSquareActivity.this, R.color.black));
                // The picker starts at bgColor, with the alpha slider on and presets off.
                ColorPickerDialog.Builder pickerBuilder = new ColorPickerDialog.Builder();
                pickerBuilder.dialogType = 0;
                pickerBuilder.showAlphaSlider = true;
                pickerBuilder.color = bgColor;
                pickerBuilder.allowPresets = false;
                DialogFragment colorPickerDialog = pickerBuilder.create();
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Show the color picker dialog through a fragment transaction.
                colorPickerDialog.mDismissed = false;
                // The dialog is marked as shown here and added as a fragment with the tag
                // "color-picker-dialog"; commitInternal(false) commits without allowing state
                // loss.
                colorPickerDialog.mShownByMe = true;
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.doAddOp(0, colorPickerDialog, "color-picker-dialog", 1);
                transaction.commitInternal(false);
            }
        });

        // Opens the gradient panel: hides the blur and save rows, re-anchors editorLayer and
        // slides the panel up from pattern_layer pixels below over 130 ms. This handler leaves
        // flipLayer as it is.
        binding.gradientPs.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                resetToolHighlights();
                binding.blurLayer.setVisibility(View.INVISIBLE);
                binding.gradientPicTx.setTextColor(ContextCompat.getColor(PicSquareActivity.this, R.color.black));
                binding.gradientView.setBackgroundResource(R.drawable.linevissible);
                binding.saveLayer.setVisibility(View.GONE);
                RelativeLayout.LayoutParams mRlpCenterParams = (RelativeLayout.LayoutParams) binding.editorLayer.getLayoutParams();
                mRlpCenterParams.addRule(RelativeLayout.ABOVE, R.id.recyclerPatternLayer);
                binding.editorLayer.setLayoutParams(mRlpCenterParams);
                // flipHeight is read here but not used by this handler.
                int patternHeight = getResources().getDimensionPixelSize(R.dimen.pattern_layer);
                int flipHeight = getResources().getDimensionPixelSize(R.dimen.menu_layer);
                binding.recyclerGradientLayer.setTranslationY(patternHeight);
                binding.recyclerGradientLayer.setVisibility(View.VISIBLE);
                binding.recyclerGradientLayer.animate().setDuration(130).translationY(0).setListener(null).start();
            }
        });

        // Opens the sticker panel with the same slide-in as the other lists; saveLayer and
        // flipLayer are hidden while it is open.
        binding.stickerPs.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                resetToolHighlights();
                binding.blurLayer.setVisibility(View.INVISIBLE);
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                binding.stickerPicTx.setTextColor(ContextCompat.getColor(PicSquareActivity.this, R.color.black));
                binding.stickerView.setBackgroundResource(R.drawable.linevissible);
                binding.saveLayer.setVisibility(View.GONE);
                binding.flipLayer.setVisibility(View.GONE);
                RelativeLayout.LayoutParams mRlpCenterParams = (RelativeLayout.LayoutParams) binding.editorLayer.getLayoutParams();
                mRlpCenterParams.addRule(RelativeLayout.ABOVE, R.id.recyclerStickerLayer);
                binding.editorLayer.setLayoutParams(mRlpCenterParams);
                int patternHeight = getResources().getDimensionPixelSize(R.dimen.pattern_layer);
                int menuHeight = getResources().getDimensionPixelSize(R.dimen.menu_layer);
                binding.recyclerStickerLayer.setTranslationY(patternHeight);
                binding.recyclerStickerLayer.setVisibility(View.VISIBLE);
                binding.recyclerStickerLayer.animate().setDuration(130).translationY(0).setListener(null).start();
            }
        });

        // Each hide button restores saveLayer, brings the flip layer back and anchors editorLayer
        // above optionLayer again, the same steps onBackPressed takes after closing a panel.
        binding.hideStickerRcvl.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                resetToolHighlights();
                binding.saveLayer.setVisibility(View.VISIBLE);
                binding.recyclerStickerLayer.setVisibility(View.INVISIBLE);
                showFlipLayer();
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                RelativeLayout.LayoutParams mRlpCenterParams = (RelativeLayout.LayoutParams) binding.editorLayer.getLayoutParams();
                mRlpCenterParams.addRule(RelativeLayout.ABOVE, R.id.optionLayer);
                binding.editorLayer.setLayoutParams(mRlpCenterParams);
            }
        });

        binding.hideGradientRcvl.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                resetToolHighlights();
                binding.saveLayer.setVisibility(View.VISIBLE);
                binding.recyclerGradientLayer.setVisibility(View.INVISIBLE);
                showFlipLayer();
                RelativeLayout.LayoutParams mRlpCenterParams = (RelativeLayout.LayoutParams) binding.editorLayer.getLayoutParams();
                mRlpCenterParams.addRule(RelativeLayout.ABOVE, R.id.optionLayer);
                binding.editorLayer.setLayoutParams(mRlpCenterParams);
            }
        });

        binding.hideOverlayRcvl.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                resetToolHighlights();
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                binding.recyclerOverlayLayer.setVisibility(View.INVISIBLE);
                binding.saveLayer.setVisibility(View.VISIBLE);
                showFlipLayer();
                RelativeLayout.LayoutParams mRlpCenterParams = (RelativeLayout.LayoutParams) binding.editorLayer.getLayoutParams();
                mRlpCenterParams.addRule(RelativeLayout.ABOVE, R.id.optionLayer);
                binding.editorLayer.setLayoutParams(mRlpCenterParams);
            }
        });

        binding.patternPs.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                resetToolHighlights();
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                binding.blurLayer.setVisibility(View.INVISIBLE);
                binding.patternPicTx.setTextColor(ContextCompat.getColor(PicSquareActivity.this, R.color.black));
                binding.patternView.setBackgroundResource(R.drawable.linevissible);
                binding.saveLayer.setVisibility(View.GONE);
                binding.flipLayer.setVisibility(View.GONE);
                RelativeLayout.LayoutParams mRlpCenterParams = (RelativeLayout.LayoutParams) binding.editorLayer.getLayoutParams();
                mRlpCenterParams.addRule(RelativeLayout.ABOVE, R.id.recyclerPatternLayer);
                binding.editorLayer.setLayoutParams(mRlpCenterParams);
                int patternHeight = getResources().getDimensionPixelSize(R.dimen.pattern_layer);
                int menuHeight = getResources().getDimensionPixelSize(R.dimen.menu_layer);
                binding.recyclerPatternLayer.setTranslationY(patternHeight);
                binding.recyclerPatternLayer.setVisibility(View.VISIBLE);
                binding.recyclerPatternLayer.animate().setDuration(130).translationY(0).setListener(null).start();
            }
        });

        binding.overlayPs.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                resetToolHighlights();
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                binding.blurLayer.setVisibility(View.INVISIBLE);
                binding.overlayPic.setColorFilter(ContextCompat.getColor(PicSquareActivity.this, R.color.black));
                binding.overlayPicTx.setTextColor(ContextCompat.getColor(PicSquareActivity.this, R.color.black));
                binding.overlayView.setBackgroundResource(R.drawable.linevissible);
                binding.saveLayer.setVisibility(View.GONE);
                binding.flipLayer.setVisibility(View.GONE);
                RelativeLayout.LayoutParams mRlpCenterParams = (RelativeLayout.LayoutParams) binding.editorLayer.getLayoutParams();
                mRlpCenterParams.addRule(RelativeLayout.ABOVE, R.id.recyclerOverlayLayer);
                binding.editorLayer.setLayoutParams(mRlpCenterParams);
                int patternHeight = getResources().getDimensionPixelSize(R.dimen.pattern_layer);
                int menuHeight = getResources().getDimensionPixelSize(R.dimen.menu_layer);
                binding.recyclerOverlayLayer.setTranslationY(patternHeight);
                binding.recyclerOverlayLayer.setVisibility(View.VISIBLE);
                binding.recyclerOverlayLayer.animate().setDuration(130).translationY(0).setListener(null).start();
            }
        });

        binding.hidePatternRcvl.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                resetToolHighlights();
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                binding.recyclerPatternLayer.setVisibility(View.INVISIBLE);
                binding.saveLayer.setVisibility(View.VISIBLE);
                showFlipLayer();
                RelativeLayout.LayoutParams mRlpCenterParams = (RelativeLayout.LayoutParams) binding.editorLayer.getLayoutParams();
                mRlpCenterParams.addRule(RelativeLayout.ABOVE, R.id.optionLayer);
                binding.editorLayer.setLayoutParams(mRlpCenterParams);
            }
        });
        // The range has to be set before the value, since the slider only accepts a value inside
        // its range.
        binding.blurSeekbar.setValueTo(250f);
        binding.blurSeekbar.setValueFrom(0f);
        binding.blurSeekbar.setValue(blurRadius);
        binding.blurSeekbar.setLabelFormatter(new BlurLabelFormatter());
        // Any move ends with the blur of baseBitmap at the new radius on screen. A solid color is
        // dropped by emptying the image and background; a pattern or gradient flag is switched off
        // and its adapter refreshed, so its selection frame hides. Only the first flag that is on
        // is reset.
        binding.blurSeekbar.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public final void onValueChange(Slider slider, float value, boolean fromUser) {
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                // After clearing the solid color this branch falls through to the common blur
                // below.
                if (overlayColorState.equals("color_enbled")) {
                    overlayColorState = "nocolor_enbled";
                    binding.backgroundPhoto.setImageBitmap(null);
                    binding.backgroundPhoto.setBackground(null);
                } else if (patternState.equals("color_enbled")) {
                    binding.backgroundPhoto.setImageBitmap(null);
                    binding.backgroundPhoto.setBackground(null);
                    blurRadius = (int) slider.getValue();
                    Bitmap blurredBitmap = BlurUtil.blur(blurRadius, baseBitmap);
                    binding.backgroundPhoto.setImageBitmap(blurredBitmap);
                    patternState = "nocolor_enbled";
                    patternAdapter.notifyDataSetChanged();
                    return;
                } else if (gradientState.equals("color_enbled")) {
                    binding.backgroundPhoto.setImageBitmap(null);
                    binding.backgroundPhoto.setBackground(null);
                    blurRadius = (int) slider.getValue();
                    Bitmap blurredBitmap = BlurUtil.blur(blurRadius, baseBitmap);
                    binding.backgroundPhoto.setImageBitmap(blurredBitmap);
                    gradientState = "nocolor_enbled";
                    gradientAdapter.notifyDataSetChanged();
                    return;
                }
                blurRadius = (int) slider.getValue();
                Bitmap blurredBitmap = BlurUtil.blur(blurRadius, baseBitmap);
                binding.backgroundPhoto.setImageBitmap(blurredBitmap);
            }
        });
        // Opacity runs 0..255, the range setImageAlpha takes.
        binding.overlayOpacity.setValueTo(255f);
        binding.overlayOpacity.setValueFrom(0f);
        binding.overlayOpacity.setValue(overlayOpacity);
        binding.overlayOpacity.setLabelFormatter(new OpacityLabelFormatter());
        // Each change writes the slider value straight into overlayImage's alpha, so 255 is fully
        // opaque and 0 invisible.
        binding.overlayOpacity.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public final void onValueChange(Slider slider, float value, boolean fromUser) {
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                overlayOpacity = (int) slider.getValue();
                binding.overlayImage.setImageAlpha(overlayOpacity);
            }
        });
        // The reward dialog is built once: transparent window, full width, not cancelable.
        // watchReward goes through InternetCheckListener and hideReward through
        // HideRewardClickListener with 1.
        rewardDialog = new Dialog(this);
        View view5 = getLayoutInflater().inflate(R.layout.layout_reward, null);
        rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        rewardDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageButton hideReward = (ImageButton) view5.findViewById(R.id.hideReward);
        Button watchReward = (Button) view5.findViewById(R.id.watchReward);
        hideReward.setColorFilter(Color.BLACK);
        watchReward.setOnClickListener(new InternetCheckListener(this));
        hideReward.setOnClickListener(new HideRewardClickListener(this, 1));
        rewardDialog.setCancelable(false);
        rewardDialog.setContentView(view5);
    }

    /**
     * Anchors flipLayer above optionLayer and animates it over 190 ms to full alpha and a
     * translationY of flip_layer_blur, with FlipLayerBlurListener at the end. It does not change
     * visibility, unlike showFlipLayer.
     */
    public final void animateBlurLayer() {
        int flipHeight = getResources().getDimensionPixelSize(R.dimen.flip_layer_blur);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.flipLayer.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.optionLayer);
        binding.flipLayer.setLayoutParams(layoutParams);
        binding.flipLayer.animate().setDuration(190).alpha(1f).translationY(flipHeight).setListener(new FlipLayerBlurListener()).start();
    }

    /**
     * Makes flipLayer visible before animating, so layers hidden by the pattern, sticker or
     * overlay panels return; the target offset is flip_layer and FlipLayerListener runs at the
     * end.
     */
    public final void showFlipLayer() {
        binding.flipLayer.setVisibility(View.VISIBLE);
        int flipHeight = getResources().getDimensionPixelSize(R.dimen.flip_layer);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.flipLayer.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.optionLayer);
        binding.flipLayer.setLayoutParams(layoutParams);
        binding.flipLayer.animate().setDuration(190).alpha(1f).translationY(flipHeight).setListener(new FlipLayerListener()).start();
    }

    /**
     * Computes an anchored banner size from the screen width in dp and a height capped by the
     * screen height.
     */
    private a4.f_2 getAdSize() {

        // Determine the screen width (less decorations) to use for the ad width.

        Display display = this.getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();

        display.getMetrics(outMetrics);

        int widthPixels = outMetrics.widthPixels;

        // The division truncates, so 1080 px at density 2.75 gives 392 dp, not 393.
        int adWidth = (int) (widthPixels / outMetrics.density);

        // Anchored adaptive banner size for the current orientation.
        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        DisplayMetrics displayMetrics;
        int screenHeightDp;
        // Missing resources, metrics or configuration set screenHeightDp to -1, which selects the
        // constant size k below.
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeightDp = -1;
        }
        a4.f_2 adSize;
        if (screenHeightDp == -1) {
            adSize = a4.f_2.k;
        } else {
            // The height cap is 15 percent of the screen height in dp, at most 90. Example: 2340
            // px at density 2.75 gives 851 dp, and min(90, 128) = 90.
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            int adHeight;
            // Above 655 dp the height follows 728 by 90 proportions, then 81 up to 655, 468 by 60
            // proportions up to 632, 68 up to 526, and 320 by 50 proportions below. Example: 700
            // dp gives round(700 / 728 * 90) = 87.
            if (adWidth > 655) {
                adHeight = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round(adWidth / 320.0F * 50.0F);
            }
            // The height is clamped between 50 and the cap. Example: 392 dp gives round(392 / 320
            // * 50) = 61, which stays 61 with a cap of 90.
            adSize = new a4.f_2(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
        }
        adSize.d = true;
        return adSize;

    }

    /**
     * Greys the icons and labels of the blur, color, pattern, gradient, overlay and sticker tools
     * and clears their underline views; callers highlight a single tool again afterwards.
     */
    public final void resetToolHighlights() {
        binding.blurPic.setColorFilter(ContextCompat.getColor(this, R.color.untextcolor));
        binding.blurPicTx.setTextColor(ContextCompat.getColor(this, R.color.untextcolor));
        binding.blurView.setBackgroundColor(ContextCompat.getColor(this, R.color.invisible));
        binding.colorPic.setColorFilter(ContextCompat.getColor(this, R.color.untextcolor));
        binding.colorPicTx.setTextColor(ContextCompat.getColor(this, R.color.untextcolor));
        binding.colorView.setBackgroundColor(ContextCompat.getColor(this, R.color.invisible));
        binding.patternPicTx.setTextColor(ContextCompat.getColor(this, R.color.untextcolor));
        binding.patternView.setBackgroundColor(ContextCompat.getColor(this, R.color.invisible));
        binding.gradientPicTx.setTextColor(ContextCompat.getColor(this, R.color.untextcolor));
        binding.gradientView.setBackgroundColor(ContextCompat.getColor(this, R.color.invisible));
        binding.overlayPic.setColorFilter(ContextCompat.getColor(this, R.color.untextcolor));
        binding.overlayPicTx.setTextColor(ContextCompat.getColor(this, R.color.untextcolor));
        binding.overlayView.setBackgroundColor(ContextCompat.getColor(this, R.color.invisible));
        binding.stickerPicTx.setTextColor(ContextCompat.getColor(this, R.color.untextcolor));
        binding.stickerView.setBackgroundColor(ContextCompat.getColor(this, R.color.invisible));
    }

    /**
     * Takes the top task from ActivityManager and returns true only when its top activity belongs
     * to another package. An empty task list or any exception gives false.
     */
    public final boolean isOtherAppInForeground(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName componentName = tasks.get(0).topActivity;
                return !componentName.getPackageName().equals(context.getPackageName());
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Creates an EditModeView from the given bitmap or, when sticker is null, from the drawable
     * stickerRes, with both limits set to screenWidth. It is added full-size to finalLayer and to
     * stickerViews, the previous activeSticker leaves edit, and the new one enters edit.
     */
    public final void addSticker(int stickerRes, Bitmap sticker) {
        EditModeView editModeView = new EditModeView(this);
        if (sticker == null) {
            Bitmap decoded = BitmapFactory.decodeResource(getResources(), stickerRes);
            editModeView.setBitmap(decoded, screenWidth, screenWidth);
        } else {
            editModeView.setBitmap(sticker, screenWidth, screenWidth);
        }
        editModeView.setOperationListener(new EditModeView.OperationListener() {
        });
        // MATCH_PARENT lets the sticker view span the whole square; finalLayer is also what
        // saveImage renders.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        binding.finalLayer.addView(editModeView, layoutParams);
        binding.finalLayer.setGravity(RelativeLayout.CENTER_IN_PARENT);
        stickerViews.add(editModeView);
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        activeSticker = editModeView;
        editModeView.setInEdit(true);
    }

    /**
     * Opens the gallery picker with request 233 unless another package is reported on top;
     * onActivityResult uses that result as the new background photo.
     */
    public final void openGalleryForSticker() {
        if (!isOtherAppInForeground(this)) {
            Intent Gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(Gallery, 233);
        }
    }

    /**
     * Request 2333 makes onActivityResult add the picked image as a sticker.
     */
    public final void openGalleryForOverlay() {
        if (!isOtherAppInForeground(this)) {
            Intent Gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(Gallery, 2333);
        }
    }

    /**
     * A page selection arrives with a drawable id, and the null bitmap makes addSticker decode
     * that resource.
     */
    @Override
    public final void onStickerSelected(int stickerRes) {
        addSticker(stickerRes, null);
    }

    /**
     * Closing the color picker without a choice just greys the tools again.
     */
    @Override
    public final void onDismissed() {
        resetToolHighlights();
    }

    /**
     * Applies a solid background: the image is cleared so the color shows, bgColor is stored as
     * the next picker start, the solid flag goes on and the pattern and gradient flags off, and
     * both lists are refreshed so their selection frames hide.
     */
    @Override
    public final void onColorSelected(int color) {
        binding.backgroundPhoto.setImageBitmap(null);
        binding.backgroundPhoto.setBackgroundColor(color);
        bgColor = color;
        overlayColorState = "color_enbled";
        resetToolHighlights();
        patternState = "nocolor_enbled";
        gradientState = "nocolor_enbled";
        patternAdapter.notifyDataSetChanged();
        gradientAdapter.notifyDataSetChanged();
    }

    /**
     * Both request codes read the picked image the same way, fit it inside the screen width by the
     * screen height minus 50 dp, and reject a result that is null or has a side of 10 px or less
     * with an "Unsuited Image" toast. Other codes and cancelled picks are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 233 && resultCode == RESULT_OK) {
            pickedUri = data.getData();
            try {
                InputStream stream = null;
                // With a URI the stream is decoded directly; without one the bitmap in the "data"
                // extra is used.
                if (pickedUri != null) {
                    try {
                        stream = getContentResolver().openInputStream(pickedUri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    pickedBitmap = BitmapFactory.decodeStream(stream);
                    if (stream != null) {
                        stream.close();
                    }
                } else {
                    pickedBitmap = (Bitmap) data.getExtras().get("data");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    pickedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                }
                // Example: 1080 by 2340 at density 2.75 gives a box of 1080 by 2203 (50 dp is 137
                // px), so a 4000 by 3000 pick scales by 0.27 to 1080 by 810.
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                int horizontalSpace = metrics.widthPixels;
                int emptyState1 = metrics.heightPixels;
                int presetsadapter = (int) (getResources().getDisplayMetrics().density * 50.0F);
                int panelHeight = emptyState1 - presetsadapter;
                try {
                    pickedBitmap = scaleToFit(pickedBitmap, horizontalSpace, panelHeight);

                    if (pickedBitmap != null && pickedBitmap.getWidth() > 10 && pickedBitmap.getHeight() > 10) {

                        // The picked photo becomes the background source and the fill flags are
                        // cleared, so the blur is what shows; galimage keeps the edited photo.
                        // deleteLayer appears so deleteBackLayer can revert to previewBitmap.
                        baseBitmap = pickedBitmap;
                        Bitmap blurredBitmap = BlurUtil.blur(blurRadius, baseBitmap);
                        binding.backgroundPhoto.setImageBitmap(blurredBitmap);

                        patternBitmap = pickedBitmap;
                        overlayBitmap = patternBitmap;
                        overlayColorState = "nocolor_enbled";
                        patternState = "nocolor_enbled";
                        gradientState = "nocolor_enbled";
                        patternAdapter.notifyDataSetChanged();
                        gradientAdapter.notifyDataSetChanged();
                        binding.deleteLayer.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(PicSquareActivity.this, "Unsuited Image", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(PicSquareActivity.this, "Unsuited Image", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(PicSquareActivity.this, "Unsuited Image", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 2333 && resultCode == RESULT_OK) {
            pickedUri = data.getData();
            try {
                InputStream stream = null;
                if (pickedUri != null) {
                    try {
                        stream = getContentResolver().openInputStream(pickedUri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    pickedBitmap = BitmapFactory.decodeStream(stream);
                    if (stream != null) {
                        stream.close();
                    }
                } else {
                    pickedBitmap = (Bitmap) data.getExtras().get("data");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    pickedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                }
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                int horizontalSpace = metrics.widthPixels;
                int emptyState1 = metrics.heightPixels;
                int presetsadapter = (int) (getResources().getDisplayMetrics().density * 50.0F);
                int panelHeight = emptyState1 - presetsadapter;
                try {
                    pickedBitmap = scaleToFit(pickedBitmap, horizontalSpace, panelHeight);
                    if (pickedBitmap != null && pickedBitmap.getWidth() > 10 && pickedBitmap.getHeight() > 10) {
                        addSticker(0, pickedBitmap);
                    } else {
                        Toast.makeText(PicSquareActivity.this, "Unsuited Image", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(PicSquareActivity.this, "Unsuited Image", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(PicSquareActivity.this, "Unsuited Image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only request codes 234 and 1 are handled here, so a denial of request 235 shows nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 234 || requestCode == 1) {
            // An empty result array, which Android delivers when a request is interrupted, shows
            // no dialog; only a denied first result opens the alert with an Open Settings button.
            if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                permissionDialog = new AlertDialog.Builder(this);
                permissionDialog.setMessage("Open Settings and Enable Permissions");
                permissionDialog.setTitle("Pic Square needs storage permissions");

                permissionDialog.setCancelable(true);
                permissionDialog.setPositiveButton(
                        "Open Settings",
                        new OpenAppSettingsListener(this));
                AlertDialog alert = permissionDialog.create();
                alert.show();
            }
        }
    }

    /**
     * This runs after onCreate, so the blur drawn during onCreate and the slider's starting value
     * use 150, and the restored radius takes effect at the next blur.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        pickedUri = (Uri) savedInstanceState.getParcelable("urigal");
        blurRadius = savedInstanceState.getInt("blur_radius");
    }

    /**
     * Only pickedUri and blurRadius are saved; bitmaps, stickers and fill flags are rebuilt by
     * onCreate from the intent.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("urigal", pickedUri);
        outState.putInt("blur_radius", blurRadius);
    }


    /**
     * Scales by the smaller of the two ratios so the whole bitmap fits inside the box with its
     * aspect kept, truncating to whole pixels. Example: 2000 by 3000 into 1080 by 1900 gives 0.54
     * and 1080 by 1620. Any exception, including a null input, returns the input unchanged.
     */
    public final Bitmap scaleToFit(Bitmap taken_2, int static_int_width, int static_int_height) {
        try {
            int width = taken_2.getWidth();
            int height = taken_2.getHeight();

            float _width = static_int_width;
            float _height = static_int_height;

            // Only if the bitmap is not already in the correct size
            if (width != static_int_width || height != static_int_height) {

                float ratioHeight = _height / height;
                float ratioWidth = _width / width;

                // Taking the smaller ratio makes one side meet the box exactly and the other fall
                // inside it.
                float ratio = ratioWidth < ratioHeight ? ratioWidth : ratioHeight;

                _height = height * ratio;
                _width = width * ratio;
            }

            // When the sizes already match, the requested size equals the current one.
            taken_2 = Bitmap.createScaledBitmap(taken_2, (int) _width, (int) _height, true);
        } catch (Exception ignored) {
        }
        return taken_2;
    }

    /**
     * Drags galimage with one finger and scales and rotates it with two. mo holds the id of the
     * pointer whose position in X1 and Y1 anchors the drag; it is set on down and reset to -1 on
     * up or cancel.
     */
    public final class TouchListener implements View.OnTouchListener {
        public float X1;
        public float Y1;
        public int mo = -1;
        public final RotationGestureDetector gestureDetector = new RotationGestureDetector(new GestureState());

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public final boolean onTouch(View v, MotionEvent u) {
            // Every event reaches the rotation detector first, and drags are skipped while it
            // reports a gesture in progress.
            gestureDetector.onTouchEvent(v, u);

            if (activeSticker != null) {
                activeSticker.setInEdit(false);
            }

            final int action = u.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    X1 = u.getX();
                    Y1 = u.getY();
                    mo = u.getPointerId(0);
                    break;
                }

                // The offset is measured from the down point, not the last move. Because getX and
                // getY are in the view's own coordinates, which move with the view, this offset
                // acts as a per-event step.
                case MotionEvent.ACTION_MOVE: {
                    int pointerIndex = u.findPointerIndex(mo);
                    if (pointerIndex != -1) {
                        float currX = u.getX(pointerIndex);
                        float currY = u.getY(pointerIndex);

                        if (!gestureDetector.isInProgress()) {
                            translateView(v, currX - X1, currY - Y1);
                        }
                    }
                    break;
                }

                // When the anchoring finger lifts, the other of the first two pointers takes over:
                // index 0 lifting hands over to index 1, any other index to index 0. Example:
                // fingers at 0 and 1, 0 lifts, so X1, Y1 and mo come from index 1.
                case MotionEvent.ACTION_POINTER_UP:
                    final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId = u.getPointerId(pointerIndex);
                    if (pointerId == mo) {
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        X1 = u.getX(newPointerIndex);
                        Y1 = u.getY(newPointerIndex);
                        mo = u.getPointerId(newPointerIndex);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    mo = -1;
                    break;

                case MotionEvent.ACTION_CANCEL:
                    mo = -1;
                    break;
            }
            // Returning true keeps the view receiving the rest of the gesture.
            return true;
        }

        // Moves the view and keeps its translation within -500..500.
        public void translateView(View view, float dx, float dy) {
            final float[] deltaVector = new float[]{dx, dy};

            // Mapping the step through the view's matrix applies the view's current scale and
            // rotation to it.
            view.getMatrix().mapVectors(deltaVector);

            view.setTranslationX(view.getTranslationX() + deltaVector[0]);
            view.setTranslationY(view.getTranslationY() + deltaVector[1]);
            // Each check adds the step once more to the new translation. Example: translationX 440
            // with a step of 30 becomes 470, and 470 + 30 reaches 500, so X is set to 500.
            if (view.getTranslationX() + deltaVector[0] <= -500) {
                view.setTranslationX(-500);
            }
            if (view.getTranslationX() + deltaVector[0] >= 500) {
                view.setTranslationX(500);
            }
            if (view.getTranslationY() + deltaVector[1] <= -500) {
                view.setTranslationY(-500);
            }
            if (view.getTranslationY() + deltaVector[1] >= 500) {
                view.setTranslationY(500);
            }
        }

        /**
         * pivotX, pivotY and previousVector hold the focus point and span vector captured in
         * onRotateBegin; onRotate moves the pivot there, moves the view by the focus drift, then
         * scales and rotates.
         */
        public final class GestureState extends RotationGestureDetector.SimpleListener {
            public float pivotX;
            public float pivotY;
            public final PointConstants previousVector = new PointConstants();

            @Override
            public boolean onRotate(RotationGestureDetector detector, View view) {
                final float ratio = detector.getScaleFactor();

                // Angle between the previous and the current span vector, both normalized in place.
                PointF currentVector = detector.getCurrentSpanVector();
                // Both vectors are scaled to unit length in place, so previousVector stays
                // normalized after the first event and currentVector is changed directly.
                float previousLength = (float) Math.sqrt(previousVector.y * previousVector.y + previousVector.x * previousVector.x);
                previousVector.x /= previousLength;
                previousVector.y /= previousLength;
                float currentLength = (float) Math.sqrt(currentVector.y * currentVector.y + currentVector.x * currentVector.x);
                currentVector.x /= currentLength;
                currentVector.y /= currentLength;
                // Difference of the two atan2 angles converted to degrees. Example: previous (1,
                // 0) and current (0, 2), normalized to (0, 1), gives 90 minus 0, so 90 degrees.
                float angle = (float) ((Math.atan2(currentVector.y, currentVector.x)
                        - Math.atan2(previousVector.y, previousVector.x)) * 57.29577951308232);

                // How far the current focus is from the focus captured at the start, passed to
                // translateView as the step.
                float deltaX = detector.getFocusX() - pivotX;
                float deltaY = detector.getFocusY() - pivotY;

                // Correct the touch pointer location (so we don't get a big jump):
                if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
                    // The view origin is mapped before and after the pivot change, and the
                    // translation is reduced by the difference, so the drawn view does not move
                    // when its pivot moves.
                    final float[] location = {0, 0};
                    view.getMatrix().mapPoints(location);
                    view.setPivotX(pivotX);
                    view.setPivotY(pivotY);

                    final float[] location2 = {0, 0};
                    view.getMatrix().mapPoints(location2);

                    final float dx = location2[0] - location[0];
                    final float dy = location2[1] - location[1];
                    view.setTranslationX(view.getTranslationX() - dx);
                    view.setTranslationY(view.getTranslationY() - dy);
                }
                translateView(view, deltaX, deltaY);

                // Scaling:
                float scale = Math.max(0.4f, Math.min(10.0f, view.getScaleX() * ratio));
                // The scale is clamped to 0.4..10. Example: 9 times a factor of 1.2 gives 10.8,
                // stored as 10; 0.5 times 0.5 gives 0.25, stored as 0.4.
                view.setScaleX(scale);
                view.setScaleY(scale);

                // Rotation (in degrees):
                float rotation = view.getRotation() + angle;
                // Normalization of degrees
                if (rotation > 180.0f) {
                    // One wrap keeps the rotation in -180..180 for small steps; for example 170
                    // plus 30 gives 200, stored as -160.
                    rotation -= 360.0f;
                } else if (rotation < -180.0f) {
                    rotation += 360.0f;
                }
                view.setRotation(rotation);

                return false;
            }

            @Override
            public boolean onRotateBegin(RotationGestureDetector detector, View view) {
                // The focus and span at the start of the gesture become the reference for every
                // later onRotate.
                pivotX = detector.getFocusX();
                pivotY = detector.getFocusY();
                previousVector.set(detector.getCurrentSpanVector());
                return true;
            }
        }
    }

    /**
     * Lists 21 patterns, P1..P21, with drawables looked up by the names
     * sp_pattern_1..sp_pattern_21. The item at selectedPosition is highlighted only while
     * patternState is "color_enbled"; otherwise every frame is hidden.
     */
    public final class PatternAdapter extends RecyclerView.Adapter {

        public int selectedPosition = 0;
        public final Context context;
        public final int itemCount;

        public PatternAdapter(Context context) {
            this.context = context;
            itemCount = 21;
            int itemWidth = context.getResources().getDisplayMetrics().widthPixels;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.patterns_design, parent, false);
            return new PatternHolder(layoutView);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
            PatternHolder holder = (PatternHolder) viewHolder;
            holder.setIsRecyclable(false);
            // getIdentifier returns 0 when no drawable has that name.
            int resId = context.getResources().getIdentifier("sp_pattern_" + (position + 1),
                    "drawable", context.getPackageName());
            holder.thumbnail.setImageResource(resId);
            // Labels are 1-based: position 0 shows P1 and uses sp_pattern_1.
            holder.label.setText("P" + (position + 1));
            holder.thumbnail.setOnClickListener(new PatternClickListener(PatternAdapter.this, position));
            if (patternState.equals("color_enbled")) {
                if (selectedPosition == position) {
                    // The selected frame fades in over 60 ms and the others fade out over 200 ms;
                    // PatternFadeInListener and PatternFadeOutListener receive the holder for the
                    // end of each fade.
                    holder.selectedFrame.animate().setDuration(60).alpha(1f).setListener(new PatternFadeInListener(holder));
                    holder.label.setTextColor(ContextCompat.getColor(PicSquareActivity.this, R.color.black));
                } else {
                    holder.selectedFrame.animate().setDuration(200).alpha(0f).setListener(new PatternFadeOutListener(holder));
                    holder.label.setTextColor(ContextCompat.getColor(PicSquareActivity.this, R.color.untextcolor));
                }
            } else {
                // With no pattern on, frames are hidden at once without animation and all labels
                // are grey.
                holder.selectedFrame.setVisibility(View.INVISIBLE);
                holder.label.setTextColor(ContextCompat.getColor(PicSquareActivity.this, R.color.untextcolor));
            }
        }


        @Override
        public final int getItemCount() {
            return itemCount;
        }

        /**
         * Pattern and gradient holders inflate the same patterns_design layout and read the same
         * three ids; the overlay holder uses overlay_design with those ids too.
         */
        public final class PatternHolder extends RecyclerView.ViewHolder {
            public final ImageView thumbnail;
            public final TextView label;
            public final RelativeLayout selectedFrame;

            public PatternHolder(View itemView) {
                super(itemView);
                thumbnail = (ImageView) itemView.findViewById(R.id.patterImageview);
                label = (TextView) itemView.findViewById(R.id.patternTextName);
                selectedFrame = (RelativeLayout) itemView.findViewById(R.id.patterSelected);
            }
        }
    }

    /**
     * Lists 20 gradients, G1..G20, from drawables gradient_1..gradient_20, and highlights
     * selectedPosition only while gradientState is "color_enbled".
     */
    public final class GradientAdapter extends RecyclerView.Adapter {
        public final PicSquareActivity outer = PicSquareActivity.this;

        public int selectedPosition = 0;
        public final Context context;
        public final int itemCount;

        public GradientAdapter(Context context) {
            this.context = context;
            itemCount = 20;
            int itemWidth = context.getResources().getDisplayMetrics().widthPixels;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.patterns_design, parent, false);
            return new GradientHolder(layoutView);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
            GradientHolder holder = (GradientHolder) viewHolder;
            holder.setIsRecyclable(false);
            // Same 1-based naming as the pattern list: position 0 uses gradient_1 and shows G1.
            int resId = context.getResources().getIdentifier("gradient_" + (position + 1),
                    "drawable", context.getPackageName());
            holder.thumbnail.setImageResource(resId);
            holder.label.setText("G" + (position + 1));
            holder.thumbnail.setOnClickListener(new GradientClickListener(GradientAdapter.this, position));

            if (gradientState.equals("color_enbled")) {
                if (selectedPosition == position) {
                    holder.selectedFrame.animate().setDuration(60).alpha(1f).setListener(new GradientFadeInListener(holder));
                    holder.label.setTextColor(ContextCompat.getColor(PicSquareActivity.this, R.color.black));
                } else {
                    holder.selectedFrame.animate().setDuration(200).alpha(0f).setListener(new GradientFadeOutListener(holder));
                    holder.label.setTextColor(ContextCompat.getColor(PicSquareActivity.this, R.color.untextcolor));
                }
            } else {
                holder.selectedFrame.setVisibility(View.INVISIBLE);
                holder.label.setTextColor(ContextCompat.getColor(PicSquareActivity.this, R.color.untextcolor));
            }
        }


        @Override
        public final int getItemCount() {
            return itemCount;
        }

        public final class GradientHolder extends RecyclerView.ViewHolder {
            public final ImageView thumbnail;
            public final TextView label;
            public final RelativeLayout selectedFrame;

            public GradientHolder(View itemView) {
                super(itemView);
                thumbnail = (ImageView) itemView.findViewById(R.id.patterImageview);
                label = (TextView) itemView.findViewById(R.id.patternTextName);
                selectedFrame = (RelativeLayout) itemView.findViewById(R.id.patterSelected);
            }
        }
    }

    /**
     * Lists 20 overlay choices. Unlike the pattern and gradient lists, the highlight follows
     * selectedPosition alone, with no state flag, so position 0 shows as selected from the start.
     */
    public final class OverlayAdapter extends RecyclerView.Adapter {

        public int selectedPosition = 0;
        public final Context context;
        public final int itemCount;

        public OverlayAdapter(Context context) {
            this.context = context;
            itemCount = 20;
            int itemWidth = context.getResources().getDisplayMetrics().widthPixels;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.overlay_design, parent, false);
            return new OverlayHolder(layoutView);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
            OverlayHolder holder = (OverlayHolder) viewHolder;
            holder.setIsRecyclable(false);
            String text;
            final int resId;
            // Position 0 is the none entry: the ic_ps_none icon is set as the image with
            // CENTER_INSIDE and the label is S01.
            if (position == 0) {
                resId = context.getResources().getIdentifier("ic_ps_none", "drawable", context.getPackageName());
                holder.thumbnail.setImageResource(resId);
                holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                text = "S01";
            } else {
                // Position n of 1 or more uses shadow_overlay_n and the label S(n+1), so the
                // labels run S01, S2 up to S20.
                resId = context.getResources().getIdentifier("shadow_overlay_" + position,
                        "drawable", context.getPackageName());
                // The overlay is set as the view background, so it stretches to fill the thumbnail
                // instead of keeping its aspect like the none icon.
                holder.thumbnail.setBackgroundResource(resId);
                text = "S" + (position + 1);
            }
            holder.label.setText(text);
            holder.thumbnail.setOnClickListener(new OverlayClickListener(OverlayAdapter.this, position));
            // The fade timings match the other lists: 60 ms to show the selected frame and 200 ms
            // to hide the rest.
            if (selectedPosition == position) {
                holder.selectedFrame.animate().setDuration(60).alpha(1f).setListener(new OverlayFadeInListener(holder));
                holder.label.setTextColor(ContextCompat.getColor(PicSquareActivity.this, R.color.black));
            } else {
                holder.selectedFrame.animate().setDuration(200).alpha(0f).setListener(new OverlayFadeOutListener(holder));
                holder.label.setTextColor(ContextCompat.getColor(PicSquareActivity.this, R.color.untextcolor));
            }
        }


        @Override
        public final int getItemCount() {
            return itemCount;
        }

        public final class OverlayHolder extends RecyclerView.ViewHolder {
            public final ImageView thumbnail;
            public final TextView label;
            public final RelativeLayout selectedFrame;

            public OverlayHolder(View itemView) {
                super(itemView);
                thumbnail = (ImageView) itemView.findViewById(R.id.patterImageview);
                label = (TextView) itemView.findViewById(R.id.patternTextName);
                selectedFrame = (RelativeLayout) itemView.findViewById(R.id.patterSelected);
            }
        }
    }
}
