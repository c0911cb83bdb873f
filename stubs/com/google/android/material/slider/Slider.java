// Stand-in for Material's Slider: a drawn track and thumb; touch or drag sets the value in [from, to].
package com.google.android.material.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no keyboard, accessibility or step-size support, all of which Material's Slider has.
 */
public class Slider extends View {
    /** Called with the slider and its new value after every value change. */
    public interface OnChangeListener {
        void onValueChange(Slider slider, float value, boolean fromUser);
    }

    private final List<OnChangeListener> changeListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float from;
    private float to = 1f;
    private float value;
    private boolean dragging;
    private LabelFormatter formatter;

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
    }

    public void setValueFrom(float valueFrom) {
        from = valueFrom;
        setValue(value);
    }

    public void setValueTo(float valueTo) {
        to = valueTo;
        setValue(value);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float newValue) {
        // Clamps into the range, swapping the bounds when from exceeds to, whereas Material's
        // Slider throws when the value or bounds are invalid.
        float clamped = Math.max(Math.min(from, to), Math.min(Math.max(from, to), newValue));
        if (clamped == value) {
            return;
        }
        value = clamped;
        invalidate();
        for (OnChangeListener listener : new ArrayList<>(changeListeners)) {
            listener.onValueChange(this, value, dragging);
        }
    }

    public void addOnChangeListener(OnChangeListener listener) {
        changeListeners.add(listener);
    }

    public void setLabelFormatter(LabelFormatter labelFormatter) {
        formatter = labelFormatter;
    }

    private float radius() {
        return 10 * density;
    }

    private float thumbX() {
        float fraction = to == from ? 0f : (value - from) / (to - from);
        return getPaddingLeft() + radius() + fraction * (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (48 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track sits low enough to leave room for the label above the thumb.
        float y = Math.max(getHeight() / 2f, getPaddingTop() + paint.getTextSize() + 4 * density + radius());
        float left = getPaddingLeft() + radius();
        float right = getWidth() - getPaddingRight() - radius();
        float x = thumbX();
        paint.setStrokeWidth(4 * density);
        paint.setColor(0xFFBDBDBD);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(0xFF000000);
        canvas.drawLine(left, y, x, y, paint);
        canvas.drawCircle(x, y, radius(), paint);
        // The label is drawn on the canvas above the thumb, not in Material's floating tooltip.
        if (dragging) {
            String label = formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
            canvas.drawText(label, x, y - radius() - 4 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                dragging = true;
                // fall through
            case MotionEvent.ACTION_MOVE:
                float span = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius();
                float fraction = span <= 0 ? 0f : (event.getX() - getPaddingLeft() - radius()) / span;
                setValue(from + Math.max(0f, Math.min(1f, fraction)) * (to - from));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }
}
