/*
 * Shows eighteen flower stickers behind a watch-ad overlay that stays until a rewarded ad's reward
 * is earned once. onCreateView reads the adfloweone marker from the Adwatched preferences. If it
 * reads watched, the overlay is hidden; otherwise a rewarded ad load starts and the overlay is
 * shown. The overlay button gets a WatchAdClickListener. loadRewardedAd fills rewardedAd
 * asynchronously, and the handlers it leads to write the marker, clear the field or start a
 * reload.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdRequest;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.R;

public class RewardStickerFragment extends Fragment {
    /**
     * Null until a load succeeds, and null again after a load fails or the ad is shown;
     * WatchAdClickListener uses the ad only while it is non-null.
     */
    public r4.b_2 rewardedAd;

    public interface OnFlowerSelectedListener {
        void onStickerSelected(int drawableId);
    }

    /**
     * Static, so every instance reports to the most recently attached activity.
     */
    public static OnFlowerSelectedListener listener;

    /**
     * Builds a default AdRequest and starts an asynchronous load with the id from
     * R.string.Rewardwed. The callback's f logs loadError.b and clears rewardedAd; g stores the
     * result cast to r4.b_2. A result that arrives later overwrites whatever the field holds.
     */
    public final void loadRewardedAd() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = requestBuilder.build();
        r4.b_2.b(getContext(), getResources().getString(R.string.Rewardwed), request, new k4.b_2() {
            @Override
            public final void f(a4.l_2 loadError) {
                Log.d("PicS", loadError.b);
                RewardStickerFragment.this.rewardedAd = null;
            }

            @Override
            public final void g(Object obj) {
                r4.b_2 rewardedAd = (r4.b_2) obj;
                RewardStickerFragment.this.rewardedAd = rewardedAd;
                Log.d("PicS", "Ad was loaded.");
            }
        });
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement OnFlowerSelectedListener, or attaching fails with a
            // ClassCastException naming the activity.
            listener = (OnFlowerSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onSomeEventListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int visibility;
        View inflate = layoutInflater.inflate(R.layout.fragment_sticker, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.stickerRecycler);
        getContext();
        recyclerView.setLayoutManager(new GridLayoutManager());
        Context context = getContext();
        recyclerView.setAdapter(new FlowerAdapter(context));
        Button button = (Button) inflate.findViewById(R.id.adsShowIc);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.watchAdToUnlockLayer);
        // Read with a null default, so a missing key counts as locked; only the exact string
        // watched hides the overlay.
        if ("watched".equals(getContext().getSharedPreferences("Adwatched", 0).getString("adfloweone", null))) {
            visibility = 8;
        } else {
            // A load is started only while the stickers are still locked, so unlocked users make
            // no ad request here.
            loadRewardedAd();
            visibility = 0;
        }
        // Visibility 8 is GONE and 0 is VISIBLE.
        relativeLayout.setVisibility(visibility);
        // Attached even when the overlay is hidden; the listener keeps the overlay so the reward
        // handler can hide it.
        button.setOnClickListener(new WatchAdClickListener(this, relativeLayout));
        return inflate;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public static final class FlowerAdapter extends RecyclerView.Adapter {
        public final Context context;
        public int drawableId;
        /**
         * Positions 0 through 17 map to flower1_1 through flower1_18.
         */
        public final int itemCount = 18;

        public static final class FlowerViewHolder extends RecyclerView.ViewHolder {
            public final ImageView image;

            public FlowerViewHolder(View view) {
                super(view);
                this.image = (ImageView) view.findViewById(R.id.stickerPic);
            }
        }

        public FlowerAdapter(Context context) {
            int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
            this.context = context;
        }

        @Override
        public final int getItemCount() {
            return this.itemCount;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
            return new FlowerViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.sticker_item_layout, recyclerView, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
            FlowerViewHolder flowerViewHolder = (FlowerViewHolder) holder;
            Context context = this.context;
            int identifier = context.getResources().getIdentifier("flower1_" + (position + 1), "drawable", this.context.getPackageName());
            this.drawableId = identifier;
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(identifier);
            ImageView imageView = flowerViewHolder.image;
            requestBuilder.into(imageView);
            // A new FlowerOneClickListener per bind captures this cell's position for the recycled
            // holder.
            imageView.setOnClickListener(new FlowerOneClickListener(this, position));
        }
    }
}
