/*
 * Shows one bitmap inside a View and lets the user drag it while edit mode is on. setBitmap fixes
 * the drawn size, and updateBounds places it at the view's centre shifted by offsetX and offsetY.
 * onDraw and ACTION_DOWN both use updateBounds, so the hit area always matches what is drawn.
 * onTouchEvent adds each move's delta to the offsets and keeps lastX and lastY as the base for the
 * next move.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker: draws its bitmap centred (plus the distance it was dragged), framed while in edit.
 * While in edit one finger on the bitmap drags it; other touches pass to the views below.
 */
public class EditModeView extends View {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private Bitmap bitmap;
    private float bitmapWidth, bitmapHeight, offsetX, offsetY, lastX, lastY;
    private boolean inEdit;
    private OperationListener operationListener;

    public EditModeView(Context context) {
        this(context, null);
    }

    public EditModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        // The density turns 2 dp into pixels, for example 6 px at density 3.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Sets the bitmap, drawn at its own size but shrunk to fit within width x height.
     */
    public void setBitmap(Bitmap bitmap, int width, int height) {
        this.bitmap = bitmap;
        // Taking the min with 1 never enlarges. A 1000x500 bitmap in 400x400 gets scale min(1,
        // 0.4, 0.8) = 0.4 and draws as 400x200, while a 200x100 bitmap stays 200x100.
        float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
        bitmapWidth = bitmap.getWidth() * scale;
        bitmapHeight = bitmap.getHeight() * scale;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // A null source rect draws the whole bitmap scaled into bounds.
        canvas.drawBitmap(bitmap, null, updateBounds(), null);
        if (inEdit) {
            canvas.drawRect(bounds, framePaint);
        }
    }

    private RectF updateBounds() {
        float left = (getWidth() - bitmapWidth) / 2 + offsetX;
        float top = (getHeight() - bitmapHeight) / 2 + offsetY;
        bounds.set(left, top, left + bitmapWidth, top + bitmapHeight);
        return bounds;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on the down ends this view's part in the gesture, so no move
                // events follow for it.
                if (!inEdit || !updateBounds().contains(event.getX(), event.getY())) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // getX() is the first pointer's position. Dragging 10 px right adds 10 to offsetX.
                offsetX += event.getX() - lastX;
                offsetY += event.getY() - lastY;
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Dragging carries on from the finger that stays, which is at index 0 after the lift.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                return true;
        }
        // Down, move and any other action store pointer 0's position as the base for the next
        // move.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /**
     * Receives the sticker's operations; the editor needs none.
     */
    public interface OperationListener {
    }
}
