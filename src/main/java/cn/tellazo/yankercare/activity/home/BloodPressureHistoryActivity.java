/*
 * Ties the blood pressure screen to HistoryTabsActivity. onCreate inflates this screen's layout
 * and hands its title, tab and pager to initTabs. initTabs then calls newFragment back once per
 * tab, with types "1" to "4".
 */
package cn.tellazo.yankercare.activity.home;

import android.os.Bundle;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.databinding.ActivityBloodPressureHistoryBinding;
import cn.tellazo.yankercare.fragment.home.BloodPressureHistoryFragment;

import com.norvelix.android.base.fragment.BaseFragment;

/**
 * Blood pressure history with recent, week, month and year tabs, one
 * BloodPressureHistoryFragment each.
 */
public class BloodPressureHistoryActivity extends HistoryTabsActivity {
    private ActivityBloodPressureHistoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBloodPressureHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run after setContentView, because initTabs finds the title and back views by id in
        // the layout that is already set.
        initTabs(R.string.bloodPressure, binding.tab, binding.viewPager);
    }

    @Override
    protected BaseFragment newFragment(String type) {
        // Each type string is passed straight to the fragment, which uses it to choose its time
        // range.
        return BloodPressureHistoryFragment.newInstance(type);
    }
}
