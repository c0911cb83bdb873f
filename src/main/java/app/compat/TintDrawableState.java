/*
 * Holds the shareable state of a tinted drawable: an optional tint list, a tint mode,
 * changing-configuration bits and the wrapped drawable's constant state. Every drawable built
 * through newDrawable receives this same state object.
 */
package app.compat;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintDrawableState extends Drawable.ConstantState {
    public int changingConfigurations;
    public Drawable.ConstantState drawableState;

    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = TintDefaults.DEFAULT_TINT_MODE;

    /**
     * With a null source the defaults stay in place: no tint list, the default tint mode, zero
     * bits and no wrapped state. Otherwise fields are copied by reference, so the tint list and
     * wrapped state are shared.
     */
    public TintDrawableState(TintDrawableState orig) {
        if (orig != null) {
            this.changingConfigurations = orig.changingConfigurations;
            this.drawableState = orig.drawableState;
            this.tintList = orig.tintList;
            this.tintMode = orig.tintMode;
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        int configurations = this.changingConfigurations;
        Drawable.ConstantState constantState = this.drawableState;
        // This state's bits are ORed with the wrapped state's bits: 0x0004 | 0x0080 gives 0x0084.
        // Without a wrapped state, only this state's bits count.
        return configurations | (constantState != null ? constantState.getChangingConfigurations() : 0);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        return new TintedDrawable(this, null);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        return new TintedDrawable(this, resources);
    }
}
