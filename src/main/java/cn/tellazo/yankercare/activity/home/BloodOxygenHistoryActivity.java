/*
 * Ties the blood oxygen screen to HistoryTabsActivity. onCreate inflates this screen's layout and
 * hands its title, tab and pager to initTabs. initTabs then calls newFragment back once per tab,
 * with types "1" to "4".
 */
package cn.tellazo.yankercare.activity.home;

import android.os.Bundle;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.databinding.ActivityBloodOxygenHistoryBinding;
import cn.tellazo.yankercare.fragment.home.BloodOxygenHistoryFragment;

import com.norvelix.android.base.fragment.BaseFragment;

/**
 * Blood oxygen history with recent, week, month and year tabs, one BloodOxygenHistoryFragment
 * each.
 */
public class BloodOxygenHistoryActivity extends HistoryTabsActivity {
    private ActivityBloodOxygenHistoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBloodOxygenHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run after setContentView, because initTabs finds the title and back views by id in
        // the layout that is already set.
        initTabs(R.string.bloodOxygen, binding.tab, binding.viewPager);
    }

    @Override
    protected BaseFragment newFragment(String type) {
        // Each type string is passed straight to the fragment, which uses it to choose its time
        // range.
        return BloodOxygenHistoryFragment.newInstance(type);
    }
}
