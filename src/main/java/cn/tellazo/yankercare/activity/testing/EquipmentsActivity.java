/*
 * Shows the devices of one device type as tabs, one tab per category. onCreate asks the presenter
 * for the categories of the type_id extra. onDeviceCateSuccess then builds, for each category, a
 * page with its own list and adapter, wires up the pager, the tab strip and the selection
 * listener, and requests the first page. Each device list request stores its page in mLoadingPage,
 * and onDeviceListSuccess and onError use that index to fill the right page or stop its refresh.
 */
package cn.tellazo.yankercare.activity.testing;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.testing.contract.EquipmentContract;
import cn.tellazo.yankercare.activity.testing.entity.EquipmentListEntity;
import cn.tellazo.yankercare.activity.testing.entity.ScanAndBindingEquipmentProductGroupEntity;
import cn.tellazo.yankercare.activity.testing.present.EquipmentPresent;
import cn.tellazo.yankercare.adapter.EquipmentListAdapter;
import cn.tellazo.yankercare.adapter.RecyclerViewItemViewEnum;
import cn.tellazo.yankercare.databinding.ActivityEquipmentsBinding;
import cn.tellazo.yankercare.databinding.FragmentEquipmentListBinding;
import cn.tellazo.yankercare.models.EquipmentTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Devices of one kind of the older device home. Extras: "title" and "type_id" (1 blood oxygen,
 * 2 blood pressure, 3 temperature). Each device category is a tab whose page lists its devices;
 * choosing one goes on to EquipmentBindingActivity.
 */
public class EquipmentsActivity extends YCBaseActivity implements EquipmentContract.View {
    private ActivityEquipmentsBinding binding;
    private EquipmentPresent mPresent;
    /**
     * mCates, mPages and mAdapters share indices: entry i of each belongs to tab i, as built in
     * onDeviceCateSuccess.
     */
    private List<EquipmentTypeBean> mCates = new ArrayList<>();
    private List<FragmentEquipmentListBinding> mPages = new ArrayList<>();
    private List<EquipmentListAdapter> mAdapters = new ArrayList<>();
    /**
     * The page the pending device list request is for.
     */
    private int mLoadingPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEquipmentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getIntent().getStringExtra("title"));
        binding.viewPager.setCanScroll(true);
        // mPresent is assigned only in setPresent, so that call must have happened before the next
        // line uses it; type_id defaults to 0 when the extra is missing.
        getLifecycle().addObserver(new EquipmentPresent(this));
        mPresent.getDeviceCate(getIntent().getIntExtra("type_id", 0));
    }

    /**
     * Runs for the first page, on every tab selection and on pull-to-refresh. Only one request
     * index is kept, so if a second page is requested before the first answer arrives, the answer
     * is applied to the most recently requested page.
     */
    private void loadPage(int position) {
        mLoadingPage = position;
        Map<String, Object> params = new HashMap<>();
        params.put("cate_id", mCates.get(position).cate_id);
        mPresent.getDeviceList(params);
    }

    @Override
    public void setPresent(BasePresent present) {
        mPresent = (EquipmentPresent) present;
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // Covers a failed category request: then no pages exist yet and mLoadingPage is still 0.
        if (mLoadingPage < mPages.size()) {
            mPages.get(mLoadingPage).listView.stopRefresh();
        }
    }

    @Override
    public void onDeviceCateSuccess(List<EquipmentTypeBean> equipmentTypeBeans) {
        mCates = equipmentTypeBeans;
        for (int i = 0; i < mCates.size(); i++) {
            // Copied into a final local so each page's refresh listener reloads its own category,
            // not the loop's last index.
            int position = i;
            FragmentEquipmentListBinding page = FragmentEquipmentListBinding.inflate(getLayoutInflater());
            EquipmentListAdapter adapter = new EquipmentListAdapter(this, new ArrayList<>());
            page.listView.setLayoutManager(new LinearLayoutManager(this));
            page.listView.setAdapter(adapter);
            page.listView.setOnRefreshListener(() -> loadPage(position));
            mPages.add(page);
            mAdapters.add(adapter);
        }
        // All page views already exist in mPages; the adapter only adds and removes them, using
        // the root view itself as the page key, which is why isViewFromObject compares identity.
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = mPages.get(position).getRoot();
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mCates.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(mCates.get(index).name);
                // Moving the pager fires onPageSelected, which loads that category.
                titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        // Keeps the highlighted title in step with the pager's scrolling and selection.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                loadPage(position);
            }
        });
        // The pager does not report its initial page as selected, so the first category is loaded
        // here; with no categories nothing is requested and the pager stays empty.
        if (!mCates.isEmpty()) {
            loadPage(0);
        }
    }

    @Override
    public void onDeviceListSuccess(List<EquipmentListEntity> data) {
        // Stops the spinner of the page that made the request, then replaces its rows rather than
        // appending: one EquipmentItemView row per device, so an empty result leaves an empty
        // list.
        mPages.get(mLoadingPage).listView.stopRefresh();
        EquipmentListAdapter adapter = mAdapters.get(mLoadingPage);
        adapter.getDatas().clear();
        for (EquipmentListEntity item : data) {
            adapter.getDatas().add(new Pair<>(RecyclerViewItemViewEnum.EquipmentItemView, item));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreEquipmentListSuccess(List<ScanAndBindingEquipmentProductGroupEntity.ProductInfo> productList) {
    }
}
