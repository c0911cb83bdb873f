// Stand-in for AndroidX's FragmentPagerAdapter: one fragment per page, attached through the manager.
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    /** Page count. */
    public abstract int getCount();

    public abstract Fragment getItem(int position);

    /** Attaches the page's fragment (its view made once, for container) and returns it. */
    public Object instantiateItem(ViewGroup container, int position) {
        // Calls getItem each time; AndroidX reuses one found by tag.
        Fragment fragment = getItem(position);
        manager.attach(fragment, container);
        return fragment;
    }
}
