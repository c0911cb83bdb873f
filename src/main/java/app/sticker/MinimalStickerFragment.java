/*
 * Shows a grid of 12 "minimal_" stickers behind an overlay that the reward callback removes. The
 * unlock is recorded in the shared "Adwatched" preferences under its own key "adminimal", so this
 * pack unlocks independently of the hello pack. onAttach stores the host activity as a static
 * listener, and MinimalStickerClickListener calls it with the tapped drawable id. onCreateView
 * sets the overlay from the stored flag and starts an ad load while the pack is locked. The unlock
 * button checks connectivity, then hands the stored ad a reward callback and a second callback.
 * The reward callback writes the flag, reloads and hides the overlay, and the second callback
 * reloads or clears the stored ad.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.yg0;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.R;

public
class MinimalStickerFragment extends Fragment {

    /**
     * Null until the load callback stores an object, and reset to null by a failed load or by
     * MinimalAdCallback.d(). The unlock click tests this field before use.
     */
    public
    r4.b_2 rewardedAd;

    /**
     * Implemented by the host activity, which receives the drawable id of the tapped sticker.
     */
    public
    interface MinimalStickerListener {
        void onStickerSelected(int stickerId);
    }

    /**
     * A non-static inner class that reads rewardedAd and getContext() from the enclosing fragment.
     * Its fragment field is that same instance, used by the nested callbacks.
     */
    public final
    class MinimalUnlockClickListener implements View.OnClickListener {
        public final
        MinimalStickerFragment fragment;
        public final
        RelativeLayout layout;

        public
        MinimalUnlockClickListener(MinimalStickerFragment fragment, RelativeLayout layout) {
            this.fragment = fragment;
            this.layout = layout;
        }

        @Override
        public final
        void onClick(View view) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // online as soon as any network reports a connected state
            Boolean connected = Boolean.FALSE;
            // A null manager or null network array leaves connected false, and the tap ends in the
            // connect-internet toast.
            if (connectivityManager != null) {
                NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                if (allNetworkInfo != null) {
                    for (NetworkInfo info : allNetworkInfo) {
                        if (info.getState() == NetworkInfo.State.CONNECTED) {
                            connected = Boolean.TRUE;
                            break;
                        }
                    }
                }
            }
            // The flow proceeds only when a network is up and an ad is stored. Each other outcome
            // ends in a toast.
            if (connected.equals(true)) {

                if (rewardedAd != null) {
                    // The cast requires the fragment's context to be an Activity, as it is after
                    // onAttach(Activity).
                    rewardedAd.d((Activity) getContext(), new MinimalRewardCallback(this));
                    // Both callbacks keep this listener, through which they reach the fragment and
                    // the overlay.
                    rewardedAd.c(new MinimalAdCallback(this));
                } else {

                    Toast.makeText(getContext(), "Ad wasn't ready yet..Please Try Again Later", Toast.LENGTH_SHORT).show();
                    // Starts another load for a later tap. This tap does not wait for it.
                    fragment.loadRewardedAd();

                }

            } else {
                Toast.makeText(getContext(), "Connect Internet and Try Again Later", Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * Each of its three overrides logs a message. b and c request a new ad, and d clears the
         * stored one, so taps find null until the next load stores an ad.
         */
        public final
        class MinimalAdCallback extends a4.k_2 {
            public final
            MinimalUnlockClickListener clickListener;

            public
            MinimalAdCallback(MinimalUnlockClickListener clickListener) {
                super();
                this.clickListener = clickListener;
            }

            @Override
            public final
            void b() {

                Log.d("PicS", "Ad was dismissed.");
                clickListener.fragment.loadRewardedAd();
            }

            @Override
            public final
            void c() {

                Log.d("PicS", "Ad failed to show.");
                clickListener.fragment.loadRewardedAd();
                // Shows the same not-ready text as the click path, using the fragment's context.
                Toast.makeText(clickListener.fragment.getContext(), "Ad wasn't ready yet..Please Try again Later", Toast.LENGTH_SHORT).show();
            }

            @Override
            public final
            void d() {

                Log.d("PicS", "Ad was shown.");
                clickListener.fragment.rewardedAd = null;
            }
        }

        /**
         * Persists the unlock, starts a new load and hides the overlay.
         */
        public final
        class MinimalRewardCallback implements a4.o_2 {
            public final
            MinimalUnlockClickListener clickListener;

            public
            MinimalRewardCallback(MinimalUnlockClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public final
            void f(yg0 rewardItem) {
                Log.d("PicS", "The user earned the reward.");
                rewardItem.c();
                rewardItem.d();
                // Uses the file and key that onCreateView reads, so the unlock persists when the
                // view is rebuilt or the app restarts. The key differs from the hello pack's
                // "adhello".
                SharedPreferences prefs = clickListener.fragment.getContext().getSharedPreferences("Adwatched", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("adminimal", "watched");
                editor.apply();
                editor.commit();
                // Starts another load here, so rewardedAd can hold a new ad even after the pack is
                // unlocked.
                clickListener.fragment.loadRewardedAd();
                // onCreateView checks the flag only when it builds the view, so the live overlay
                // is hidden here.
                clickListener.layout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Adapter for the fixed minimal set. Each cell is derived from its position only.
     */
    public static final
    class MinimalStickerAdapter extends RecyclerView.Adapter<MinimalStickerAdapter.MinimalStickerViewHolder> {

        public final
        Context context;
        /**
         * Overwritten on each bind, so it holds only the last bound cell's id. Click listeners
         * recompute their own id instead of reading it.
         */
        public
        int drawableId;
        /**
         * Fixed at 12, so positions 0 to 11 map to "minimal_1" through "minimal_12".
         */
        public final
        int itemCount;

        public
        MinimalStickerAdapter(Context context) {
            int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
            this.context = context;
            this.itemCount = 12;
        }

        @Override
        public
        int getItemCount() {
            return this.itemCount;
        }

        @Override
        @NonNull
        public
        MinimalStickerAdapter.MinimalStickerViewHolder onCreateViewHolder(@NonNull
                                                                ViewGroup viewGroup, int i) {
            return new MinimalStickerAdapter.MinimalStickerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sticker_item_layout, viewGroup, false));
        }


        @SuppressLint("RecyclerView")
        @Override
        public
        void onBindViewHolder(MinimalStickerViewHolder adStickerViewHolder, int position) {
            // Position 0 loads "minimal_1". A missing name gives id 0.
            drawableId = context.getResources().getIdentifier("minimal_" + (position + 1), "drawable", context.getPackageName());
            Glide.with(context).load(drawableId).into(adStickerViewHolder.image);
            // The position captured by the listener stays valid because itemCount is final and
            // nothing here changes the list. That is why the lint warning is suppressed.
            adStickerViewHolder.image.setOnClickListener(new MinimalStickerClickListener(this, position));

        }

        public static final
        class MinimalStickerViewHolder extends RecyclerView.ViewHolder {

            public final
            ImageView image;

            public
            MinimalStickerViewHolder(@NonNull
                                  View itemView) {
                super(itemView);
                // The cell layout must contain stickerPic, because bind loads the image into it
                // and attaches the click listener to it.
                image = itemView.findViewById(R.id.stickerPic);
            }
        }
    }

    @Override
    public final
    View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {

        View container = inflater.inflate(R.layout.fragment_sticker, parent, false);
        RecyclerView recyclerView = container.findViewById(R.id.stickerRecycler);
        getContext();
        recyclerView.setLayoutManager(new GridLayoutManager());
        // The adapter keeps this context for its resource lookups and for Glide.
        recyclerView.setAdapter(new MinimalStickerFragment.MinimalStickerAdapter(getContext()));

        Button button = container.findViewById(R.id.adsShowIc);
        RelativeLayout layer = container.findViewById(R.id.watchAdToUnlockLayer);
        // A missing key reads as null, which the check below treats as locked.
        String adstck = getContext().getSharedPreferences("Adwatched", Context.MODE_PRIVATE).getString("adminimal", null);

        // the unlock overlay stays until a rewarded ad has been watched once
        if (
                "watched".equals(
                        adstck
                )) {
            layer.setVisibility(View.GONE);
        } else {
            layer.setVisibility(View.VISIBLE);
            // Loads only while locked, so an ad may be ready before the button is pressed.
            loadRewardedAd();
        }

        // Passes the overlay to the listener so the reward callback can hide it on the live view.
        button.setOnClickListener(new MinimalStickerFragment.MinimalUnlockClickListener(this, layer));

        return container;
    }

    @Override
    public final
    void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public final
    void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Uses the same unit id resource as the hello pack.
        String AD_UNIT_ID = getResources().getString(R.string.Rewardwed);
        r4.b_2.b(getContext(),
                AD_UNIT_ID,
                adRequest, new k4.b_2() {
                    @Override
                    public final
                    void f(a4.l_2 loadAdError) {
                        Log.d("PicS", loadAdError.b);
                        // After a failed load nothing is stored, so the next tap shows the
                        // not-ready toast and starts another load.
                        rewardedAd = null;
                    }

                    @Override
                    public final
                    void g(Object loadedAd) {
                        // Stored on the outer instance for the click listener to use. The cast
                        // requires the delivered object to be an r4.b_2.
                        MinimalStickerFragment.this.rewardedAd = (r4.b_2) loadedAd;
                        Log.d("PicS", "Ad was loaded.");
                    }
                });
    }

    /**
     * Static and shared by every instance, and kept after detach. It is null until the first
     * onAttach, which the click listener relies on having run.
     */
    public static
    MinimalStickerFragment.MinimalStickerListener listener;

    @Override
    public final
    void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Casting here makes a host without the interface fail at attach rather than on the
            // first tap.
            listener = (MinimalStickerFragment.MinimalStickerListener) activity;
        } catch (ClassCastException e) {
            // The new exception names the activity, so the failing host can be identified.
            throw new ClassCastException(activity.toString() + " must implement onSomeEventListener");
        }
    }
}
