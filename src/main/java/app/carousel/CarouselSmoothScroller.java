package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.b_2;

/**
 * Scroll target for a CarouselLayoutManager. The target vector and the snap distance are both
 * measured against manager.p.
 */
public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public final CarouselLayoutManager manager;

    public CarouselSmoothScroller(CarouselLayoutManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        b_2 layoutOrientationHelper = manager.u;

        // Returns null while manager.u is unset. The returned vector only ever has an x component.
        if (layoutOrientationHelper == null) {
            return null;
        }
        float flatPosition = manager.G0(layoutOrientationHelper.a, targetPosition);
        return new PointF(flatPosition - this.manager.p, 0.0f);
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int snapPreference) {
            CarouselLayoutManager carouselLayoutManager = this.manager;
            // The sign is opposite to the vector from computeScrollVectorForPosition(): manager.p minus the target's value,
            // truncated toward zero to an int.
            return (int) (carouselLayoutManager.p - carouselLayoutManager.G0(carouselLayoutManager.u.a, RecyclerView.LayoutManager.getPosition(view)));
    }
}
