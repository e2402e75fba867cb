/*
 * Base class for screens that show one paged list in a RecyclerView with pull-to-refresh and
 * load-more. onCreate sets the subclass's layout and binds views, then initList takes the adapter
 * and RecyclerView from the subclass and attaches a vertical LinearLayoutManager. A refresh resets
 * the page to 1 and a load-more advances it, and both call requestData. The subclass then passes
 * that page's items to handleData, which replaces or appends them and ends the RefreshLayout's
 * refresh and load-more states.
 */
package cn.tellazo.yankercare.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public abstract class YCBaseListActivity<T> extends YCBaseActivity implements OnRefreshLoadMoreListener {
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    /**
     * True while the pending request came from a refresh and false for a load-more; handleData
     * reads it.
     */
    protected boolean mIsRefresh;
    protected RecyclerView mRecyclerView;
    /**
     * Page number of the latest request, starting at 1.
     */
    protected int mPage = 1;
    protected RefreshLayout mRefreshLayout;

    protected View mEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initList();
    }

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 通过请求数据，请数据传递给handleData
     *
     * @param page 第page页数据
     */
    protected abstract void requestData(int page);

    protected abstract BaseQuickAdapter<T, BaseViewHolder> setAdapter();

    protected abstract RecyclerView getRecyclerView();

    /**
     * Return 0 for no empty view, or a layout id to inflate.
     */
    protected abstract int setEmptyLayout();

    protected void initList() {
        mAdapter = setAdapter();
        mRecyclerView = getRecyclerView();
        if (mAdapter == null) {
            // Both factory methods must return non-null objects, or onCreate fails here.
            throw new NullPointerException("Adapter is not set.");
        }
        if (mRecyclerView == null) {
            throw new NullPointerException("RecyclerView is not set.");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        if (setEmptyLayout() != 0) {
            // The empty view is inflated once with no parent and kept for handleData to show when
            // a refresh returns no items.
            mEmpty = LayoutInflater.from(this).inflate(setEmptyLayout(), null);
        }

    }

    public View getEmpty() {
        return mEmpty;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.mRefreshLayout = refreshLayout;
        // After a refresh the page is 1, so the first load-more requests page 2.
        ++mPage;
        mIsRefresh = false;
        requestData(mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.mRefreshLayout = refreshLayout;
        mPage = 1;
        mIsRefresh = true;
        requestData(mPage);
    }

    public void handleData(List<T> data) {
        if (mIsRefresh) {
            mAdapter.setList(data);
            // The empty view is set only when a refresh returns zero items; an empty load-more
            // page just appends nothing.
            if (data.size() == 0 && mEmpty != null) {
                mAdapter.setEmptyView(mEmpty);
            }
        } else {
            mAdapter.addData(data);
        }
        mAdapter.notifyDataSetChanged();
        // mRefreshLayout is set only by onRefresh or onLoadMore, so calling handleData before
        // either has run throws here; both states are ended whichever action started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    public BaseQuickAdapter<T, BaseViewHolder> getAdapter() {
        return mAdapter;
    }
}
