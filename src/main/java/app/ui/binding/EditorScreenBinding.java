package app.ui.binding;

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

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the editor screen. Every field is final and set once by the constructor, so a
 * new layout needs a new instance.
 */
public final class EditorScreenBinding {
    public final RelativeLayout rootLayout;
    public final FrameLayout frameContainer;
    public final AppCompatImageButton backButton;
    public final ImageView imageView;
    public final LinearLayout bottomBar;
    public final AppCompatImageButton undoButton;
    public final TextView titleText;
    public final Button applyButton;
    public final Slider opacitySlider;
    public final View divider;
    public final AppCompatImageButton rotateButton;
    public final AppCompatImageButton flipButton;
    public final TextView labelText;
    public final Button cancelButton;
    public final View separator;
    public final AppCompatImageButton zoomButton;
    public final RelativeLayout panelLeft;
    public final RelativeLayout panelCenter;
    public final RelativeLayout panelRight;
    public final AppCompatImageButton shareButton;
    public final RelativeLayout panelTop;
    public final ImageView previewImage;
    public final AppCompatImageButton saveButton;
    public final TextView statusText;
    public final Button doneButton;
    public final RecyclerView filterList;
    public final View indicator;
    public final AppCompatImageButton toolOne;
    public final AppCompatImageButton toolTwo;
    public final AppCompatImageButton toolThree;
    public final AppCompatImageButton toolFour;
    public final RelativeLayout toolPanel;
    public final ImageView overlayImage;
    public final Slider strengthSlider;
    public final AppCompatImageButton undoAllButton;
    public final TextView valueText;
    public final Button resetButton;
    public final RecyclerView stickerList;
    public final View stickerDivider;
    public final TextView captionText;
    public final Button confirmButton;
    public final RecyclerView frameList;
    public final View frameDivider;
    public final ConstraintLayout bottomPanel;
    public final ConstraintLayout sidePanel;
    public final ConstraintLayout topPanel;
    public final ConstraintLayout menuPanel;
    public final RelativeLayout emptyState;
    public final TextView hintText;
    public final AppCompatImageButton nextButton;
    public final AppCompatImageButton prevButton;
    public final ViewPager pager;
    public final TextView titleLabel;
    public final Button helpButton;
    public final View shadow;
    public final TabLayout tabs;

    /**
     * Arguments map to fields strictly by position, in the same order as the field list. Many
     * neighbours share a type, so a swapped pair still compiles and only shows up as the wrong
     * view at run time. No argument is checked for null.
     */
    public EditorScreenBinding(
            RelativeLayout rootLayout, FrameLayout frameContainer,
            AppCompatImageButton backButton, ImageView imageView,
            LinearLayout bottomBar, AppCompatImageButton undoButton,
            TextView titleText, Button applyButton, Slider opacitySlider, View divider,
            AppCompatImageButton rotateButton, AppCompatImageButton flipButton,
            TextView labelText, Button cancelButton,
            View separator, AppCompatImageButton zoomButton,
            RelativeLayout panelLeft, RelativeLayout panelCenter,
            RelativeLayout panelRight, AppCompatImageButton shareButton,
            RelativeLayout panelTop, ImageView previewImage,
            AppCompatImageButton saveButton, TextView statusText,
            Button doneButton, RecyclerView filterList, View indicator,
            AppCompatImageButton toolOne, AppCompatImageButton toolTwo,
            AppCompatImageButton toolThree, AppCompatImageButton toolFour,
            RelativeLayout toolPanel, ImageView overlayImage,
            Slider strengthSlider, AppCompatImageButton undoAllButton,
            TextView valueText, Button resetButton, RecyclerView stickerList,
            View stickerDivider, TextView captionText, Button confirmButton,
            RecyclerView frameList, View frameDivider,
            ConstraintLayout bottomPanel, ConstraintLayout sidePanel,
            ConstraintLayout topPanel, ConstraintLayout menuPanel,
            RelativeLayout emptyState, TextView hintText,
            AppCompatImageButton nextButton, AppCompatImageButton prevButton,
            ViewPager pager, TextView titleLabel,
            Button helpButton, View shadow,
            TabLayout tabs) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.backButton = backButton;
        this.imageView = imageView;
        this.bottomBar = bottomBar;
        this.undoButton = undoButton;
        this.titleText = titleText;
        this.applyButton = applyButton;
        this.opacitySlider = opacitySlider;
        this.divider = divider;
        this.rotateButton = rotateButton;
        this.flipButton = flipButton;
        this.labelText = labelText;
        this.cancelButton = cancelButton;
        this.separator = separator;
        this.zoomButton = zoomButton;
        // Three RelativeLayout panels in a row; their order here alone decides which view each
        // name gets.
        this.panelLeft = panelLeft;
        this.panelCenter = panelCenter;
        this.panelRight = panelRight;
        this.shareButton = shareButton;
        this.panelTop = panelTop;
        this.previewImage = previewImage;
        this.saveButton = saveButton;
        this.statusText = statusText;
        this.doneButton = doneButton;
        this.filterList = filterList;
        this.indicator = indicator;
        // The four tool buttons share one type, so keep them in parameter order.
        this.toolOne = toolOne;
        this.toolTwo = toolTwo;
        this.toolThree = toolThree;
        this.toolFour = toolFour;
        this.toolPanel = toolPanel;
        this.overlayImage = overlayImage;
        this.strengthSlider = strengthSlider;
        this.undoAllButton = undoAllButton;
        this.valueText = valueText;
        this.resetButton = resetButton;
        // Both lists are RecyclerViews followed by a View divider; keep each list paired with its
        // own divider.
        this.stickerList = stickerList;
        this.stickerDivider = stickerDivider;
        this.captionText = captionText;
        this.confirmButton = confirmButton;
        this.frameList = frameList;
        this.frameDivider = frameDivider;
        // The same holds for the four ConstraintLayout panels.
        this.bottomPanel = bottomPanel;
        this.sidePanel = sidePanel;
        this.topPanel = topPanel;
        this.menuPanel = menuPanel;
        this.emptyState = emptyState;
        this.hintText = hintText;
        // nextButton and prevButton share a type; swapping them compiles without error.
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.pager = pager;
        this.titleLabel = titleLabel;
        this.helpButton = helpButton;
        this.shadow = shadow;
        this.tabs = tabs;
    }
}
