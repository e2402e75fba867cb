/*
 * Single-lead report for a plain ECG or a blood-oxygen ECG, chosen by the intent's "mType" extra.
 * showOtherData reads that type and, for a blood-oxygen record, shows the SpO2 fields.
 * parseECGFileData then uses the type to pick the record folder, and the samples are decoded
 * without inversion.
 */
package cn.tellazo.yankercare.activity.testing;

import android.graphics.Color;
import android.view.View;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.view.ecgview.MyRealTimeEcgViewSlide;

import java.util.Arrays;
import java.util.List;

//单导联心电报告详情页面（心电、血氧心电）
public class MeasureECGDetailNewActivity extends MeasureECGDetailBaseActivity {
    /**
     * Set in showOtherData, which onCreate calls before parseECGFileData, so the folder choice
     * below is known in time.
     */
    private String mType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_measure_ecgdetail_new;
    }

    @Override
    protected MyRealTimeEcgViewSlide[] getEcgViews() {
        return new MyRealTimeEcgViewSlide[]{detail_ecgView1};
    }

    @Override
    protected List<String> getLeadNames() {
        return Arrays.asList(getString(R.string.i_lead));
    }

    @Override
    protected List<Integer> getLeadColors() {
        return Arrays.asList(Color.RED);
    }

    @Override
    protected int getPdfBeishu() {
        return 6;
    }

    @Override
    protected void showOtherData() {
        mType = getIntent().getStringExtra("mType");
        // Only a blood-oxygen record shows the analysis heading and the SpO2 grid; otherwise they
        // keep their layout visibility.
        if ("bloodOxygenEcg".equals(mType)) {
            dataAnalysisTextView.setVisibility(View.VISIBLE);
            gridLayout3.setVisibility(View.VISIBLE);
            avgSpo2TextView.setText(getIntent().getStringExtra("mAvgSpo2"));
            minSpo2TextView.setText(getIntent().getStringExtra("mMinSpo2"));
            timeOfMinSpo2TextView.setText(getIntent().getStringExtra("mMinSpo2Time"));
        }
    }

    /**
     * The record file the measuring screen saved: files/ecgData (or BloodOxygenECGData)/yyyy-MM/
     * "day time".txt, whose odd lines are times and even lines 15 packed bytes like
     * "[1, -2, 3, ...]". Null if it is missing or unreadable.
     */
    @Override
    protected int[] parseECGFileData(int index) {
        // index is ignored because this screen has only one lead.
        byte[] bytes = readEcgBytes(getExternalFilesDir(null) + ("bloodOxygenEcg".equals(mType) ? "/BloodOxygenECGData" : "/ecgData"), day, time);
        return bytes == null ? null : parseEcg(bytes, false);
    }
}
