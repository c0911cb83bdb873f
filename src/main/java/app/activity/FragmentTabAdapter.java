package app.activity;

import androidx.fragment.app.c0_2;

import java.util.ArrayList;

/**
 * Pager adapter backed by a list of fragments
 */
public final class FragmentTabAdapter extends c0_2 {
    /**
     * The page count comes from this list.
     */
    public final ArrayList fragments = new ArrayList<>();

    public FragmentTabAdapter(androidx.fragment.app.y_2 fm) {
        super(fm);
    }

    @Override
    public final int b() {
        return fragments.size();
    }

    @Override
    public final androidx.fragment.app.n_2 getItem(int position) {
        return (androidx.fragment.app.n_2) fragments.get(position);
    }

    /**
     * Pages appear in the order fragments are added.
     */
    public final void addFragment(androidx.fragment.app.n_2 fragment) {
        fragments.add(fragment);
    }
}
