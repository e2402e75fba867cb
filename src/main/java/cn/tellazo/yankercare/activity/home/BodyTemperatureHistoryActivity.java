package cn.tellazo.yankercare.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.adapter.BaseNewFragmentAdapter;
import cn.tellazo.yankercare.databinding.ActivityBodyTemperatureHistoryBinding;
import cn.tellazo.yankercare.fragment.home.BodyTemperatureHistoryFragment;

import com.norvelix.android.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Body temperature history with recent, week, month and year tabs, one
 * BodyTemperatureHistoryFragment each.
 */
public class BodyTemperatureHistoryActivity extends YCBaseActivity {
    private ActivityBodyTemperatureHistoryBinding binding;
    private List<String> mTitleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBodyTemperatureHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setAndroidNativeLightStatusBar(this, true);
        setStatusBarColor(this, android.R.color.transparent);
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.bodyTemperature));
        findViewById(R.id.titleBackBtn).setOnClickListener(v -> onBackPressed());

        binding.viewPager.setCanScroll(true);

        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(BodyTemperatureHistoryFragment.newInstance("1"));
        fragments.add(BodyTemperatureHistoryFragment.newInstance("2"));
        fragments.add(BodyTemperatureHistoryFragment.newInstance("3"));
        fragments.add(BodyTemperatureHistoryFragment.newInstance("4"));
        binding.viewPager.setAdapter(new BaseNewFragmentAdapter(getSupportFragmentManager(), fragments));

        mTitleList.add(getString(R.string.recently));
        mTitleList.add(getString(R.string.week));
        mTitleList.add(getString(R.string.month));
        mTitleList.add(getString(R.string.year));
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(BodyTemperatureHistoryActivity.this);
                titleView.setContentView(R.layout.item_indicator_4_history);
                final TextView tvTitle = (TextView) titleView.findViewById(R.id.text);
                tvTitle.setText(mTitleList.get(index));
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvTitle.setSelected(true);
                        tvTitle.getPaint().setFakeBoldText(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setSelected(false);
                        tvTitle.getPaint().setFakeBoldText(false);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                titleView.setOnClickListener(view -> binding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        binding.tab.setNavigator(navigator);
        ViewPagerHelper.bind(binding.tab, binding.viewPager);
    }
}
