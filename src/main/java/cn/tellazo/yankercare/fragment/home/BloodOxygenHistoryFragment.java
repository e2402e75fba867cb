/*
 * Shows blood-oxygen history as two line charts, SpO2 on top and pulse below, laid out for a week,
 * a month or a year. newInstance stores the type argument, and onCreate copies it into the request
 * parameters. initView binds the views, registers a TrendPresent as a lifecycle observer, loads
 * the stored index levels, builds both charts and asks the presenter for data.
 * onGetTrendDataSuccess keeps the returned list in entities for the axis labels, shortens repeated
 * date prefixes, plots each point at its list index and sets the status text and icon from the
 * lowest SpO2. Both axis formatters share the lastValue field.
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements TrendContract.View, so the presenter delivers its trend and statistics results to the
 * two callbacks below.
 */
public class BloodOxygenHistoryFragment extends BaseLazyLoadFragment implements TrendContract.View {

    @BindView(R.id.lineChartWave)
    LineChart lineChartWave;
    @BindView(R.id.lineChartWave2)
    LineChart lineChartWave2;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.statusIcon)
    ImageView statusIcon;
    private int mMinX = 0;
    private int mMaxX = 200;

    private List<Entry> mEntriesWave;
    private List<Entry> mEntriesWave2;
    private LineDataSet mLineDataSetWave;
    private LineData mLineDataWave;
    private LineDataSet mLineDataSetWave2;
    private LineData mLineDataWave2;
    private int mWaveIndex = 0;

    /**
     * Assigned only in setPresent; requestData calls through it, so it must be set before initView
     * reaches requestData or the call fails on a null reference.
     */
    private TrendPresent mPresent;
    private String mType;
    /**
     * Request parameters, filled in onCreate and sent unchanged by requestData.
     */
    private HashMap<String, Object> mParams = new HashMap<>();
    private View rootView;
    /**
     * Last received trend list, which both axis formatters index by x position. It stays null
     * until the first result arrives; until then size() throws inside the formatters and their
     * catch returns an empty label.
     */
    private ArrayList<TrendPageEntity.ValEntity> entities;
    /**
     * Null when no indexLevel string is stored; the status step then returns without setting any
     * text.
     */
    private IndexLevelInfoEntity indexLevelInfoEntity;


    /**
     * The type string becomes trend_type. In both chart setups "3" selects the month layout, "4"
     * the year layout, and any other value the week layout.
     */
    public static BloodOxygenHistoryFragment newInstance(String type) {
        BloodOxygenHistoryFragment fragment = new BloodOxygenHistoryFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParams stays empty and mType stays null.
        if (getArguments() != null) {
            mType = getArguments().getString("type");
            mParams.put("trend_type", mType);
            // target_type is always sent as "1" from this fragment.
            mParams.put("target_type", "1");
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_blood_oxygen_historyt, container, false);
        ButterKnife.bind(this, rootView);
        // The presenter follows this fragment's lifecycle as an observer and is constructed with
        // this view.
        getLifecycle().addObserver(new TrendPresent(this));
        //获取 指数等级
        String data = SharedPreferenceHelper.getSharedPreferences("indexLevel");
        // Only a non-empty stored string is parsed; otherwise indexLevelInfoEntity keeps its null.
        if (!TextUtils.isEmpty(data)) {
            indexLevelInfoEntity = new Gson().fromJson(data, IndexLevelInfoEntity.class);
        }
        // Both charts must be set up before requestData, because the result callback adds entries
        // to mLineDataWave and mLineDataWave2, which are created here.
        setWave();
        setWave2();
        requestData();
        return rootView;
    }

    /**
     * Sets up the SpO2 chart: a fixed y range of 80 to 100 with 4 labels, an orange filled cubic
     * line, no legend, description or highlight, x labels taken from entities, and an empty
     * LineData that onGetTrendDataSuccess fills later.
     */
    private void setWave() {
        //背景 网格
        MPAndroidChartUtils.hideGridLine(lineChartWave);
        //默认设置
        MPAndroidChartUtils.showDefaultXYValues(lineChartWave);

        // With scaling off, zooming cannot change the visible x range set below.
        lineChartWave.setScaleEnabled(false);
        YAxis axisLeft = lineChartWave.getAxisLeft();
        // Fixed bounds, so the axis does not rescale to fit the data.
        axisLeft.setAxisMinimum(80);
        axisLeft.setAxisMaximum(100);
        axisLeft.setLabelCount(4);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        // mEntriesWave backs mLineDataSetWave; entries arrive later through mLineDataWave.addEntry
        // on data set index 0.
        mEntriesWave = new ArrayList<>();
        mLineDataSetWave = new LineDataSet(mEntriesWave, "");
        mLineDataSetWave.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        mLineDataSetWave.setDrawCircles(true); // 是否画点
        mLineDataSetWave.setDrawCircleHole(false); // 不要空洞
        mLineDataSetWave.setCircleColor(Color.parseColor("#EA5520"));
        mLineDataSetWave.setCircleRadius(1f);
        mLineDataSetWave.setDrawFilled(true);// 下方填充
        mLineDataSetWave.setColor(Color.parseColor("#EA5520"));//折线颜色
        mLineDataSetWave.setFillDrawable(getResources().getDrawable(R.drawable.wave_color_red));// 填充drawable
        mLineDataSetWave.setFillAlpha(125); // 填充透明度
        mLineDataSetWave.setHighlightEnabled(false);// 取消十字交叉线
        mLineDataSetWave.setDrawValues(false);
        Legend legend = lineChartWave.getLegend();
        legend.setEnabled(false);// 图例
        Description description = new Description();
        description.setEnabled(false);
        lineChartWave.setDescription(description);
        XAxis xAxis = lineChartWave.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // mType must be non-null here. The branch picks the axis length: 31 slots for a month, 12
        // for a year, 7 otherwise. A visible range of 6.2 shows about six points at once, and the
        // rest scrolls.
        if (mType.equals("3")) {//月趋势
            xAxis.setAxisMaximum(31);
            xAxis.setLabelCount(31, false);
            xAxis.setGranularity(1);//强制每日显示
            xAxis.setLabelRotationAngle(315);
            lineChartWave.setVisibleXRangeMaximum(6.2f);
        } else if (mType.equals("4")) {//年趋势
            xAxis.setAxisMaximum(12);
            xAxis.setLabelCount(12, false);
            xAxis.setGranularity(1);//强制每月显示
            lineChartWave.setVisibleXRangeMaximum(6.2f);
        } else {//周趋势
            xAxis.setAxisMaximum(7);
            xAxis.setLabelCount(7, false);
            xAxis.setGranularity(1);//强制每日显示
            lineChartWave.setVisibleXRangeMaximum(6.2f);
        }
        // Maps an x value to the date of entities[pos]. lastValue blanks a label when the same
        // integer pos is requested twice in a row: values 2.0 and 2.5 both give pos 2, so only the
        // first prints. An out-of-range pos, a null item or any exception gives an empty label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int pos = (int) value;
                //避免横坐标显示重复的数字
                try {
                    if (pos == lastValue) {
                        return "";
                    }
                    lastValue = pos;
                    if (entities.size() > pos) {
                        TrendPageEntity.ValEntity entity = entities.get(pos);
                        if (entity != null) {
                            // Line breaks become <br/> and dots become dashes before
                            // strToLanguageMonth converts the text; the pulse chart's formatter
                            // does not replace dots.
                            return Utils.strToLanguageMonth(entity.date.replace("\n", "<br/>").replaceAll("\\.", "-"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        });
        // The custom renderer draws the x labels and is built from this chart's own viewport, x
        // axis and left-axis transformer.
        CustomXAxisRenderer customXAxisRenderer = new CustomXAxisRenderer(lineChartWave.getViewPortHandler(), lineChartWave.getXAxis(), lineChartWave.getTransformer(YAxis.AxisDependency.LEFT));
        lineChartWave.setXAxisRenderer(customXAxisRenderer);
        // mLineDataWave is not attached to the chart yet; setData runs in onGetTrendDataSuccess
        // once the entries are in.
        mLineDataWave = new LineData();
        mLineDataWave.addDataSet(mLineDataSetWave);
    }

    /**
     * Previous formatted position. It starts at -1 so that pos 0 prints, and both charts'
     * formatters read and write this single field.
     */
    int lastValue = -1;

    /**
     * Same setup as setWave, but for the pulse chart, filled from pluse values.
     */
    private void setWave2() {
        //背景 网格
        MPAndroidChartUtils.hideGridLine(lineChartWave2);
        //默认设置
        MPAndroidChartUtils.showDefaultXYValues(lineChartWave2);
        lineChartWave2.setScaleEnabled(false);
        YAxis axisLeft = lineChartWave2.getAxisLeft();
        // The pulse axis is fixed to 30 to 150 with 4 labels.
        axisLeft.setAxisMinimum(30);
        axisLeft.setAxisMaximum(150);
        axisLeft.setLabelCount(4);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);


        mEntriesWave2 = new ArrayList<>();
        mLineDataSetWave2 = new LineDataSet(mEntriesWave2, "");
        mLineDataSetWave2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        mLineDataSetWave2.setDrawCircles(true); // 是否画点
        mLineDataSetWave2.setDrawCircleHole(false); // 不要空洞
        mLineDataSetWave2.setCircleColor(Color.parseColor("#EA5520"));
        mLineDataSetWave2.setCircleRadius(1f);
        mLineDataSetWave2.setDrawFilled(true);// 下方填充
        mLineDataSetWave2.setColor(Color.parseColor("#EA5520"));//折线颜色
        mLineDataSetWave2.setFillDrawable(getResources().getDrawable(R.drawable.wave_color_red));// 填充drawable
        mLineDataSetWave2.setFillAlpha(125); // 填充透明度
        mLineDataSetWave2.setHighlightEnabled(false);// 取消十字交叉线
        mLineDataSetWave2.setDrawValues(false);
        Legend legend = lineChartWave2.getLegend();
        legend.setEnabled(false);// 图例
        Description description = new Description();
        description.setEnabled(false);
        lineChartWave2.setDescription(description);
        XAxis xAxis = lineChartWave2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        if (mType.equals("3")) {//月趋势
            xAxis.setAxisMaximum(31);
            xAxis.setLabelCount(31, false);
            xAxis.setGranularity(1);//强制每日显示
            xAxis.setLabelRotationAngle(315);
            lineChartWave2.setVisibleXRangeMaximum(6.2f);
        } else if (mType.equals("4")) {//年趋势
            xAxis.setAxisMaximum(12);
            xAxis.setLabelCount(12, false);
            xAxis.setGranularity(1);//强制每月显示
            lineChartWave2.setVisibleXRangeMaximum(6.2f);
        } else {//周趋势
            xAxis.setAxisMaximum(7);
            xAxis.setLabelCount(7, false);
            xAxis.setGranularity(1);//强制每日显示
            lineChartWave2.setVisibleXRangeMaximum(6.2f);
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int pos = (int) value;
                //避免横坐标显示重复的数字
                try {
                    if (pos == lastValue) {
                        return "";
                    }
                    lastValue = pos;
                    if (entities.size() > pos) {
                        TrendPageEntity.ValEntity entity = entities.get(pos);
                        if (entity != null) {
                            // Dates keep their dots here; only line breaks become <br/>.
                            return Utils.strToLanguageMonth(entity.date.replace("\n", "<br/>"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        });
        CustomXAxisRenderer customXAxisRenderer = new CustomXAxisRenderer(lineChartWave2.getViewPortHandler(), lineChartWave2.getXAxis(), lineChartWave2.getTransformer(YAxis.AxisDependency.LEFT));
        lineChartWave2.setXAxisRenderer(customXAxisRenderer);
        // Like mLineDataWave, this stays detached until onGetTrendDataSuccess calls setData.
        mLineDataWave2 = new LineData();
        mLineDataWave2.addDataSet(mLineDataSetWave2);
    }

    @Override
    public void initData() {

    }

    /**
     * Casts to TrendPresent, so any other BasePresent type throws ClassCastException.
     */
    @Override
    public void setPresent(BasePresent present) {
        mPresent = (TrendPresent) present;
    }

    /**
     * Sends mParams through the presenter; the results arrive in onGetTrendDataSuccess.
     */
    private void requestData() {
        mPresent.getTrendData(mParams);
    }

    /**
     * This screen ignores statistics results.
     */
    @Override
    public void onGetStatisticsValuesSuccess(StatisticsValuesEntity entity) {
    }

    /**
     * A null entity or list changes nothing. Otherwise the list is kept in entities and its dates
     * are rewritten in place. SpO2 and pulse points then go into the two LineData objects from
     * setWave and setWave2, and only after that is each attached to its chart.
     */
    @Override
    public void onGetTrendDataSuccess(TrendPageEntity entity) {
        Log.i("entityResult", "===" + new Gson().toJson(entity));
        if (entity != null && entity.list != null) {
            // Holds the last distinct prefix seen; it starts empty, so the first split date keeps
            // its prefix.
            String temp = "";
            entities = entity.list;

            // 同一前缀的连续日期只保留第一条的前缀部分
            for (TrendPageEntity.ValEntity valEntity : entities) {
                // Example: dates "A\n1", "A\n2", "B\n3" become "A\n1", "2", "B\n3". Dates without
                // a line break, or that split into other than two parts, are left alone and do not
                // change temp.
                if (valEntity.date.contains("\n")) {
                    String[] split = valEntity.date.split("\n");
                    if (split.length == 2) {
                        if (temp.equals(split[0])) {
                            valEntity.date = split[1];
                            continue;
                        }
                        temp = split[0];
                    }
                }
            }

            lineChartWave.setVisibility(View.VISIBLE);
            // min_spo2 starts at 100, so the recorded minimum never exceeds 100; max_spo2 starts
            // at 0.
            long max_spo2 = 0;
            long min_spo2 = 100;
            int count = 0;
            // position starts at -1 and is increased before the skip check, so the first item gets
            // 0.
            int position = -1;
            for (TrendPageEntity.ValEntity valEntity : entity.list) {
                position++;
                if (valEntity.val == null || valEntity.val.spo2 == null) {
                    continue;
                }
                // count counts only items that have an SpO2 value.
                count++;
                // The x position equals the entry's position in the list, so points line up with
                // the entities indices the axis labels use.
                int index = position;
                // Entries without val or spo2 are skipped above, as in the pulse loop. A
                // non-integer value throws.
                Entry entry = new Entry(index, Long.parseLong(valEntity.val.spo2.value));
                // Tracks the smallest and largest plotted SpO2; min_spo2 is what the status check
                // below compares.
                if (Long.parseLong(valEntity.val.spo2.value) > max_spo2) {
                    max_spo2 = Long.parseLong(valEntity.val.spo2.value);
                }
                if (Long.parseLong(valEntity.val.spo2.value) < min_spo2) {
                    min_spo2 = Long.parseLong(valEntity.val.spo2.value);
                }
                mLineDataWave.addEntry(entry, 0);
                mLineDataWave.notifyDataChanged();
                // Once x passes 60 the view jumps to x minus 60, so index 75 moves the left edge
                // to 15. At index 60 or less the view is not moved.
                if (index - 60 > 0) {
                    lineChartWave.moveViewToX(index - 60);
                }
            }
            //没有数据时手动加一条X轴坐标为0，Y轴坐标为0的数据
            if (count == 0) {
                Entry entry = new Entry(0, 0);
                mLineDataWave.addEntry(entry, 0);
            }
            mLineDataWave.notifyDataChanged();
            lineChartWave.notifyDataSetChanged();
            lineChartWave.invalidate();
            // The chart receives mLineDataWave only now, after all entries are added; the visible
            // range is applied again afterwards so that at most 6.2 x units show.
            lineChartWave.setData(mLineDataWave);
            lineChartWave.setVisibleXRangeMaximum(6.2f);

            lineChartWave2.setVisibility(View.VISIBLE);
            // count and position are reused for the pulse loop, so afterwards count holds the
            // number of pulse points, which the status branch tests.
            count = 0;
            position = -1;
            for (TrendPageEntity.ValEntity valEntity : entity.list) {
                position++;
                // Entries without a pulse are skipped; pulse x indices still follow the
                // entities indices the axis labels use.
                if (valEntity.val != null && valEntity.val.pluse != null) {
                    count++;
                    int index = position;
                    // Pulse values are also parsed as long, so a non-integer string throws out of
                    // this callback.
                    Entry entry = new Entry(index, Long.parseLong(valEntity.val.pluse.value));
                    mLineDataWave2.addEntry(entry, 0);
                    mLineDataWave2.notifyDataChanged();
                    if (index - 60 > 0) {
                        lineChartWave2.moveViewToX(index - 60);
                    }
                    mLineDataWave2.notifyDataChanged();
                    lineChartWave2.notifyDataSetChanged();
                    lineChartWave2.invalidate();
                }
            }
            //没有数据时手动加一条X轴坐标为0，Y轴坐标为0的数据
            if (count == 0) {
                Entry entry = new Entry(0, 0);
                mLineDataWave2.addEntry(entry, 0);
            }
            mLineDataWave2.notifyDataChanged();
            lineChartWave2.notifyDataSetChanged();
            lineChartWave2.invalidate();
            lineChartWave2.setData(mLineDataWave2);
            lineChartWave2.setVisibleXRangeMaximum(6.2f);

            // count comes from the pulse loop here; with zero pulse points both status views are
            // hidden.
            if (count == 0) {
                status.setVisibility(View.INVISIBLE);
                statusIcon.setVisibility(View.INVISIBLE);
            } else {
                // If the stored levels are missing, or spo2 lacks its normal, low or too_low band,
                // the method returns and the status views keep their previous content.
                if (indexLevelInfoEntity == null || indexLevelInfoEntity.spo2.normal == null || indexLevelInfoEntity.spo2.low == null || indexLevelInfoEntity.spo2.too_low == null)
                    return;
                // Bands are tested from lowest up against min_spo2, and the normal band is only
                // null-checked. Example with too_low.max 89 and low 90 to 94: a minimum of 88
                // gives the red dot, 92 the blue dot, 97 the green dot.
                if (indexLevelInfoEntity.spo2.too_low.max >= min_spo2) {
                    status.setText(getResources().getString(R.string.lowerThenNormalValue));
                    statusIcon.setImageResource(R.drawable.red_dot);
                } else {
                    if (indexLevelInfoEntity.spo2.low.min <= min_spo2 && indexLevelInfoEntity.spo2.low.max >= min_spo2) {
                        status.setText(getResources().getString(R.string.lowerThenNormalValue));
                        statusIcon.setImageResource(R.drawable.blue_dot);
                    } else {
                        status.setText(getResources().getString(R.string.inNormalValueScope));
                        statusIcon.setImageResource(R.drawable.green_dot);
                    }
                }
            }
        }
    }
}
