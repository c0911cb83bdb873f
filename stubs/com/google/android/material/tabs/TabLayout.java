// Stand-in for Material's TabLayout: a horizontally scrolling row of icon tabs, one per ViewPager page.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    private final HorizontalScrollView scroller;
    private final LinearLayout row;
    private final List<Tab> tabs = new ArrayList<>();

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new HorizontalScrollView(context);
        scroller.setHorizontalScrollBarEnabled(false);
        scroller.setFillViewport(true);
        row = new LinearLayout(context);
        scroller.addView(row, new HorizontalScrollView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Makes one tab per page of the pager's adapter; a tap shows that page. */
    public void setupWithViewPager(ViewPager pager) {
        // Tabs get no page titles and no indicator line, and selection shows through alpha and
        // background, unlike Material's tabs.
        row.removeAllViews();
        tabs.clear();
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            Tab tab = new Tab(new ImageView(getContext()));
            int padding = size / 6;
            tab.view.setPadding(padding, padding, padding, padding);
            tab.view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int position = i;
            tab.view.setOnClickListener(v -> {
                pager.setCurrentItem(position);
                select(position);
            });
            tabs.add(tab);
            row.addView(tab.view, new LayoutParams(size, LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(this::select);
        select(pager.getCurrentItem());
    }

    public Tab getTabAt(int index) {
        // Throws for an index out of range, where Material returns null.
        return tabs.get(index);
    }

    private void select(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            ImageView view = tabs.get(i).view;
            view.setSelected(i == position);
            view.setAlpha(i == position ? 1f : 0.5f);
            view.setBackgroundColor(i == position ? 0x33000000 : 0);
        }
        if (position >= 0 && position < tabs.size()) {
            ImageView view = tabs.get(position).view;
            scroller.smoothScrollTo(view.getLeft() - (scroller.getWidth() - view.getWidth()) / 2, 0);
        }
    }

    /** One tab; setIcon sets its icon. */
    public static final class Tab {
        final ImageView view;

        Tab(ImageView view) {
            this.view = view;
        }

        public Tab setIcon(int iconRes) {
            view.setImageResource(iconRes);
            return this;
        }
    }
}
