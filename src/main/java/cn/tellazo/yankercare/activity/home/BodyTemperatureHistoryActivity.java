/*
 * Ties the body temperature screen to HistoryTabsActivity. onCreate inflates this screen's layout
 * and hands its title, tab and pager to initTabs. initTabs then calls newFragment back once per
 * tab, with types "1" to "4".
 */
package cn.tellazo.yankercare.activity.home;

import android.os.Bundle;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.databinding.ActivityBodyTemperatureHistoryBinding;
import cn.tellazo.yankercare.fragment.home.BodyTemperatureHistoryFragment;

import com.norvelix.android.base.fragment.BaseFragment;

/**
 * Body temperature history with recent, week, month and year tabs, one
 * BodyTemperatureHistoryFragment each.
 */
public class BodyTemperatureHistoryActivity extends HistoryTabsActivity {
    private ActivityBodyTemperatureHistoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBodyTemperatureHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run after setContentView, because initTabs finds the title and back views by id in
        // the layout that is already set.
        initTabs(R.string.bodyTemperature, binding.tab, binding.viewPager);
    }

    @Override
    protected BaseFragment newFragment(String type) {
        // Each type string is passed straight to the fragment, which uses it to choose its time
        // range.
        return BodyTemperatureHistoryFragment.newInstance(type);
    }
}
