/*
 * Holds typed references to the views of the activity_pic_square editor layout so screen code
 * reaches them without repeated lookups. The static inflate method builds the view tree and looks
 * up 55 child ids in a fixed order. It throws a NullPointerException naming the first missing id;
 * otherwise it casts each view and passes them to the constructor in that same order. The
 * constructor only stores its arguments. getRoot returns the top RelativeLayout that a screen
 * attaches as its content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.R;

public final class EditorScreenBinding {
    /**
     * The layout root is the only field not found by id; inflate casts the inflated view itself.
     */
    public final RelativeLayout rootLayout;
    public final FrameLayout adViewContainerSquarePhotoEditor;
    public final AppCompatImageButton backPic;
    public final ImageView backgroundPhoto;
    public final LinearLayout blurLayer;
    public final AppCompatImageButton blurPic;
    public final TextView blurPicTx;
    public final Button blurPs;
    public final Slider blurSeekbar;
    /**
     * This field is a plain View, so inflate passes the found view without a cast and any widget
     * type fits. The same holds for colorView, gradientView, overlayView, patternView and
     * stickerView.
     */
    public final View blurView;
    public final AppCompatImageButton bringFront;
    public final AppCompatImageButton colorPic;
    public final TextView colorPicTx;
    public final Button colorPs;
    public final View colorView;
    public final AppCompatImageButton deleteBackLayer;
    public final RelativeLayout deleteLayer;
    public final RelativeLayout editorLayer;
    public final RelativeLayout finalLayer;
    public final AppCompatImageButton flip;
    public final RelativeLayout flipLayer;
    public final ImageView galimage;
    public final AppCompatImageButton galleryLayer;
    public final TextView gradientPicTx;
    public final Button gradientPs;
    public final RecyclerView gradientRecycler;
    public final View gradientView;
    public final AppCompatImageButton hideGradientRcvl;
    public final AppCompatImageButton hideOverlayRcvl;
    public final AppCompatImageButton hidePatternRcvl;
    public final AppCompatImageButton hideStickerRcvl;
    public final RelativeLayout layerOfImage;
    public final ImageView overlayImage;
    public final Slider overlayOpacity;
    public final AppCompatImageButton overlayPic;
    public final TextView overlayPicTx;
    public final Button overlayPs;
    public final RecyclerView overlayRecycler;
    public final View overlayView;
    public final TextView patternPicTx;
    public final Button patternPs;
    public final RecyclerView patternRecycler;
    public final View patternView;
    /**
     * These four ConstraintLayouts come from indices 42 to 45 of the id array in inflate.
     */
    public final ConstraintLayout recyclerGradientLayer;
    public final ConstraintLayout recyclerOverlayLayer;
    public final ConstraintLayout recyclerPatternLayer;
    public final ConstraintLayout recyclerStickerLayer;
    public final RelativeLayout saveLayer;
    public final TextView savePic;
    public final AppCompatImageButton sendBack;
    public final AppCompatImageButton stickerFromGall;
    public final ViewPager stickerPager;
    public final TextView stickerPicTx;
    public final Button stickerPs;
    public final View stickerView;
    public final TabLayout tabLayer;

    /**
     * Parameter order matches the field order and the id order in inflate. After rootLayout,
     * argument k is v[k], so v[0] is adViewContainerSquarePhotoEditor and v[54] is tabLayer.
     */
    public EditorScreenBinding(
            RelativeLayout rootLayout, FrameLayout adViewContainerSquarePhotoEditor,
            AppCompatImageButton backPic, ImageView backgroundPhoto,
            LinearLayout blurLayer, AppCompatImageButton blurPic,
            TextView blurPicTx, Button blurPs, Slider blurSeekbar, View blurView,
            AppCompatImageButton bringFront, AppCompatImageButton colorPic,
            TextView colorPicTx, Button colorPs,
            View colorView, AppCompatImageButton deleteBackLayer,
            RelativeLayout deleteLayer, RelativeLayout editorLayer,
            RelativeLayout finalLayer, AppCompatImageButton flip,
            RelativeLayout flipLayer, ImageView galimage,
            AppCompatImageButton galleryLayer, TextView gradientPicTx,
            Button gradientPs, RecyclerView gradientRecycler, View gradientView,
            AppCompatImageButton hideGradientRcvl, AppCompatImageButton hideOverlayRcvl,
            AppCompatImageButton hidePatternRcvl, AppCompatImageButton hideStickerRcvl,
            RelativeLayout layerOfImage, ImageView overlayImage,
            Slider overlayOpacity, AppCompatImageButton overlayPic,
            TextView overlayPicTx, Button overlayPs, RecyclerView overlayRecycler,
            View overlayView, TextView patternPicTx, Button patternPs,
            RecyclerView patternRecycler, View patternView,
            ConstraintLayout recyclerGradientLayer, ConstraintLayout recyclerOverlayLayer,
            ConstraintLayout recyclerPatternLayer, ConstraintLayout recyclerStickerLayer,
            RelativeLayout saveLayer, TextView savePic,
            AppCompatImageButton sendBack, AppCompatImageButton stickerFromGall,
            ViewPager stickerPager, TextView stickerPicTx,
            Button stickerPs, View stickerView,
            TabLayout tabLayer) {
        // The constructor only assigns, with no null checks or casts, so a null passed here only
        // fails later where that field is used.
        this.rootLayout = rootLayout;
        this.adViewContainerSquarePhotoEditor = adViewContainerSquarePhotoEditor;
        this.backPic = backPic;
        this.backgroundPhoto = backgroundPhoto;
        this.blurLayer = blurLayer;
        this.blurPic = blurPic;
        this.blurPicTx = blurPicTx;
        this.blurPs = blurPs;
        this.blurSeekbar = blurSeekbar;
        this.blurView = blurView;
        this.bringFront = bringFront;
        this.colorPic = colorPic;
        this.colorPicTx = colorPicTx;
        this.colorPs = colorPs;
        this.colorView = colorView;
        this.deleteBackLayer = deleteBackLayer;
        this.deleteLayer = deleteLayer;
        this.editorLayer = editorLayer;
        this.finalLayer = finalLayer;
        this.flip = flip;
        this.flipLayer = flipLayer;
        this.galimage = galimage;
        this.galleryLayer = galleryLayer;
        this.gradientPicTx = gradientPicTx;
        this.gradientPs = gradientPs;
        this.gradientRecycler = gradientRecycler;
        this.gradientView = gradientView;
        this.hideGradientRcvl = hideGradientRcvl;
        this.hideOverlayRcvl = hideOverlayRcvl;
        this.hidePatternRcvl = hidePatternRcvl;
        this.hideStickerRcvl = hideStickerRcvl;
        this.layerOfImage = layerOfImage;
        this.overlayImage = overlayImage;
        this.overlayOpacity = overlayOpacity;
        this.overlayPic = overlayPic;
        this.overlayPicTx = overlayPicTx;
        this.overlayPs = overlayPs;
        this.overlayRecycler = overlayRecycler;
        this.overlayView = overlayView;
        this.patternPicTx = patternPicTx;
        this.patternPs = patternPs;
        this.patternRecycler = patternRecycler;
        this.patternView = patternView;
        this.recyclerGradientLayer = recyclerGradientLayer;
        this.recyclerOverlayLayer = recyclerOverlayLayer;
        this.recyclerPatternLayer = recyclerPatternLayer;
        this.recyclerStickerLayer = recyclerStickerLayer;
        this.saveLayer = saveLayer;
        this.savePic = savePic;
        // sendBack and stickerFromGall share a type; swapping them compiles without error.
        this.sendBack = sendBack;
        this.stickerFromGall = stickerFromGall;
        this.stickerPager = stickerPager;
        this.stickerPicTx = stickerPicTx;
        this.stickerPs = stickerPs;
        this.stickerView = stickerView;
        this.tabLayer = tabLayer;
    }

    /**
     * Returns the same RelativeLayout on every call; when built by inflate, every child field is a
     * descendant of it.
     */
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates activity_pic_square and binds its views, failing with the resource name of the first
     * view that is missing, as LaunchActivity and FinalActivity do.
     */
    public static EditorScreenBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the tree stays detached and the
        // root's layout params are not resolved against a container. The caller attaches getRoot()
        // itself.
        View root = inflater.inflate(R.layout.activity_pic_square, null, false);
        // An id's position here is its index into v below. Inserting or reordering an id means
        // shifting every later index in the constructor call; otherwise casts land on the wrong
        // views.
        int[] ids = {R.id.adViewContainerSquarePhotoEditor, R.id.backPic, R.id.backgroundPhoto,
                R.id.blurLayer, R.id.blurPic, R.id.blurPicTx, R.id.blurPs, R.id.blurSeekbar, R.id.blurView,
                R.id.bringFront, R.id.colorPic, R.id.colorPicTx, R.id.colorPs, R.id.colorView,
                R.id.deleteBackLayer, R.id.deleteLayer, R.id.editorLayer, R.id.finalLayer, R.id.flip,
                R.id.flipLayer, R.id.galimage, R.id.galleryLayer, R.id.gradientPicTx, R.id.gradientPs,
                R.id.gradientRecycler, R.id.gradientView, R.id.hideGradientRcvl, R.id.hideOverlayRcvl,
                R.id.hidePatternRcvl, R.id.hideStickerRcvl, R.id.layerOfImage, R.id.overlayImage,
                R.id.overlayOpacity, R.id.overlayPic, R.id.overlayPicTx, R.id.overlayPs,
                R.id.overlayRecycler, R.id.overlayView, R.id.patternPicTx, R.id.patternPs,
                R.id.patternRecycler, R.id.patternView, R.id.recyclerGradientLayer,
                R.id.recyclerOverlayLayer, R.id.recyclerPatternLayer, R.id.recyclerStickerLayer,
                R.id.saveLayer, R.id.savePic, R.id.sendBack, R.id.stickerFromGall, R.id.stickerPager,
                R.id.stickerPicTx, R.id.stickerPs, R.id.stickerView, R.id.tabLayer};
        // A parallel array to ids, filled front to back, and left partly empty only when the loop
        // throws.
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the root's descendants for the id.
            v[i] = ViewBindings.findChildViewById(root, ids[i]);
            // The loop stops at the first absent id, so later ids go unchecked. The message
            // carries the full resource name from getResourceName, such as package:id/blurPs.
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The casts follow each view's declared type, and the root must be a RelativeLayout. A
        // layout that declares blurSeekbar as anything but a Slider passes the lookup but throws
        // ClassCastException here. The six plain View arguments, v[8], v[13], v[25], v[37], v[41]
        // and v[53], are passed uncast.
        return new EditorScreenBinding((RelativeLayout) root, (FrameLayout) v[0], (AppCompatImageButton) v[1],
                (ImageView) v[2], (LinearLayout) v[3], (AppCompatImageButton) v[4], (TextView) v[5],
                (Button) v[6], (Slider) v[7], v[8], (AppCompatImageButton) v[9],
                (AppCompatImageButton) v[10], (TextView) v[11], (Button) v[12], v[13],
                (AppCompatImageButton) v[14], (RelativeLayout) v[15], (RelativeLayout) v[16],
                (RelativeLayout) v[17], (AppCompatImageButton) v[18], (RelativeLayout) v[19],
                (ImageView) v[20], (AppCompatImageButton) v[21], (TextView) v[22], (Button) v[23],
                (RecyclerView) v[24], v[25], (AppCompatImageButton) v[26], (AppCompatImageButton) v[27],
                (AppCompatImageButton) v[28], (AppCompatImageButton) v[29], (RelativeLayout) v[30],
                (ImageView) v[31], (Slider) v[32], (AppCompatImageButton) v[33], (TextView) v[34],
                (Button) v[35], (RecyclerView) v[36], v[37], (TextView) v[38], (Button) v[39],
                (RecyclerView) v[40], v[41], (ConstraintLayout) v[42], (ConstraintLayout) v[43],
                (ConstraintLayout) v[44], (ConstraintLayout) v[45], (RelativeLayout) v[46], (TextView) v[47],
                (AppCompatImageButton) v[48], (AppCompatImageButton) v[49], (ViewPager) v[50],
                (TextView) v[51], (Button) v[52], v[53], (TabLayout) v[54]);
    }
}
