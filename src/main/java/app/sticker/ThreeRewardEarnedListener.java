/*
 * On an earned reward, stores "watched" under "adflowethree" in the "Adwatched" preferences and
 * hides the cover layer held by the click listener.
 */
package app.sticker;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.yg0;

public final class ThreeRewardEarnedListener implements a4.o_2 {
    public final StickerThreeAdClickListener        clickListener;

    public ThreeRewardEarnedListener(StickerThreeAdClickListener clickListener) {

        this.clickListener = clickListener;
    }

    @Override
    public void f(yg0 rewardItem) {
            Log.d("PicS", "The user earned the reward.");


            int rewardAmount = rewardItem.c();
            String rewardType = rewardItem.d();

        // File name, key and value must match StickerFragmentThree's check exactly, or the
        // stickers lock again the next time the view is created.
        SharedPreferences prefs = clickListener.fragment.getContext().getSharedPreferences("Adwatched",0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("adflowethree", "watched");
        editor.apply();
        editor.commit();

        clickListener.layout.setVisibility(View.GONE);

    }
}
