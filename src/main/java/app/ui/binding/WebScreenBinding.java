/*
 * Groups the close button, WebView and overlay view of a web screen so callers reach them through
 * one object.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebScreenBinding {
    public final AppCompatImageButton closeButton;
    public final WebView webView;
    public final View overlay;

    /**
     * The fields are final and set only here, and nothing checks them for null.
     */
    public WebScreenBinding(
            ConstraintLayout rootView, AppCompatImageButton closeButton,
            WebView webView, View overlay) {
        this.closeButton = closeButton;
        this.webView = webView;
        this.overlay = overlay;
    }
}
