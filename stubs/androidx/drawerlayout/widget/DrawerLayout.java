// Stand-in for AndroidX's DrawerLayout: a FrameLayout whose start (or end) child is a drawer sliding over the content.
package androidx.drawerlayout.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Nothing here handles touch, so no edge swipe or scrim tap moves a drawer, unlike AndroidX.
 */
public class DrawerLayout extends FrameLayout {
    /** Drawer listener: onDrawerSlide() gets the slide offset, 0 closed to 1 open. */
    public static abstract class SimpleDrawerListener {
        /**
         * Only the slide is reported; AndroidX also calls onDrawerOpened, onDrawerClosed and
         * onDrawerStateChanged.
         */
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }
    }

    private final ArrayList<SimpleDrawerListener> listeners = new ArrayList<>();
    private final ArrayList<View> open = new ArrayList<>();
    private final HashMap<View, Float> offsets = new HashMap<>();
    private final HashMap<View, ValueAnimator> animators = new HashMap<>();

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDrawerListener(SimpleDrawerListener listener) {
        listeners.add(listener);
    }

    /** Drawers start closed: hidden, but still laid out. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (side(child) != 0) {
            child.setVisibility(INVISIBLE);
        }
    }

    /** Absolute horizontal gravity (LEFT or RIGHT) of a drawer child, 0 for content. */
    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        int horizontal = gravity == -1 ? 0 : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT ? horizontal : 0;
    }

    /** The drawer with the gravity, or null. */
    public View findDrawerWithGravity(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    /** Whether the drawer is open, or opening. */
    public static boolean isDrawerOpen(View drawer) {
        // True as soon as openDrawer runs, mid-slide; in AndroidX isDrawerOpen is an instance
        // method and is true only once the drawer has settled fully open.
        ViewParent parent = drawer.getParent();
        return parent instanceof DrawerLayout && ((DrawerLayout) parent).open.contains(drawer);
    }

    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        return (gravity & Gravity.RIGHT) == Gravity.RIGHT ? "RIGHT" : Integer.toHexString(gravity);
    }

    /** Opens the drawer. */
    public void openDrawer(View drawer) {
        if (!open.contains(drawer)) {
            open.add(drawer);
        }
        drawer.bringToFront();
        slide(drawer, 1f);
    }

    /** Closes every drawer. */
    public void closeDrawers() {
        open.clear();
        for (int i = 0; i < getChildCount(); i++) {
            if (side(getChildAt(i)) != 0) {
                slide(getChildAt(i), 0f);
            }
        }
    }

    private void slide(View drawer, float target) {
        Float from = offsets.get(drawer);
        ValueAnimator running = animators.remove(drawer);
        if (running != null) {
            running.cancel();
        }
        if (from == null ? target == 0f : from == target) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(from == null ? 0f : from, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> setOffset(drawer, (Float) a.getAnimatedValue()));
        animators.put(drawer, animator);
        animator.start();
    }

    private void setOffset(View drawer, float offset) {
        offsets.put(drawer, offset);
        float hidden = (1 - offset) * drawer.getWidth();
        drawer.setTranslationX(side(drawer) == Gravity.LEFT ? -hidden : hidden);
        drawer.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        for (SimpleDrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerSlide(drawer, offset);
        }
    }
}
