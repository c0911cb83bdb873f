/*
 * Shows a two-column grid of nine neon sticker drawables and passes a tapped sticker's resource id
 * to the hosting activity. onAttach stores the activity in a static listener field. The adapter
 * builds each cell's drawable name from its position and loads it with Glide. Each cell gets a
 * NeonStickerClickListener carrying the adapter and its position. The watch-ad unlock layer in the
 * shared layout is always hidden here, so nothing in this grid is locked.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.R;

public class StickerFragment extends Fragment {


    /**
     * Static, so every instance shares it, and it holds whichever activity attached most recently.
     * It must be set by onAttach before anything calls through it.
     */
    public static OnStickerSelectedListener listener;


    public interface OnStickerSelectedListener {

        void onStickerSelected(int id);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails here at attach time, with the
            // cast error rethrown under a custom message.
            StickerFragment.listener = (OnStickerSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onSomeEventListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sticker, container, false );
        RecyclerView recyclerView = view.findViewById(R.id.stickerRecycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(new StickerAdapter(getContext()));
        RelativeLayout layout = view.findViewById(R.id.watchAdToUnlockLayer);
        layout.setVisibility(View.GONE);

        return view;
    }


    public static final class StickerAdapter extends RecyclerView.Adapter {

        public final Context context;

        public final int itemCount;

        public static final class StickerViewHolder extends RecyclerView.ViewHolder {

            public final ImageView image;


            public StickerViewHolder(final View view) {
                super(view);
                this.image = view.findViewById(R.id.stickerPic);

            }
        }

        /**
         * Overwritten on every bind, so it holds only the id of the most recently bound cell, not
         * one value per position.
         */
        public int drawableId;

        public StickerAdapter(Context context) {
            super();
            int screenWidth =context .getResources().getDisplayMetrics().widthPixels;
            this.context = context;
            this.itemCount = 9;
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sticker_item_layout, parent, false);
            return new StickerViewHolder(itemView);
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
            StickerViewHolder stickerViewHolder =  (StickerViewHolder) holder;
            // Position 0 maps to "neon_1" and position 8 to "neon_9". getIdentifier returns 0 when
            // no drawable has that name.
            drawableId = context.getResources().getIdentifier("neon_" + (position + 1), "drawable", context.getPackageName());
            Glide.with(context)
                    .load(drawableId)
                    .into(stickerViewHolder.image);
            stickerViewHolder.image.setOnClickListener(new NeonStickerClickListener(this,position ));
        }



    }
}
