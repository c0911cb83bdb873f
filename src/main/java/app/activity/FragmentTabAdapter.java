package app.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter backed by a list of fragments
 */
public final class FragmentTabAdapter extends FragmentPagerAdapter {
    /**
     * The page count comes from this list.
     */
    public final ArrayList fragments = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    /**
     * Pages appear in the order fragments are added.
     */
    public final void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }
}
