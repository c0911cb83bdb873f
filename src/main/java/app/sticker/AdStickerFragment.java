/*
 * Shows a grid of 17 "hello_" stickers under an overlay that blocks them until the reward callback
 * has run once. The unlock is remembered in the "Adwatched" preferences under the key "adhello".
 * onAttach stores the host activity as a static listener, and the cell click listeners call it
 * with a drawable id. onCreateView builds the grid, sets the overlay from the stored flag and,
 * while the pack is locked, starts a load so an ad may be ready before the unlock button is
 * pressed. The button's listener checks connectivity, then hands the stored ad a reward callback
 * and a second callback. The reward callback writes the flag and hides the overlay; the second
 * callback reloads or clears the stored ad.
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
class AdStickerFragment extends Fragment {
    /**
     * Holds the object that the load callback last stored. It is null before any load finishes,
     * after a failed load, and after the show callback's d() clears it; the unlock click tests for
     * null before using it.
     */
    public
    r4.b_2 rewardedAd;


    /**
     * Adapter for the fixed hello set. Each cell's image and click target are derived from its
     * position alone.
     */
    public static final
    class AdStickerAdapter extends RecyclerView.Adapter<AdStickerAdapter.AdStickerViewHolder> {

        public final
        Context context;
        /**
         * Overwritten on every bind, so it reflects only the most recently bound cell. This is why
         * click listeners recompute the id from their own position instead of reading this field.
         */
        public
        int drawableId;
        /**
         * Fixed at 17, so positions 0 to 16 map to drawables "hello_1" through "hello_17".
         */
        public final
        int itemCount;

        public
        AdStickerAdapter(Context context) {
            int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
            this.context = context;
            this.itemCount = 17;
        }

        @Override
        public
        int getItemCount() {
            return this.itemCount;
        }

        @Override
        @NonNull
        public
        AdStickerAdapter.AdStickerViewHolder onCreateViewHolder(@NonNull
                                                                ViewGroup viewGroup, int i) {
            return new AdStickerAdapter.AdStickerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sticker_item_layout, viewGroup, false));
        }


        @SuppressLint("RecyclerView")
        @Override
        public
        void onBindViewHolder(AdStickerViewHolder adStickerViewHolder, int position) {
            // Position 0 loads "hello_1" and position 16 loads "hello_17". A name with no drawable
            // gives id 0.
            drawableId = context.getResources().getIdentifier("hello_" + (position + 1), "drawable", context.getPackageName());
            Glide.with(context).load(drawableId).into(adStickerViewHolder.image);
            // A fresh listener on each bind captures this position. itemCount is final and nothing
            // here changes the list, so the captured position stays valid; that is why the
            // RecyclerView lint warning is suppressed.
            adStickerViewHolder.image.setOnClickListener(new AdStickerClickListener(this, position));

        }

        public static final
        class AdStickerViewHolder extends RecyclerView.ViewHolder {

            public final
            ImageView image;

            public
            AdStickerViewHolder(@NonNull
                                 View itemView) {
                super(itemView);
                // The sticker_item_layout cell must provide a view with id stickerPic, because
                // binding loads the image into it and attaches the click listener to it.
                image = itemView.findViewById(R.id.stickerPic);
            }
        }
    }

    /**
     * Implemented by the host activity, which receives the drawable id of the tapped sticker.
     */
    public
    interface AdStickerListener {
        void onStickerSelected(final int stickerId);
    }

    /**
     * Static, so it is shared by every instance of this fragment and keeps its value after detach.
     * It is null until the first onAttach, and the sticker click listeners rely on that call
     * having run.
     */
    public static
    AdStickerListener listener;

    @Override
    public final
    void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Casting at attach time makes a host without this interface fail here rather than on
            // the first sticker tap.
            listener = (AdStickerListener) activity;
            return;
        } catch (ClassCastException e) {
            // The new exception names the activity, so the failing host can be identified.
            throw new ClassCastException(activity.toString() + " must implement onSomeEventListener");
        }
    }

    @Override
    public final
    View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {

        View container = inflater.inflate(R.layout.fragment_sticker, parent, false);
        RecyclerView recyclerView = container.findViewById(R.id.stickerRecycler);
        getContext();
        recyclerView.setLayoutManager(new GridLayoutManager());
        // The adapter keeps the fragment's context for its resource lookups and for Glide.
        recyclerView.setAdapter(new AdStickerFragment.AdStickerAdapter(getContext()));

        Button button = container.findViewById(R.id.adsShowIc);
        RelativeLayout layer = container.findViewById(R.id.watchAdToUnlockLayer);
        // Reads the unlock flag. A missing key yields null, which the check below treats as
        // locked.
        String adstck = getContext().getSharedPreferences("Adwatched", Context.MODE_PRIVATE).getString("adhello", null);

        // the unlock overlay stays until a rewarded ad has been watched once
        if (
                "watched".equals(
                        adstck
                )) {
            layer.setVisibility(View.GONE);
        } else {
            layer.setVisibility(View.VISIBLE);
            // Loads only while the overlay is visible, so an ad may already be stored when the
            // button is pressed. An unlocked grid never starts a load.
            loadRewardedAd();
        }

        // The overlay is handed to the listener so the reward callback can hide it on the live
        // view.
        button.setOnClickListener(new AdStickerFragment.AdUnlockClickListener(this, layer));
        return container;
    }

    @Override
    public final
    void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public final
    void loadRewardedAd() {
        // Uses a default request. The unit id comes from the string resource Rewardwed.
        AdRequest adRequest = new AdRequest.Builder().build();
        String AD_UNIT_ID = getResources().getString(R.string.Rewardwed);

        r4.b_2.b(getContext(), AD_UNIT_ID,
                adRequest, new k4.b_2() {
                    @Override
                    public final
                    void f(a4.l_2 loadAdError) {
                        Log.d("PicS", loadAdError.b);
                        // After a failed load nothing is stored, so the next unlock tap shows the
                        // not-ready toast and starts another load.
                        rewardedAd = null;
                    }

                    @Override
                    public final
                    void g(Object loadedAd) {
                        // Stored on the outer instance, which the click listener reads. The cast
                        // requires the delivered object to be an r4.b_2.
                        AdStickerFragment.this.rewardedAd = (r4.b_2) loadedAd;
                        Log.d("PicS", "Ad was loaded.");
                    }
                });
    }

   /**
    * A non-static inner class: it reads rewardedAd and getContext() from the enclosing fragment.
    * Its fragment field is that same instance, passed in by onCreateView, and the nested callbacks
    * reach the fragment through it.
    */
   public final
    class AdUnlockClickListener implements View.OnClickListener {
        public final
        AdStickerFragment fragment;
        public final
        RelativeLayout layout;

        public
        AdUnlockClickListener(AdStickerFragment fragment, RelativeLayout layout) {
            this.fragment = fragment;
            this.layout = layout;
        }

        @Override
        public final
        void onClick(final View view) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // online as soon as any network reports a connected state
            Boolean connected = Boolean.FALSE;
            // A null manager or a null network array leaves connected false, so the user gets the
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
            // The flow continues only with a network and a stored ad. Each other path ends in a
            // toast.
            if (connected.equals(true)) {
                if (rewardedAd != null) {
                    // The cast needs the fragment's context to be an Activity, which holds when
                    // the fragment is attached through onAttach(Activity).
                    rewardedAd.d(
                            (Activity) getContext(), new AdRewardCallback(this)
                    );


                    // Both callbacks keep this click listener, through which they reach the
                    // fragment and the overlay.
                    rewardedAd.c(new AdShowCallback(this));


                } else {

                    Toast.makeText(getContext(), "Ad wasn't ready yet..Please Try Again Later", Toast.LENGTH_SHORT).show();
                    // Starts a new load so that a later tap can succeed. This tap does not wait
                    // for the load.
                    fragment.loadRewardedAd();

                }

            } else {
                Toast.makeText(getContext(), "Connect Internet and Try Again Later", Toast.LENGTH_SHORT).show();
            }


        }

        /**
         * Each of its three overrides logs a message. b and c start a new load; d clears the
         * stored ad, so a following tap finds null until a new load stores one.
         */
        public final
        class AdShowCallback extends a4.k_2 {
            public final
            AdUnlockClickListener clickListener;

            public
            AdShowCallback(AdUnlockClickListener clickListener) {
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
                // Uses the fragment's context, so the toast shows the same not-ready text as the
                // click path.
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
         * Performs the unlock: it persists the flag and hides the overlay.
         */
        public final
        class AdRewardCallback implements a4.o_2 {
            public final
            AdUnlockClickListener clickListener;

            public
            AdRewardCallback(AdUnlockClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public final
            void f(yg0 rewardItem) {
                Log.d("PicS", "The user earned the reward.");
                rewardItem.c();
                rewardItem.d();
                // Uses the same file and key that onCreateView reads, so the unlock persists when
                // the fragment is recreated or the app restarts.
                SharedPreferences prefs = clickListener.fragment.getContext().getSharedPreferences("Adwatched", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("adhello", "watched");
                editor.apply();
                editor.commit();
                // onCreateView reads the flag only when it builds the view, so the current overlay
                // has to be hidden here directly.
                clickListener.layout.setVisibility(View.GONE);
            }
        }
    }
}
