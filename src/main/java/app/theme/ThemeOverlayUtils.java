/*
 * Wraps a context in the theme overlay named by the materialThemeOverlay attribute of a view's
 * attributes or default style. It then applies any theme set directly in those attributes on top,
 * and otherwise returns the context unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.R;

public final class ThemeOverlayUtils {
    public static final int[] materialThemeOverlayAttrs = {R.attr.materialThemeOverlay};
    public static final int[] themeAttrs = {16842752, R.attr.theme};

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        boolean isSameOverlay;
        TypedArray a = context.obtainStyledAttributes(attrs, materialThemeOverlayAttrs, defStyleAttr, defStyleRes);
        // 0 means no overlay is set, and in that case the original context is returned as is.
        int themeOverlayResId = a.getResourceId(0, 0);
        a.recycle();
        // An existing ContextThemeWrapper with the same overlay id is reused, so the same overlay is never
        // wrapped twice.
        if (!(context instanceof ContextThemeWrapper) || ((ContextThemeWrapper) context).getThemeResId() != themeOverlayResId) {
            isSameOverlay = false;
        } else {
            isSameOverlay = true;
        }
        if (themeOverlayResId != 0 && !isSameOverlay) {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, themeOverlayResId);

            // Read without a default style, so only themes set directly in attrs count; the first
            // entry of themeAttrs is preferred and R.attr.theme is used when it is 0.
            TypedArray themeAttrs2 = context.obtainStyledAttributes(attrs, themeAttrs);
            int androidTheme = themeAttrs2.getResourceId(0, 0);
            int appCompatTheme = themeAttrs2.getResourceId(1, 0);
            themeAttrs2.recycle();
            if (androidTheme == 0) {
                androidTheme = appCompatTheme;
            }
            if (androidTheme != 0) {
                // force=true lets this theme override values that the overlay already set.
                contextThemeWrapper.getTheme().applyStyle(androidTheme, true);
            }
            return contextThemeWrapper;
        }
        // Also returned when the context already wraps this same overlay id.
        return context;
    }
}
