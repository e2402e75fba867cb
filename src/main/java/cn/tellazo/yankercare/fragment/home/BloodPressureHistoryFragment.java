/*
 * Shows a blood pressure trend: systolic, diastolic and pulse are drawn as three curves on one
 * chart, next to a status label that compares the readings' extremes with stored level thresholds.
 * newInstance stores a scope string, which onCreate turns into request parameters. initView binds
 * the views, registers a TrendPresent, loads the thresholds from shared preferences, builds the
 * chart in setWave and calls requestData. The result arrives in onGetTrendDataSuccess, which fills
 * the data sets that setWave built, keeps the entry list for the x-axis labels, and sets the
 * status text and dot. Readings are shown in mmHg or kPa according to the user's unit setting.
 */
package cn.tellazo.yankercare.fragment.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.utils.SharedPreferenceHelper;
import cn.tellazo.base.utils.Utils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.MPAndroidChartUtils;
import cn.tellazo.yankercare.custommpchart.CustomXAxisRenderer;
import cn.tellazo.yankercare.fragment.contract.TrendContract;
import cn.tellazo.yankercare.fragment.entity.IndexLevelInfoEntity;
import cn.tellazo.yankercare.fragment.entity.StatisticsValuesEntity;
import cn.tellazo.yankercare.fragment.entity.TrendPageEntity;
import cn.tellazo.yankercare.fragment.present.TrendPresent;

import com.norvelix.android.base.fragment.BaseLazyLoadFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BloodPressureHistoryFragment extends BaseLazyLoadFragment implements TrendContract.View {


    @BindView(R.id.lineChartWave)
    LineChart lineChartWave;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.statusIcon)
    ImageView statusIcon;
    private View rootView;
    @BindView(R.id.unit)
    TextView unit;

    /**
     * fragment 实例
     *
     * @param scope
     */
    public static BloodPressureHistoryFragment newInstance(String scope) {
        BloodPressureHistoryFragment fragment = new BloodPressureHistoryFragment();
        Bundle args = new Bundle();
        // The scope travels under the "type" key; onCreate reads it back as mType and sends it as
        // trend_type.
        args.putString("type", scope);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Empty: all setup and the first request happen in initView.
     */
    @Override
    public void initData() {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_blood_pressure_history, container, false);
        // Binding has to come before the unit.setText call below and before setWave, because both
        // use the bound views.
        ButterKnife.bind(this, rootView);
        // The presenter is registered as a lifecycle observer; requestData reaches it later
        // through mPresent, which only setPresent assigns.
        getLifecycle().addObserver(new TrendPresent(this));

        // The thresholds are read before requestData so the trend callback can compare against
        // them. If the stored JSON is empty, indexLevelInfoEntity stays null and both statuses
        // stay 0, meaning normal.
        String datas = SharedPreferenceHelper.getSharedPreferences("indexLevel");
        if (!TextUtils.isEmpty(datas)) {
            Gson gson = new Gson();
            indexLevelInfoEntity = gson.fromJson(datas, IndexLevelInfoEntity.class);
        }
        // Unit 0 means mmHg display and any other value means kPa, the same split used in
        // onGetTrendDataSuccess.
        if (DKUserManager.getBloodPressureUnit() == 0) {
            unit.setText(R.string.unitMmHg);
        } else {
            unit.setText(R.string.unitKpa);
        }
        // setWave has to run before the request: it creates mLineData and its three sets, and the
        // trend callback appends to them.
        setWave();
        requestData();
        return rootView;
    }


    private int mMinX = 0;
    private int mMaxX = 1000;
    private int mWaveIndex = 0;

    private List<Entry> mEntriesSys;
    private List<Entry> mEntriesDia;
    private List<Entry> mEntriesPr;

    private LineDataSet mLineDataSetSys;
    private LineDataSet mLineDataSetDia;
    private LineDataSet mLineDataSetPr;
    private LineData mLineData;
    private TrendPresent mPresent;
    /**
     * 设置波形
     */
    private void setWave() {
        MPAndroidChartUtils.hideGridLine(lineChartWave);
        MPAndroidChartUtils.showDefaultXYValues(lineChartWave);
        lineChartWave.setScaleEnabled(false);
        YAxis leftAxis = lineChartWave.getAxisLeft();
        // The left axis is fixed at 0 to 220 with six labels whatever the unit, and all three sets
        // plot against it.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(220f);
        leftAxis.setLabelCount(6);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        Description description = new Description();
        description.setEnabled(false);
        lineChartWave.setDescription(description);

        XAxis xAxis = lineChartWave.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setAxisMinimum(0.0f);

        // mType is set in onCreate. "3" gives 31 x slots with labels tilted to 315 degrees, "4"
        // gives 12 slots, and any other value gives 7. In each case at most 6.2 x units are
        // visible at once.
        if (mType.equals("3")){
            xAxis.setAxisMaximum(31f);
            xAxis.setLabelCount(31, false);
            xAxis.setGranularity(1f);
            xAxis.setLabelRotationAngle(315f);
            lineChartWave.setVisibleXRangeMaximum(6.2f);
        }else if (mType.equals("4")){
            xAxis.setAxisMaximum(12.0f);
            xAxis.setLabelCount(12, false);
            xAxis.setGranularity(1f);
            lineChartWave.setVisibleXRangeMaximum(6.2f);
        }else {
            xAxis.setAxisMaximum(7.0f);
            xAxis.setLabelCount(7, false);
            xAxis.setGranularity(1f);
            lineChartWave.setVisibleXRangeMaximum(6.2f);
        }
        // Turns an x value into the date of the entity at that list position, which is the same
        // position used as the x of each point.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncation sends a fractional value to the slot below it; for example, 2.7
                // becomes 2.
                int index = (int)value;
                try {
                    // A repeat of the last index returns an empty label, so a slot is not labelled
                    // twice in a row. lastValue is a fragment field and keeps its value across
                    // calls.
                    if (index == lastValue){
                        return "";
                    }else {
                        lastValue = index;
                    }
                    // Before data arrives, entities is null, and an index past the end of the list
                    // also throws; both cases reach the catch and give an empty label.
                    TrendPageEntity.ValEntity val = entities.get(index);
                    if (val != null) {
                        // Line breaks become <br/> and dots become dashes before the text is
                        // passed to strToLanguageMonth.
                        return Utils.strToLanguageMonth(val.date.replace("\n","<br/>").replaceAll("\\.","-"));

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                return "";
            }
        });

        Legend legend = lineChartWave.getLegend();
        legend.setEnabled(false);

        // 图表数据集
        mEntriesSys = new ArrayList<>();
        // Systolic set: orange line with small solid dots, and no values or highlight drawn.
        mLineDataSetSys = new LineDataSet(mEntriesSys, "");

        mLineDataSetSys.setAxisDependency(YAxis.AxisDependency.LEFT);
        mLineDataSetSys.setMode(LineDataSet.Mode.CUBIC_BEZIER); // 设置曲线状
        mLineDataSetSys.setDrawCircles(true);            // 是否绘制圆点
        mLineDataSetSys.setDrawCircleHole(false);        // 是否绘制圆点中间的洞
        mLineDataSetSys.setCircleColor(Color.parseColor("#EA5520"));
        mLineDataSetSys.setCircleRadius(1f);
        mLineDataSetSys.setLineWidth(1f);
        mLineDataSetSys.setColor(Color.parseColor("#EA5520"));
        mLineDataSetSys.setHighlightEnabled(false);
        mLineDataSetSys.setDrawValues(false);

        mEntriesDia = new ArrayList<>();
        // Diastolic set, styled like the systolic one but in blue.
        mLineDataSetDia = new LineDataSet(mEntriesDia, "");

        mLineDataSetDia.setAxisDependency(YAxis.AxisDependency.LEFT);
        mLineDataSetDia.setMode(LineDataSet.Mode.CUBIC_BEZIER); // 设置曲线状
        mLineDataSetDia.setDrawCircles(true);            // 是否绘制圆点
        mLineDataSetDia.setDrawCircleHole(false);        // 是否绘制圆点中间的洞
        mLineDataSetDia.setCircleColor(Color.parseColor("#55BAEC"));
        mLineDataSetDia.setCircleRadius(1f);
        mLineDataSetDia.setLineWidth(1f);
        mLineDataSetDia.setColor(Color.parseColor("#55BAEC"));
        mLineDataSetDia.setHighlightEnabled(false);
        mLineDataSetDia.setDrawValues(false);

        mEntriesPr = new ArrayList<>();
        // Pulse set in green, plotted on the same left axis as the pressures.
        mLineDataSetPr = new LineDataSet(mEntriesPr,"");
        mLineDataSetPr.setAxisDependency(YAxis.AxisDependency.LEFT);
        mLineDataSetPr.setMode(LineDataSet.Mode.CUBIC_BEZIER); // 设置曲线状
        mLineDataSetPr.setDrawCircles(true);            // 是否绘制圆点
        mLineDataSetPr.setDrawCircles(true);            // 是否绘制圆点
        mLineDataSetPr.setDrawCircleHole(false);        // 是否绘制圆点中间的洞
        mLineDataSetPr.setCircleColor(Color.parseColor("#5FCE86"));
        mLineDataSetPr.setCircleRadius(1f);
        mLineDataSetPr.setLineWidth(1f);
        mLineDataSetPr.setColor(Color.parseColor("#5FCE86"));
        mLineDataSetPr.setHighlightEnabled(false);
        mLineDataSetPr.setDrawValues(false);

        // The custom x renderer gets the left-axis transformer, which is the axis all three sets
        // depend on.
        lineChartWave.setXAxisRenderer(new CustomXAxisRenderer(lineChartWave.getViewPortHandler(), lineChartWave.getXAxis(), lineChartWave.getTransformer(YAxis.AxisDependency.LEFT)));

        // The order here fixes the dataset indexes used in onGetTrendDataSuccess: 0 is systolic, 1
        // is diastolic and 2 is pulse.
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(mLineDataSetSys);
        dataSets.add(mLineDataSetDia);
        dataSets.add(mLineDataSetPr);

        // mLineData is not attached to the chart here; onGetTrendDataSuccess calls setData after
        // filling it.
        mLineData = new LineData(dataSets);
    }

    /**
     * Request parameters, filled once in onCreate and sent on every requestData call.
     */
    private HashMap<String,Object> mParams = new HashMap<>();
    private String mType;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, neither mType nor the parameters are set.
        if (getArguments() != null) {
            mType = getArguments().getString("type");
            mParams.put("trend_type",mType);
            // target_type is always "2" for this fragment.
            mParams.put("target_type", "2");
        }
    }

    private IndexLevelInfoEntity indexLevelInfoEntity;
    /**
     * The latest trend list, shared with the x-axis formatter, which indexes it by x position.
     */
    private ArrayList<TrendPageEntity.ValEntity> entities;
    /**
     * The last x index the formatter labelled; -1 means none yet.
     */
    int lastValue = -1;
    private void requestData() {
        // Depends on mPresent, which only setPresent assigns.
        mPresent.getTrendData(mParams);
    }
    @Override
    public void setPresent(BasePresent present) {
        // The cast throws ClassCastException for any presenter that is not a TrendPresent.
        mPresent = (TrendPresent) present;
    }

    @Override
    public void onGetTrendDataSuccess(TrendPageEntity entity) {
        // A null entity or list leaves the chart and the status as they were.
        if (entity == null|| entity.list == null){
            return;
        }
        // This is the same list object, so the date rewrite below also changes what the formatter
        // sees.
        entities = entity.list;
        String date = "";
        // Shortens two-line dates: when a date's first line matches the first line of the current
        // run, only its second line is kept. For example, "A\nB", "A\nC", "D\nE" become "A\nB",
        // "C", "D\nE". Dates with another number of lines are left alone.
        for (TrendPageEntity.ValEntity val : entity.list){
            if (val.date.contains("\n")){
                String[] dates = val.date.split("\n");
                if (dates.length == 2) {
                    if (date.equals(dates[0])) {
                        val.date = dates[1];
                    } else {
                        date = dates[0];
                    }
                }
            }
        }
        // Sentinels: a first positive reading below 1000 replaces both. With no readings, these
        // values carry on into the status check.
        Double maxSys = 0.0;
        Double minSys = 1000.0;
        Double maxDia = 0.0;
        Double minDia = 1000.0;
        int index = 0;
        int position = -1;
        // index counts only entries with a value; position is the entry's place in the full list,
        // which the axis labels also index.
        for (TrendPageEntity.ValEntity val : entity.list) {
            position++;
            // An entry with a null val adds no point to any set, leaving a gap at that x.
            if (val.val != null) {
                // mmHg display: mmHg readings are truncated to whole numbers, so "128.7" plots at
                // 128. kPa readings go through kpaToMmHg and are truncated as well.
                if (DKUserManager.getBloodPressureUnit() == 0) {
                    if (val.val.sys.unit == 0) {
                        //  mmHg
                        if (Double.parseDouble(val.val.sys.value) > maxSys) {
                            maxSys = Double.parseDouble(val.val.sys.value);
                        }
                        if (Double.parseDouble(val.val.sys.value) < minSys) {
                            minSys = Double.parseDouble(val.val.sys.value);
                        }
                        Entry entrySYS = new Entry(position, (long) Double.parseDouble(val.val.sys.value));
                        mLineData.getDataSetByIndex(0).addEntry(entrySYS);
                    } else {
                        // kPa
                        double kpa = Utils.kpaToMmHg(val.val.sys.value);
                        if (kpa > maxSys) {
                            maxSys = kpa;
                        }
                        if (kpa < minSys) {
                            minSys = kpa;
                        }
                        // The cast drops the fraction only for the plotted point; the min and max
                        // keep the full converted value.
                        Entry entrySYS = new Entry(position, (int) kpa);
                        mLineData.getDataSetByIndex(0).addEntry(entrySYS);
                    }
                } else {
                    // kPa display: values stay fractional. mmHg readings are converted with
                    // mmHgToKpa, and kPa readings are parsed as they are.
                    if (val.val.sys.unit == 0) {
                        //  mmHg
                        double kpa = Utils.mmHgToKpa(val.val.sys.value);
                        if (kpa > maxSys) {
                            maxSys = kpa;
                        }
                        if (kpa < minSys) {
                            minSys = kpa;
                        }
                        Entry entrySYS = new Entry(position, (float) kpa);
                        mLineData.getDataSetByIndex(0).addEntry(entrySYS);
                    } else {
                        // kPa
                        if (Double.parseDouble(val.val.sys.value) > maxSys) {
                            maxSys = Double.parseDouble(val.val.sys.value);
                        }
                        if (Double.parseDouble(val.val.sys.value) < minSys) {
                            minSys = Double.parseDouble(val.val.sys.value);
                        }
                        Entry entrySYS = new Entry(position, Float.parseFloat(val.val.sys.value));
                        mLineData.getDataSetByIndex(0).addEntry(entrySYS);
                    }
                }

                // Diastolic follows the same four cases as systolic, feeding set 1 and its own min
                // and max.
                if (DKUserManager.getBloodPressureUnit() == 0) {
                    if (val.val.dia.unit == 0) {
                        //  mmHg
                        if (Double.parseDouble(val.val.dia.value) > maxDia) {
                            maxDia = Double.parseDouble(val.val.dia.value);
                        }
                        if (Double.parseDouble(val.val.dia.value) < minDia) {
                            minDia = Double.parseDouble(val.val.dia.value);
                        }
                        // Truncated toward zero, the same as systolic.
                        Entry entryDIA = new Entry(position, (long) Double.parseDouble(val.val.dia.value));
                        mLineData.getDataSetByIndex(1).addEntry(entryDIA);
                    } else {
                        // kPa
                        double kpa = Utils.kpaToMmHg(val.val.dia.value);
                        if (kpa > maxDia) {
                            maxDia = kpa;
                        }
                        if (kpa < minDia) {
                            minDia = kpa;
                        }
                        Entry entryDIA = new Entry(position, (int) kpa);
                        mLineData.getDataSetByIndex(1).addEntry(entryDIA);
                    }
                } else {
                    if (val.val.dia.unit == 0) {
                        //  mmHg
                        double kpa = Utils.mmHgToKpa(val.val.dia.value);
                        if (kpa > maxDia) {
                            maxDia = kpa;
                        }
                        if (kpa < minDia) {
                            minDia = kpa;
                        }
                        Entry entryDIA = new Entry(position, (float) kpa);
                        mLineData.getDataSetByIndex(1).addEntry(entryDIA);
                    } else {
                        // kPa
                        if (Double.parseDouble(val.val.dia.value) > maxDia) {
                            maxDia = Double.parseDouble(val.val.dia.value);
                        }
                        if (Double.parseDouble(val.val.dia.value) < minDia) {
                            minDia = Double.parseDouble(val.val.dia.value);
                        }
                        Entry entryDIA = new Entry(position, Float.parseFloat(val.val.dia.value));
                        mLineData.getDataSetByIndex(1).addEntry(entryDIA);
                    }
                }


                // Pulse is plotted as read, with no unit conversion. Its text must be a whole
                // number, or Long.parseLong throws NumberFormatException.
                Entry entryPR = new Entry(position, Long.parseLong(val.val.pluse.value));
                Log.e("aaa","add pr = "+position+" , "+Long.parseLong(val.val.pluse.value)+"");
                mLineData.getDataSetByIndex(2).addEntry(entryPR);

                index ++;
            }
        }
        // With no valued entries, each set gets a single zero point at x 0 so the chart still has
        // data to draw; the status views are hidden further down.
        if (index == 0){
            Entry entrySYS = new Entry(index, 0);
            mLineData.getDataSetByIndex(0).addEntry(entrySYS);
            Entry entryDIA = new Entry(index, 0);
            mLineData.getDataSetByIndex(1).addEntry(entryDIA);
            Entry entryPR = new Entry(index, 0);
            mLineData.getDataSetByIndex(2).addEntry(entryPR);
        }
        // Both the data and the chart are told about the new entries before the redraw.
        mLineData.notifyDataChanged();
        lineChartWave.notifyDataSetChanged();
        lineChartWave.invalidate();

        Log.e("aaa","maxSys = "+maxSys+" | maxDia = "+maxDia);
        // The level thresholds are in mmHg, so kPa extremes are converted before comparing.
        if (DKUserManager.getBloodPressureUnit() != 0) {
            maxDia = Utils.kpaToMmHg(String.valueOf(maxDia));
            maxSys = Utils.kpaToMmHg(String.valueOf(maxSys));
            minDia = Utils.kpaToMmHg(String.valueOf(minDia));
            minSys = Utils.kpaToMmHg(String.valueOf(minSys));
        }
        Log.e("aaa","new maxSys = "+maxSys+" | new maxDia = "+maxDia);
        // 0 正常 1 偏高 -1 偏低
        int sysStatus = 0;
        int diaStatus = 0;
        // High is checked before low, so a range that crosses both limits reports high. For
        // example, with sys.high.max at 140, a maxSys of exactly 140 already counts as high,
        // because the test is <=.
        if (indexLevelInfoEntity != null) {
            if (indexLevelInfoEntity.sys.high.max <= maxSys) {
                // 偏高
                sysStatus = 1;
            } else if (indexLevelInfoEntity.sys.low.min >= minSys) {
                // 偏低
                sysStatus = -1;
            }else {
                sysStatus = 0;
            }
            if (indexLevelInfoEntity.dia.high.max <= maxDia) {
                // 偏高
                diaStatus = 1;
            } else if (indexLevelInfoEntity.dia.low.min >= minDia) {
                // 偏低
                diaStatus = -1;
            }else {
                diaStatus = 0;
            }
        }
        Log.e("aaa","sysStatus = "+sysStatus+" | diaStatus = "+diaStatus);
        // The combined status is normal only when both are 0. Otherwise any high wins over low:
        // sys -1 with dia 1 shows the higher-than-normal text and the red dot.
        if (sysStatus == 0 && diaStatus == 0){
            status.setText(getResources().getString(R.string.inNormalValueScope));
            statusIcon.setImageResource(R.drawable.green_dot);
        }else if (sysStatus == 1 || diaStatus == 1){
            status.setText(getResources().getString(R.string.higherThenNormalValue));
            statusIcon.setImageResource(R.drawable.red_dot);
        }else {
            status.setText(getResources().getString(R.string.lowerThenNormalValue));
            statusIcon.setImageResource(R.drawable.blue_dot);
        }
        // With no readings, the status would come from the sentinel extremes, so both views are
        // hidden; INVISIBLE keeps their layout space.
        if (index == 0){
            status.setVisibility(View.INVISIBLE);
            statusIcon.setVisibility(View.INVISIBLE);
        }
        // The data is attached only at this point. The visible range is set again because the
        // chart computes it against the data it now holds.
        lineChartWave.setData(mLineData);
        lineChartWave.setVisibleXRangeMaximum(6.2f);
        lineChartWave.invalidate();
    }

    @Override
    public void onGetStatisticsValuesSuccess(StatisticsValuesEntity entity) {

    }
}
