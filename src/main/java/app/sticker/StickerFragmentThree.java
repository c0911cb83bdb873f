/*
 * Shows a grid of twelve flower3_ stickers behind a cover layer until a rewarded ad has been
 * watched. onAttach stores the host activity in a static listener, which FlowerThreeClickListener
 * calls with the chosen drawable id. onCreateView reads the "adflowethree" entry of the
 * "Adwatched" preferences to decide whether to show the cover and start a load.
 * StickerThreeAdClickListener handles the cover's button and reads rewardedAd, which
 * loadRewardedAd sets or clears.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

public class StickerFragmentThree extends Fragment {
    /**
     * Static, so every instance shares it and it points at the most recently attached activity;
     * click listeners reach it without holding a fragment.
     */
    public static StickerSelectedListener listener;

    /**
     * Null until a load succeeds; a failed load sets it back to null, and so does ThreeAdCallback
     * once the ad is shown.
     */
    public r4.b_2 rewardedAd;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement StickerSelectedListener, otherwise attaching fails
            // with a ClassCastException naming the activity.
            listener = (StickerSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onSomeEventListener");
        }
    }

    public interface StickerSelectedListener {
        /**
         * Receives a drawable resource id rather than a grid position, because
         * FlowerThreeClickListener passes the result of getIdentifier.
         */
        void onStickerSelected(int position);
    }

    public StickerFragmentThree() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sticker, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.stickerRecycler);

        getContext();
        recyclerView.setLayoutManager(new GridLayoutManager());

        Context context = getContext();
        StickerThreeAdapter adapter = new StickerThreeAdapter(context);
        recyclerView.setAdapter(adapter);

        Button adsShowButton = view.findViewById(R.id.adsShowIc);

        RelativeLayout watchAdToUnlockLayer = view.findViewById(R.id.watchAdToUnlockLayer);

        // A missing key reads as null, so a fresh install starts locked; only the exact string
        // "watched", written by ThreeRewardEarnedListener, hides the cover.
        if(!"watched".equals(getContext().getSharedPreferences("Adwatched",0).getString("adflowethree",null))){
            loadRewardedAd();
            watchAdToUnlockLayer.setVisibility(View.VISIBLE);
        }
        else watchAdToUnlockLayer.setVisibility(View.GONE);

        adsShowButton.setOnClickListener(new StickerThreeAdClickListener(this,watchAdToUnlockLayer));




        return view;
    }
    public static final class StickerThreeAdapter extends RecyclerView.Adapter {
        public final Context context;
        public final int itemCount;

        public int drawableId;


        public StickerThreeAdapter(Context context) {
            super();
            this.context = context;
            // A fixed count of twelve, so positions 0 to 11 map to flower3_1 through flower3_12.
            byte itemSize = 12;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            this.itemCount = itemSize;
        }


        @Override
        public int getItemCount() {
            return this.itemCount;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_item_layout, parent, false);
            return new StickerThreeViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            StickerThreeViewHolder viewHolder = (StickerThreeViewHolder) holder;

            // Uses the same name pattern as FlowerThreeClickListener, so the image shown and the
            // id forwarded stay in step; the field keeps only the latest bind's value.
            drawableId = context.getResources().getIdentifier("flower3_" + (position + 1), "drawable", context.getPackageName());
            Glide.with(context).load(drawableId).into(viewHolder.imageView);
            // A new listener is built on each bind and captures this position, so a recycled view
            // reports the sticker it now shows.
            viewHolder.imageView.setOnClickListener(new FlowerThreeClickListener(this,position));
        }

        public static final class StickerThreeViewHolder extends RecyclerView.ViewHolder {
            public final ImageView imageView;

            public StickerThreeViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.stickerPic);
            }
        }
    }


    public void loadRewardedAd(){
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();

        // Results come back through the callback: f receives the error, logs it and clears
        // rewardedAd; g casts the delivered object and keeps it.
        r4.b_2.b(getContext(),getResources().getString(R.string.Rewardwed), adRequest,new k4.b_2() {
            @Override
            public void f(a4.l_2 loadAdError) {
                // Handle the error.
                Log.d("PicS", loadAdError.b );
                rewardedAd = null;
            }

            @Override
            public void g(Object ad) {
                rewardedAd = (r4.b_2) ad;
                Log.d("PicS", "Ad was loaded.");
            }
        });
    }





}
