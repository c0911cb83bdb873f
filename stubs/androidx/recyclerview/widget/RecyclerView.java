// Stand-in for AndroidX's RecyclerView: shows every item of its adapter in a scrolling row, column or grid.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private LayoutManager layoutManager;
    private Adapter adapter;
    private LinearLayout content;
    final ArrayList<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        rebuild();
    }

    /** Makes the scroller and the list in it, then the items. */
    private void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        boolean horizontal = layoutManager != null && layoutManager.orientation == HORIZONTAL;
        FrameLayout scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        content = new LinearLayout(getContext());
        content.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        scroller.addView(content, horizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(scroller, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        bindAll();
    }

    /** Makes a holder for each new position and binds every position again. */
    void bindAll() {
        // Creates and binds every item on each call, unlike RecyclerView, which creates and binds
        // only the visible items and recycles them while scrolling.
        int count = adapter.getItemCount();
        int spans = layoutManager == null ? 1 : layoutManager.spanCount;
        if (holders.size() > count) {
            content.removeAllViews();
            holders.clear();
        }
        while (holders.size() < count) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            if (spans <= 1) {
                content.addView(holder.itemView);
            } else {
                if (holders.size() % spans == 0) {
                    LinearLayout row = new LinearLayout(getContext());
                    row.setWeightSum(spans);
                    content.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                }
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                int height = params == null ? LayoutParams.WRAP_CONTENT : params.height;
                ((LinearLayout) content.getChildAt(content.getChildCount() - 1))
                        .addView(holder.itemView, new LinearLayout.LayoutParams(0, height, 1));
            }
            holders.add(holder);
        }
        for (int i = 0; i < count; i++) {
            adapter.onBindViewHolder(holders.get(i), i);
        }
    }

    /** Item holder. */
    public static class ViewHolder {
        public final View itemView;
        boolean recyclable = true;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** Sets whether the holder may be recycled. */
        public final void setIsRecyclable(boolean recyclable) {
            // Only stores the flag; holders here are never recycled, so the flag has no effect.
            this.recyclable = recyclable;
        }
    }

    public static abstract class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /** Data changed: binds every item again. */
        public final void notifyDataSetChanged() {
            // Binds at once, whereas RecyclerView only requests a new layout and rebinds during
            // it.
            if (recyclerView != null) {
                recyclerView.bindAll();
            }
        }
    }

    /** Layout manager: lays the items out in orientation, spanCount to a row (grid when above 1). */
    public static abstract class LayoutManager {
        protected int orientation = VERTICAL;
        protected int spanCount = 1;

        /** The adapter position of an item view, -1 when it is none. */
        public static int getPosition(View view) {
            // Static, and finds the position by searching the enclosing view's holders; in
            // RecyclerView, getPosition is an instance method that reads the view's layout params.
            for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
                if (parent instanceof RecyclerView) {
                    ArrayList<ViewHolder> holders = ((RecyclerView) parent).holders;
                    for (int i = 0; i < holders.size(); i++) {
                        if (holders.get(i).itemView == view) {
                            return i;
                        }
                    }
                    return -1;
                }
            }
            return -1;
        }
    }
}
