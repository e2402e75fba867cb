/*
 * Builds the shared four-tab history screen: recent, week, month and year. A subclass sets its own
 * layout, then calls initTabs once with its title and widgets, and supplies the page for each tab
 * through newFragment. The pages and the tab titles are built in the same order, so tab i shows
 * page i, and ViewPagerHelper keeps the highlighted tab in step with swipes.
 */
package cn.tellazo.yankercare.activity.home;

import android.content.Context;
import android.widget.TextView;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.adapter.BaseNewFragmentAdapter;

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

/**
 * The history screen shared by blood oxygen, blood pressure and body temperature: recent, week,
 * month and year tabs, one fragment each from newFragment("1") to newFragment("4").
 */
public abstract class HistoryTabsActivity extends YCBaseActivity {
    /**
     * Grows with each initTabs call and is never cleared, so initTabs is meant to run once per
     * screen; the navigator's tab count is read from this list.
     */
    private List<String> mTitleList = new ArrayList<>();

    /**
     * Called four times from initTabs, with "1" to "4" in that order; each call must return a new
     * fragment for that tab.
     */
    protected abstract BaseFragment newFragment(String type);

    /**
     * Precondition: setContentView has already run with a layout that has the title and
     * titleBackBtn ids, since both are looked up with findViewById.
     */
    protected void initTabs(int titleRes, MagicIndicator tab, BaseViewPager viewPager) {
        setAndroidNativeLightStatusBar(this, true);
        setStatusBarColor(this, android.R.color.transparent);
        ((TextView) findViewById(R.id.title)).setText(getString(titleRes));
        findViewById(R.id.titleBackBtn).setOnClickListener(v -> onBackPressed());

        // Lets the user swipe between pages as well as tap a tab.
        viewPager.setCanScroll(true);

        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // The type order here matches the title order below: "1" recently, "2" week, "3" month and
        // "4" year. Reordering one list without the other would put the wrong title over a page.
        fragments.add(newFragment("1"));
        fragments.add(newFragment("2"));
        fragments.add(newFragment("3"));
        fragments.add(newFragment("4"));
        viewPager.setAdapter(new BaseNewFragmentAdapter(getSupportFragmentManager(), fragments));

        mTitleList.add(getString(R.string.recently));
        mTitleList.add(getString(R.string.week));
        mTitleList.add(getString(R.string.month));
        mTitleList.add(getString(R.string.year));
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the titles, not from the pages. The two lists both have
                // four entries, so they match.
                return mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Every tab uses the same item layout. Its TextView is captured so the listener
                // below can restyle that tab alone.
                CommonPagerTitleView titleView = new CommonPagerTitleView(HistoryTabsActivity.this);
                titleView.setContentView(R.layout.item_indicator_4_history);
                final TextView tvTitle = (TextView) titleView.findViewById(R.id.text);
                tvTitle.setText(mTitleList.get(index));
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab gets the selected state and fake bold text, and
                        // onDeselected undoes both, so only the current tab is styled.
                        tvTitle.setSelected(true);
                        tvTitle.getPaint().setFakeBoldText(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setSelected(false);
                        tvTitle.getPaint().setFakeBoldText(false);
                    }

                    // No styling follows the swipe progress; tabs change look only on selection.
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                // Tapping a tab moves the pager, and the binding below then moves the highlight.
                titleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With no indicator, the selected tab is shown only by its text style.
                return null;
            }
        });
        tab.setNavigator(navigator);
        // Without this binding, swiping would change the page but leave the old tab highlighted.
        ViewPagerHelper.bind(tab, viewPager);
    }
}
