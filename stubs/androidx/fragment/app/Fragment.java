// Stand-in for AndroidX's Fragment: the lifecycle hooks FragmentManager runs, the host and its resources.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentManager manager;
    View view;

    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The host activity, null until attached. */
    public Context getContext() {
        return manager == null ? null : manager.host;
    }

    /**
     * Unattached, this throws NullPointerException; AndroidX throws IllegalStateException.
     */
    public Resources getResources() {
        return getContext().getResources();
    }

    public View getView() {
        return view;
    }
}
