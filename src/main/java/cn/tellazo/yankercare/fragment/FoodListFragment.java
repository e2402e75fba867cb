/*
 * Each page builds its request map once in onCreate, sets the search word on first load, and
 * afterwards changes only page and name. Refresh and load-more both go through requestData to the
 * presenter, and onMenuListSuccess either replaces or appends the list, depending on which of them
 * started the request. Every food's count comes from the host activity, which must be
 * AddFoodActivity because it is cast to that type. initView must run before initData, and
 * setPresent must have run before the first request.
 */
package cn.tellazo.yankercare.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.activity.diary.AddFoodActivity;
import cn.tellazo.yankercare.activity.diary.adapter.DiaryAddListMenuAdapter;
import cn.tellazo.yankercare.activity.diary.contract.AddDiaryContract;
import cn.tellazo.yankercare.activity.diary.entity.MenuListEntity;
import cn.tellazo.yankercare.activity.diary.entity.MenuTypeEntity;
import cn.tellazo.yankercare.activity.diary.present.AddDiaryPresent;

import com.norvelix.android.base.fragment.BaseLazyLoadFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

/**
 * The foods of one category in AddFoodActivity, paged and filtered by the search word. Tapping a
 * food asks for its quantity and hands it to the host's list of foods to add.
 */
public class FoodListFragment extends BaseLazyLoadFragment implements AddDiaryContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AddDiaryPresent mPresent;
    private DiaryAddListMenuAdapter mAdapter;
    /**
     * Request parameters shared by every call: cate_id and size are set once, while name and page
     * are overwritten before each request.
     */
    private HashMap<String, Object> mParams = new HashMap<>();
    private int mPage = 1;
    private int mPageSize = 20;
    /**
     * True while a refresh is pending, so its result replaces the list; false for load-more, whose
     * result is appended.
     */
    private boolean mIsRefresh;
    /**
     * Set by initData; search and updateAddCount do nothing before it, since no list has been
     * loaded yet.
     */
    private boolean inited = false;
    private View rootView;

    public static FoodListFragment newInstance(int cateId) {
        FoodListFragment fragment = new FoodListFragment();
        Bundle args = new Bundle();
        args.putInt("cate_id", cateId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the request carries no cate_id.
        if (getArguments() != null) {
            mParams.put("cate_id", getArguments().getInt("cate_id"));
        }
        mParams.put("size", mPageSize);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_food_list, container, false);
        ButterKnife.bind(this, rootView);
        // The presenter reaches this fragment only through setPresent, and mPresent stays null
        // until that call.
        getLifecycle().addObserver(new AddDiaryPresent(this));

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DiaryAddListMenuAdapter(R.layout.sublayout_item_add_food);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MenuListEntity item = mAdapter.getData().get(position);
            AlertDialogUtils.showSetDietQuantityDialog(getActivity(), item, (weight, total) -> {
                // A dialog that returns an empty weight or total adds nothing.
                if (TextUtils.isEmpty(weight) || TextUtils.isEmpty(total)) {
                    return;
                }
                ((AddFoodActivity) getActivity()).addFood(item, weight, total);
            });
        });
        rvList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        return rootView;
    }

    @Override
    public void initData() {
        mParams.put("name", ((AddFoodActivity) getActivity()).getKeyword());
        inited = true;
        onRefresh(refreshLayout);
    }

    /**
     * Reloads the first page for the given word; before the page is first shown it only keeps the
     * word, which initData reads from the host.
     */
    public void search(String name) {
        if (inited) {
            mParams.put("name", name);
            onRefresh(refreshLayout);
        }
    }

    /**
     * Takes each food's count from the host's list of foods to add.
     */
    public void updateAddCount() {
        if (!inited) {
            return;
        }
        AddFoodActivity activity = (AddFoodActivity) getActivity();
        // Only the rows already loaded are updated, then the whole list is redrawn.
        for (MenuListEntity item : mAdapter.getData()) {
            item.setAddCount(activity.getAddCount(item.getId()));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mIsRefresh = true;
        mPage = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mIsRefresh = false;
        // Asks for the next page, for example page 3 after two pages of 20.
        mPage++;
        requestData();
    }

    private void requestData() {
        // page is written into the shared map just before the call, so the presenter sees the page
        // set by onRefresh or onLoadMore.
        mParams.put("page", mPage);
        mPresent.getMenuList(mParams);
    }

    @Override
    public void onMenuListSuccess(List<MenuListEntity> menuListEntities) {
        AddFoodActivity activity = (AddFoodActivity) getActivity();
        for (MenuListEntity item : menuListEntities) {
            item.setAddCount(activity.getAddCount(item.getId()));
        }
        if (mIsRefresh) {
            mAdapter.setList(menuListEntities);
            refreshLayout.finishRefresh();
        } else {
            mAdapter.addData(menuListEntities);
            refreshLayout.finishLoadMore();
        }
        // A full page means more may follow: with a page size of 20, a result of 20 rows keeps
        // load-more on and a result of 7 rows switches it off.
        refreshLayout.setEnableLoadMore(menuListEntities.size() >= mPageSize);
    }

    @Override
    public void onAddDiarySuccess(String msg) {

    }

    @Override
    public void onMenuTypeSuccess(List<MenuTypeEntity> menuTypeEntities) {

    }

    @Override
    public void setPresent(BasePresent present) {
        mPresent = (AddDiaryPresent) present;
    }
}
