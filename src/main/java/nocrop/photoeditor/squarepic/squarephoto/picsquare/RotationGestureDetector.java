/*
 * Turns raw touch events into two-finger gesture values for a SimpleListener. Each qualifying
 * event to onTouchEvent recomputes focus and span from pointers 0 and 1. It then calls
 * onRotateBegin or onRotate, and the getters read the fields just stored. The getters are
 * therefore meaningful only inside those callbacks or right after onTouchEvent returns true.
 */
package nocrop.photoeditor.squarepic.squarephoto.picsquare;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger gesture detector: while two pointers are down it reports their focus (midpoint), span
 * vector and the span ratio against the last event the listener handled (returned true for), so a
 * listener returning false keeps measuring against the gesture start.
 */
public final class RotationGestureDetector {
    private final SimpleListener listener;
    private boolean inProgress;
    /**
     * previousSpan is the baseline for getScaleFactor. It moves to the current span only when a
     * gesture begins or when the listener accepts an update.
     */
    private float focusX, focusY, spanX, spanY, span, previousSpan;

    public RotationGestureDetector(SimpleListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Down, up, cancel and a lifted pointer end the gesture; the next move with two pointers
        // starts a new one.
        if ((action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_POINTER_DOWN)
                || event.getPointerCount() < 2) {
            inProgress = false;
            return false;
        }
        focusX = (event.getX(0) + event.getX(1)) / 2;
        focusY = (event.getY(0) + event.getY(1)) / 2;
        spanX = event.getX(1) - event.getX(0);
        spanY = event.getY(1) - event.getY(0);
        span = (float) Math.hypot(spanX, spanY);
        // A pointer going down restarts the gesture even part-way through, so the span is
        // re-baselined. inProgress takes onRotateBegin's answer, so a declined gesture tries to
        // begin again on the next move.
        if (!inProgress || action == MotionEvent.ACTION_POINTER_DOWN) {
            previousSpan = span;
            inProgress = listener.onRotateBegin(this, view);
        } else if (listener.onRotate(this, view)) {
            previousSpan = span;
        }
        // Every two-pointer move or pointer-down counts as consumed, whatever the listener
        // answered.
        return true;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public float getScaleFactor() {
        // A zero baseline comes from both pointers sharing one position; returning 1 avoids a
        // division by zero. For example, span 150 against a baseline of 100 gives 1.5.
        return previousSpan > 0 ? span / previousSpan : 1f;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    /**
     * From the first pointer to the second, as a new PointF the caller may change.
     */
    public PointF getCurrentSpanVector() {
        return new PointF(spanX, spanY);
    }

    /**
     * Gesture callbacks; onRotateBegin returns whether to follow the gesture.
     */
    public static class SimpleListener {
        public boolean onRotate(RotationGestureDetector detector, View view) {
            return false;
        }

        public boolean onRotateBegin(RotationGestureDetector detector, View view) {
            return true;
        }
    }
}
