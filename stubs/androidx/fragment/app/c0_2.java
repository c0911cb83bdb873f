// Stand-in for AndroidX's FragmentPagerAdapter under its shrunk name: one fragment per page, attached through the manager.
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class c0_2 {
    private final y_2 manager;

    public c0_2(y_2 manager) {
        this.manager = manager;
    }

    /** Page count. */
    public abstract int b();

    public abstract n_2 getItem(int position);

    /** Attaches the page's fragment (its view made once, for container) and returns it. */
    public Object instantiateItem(ViewGroup container, int position) {
        n_2 fragment = getItem(position);
        manager.attach(fragment, container);
        return fragment;
    }
}
