/*
 * Shows a scrollable line chart of body temperature readings for one trend type, with a status
 * label and coloured dot rated from the highest reading. initView binds the views, registers a
 * TrendPresent as a lifecycle observer, loads the level thresholds from JSON in shared
 * preferences, sets up the chart in setWave and asks the presenter for data using mParams. The
 * presenter answers through onGetTrendDataSuccess. That method shortens repeated date prefixes,
 * converts each reading into the unit DKUserManager reports, adds the readings to the LineData
 * built in setWave and rates their maximum. The x-axis formatter reads the same entities list by
 * index, so axis labels appear only after a response has stored that list.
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
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BodyTemperatureHistoryFragment extends BaseLazyLoadFragment implements TrendContract.View {
    private View rootView;

    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.statusIcon)
    ImageView statusIcon;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.lineChartWave)
    LineChart lineChartWave;

    private LineDataSet mLineDataSetWave;
    private LineData mLineDataWave;
    private List<Entry> mEntriesWave;
    /**
     * Request parameters, filled once in onCreate and sent unchanged by every requestData call.
     */
    private HashMap<String, Object> mParams = new HashMap<>();
    private TrendPresent mPresent;
    private String mType;
    private IndexLevelInfoEntity indexLevelInfoEntity;
    private int mMinX = 0;
    private int mMaxX = 1000;
    private int mWaveIndex = 0;
    /**
     * The latest response list, shared by onGetTrendDataSuccess, which writes it, and the x-axis
     * formatter, which reads it by entry position.
     */
    private ArrayList<TrendPageEntity.ValEntity> entities;

    public BodyTemperatureHistoryFragment() {

    }

    /**
     * The type string is required: setWave calls mType.equals, so a fragment built without
     * arguments fails when its view is created.
     */
    public static BodyTemperatureHistoryFragment newInstance(String type) {
        BodyTemperatureHistoryFragment fragment = new BodyTemperatureHistoryFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString("type");
            mParams.put("trend_type", mType);
            // The fixed target_type of "3" is sent with every trend request from this fragment.
            mParams.put("target_type", "3");
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_body_temperature_historyt, container, false);
        ButterKnife.bind(this, rootView);

        // mPresent is assigned only in setPresent, and requestData below dereferences it, so it
        // must already be set when this method reaches requestData.
        getLifecycle().addObserver(new TrendPresent(this));

        // The thresholds are optional: if nothing is stored, indexLevelInfoEntity stays null and
        // the status label is never set.
        String indexLevelJson = SharedPreferenceHelper.getSharedPreferences("indexLevel");
        if (!TextUtils.isEmpty(indexLevelJson)) {
            indexLevelInfoEntity = new Gson().fromJson(indexLevelJson, IndexLevelInfoEntity.class);
        }
        if (DKUserManager.getTemperatureUnit() == 0) {
            unit.setText(R.string.bodyTemperatureWithUnit4History1);
        } else {
            unit.setText(R.string.bodyTemperatureWithUnit4History);
        }

        // setWave must run before requestData, because the response handler adds entries to
        // mLineDataWave, which setWave creates.
        setWave();

        requestData();
        return rootView;
    }

    /**
     * Configures the axes, line style and label formatters, and creates the empty entry list, data
     * set and LineData that onGetTrendDataSuccess fills later. The chart itself receives the data
     * only at the end of that handler.
     */
    private void setWave() {
        MPAndroidChartUtils.hideGridLine(lineChartWave);
        MPAndroidChartUtils.showDefaultXYValues(lineChartWave);

        lineChartWave.setScaleEnabled(false);

        YAxis leftAxis = lineChartWave.getAxisLeft();
        // The y range follows the display unit, and it matches the unit that onGetTrendDataSuccess
        // converts each reading into.
        if (DKUserManager.getTemperatureUnit() == 0) {
            leftAxis.setAxisMinimum(35f);//设置图表的最小值
            leftAxis.setAxisMaximum(41f); //设置图表的最大值
        } else {
            leftAxis.setAxisMinimum(80f);
            leftAxis.setAxisMaximum(110f);
        }
        leftAxis.setLabelCount(5);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        mEntriesWave = new ArrayList<>();

        mLineDataSetWave = new LineDataSet(mEntriesWave, "");
        mLineDataSetWave.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        mLineDataSetWave.setDrawCircles(true);
        mLineDataSetWave.setDrawCircleHole(false);
        mLineDataSetWave.setCircleColor(Color.parseColor("#EA5520"));
        mLineDataSetWave.setCircleRadius(1f);

        mLineDataSetWave.setDrawFilled(true);
        mLineDataSetWave.setColor(Color.parseColor("#EA5520"));
        mLineDataSetWave.setFillDrawable(getResources().getDrawable(R.drawable.wave_color_red));
        mLineDataSetWave.setFillAlpha(125);
        mLineDataSetWave.setHighlightEnabled(false);

        mLineDataSetWave.setDrawValues(false);
        // Each Entry carries its temperature string as data, and this formatter shows that string
        // instead of the float. With drawing of values turned off, it takes effect only if values
        // are turned back on.
        mLineDataSetWave.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return (String) entry.getData();
            }
        });

        Legend mLegend = lineChartWave.getLegend();
        mLegend.setEnabled(false);

        Description description = new Description();
        description.setEnabled(false);
        lineChartWave.setDescription(description);

        XAxis xAxis = lineChartWave.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setAxisMinimum(0f);

        // The type sets how many x slots the axis has: 31 for "3", 12 for "4" and 7 for anything
        // else. A visible range of 6.2 shows about six slots at a time, and the rest is reached by
        // scrolling.
        if (mType.equals("3")) {
            xAxis.setAxisMaximum(31f);
            xAxis.setLabelCount(31, false);
            xAxis.setGranularity(1f);
            xAxis.setLabelRotationAngle(315);

            lineChartWave.setVisibleXRangeMaximum(6.2f);
        } else if (mType.equals("4")) {
            xAxis.setAxisMaximum(12f);
            xAxis.setLabelCount(12, false);
            xAxis.setGranularity(1f);
            lineChartWave.setVisibleXRangeMaximum(6.2f);
        } else {
            xAxis.setAxisMaximum(7f);
            xAxis.setLabelCount(7, false);
            xAxis.setGranularity(1f);
            lineChartWave.setVisibleXRangeMaximum(6.2f);
        }

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels are looked up by entity position, which is also the x of each plotted
                // point. A repeated call for the same index as the previous call returns an empty
                // label. Until a response has arrived, or when the index is past the end of the
                // list, the lookup throws and the catch returns an empty label.
                int index = (int) value;
                try {
                    if (index == lastValue) {
                        return "";
                    } else {
                        lastValue = index;
                    }
                    TrendPageEntity.ValEntity entity = entities.get(index);
                    if (entity != null) {
                        // Newlines become "<br/>" and dots become dashes before
                        // Utils.strToLanguageMonth formats the text.
                        return Utils.strToLanguageMonth(entity.date.replace("\n", "<br/>").replaceAll("\\.", "-"));
                    }
                    return "";
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        });

        // The chart's own x-axis renderer is replaced with CustomXAxisRenderer, which receives the
        // chart's view port, x-axis and left-axis transformer.
        CustomXAxisRenderer xAxisRenderer = new CustomXAxisRenderer(lineChartWave.getViewPortHandler(), lineChartWave.getXAxis(), lineChartWave.getTransformer(YAxis.AxisDependency.LEFT));
        lineChartWave.setXAxisRenderer(xAxisRenderer);

        mLineDataWave = new LineData();
        mLineDataWave.addDataSet(mLineDataSetWave);
    }

    @Override
    public void setPresent(BasePresent present) {
        mPresent = (TrendPresent) present;
    }

    @Override
    public void initData() {

    }


    private void requestData() {
        mPresent.getTrendData(mParams);
    }


    @Override
    public void onGetTrendDataSuccess(TrendPageEntity rsp) {
        String lastDate = "";
        if (rsp == null || rsp.list == null) {
            return;
        }
        entities = rsp.list;
        // A two-part date "A\nB" keeps both parts only when A differs from the previous first
        // part. For "A\nB" followed by "A\nC", the second date becomes "C", so the shared prefix
        // is labelled once. Dates without a newline, or with more than one, are left alone.
        for (TrendPageEntity.ValEntity entity : entities) {
            if (entity.date.contains("\n")) {
                String[] split = entity.date.split("\n");
                if (split.length == 2) {
                    if (lastDate.equals(split[0])) {
                        entity.date = split[1];
                    } else {
                        lastDate = split[0];
                    }
                }
            }
        }
        lineChartWave.setVisibility(View.VISIBLE);
        try {
            int index = 0;
            // maxV starts at 0, so it tracks the largest plotted reading in the display unit.
            double maxV = 0f;
            int position = -1;
            for (TrendPageEntity.ValEntity entity : rsp.list) {
                position++;
                // Missing readings and the literal "0" are skipped. x is the position in entities,
                // so each plotted point keeps the label of its own entry.
                if (entity.val.temperature == null || entity.val.temperature.equals("0")) {
                    continue;
                }
                float value = Float.parseFloat(entity.val.temperature);
                String temperature = entity.val.temperature;
                Log.e("aaa", "value = " + temperature);
                // A reading in the wrong scale for the display unit is converted first. With unit
                // 0, a value of 98.6 is above 60, so it goes through Utils.fToC. With the other
                // unit, 37.0 is below 50, so it goes through Utils.cToF. The converted string
                // becomes both the y value and the entry's label data.
                if (DKUserManager.getTemperatureUnit() == 0) {
                    if (value > 60) {
                        temperature = String.valueOf(Utils.fToC(String.valueOf(value)));
                        Log.e("aaa", "value1 = " + temperature);
                        value = Float.parseFloat(temperature);
                    }
                } else {
                    if (value < 50) {
                        temperature = String.valueOf(Utils.cToF(String.valueOf(value)));
                        Log.e("aaa", "value2 = " + temperature);
                        value = Float.parseFloat(temperature);
                    }
                }
                double v = value;
                if (v > maxV) {
                    maxV = v;
                }
                Entry entry = new Entry(position, value, temperature);
                Log.e("aaa", "add entry = x =" + index + " --- y = " + value + " ---- value = " + temperature);
                mLineDataWave.addEntry(entry, 0);
                mLineDataWave.notifyDataChanged(); // 通知
                // Once more than 60 points have been added, the viewport moves to index minus 60.
                // For example, the 70th point moves the view to x 9.
                int xOffset = index - 60;
                if (xOffset > 0) {
                    lineChartWave.moveViewToX(xOffset);
                }
                index++;
            }
            // When no reading was plotted, a single (0, 0) entry is added so the data set is not
            // empty, and the status views below are hidden.
            if (index == 0) {
                Entry entry = new Entry(index, 0, "");
                mLineDataWave.addEntry(entry, 0);
            }
            mLineDataWave.notifyDataChanged(); // 通知
            lineChartWave.notifyDataSetChanged();// 通知数据已经改变
            lineChartWave.invalidate();
            if (index == 0) {
                status.setVisibility(View.INVISIBLE);
                statusIcon.setVisibility(View.INVISIBLE);
            } else {
                // The level thresholds are compared in Celsius, so a Fahrenheit maximum is
                // converted first, keeping its fractional part.
                if (DKUserManager.getTemperatureUnit() != 0) {
                    Log.e("aa", "max = " + maxV);
                    maxV = Utils.fToC(String.valueOf(maxV));
                    Log.e("aa", "max = " + maxV);
                }
                Log.e("aa", "max = " + maxV);
                if (indexLevelInfoEntity != null) {
                    // The branches are checked in order: too high, the high range, the normal
                    // range, then below normal. A maximum that fits none of them, such as one
                    // between normal.max and high.min, leaves the status text and icon unchanged.
                    if (maxV >= indexLevelInfoEntity.temperature.too_high.min) {
                        status.setText(getResources().getString(R.string.higherThenNormalValue));
                        statusIcon.setImageResource(R.drawable.red_dot);
                    } else if (maxV >= indexLevelInfoEntity.temperature.high.min && maxV <= indexLevelInfoEntity.temperature.high.max) {
                        status.setText(getResources().getString(R.string.higherThenNormalValue));
                        statusIcon.setImageResource(R.drawable.red_dot);
                    } else if (maxV >= indexLevelInfoEntity.temperature.normal.min && maxV <= indexLevelInfoEntity.temperature.normal.max) {
                        status.setText(getResources().getString(R.string.inNormalValueScope));
                        statusIcon.setImageResource(R.drawable.green_dot);
                    } else if (maxV < indexLevelInfoEntity.temperature.normal.min) {
                        status.setText(getResources().getString(R.string.lowerThenNormalValue));
                        statusIcon.setImageResource(R.drawable.blue_dot);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        lineChartWave.setData(mLineDataWave);
        // The visible range is applied again after setData, because the chart now has data whose x
        // range it applies to.
        lineChartWave.setVisibleXRangeMaximum(6.2f);
        lineChartWave.invalidate();
    }

    @Override
    public void onGetStatisticsValuesSuccess(StatisticsValuesEntity rsp) {

    }

    /**
     * Index of the last label the x-axis formatter produced. It is shared across calls and never
     * reset, so it suppresses a label whenever the same index is formatted twice in a row.
     */
    int lastValue = -1;
}
