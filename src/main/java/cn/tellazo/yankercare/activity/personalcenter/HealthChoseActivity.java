/*
 * Shows two fragments in a ViewPager, day data at index 0 and history at index 1, and keeps the
 * selected state of the two title views in step with the visible page. Title clicks only change
 * the page, and the page-change listener then updates the titles, so both swiping and clicking
 * pass through selectTitle.
 */
package cn.tellazo.yankercare.activity.personalcenter;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.adapter.BaseNewFragmentAdapter;
import cn.tellazo.yankercare.databinding.ActivityHealthChoseBinding;
import cn.tellazo.yankercare.fragment.HealthDataFragment;
import cn.tellazo.yankercare.fragment.HistoryDataFragment;

import com.norvelix.android.base.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * Health data of the day (page 0) and the health history by month (page 1); the two titles
 * switch the pages and show which one is current.
 */
public class HealthChoseActivity extends YCBaseActivity {
    private ActivityHealthChoseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHealthChoseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setAndroidNativeLightStatusBar(this, true);
        setStatusBarColor(this, android.R.color.transparent);

        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(HealthDataFragment.newInstance());
        fragments.add(HistoryDataFragment.newInstance());
        binding.viewPager.setCanScroll(true);
        binding.viewPager.setAdapter(new BaseNewFragmentAdapter(getSupportFragmentManager(), fragments));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTitle(position);
            }
        });
        binding.healthData.setOnClickListener(v -> binding.viewPager.setCurrentItem(0));
        binding.historyData.setOnClickListener(v -> binding.viewPager.setCurrentItem(1));
        // ViewPager does not report its initial page to the listener, so the first title is marked
        // here.
        selectTitle(0);
    }

    /**
     * Exactly one title is selected for position 0 or 1; any other position leaves both
     * unselected.
     */
    private void selectTitle(int position) {
        binding.healthData.setSelected(position == 0);
        binding.historyData.setSelected(position == 1);
    }
}
