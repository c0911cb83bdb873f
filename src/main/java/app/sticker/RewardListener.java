/*
 * Records that the user earned the rewarded-ad reward by writing "watched" under the key "adstyle"
 * in the private "Adwatched" preferences, then hides the listener's layout at once. StyleFragment
 * reads that key on its next onCreateView to decide whether to show the unlock layer.
 */
package app.sticker;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.yg0;

public final class RewardListener implements a4.o_2 {
    public final StyleAdClickListener clickListener;

    @Override
    public void f(yg0 item) {
        Log.d("PicS", "The user earned the reward.");
        int rewardAmount = item.c();
        String rewardType = item.d();


        SharedPreferences.Editor editor = this.clickListener.fragment.getContext().getSharedPreferences("Adwatched", Context.MODE_PRIVATE).edit();
        editor.putString("adstyle", "watched");
        editor.apply();
        editor.commit();
        this.clickListener.layout.setVisibility(View.GONE);


    }

    public RewardListener(StyleAdClickListener clickListener) {

        this.clickListener = clickListener;
    }
}
