package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.KeylineState;

/**
 * Scroll target for a CarouselLayoutManager. The target vector and the snap distance are both
 * measured against manager.scrollOffset.
 */
public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public final CarouselLayoutManager manager;

    public CarouselSmoothScroller(CarouselLayoutManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        KeylineState keylineState = manager.currentKeylineState;

        // Returns null while manager.currentKeylineState is unset. The returned vector only ever has an x component.
        if (keylineState == null) {
            return null;
        }
        float flatPosition = manager.getScrollOffsetForPosition(keylineState.itemSize, targetPosition);
        return new PointF(flatPosition - this.manager.scrollOffset, 0.0f);
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int snapPreference) {
            CarouselLayoutManager carouselLayoutManager = this.manager;
            // The sign is opposite to the vector from computeScrollVectorForPosition(): manager.scrollOffset minus the target's value,
            // truncated toward zero to an int.
            return (int) (carouselLayoutManager.scrollOffset - carouselLayoutManager.getScrollOffsetForPosition(carouselLayoutManager.currentKeylineState.itemSize, RecyclerView.LayoutManager.getPosition(view)));
    }
}
