/*
 * Shows a two-column grid of 21 typography drawables and passes a tapped item's resource id to the
 * hosting activity. onAttach stores the activity in a static listener. The adapter derives each
 * cell's drawable name from its position and loads it with Glide. On a tap, each cell's
 * TypographyItemClickListener rebuilds the same name and calls that listener. The unlock layer in
 * the shared layout is always hidden here.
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

public class TypographyFragment extends Fragment {


    /**
     * Static, so every instance and every TypographyItemClickListener see the activity stored by
     * the most recent onAttach.
     */
    public static OnTypographySelectedListener listener;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails at attach time with a rethrown
            // ClassCastException carrying a custom message.
            this.listener = (OnTypographySelectedListener) activity;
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
        recyclerView.setAdapter(new TypographyAdapter(getContext()));
        RelativeLayout layout = view.findViewById(R.id.watchAdToUnlockLayer);
        layout.setVisibility(View.GONE);

        return view;
    }


    public static final class TypographyAdapter extends RecyclerView.Adapter {

        public final Context context;

        public final int itemCount;

        public static final class TypographyViewHolder extends RecyclerView.ViewHolder {

            public final ImageView image;


            public TypographyViewHolder(final View view) {
                super(view);
                this.image = view.findViewById(R.id.stickerPic);

            }
        }

        /**
         * Overwritten on each bind, so it holds only the last bound cell's id, not one value per
         * position.
         */
        public int drawableId;

        public TypographyAdapter(Context context) {
            super();
            int screenWidth =context .getResources().getDisplayMetrics().widthPixels;
            this.context = context;
            // With two columns, 21 items fill ten full rows and leave one cell in an eleventh row.
            this.itemCount = 21;
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sticker_item_layout, parent, false);
            return new TypographyViewHolder(itemView);
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
            TypographyViewHolder stickerViewHolder =  (TypographyViewHolder) holder;
            // Position 0 maps to "typography_1" and position 20 to "typography_21". getIdentifier
            // returns 0 for a name that has no drawable.
            drawableId = context.getResources().getIdentifier("typography_" + (position + 1), "drawable", context.getPackageName());
            Glide.with(context)
                    .load(drawableId)
                    .into(stickerViewHolder.image);
            stickerViewHolder.image.setOnClickListener(new TypographyItemClickListener(this,position));
        }



    }
    public interface OnTypographySelectedListener {

        void onStickerSelected(int id);
    }
}
