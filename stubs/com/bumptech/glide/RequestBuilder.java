// Stand-in for Glide's RequestBuilder: puts the requested drawable resource into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public class RequestBuilder<T> {
    private final Context context;
    private final int resourceId;

    RequestBuilder(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    public void into(ImageView view) {
        // Loads at once on this thread, while Glide decodes asynchronously.
        view.setImageDrawable(resourceId == 0 ? null : context.getDrawable(resourceId));
    }
}
