/*
 * Wraps a drawable built from a TintDrawableState and applies that state's tint when drawing.
 * Size, alpha, opacity and bounds are forwarded to the wrapped copy. The tint colour is chosen in
 * draw for the current state set, and isStateful with onStateChange makes state changes redraw it.
 * getConstantState hands back the same state object.
 */
package app.compat;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws the drawable made by the state's wrapped ConstantState, tinted with the state's tint list
 * (for this drawable's current state) and tint mode.
 */
public final class TintedDrawable extends Drawable {
    public final TintDrawableState state;
    public final Drawable drawable;

    public TintedDrawable(TintDrawableState state, Resources resources) {
        this.state = state;
        // mutate gives this copy its own state. The colour filter set in draw then stays on it and
        // does not reach other drawables made from the same ConstantState.
        this.drawable = state.drawableState.newDrawable(resources).mutate();
    }

    @Override
    public void draw(Canvas canvas) {
        ColorStateList tint = state.tintList;
        // Without a tint list the wrapped drawable draws as it is.
        if (tint != null) {
            // Picks the colour for this drawable's state set, falling back to the list's default
            // when no entry matches.
            int color = tint.getColorForState(getState(), tint.getDefaultColor());
            // A new filter is set on every draw, so a changed tint list or mode shows on the next
            // frame.
            drawable.setColorFilter(new PorterDuffColorFilter(color, state.tintMode));
        }
        drawable.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        drawable.setBounds(bounds);
    }

    @Override
    public boolean isStateful() {
        // Stateful only when a tint list exists and itself varies by state. A plain colour never
        // needs redrawing on a state change.
        return state.tintList != null && state.tintList.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        // A stateful tint may pick another colour, so the drawable is redrawn.
        return isStateful();
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }

    @Override
    public int getChangingConfigurations() {
        // ORs in the state's configurations, so a change affecting either one is reported.
        return super.getChangingConfigurations() | state.getChangingConfigurations();
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
