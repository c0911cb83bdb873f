// Stand-in for AndroidX's Fragment under its shrunk name: the lifecycle hooks y_2 runs, the host and its resources.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class n_2 {
    /** True once the base onAttach ran. */
    public boolean J;
    y_2 manager;
    View view;

    /** Attach; the default runs onAttach, so plain-name subclasses work too. */
    public void u(Activity activity) {
        onAttach(activity);
    }

    public void onAttach(Activity activity) {
        J = true;
    }

    public void w(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View x(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The host activity, null until attached. */
    public Context j() {
        return manager == null ? null : manager.host;
    }

    public Resources p() {
        return j().getResources();
    }

    public Resources getResources() {
        return p();
    }

    public View getView() {
        return view;
    }
}
