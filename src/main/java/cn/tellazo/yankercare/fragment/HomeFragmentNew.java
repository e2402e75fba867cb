/*
 * Drives the home dashboard: four cards for the latest blood oxygen, blood pressure, ECG heart
 * rate and body temperature readings, plus a blood oxygen trend line chart. initView registers the
 * fragment on EventBus, binds the views and attaches a HomePresent and a TrendPresent as lifecycle
 * observers. setPresent must have stored both presenters before initData runs. initData sets up
 * the chart and asks for the index level thresholds. When those arrive and a user is logged in,
 * home data and trend data are requested; onGetDataSuccess fills the cards through setviews and
 * onGetTrendDataSuccess fills the chart. The has* flags set in setviews decide whether a card tap
 * opens its history screen or an add-device dialog, and login events, device updates and onResume
 * each trigger fresh requests.
 */
package cn.tellazo.yankercare.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.utils.SharedPreferenceHelper;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.base.utils.Utils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.Utils.MPAndroidChartUtils;
import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.home.BloodOxygenHistoryActivity;
import cn.tellazo.yankercare.activity.home.BloodPressureHistoryActivity;
import cn.tellazo.yankercare.activity.home.BodyTemperatureHistoryActivity;
import cn.tellazo.yankercare.activity.home.ECGHistoryActivity;
import cn.tellazo.yankercare.activity.testing.ScanAndBindingEquipmentActivity;
import cn.tellazo.yankercare.eventbusmodel.ShowMenuEvent;
import cn.tellazo.yankercare.eventbusmodel.UpdateDeviceEvent;
import cn.tellazo.yankercare.eventbusmodel.UserLoginedEvent;
import cn.tellazo.yankercare.fragment.contract.HomeContract;
import cn.tellazo.yankercare.fragment.contract.TrendContract;
import cn.tellazo.yankercare.fragment.entity.DeviceConfigEntity;
import cn.tellazo.yankercare.fragment.entity.HomeBloodOxygenEntity;
import cn.tellazo.yankercare.fragment.entity.HomeBloodPressureEntity;
import cn.tellazo.yankercare.fragment.entity.HomeBodyTemperatureEntity;
import cn.tellazo.yankercare.fragment.entity.HomeIndexEntity;
import cn.tellazo.yankercare.fragment.entity.HomePageData;
import cn.tellazo.yankercare.fragment.entity.IndexLevelInfoEntity;
import cn.tellazo.yankercare.fragment.entity.StatisticsValuesEntity;
import cn.tellazo.yankercare.fragment.entity.TrendPageEntity;
import cn.tellazo.yankercare.fragment.present.HomePresent;
import cn.tellazo.yankercare.fragment.present.TrendPresent;

import com.norvelix.android.base.fragment.BaseLazyLoadFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One fragment implements both view contracts, so callbacks from the home presenter and the trend
 * presenter both land here and share the same views and state.
 */
public class HomeFragmentNew extends BaseLazyLoadFragment implements HomeContract.View, TrendContract.View {

    @BindView(R.id.lineChartWave)
    LineChart lineChartWave;

    @BindView(R.id.sys)
    TextView sys;
    @BindView(R.id.dia)
    TextView dia;
    @BindView(R.id.pr)
    TextView pr;
    @BindView(R.id.ml)
    TextView ml;
    @BindView(R.id.tw)
    TextView tw;
    @BindView(R.id.emptyBloodLineImg)
    ImageView emptyBloodLineImg;
    @BindView(R.id.gzzs)
    TextView gzzs;
    @BindView(R.id.xybhd)
    TextView xybhd;
    @BindView(R.id.xd)
    TextView xd;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.time3)
    TextView time3;
    @BindView(R.id.time4)
    TextView time4;
    @BindView(R.id.sysPic)
    ImageView sysPic;
    @BindView(R.id.diaPic)
    ImageView diaPic;
    @BindView(R.id.prPic)
    ImageView prPic;
    @BindView(R.id.sysTitle)
    TextView sysTitle;
    @BindView(R.id.diaTitle)
    TextView diaTitle;
    @BindView(R.id.xdCard)
    RelativeLayout xdCard;
    @BindView(R.id.tiwenCard)
    RelativeLayout tiwenCard;
    @BindView(R.id.bloodPressureCard)
    RelativeLayout bloodPressureCard;
    @BindView(R.id.bloodOxygenCard)
    RelativeLayout bloodOxygenCard;
    @BindView(R.id.xdEmptyView)
    LinearLayout xdEmptyView;
    @BindView(R.id.twEmptyView)
    LinearLayout twEmptyView;
    @BindView(R.id.bloodPressureEmptyView)
    LinearLayout bloodPressureEmptyView;
    @BindView(R.id.bloodOxygenEmptyView)
    LinearLayout bloodOxygenEmptyView;
    @BindView(R.id.twUnit)
    TextView twUnit;

    /**
     * Threshold bands for pulse, systolic and diastolic values. The field is null until the server
     * answers or setviews reads the cached JSON back. Card taps are refused while it is null, and
     * the pressure icons are only chosen when it is set.
     */
    private IndexLevelInfoEntity indexLevelInfoEntity;
    private View rootView;
    private HomePresent mPresent;
    private TrendPresent mTrendPresent;
    private XAxis mXAxisWave;
    private LineData mLineDataWave;
    /**
     * The single data set of the trend chart. It is backed by mEntriesWave and is cleared and
     * refilled on each trend response.
     */
    private LineDataSet mLineDataSetWave;
    private List<Entry> mEntriesWave;
    private int mMinX = 0;
    private int mMaxX = 1000;

    private int mWaveIndex = 0;
    private static final int REQUEST_CODE_PERMISSIONS = 100;

    /**
     * Becomes true only at the end of setWave. onGetTrendDataSuccess and onResume do nothing
     * before that, so no chart data is touched before mLineDataWave exists.
     */
    private boolean mInited = false;

    /**
     * These four flags start false and are set per reading type on every setviews call.
     * canJumpToCardDetail reads them to choose between the history screen and the add-device
     * dialog.
     */
    private boolean hasSpo2 ;
    private boolean hasPressure ;
    private boolean hasTemperature ;
    private boolean hasEcg ;

    public static HomeFragmentNew newInstance() {
        return new HomeFragmentNew();
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The check is needed because unregistering only happens in onDestroy, so initView can run
        // again on a still-registered instance, and EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rootView = inflater.inflate(R.layout.fragment_home_page_new, container, false);
        // Binding must come before any use of the @BindView fields, including the menu button
        // listener and setWave.
        ButterKnife.bind(this, rootView);
        // The drawer's entries (login, health data, units ...) open from here.
        rootView.findViewById(R.id.homeMenuBtn).setOnClickListener(v -> EventBus.getDefault().post(new ShowMenuEvent()));
        // Each presenter is built around this view and follows the fragment lifecycle. mPresent
        // and mTrendPresent are only usable once setPresent has received them.
        getLifecycle().addObserver(new HomePresent(this));
        getLifecycle().addObserver(new TrendPresent(this));
        return rootView;
    }

    @Override
    public void initData() {
        // setWave runs before the threshold request, so the chart objects and mInited are ready
        // before the chain of index level, home data and trend data responses can reach them.
        setWave();
        mPresent.getIndexLevelInfo();
    }

    @OnClick({R.id.xdCard, R.id.tiwenCard, R.id.bloodPressureCard, R.id.bloodOxygenCard})
    public void onViewClicked(View view) {
        // Until the thresholds have loaded, every card tap ends in this toast, even if readings
        // for that card are already displayed.
        if(indexLevelInfoEntity == null){
            ToastUtils.show(R.string.pleaseWaitForData);
            return;
        }
        if (canJumpToCardDetail(view.getId())) {
            // Each jump casts the host activity to YCBaseActivity, so this fragment relies on
            // being hosted by one.
            switch (view.getId()) {
                case R.id.xdCard:
                    ((YCBaseActivity) getActivity()).jumpActivity(ECGHistoryActivity.class,true);
                    break;
                case R.id.tiwenCard:
                    //体温历史
                    ((YCBaseActivity) getActivity()).jumpActivity(BodyTemperatureHistoryActivity.class,true);
                    break;
                case R.id.bloodPressureCard:
                    //血压历史
                    ((YCBaseActivity) getActivity()).jumpActivity(BloodPressureHistoryActivity.class,true);
                    break;
                case R.id.bloodOxygenCard:
                    //血氧历史数据
                    ((YCBaseActivity) getActivity()).jumpActivity(BloodOxygenHistoryActivity.class,true);
                    break;
            }
        } else {
            // The resource string serves as a format pattern, filled with the device name for the
            // tapped card. For example, a tap on bloodPressureCard while hasPressure is false
            // fills it with the bloodPressureEquipment string.
            String message = getString(R.string.please_add_equipment_first);
            switch (view.getId()){
                case R.id.xdCard:
                    message = String.format(message,getString(R.string.eCGEquipment));
                    break;
                case R.id.tiwenCard:
                    message = String.format(message,getString(R.string.bodyTemperatureEquipment));
                    break;
                case R.id.bloodPressureCard:
                    message = String.format(message,getString(R.string.bloodPressureEquipment));
                    break;
                case R.id.bloodOxygenCard:
                    message = String.format(message,getString(R.string.bloodOxygenEquipment));
                    break;
            }
            // Confirming the dialog opens ScanAndBindingEquipmentActivity, where a device of the
            // missing kind can be added.
            AlertDialogUtils.showToConnectDeviceDialog(getActivity(), message, getResources().getString(R.string.goAdd), () -> {
                //跳转到添加设备页面
                ((YCBaseActivity) getActivity()).jumpActivity(ScanAndBindingEquipmentActivity.class,true);
            });
        }
    }


    /**
     * After a login change, a logged-in user gets a fresh home data and trend request. A
     * logged-out user gets placeholder values. The ECG card shows 67 and the temperature card
     * shows 37.2 rather than "-", and all four empty views are shown. The blood oxygen trend of
     * the account that left gives way to its empty picture.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginedEvent(UserLoginedEvent loginedEvent) {
        // This is the same request pair that onGetIndexLevelInfoSuccess issues: home data first,
        // then a trend request with trend_type and target_type both set to "1".
        if (YankerCareApplication.isUserLogin()) {
            mPresent.getData();
            HashMap<String, Object> ParamsMap = new HashMap<>();
            ParamsMap.put("trend_type", "1");
            ParamsMap.put("target_type", "1");
            mTrendPresent.getTrendData(ParamsMap);
        } else {
            bloodOxygenEmptyView.setVisibility(View.VISIBLE);
            emptyBloodLineImg.setVisibility(View.VISIBLE);
            lineChartWave.setVisibility(View.INVISIBLE);
            bloodPressureEmptyView.setVisibility(View.VISIBLE);
            xdEmptyView.setVisibility(View.VISIBLE);
            twEmptyView.setVisibility(View.VISIBLE);
            sys.setText("-");
            dia.setText("-");
            pr.setText("-");
            ml.setText("-");
            xybhd.setText("-");
            gzzs.setText("-");
            xd.setText("67");
            tw.setText("37.2");
            time1.setText("");
            time2.setText("");
            time3.setText("");
            time4.setText("");
        }
    }

    /**
     * 根据数据决定是否可以跳转到对应卡片的详情页
     */
    private boolean canJumpToCardDetail(int cardId){
        // The card's view id maps to its flag. Any other id yields false, which leads to the
        // add-device dialog branch.
        if(cardId == R.id.bloodOxygenCard){
            return hasSpo2;
        }else if(cardId == R.id.bloodPressureCard){
            return hasPressure;
        }else if(cardId == R.id.tiwenCard){
            return hasTemperature;
        }else if(cardId == R.id.xdCard){
            return hasEcg;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregistration pairs with the guarded registration in initView. Both subscriber
        // methods stop receiving events after it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Configures the chart once. The y axis is fixed rather than fitted to the data, and the x
     * axis steps in whole units. mLineDataWave is built here but not attached to the chart until
     * onGetTrendDataSuccess calls setData.
     */
    private void setWave() {
        MPAndroidChartUtils.hideGridLine(lineChartWave);
        MPAndroidChartUtils.hideXYValues(lineChartWave);
        lineChartWave.setScaleEnabled(false);

        YAxis yAxisWave = lineChartWave.getAxisLeft();
        // The y range is pinned at 80 to 100 with 4 labels, whatever values the trend response
        // holds.
        yAxisWave.setAxisMinimum(80);
        yAxisWave.setAxisMaximum(100);
        yAxisWave.setLabelCount(4);

        yAxisWave.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        mEntriesWave = new ArrayList<>();

        // mEntriesWave becomes the backing list of the data set, so clearing the data set in
        // onGetTrendDataSuccess also empties this list.
        mLineDataSetWave = new LineDataSet(mEntriesWave, "");
        mLineDataSetWave.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        mLineDataSetWave.setDrawCircles(true);
        mLineDataSetWave.setDrawCircleHole(false);
        mLineDataSetWave.setCircleColor(Color.parseColor("#EA5520"));
        mLineDataSetWave.setCircleRadius(1);
        mLineDataSetWave.setDrawFilled(true);
        mLineDataSetWave.setColor(Color.parseColor("#EA5520"));
        mLineDataSetWave.setFillDrawable(getResources().getDrawable(R.drawable.wave_color_red));
        mLineDataSetWave.setFillAlpha(125);
        mLineDataSetWave.setHighlightEnabled(false);
        mLineDataSetWave.setDrawValues(false);

        Legend legend = lineChartWave.getLegend();
        legend.setEnabled(false);

        Description description = new Description();
        description.setEnabled(false);
        lineChartWave.setDescription(description);

        XAxis xAxisWave = lineChartWave.getXAxis();
        xAxisWave.setPosition(XAxis.XAxisPosition.BOTTOM);
        // With the maximum at 7, granularity 1 and 7 labels, labels fall on whole x values. These
        // match the xIndex steps of 1 used when points are added, and the visible range of 6.2
        // limits how much of the x axis shows at once.
        xAxisWave.setAxisMaximum(7f);
        xAxisWave.setLabelCount(7, false);
        xAxisWave.setGranularity(1f);
        lineChartWave.setVisibleXRangeMaximum(6.2f);

        mLineDataWave = new LineData();
        mLineDataWave.addDataSet(mLineDataSetWave);
        mInited = true;
    }

    @Override
    public void setPresent(BasePresent present) {
        // The presenter is stored by its runtime type. Any other BasePresent subclass is ignored,
        // leaving both fields unchanged.
        if (present instanceof HomePresent) {
            this.mPresent = (HomePresent) present;
        } else if (present instanceof TrendPresent) {
            this.mTrendPresent = (TrendPresent) present;
        }
    }


    /**
     * Left empty. The home cards are filled only through onGetDataSuccess.
     */
    @Override
    public void onHomeDataSuccess(HomeIndexEntity homeIndexEntity) {

    }

    @Override
    public void onHomeBloodPressureSuccess(List<HomeBloodPressureEntity> homeBloodPressureEntities) {

    }

    @Override
    public void onHomeBodyTemperatureSuccess(List<HomeBodyTemperatureEntity> homeBodyTemperatureEntities) {

    }

    @Override
    public void onHomeBloodOxygenSuccess(List<HomeBloodOxygenEntity> homeBloodOxygenEntities) {

    }

    @Override
    public void onGetIndexLevelInfoSuccess(IndexLevelInfoEntity indexLevelInfoEntity) {
        // The thresholds are cached as JSON under "indexLevel". setviews reads this key on every
        // data response and replaces the field with the stored copy.
        this.indexLevelInfoEntity = indexLevelInfoEntity;
        SharedPreferenceHelper.saveSharedPreferences("indexLevel", new Gson().toJson(this.indexLevelInfoEntity));
        // While logged out, no data request is made here. The cards then wait for a
        // UserLoginedEvent or for onResume after a login.
        if (YankerCareApplication.isUserLogin()) {
            mPresent.getData();
            HashMap<String, Object> ParamsMap = new HashMap<>();
            ParamsMap.put("trend_type", "1");
            ParamsMap.put("target_type", "1");
            mTrendPresent.getTrendData(ParamsMap);

        }
    }

    @Override
    public void onDeviceConfigSuccess(DeviceConfigEntity deviceConfigEntity) {

    }

    @Override
    public void onGetDataSuccess(HomePageData homePageData) {
        setviews(homePageData);
    }

    private void setviews(HomePageData homePageData) {
        // If nothing is stored under "indexLevel", the field keeps whatever value it already had,
        // which may be null. In that case the pressure icons are not recolored.
        String indexLevel = SharedPreferenceHelper.getSharedPreferences("indexLevel");
        if (!TextUtils.isEmpty(indexLevel)) {
            indexLevelInfoEntity = new Gson().fromJson(indexLevel, IndexLevelInfoEntity.class);
        }
        Log.i("HomePageDataResult", "===" + new Gson().toJson(homePageData));
        // A null response leaves every card, flag and time label as it was.
        if (homePageData != null) {
            if(homePageData.blood_oxygen != null){
                hasSpo2 = true;
                bloodOxygenEmptyView.setVisibility(View.GONE);
                lineChartWave.setVisibility(View.VISIBLE);
                emptyBloodLineImg.setVisibility(View.GONE);
                time1.setVisibility(View.VISIBLE);
                // Only the HH:mm part of the reading time is shown. If the time cannot be parsed,
                // timeConvert hands back null.
                time1.setText(timeConvert(homePageData.blood_oxygen.create_at));
                // spo2, pluse and pi each fall back to "-" when the reading lacks them.
                xybhd.setText(homePageData.blood_oxygen.val.spo2 != null?homePageData.blood_oxygen.val.spo2.getValue():"-");
                ml.setText(homePageData.blood_oxygen.val.pluse != null?homePageData.blood_oxygen.val.pluse.getValue():"-");

                gzzs.setText(homePageData.blood_oxygen.val.pi != null?homePageData.blood_oxygen.val.pi.getValue():"-");
                // An hr value inside the blood oxygen reading is also written to xd, but only when
                // it is present and non-empty.
                if (homePageData.blood_oxygen.val.hr != null && !TextUtils.isEmpty(homePageData.blood_oxygen.val.hr.getValue())) {
                    xdEmptyView.setVisibility(View.GONE);
                    xd.setText(homePageData.blood_oxygen.val.hr.getValue());
                }
            }else{
                hasSpo2 = false;
                bloodOxygenEmptyView.setVisibility(View.VISIBLE);
                emptyBloodLineImg.setVisibility(View.VISIBLE);
                lineChartWave.setVisibility(View.INVISIBLE);
                time1.setVisibility(View.GONE);
                time1.setText("");
                xybhd.setText("-");
                ml.setText("-");
                gzzs.setText("-");
            }

            if (homePageData.blood_pressure != null) {
                hasPressure = true;
                time2.setVisibility(View.VISIBLE);
                time2.setText(timeConvert(homePageData.blood_pressure.create_at));
                bloodPressureEmptyView.setVisibility(View.GONE);
                // The pulse shown on the pressure card comes from the pressure reading and needs
                // val, pluse and a non-empty value. Otherwise pr and prPic keep their previous
                // content.
                if (homePageData.blood_pressure.val != null && homePageData.blood_pressure.val.pluse != null && !TextUtils.isEmpty(homePageData.blood_pressure.val.pluse.getValue())) {
                    pr.setText(homePageData.blood_pressure.val.pluse.getValue());
                    if (indexLevelInfoEntity != null) {
                        // The pulse string is parsed as an integer and then compared as a float.
                        // It counts as red at or above high.min, green within normal.min inclusive
                        // to normal.max exclusive, and blue below low.max. For example, with
                        // hypothetical bands normal 60–100 and high from 100, a pulse of 72 gives
                        // green. A value that fits no band leaves the previous icon.
                        float pluse = Integer.parseInt(homePageData.blood_pressure.val.pluse.getValue());
                        if (pluse >= indexLevelInfoEntity.pulse.high.min) {
                            prPic.setImageResource(R.mipmap.presure_red);
                        } else if (pluse >= indexLevelInfoEntity.pulse.normal.min && pluse < indexLevelInfoEntity.pulse.normal.max) {
                            prPic.setImageResource(R.mipmap.presure_green);
                        } else if (pluse < indexLevelInfoEntity.pulse.low.max) {
                            prPic.setImageResource(R.mipmap.presure_blue);
                        }
                    }
                }
                // Both unit branches first bring each reading to a whole mmHg value. A reading
                // unit of 0 is parsed directly; any other unit goes through kpaToMmHg and is
                // truncated by the int cast, so 120.7 becomes 120. The thresholds are always
                // compared against this mmHg integer.
                if (DKUserManager.getBloodPressureUnit() == 0) {//0是mmhg
                    if (homePageData.blood_pressure.val != null && homePageData.blood_pressure.val.sys != null && !TextUtils.isEmpty(homePageData.blood_pressure.val.sys.getValue())) {
                        int sys = 0;
                        if (homePageData.blood_pressure.val.sys.getUnit() == 0) {
                            sys = Integer.parseInt(homePageData.blood_pressure.val.sys.getValue());
                        } else {
                            sys = (int) Utils.kpaToMmHg(homePageData.blood_pressure.val.sys.getValue());
                        }
                        this.sys.setText(String.valueOf(sys));
                        sysTitle.setText(getString(R.string.systolicPressureWithUnit));
                        float systolicPressure = sys;
                        // As in the pulse check, the icon is set only once indexLevelInfoEntity
                        // has been loaded from preferences or from the server.
                        if (indexLevelInfoEntity != null) {
                            // There are four bands, checked from the highest down, and the first
                            // match wins. A value falling between bands, for example at or above
                            // high.max but below too_high.min, keeps the icon from the previous
                            // call.
                            if (systolicPressure >= indexLevelInfoEntity.sys.too_high.min) {
                                sysPic.setImageResource(R.mipmap.presure_red);
                            } else if (systolicPressure >= indexLevelInfoEntity.sys.high.min && systolicPressure < indexLevelInfoEntity.sys.high.max) {
                                sysPic.setImageResource(R.mipmap.presure_orange);
                            } else if (systolicPressure >= indexLevelInfoEntity.sys.normal.min && systolicPressure < indexLevelInfoEntity.sys.normal.max) {
                                sysPic.setImageResource(R.mipmap.presure_green);
                            } else if (systolicPressure < indexLevelInfoEntity.sys.low.max) {
                                sysPic.setImageResource(R.mipmap.presure_blue);
                            }
                        }
                    }
                    if (homePageData.blood_pressure.val != null && homePageData.blood_pressure.val.dia != null && !TextUtils.isEmpty(homePageData.blood_pressure.val.dia.getValue())) {
                        int dia = 0;
                        if (homePageData.blood_pressure.val.sys.getUnit() == 0) {
                            dia = Integer.parseInt(homePageData.blood_pressure.val.dia.getValue());
                        } else {
                            dia = (int) Utils.kpaToMmHg(homePageData.blood_pressure.val.dia.getValue());
                        }
                        this.dia.setText(String.valueOf(dia));
                        diaTitle.setText(getString(R.string.diastolicPressureWithUnit));
                        float diastolicPressure = dia;
                        if (indexLevelInfoEntity != null) {
                            if (diastolicPressure >= indexLevelInfoEntity.dia.too_high.min) {
                                diaPic.setImageResource(R.mipmap.presure_red);
                            } else if (diastolicPressure >= indexLevelInfoEntity.dia.high.min && diastolicPressure < indexLevelInfoEntity.dia.high.max) {
                                diaPic.setImageResource(R.mipmap.presure_orange);
                            } else if (diastolicPressure >= indexLevelInfoEntity.dia.normal.min && diastolicPressure < indexLevelInfoEntity.dia.normal.max) {
                                diaPic.setImageResource(R.mipmap.presure_green);
                            } else if (diastolicPressure < indexLevelInfoEntity.dia.low.max) {
                                diaPic.setImageResource(R.mipmap.presure_blue);
                            }
                        }
                    }
                } else {
                    // The user's pressure unit is not 0, so the title switches to its kPa variant
                    // and only the displayed number is converted.
                    if (homePageData.blood_pressure.val != null && homePageData.blood_pressure.val.sys != null && !TextUtils.isEmpty(homePageData.blood_pressure.val.sys.getValue())) {
                        int sys = 0;
                        if (homePageData.blood_pressure.val.sys.getUnit() == 0) {
                            sys = Integer.parseInt(homePageData.blood_pressure.val.sys.getValue());
                        } else {
                            sys = (int) Utils.kpaToMmHg(homePageData.blood_pressure.val.sys.getValue());
                        }
                        // The displayed kPa value comes from the truncated mmHg integer. A kPa
                        // reading therefore travels kPa to whole mmHg and back to kPa before it is
                        // shown.
                        this.sys.setText(String.valueOf(Utils.mmHgToKpa(String.valueOf(sys))));
                        sysTitle.setText(getString(R.string.systolicPressureWithUnitKpa));
                        // The band check still uses the mmHg integer, not the kPa text on screen,
                        // so the same thresholds apply in either display unit.
                        float systolicPressure = sys;
                        if (indexLevelInfoEntity != null) {
                            if (systolicPressure >= indexLevelInfoEntity.sys.too_high.min) {
                                sysPic.setImageResource(R.mipmap.presure_red);
                            } else if (systolicPressure >= indexLevelInfoEntity.sys.high.min && systolicPressure < indexLevelInfoEntity.sys.high.max) {
                                sysPic.setImageResource(R.mipmap.presure_orange);
                            } else if (systolicPressure >= indexLevelInfoEntity.sys.normal.min && systolicPressure < indexLevelInfoEntity.sys.normal.max) {
                                sysPic.setImageResource(R.mipmap.presure_green);
                            } else if (systolicPressure < indexLevelInfoEntity.sys.low.max) {
                                sysPic.setImageResource(R.mipmap.presure_blue);
                            }
                        }
                    }
                    if (homePageData.blood_pressure.val != null && homePageData.blood_pressure.val.dia != null && !TextUtils.isEmpty(homePageData.blood_pressure.val.dia.getValue())) {
                        int dia = 0;
                        if (homePageData.blood_pressure.val.sys.getUnit() == 0) {
                            dia = Integer.parseInt(homePageData.blood_pressure.val.dia.getValue());
                        } else {
                            dia = (int) Utils.kpaToMmHg(homePageData.blood_pressure.val.dia.getValue());
                        }
                        this.dia.setText(String.valueOf(String.valueOf(Utils.mmHgToKpa(String.valueOf(dia)))));
                        diaTitle.setText(getString(R.string.diastolicPressureWithUnitKpa));
                        float diastolicPressure = dia;
                        if (indexLevelInfoEntity != null) {
                            if (diastolicPressure >= indexLevelInfoEntity.dia.too_high.min) {
                                diaPic.setImageResource(R.mipmap.presure_red);
                            } else if (diastolicPressure >= indexLevelInfoEntity.dia.high.min && diastolicPressure < indexLevelInfoEntity.dia.high.max) {
                                diaPic.setImageResource(R.mipmap.presure_orange);
                            } else if (diastolicPressure >= indexLevelInfoEntity.dia.normal.min && diastolicPressure < indexLevelInfoEntity.dia.normal.max) {
                                diaPic.setImageResource(R.mipmap.presure_green);
                            } else if (diastolicPressure < indexLevelInfoEntity.dia.low.max) {
                                diaPic.setImageResource(R.mipmap.presure_blue);
                            }
                        }
                    }
                }
            } else {
                // With no pressure reading, each value shows "-" and the three icons are reset to
                // fixed images that have no link to any threshold.
                hasPressure = false;
                time2.setVisibility(View.GONE);
                time2.setText("");
                bloodPressureEmptyView.setVisibility(View.VISIBLE);
                pr.setText("-");
                prPic.setImageResource(R.mipmap.presure_green);

                sys.setText("-");
                sysPic.setImageResource(R.mipmap.presure_red);

                dia.setText("-");
                diaPic.setImageResource(R.mipmap.presure_blue);
            }
            // The ECG card depends only on homePageData.hr. A missing or empty hr value inside a
            // present reading shows "-" while the card is still treated as having data.
            if (homePageData.hr != null) {
                hasEcg = true;
                time4.setVisibility(View.VISIBLE);
                time4.setText(timeConvert(homePageData.hr.create_at));
                xdEmptyView.setVisibility(View.GONE);
                xd.setText(homePageData.hr.val.hr != null && !TextUtils.isEmpty(homePageData.hr.val.hr.getValue()) ? homePageData.hr.val.hr.getValue() : "-");
            } else {
                hasEcg = false;
                time4.setVisibility(View.GONE);
                time4.setText("");
                xdEmptyView.setVisibility(View.VISIBLE);
                xd.setText("-");

            }
            // A temperature reading's text is shown as is when it already matches the user's unit.
            // Otherwise it is converted through fToC or cToF and shown as the result's
            // String.valueOf form.
            if (homePageData.temperature != null) {
                hasTemperature = true;
                time3.setVisibility(View.VISIBLE);
                time3.setText(timeConvert(homePageData.temperature.create_at));
                twEmptyView.setVisibility(View.GONE);
                // User temperature unit 0 means Celsius, and a reading unit of 0 also means
                // Celsius. A reading in the other unit is converted to the user's unit.
                if (DKUserManager.getTemperatureUnit() == 0) {//摄氏
                    twUnit.setText(getString(R.string.centigradeSimple));
                    if (homePageData.temperature.val.unit == 0) {//摄氏
                        tw.setText(homePageData.temperature.val.temperature);
                    } else {
                        tw.setText(String.valueOf(Utils.fToC(homePageData.temperature.val.temperature)));//华氏
                    }
                } else {//华氏
                    twUnit.setText(getString(R.string.fahrenheitSimple));
                    if (homePageData.temperature.val.unit == 0) {//摄氏
                        tw.setText(String.valueOf(Utils.cToF(homePageData.temperature.val.temperature)));
                    } else {
                        tw.setText(homePageData.temperature.val.temperature);//华氏

                    }
                }
            } else {
                // Without a reading, the card shows the 37.2 placeholder behind twEmptyView and
                // always uses the Celsius unit label, whatever the user's temperature unit is.
                hasTemperature = false;
                time3.setVisibility(View.GONE);
                time3.setText("");
                twEmptyView.setVisibility(View.VISIBLE);
                tw.setText("37.2");
                twUnit.setText(getString(R.string.centigradeSimple));
            }
        }
    }

    /**
     * Cuts a "yyyy-MM-dd HH:mm:ss" timestamp down to "HH:mm". For example, a time part of 08:05:30
     * becomes "08:05". It returns null when parsing fails, after printing the stack trace.
     */
    private String timeConvert(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Both formatters use the default time zone, so the parsed clock time is carried over
            // without shifting.
            Date d = sdf.parse(date);
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
            return sdf2.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onGetTrendDataSuccess(TrendPageEntity trendPageEntity) {
        // The response is dropped before setWave has run, or when it or its list is null. In that
        // case the chart keeps its previous points.
        if (!mInited || trendPageEntity == null || trendPageEntity.list == null) {
            return;
        }
        // Only the placeholder picture is hidden here. An empty list leaves it as it is, and the
        // chart's own visibility is controlled by setviews.
        if (trendPageEntity.list.size() > 0) {
            emptyBloodLineImg.setVisibility(View.GONE);
        }
        int xIndex = 0;
        // The old points are cleared first, so each response replaces the series rather than
        // appending to it.
        if (mLineDataWave.getEntryCount() > 0) {
            mLineDataWave.getDataSetByIndex(0).clear();
        }
        for (TrendPageEntity.ValEntity val : trendPageEntity.list) {
            // A missing spo2 value or a value of "0" is skipped without using an x position, so
            // the plotted points stay contiguous. For example, values 97, 0 and 98 become points
            // (0, 97) and (1, 98). Each kept value must parse as a whole number.
            if (val.val.spo2 != null && !val.val.spo2.value.equals("0")) {
                Entry entry = new Entry(xIndex, Long.parseLong(val.val.spo2.value));
                mLineDataWave.addEntry(entry, 0);

                xIndex++;

                // The data and the chart are notified after every added point, so the chart is
                // redrawn once per kept value.
                mLineDataWave.notifyDataChanged();
                lineChartWave.notifyDataSetChanged();
                lineChartWave.invalidate();
            }
        }


        // The chart receives mLineDataWave here for the first time. The visible range is set again
        // to the same 6.2 used in setWave, now that data is attached.
        lineChartWave.setData(mLineDataWave);
        lineChartWave.setVisibleXRangeMaximum(6.2f);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDeviceEvent(UpdateDeviceEvent updateDeviceEvent) {
        // A device change refreshes only the cards. The trend chart waits for the next login
        // event, threshold response or onResume.
        mPresent.getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is sent before setWave has run or while logged out. The trend request also waits
        // for the thresholds, because onGetIndexLevelInfoSuccess issues both requests itself once
        // they arrive.
        if (mInited && YankerCareApplication.isUserLogin()) {
            mPresent.getData();
            if (indexLevelInfoEntity != null) {
                HashMap<String, Object> ParamsMap = new HashMap<>();
                ParamsMap.put("trend_type", "1");
                ParamsMap.put("target_type", "1");
                mTrendPresent.getTrendData(ParamsMap);
            }
        }
    }

    /**
     * Left empty. Statistics results have no effect on this screen.
     */
    @Override
    public void onGetStatisticsValuesSuccess(StatisticsValuesEntity statisticsValuesEntity) {

    }
}
