package cn.tellazo.yankercare.activity.testing;

import android.graphics.Color;

import butterknife.BindView;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.view.ecgview.MyRealTimeEcgViewSlide;

import java.util.Arrays;
import java.util.List;

//三导联心电报告详情页面（YK-ER3：II、V1、V5）
public class MeasureECG3LeadDetailNewActivity extends MeasureECGDetailBaseActivity {
    @BindView(R.id.detail_ecgView2)
    MyRealTimeEcgViewSlide detail_ecgView2;
    @BindView(R.id.detail_ecgView3)
    MyRealTimeEcgViewSlide detail_ecgView3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_measure_ecg3leaddetail_new;
    }

    @Override
    protected MyRealTimeEcgViewSlide[] getEcgViews() {
        // The order here must match getLeadNames, getLeadColors and the file indexes of
        // parseECGFileData. Index 0 is lead II, the one lead every record must have.
        return new MyRealTimeEcgViewSlide[]{detail_ecgView1, detail_ecgView2, detail_ecgView3};
    }

    @Override
    protected List<String> getLeadNames() {
        return Arrays.asList(getString(R.string.ecg_type_2), getString(R.string.ecg_type_v1), getString(R.string.ecg_type_v5));
    }

    @Override
    protected List<Integer> getLeadColors() {
        // Colours pair with getLeadNames by position, so II and V1 are blue and V5 is green.
        return Arrays.asList(Color.BLUE, Color.BLUE, Color.GREEN);
    }

    @Override
    protected int getPdfBeishu() {
        return 2;
    }

    /**
     * Lead II (/ecgData), V1 (/ecgData2) or V5 (/ecgData3), decoded with the 3-lead device's
     * inverted sign. Lead II comes with every record; a V1 or V5 file is only there when the device
     * sent that lead as the record was saved, and its wave then stays empty.
     */
    @Override
    protected int[] parseECGFileData(int index) {
        byte[] bytes = readEcgBytes(getExternalFilesDir(null) + new String[]{"/ecgData", "/ecgData2", "/ecgData3"}[index], day, time);
        return bytes == null ? null : parseEcg(bytes, true);
    }
}
