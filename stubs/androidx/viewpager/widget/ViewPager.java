// Stand-in for AndroidX's ViewPager: shows the fragment page of the current position, one at a time.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * No swipe gesture: pages change only through setCurrentItem, and they switch without the scroll
 * animation that the AndroidX ViewPager runs.
 */
public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private FragmentPagerAdapter adapter;
    private int current;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        removeAllViews();
        this.adapter = adapter;
        current = 0;
        if (adapter != null && adapter.getCount() > 0) {
            show(0);
        }
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Shows the page at item (kept in range) and tells the listeners when it changed. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) {
            return;
        }
        current = item;
        show(item);
        // Listeners receive only onPageSelected; AndroidX listeners also get scroll and state
        // callbacks.
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Hides the other pages and shows this one, its fragment's view made on first use and kept. */
    private void show(int position) {
        View page = ((Fragment) adapter.instantiateItem(this, position)).getView();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
        if (page != null) {
            if (page.getParent() == null) {
                addView(page);
            }
            page.setVisibility(VISIBLE);
        }
    }
}
