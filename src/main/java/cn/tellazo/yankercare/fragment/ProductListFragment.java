/*
 * Shows one product category as a two-column grid that loads page by page. The fragment keeps the
 * request parameters and paging state; requestData hands them to the presenter, which answers
 * through onGetProductsSuccess, where mIsRefresh decides whether the page replaces the list or
 * extends it. initView starts the first load and sets inited. refresh, onRefresh and the load-more
 * listener each reset or advance mPage before calling requestData again.
 */
package cn.tellazo.yankercare.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.ProductDetailActivity;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.fragment.adapter.ProductListAdapter;
import cn.tellazo.yankercare.fragment.contract.ProductContract;
import cn.tellazo.yankercare.fragment.entity.BannerEntity;
import cn.tellazo.yankercare.fragment.entity.DeviceTypeEntity;
import cn.tellazo.yankercare.fragment.entity.ProductEntity;
import cn.tellazo.yankercare.fragment.present.ProductPresent;

import com.norvelix.android.base.fragment.BaseLazyLoadFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;

public class ProductListFragment extends BaseLazyLoadFragment implements ProductContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    private ProductPresent mPresent;
    private ProductListAdapter adapter;
    /**
     * Holds the request parameters: type and size are set once in onCreate, page is overwritten
     * before every request, and the same map instance is passed to the presenter each time.
     */
    private HashMap<String, Object> mParams = new HashMap<String, Object>();
    private String mType;
    private int mPage = 1;
    private int mPageSize = 20;
    /**
     * Read when a response arrives, not when the request was made, so if requests overlap, the
     * last one sent decides whether a result replaces the list or is appended.
     */
    private boolean mIsRefresh;
    /**
     * Stays false until initView has started the first load, so refresh calls that arrive earlier
     * do nothing.
     */
    private boolean inited = false;
    private View rootView;

    public static ProductListFragment newInstance(String type) {

        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments no type key is added, so requests carry only size and page.
        if (getArguments() != null) {
            mType = getArguments().getString("type");
            mParams.put("type", mType);
        }
        mParams.put("size", mPageSize);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_product_list, container, false);
        ButterKnife.bind(this, rootView);
        // The presenter registers itself with this view through setPresent
        getLifecycle().addObserver(new ProductPresent(this));

        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new ProductListAdapter(R.layout.sublayout_item_product);
        // The host activity must be a YCBaseActivity or the cast fails on click; the product id
        // reaches ProductDetailActivity through the bundle.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ProductEntity item = (ProductEntity) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", item.id);
            ((YCBaseActivity) getActivity()).jumpActivity(ProductDetailActivity.class, bundle, false);
        });
        rvList.setAdapter(adapter);

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mIsRefresh = false;
            mPage++;
            requestData();
        });

        mIsRefresh = true;
        mPage = 1;
        // requestData dereferences mPresent, so this first load depends on the presenter having
        // registered itself when it was created above.
        requestData();
        inited = true;
        return rootView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setPresent(BasePresent present) {
        mPresent = (ProductPresent) present;
    }

    @Override
    public void onGetProductsSuccess(List<ProductEntity> datas) {
        if (mIsRefresh) {
            adapter.setList(datas);
        }else {
            adapter.addData(datas);
        }
        adapter.notifyDataSetChanged();
        adapter.getLoadMoreModule().loadMoreComplete();
        // A short page means there is nothing more to load
        if (datas == null || datas.size() < mPageSize) {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }else {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }

        // Tests the adapter's total, not this page, so an empty later page still leaves the
        // earlier items showing.
        if (adapter.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetBannersSuccess(List<BannerEntity> data) {

    }

    @Override
    public void onGetProductTypesSuccess(List<DeviceTypeEntity> datas) {

    }

    /**
     * Same reset as refresh, but without the inited guard, so initView must have run before this
     * is called.
     */
    public void onRefresh(RefreshLayout refreshable) {
        mIsRefresh = true;
        mPage = 1;
        requestData();
    }

    public void refresh() {
        if (inited) {
            mIsRefresh = true;
            mPage = 1;
            requestData();
        }
    }

    private void requestData() {
        mParams.put("page", mPage);
        mPresent.getProducts(mParams);
    }
}
