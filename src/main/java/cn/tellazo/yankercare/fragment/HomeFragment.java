/*
 * Drives the home screen: a header with the user's name, avatar, reminder dot and a gauge arrow
 * for the latest reading of the visible measure page, plus three trend line charts for blood
 * oxygen, blood pressure and body temperature. initView builds the pager and sets up each chart
 * with empty data sets, which the trend callbacks later clear and refill. initData, a login event
 * or a health-data event sends three trend requests for the selected period and a device-config
 * request. The config response stores thresholds and then asks for home data, whose latest values
 * feed updateHeadDynamicData. currentItemIndex, mSelectTime, mDeviceConfigEntity and the three
 * last-value beans are the state these paths share.
 */
package cn.tellazo.yankercare.fragment;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.db.DbController;
import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.base.utils.UIUtil;
import cn.tellazo.base.utils.Utils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.MPAndroidChartUtils;
import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.alert.AlertSettingActivity;
import cn.tellazo.yankercare.activity.alert.entity.RemindEntity;
import cn.tellazo.yankercare.activity.alert.entity.RemindEntityDao;
import cn.tellazo.yankercare.activity.login.LoginActivity;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;
import cn.tellazo.yankercare.activity.personalcenter.HealthChoseActivity;
import cn.tellazo.yankercare.custommpchart.CustomLineChartRenderer;
import cn.tellazo.yankercare.custommpchart.CustomLineDataSet;
import cn.tellazo.yankercare.custommpchart.CustomXAxisRenderer;
import cn.tellazo.yankercare.eventbusmodel.ShowMenuEvent;
import cn.tellazo.yankercare.eventbusmodel.TargetAndAlertEvent;
import cn.tellazo.yankercare.eventbusmodel.UserLoginedEvent;
import cn.tellazo.yankercare.fragment.contract.HomeContract;
import cn.tellazo.yankercare.fragment.entity.DeviceConfigEntity;
import cn.tellazo.yankercare.fragment.entity.HealthEventEntity;
import cn.tellazo.yankercare.fragment.entity.HomeBloodOxygenEntity;
import cn.tellazo.yankercare.fragment.entity.HomeBloodPressureEntity;
import cn.tellazo.yankercare.fragment.entity.HomeBodyTemperatureEntity;
import cn.tellazo.yankercare.fragment.entity.HomeIndexEntity;
import cn.tellazo.yankercare.fragment.entity.HomePageData;
import cn.tellazo.yankercare.fragment.entity.IndexLevelInfoEntity;
import cn.tellazo.yankercare.fragment.present.HomePresent;

import com.norvelix.android.base.adapter.BaseFragmentAdapter;
import com.norvelix.android.base.fragment.BaseFragment;
import com.norvelix.android.base.fragment.BaseLazyLoadFragment;
import com.norvelix.android.base.view.BaseViewPager;
import com.norvelix.android.base.view.CircleImageView;
import com.norvelix.android.base.widget.RoundLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of HomeContract: the presenter handed in through setPresent issues the
 * requests, and the on...Success methods receive the results and redraw the matching part of the
 * screen.
 */
public class HomeFragment extends BaseLazyLoadFragment implements HomeContract.View {
    @BindView(R.id.timeRoundLayout)
    RoundLayout timeRoundLayout;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.loginBtn)
    TextView loginBtn;
    @BindView(R.id.headPic)
    CircleImageView headPic;
    @BindView(R.id.redDot)
    TextView redDot;
    @BindView(R.id.viewPager)
    BaseViewPager viewPager;
    @BindView(R.id.bloodOxygenTableFrame)
    RoundLayout bloodOxygenTableFrame;
    @BindView(R.id.noEquipmentView)
    RoundLayout noEquipmentView;
    @BindView(R.id.recently)
    TextView recently;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.valueArrow)
    ImageView valueArrow;
    @BindView(R.id.bloodOxygenLineChartView)
    LineChart bloodOxygenLineChartView;
    @BindView(R.id.bodyTemperatureLineChartView)
    LineChart bodyTemperatureLineChartView;
    @BindView(R.id.bodyTemperatureTableFrame)
    RoundLayout bodyTemperatureTableFrame;
    @BindView(R.id.bloodPressureLineChartView)
    LineChart bloodPressureLineChartView;
    @BindView(R.id.bloodPressureTableFrame)
    RoundLayout bloodPressureTableFrame;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_temperature_unit)
    TextView tvTemperatureUnit;
    @BindView(R.id.tv_blood_pressure_unit)
    TextView tvBloodPressureUnit;
    @BindView(R.id.typeUnit)
    TextView typeUnit;
    @BindView(R.id.typeValue)
    TextView typeValue;
    @BindView(R.id.typeName)
    TextView typeName;
    @BindView(R.id.tv_5_1)
    TextView tv51;
    @BindView(R.id.valueTipFrame)
    LinearLayout valueTipFrame;


    /**
     * Root of the inflated layout, kept so initView can return it after the views are bound.
     */
    private View rootView;

    /**
     * X axes of the three charts, captured at init so each trend callback can install a value
     * formatter bound to its newest response list.
     */
    private XAxis mXAxisOxygen, mXAxisPressure, mXAxisTemperature;
    private LineData mLineDataOxygen; // 血氧的点数据
    private CustomLineDataSet mLineDataSetOxygen; // 折线所有数据的集合
    private CustomLineDataSet mLineDataSetPulse1; // 折线所有数据的集合
    private CustomLineDataSet mLineDataSetPI; // 折线所有数据的集合
    private List<Entry> mEntriesOxygen; // 用来装载折线图数据点的集合
    private List<Entry> mEntriesPulse1; // 用来装载折线图数据点的集合
    private List<Entry> mEntriesPI; // 用来装载折线图数据点的集合

    private LineData mLineDataTemperature; // 体温的点数据
    private CustomLineDataSet mLineDataSetTemperature; // 折线所有数据的集合
    private List<Entry> mEntriesTemperature; // 用来装载折线图数据点的集合

    private LineData mLineDataPressure; // 血压的点数据
    private CustomLineDataSet mLineDataSetSys, mLineDataSetDia, mLineDataSetPulseRate; // 折线所有数据的集合
    private List<Entry> mEntriesSys, mEntriesDia, mEntriesPulseRate; // 用来装载折线图数据点的集合
    /**
     * Blood pressure unit text for the reference tips, set from the user profile in
     * onDeviceConfigSuccess; it stays null until a profile has been found there.
     */
    private String mBloodPressureUnit;
    /**
     * Temperature unit sign for the reference tips, chosen from the profile in the same way as the
     * blood pressure unit.
     */
    private String mTemperatureUnit;
    /**
     * Latest threshold configuration; updateHeadDynamicData grades blood oxygen against its item2
     * and temperature against its item6, and skips that grading while this is null.
     */
    private DeviceConfigEntity mDeviceConfigEntity;

    /**
     * The three measure-type pages; their order fixes what currentItemIndex 0, 1 and 2 mean in
     * updateHeadDynamicData.
     */
    private ArrayList<BaseFragment> mFragments;
    private FragmentManager mFragmentManager;
    private BaseFragmentAdapter mFragmentAdapter;
    /**
     * Assigned only in setPresent. Every request and the reminder subscription go through it, and
     * updateTargetAndAlert dereferences it at the end of initView, so it must be set before
     * initView finishes.
     */
    private HomePresent mHomePresent;
    private int currentItemIndex = 0; // viewPager的当前页面位置
    private int mSelectTime = 1; // 1-最近；2-周；3-月；4年
    /**
     * One reusable parameter map per trend request; each requestListData call overwrites the same
     * two keys in these maps rather than building new ones.
     */
    private Map<String, Object> mParams1 = new HashMap<>();
    private Map<String, Object> mParams2 = new HashMap<>();
    private Map<String, Object> mParams3 = new HashMap<>();
    /**
     * Most recent reading of each measure from the home data. These are null until
     * onHomeDataSuccess runs; while null, the header shows 0 and takes its unit from the user
     * profile.
     */
    private HomeIndexEntity.LastVal1Bean mLastVal1Bean;
    private HomeIndexEntity.LastVal2Bean mLastVal2Bean;
    private HomeIndexEntity.LastVal3Bean mLastVal3Bean;
    /**
     * Per-point style lists, one pair per plotted line, where entry i belongs to the point at x =
     * i. The Boolean holds true when that reading's is_high flag is 0 and is passed to
     * setDrawCircleHole; the Integer is that point's circle color.
     */
    private List<Boolean> mIsHeightOxygenList = new ArrayList<>();
    private List<Integer> mCircleColorOxygenList = new ArrayList<>();
    private List<Boolean> mIsHeightPulse1List = new ArrayList<>();
    private List<Integer> mCircleColorPulse1List = new ArrayList<>();
    private List<Boolean> mIsHeightPIList = new ArrayList<>();
    private List<Integer> mCircleColorPI1List = new ArrayList<>();
    private List<Boolean> mIsHeightTemperatureList = new ArrayList<>();
    private List<Integer> mCircleColorTemperatureList = new ArrayList<>();
    private List<Boolean> mIsHeightSysList = new ArrayList<>();
    private List<Integer> mCircleColorSysList = new ArrayList<>();
    private List<Boolean> mIsHeightDiaList = new ArrayList<>();
    private List<Integer> mCircleColorDiaList = new ArrayList<>();
    private List<Boolean> mIsHeightRateList = new ArrayList<>();
    private List<Integer> mCircleColorRateList = new ArrayList<>();


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Binding must come before every later step here, because all of them touch the bound
        // views.
        ButterKnife.bind(this, rootView);
        // EventBus rejects registering the same subscriber twice. This method can run again for a
        // new view while the fragment instance, which unregisters only in onDestroy, is still
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter is attached to this fragment's lifecycle as an observer; the mHomePresent
        // field itself is filled only through setPresent.
        getLifecycle().addObserver(new HomePresent(this));

        // Starts with the 'recently' tag selected, matching the initial mSelectTime of 1.
        recently.setSelected(true);
        RoundLayout.BorderInfo timeRoundLayoutInfo = new RoundLayout.BorderInfo();
        timeRoundLayoutInfo.radius = 20f;
        timeRoundLayoutInfo.borderColor = getResources().getColor(R.color.color3D8AFF);
        timeRoundLayoutInfo.borderWidth = 2;
        timeRoundLayout.setBorderInfo(timeRoundLayoutInfo);

        noEquipmentView.setRoundLayoutRadius(20f);

        mFragments = new ArrayList<>();
        // Page order sets the mapping read by updateHeadDynamicData: 0 is blood oxygen, 1 is blood
        // pressure and 2 is body temperature.
        mFragments.add(HomePageMeasureTypeFragment.newInstance("bloodOxygen"));
        mFragments.add(HomePageMeasureTypeFragment.newInstance("bloodPressure"));
        mFragments.add(HomePageMeasureTypeFragment.newInstance("bodyTemperature"));

        mFragmentManager = getChildFragmentManager();
        // A limit of 2 with three pages keeps every page alive whichever one is shown, so swiping
        // between them does not recreate any page.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCanScroll(true);
        viewPager.setPageMargin(UIUtil.Dp2Px(getContext(), 10));

        mFragmentAdapter = new BaseFragmentAdapter(mFragmentManager, mFragments);
        viewPager.setAdapter(mFragmentAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The index is stored before updateHeadDynamicData runs, because that method reads
                // the field and takes no parameter.
                currentItemIndex = position;
                updateHeadDynamicData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // These create the data sets and X axes that the onHome...Success callbacks dereference,
        // so they must run before any trend response is handled.
        initBloodOxygen();
        initBodyTemperature();
        initBloodBloodPressure();

        // This text is shown while a chart has no LineData attached, which lasts until its first
        // trend response calls setData.
        bloodOxygenLineChartView.setNoDataText(getString(R.string.No_data));
        bloodPressureLineChartView.setNoDataText(getString(R.string.No_data));
        bodyTemperatureLineChartView.setNoDataText(getString(R.string.No_data));

        // Sets the reminder dot from the local database at startup; later changes arrive through
        // onTargetAndAlertData.
        updateTargetAndAlert();
        return rootView;
    }

    // 初始化体温图表
    private void initBodyTemperature() {
        MPAndroidChartUtils.hideGridLine(bodyTemperatureLineChartView);
        MPAndroidChartUtils.showDefaultXYValues(bodyTemperatureLineChartView);

        YAxis mLeftAxis = bodyTemperatureLineChartView.getAxisLeft();
        mLeftAxis.setDrawAxisLine(false);
        mLeftAxis.setLabelCount(4); // 最好是能和setGranularity配合设置值
        // With a fixed floor of 0 and granularity 1, the four labels fall on whole-number steps
        // upward from 0.
        mLeftAxis.setGranularity(1.0f);
        mLeftAxis.setAxisMinimum(0);
        // 灰色线
        mLeftAxis.setGridColor(Color.parseColor("#cccccc"));
        // Grid lines are dashed, with 10 px drawn and then a 5 px gap.
        mLeftAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 5}, 0));

        mLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        mEntriesTemperature = new ArrayList<Entry>();
        // This data set wraps mEntriesTemperature and stays the same object for the fragment's
        // life; onHomeBodyTemperatureSuccess clears and refills it instead of replacing it.
        mLineDataSetTemperature = new CustomLineDataSet(mEntriesTemperature, "");
        mLineDataSetTemperature.setDrawCircles(true);
        mLineDataSetTemperature.setCircleRadius(2f);
        mLineDataSetTemperature.setLineWidth(1f);

        mLineDataSetTemperature.setDrawCircleHole(false);
        mLineDataSetTemperature.setAxisDependency(YAxis.AxisDependency.LEFT);
        mLineDataSetTemperature.setColor(Color.parseColor("#3D8AFF"));
        mLineDataSetTemperature.setHighlightEnabled(false);
        mLineDataSetTemperature.setDrawValues(true);
        mLineDataSetTemperature.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                // Labels show the raw float text of the point's y with no rounding, so 37 prints
                // as 37.0 and 36.55 as 36.55.
                return entry.getY() + "";
            }
        });

        // 不显示图例
        Legend legend = bodyTemperatureLineChartView.getLegend();
        legend.setEnabled(false);
        //noinspection IncorrectRenderer
        bodyTemperatureLineChartView.setRenderer(new CustomLineChartRenderer(bodyTemperatureLineChartView, bodyTemperatureLineChartView.getAnimator(), bodyTemperatureLineChartView.getViewPortHandler()));

        mXAxisTemperature = bodyTemperatureLineChartView.getXAxis();

        Description description = new Description();
        description.setEnabled(false);
        bodyTemperatureLineChartView.setDescription(description);
        // The custom X-axis renderer maps label positions with the left-axis transformer, and the
        // only data set on this chart uses the left axis.
        bodyTemperatureLineChartView.setXAxisRenderer(new CustomXAxisRenderer(bodyTemperatureLineChartView.getViewPortHandler(), bodyTemperatureLineChartView.getXAxis(), bodyTemperatureLineChartView.getTransformer(YAxis.AxisDependency.LEFT)));

    }

    /**
     * Sets up the blood oxygen chart for three lines: SpO2 and PI on the left axis, and pulse rate
     * on the right axis.
     */
    private void initBloodOxygen() {
        MPAndroidChartUtils.hideGridLine(bloodOxygenLineChartView);
        MPAndroidChartUtils.showDefaultXYValues(bloodOxygenLineChartView);

        // The right axis carries only the pulse-rate line; it draws labels but no grid, so the
        // left axis's dashed grid is the only grid shown.
        YAxis rightAxis = bloodOxygenLineChartView.getAxisRight();
        rightAxis.setDrawLabels(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setGranularity(1f);
        rightAxis.setLabelCount(4);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        // Unlike the other two charts, this left axis has no fixed minimum or maximum, so its
        // range follows the SpO2 and PI values.
        YAxis mLeftAxis = bloodOxygenLineChartView.getAxisLeft();
        mLeftAxis.setDrawAxisLine(false);
        mLeftAxis.setGranularity(1f);
        mLeftAxis.setLabelCount(4); // 最好是能和setGranularity配合设置值
        // 灰色线
        mLeftAxis.setGridColor(Color.parseColor("#cccccc"));
        mLeftAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 5}, 0));

        mLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        mEntriesOxygen = new ArrayList<Entry>();
        // The color given here is the line color; per-point circle colors are set later by
        // updateCircleStyle.
        mLineDataSetOxygen = initLine(mEntriesOxygen, Color.parseColor("#FF7A7A"), YAxis.AxisDependency.LEFT);

        // 不显示图例
        Legend legend = bloodOxygenLineChartView.getLegend();
        legend.setEnabled(false);
        //noinspection IncorrectRenderer
        bloodOxygenLineChartView.setRenderer(new CustomLineChartRenderer(bloodOxygenLineChartView, bloodOxygenLineChartView.getAnimator(), bloodOxygenLineChartView.getViewPortHandler()));

        // Pulse rate is the only line bound to the right axis, so its scale is independent of SpO2
        // and PI.
        mEntriesPulse1 = new ArrayList<Entry>();
        mLineDataSetPulse1 = initLine(mEntriesPulse1, Color.parseColor("#3D8AFF"), YAxis.AxisDependency.RIGHT);

        mEntriesPI = new ArrayList<Entry>();
        mLineDataSetPI = initLine(mEntriesPI, Color.parseColor("#56CB8F"), YAxis.AxisDependency.LEFT);

        mXAxisOxygen = bloodOxygenLineChartView.getXAxis();

        Description description = new Description();
        description.setEnabled(false);
        bloodOxygenLineChartView.setDescription(description);
        bloodOxygenLineChartView.setXAxisRenderer(new CustomXAxisRenderer(bloodOxygenLineChartView.getViewPortHandler(), bloodOxygenLineChartView.getXAxis(), bloodOxygenLineChartView.getTransformer(YAxis.AxisDependency.LEFT)));
    }

    /**
     * Sets up the blood pressure chart: systolic and diastolic on the left axis, and pulse rate on
     * the right axis.
     */
    private void initBloodBloodPressure() {
        MPAndroidChartUtils.hideGridLine(bloodPressureLineChartView);
        MPAndroidChartUtils.showDefaultXYValues(bloodPressureLineChartView);

        YAxis rightAxis = bloodPressureLineChartView.getAxisRight();
        rightAxis.setDrawLabels(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        // Forcing the count spreads exactly four labels evenly across the axis range, instead of
        // letting the library pick rounded steps.
        rightAxis.setLabelCount(4, true);
        rightAxis.setGranularity(1f);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        YAxis mLeftAxis = bloodPressureLineChartView.getAxisLeft();
        mLeftAxis.setDrawAxisLine(false);
        // The left axis is pinned to 0..140 with four forced labels, so the steps are 140 / 3,
        // about 46.7. The range does not grow with the data.
        mLeftAxis.setAxisMinimum(0);
        mLeftAxis.setAxisMaximum(140f);
        mLeftAxis.setLabelCount(4, true); // 最好是能和setGranularity配合设置值
        mLeftAxis.setGranularity(1f);
        // 灰色线
        mLeftAxis.setGridColor(Color.parseColor("#cccccc"));
        mLeftAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 5}, 0));

        mLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        mEntriesSys = new ArrayList<Entry>();
        // Systolic line on the left axis; its value labels are printed with two decimals.
        mLineDataSetSys = new CustomLineDataSet(mEntriesSys, "");
        mLineDataSetSys.setDrawCircles(true);
        mLineDataSetSys.setCircleRadius(2f);
        mLineDataSetSys.setLineWidth(1f);

        mLineDataSetSys.setDrawCircleHole(false);
        mLineDataSetSys.setAxisDependency(YAxis.AxisDependency.LEFT);
        mLineDataSetSys.setColor(Color.parseColor("#56CB8F"));
        mLineDataSetSys.setHighlightEnabled(false);
        mLineDataSetSys.setDrawValues(true);
        mLineDataSetSys.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // A new DecimalFormat is built on each call; 120 prints as 120.00 and 12.5 as
                // 12.50.
                DecimalFormat mFormat = new DecimalFormat("0.00");
                return mFormat.format(value);
            }
        });

        mEntriesDia = new ArrayList<Entry>();
        // Diastolic line on the left axis, with the same two-decimal value labels as the systolic
        // line.
        mLineDataSetDia = new CustomLineDataSet(mEntriesDia, "");
        mLineDataSetDia.setDrawCircles(true);
        mLineDataSetDia.setDrawCircleHole(false);
        mLineDataSetDia.setHighlightEnabled(false);

        mLineDataSetDia.setCircleRadius(2f);
        mLineDataSetDia.setLineWidth(1f);

        mLineDataSetDia.setAxisDependency(YAxis.AxisDependency.LEFT);
        mLineDataSetDia.setColor(Color.parseColor("#FF7A7A"));
        mLineDataSetDia.setHighlightEnabled(false);
        mLineDataSetDia.setDrawValues(true);
        mLineDataSetDia.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                DecimalFormat mFormat = new DecimalFormat("0.00");
                return mFormat.format(value);
            }
        });

        mEntriesPulseRate = new ArrayList<Entry>();
        // Pulse rate uses the right axis and sets no value formatter, so its labels use the
        // library's default format.
        mLineDataSetPulseRate = new CustomLineDataSet(mEntriesPulseRate, "");
        mLineDataSetPulseRate.setDrawCircles(true);
        mLineDataSetPulseRate.setDrawCircleHole(false);
        mLineDataSetPulseRate.setHighlightEnabled(false);

        mLineDataSetPulseRate.setCircleRadius(2f);
        mLineDataSetPulseRate.setLineWidth(1f);

        mLineDataSetPulseRate.setAxisDependency(YAxis.AxisDependency.RIGHT);
        mLineDataSetPulseRate.setColor(Color.parseColor("#3D8AFF"));
        mLineDataSetPulseRate.setHighlightEnabled(false);
        mLineDataSetPulseRate.setDrawValues(true);

        // 不显示图例
        Legend legend = bloodPressureLineChartView.getLegend();
        legend.setEnabled(false);
        //noinspection IncorrectRenderer
        bloodPressureLineChartView.setRenderer(new CustomLineChartRenderer(bloodPressureLineChartView, bloodPressureLineChartView.getAnimator(), bloodPressureLineChartView.getViewPortHandler()));

        mXAxisPressure = bloodPressureLineChartView.getXAxis();

        Description description = new Description();
        description.setEnabled(false);
        bloodPressureLineChartView.setDescription(description);
        bloodPressureLineChartView.setXAxisRenderer(new CustomXAxisRenderer(bloodPressureLineChartView.getViewPortHandler(), bloodPressureLineChartView.getXAxis(), bloodPressureLineChartView.getTransformer(YAxis.AxisDependency.LEFT)));
    }

    /**
     * Shared setup for the three blood-oxygen lines: small filled circles, a thin line, no
     * highlight and values drawn on points. colorRes receives a color int already resolved by
     * Color.parseColor, not a resource id, and goes straight to setColor.
     */
    private CustomLineDataSet initLine(List<Entry> mEntries, int colorRes, YAxis.AxisDependency axisDependency) {
        CustomLineDataSet mLineDataSet = new CustomLineDataSet(mEntries, "");
        mLineDataSet.setDrawCircles(true);

        mLineDataSet.setCircleRadius(2f);
        mLineDataSet.setLineWidth(1f);
        mLineDataSet.setDrawCircleHole(false);
        mLineDataSet.setAxisDependency(axisDependency);
        mLineDataSet.setColor(colorRes);
        mLineDataSet.setHighlightEnabled(false);
        mLineDataSet.setDrawValues(true); // 是否在点上面显示值
        return mLineDataSet;
    }

    /**
     * Fills the header for the page at currentItemIndex with the name, latest value and unit, then
     * turns the arrow. Low, normal and high map to gauge values 15, 45 and 75 on a 0..90 scale,
     * which setTemperatureViewValue turns into 30, 90 and 150 degrees.
     */
    private void updateHeadDynamicData() {
        String mValue;
        switch (currentItemIndex) {
            case 0: // 血氧
                // Shows 0 until a latest reading exists, and that 0 is also the value that gets
                // graded.
                mValue = "0";
                if (mLastVal1Bean != null) {
                    mValue = mLastVal1Bean.getSpo2().getValue();
                }
                typeName.setText(getResources().getString(R.string.bloodOxygen));
                typeValue.setText(mValue + "");
                typeUnit.setText(getString(R.string.unitPercent));

                // Grading needs thresholds; without a config or its item2, the arrow keeps its
                // previous rotation. For example, with min2 94 and max2 100, a value of 92 falls
                // below min2 and gives 15, which is 30 degrees.
                if (mDeviceConfigEntity != null && mDeviceConfigEntity.getItem2() != null) {
                    DeviceConfigEntity.Bean mImpaired = mDeviceConfigEntity.getItem2();
                    if (Double.valueOf(mValue) < Double.valueOf(mImpaired.getMin2())) {
                        setTemperatureViewValue(0, 90, 15);
                    } else if (Double.valueOf(mValue) > Double.valueOf(mImpaired.getMax2())) {
                        setTemperatureViewValue(0, 90, 75);
                    } else {
                        setTemperatureViewValue(0, 90, 45);
                    }
                }
                break;
            case 1: // 血压
                // Both parts default to 0, and bloodUnit defaults to 0, the code for mmHg.
                String mSysValue = "0";
                String mDiaValue = "0";
                int bloodUnit = 0;
                if (mLastVal2Bean != null) {
                    mSysValue = mLastVal2Bean.getSys().getValue();
                    mDiaValue = mLastVal2Bean.getDia().getValue();

                    // Unit code 0 means mmHg and any other code means kPa; the unit of the latest
                    // systolic reading decides the header text.
                    typeUnit.setText(mLastVal2Bean.getSys().getUnit() == 0 ? getString(R.string.unitMmHg) : getString(R.string.unitKpa));

                    bloodUnit = mLastVal2Bean.getSys().getUnit();
                } else {// 显示本地数据的单位
                    // Without a reading, the unit comes from the user profile. With no profile
                    // either, the unit text keeps its previous value and bloodUnit stays 0.
                    UserInfoEntity userInfo = DKUserManager.getUserInfo();
                    if (userInfo != null) {
                        bloodUnit = userInfo.getBlood_pressure_unit();

                        typeUnit.setText(userInfo.getBlood_pressure_unit() == 0 ? getString(R.string.unitMmHg) : getString(R.string.unitKpa));
                    }
                }
                typeName.setText(getResources().getString(R.string.bloodPressure));
                typeValue.setText(mSysValue + "/" + mDiaValue);

                int unitMmHg_level = Utils.getBloodPressureLevel(mSysValue, mDiaValue); // 1 低血压；2 正常血压；3 高血压
                if (bloodUnit == 0) {
                    unitMmHg_level = Utils.getBloodPressureLevel(mSysValue, mDiaValue);
                } else {// kpa --> mmHg转换
                    // kPa readings are converted to mmHg before grading. If parsing or conversion
                    // throws, the level already computed from the unconverted strings is kept.
                    try {
                        unitMmHg_level = Utils.getBloodPressureLevel(String.valueOf(Utils.kpaToMmHg(String.valueOf(mSysValue))), String.valueOf(Utils.kpaToMmHg(String.valueOf(mDiaValue))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Level 1 maps to 15 and level 3 to 75; any other code, including 2, maps to 45.
                if (unitMmHg_level == 1) {
                    setTemperatureViewValue(0, 90, 15);
                } else if (unitMmHg_level == 3) {
                    setTemperatureViewValue(0, 90, 75);
                } else {
                    setTemperatureViewValue(0, 90, 45);
                }
                break;
            case 2: // 体温
                // The temperature is shown as stored and defaults to 0; unit code 0 means Celsius
                // and any other code means Fahrenheit.
                mValue = "0";
                if (mLastVal3Bean != null) {
                    mValue = mLastVal3Bean.getTemperature();

                    typeUnit.setText(mLastVal3Bean.getUnit() == 0 ? getString(R.string.unitCentigradeSimple) : getString(R.string.unitFahrenheitSimple));
                } else {// 显示本地数据的单位
                    UserInfoEntity userInfo = DKUserManager.getUserInfo();
                    if (userInfo != null) {
                        typeUnit.setText(userInfo.getTemperature_unit() == 0 ? getString(R.string.unitCentigradeSimple) : getString(R.string.unitFahrenheitSimple));
                    }
                }
                typeName.setText(getResources().getString(R.string.bodyTemperature));
                typeValue.setText(mValue);

                // Body temperature is graded against the thresholds in getItem6, the same bean whose
                // range is shown in tv6.
                if (mDeviceConfigEntity != null && mDeviceConfigEntity.getItem6() != null) {
                    DeviceConfigEntity.Bean mImpaired = mDeviceConfigEntity.getItem6();
                    // Values below min2 map to 15 (30 degrees), values above max2 map to 75 (150
                    // degrees) and anything else maps to 45 (90 degrees). For example, with a
                    // range of 36.0 to 37.3, a reading of 37.8 gives 150 degrees.
                    if (Double.valueOf(mValue) < Double.valueOf(mImpaired.getMin2())) {
                        setTemperatureViewValue(0, 90, 15);
                    } else if (Float.valueOf(mValue) > Double.valueOf(mImpaired.getMax2())) {
                        setTemperatureViewValue(0, 90, 75);
                    } else {
                        setTemperatureViewValue(0, 90, 45);
                    }
                }
                break;
        }
    }

    @Override
    public void initData() {
        // The trend requests run independently of each other; the config request, once answered,
        // chains the home-data request from onDeviceConfigSuccess.
        updateUIState();
        requestListData();
        mHomePresent.getDeviceConfig("0");
    }

    /**
     * Clamps value into min..max, then maps it linearly onto 0..180 degrees as (value - min) * 180
     * / (max - min). With min 0, max 90 and value 45 the arrow turns 90 degrees; a value of 120 is
     * clamped to 90 and gives 180. Callers here always pass 0 and 90, so the divisor is never
     * zero.
     */
    private void setTemperatureViewValue(float min, float max, float value) {
        if (value < min) {
            value = min;
        }
        if (value > max) {
            value = max;
        }
        // The rotation pivots on the arrow's center and always starts from 0, so each update
        // sweeps from the rest position rather than from the previous angle.
        RotateAnimation mAnim = new RotateAnimation(0, (((value - min) * 180) / (max - min)), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnim.setInterpolator(new LinearInterpolator());
        mAnim.setDuration(500);
        mAnim.setRepeatCount(0);
        // fillAfter keeps the arrow at its end angle once the 500 ms animation has finished.
        mAnim.setFillAfter(true);
        mAnim.setStartOffset(10);
        valueArrow.setAnimation(mAnim);
    }

    /**
     * Handles every header and time-tag tap. Navigation casts the host to YCBaseActivity, so this
     * fragment must be hosted by one. Time tags set mSelectTime first, because changeTimeTag
     * reloads using that value.
     */
    @OnClick({R.id.recently, R.id.week, R.id.month, R.id.year, R.id.healthSelect, R.id.menu, R.id.messageBtn, R.id.loginBtn})
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.messageBtn: // 设置提醒
                ((YCBaseActivity) getActivity()).jumpActivity(AlertSettingActivity.class, false);
                break;
            case R.id.menu:
                // The menu is opened by whichever subscriber handles ShowMenuEvent; this fragment
                // only posts the event.
                EventBus.getDefault().post(new ShowMenuEvent());
                break;
            case R.id.recently:
                mSelectTime = 1;
                changeTimeTag(v.getId());
                break;
            case R.id.week:
                mSelectTime = 2;
                changeTimeTag(v.getId());
                break;
            case R.id.month:
                mSelectTime = 3;
                changeTimeTag(v.getId());
                break;
            case R.id.year:
                mSelectTime = 4;
                changeTimeTag(v.getId());
                break;
            case R.id.healthSelect:
                ((YCBaseActivity) getActivity()).jumpActivity(HealthChoseActivity.class, false);
                break;
            case R.id.loginBtn:
                ((YCBaseActivity) getActivity()).jumpActivity(LoginActivity.class, false);
                break;
        }
    }

    /**
     * Selects exactly the tag whose id matches and clears the other three, then reloads all three
     * trends for the new period.
     */
    private void changeTimeTag(int tagResId) {
        recently.setSelected(recently.getId() == tagResId);
        week.setSelected(week.getId() == tagResId);
        month.setSelected(month.getId() == tagResId);
        year.setSelected(year.getId() == tagResId);
        requestListData();
    }

    /**
     * Sends three trend requests, with types 1, 2 and 3, each carrying the current period code
     * 1..4. The same map objects are passed every time, holding the mSelectTime that was current
     * when they were sent.
     */
    private void requestListData() {
        mParams1.put("trend_type", mSelectTime);// 趋势类型（1-最近，2-周，3-月，4-年）
        mParams1.put("type", 1);
        mHomePresent.getHomeTrend(mParams1);

        mParams2.put("trend_type", mSelectTime);// 趋势类型（1-最近，2-周，3-月，4-年）
        mParams2.put("type", 2);
        mHomePresent.getHomeTrend(mParams2);

        mParams3.put("trend_type", mSelectTime);// 趋势类型（1-最近，2-周，3-月，4-年）
        mParams3.put("type", 3);
        mHomePresent.getHomeTrend(mParams3);
    }

    /**
     * Runs on the main thread because it updates views; after a login, the header, trends and
     * thresholds are all reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginedEvent(UserLoginedEvent event) {
        updateUIState();
        requestListData();
        mHomePresent.getDeviceConfig("0");
    }

    /**
     * Reloads trends and thresholds when health data changes; the header name and avatar are not
     * refreshed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateHealthData(HealthEventEntity event) {
        requestListData();
        mHomePresent.getDeviceConfig("0");
    }

    /**
     * Login state decides which of loginBtn and userName is visible. Nicknames longer than 8
     * characters are cut to the first 8 plus '...', so a 10-character name shows 8 characters and
     * the ellipsis, while names of 8 or fewer show unchanged.
     */
    private void updateUIState() {
        if (YankerCareApplication.isUserLogin()) {
            loginBtn.setVisibility(View.GONE);
            userName.setVisibility(View.VISIBLE);

            UserInfoEntity userInfo = DKUserManager.getUserInfo();
            if (userInfo != null) {
                if (userInfo.getNickname().length() > 8) {
                    userName.setText(userInfo.getNickname().substring(0, 8) + "...");
                } else {
                    userName.setText(userInfo.getNickname());
                }
                ImageManager.get().load(getActivity(), userInfo.getHeadimg(), headPic, R.mipmap.ic_default_avart, R.mipmap.ic_default_avart);
            }
        } else {
            loginBtn.setVisibility(View.VISIBLE);
            userName.setVisibility(View.GONE);

            // When logged out, the avatar is reset so that a previous user's picture does not
            // remain on screen.
            headPic.setImageResource(R.mipmap.ic_default_avart);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens in onDestroy, pairing with the guarded register in initView, so
        // the subscription spans the fragment instance rather than a single view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onGetDataSuccess(HomePageData bean) {

    }

    /**
     * Stores the three latest readings and redraws the header for the current page, then re-posts
     * the same HomeIndexEntity on EventBus for any subscriber of that type.
     */
    @Override
    public void onHomeDataSuccess(HomeIndexEntity bean) {
        mLastVal1Bean = bean.getLast_val1();
        mLastVal2Bean = bean.getLast_val2();
        mLastVal3Bean = bean.getLast_val3();
        updateHeadDynamicData();
        EventBus.getDefault().post(bean);

        // Chart unit labels follow the same rule as the header: the latest reading's unit if there
        // is one, otherwise the profile's. With neither, the text is left unchanged.
        if (mLastVal2Bean != null) {
            tvBloodPressureUnit.setText(mLastVal2Bean.getSys().getUnit() == 0 ? getString(R.string.unitMmHg) : getString(R.string.unitKpa));
        } else {
            UserInfoEntity userInfo = DKUserManager.getUserInfo();
            if (userInfo != null) {
                tvBloodPressureUnit.setText(userInfo.getBlood_pressure_unit() == 0 ? getString(R.string.unitMmHg) : getString(R.string.unitKpa));
            }
        }

        if (mLastVal3Bean != null) {
            tvTemperatureUnit.setText(mLastVal3Bean.getUnit() == 0 ? getString(R.string.unitCentigradeSimple) : getString(R.string.unitFahrenheitSimple));
        } else {
            UserInfoEntity userInfo = DKUserManager.getUserInfo();
            if (userInfo != null) {
                tvTemperatureUnit.setText(userInfo.getTemperature_unit() == 0 ? getString(R.string.unitCentigradeSimple) : getString(R.string.unitFahrenheitSimple));
            }
        }

    }

    @Override
    public void onGetIndexLevelInfoSuccess(IndexLevelInfoEntity bean) {

    }

    @Override
    public void onHomeBloodOxygenSuccess(final List<HomeBloodOxygenEntity> entities) {
        // The LineData is created and attached only once. Its data-set order, with 0 for SpO2, 1
        // for pulse rate and 2 for PI, is what the addEntry indexes below rely on.
        if (mLineDataOxygen == null) {
            mLineDataOxygen = new LineData();
            mLineDataOxygen.addDataSet(mLineDataSetOxygen);
            mLineDataOxygen.addDataSet(mLineDataSetPulse1);
            mLineDataOxygen.addDataSet(mLineDataSetPI);
            bloodOxygenLineChartView.setData(mLineDataOxygen);
        }
        // Clearing the sets and the style lists together keeps point i and style i aligned for
        // this response.
        mLineDataSetOxygen.clear();
        mLineDataSetPulse1.clear();
        mLineDataSetPI.clear();

        mIsHeightOxygenList.clear();
        mCircleColorOxygenList.clear();

        mIsHeightPulse1List.clear();
        mCircleColorPulse1List.clear();

        mIsHeightPIList.clear();
        mCircleColorPI1List.clear();

        try {
            // Each response item becomes three points at the same x = i, one per line. A parse or
            // null failure stops the loop; the points already added stay, and styles are applied
            // to whatever was collected.
            for (int i = 0; i < entities.size(); i++) {
                HomeBloodOxygenEntity.ValBean mValBean = entities.get(i).getVal();
                Entry mEntryOxygen = new Entry(i, Float.valueOf(mValBean.getSpo2().getValue()));
                mLineDataOxygen.addEntry(mEntryOxygen, 0);

                mIsHeightOxygenList.add(mValBean.getSpo2().getIs_high() == 0);
                if (mValBean.getSpo2().getIs_high() == 0) { //正常
                    mCircleColorOxygenList.add(Color.parseColor("#FF7A7A"));
                } else {//高
                    mCircleColorOxygenList.add(Color.parseColor("#FF7A7A"));
                }

                Entry mEntryPulse1 = new Entry(i, Float.valueOf(mValBean.getPr().getValue()));
                mLineDataOxygen.addEntry(mEntryPulse1, 1);

                mIsHeightPulse1List.add(mValBean.getPr().getIs_high() == 0);
                if (mValBean.getPr().getIs_high() == 0) { //正常
                    mCircleColorPulse1List.add(Color.parseColor("#3D8BFF"));
                } else {//高
                    mCircleColorPulse1List.add(Color.parseColor("#FF7A7A"));
                }

                Entry mEntryPI = new Entry(i, Float.valueOf(mValBean.getPi().getValue()));
                mLineDataOxygen.addEntry(mEntryPI, 2);

                mIsHeightPIList.add(mValBean.getPi().getIs_high() == 0);
                if (mValBean.getPi().getIs_high() == 0) { //正常
                    mCircleColorPI1List.add(Color.parseColor("#56CB8F"));
                } else {//高
                    mCircleColorPI1List.add(Color.parseColor("#FF7A7A"));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateCircleStyle(mLineDataSetOxygen, mIsHeightOxygenList, mCircleColorOxygenList);
        updateCircleStyle(mLineDataSetPulse1, mIsHeightPulse1List, mCircleColorPulse1List);
        updateCircleStyle(mLineDataSetPI, mIsHeightPIList, mCircleColorPI1List);

        // Granularity 1 keeps labels on whole x positions, and those positions are the list
        // indexes.
        mXAxisOxygen.setGranularity(1f);// 此是设置间隔多少位
        // The formatter captures this response's list, so labels follow the newest data. x is
        // truncated to an int index, and positions at or past the list end get an empty label.
        // Newlines in a date become the text <br/>, so a label never holds a raw newline.
        mXAxisOxygen.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int mPosition = (int) value;
                try {
                    if (mPosition >= entities.size()) {
                        return "";
                    } else {
                        HomeBloodOxygenEntity mBloodOxygenEntity = entities.get(mPosition);
                        if (mBloodOxygenEntity != null) {
                            return mBloodOxygenEntity.getDate().replace("\n", "<br/>");
                        } else {
                            return "";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        });

        // An empty response clears the sets but skips the notify and redraw calls below.
        if (mLineDataOxygen.getEntryCount() != 0) { // entryCount这个是所有点的数量，notifyDataChanged这个是更新多个折线数据源时候用的，假如你想更新单个数据源，使用dataSet.notifyDataSetChanged()。
            mLineDataOxygen.notifyDataChanged();
            bloodOxygenLineChartView.notifyDataSetChanged();
            bloodOxygenLineChartView.invalidate();
        }
    }

    /**
     * Converts the per-point lists into arrays in entry order and hands them to the data set, so
     * list index i styles point i.
     */
    private void updateCircleStyle(CustomLineDataSet set, List<Boolean> isHeightList, List<Integer> circleColorList) {
        set.setDrawCircleHole(UIUtil.listToArrayBoole(isHeightList));   //空心圆或者实心圆
        set.setCircleColors(UIUtil.listToArrayInt(circleColorList));     //圆圈颜色
    }

    @Override
    public void onHomeBloodPressureSuccess(final List<HomeBloodPressureEntity> entities) {
        // Same rebuild as the oxygen chart; the data-set order, with 0 for systolic, 1 for
        // diastolic and 2 for pulse rate, matches the addEntry indexes below.
        if (mLineDataPressure == null) {
            mLineDataPressure = new LineData();
            mLineDataPressure.addDataSet(mLineDataSetSys);
            mLineDataPressure.addDataSet(mLineDataSetDia);
            mLineDataPressure.addDataSet(mLineDataSetPulseRate);
            bloodPressureLineChartView.setData(mLineDataPressure);
        }
        mLineDataSetSys.clear();
        mLineDataSetDia.clear();
        mLineDataSetPulseRate.clear();

        mIsHeightSysList.clear();
        mCircleColorSysList.clear();

        mIsHeightDiaList.clear();
        mCircleColorDiaList.clear();

        mIsHeightRateList.clear();
        mCircleColorRateList.clear();

        try {
            // Three points per item at x = i: systolic, diastolic, and the pulse value read
            // through getPluse. The systolic and pulse circles turn red when is_high is non-zero.
            for (int i = 0; i < entities.size(); i++) {
                HomeBloodPressureEntity.ValBean mValBean = entities.get(i).getVal();
                Entry mEntrySys = new Entry(i, Float.valueOf(mValBean.getSys().getValue()));
                mLineDataPressure.addEntry(mEntrySys, 0);

                mIsHeightSysList.add(mValBean.getSys().getIs_high() == 0);
                if (mValBean.getSys().getIs_high() == 0) { //正常
                    mCircleColorSysList.add(Color.parseColor("#56CB8F"));
                } else {//高
                    mCircleColorSysList.add(Color.parseColor("#FF7A7A"));
                }

                Entry mEntryDia = new Entry(i, Float.valueOf(mValBean.getDia().getValue()));
                mLineDataPressure.addEntry(mEntryDia, 1);

                mIsHeightDiaList.add(mValBean.getDia().getIs_high() == 0);
                if (mValBean.getDia().getIs_high() == 0) { //正常
                    mCircleColorDiaList.add(Color.parseColor("#FF7A7A"));
                } else {//高
                    mCircleColorDiaList.add(Color.parseColor("#FF7A7A"));
                }

                Entry mEntryRate = new Entry(i, Float.valueOf(mValBean.getPluse().getValue()));
                mLineDataPressure.addEntry(mEntryRate, 2);

                mIsHeightRateList.add(mValBean.getPluse().getIs_high() == 0);
                if (mValBean.getPluse().getIs_high() == 0) { //正常
                    mCircleColorRateList.add(Color.parseColor("#3D8BFF"));
                } else {//高
                    mCircleColorRateList.add(Color.parseColor("#FF7A7A"));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        updateCircleStyle(mLineDataSetSys, mIsHeightSysList, mCircleColorSysList);
        updateCircleStyle(mLineDataSetDia, mIsHeightDiaList, mCircleColorDiaList);
        updateCircleStyle(mLineDataSetPulseRate, mIsHeightRateList, mCircleColorRateList);

        mXAxisPressure.setGranularity(1f);
        // Same labeling rule as the oxygen chart, bound to this response's list.
        mXAxisPressure.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int mPosition = (int) value;
                try {
                    if (mPosition >= entities.size()) {
                        return "";
                    } else {
                        HomeBloodPressureEntity mBloodPressureEntity = entities.get(mPosition);
                        if (mBloodPressureEntity != null) {
                            return mBloodPressureEntity.getDate().replace("\n", "<br/>");
                        } else {
                            return "";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        });

        if (mLineDataPressure.getEntryCount() > 0) { // entryCount这个是所有点的数量，notifyDataChanged这个是更新多个折线数据源时候用的，假如你想更新单个数据源，使用dataSet.notifyDataSetChanged()。
            mLineDataPressure.notifyDataChanged();
            bloodPressureLineChartView.notifyDataSetChanged();
            bloodPressureLineChartView.invalidate();
        }
    }

    /**
     * Last x position labeled by the temperature formatter. It is a field, so it persists across
     * formatter calls, draws and refreshes; it starts at -1, which no list index equals.
     */
    int lastValue = -1;

    @Override
    public void onHomeBodyTemperatureSuccess(final List<HomeBodyTemperatureEntity> entities) {
        // Single-line version of the same rebuild, with one data set at index 0.
        if (mLineDataTemperature == null) {
            mLineDataTemperature = new LineData();
            mLineDataTemperature.addDataSet(mLineDataSetTemperature);
            bodyTemperatureLineChartView.setData(mLineDataTemperature);
        }
        mLineDataSetTemperature.clear();
        mIsHeightTemperatureList.clear();
        mCircleColorTemperatureList.clear();
        try {
            for (int i = 0; i < entities.size(); i++) {
                HomeBodyTemperatureEntity.ValBean mValBean = entities.get(i).getVal();
                Entry mEntryTemperature = new Entry(i, Float.valueOf(mValBean.getTemperature()));
                // The circle is blue when is_high is 0 and red otherwise; the Boolean list takes
                // true in that same case.
                if (mValBean.getIs_high() == 0) {
                    mCircleColorTemperatureList.add(Color.parseColor("#3D8BFF"));
                } else {
                    mCircleColorTemperatureList.add(Color.parseColor("#FF7A7A"));
                }
                mIsHeightTemperatureList.add(mValBean.getIs_high() == 0);
                mLineDataTemperature.addEntry(mEntryTemperature, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateCircleStyle(mLineDataSetTemperature, mIsHeightTemperatureList, mCircleColorTemperatureList);

        mXAxisTemperature.setGranularity(1f);
        mXAxisTemperature.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Repeated requests for the same position return an empty label, so positions 0,
                // 0, 1 give the date for 0, an empty string, then the date for 1. There is no size
                // check here: an index past the end throws inside get, is caught, and yields an
                // empty label.
                int mPosition = (int) value;
                try {
                    // 同一位置的标签只显示一次
                    if (mPosition == lastValue) {
                        return "";
                    }

                    lastValue = mPosition;

                    HomeBodyTemperatureEntity mBodyTemperatureEntity = entities.get(mPosition);
                    if (mBodyTemperatureEntity != null) {
                        return mBodyTemperatureEntity.getDate().replace("\n", "<br/>");
                    } else {
                        return "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        });

        if (mLineDataTemperature.getEntryCount() > 0) { // entryCount这个是所有点的数量，notifyDataChanged这个是更新多个折线数据源时候用的，假如你想更新单个数据源，使用dataSet.notifyDataSetChanged()。
            mLineDataTemperature.notifyDataChanged();
            bodyTemperatureLineChartView.notifyDataSetChanged();
            bodyTemperatureLineChartView.invalidate();
        }
    }

    /**
     * Stores the thresholds, writes the six reference-range texts, and then requests home data.
     */
    @Override
    public void onDeviceConfigSuccess(DeviceConfigEntity bean) {
        // Units come from the profile: code 0 gives mmHg and the Celsius sign, any other code
        // gives kPa and the Fahrenheit sign. Without a profile, both fields keep their previous
        // values.
        UserInfoEntity userInfo = DKUserManager.getUserInfo();
        if (userInfo != null) {
            mBloodPressureUnit = userInfo.getBlood_pressure_unit() == 0 ? "mmHg" : "kPa";
        }
        if (userInfo != null) {
            mTemperatureUnit = userInfo.getTemperature_unit() == 0 ? "\u2103" : "\u2109";
        }
        // Stored before getHomeData is requested, so updateHeadDynamicData finds thresholds in
        // place when the home-data response is handled.
        mDeviceConfigEntity = bean;
        // Each item that has a bean writes its tip followed by min2~max2; an item that is null
        // leaves its text view unchanged.
        DeviceConfigEntity.Bean mImpaired = bean.getItem3();
        if (mImpaired != null) {
            tv1.setText(getString(R.string.weakPerfusionStandardValueTip) + mImpaired.getMin2() + "~" + mImpaired.getMax2());
        }
        DeviceConfigEntity.Bean mBloodOxygen = bean.getItem2();
        if (mBloodOxygen != null) {
            tv2.setText(getString(R.string.bloodOxygenStandardValueTip) + mBloodOxygen.getMin2() + "~" + mBloodOxygen.getMax2());
        }
        DeviceConfigEntity.Bean mPulseRate = bean.getItem1();
        if (mPulseRate != null) {
            tv3.setText(getString(R.string.pulseRateStandardValueTip) + mPulseRate.getMin2() + "~" + mPulseRate.getMax2());
            // item1's range is written to both tv3 and tv51.
            tv51.setText(getString(R.string.pulseRateStandardValueTip) + mPulseRate.getMin2() + "~" + mPulseRate.getMax2());
        }

        DeviceConfigEntity.Bean mSystolicPressure = bean.getItem4();
        if (mSystolicPressure != null) {
            // Pressure and temperature tips add the unit in parentheses and a full-width colon,
            // for example tip(mmHg)：90~140.
            tv4.setText(getString(R.string.systolicPressureStandardValueTip) + "(" + mBloodPressureUnit + ")" + "\uff1a" + mSystolicPressure.getMin2() + "~" + mSystolicPressure.getMax2());
        }

        DeviceConfigEntity.Bean mDiastolicPressure = bean.getItem5();
        if (mDiastolicPressure != null) {
            tv5.setText(getString(R.string.diastolicPressureStandardValueTip) + "(" + mBloodPressureUnit + ")" + "\uff1a" + mDiastolicPressure.getMin2() + "~" + mDiastolicPressure.getMax2());
        }

        DeviceConfigEntity.Bean mTemperature = bean.getItem6();
        if (mTemperature != null) {
            tv6.setText(getString(R.string.bodyTemperatureStandardValueTip) + "(" + mTemperatureUnit + ")" + "\uff1a" + mTemperature.getMin2() + "~" + mTemperature.getMax2());
        }
        // Chained here, so home data is fetched again after every config response.
        mHomePresent.getHomeData();
    }

    @Override
    public void setPresent(BasePresent present) {
        // The cast requires a HomePresent; any other BasePresent throws ClassCastException.
        mHomePresent = (HomePresent) present;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetAndAlertData(TargetAndAlertEvent bean) {
        // Recounts pending reminders whenever alerts or targets change.
        updateTargetAndAlert();
    }

    /* 更新提醒显示状态 */
    private void updateTargetAndAlert() {
        // Counts pending reminders on an io thread and applies the result to redDot on the main
        // thread. The disposable goes into the presenter's CompositeDisposable, so disposing that
        // collection also cancels this query.
        mHomePresent.getCompositeDisposable().add(Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) {
                int mCount = -1;
                try {
                    DbController mController = DbController.getInstance(getActivity());
                    // All reminders, newest id first; this order does not affect the count.
                    List<RemindEntity> mList = mController.getDaoSession().getRemindEntityDao().queryBuilder().orderDesc(RemindEntityDao.Properties.Id).list();
                    int mUnCount = 0;
                    for (int i = 0; i < mList.size(); i++) {
                        RemindEntity mEntity = mList.get(i);
                        // Reminders of frequency type "1" count only while their moment is still
                        // in the future; every other type always counts. For example, one past
                        // one-time reminder, one future one-time reminder and one repeating
                        // reminder give a count of 2.
                        if (mEntity.getFrequencyType().equals("1")) { // 一次性提醒
                            String[] mTime = mEntity.getTime().split(":"); // 年:月:日:时:分
                            Calendar mCalendar = Calendar.getInstance();
                            // Calendar.set takes the month zero-based, so the second field is read
                            // that way, with 0 meaning January. Seconds are fixed at 10, and
                            // milliseconds stay those of the current time.
                            mCalendar.set(Integer.valueOf(mTime[0]), Integer.valueOf(mTime[1]), Integer.valueOf(mTime[2]), Integer.valueOf(mTime[3]), Integer.valueOf(mTime[4]), 10);
                            long time = mCalendar.getTimeInMillis();
                            if (time > System.currentTimeMillis()) { // 未结束
                                mUnCount++;
                            }
                        } else { // 其他提醒
                            mUnCount++;
                        }
                    }
                    mCount = mUnCount;
                    // The initial -1 of mCount is never emitted, because onNext runs only after
                    // the loop completes.
                    e.onNext(mCount);
                    e.onComplete();
                } catch (Exception mE) {
                    mE.printStackTrace();
                    // Any failure, such as a malformed time string, goes to onError; RxJava
                    // ignores the onComplete that follows a terminal event.
                    e.onError(mE);
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // A count above 0 shows the dot, and 0 hides it.
                        redDot.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure was already logged in subscribe; the red dot keeps its state.
                    }
                }));
    }
}
