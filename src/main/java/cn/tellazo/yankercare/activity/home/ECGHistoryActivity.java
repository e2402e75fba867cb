/*
 * Shows ECG history as four swipeable pages with a tab strip of matching titles above them.
 * onCreate sets up the title bar and builds a list of four history fragments and a parallel list
 * of four titles. It gives the fragments to the pager adapter and the titles to a navigator
 * adapter, then links the tab strip to the pager. Page and tab are tied only by position, so index
 * i of mFragments pairs with index i of mTitleList. Tapping a tab moves the pager, and swiping the
 * pager updates the tab.
 */
package cn.tellazo.yankercare.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.adapter.BaseNewFragmentAdapter;
import cn.tellazo.yankercare.fragment.home.ECGHistoryFragment;

import com.norvelix.android.base.fragment.BaseFragment;
import com.norvelix.android.base.view.BaseViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ECGHistoryActivity extends YCBaseActivity {
    @BindView(R.id.titleBackBtn)
    LinearLayout titleBackBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tab)
    MagicIndicator tab;
    @BindView(R.id.viewPager)
    BaseViewPager viewPager;
    /**
     * Pager pages in tab order, built once in onCreate.
     */
    private ArrayList<BaseFragment> mFragments;
    private FragmentManager mFragmentManager;
    private BaseNewFragmentAdapter mFragmentAdapter;
    /**
     * Tab labels; the order must match mFragments, because the navigator and the pager are linked
     * by index only.
     */
    private List<String> mTitleList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecghistory);
        // Must follow setContentView, since the views are looked up in the inflated layout and a
        // missing one fails here.
        ButterKnife.bind(this);
        setAndroidNativeLightStatusBar(this, true);
        setStatusBarColor(this, android.R.color.transparent);
        title.setText(getString(R.string.ecg));
        titleBackBtn.setOnClickListener(v -> onBackPressed());

        viewPager.setCanScroll(true);

        mFragments = new ArrayList<>();

        mFragmentManager = getSupportFragmentManager();

        // Added in the same order as the titles below (recently, week, month, year), each page
        // with its own argument string.
        mFragments.add(ECGHistoryFragment.newInstance("1"));
        mFragments.add(ECGHistoryFragment.newInstance("2"));
        mFragments.add(ECGHistoryFragment.newInstance("3"));
        mFragments.add(ECGHistoryFragment.newInstance("4"));

        mFragmentAdapter = new BaseNewFragmentAdapter(mFragmentManager, mFragments);
        viewPager.setAdapter(mFragmentAdapter);

        mTitleList.add(getString(R.string.recently));
        mTitleList.add(getString(R.string.week));
        mTitleList.add(getString(R.string.month));
        mTitleList.add(getString(R.string.year));
        CommonNavigator navigator = new CommonNavigator(this);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With the four titles added above, this is 4.
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is inflated from a small layout and its label is found by id; the
                // listener captures that label so selection changes restyle the same view.
                CommonPagerTitleView titleView = new CommonPagerTitleView(ECGHistoryActivity.this);
                titleView.setContentView(R.layout.item_indicator_4_history);
                final TextView tvTitle = (TextView) titleView.findViewById(R.id.text);
                tvTitle.setText(mTitleList.get(index));
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selection is shown by the label's selected state plus fake-bold text;
                        // onDeselected undoes both.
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
                // A tap only moves the pager; the tab highlight then follows the page change
                // through the link made at the end of onCreate.
                titleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so selection shows only through the title styling
                // above.
                return null;
            }
        };
        navigator.setAdapter(commonNavigatorAdapter);
        tab.setNavigator(navigator);

        // Comes after both adapters are set; it forwards the pager's scroll and page-selected
        // events to the tab strip.
        ViewPagerHelper.bind(tab, viewPager);

    }


}
