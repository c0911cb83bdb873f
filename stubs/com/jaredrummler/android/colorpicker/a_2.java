// Stand-in for the colour picker's palette adapter: one swatch per colour in {@code h}.
package com.jaredrummler.android.colorpicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

public class a_2 extends BaseAdapter {
    /** The palette colours. */
    public int[] h;
    /** The chosen position, drawn with a dark border; -1 for none. */
    int selected = -1;
    private final Context context;
    private final int size;

    a_2(Context context, int[] colors, int size) {
        this.context = context;
        this.h = colors;
        this.size = size;
    }

    @Override
    public int getCount() {
        return h.length;
    }

    @Override
    public Object getItem(int position) {
        return h[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColorPanelView view = convertView instanceof ColorPanelView ? (ColorPanelView) convertView : new ColorPanelView(context);
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setColor(h[position]);
        view.setBorderColor(position == selected ? 0xFF000000 : 0xFFBDBDBD);
        return view;
    }
}
