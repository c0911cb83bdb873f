// Stand-in for the ads SDK's native ad image: b its Drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public class dx {
    public final Drawable b;

    public dx(Drawable drawable) {
        this.b = drawable;
    }
}
