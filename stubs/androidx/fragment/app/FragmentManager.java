// Stand-in for AndroidX's FragmentManager: attaches fragments to its activity and runs their lifecycle.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {
    final Activity host;

    public FragmentManager(Activity host) {
        this.host = host;
    }

    /**
     * Attaches the fragment once (host, then onAttach, onCreate, onCreateView) and returns its view, made for container.
     * A dialog fragment with no container shows its dialog instead.
     */
    View attach(Fragment fragment, ViewGroup container) {
        // Lifecycle stops at onCreateView; AndroidX goes on to onViewCreated, onStart and
        // onResume.
        if (fragment.manager == null) {
            fragment.manager = this;
            fragment.onAttach(host);
            fragment.onCreate(null);
            if (container == null && fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).showDialog();
            } else {
                fragment.view = fragment.onCreateView(LayoutInflater.from(host), container, null);
            }
        }
        return fragment.view;
    }

    /** Adds the fragment, its view going into the view containerId (0: none). */
    void add(int containerId, Fragment fragment) {
        ViewGroup container = containerId == 0 ? null : (ViewGroup) host.findViewById(containerId);
        View view = attach(fragment, container);
        if (container != null && view != null && view.getParent() == null) {
            container.addView(view);
        }
    }
}
