/*
 * Builds a one-month blood pressure report from the history records passed in the intent. onCreate
 * shows the user's details and the month, then hands each record to addRecord. addRecord parses
 * the record's JSON val into systolic, diastolic and pulse entries held in three parallel lists.
 * showReport then makes a single pass over those lists to find the first and last measurement
 * times, the number of distinct days, and the highs and lows. It also keeps running sums, which
 * showAverage turns into whole-month and half-month averages.
 */
package cn.tellazo.yankercare.activity.testing;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.base.activity.BaseAppCompatActivity;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.utils.GsonUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.testing.entity.DiastolicPreValDataBean;
import cn.tellazo.yankercare.activity.testing.entity.HistoryBloodPressureEntity;
import cn.tellazo.yankercare.activity.testing.entity.HistoryDataListEntity;
import cn.tellazo.yankercare.activity.testing.entity.PulseRateDataBean;
import cn.tellazo.yankercare.activity.testing.entity.SysValDataBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

//血压月度报告页面
public class MeasureBloodDetailActivity extends AppCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleBackBtn)
    LinearLayout titleBackBtn;
    @BindView(R.id.titleRightImg)
    ImageView titleRightImg;
    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.genderTextView)
    TextView genderTextView;
    @BindView(R.id.ageTextView)
    TextView ageTextView;
    @BindView(R.id.birthdayTextView)
    TextView birthdayTextView;
    @BindView(R.id.heightTextView)
    TextView heightTextView;
    @BindView(R.id.weightTextView)
    TextView weightTextView;
    @BindView(R.id.dateTextView)
    TextView dateTextView;
    @BindView(R.id.startTimeTextView)
    TextView startTimeTextView;
    @BindView(R.id.endTimeTextView)
    TextView endTimeTextView;
    @BindView(R.id.totalDayTextView)
    TextView totalDayTextView;
    @BindView(R.id.totalTimesTextView)
    TextView totalTimesTextView;
    @BindView(R.id.txtSystolicPreHigh)
    TextView txtSystolicPreHigh;
    @BindView(R.id.txtSystolicPreLow)
    TextView txtSystolicPreLow;
    @BindView(R.id.txtdiastolicPreHigh)
    TextView txtdiastolicPreHigh;
    @BindView(R.id.txtdiastolicPreLow)
    TextView txtdiastolicPreLow;
    @BindView(R.id.txtPulseRateMax)
    TextView txtPulseRateMax;
    @BindView(R.id.txtPulseRateMin)
    TextView txtPulseRateMin;
    @BindView(R.id.dataAnalysisTextView)
    TextView dataAnalysisTextView;
    //平均值：整月、1-15日、16日至月底
    @BindView(R.id.TxtSysVal)
    TextView TxtSysVal;
    @BindView(R.id.txtPulseVal)
    TextView txtPulseVal;
    @BindView(R.id.TxtFifteenSysVal)
    TextView TxtFifteenSysVal;
    @BindView(R.id.txtFifteenPulseVal)
    TextView txtFifteenPulseVal;
    @BindView(R.id.TxtThirtySysVal)
    TextView TxtThirtySysVal;
    @BindView(R.id.txtThirtyPulseVal)
    TextView txtThirtyPulseVal;

    /**
     * The three lists grow together: addRecord parses all three values before adding to any list,
     * so index i in each list refers to the same record, and showReport relies on this.
     */
    private List<SysValDataBean> sysValDataList = new ArrayList<>();
    private List<DiastolicPreValDataBean> diastolicPreValDataList = new ArrayList<>();
    private List<PulseRateDataBean> pulseRateDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_blood_detail);
        // Must follow setContentView, because the annotated views are looked up in that layout.
        ButterKnife.bind(this);
        BaseAppCompatActivity.setAndroidNativeLightStatusBar(MeasureBloodDetailActivity.this, true);
        BaseAppCompatActivity.setStatusBarColor(MeasureBloodDetailActivity.this, android.R.color.transparent);
        title.setText(getString(R.string.bloodPressureTestReport));
        titleBackBtn.setOnClickListener(view -> onBackPressed());
        titleRightImg.setVisibility(View.GONE);
        // Name, gender, age, birthday, height and weight come from the stored user, through the
        // static helper on MeasureECGDetailBaseActivity.
        MeasureECGDetailBaseActivity.showUserInfo(DKUserManager.getUserInfo(), nameTextView, genderTextView, ageTextView, birthdayTextView, heightTextView, weightTextView);

        // time is the month of the list, e.g. "202403", shown as 2024-03.
        String month = getIntent().getStringExtra("time");
        try {
            // The extra is parsed as yyyyMM and formatted again; a null or unparsable value falls
            // into the catch and is shown as it came.
            dateTextView.setText(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new SimpleDateFormat("yyyyMM", Locale.getDefault()).parse(month)));
        } catch (Exception e) {
            dateTextView.setText(month);
        }

        // The records loaded in the history list, newest first; a null list is an empty month.
        @SuppressWarnings("unchecked")
        List<HistoryDataListEntity> records = (List<HistoryDataListEntity>) getIntent().getSerializableExtra("bloodPresureEntityList");
        if (records != null) {
            // Order does not matter: showReport finds the earliest and latest times by comparing
            // them, not by their position in the list.
            for (HistoryDataListEntity record : records) {
                addRecord(record);
            }
        }
        showReport();
    }

    /**
     * Adds one record's systolic, diastolic and pulse values; a record whose val cannot be read is
     * left out.
     */
    private void addRecord(HistoryDataListEntity record) {
        try {
            // The whole record is dropped if its val does not parse, a field is missing or a value
            // is not an integer. For example, a systolic of "120.5" makes parseInt throw. Nothing
            // has been added by that point, so the lists stay aligned.
            HistoryBloodPressureEntity entity = GsonUtils.fromJson(record.getVal(), HistoryBloodPressureEntity.class);
            int sys = Integer.parseInt(entity.getSys().getValue());
            int dia = Integer.parseInt(entity.getDia().getValue());
            int pulse = Integer.parseInt(entity.getPluse().getValue());
            SysValDataBean sysValDataBean = new SysValDataBean();
            sysValDataBean.setSysVal(sys);
            sysValDataBean.setCreate_at(record.getCreate_at());
            sysValDataList.add(sysValDataBean);
            DiastolicPreValDataBean diastolicPreValDataBean = new DiastolicPreValDataBean();
            diastolicPreValDataBean.setDiastolicPreVal(dia);
            diastolicPreValDataBean.setCreate_at(record.getCreate_at());
            diastolicPreValDataList.add(diastolicPreValDataBean);
            PulseRateDataBean pulseRateDataBean = new PulseRateDataBean();
            pulseRateDataBean.setPulseRate(pulse);
            pulseRateDataBean.setCreate_at(record.getCreate_at());
            pulseRateDataList.add(pulseRateDataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showReport() {
        int count = sysValDataList.size();
        totalTimesTextView.setText(String.valueOf(count));
        // With no usable records nothing can be computed, so both totals read 0 and every other
        // value shows a dash.
        if (count == 0) {
            totalDayTextView.setText("0");
            for (TextView textView : new TextView[]{startTimeTextView, endTimeTextView, txtSystolicPreHigh, txtSystolicPreLow,
                    txtdiastolicPreHigh, txtdiastolicPreLow, txtPulseRateMax, txtPulseRateMin, TxtSysVal, txtPulseVal,
                    TxtFifteenSysVal, txtFifteenPulseVal, TxtThirtySysVal, txtThirtyPulseVal}) {
                textView.setText("-");
            }
            return;
        }
        // create_at is "yyyy-MM-dd HH:mm:ss", so text order is time order and its first 10
        // characters are the day.
        String start = null, end = null;
        Set<String> days = new HashSet<>();
        // These sentinels never reach the screen: count is at least 1 here, so the first record
        // replaces each of them.
        int sysMax = Integer.MIN_VALUE, sysMin = Integer.MAX_VALUE, diaMax = Integer.MIN_VALUE, diaMin = Integer.MAX_VALUE;
        int pulseMax = Integer.MIN_VALUE, pulseMin = Integer.MAX_VALUE;
        // sums and counts of sys, dia and pulse: [0] whole month, [1] days 1-15, [2] day 16 on
        long[][] sums = new long[3][3];
        int[] counts = new int[3];
        for (int i = 0; i < count; i++) {
            String createAt = sysValDataList.get(i).getCreate_at();
            int sys = sysValDataList.get(i).getSysVal();
            int dia = diastolicPreValDataList.get(i).getDiastolicPreVal();
            int pulse = pulseRateDataList.get(i).getPulseRate();
            // A record without a full date still counts toward the highs, lows and averages, but
            // not toward the start, the end or the day count.
            if (createAt != null && createAt.length() >= 10) {
                if (start == null || createAt.compareTo(start) < 0) {
                    start = createAt;
                }
                if (end == null || createAt.compareTo(end) > 0) {
                    end = createAt;
                }
                days.add(createAt.substring(0, 10));
            }
            sysMax = Math.max(sysMax, sys);
            sysMin = Math.min(sysMin, sys);
            diaMax = Math.max(diaMax, dia);
            diaMin = Math.min(diaMin, dia);
            pulseMax = Math.max(pulseMax, pulse);
            pulseMin = Math.min(pulseMin, pulse);
            // Characters 8-9 are the day of the month. "2024-03-16 08:30:00" gives 16, so it goes
            // to group 2; days up to the 15th, and records with no date, go to group 1.
            int half = createAt != null && createAt.length() >= 10 && Integer.parseInt(createAt.substring(8, 10)) > 15 ? 2 : 1;
            // Each record is added to the whole-month group 0 and to its own half, so counts[0]
            // always equals counts[1] + counts[2].
            for (int group : new int[]{0, half}) {
                sums[group][0] += sys;
                sums[group][1] += dia;
                sums[group][2] += pulse;
                counts[group]++;
            }
        }
        // Start and end show the full timestamps, time of day included.
        startTimeTextView.setText(start == null ? "-" : start);
        endTimeTextView.setText(end == null ? "-" : end);
        // Several measurements on one day count once: three readings dated 2024-03-05 add a single
        // day.
        totalDayTextView.setText(String.valueOf(days.size()));
        txtSystolicPreHigh.setText(String.valueOf(sysMax));
        txtSystolicPreLow.setText(String.valueOf(sysMin));
        txtdiastolicPreHigh.setText(String.valueOf(diaMax));
        txtdiastolicPreLow.setText(String.valueOf(diaMin));
        txtPulseRateMax.setText(String.valueOf(pulseMax));
        txtPulseRateMin.setText(String.valueOf(pulseMin));
        showAverage(TxtSysVal, txtPulseVal, sums[0], counts[0]);
        showAverage(TxtFifteenSysVal, txtFifteenPulseVal, sums[1], counts[1]);
        showAverage(TxtThirtySysVal, txtThirtyPulseVal, sums[2], counts[2]);
    }

    /**
     * Average pressure as "sys/dia" and average pulse, rounded; "-" when the group is empty.
     */
    private void showAverage(TextView pressure, TextView pulse, long[] sums, int count) {
        if (count == 0) {
            pressure.setText("-");
            pulse.setText("-");
            return;
        }
        // Each average is rounded half up. Systolic sums of 361 over 3 readings give 120.33, shown
        // as 120; 241 over 2 give 120.5, shown as 121.
        pressure.setText(Math.round((double) sums[0] / count) + "/" + Math.round((double) sums[1] / count));
        pulse.setText(String.valueOf(Math.round((double) sums[2] / count)));
    }
}
