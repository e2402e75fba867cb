/*
 * Shows one month of measurement history for one device and one kind of measurement, with
 * pull-to-refresh and paged loading. onCreate reads the type, device id, name and image from the
 * launching intent, fills the header, and picks the adapter's row layout by type. It then calls
 * autoRefresh, whose onRefresh requests page 1. Every request goes through loadData to the
 * presenter, which reports back in onHistoryDataListSuccess, and the mIsRefresh flag decides
 * whether the result replaces the list or is appended to it. Event-bus subscriptions keep the
 * connection badge in step with the device.
 */
package cn.tellazo.yankercare.activity.testing;

import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.Utils.TimeUtils;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.testing.contract.HistoryDataContract;
import cn.tellazo.yankercare.activity.testing.entity.HistoryDataListEntity;
import cn.tellazo.yankercare.activity.testing.present.HistoryDataPresent;
import cn.tellazo.yankercare.adapter.HistoryListRecordAdapter;
import cn.tellazo.yankercare.eventbusmodel.OnDeviceConnectedEvent;
import cn.tellazo.yankercare.eventbusmodel.OnDeviceDisconnectedEvent;
import cn.tellazo.yankercare.models.YearMonthDayBean;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeasureHistoryActivity extends YCBaseActivity implements HistoryDataContract.View, OnRefreshLoadMoreListener {

    /**
     * Rows loaded so far for the current month. A refresh replaces it and each later page extends
     * it. goActivity hands it whole to the report screen.
     */
    public List<HistoryDataListEntity> bloodPresureEntityList;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.statusPic)
    ImageView statusPic;
    private String type;
    @BindView(R.id.dateMonth)
    TextView dateMonth;
    @BindView(R.id.dateYear)
    TextView dateYear;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txtCurrentMonth)
    TextView txtCurrentMonth;
    /**
     * Set only through setPresent. loadData dereferences it, so no request can be made before
     * setPresent has run.
     */
    private HistoryDataPresent mHistoryDataPresent;
    private String mName;
    private String mImage;
    private HistoryListRecordAdapter mHistoryListRecordAdapter;
    private String mBluetoothId;

    private boolean notConnected; //未关联设备  true
    /**
     * Month sent as the time parameter. onCreate fills it in yyyyMM form (four-digit year followed
     * by two-digit month), and the date dialog rebuilds it by joining the chosen year and month.
     */
    private String mDateMonth;
    /**
     * True from the moment page 1 is requested until its response arrives. It decides
     * replace-versus-append in onHistoryDataListSuccess and blocks load-more in the meantime.
     */
    private boolean mIsRefresh;
    /**
     * One map reused by every request. loadData overwrites all four keys on each call, so no value
     * from an earlier request carries over.
     */
    private Map<String, Object> mParams = new ArrayMap<>();
    /**
     * 1-based number of the page requested next.
     */
    private int mPage = 1;
    private String dateStr;
    @BindView(R.id.lineCheckReport)
    LinearLayout lineCheckReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_history);
        setStatusBarColor(this, android.R.color.transparent);
        ButterKnife.bind(this);
        // The presenter is registered as a lifecycle observer here, but the mHistoryDataPresent
        // field is assigned in setPresent, not here.
        getLifecycle().addObserver(new HistoryDataPresent(this));
       // getExtras is dereferenced directly, so this screen must be started with extras that carry
       // at least type.
       Bundle bundle = getIntent().getExtras();
       type  = bundle.getString("type");
       mBluetoothId = bundle.getString("bluetooth_id");
       mName                                                    = bundle.getString("name");
       mImage                                                   = bundle.getString("image");
        // A missing extra reads as false, which means the header starts in the connected state.
        notConnected = getIntent().getBooleanExtra("notConnected",false);

        SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.getDefault());
        dateMonth.setText(TimeUtils.millis2String(System.currentTimeMillis(),sdf));

        // R.string.time_yyyy serves two roles: it is a date pattern here, and in the date dialog
        // it is a template whose yyyy is replaced by the chosen year.
        SimpleDateFormat sdf2 = new SimpleDateFormat(getString(R.string.time_yyyy), Locale.getDefault());
        dateYear.setText(TimeUtils.millis2String(System.currentTimeMillis(),sdf2));

        dateStr = "2020-03";

        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyyMM", Locale.getDefault());
        mDateMonth = TimeUtils.millis2String(System.currentTimeMillis(),sdf3);

        // This only sets the initial badge; the event handlers below change it later.
        if (notConnected){
            status.setSelected(false);
            status.setText(getString(R.string.notLinked));
            statusPic.setSelected(false);
        }else {
            status.setSelected(true);
            status.setText(getString(R.string.connected));
            statusPic.setSelected(true);
        }
        name.setText(mName);
        ImageManager.get().load(this, mImage, pic);

        // type picks the title, the row layout, and whether the check-report link shows; only
        // bloodPressure shows it. The adapter is created nowhere else, so type must be one of
        // these six values.
        switch (type){
            case "ecg":
                title.setText(mResources.getString(R.string.ecgMeasureRecord));
                mHistoryListRecordAdapter = new HistoryListRecordAdapter(R.layout.sublayout_item_ecg_measure_record, type);
                lineCheckReport.setVisibility(View.GONE);
                break;
            case "bloodPressure":
                title.setText(mResources.getString(R.string.bloodPressureMeasureRecord));
                mHistoryListRecordAdapter = new HistoryListRecordAdapter(R.layout.sublayout_item_bloodpressure_measure_record, type);
                lineCheckReport.setVisibility(View.VISIBLE);

                break;
            case "bloodOxygenEcg":
                title.setText(mResources.getString(R.string.bloodOxygenEcgMeasureRecord));
                mHistoryListRecordAdapter = new HistoryListRecordAdapter(R.layout.sublayout_item_bloodoxygen_ecg_measure_record, type);
                lineCheckReport.setVisibility(View.GONE);
                break;
            case "temperature":
                title.setText(mResources.getString(R.string.bodyTemperatureMeasureRecord));
                mHistoryListRecordAdapter = new HistoryListRecordAdapter(R.layout.sublayout_item_temperature_measure_record,type);
                lineCheckReport.setVisibility(View.GONE);
                break;
            case "bloodOxygen":
                title.setText(mResources.getString(R.string.bloodOxygenMeasureRecord));
                mHistoryListRecordAdapter = new HistoryListRecordAdapter(R.layout.sublayout_item_bloodoxygen_measure_record,type);
                lineCheckReport.setVisibility(View.GONE);
                break;
            // Reuses the blood-oxygen row layout but passes its own type to the adapter.
            case "sleepBloodOxygen":
                title.setText(mResources.getString(R.string.sleepbloodoxygen));
                mHistoryListRecordAdapter = new HistoryListRecordAdapter(R.layout.sublayout_item_bloodoxygen_measure_record,type);
                lineCheckReport.setVisibility(View.GONE);
                break;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        listView.setAdapter(mHistoryListRecordAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Triggers onRefresh, which makes the first request; nothing is loaded before this call.
        refreshLayout.autoRefresh();

    }

    /**
     * The three clickable views share this handler, which dispatches on view id.
     */
    @OnClick({R.id.titleBackBtn, R.id.dateFrame, R.id.lineCheckReport})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                onBackPressed();
                break;
            case R.id.dateFrame:

                // The callback receives a YearMonthDayBean and rebuilds both the header and the
                // query month from it before reloading.
                AlertDialogUtils.showDayChoseDialog(this, mResources.getString(R.string.filterDay), (Object object)->{
                    YearMonthDayBean yearMonthDayBean = (YearMonthDayBean) object;

                    dateStr = yearMonthDayBean.year + "-" + yearMonthDayBean.month;

                    dateMonth.setText(yearMonthDayBean.month);
                    String date = getString(R.string.time_yyyy).replace("yyyy",yearMonthDayBean.year);
                    dateYear.setText(date);

                    mDateMonth = yearMonthDayBean.year +yearMonthDayBean.month;
                    // A new month replaces the list, from its first page.
                    mIsRefresh = true;
                    mPage = 1;
                    loadData();

                },false);

                break;
            case R.id.lineCheckReport:
                goActivity();
                break;
        }
    }
    /**
     * Opens the report screen with the current query month, the device id and the rows loaded so
     * far. The list is passed as a Serializable, so its runtime class has to implement that
     * interface.
     */
    private void goActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("time", mDateMonth);
        bundle.putString("bluetooth_id", mBluetoothId);
        bundle.putSerializable("bloodPresureEntityList", (Serializable) bloodPresureEntityList);

        jumpActivity(MeasureBloodDetailActivity.class, bundle, true);
    }

    /**
     * Builds the query from the current state at 15 rows per page. For example, after one refresh
     * and two load-more calls the map holds page 3 and size 15 for mDateMonth and mBluetoothId.
     */
    private void loadData() {
        mParams.put("page", mPage);
        mParams.put("size", 15);
        mParams.put("bluetooth_id", mBluetoothId);
        mParams.put("time", mDateMonth);
        mHistoryDataPresent.getHistoryData(mParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceDisconnectedEvent(OnDeviceDisconnectedEvent mOnDeviceDisconnectedEvent) {
        // 未关联设备
        if( mBluetoothId == null ) return;
        // Events for other devices are ignored by comparing the event's mac with the stored id.
        // Unlike the connected handler, this one does not check notConnected, so a not-linked
        // header can still switch to disconnected.
        if(mOnDeviceDisconnectedEvent.mac.equals(mBluetoothId)){
            status.setText(R.string.disconnected);
            status.setSelected(false);
            statusPic.setSelected(false);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceConnectedEvent(OnDeviceConnectedEvent mOnDeviceConnectedEvent) {
        // A device marked as not linked is never shown as connected, even when its mac matches.
        if(notConnected) return;
        if( mBluetoothId == null ) return;
        if(mOnDeviceConnectedEvent.mac.equals(mBluetoothId)){
            status.setText(R.string.connected);
            status.setSelected(true);
            statusPic.setSelected(true);
        }
    }

    @Override
    public void onHistoryDataListSuccess(List<HistoryDataListEntity> data) {
        // Logs the kept list as it was before this response is applied.
        Log.i("bloodPresureEntityList12345", "===" + new Gson().toJson(bloodPresureEntityList));

        // For a refresh result, both the adapter rows and the kept list are replaced, then the
        // flag is cleared so load-more is allowed again.
        if( mIsRefresh ){
            bloodPresureEntityList = data;
            mHistoryListRecordAdapter.setList(data);
            mIsRefresh = false;
        }else {
            // For a later page, a null or empty result adds nothing. Repeated load-more at the end
            // therefore leaves the list unchanged while mPage keeps advancing.
            if (data != null && data.size() != 0){
                mHistoryListRecordAdapter.addData(data);
                if (data.size() > 0) {
                    for (HistoryDataListEntity entity : data){
                        bloodPresureEntityList.add(entity);
                    }
                }
            }
        }
    }

    @Override
    public void setPresent(BasePresent present) {
        // Receives the presenter; the cast requires a HistoryDataPresent.
        mHistoryDataPresent = (HistoryDataPresent) present;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Page 1 has not arrived yet, so there is nothing to add to.
        if (mIsRefresh) {
            refreshLayout.finishLoadMore();
            return;
        }
        mIsRefresh = false;
        // The page number advances before the request, so mPage always holds the page most
        // recently asked for.
        mPage++;
        loadData();
        // Closes the load-more footer after 500 ms without waiting for the response.
        refreshLayout.finishLoadMore(500);
        Log.i("mPageResult", "====" + mHistoryListRecordAdapter.getItemCount());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Sets the flag before requesting so the response replaces the list, and restarts paging
        // at page 1.
        mIsRefresh = true;
        mPage = 1;
        loadData();
        // Closes the refresh header after 500 ms, regardless of when the data arrives.
        refreshLayout.finishRefresh(500);
    }
}
