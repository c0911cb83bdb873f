// Stand-in for AndroidX's DialogFragment: a fragment shown in its own dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

public class DialogFragment extends Fragment {
    /** Dismissed. */
    public boolean mDismissed;
    /** Shown by its own call. */
    public boolean mShownByMe;
    private Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext());
    }

    /**
     * Only dismisses the dialog; AndroidX also removes the fragment.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Called when its dialog is dismissed. */
    public void onDismiss(DialogInterface dialogInterface) {
    }

    /** Makes the dialog, puts the fragment's view in it and shows it; the fragment is attached already. */
    void showDialog() {
        dialog = onCreateDialog(null);
        view = onCreateView(LayoutInflater.from(dialog.getContext()), null, null);
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setOnDismissListener(d -> {
            mDismissed = true;
            onDismiss(d);
        });
        dialog.show();
    }
}
