/*
 * Holds one shared constant. SRC_IN keeps the drawn pixels' alpha and takes the tint's colour.
 */
package app.compat;

import android.graphics.PorterDuff;

/**
 * Defaults of the tint classes: without a mode of its own, a tint replaces the drawn colour.
 */
public final class TintDefaults {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
}
