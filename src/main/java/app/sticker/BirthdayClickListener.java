/*
 * Click handler for one birthday sticker cell: it turns the stored zero-based position into the
 * birthday_N drawable id and sends it to BirthdayStickerFragment's static listener.
 */
package app.sticker;

import android.view.View;

public final class BirthdayClickListener implements View.OnClickListener {
    public final BirthdayStickerFragment.BirthdayAdapter adapter;
    public final int position;

    public BirthdayClickListener(BirthdayStickerFragment.BirthdayAdapter birthdayAdapter, int position) {
        this.adapter = birthdayAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BirthdayStickerFragment.BirthdayAdapter birthdayAdapter = this.adapter;
        // With position 4, the lookup name is birthday_5; a missing resource makes getIdentifier
        // return 0, which is passed on as is.
        int identifier = birthdayAdapter.context.getResources().getIdentifier("birthday_" + (this.position + 1), "drawable", birthdayAdapter.context.getPackageName());
        BirthdayStickerFragment.listener.onStickerSelected(identifier);
    }
}
