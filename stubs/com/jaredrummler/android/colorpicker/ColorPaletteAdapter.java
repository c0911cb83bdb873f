// Stand-in for the colour picker's palette adapter: one swatch per colour in colors.
package com.jaredrummler.android.colorpicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

public class ColorPaletteAdapter extends BaseAdapter {
    /** The palette colours. */
    public int[] colors;
    /** The chosen position, drawn with a dark border; -1 for none. */
    int selected = -1;
    private final Context context;
    private final int size;

    ColorPaletteAdapter(Context context, int[] colors, int size) {
        this.context = context;
        this.colors = colors;
        this.size = size;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColorPanelView view = convertView instanceof ColorPanelView ? (ColorPanelView) convertView : new ColorPanelView(context);
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setColor(colors[position]);
        view.setBorderColor(position == selected ? 0xFF000000 : 0xFFBDBDBD);
        return view;
    }
}
