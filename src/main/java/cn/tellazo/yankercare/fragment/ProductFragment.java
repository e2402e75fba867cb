/*
 * Shows the product page: a banner carousel with its own dot indicator above a tab strip and a
 * pager that holds one product list per device type. initData wires up the app bar, banner and
 * pager listeners, then asks the ProductPresent for device types and banners. The presenter
 * reports back through onGetProductTypesSuccess and onGetBannersSuccess, which fill the views.
 * Once the tabs exist, every onResume refreshes each list page.
 */
package cn.tellazo.yankercare.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.base.utils.UIUtil;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.ProductDetailActivity;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.adapter.BaseNewFragmentAdapter;
import cn.tellazo.yankercare.fragment.contract.ProductContract;
import cn.tellazo.yankercare.fragment.entity.BannerEntity;
import cn.tellazo.yankercare.fragment.entity.DeviceTypeEntity;
import cn.tellazo.yankercare.fragment.entity.ProductEntity;
import cn.tellazo.yankercare.fragment.present.ProductPresent;

import com.norvelix.android.base.fragment.BaseFragment;
import com.norvelix.android.base.fragment.BaseLazyLoadFragment;
import com.norvelix.android.base.view.BaseViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ProductFragment extends BaseLazyLoadFragment implements ProductContract.View {
    /**
     * Assigned only by setPresent. initData calls it, so it must be set by then.
     */
    private ProductPresent mPresent;
    private View rootView;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.indicatorFrame)
    LinearLayout indicatorFrame;
    @BindView(R.id.tab)
    MagicIndicator tab;
    @BindView(R.id.viewPager)
    BaseViewPager viewPager;
    /**
     * Titles and pages are appended in the same loop, so title i always labels page i.
     */
    private List<String> mTitleList = new ArrayList<>();
    private BaseNewFragmentAdapter mFragmentAdapter;
    private ArrayList<BaseFragment> mFragments;
    private FragmentManager mFragmentManager;
    private ArrayList<BannerEntity> mBanners = new ArrayList<>();
    /**
     * Holds one dot per banner, in banner order, so banner position i selects dot i.
     */
    private ArrayList<TextView> mDots = new ArrayList<>();
    /**
     * Becomes true only after the tab pages exist, so onResume refreshes nothing before the
     * product types arrive.
     */
    private boolean inited = false;
    @BindView(R.id.topGap)
    TextView topGap;
    @BindView(R.id.titleFrame)
    LinearLayout titleFrame;
    @BindView(R.id.allProductTitle)
    TextView productTitle;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    public static ProductFragment newInstance() {
        return new ProductFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_product_page, container, false);
        ButterKnife.bind(this, rootView);
        getLifecycle().addObserver(new ProductPresent(this));
        return rootView;
    }

    @Override
    public void initData() {
        // offset is zero when the app bar is fully expanded and grows in magnitude as it
        // collapses. Beyond 650 pixels of collapse the top gap and bar turn white and the title is
        // centred; otherwise they stay transparent and the title sits left. Example: an offset of
        // -700 gives 700, which is above 650, so the white style applies.
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> {
            Log.i("Matr","==="+Math.abs(offset));
            if (Math.abs(offset) > 650) {
                topGap.setBackgroundColor(getResources().getColor(R.color.white));
                appbar.setBackgroundColor(getResources().getColor(R.color.white));
                productTitle.setGravity(Gravity.CENTER_HORIZONTAL);

            } else {
                topGap.setBackgroundColor(getResources().getColor(R.color.transparent));
                appbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                productTitle.setGravity(Gravity.LEFT);
            }

        });
        // Loads each banner's goods_poster with 10 dp rounded corners, passing loading_pic for
        // both fallback images.
        banner.loadImage(((banner1, model, view, position) -> {
            BannerEntity item = (BannerEntity) model;
            ImageManager.get().loadRadius(getContext(), item.goods_poster, view, UIUtil.Dp2Px(getContext(), 10), R.drawable.loading_pic, R.drawable.loading_pic);
        }));
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selects only the dot whose index matches the banner page. For example, position
                // 2 lights the third dot.
                for (int i = 0; i < mDots.size(); i++) {
                    mDots.get(i).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping a banner opens ProductDetailActivity with that banner's id.
        banner.setOnItemClickListener(((banner, model, view, position) -> {
            BannerEntity item = (BannerEntity) model;
            Bundle bundle = new Bundle();
            bundle.putString("id", item.id);
            ((YCBaseActivity) getActivity()).jumpActivity(ProductDetailActivity.class, bundle, false);
        }));
        viewPager.setCanScroll(true);
        // The list and the manager are created before the presenter calls so that
        // onGetProductTypesSuccess has somewhere to put the pages.
        mFragments = new ArrayList<>();
        mFragmentManager = getChildFragmentManager();
        mPresent.getProductTypes();
        mPresent.getBanners();
    }

    @Override
    public void setPresent(BasePresent present) {
        mPresent = ((ProductPresent) present);
    }

    @Override
    public void onGetBannersSuccess(List<BannerEntity> bannerEntities) {
        mBanners.clear();
        mBanners.addAll(bannerEntities);
        // Autoplay runs only with two or more banners, so a single banner stays still.
        banner.setAutoPlayAble(mBanners.size() > 1);
        banner.setIsClipChildrenMode(true);
        banner.setBannerData(mBanners);
        banner.setPageTransformer(Transformer.Scale);
        // Dots are rebuilt from scratch on every response so that their count matches the banner
        // list. An empty list leaves no dots and turns autoplay off.
        mDots.clear();
        indicatorFrame.removeAllViews();
        for (BannerEntity item : bannerEntities) {
            TextView dot = new TextView(getContext());
            dot.setBackgroundResource(R.drawable.selector_indicator_dot);
            // Each dot is an 8 dp square with 3 dp on each side, so neighbouring dots sit 6 dp
            // apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtil.Dp2Px(getContext(), 8), UIUtil.Dp2Px(getContext(), 8));
            params.setMargins(UIUtil.Dp2Px(getContext(), 3), 0, UIUtil.Dp2Px(getContext(), 3), 0);
            indicatorFrame.addView(dot, params);
            mDots.add(dot);
        }
        // Marks the first page as current at the start. After that, onPageSelected moves the
        // selection.
        if (!mDots.isEmpty()) {
            mDots.get(0).setSelected(true);
        }
    }

    @Override
    public void onGetProductTypesSuccess(List<DeviceTypeEntity> typeEntities) {
        // Each device type adds its name as a tab title and a ProductListFragment built from its
        // key as the matching page.
        for (DeviceTypeEntity item : typeEntities) {
            mTitleList.add(item.name);
            mFragments.add(ProductListFragment.newInstance(item.key));
        }
        // Uses the child fragment manager, so the list pages live nested inside this fragment.
        mFragmentAdapter = new BaseNewFragmentAdapter(mFragmentManager, mFragments);
        viewPager.setAdapter(mFragmentAdapter);



        CommonNavigator commonAllNavigator = new CommonNavigator(getContext());
        commonAllNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The navigator builds one title view for each index below this count.
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getContext());
                // Each tab is inflated from item_indicator. The selected state of its text view,
                // toggled by the listener below, is the only mark of the current tab, because
                // getIndicator returns null.
                commonPagerTitleView.setContentView(R.layout.item_indicator);
                TextView tvTitle = (TextView) commonPagerTitleView.findViewById(R.id.text);
                tvTitle.setText(mTitleList.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvTitle.setSelected(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setSelected(false);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager to the page at the same index, which
                        // matches the title order.
                        viewPager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        tab.setNavigator(commonAllNavigator);
        // Links the strip to the pager so that swiping between pages also moves the tab selection.
        ViewPagerHelper.bind(tab,viewPager);
        inited = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes each list page on return. The cast holds because onGetProductTypesSuccess adds
        // only ProductListFragment instances.
        if (inited)
            for (BaseFragment item : mFragments) {
                ProductListFragment listFragment = ((ProductListFragment) item);
                listFragment.refresh();
            }
    }

    /**
     * Takes no action; this fragment builds only the banners and the tabs.
     */
    @Override
    public void onGetProductsSuccess(List<ProductEntity> productEntities) {

    }
}
