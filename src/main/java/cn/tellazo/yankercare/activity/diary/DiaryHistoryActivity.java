/*
 * Lists the days of one month that have diary entries, newest month by default, in pages of 15
 * rows. A pull-to-refresh or a month change starts again from page 1 and replaces the list;
 * loading more appends the next page. All requests go through requestData and the shared mParams,
 * and the presenter answers through onDetailHistorySuccess and onDeleteDetailSuccess. mIsRefresh,
 * set just before each request, tells the success callback whether to replace or append.
 */
package cn.tellazo.yankercare.activity.diary;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.Utils.TimeUtils;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.diary.adapter.DiaryHistoryAdapter;
import cn.tellazo.yankercare.activity.diary.contract.DiaryHistoryContract;
import cn.tellazo.yankercare.activity.diary.entity.DiaryHistoryEntity;
import cn.tellazo.yankercare.activity.diary.present.DiaryHistoryPresent;
import cn.tellazo.yankercare.databinding.ActivityDiaryHistoryBinding;
import cn.tellazo.yankercare.eventbusmodel.UpdateDiaryEvent;
import cn.tellazo.yankercare.models.YearMonthDayBean;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The days of one month that have a diary, the current month first. A row opens that day's
 * detail; the checked days are deleted together.
 */
public class DiaryHistoryActivity extends YCBaseActivity implements DiaryHistoryContract.View, OnRefreshLoadMoreListener {
    private ActivityDiaryHistoryBinding binding;
    private DiaryHistoryPresent mPresent;
    private DiaryHistoryAdapter mAdapter;
    /**
     * The map is reused for every request; all three keys are overwritten each time, so no stale
     * value from an earlier page or month survives.
     */
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * The month filter sent as "date_month", e.g. 202403.
     */
    private String mDateMonth;
    /**
     * The page number starts at 1. onRefresh resets it and onLoadMore raises it before asking for
     * data.
     */
    private int mPage = 1;
    private int mPageSize = 15;
    /**
     * Set just before each request so the reply knows whether it answers a refresh (replace the
     * list) or a load-more (append to it).
     */
    private boolean mIsRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDiaryHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.time_yy_mm), Locale.getDefault());
        // The label and the month filter come from the same moment in time but use different
        // formats: one is shown to the user, the other is sent to the server.
        binding.date.setText(TimeUtils.millis2String(System.currentTimeMillis(), simpleDateFormat));
        mDateMonth = TimeUtils.millis2String(System.currentTimeMillis(), TimeUtils.DEFAULT_FORMAT_KANKAN_15);
        binding.calendarPic.setOnClickListener(v ->
                AlertDialogUtils.showDayDiaryChoseDialog(this, getString(R.string.filterDay), value -> {
                    YearMonthDayBean bean = (YearMonthDayBean) value;
                    // A picked month replaces both the filter and the label, then reloads from
                    // page 1, so rows from the old month are dropped rather than mixed in.
                    mDateMonth = bean.year + bean.month;
                    binding.date.setText(bean.year + getString(R.string.year) + bean.month + getString(R.string.month));
                    onRefresh(binding.refreshLayout);
                }, false));
        binding.delete.setOnClickListener(v -> delete());

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DiaryHistoryAdapter(R.layout.sublayout_item_diary_history);
        // A row opens its day's detail, passing the day as "date_day", which DiaryDetailActivity
        // reads.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("date_day", mAdapter.getData().get(position).getDate_day());
            jumpActivity(DiaryDetailActivity.class, bundle, false);
        });
        binding.rvList.setAdapter(mAdapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);

        getLifecycle().addObserver(new DiaryHistoryPresent(this));
        onRefresh(binding.refreshLayout);
    }

    /**
     * Collects the checked days in list order and joins them with commas, so two checked days d1
     * and d2 are sent as "d1,d2". With nothing checked it returns before any dialog. The delete
     * request is sent only when the dialog is confirmed.
     */
    private void delete() {
        List<String> days = new ArrayList<>();
        for (DiaryHistoryEntity item : mAdapter.getData()) {
            if (item.isSelect()) {
                days.add(item.getDate_day());
            }
        }
        if (days.isEmpty()) {
            return;
        }
        AlertDialogUtils.showDiaryHistoryDeleteDialog(this, () -> mPresent.deleteHistory(TextUtils.join(",", days)));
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
        mPage++;
        requestData();
    }

    /**
     * Called only from onRefresh and onLoadMore, after they have set mPage and mIsRefresh.
     */
    private void requestData() {
        mParams.put("date_month", mDateMonth);
        mParams.put("page", mPage);
        mParams.put("size", mPageSize);
        mPresent.getDetailHistory(mParams);
    }

    @Override
    public void onDetailHistorySuccess(List<DiaryHistoryEntity> diaryHistoryEntities) {
        if (mIsRefresh) {
            mAdapter.setList(diaryHistoryEntities);
            binding.refreshLayout.finishRefresh();
        } else {
            mAdapter.addData(diaryHistoryEntities);
            binding.refreshLayout.finishLoadMore();
        }
        // Load-more stays on only after a full page. For example, 15 rows enable it and 7 rows
        // turn it off. A last page of exactly 15 leads to one more request, which returns fewer
        // rows and then turns it off.
        binding.refreshLayout.setEnableLoadMore(diaryHistoryEntities.size() >= mPageSize);
    }

    @Override
    public void onDeleteDetailSuccess(String msg) {
        show(msg);
        // Posts the event so other subscribers can update the diary, then reloads from page 1. The
        // list is replaced with the server's rows, whose select flags start false, so no check
        // marks carry over.
        EventBus.getDefault().post(new UpdateDiaryEvent());
        onRefresh(binding.refreshLayout);
    }

    @Override
    public void setPresent(BasePresent present) {
        mPresent = (DiaryHistoryPresent) present;
    }
}
