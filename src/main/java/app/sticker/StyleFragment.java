/*
 * Shows a two-column grid of 22 style drawables that can be locked behind a rewarded ad, and
 * passes a tapped style's resource id to the hosting activity. onCreateView reads the "Adwatched"
 * preferences: until "adstyle" holds "watched", it shows the unlock layer and starts
 * loadRewardedAd, whose callback stores the loaded ad in rewardedAd. The button gets a
 * StyleAdClickListener built with this fragment and the layer. AdCallback and RewardListener then
 * reach the fragment through that listener, either to reload the ad or to record the reward and
 * hide the layer. Grid cells report taps through StyleItemClickListener and the static listener.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.R;

public class StyleFragment extends Fragment {
    /**
     * Null until the load callback stores an ad. It is reset to null on a load error and by
     * AdCallback, and StyleAdClickListener checks it before showing.
     */
    public r4.b_2 rewardedAd;

    /**
     * Static and set in onAttach, so it holds the last attached activity, and
     * StyleItemClickListener calls it on each tap.
     */
    public static OnStyleSelectedListener listener;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.listener = (OnStyleSelectedListener) activity;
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
        recyclerView.setAdapter(new StyleAdapter(getContext()));
        Button btn = view.findViewById(R.id.adsShowIc);

        //Check if ad is watched or not
        SharedPreferences sh = getContext().getSharedPreferences("Adwatched", Context.MODE_PRIVATE);
        RelativeLayout layout = view.findViewById(R.id.watchAdToUnlockLayer);
        // A missing key yields the default "nop", so a first run shows the layer; only the exact
        // string "watched" unlocks the styles.
        if (!"watched".equals(sh.getString("adstyle", "nop"))) {
            layout.setVisibility(View.VISIBLE);
            // The ad is requested only while the styles are locked, so rewardedAd stays null once
            // they are unlocked.
            loadRewardedAd();


        } else {
            layout.setVisibility(View.GONE);
        }

        btn.setOnClickListener(new StyleAdClickListener(this, layout));

        return view;


    }

    public final void loadRewardedAd() {

        AdRequest.Builder builder1 = new AdRequest.Builder();
        AdRequest adRequest = builder1.build();

        // The result comes back through the callback object rather than a return value: f clears
        // rewardedAd and logs the error message, and g stores the loaded ad. The ad unit id comes
        // from the Rewardwed string resource.
        r4.b_2.b(getContext(), getResources().getString(R.string.Rewardwed), adRequest, new k4.b_2() {
            @Override
            public void f(a4.l_2 adError) {
                Log.d("PicS", adError.b);
                StyleFragment.this.rewardedAd = null;
            }

            @Override


            public void g(Object rewardedAd) {
                // The cast assumes the loaded object is an r4.b_2, and it replaces any ad stored
                // earlier.
                StyleFragment.this.rewardedAd = (r4.b_2) rewardedAd;
                Log.d("PicS", "Ad was loaded.");
            }
        });

    }

    public static final class StyleAdapter extends RecyclerView.Adapter {

        public final Context context;

        public final int itemCount;

        public static final class StyleViewHolder extends RecyclerView.ViewHolder {

            public final ImageView image;


            public StyleViewHolder(final View view) {
                super(view);
                this.image = view.findViewById(R.id.stickerPic);

            }
        }

        /**
         * Overwritten on each bind, so it holds only the id of the last cell bound.
         */
        public int drawableId;

        public StyleAdapter(Context context) {
            super();
            int screenWidth =context .getResources().getDisplayMetrics().widthPixels;
            this.context = context;
            this.itemCount = 22;
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sticker_item_layout, parent, false);
            return new StyleViewHolder(itemView);
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            StyleViewHolder stickerViewHolder = (StyleViewHolder) holder;
            // Positions 0 to 21 map to "style_1" through "style_22", the same names
            // StyleItemClickListener rebuilds on a tap.
            drawableId = context.getResources().getIdentifier("style_" + (position + 1), "drawable", context.getPackageName());
            Glide.with(context)
                    .load(drawableId)
                    .into(stickerViewHolder.image);
            stickerViewHolder.image.setOnClickListener(new StyleItemClickListener(this, position));
        }



    }

    public interface OnStyleSelectedListener {
        void onStickerSelected(int id);
    }

}
