/*
 * Shows a free grid of 21 "lv_" stickers with no ad gate and no preference check. onCreateView
 * builds the grid and hides the overlay of the fragment_sticker layout. onAttach stores the host
 * activity as the static listener that PlainStickerClickListener calls with the chosen drawable
 * id. The adapter derives each cell's image from its position, and the click listener recomputes
 * the same id from that position when tapped.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.R;

public
class PlainStickerFragment extends Fragment {

    @Override
    public final
    void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Adapter for the fixed plain set. Positions 0 to 20 map to "lv_1" through "lv_21".
     */
    public static final
    class PlainStickerAdapter extends RecyclerView.Adapter<PlainStickerAdapter.PlainStickerViewHolder> {

        public final
        Context context;
        /**
         * Overwritten on each bind, so it reflects only the last bound cell. Clicks recompute
         * their own id instead of reading it.
         */
        public
        int drawableId;
        public final
        int itemCount;

        public
        PlainStickerAdapter(Context context) {
            int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
            this.context = context;
            this.itemCount = 21;
        }

        @Override
        public
        int getItemCount() {
            return this.itemCount;
        }

        @Override
        @NonNull
        public
        PlainStickerViewHolder onCreateViewHolder(@NonNull
                                                   ViewGroup viewGroup, int i) {
            return new PlainStickerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sticker_item_layout, viewGroup, false));
        }


        @SuppressLint("RecyclerView")
        @Override
        public
        void onBindViewHolder(PlainStickerViewHolder adStickerViewHolder, int position) {
            // Position 0 loads "lv_1". A name with no drawable gives id 0.
            drawableId = context.getResources().getIdentifier("lv_" + (position + 1), "drawable", context.getPackageName());
            Glide.with(context).load(drawableId).into(adStickerViewHolder.image);
            // itemCount is final and nothing here changes the list, so the captured position stays
            // valid; that is why the lint warning is suppressed.
            adStickerViewHolder.image.setOnClickListener(new PlainStickerClickListener(this, position));

        }

        public static final
        class PlainStickerViewHolder extends RecyclerView.ViewHolder {

            public final
            ImageView image;

            public
            PlainStickerViewHolder(@NonNull
                                    View itemView) {
                super(itemView);
                // The cell layout must provide stickerPic, because bind loads the image into it
                // and attaches the click listener to it.
                image = itemView.findViewById(R.id.stickerPic);
            }
        }
    }

    @Override
    public final
    View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {

        // Inflates the same fragment_sticker layout as the ad-gated packs. Its unlock button gets
        // no listener here.
        View container = inflater.inflate(R.layout.fragment_sticker, parent, false);
        RecyclerView recyclerView = container.findViewById(R.id.stickerRecycler);
        getContext();
        recyclerView.setLayoutManager(new GridLayoutManager());
        // The adapter keeps this context for its resource lookups and for Glide.
        recyclerView.setAdapter(new PlainStickerFragment.PlainStickerAdapter(getContext()));

        // these stickers are free, so the unlock overlay is never shown
        RelativeLayout layer = container.findViewById(R.id.watchAdToUnlockLayer);
        layer.setVisibility(View.GONE);
        return container;
    }

    public
    interface PlainStickerListener {
        void onStickerSelected(int stickerId);
    }

    /**
     * Static and shared by every instance, and kept after detach. It is null until the first
     * onAttach, which the click listener relies on having run.
     */
    public static
    PlainStickerListener listener;

    @Override
    public final
    void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Casting at attach makes a host without PlainStickerListener fail here rather than on
            // the first tap.
            listener = (PlainStickerListener) activity;
        } catch (ClassCastException e) {
            // The new exception names the activity, so the failing host can be identified.
            throw new ClassCastException(activity.toString() + " must implement onSomeEventListener");
        }
    }
}
