// Stand-in for Glide's RequestManager: starts a request for a drawable resource.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class b_2 {
    private final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    public static b_2 e(Context context) {
        return new b_2(context);
    }

    public k_2<Drawable> load(int resourceId) {
        return new k_2<>(context, resourceId);
    }

    public k_2<Drawable> l(int resourceId) {
        return load(resourceId);
    }
}
