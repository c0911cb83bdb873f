/*
 * Shows a grid of eight art stickers and reports the one tapped to the host activity. onAttach
 * stores the activity as the static listener. onCreateView inflates the shared sticker layout,
 * installs an ArtAdapter and hides the watch-ad overlay. Each bound cell gets an ArtClickListener,
 * which resolves its art_N drawable and calls the listener, so onAttach must have run before any
 * tap.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.R;

public class ArtFragment extends Fragment {

    public interface OnArtSelectedListener {
        void onStickerSelected(int drawableId);
    }

    /**
     * Static, so all ArtFragment instances share it, and the most recently attached activity
     * receives every selection.
     */
    public static OnArtSelectedListener listener;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement OnArtSelectedListener; otherwise attaching fails
            // with a ClassCastException that names the activity.
            listener = (OnArtSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onSomeEventListener");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_sticker, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.stickerRecycler);
        getContext();
        recyclerView.setLayoutManager(new GridLayoutManager());
        Context context = getContext();
        // After the adapter is set, the watch-ad overlay from the shared layout is made GONE
        // (visibility 8), leaving the grid uncovered.
        recyclerView.setAdapter(new ArtAdapter(context));
        ((RelativeLayout) inflate.findViewById(R.id.watchAdToUnlockLayer)).setVisibility(8);
        return inflate;
    }

    public static final class ArtAdapter extends RecyclerView.Adapter {
        public final Context context;
        public int drawableId;
        /**
         * Fixed count: cells 0 through 7 map to drawables art_1 through art_8.
         */
        public final int itemCount = 8;

        public static final class ArtViewHolder extends RecyclerView.ViewHolder {
            public final ImageView image;

            public ArtViewHolder(View view) {
                super(view);
                this.image = (ImageView) view.findViewById(R.id.stickerPic);
            }
        }

        public ArtAdapter(Context context) {
            int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
            this.context = context;
        }

        @Override
        public final int getItemCount() {
            return this.itemCount;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
            // Cells are inflated without being attached to the parent, because RecyclerView adds
            // them itself.
            return new ArtViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.sticker_item_layout, recyclerView, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
            ArtViewHolder artViewHolder = (ArtViewHolder) holder;
            Context context = this.context;
            int identifier = context.getResources().getIdentifier("art_" + (position + 1), "drawable", this.context.getPackageName());
            this.drawableId = identifier;
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(identifier);
            ImageView imageView = artViewHolder.image;
            requestBuilder.into(imageView);
            // A new listener per bind captures this cell's position and replaces any listener left
            // on a recycled holder.
            imageView.setOnClickListener(new ArtClickListener(this, position));
        }
    }
}
