// Stand-in for AndroidX's FragmentManager under its shrunk name: attaches fragments to its activity and runs their lifecycle.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class y_2 {
    final Activity host;
    final ArrayList<n_2> fragments = new ArrayList<>();

    public y_2(Activity host) {
        this.host = host;
    }

    public n_2 findFragmentByTag(String tag) {
        for (n_2 fragment : fragments) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Attaches the fragment once (host, then u, w, x) and returns its view, made for container.
     * A dialog fragment with no container shows its dialog instead.
     */
    View attach(n_2 fragment, ViewGroup container, String tag) {
        if (fragment.manager == null) {
            fragment.manager = this;
            fragment.tag = tag;
            fragments.add(fragment);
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
    void add(int containerId, n_2 fragment, String tag) {
        ViewGroup container = containerId == 0 ? null : (ViewGroup) host.findViewById(containerId);
        View view = attach(fragment, container, tag);
        if (container != null && view != null && view.getParent() == null) {
            container.addView(view);
        }
    }
}
