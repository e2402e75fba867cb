/*
 * Shows a heart-rate trend line chart for a period chosen by the "type" argument, plus the maximum
 * reading and a status line comparing readings with stored normal limits. onCreate turns the
 * argument into request parameters. initView binds the views, reads the saved limit JSON,
 * configures the chart in setWave and then asks the presenter for data. onGetTrendDataSuccess
 * fills the single data set and stores the plotted points in entities, so the X-axis formatter can
 * label each index with its date. It also sets the maximum and status text.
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

public class ECGHistoryFragment extends BaseLazyLoadFragment implements TrendContract.View {
    /**
     * Trend period code from the "type" argument: "3" gives a 31-slot X axis, "4" a 12-slot axis,
     * and any other value a 7-slot axis.
     */
    private String mType;

    private int mMinX = 0;
    private int mMaxX = 1000;
    private List<Entry> mEntriesWave;
    private LineDataSet mLineDataSetWave;
    private LineData mLineDataWave;

    private TrendPresent mPresent;

    //趋势请求参数
    private HashMap<String, Object> mParams = new HashMap<>();

    /**
     * Points actually plotted, in X order: the item at index i is the entry drawn at x = i, which
     * the X-axis formatter relies on. It is null until the first successful response.
     */
    private ArrayList<TrendPageEntity.ValEntity> entities;

    @BindView(R.id.lineChartWave)
    LineChart lineChartWave;

    private int mWaveIndex = 0;

    @BindView(R.id.statusIcon)
    ImageView statusIcon;

    private IndexLevelInfoEntity indexLevelInfoEntity;
    private View rootView;

    @BindView(R.id.status)
    TextView status;

    @BindView(R.id.maxRate)
    TextView maxRate;


    public static ECGHistoryFragment newInstance(String type) {
        ECGHistoryFragment fragment = new ECGHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString("type");

            // target_type is the same "4" for every request, while trend_type carries the period
            // code.
            mParams.put("trend_type", mType);
            mParams.put("target_type", "4");
        }

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ecg_historyt, container, false);
        ButterKnife.bind(this, rootView);
        // Registers a new presenter as a lifecycle observer; requestData below needs mPresent to
        // already hold a presenter through setPresent.
        getLifecycle().addObserver(new TrendPresent(this));

        // Normal-range limits are cached as JSON under "indexLevel"; when absent,
        // indexLevelInfoEntity stays null and onGetTrendDataSuccess leaves the status views
        // unchanged.
        String s = SharedPreferenceHelper.getSharedPreferences("indexLevel");
        if (!TextUtils.isEmpty(s)) {
            indexLevelInfoEntity = (new Gson()).fromJson(s, IndexLevelInfoEntity.class);
        }

        // Must run before any data arrives, because setWave creates mLineDataWave, which the
        // success callback adds entries to.
        setWave();

        requestData();

        return rootView;
    }

    @Override
    public void initData() {

    }


    private void setWave() {
        MPAndroidChartUtils.hideGridLine(lineChartWave);
        MPAndroidChartUtils.showDefaultXYValues(lineChartWave);

        //放大限制
        lineChartWave.setScaleEnabled(false);
        // 设置左侧 Y 轴
        // 获取左侧 Y 轴对象
        final YAxis yAxisLeft = lineChartWave.getAxisLeft();
        // The Y range is fixed at 0 to 200 with 4 labels, so readings above 200 lie outside the
        // axis range.
        yAxisLeft.setAxisMinimum(0);
        yAxisLeft.setAxisMaximum(200);
        yAxisLeft.setLabelCount(4);
        //居外显示
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);


        // 将初始化的数据，加入图表
        mEntriesWave = new ArrayList<>();
        mLineDataSetWave = new LineDataSet(mEntriesWave, "");
        mLineDataSetWave.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // 线上数据点只显示小圆点
        mLineDataSetWave.setDrawCircles(true);
        mLineDataSetWave.setDrawCircleHole(false);
        mLineDataSetWave.setCircleColor(Color.parseColor("#EA5520"));
        mLineDataSetWave.setCircleRadius(1f);
        mLineDataSetWave.setLineWidth(1f);
        mLineDataSetWave.setDrawFilled(true);
        mLineDataSetWave.setColor(Color.parseColor("#EA5520"));
        mLineDataSetWave.setFillDrawable(getResources().getDrawable(R.drawable.wave_color_red));
        mLineDataSetWave.setFillAlpha(125);
        mLineDataSetWave.setHighlightEnabled(false);
        mLineDataSetWave.setDrawValues(false);
        //隐藏图例
        lineChartWave.getLegend().setEnabled(false);
        //隐藏右下角描述文字
        Description description = new Description();
        description.setEnabled(false);
        lineChartWave.setDescription(description);
        XAxis xAxis = lineChartWave.getXAxis();
        //分段
        if (mType.equals("3")) {
            //每月最大天数
            xAxis.setAxisMaximum(31);
            // With force set to false the library may show up to 31 labels, and granularity 1
            // keeps them on whole indices; each branch shows at most 6.2 X units at once, and the
            // rest is reached by scrolling.
            xAxis.setLabelCount(31,false);
            xAxis.setGranularity(1f);
            //角度
            xAxis.setLabelRotationAngle(315);
            //设置滚动屏幕标签个数
            lineChartWave.setVisibleXRangeMaximum(6.2f);
        } else if (mType.equals("4")) {
            // Period "4": 12 index slots.
            xAxis.setAxisMaximum(12);
            xAxis.setLabelCount(12,false);
            xAxis.setGranularity(1f);
            lineChartWave.setVisibleXRangeMaximum(6.2f);

        } else {
            // Any other period code: 7 index slots.
            xAxis.setAxisMaximum(7);
            xAxis.setLabelCount(7,false);
            xAxis.setGranularity(1f);
            lineChartWave.setVisibleXRangeMaximum(6.2f);
        }


        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    int position = (int) value;
                    // Consecutive calls for the same whole position return an empty label, so one
                    // index is not labelled twice; lastValue here is the field declared after
                    // onGetTrendDataSuccess, not that method's local.
                    if (position == lastValue) {
                        return "";
                    } else {
                        lastValue = position;
                    }

                    // Before any data arrives entities is null, so size() throws and the catch
                    // yields an empty label; positions past the plotted points also get none.
                    if (position < entities.size()) {
                        TrendPageEntity.ValEntity locationTaskEntity = entities.get(position);
                        if (locationTaskEntity != null) {
                            // Line breaks in the date become <br/> and dots become dashes before
                            // Utils.strToLanguageMonth builds the label; for example
                            // "03.01\n08:00" becomes "03-01<br/>08:00".
                            return Utils.strToLanguageMonth(locationTaskEntity.date.replace("\n", "<br/>").replaceAll("\\.", "-"));
                        }
                        return "";
                    }

                    return "";
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        });
        // Replaces the default X-axis drawing with a renderer built from the chart's own view
        // port, X axis and left-axis transformer.
        lineChartWave.setXAxisRenderer(new CustomXAxisRenderer(lineChartWave.getViewPortHandler(), lineChartWave.getXAxis(), lineChartWave.getTransformer(YAxis.AxisDependency.LEFT)));


        mLineDataWave = new LineData();
        // This set is index 0 of mLineDataWave, which is where onGetTrendDataSuccess adds its
        // points.
        mLineDataWave.addDataSet(mLineDataSetWave);
    }


    @Override
    public void setPresent(BasePresent present) {
        // The cast means any presenter that is not a TrendPresent throws ClassCastException here.
        mPresent = (TrendPresent) present;
    }


    private void requestData() {
        // Uses the parameters filled in onCreate, so a fragment created without arguments sends an
        // empty map.
        mPresent.getTrendData(mParams);

        HashMap<String,String> params = new HashMap<>();
        params.put("target_type","hr");
        params.put("trend_type",mType);


    }


    @Override
    public void onGetTrendDataSuccess(TrendPageEntity trendPageEntity) {

        Log.i("TrendPageEntity", "===" + new Gson().toJson(trendPageEntity));
        // A null response or list leaves the chart as it was.
        if (trendPageEntity == null || trendPageEntity.list == null) {
            return;
        }

        //天数重复处理
        String tempDay = "";
        // When consecutive dates share the part before the line break, only the first keeps it and
        // later ones are cut to the part after it. For example, "03.01\n08:00" followed by
        // "03.01\n12:00" leaves the second as "12:00". Dates that don't split into exactly two
        // parts are left alone and do not change tempDay.
        for (TrendPageEntity.ValEntity valEntity : trendPageEntity.list) {
            if (valEntity.date.contains("\n")) {
                String[] split = valEntity.date.split("\n");
                if (split.length == 2) {
                    if (tempDay.equals(split[0])) {
                        valEntity.date = split[1];
                    } else {
                        tempDay = split[0];
                    }
                }
            }
        }

        lineChartWave.setVisibility(View.VISIBLE);

        ArrayList<TrendPageEntity.ValEntity> list = new ArrayList<>();
        long maxValue = 0;
        // Seeds for the running maximum and minimum; the minimum starts at 500, so it changes only
        // for readings below 500.
        long minValue = 500;

        boolean dataHasValue = false;
        // X counter that shadows the field of the same name. Items without hr are skipped and take
        // no X slot, so each x equals that item's index in list.
        int lastValue = 0;
        for (TrendPageEntity.ValEntity valEntity : trendPageEntity.list) {
            if (valEntity.val.hr != null) {

                list.add(valEntity);

                // Long.parseLong throws NumberFormatException for a non-numeric value, which ends
                // this callback part-way through.
                Entry newAddEntry = new Entry(lastValue,
                        Long.parseLong(valEntity.val.hr.value));

                if (Long.parseLong(valEntity.val.hr.value) > maxValue) {
                    maxValue = Long.parseLong(valEntity.val.hr.value);
                }

                if (Long.parseLong(valEntity.val.hr.value) < minValue) {
                    minValue = Long.parseLong(valEntity.val.hr.value);
                }

                // 插入数据
                mLineDataWave.addEntry(newAddEntry, 0);
                mLineDataWave.notifyDataChanged();
                // From index 61 onward, the view is moved so that x = index - 60 sits at the left
                // edge.
                if (lastValue - 60 > 0) {
                    lineChartWave.moveViewToX(lastValue - 60);
                }
                lastValue++;

                mLineDataWave.notifyDataChanged();
                lineChartWave.notifyDataSetChanged();
                lineChartWave.invalidate();
                dataHasValue = true;
            }
        }

        if (!dataHasValue) {
            // With no heart-rate readings, a single zero point is drawn at x = 0 and the maximum
            // shows "-".
            Entry newAddEntry = new Entry(lastValue, 0);
            mLineDataWave.addEntry(newAddEntry, 0);
            mLineDataWave.notifyDataChanged();
            lineChartWave.notifyDataSetChanged();
            lineChartWave.invalidate();
            maxRate.setText("-");
        } else {
            maxRate.setText(String.valueOf(maxValue));
        }

        // Assigned after the loop, so the formatter sees the filtered list in the same order as
        // the X values.
        entities = list;

        lineChartWave.invalidate();
        lineChartWave.setData(mLineDataWave);
        lineChartWave.setVisibleXRangeMaximum(6.2f);

        if (dataHasValue && indexLevelInfoEntity != null && indexLevelInfoEntity.hr != null
                && indexLevelInfoEntity.hr.high != null && indexLevelInfoEntity.hr.low != null) {
            // The high check wins. A maximum above hr.high.max reads as high even when the minimum
            // is also low. Otherwise a minimum at or below hr.low.min reads as low. For example,
            // high.max 100, low.min 50 and readings from 45 to 90 give "lower".
            if (indexLevelInfoEntity.hr.high.max < maxValue) {
                status.setText(getResources().getString(R.string.higherThenNormalValue));
                statusIcon.setImageResource(R.drawable.red_dot);
            } else if (indexLevelInfoEntity.hr.low.min >= minValue) {
                status.setText(getResources().getString(R.string.lowerThenNormalValue));
                statusIcon.setImageResource(R.drawable.blue_dot);
            } else {
                status.setText(getResources().getString(R.string.inNormalValueScope));
                statusIcon.setImageResource(R.drawable.green_dot);
            }
        }

    }

    /**
     * Last whole X position the axis formatter labelled; -1 so that position 0 gets a label on the
     * first call.
     */
    int lastValue = -1;

    @Override
    public void onGetStatisticsValuesSuccess(StatisticsValuesEntity statisticsValuesEntity) {

    }

}
