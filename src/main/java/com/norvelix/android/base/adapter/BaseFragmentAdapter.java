package com.norvelix.android.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments. Only the current page is resumed, which is what
 * starts a lazy-loading page.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Held as given, not copied; getCount follows its current size.
     */
    private final List<? extends Fragment> mFragments;

    public BaseFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // Other pages are started but not resumed, so their onResume, and with it their lazy
        // loading, waits until they are shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
