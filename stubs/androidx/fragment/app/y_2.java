// Stand-in for AndroidX's FragmentManager under its shrunk name: attaches fragments to its activity and runs their lifecycle.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class y_2 {
    final Activity host;

    public y_2(Activity host) {
        this.host = host;
    }

    /**
     * Attaches the fragment once (host, then u, w, x) and returns its view, made for container.
     * A dialog fragment with no container shows its dialog instead.
     */
    View attach(n_2 fragment, ViewGroup container) {
        if (fragment.manager == null) {
            fragment.manager = this;
            fragment.u(host);
            fragment.w(null);
            if (container == null && fragment instanceof m_2) {
                ((m_2) fragment).showDialog();
            } else {
                fragment.view = fragment.x(LayoutInflater.from(host), container, null);
            }
        }
        return fragment.view;
    }

    /** Adds the fragment, its view going into the view containerId (0: none). */
    void add(int containerId, n_2 fragment) {
        ViewGroup container = containerId == 0 ? null : (ViewGroup) host.findViewById(containerId);
        View view = attach(fragment, container);
        if (container != null && view != null && view.getParent() == null) {
            container.addView(view);
        }
    }
}
