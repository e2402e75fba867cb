package cn.tellazo.yankercare.activity.testing;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.base.activity.BaseAppCompatActivity;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;
import cn.tellazo.yankercare.activity.view.ecgview.MaxPointNumInterface;
import cn.tellazo.yankercare.activity.view.ecgview.MyRealTimeEcgViewSlide;
import cn.tellazo.yankercare.activity.view.ecgview.PdfUtil4;
import cn.tellazo.yankercare.activity.view.ecgview.SlideView;
import cn.tellazo.yankercare.activity.view.ecgview.TouchXLiscenter;

import com.blankj.utilcode.util.ToastUtils;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//三导联心电报告详情页面（YK-ER3：II、V1、V5）
public class MeasureECG3LeadDetailNewActivity extends AppCompatActivity {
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
    @BindView(R.id.totalTimeTextView)
    TextView totalTimeTextView;
    @BindView(R.id.dataAnalysisTextView)
    TextView dataAnalysisTextView;
    @BindView(R.id.gridLayout2)
    GridLayout gridLayout2;
    @BindView(R.id.gridLayout3)
    GridLayout gridLayout3;
    @BindView(R.id.maxHrTextView)
    TextView maxHrTextView;
    @BindView(R.id.timeOfMaxHrTextView)
    TextView timeOfMaxHrTextView;
    @BindView(R.id.minHrTextView)
    TextView minHrTextView;
    @BindView(R.id.timeOfMinHrTextView)
    TextView timeOfMinHrTextView;
    @BindView(R.id.avgHrTextView)
    TextView avgHrTextView;
    //血氧模块
    @BindView(R.id.avgSpo2TextView)
    TextView avgSpo2TextView;
    @BindView(R.id.minSpo2TextView)
    TextView minSpo2TextView;
    @BindView(R.id.timeOfMinSpo2TextView)
    TextView timeOfMinSpo2TextView;
    @BindView(R.id.id_scrollview)
    NestedScrollView id_scrollview;
    @BindView(R.id.detail_ecgView1)
    MyRealTimeEcgViewSlide detail_ecgView1;
    @BindView(R.id.detail_ecgView2)
    MyRealTimeEcgViewSlide detail_ecgView2;
    @BindView(R.id.detail_ecgView3)
    MyRealTimeEcgViewSlide detail_ecgView3;
    @BindView(R.id.id_slide)
    SlideView id_slide;
    @BindView(R.id.id_seekbar_h)
    SeekBar id_seekbar_h;
    @BindView(R.id.id_seekbar_group_v)
    VerticalSeekBarWrapper id_seekbar_group_v;
    @BindView(R.id.id_seekbar_v)
    VerticalSeekBar id_seekbar_v;

    private UserInfoEntity userInfoEntity;
    private String day;
    private String time;
    //通道数据，II、V1、V5
    private int[] ecgData1, ecgData2, ecgData3;
    private int max = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_ecg3leaddetail_new);
        ButterKnife.bind(this);
        BaseAppCompatActivity.setAndroidNativeLightStatusBar(MeasureECG3LeadDetailNewActivity.this, true);
        BaseAppCompatActivity.setStatusBarColor(MeasureECG3LeadDetailNewActivity.this, android.R.color.transparent);
        title.setText(getString(R.string.ecgTestReport));
        titleBackBtn.setOnClickListener(view -> onBackPressed());
        titleRightImg.setVisibility(View.VISIBLE);
        titleRightImg.setImageResource(R.mipmap.ic_export_pdf);
        titleRightImg.setOnClickListener(view -> exportPdf());
        detail_ecgView1.setWaveName(getString(R.string.ecg_type_2));
        detail_ecgView2.setWaveName(getString(R.string.ecg_type_v1));
        detail_ecgView3.setWaveName(getString(R.string.ecg_type_v5));
        detail_ecgView3.setShowTime(true);//显示时间，持续时间
        detail_ecgView1.setShowSingle(false);
        detail_ecgView2.setShowSingle(false);
        detail_ecgView3.setShowSingle(false);

        userInfoEntity = DKUserManager.getUserInfo();
        MeasureECGDetailNewActivity.showUserInfo(userInfoEntity, nameTextView, genderTextView, ageTextView, birthdayTextView, heightTextView, weightTextView);

        day = getIntent().getStringExtra("day");
        time = getIntent().getStringExtra("time");
        dateTextView.setText(day);
        endTimeTextView.setText(time);
        startTimeTextView.setText(MeasureECGDetailNewActivity.startTimeOf(time));
        totalTimeTextView.setText("30s");

        //以下为测量心率数据
        maxHrTextView.setText(getIntent().getStringExtra("maxHr"));
        timeOfMaxHrTextView.setText(getIntent().getStringExtra("mMaxHrTime"));
        minHrTextView.setText(getIntent().getStringExtra("mMinHr"));
        timeOfMinHrTextView.setText(getIntent().getStringExtra("mMinHrTime"));
        avgHrTextView.setText(getIntent().getStringExtra("mAvgHr"));

        // Lead II comes with every record; a V1 or V5 file is only there when the device sent that
        // lead as the record was saved, and its wave then stays empty.
        ecgData1 = parseECGFileData("/ecgData");
        if (ecgData1 == null || ecgData1.length == 0) {
            id_seekbar_h.setEnabled(false);
            id_seekbar_v.setEnabled(false);
            ToastUtils.showShort(getString(R.string.file_not_exist));
            return;
        }
        ecgData2 = parseECGFileData("/ecgData2");
        ecgData3 = parseECGFileData("/ecgData3");

        // 取最长的一路数据所在视图控制拖动
        MyRealTimeEcgViewSlide longestView = detail_ecgView1;
        max = ecgData1.length;
        if (ecgData2 != null && ecgData2.length > max) {
            max = ecgData2.length;
            longestView = detail_ecgView2;
        }
        if (ecgData3 != null && ecgData3.length > max) {
            max = ecgData3.length;
            longestView = detail_ecgView3;
        }
        longestView.setMaxPointNumInterface(new MaxPointNumInterface() {
            @Override
            public void getMaxPoint(int pointNum) {
                setSeekBar(pointNum);
            }

            @Override
            public void getTransNum(int startIndex) {
                id_seekbar_h.setProgress(startIndex);
                id_seekbar_v.setProgress(startIndex);
            }

            @Override
            public void setResetSeekBar() {
                id_seekbar_h.setProgress(0);
                id_seekbar_v.setProgress(0);
            }
        });
        //滚动事件，同步3个视图
        SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    detail_ecgView1.setDataByProgress(progress);
                    detail_ecgView2.setDataByProgress(progress);
                    detail_ecgView3.setDataByProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        id_seekbar_h.setOnSeekBarChangeListener(seekBarChangeListener);
        id_seekbar_v.setOnSeekBarChangeListener(seekBarChangeListener);
        // 显示每一路的数据
        detail_ecgView1.setDateList(ecgData1);
        detail_ecgView2.setDateList(ecgData2);
        detail_ecgView3.setDateList(ecgData3);
        //给slideview里面传递值
        id_slide.setTouchXLiscenter(new TouchXLiscenter() {
            @Override
            public void touchXSpace(float space) {
                detail_ecgView1.setSlideData(space);
                detail_ecgView2.setSlideData(space);
                detail_ecgView3.setSlideData(space);
            }

            @Override
            public void touchYSpace(float space) {
            }
        });
    }

    /**
     * As MeasureECGDetailNewActivity.setSeekBar, for all three waves.
     */
    private void setSeekBar(int pointNum) {
        int range = max <= pointNum ? max : max - pointNum;
        id_seekbar_h.setEnabled(max > pointNum);
        id_seekbar_v.setEnabled(max > pointNum);
        id_seekbar_h.setMax(range);
        id_seekbar_v.setMax(range);
        detail_ecgView1.setMaxSeekBarNum(range);
        detail_ecgView2.setMaxSeekBarNum(range);
        detail_ecgView3.setMaxSeekBarNum(range);
    }

    /**
     * One lead's record file under dir (see MeasureECGDetailNewActivity.readEcgBytes), decoded with
     * the 3-lead device's inverted sign; null if there is none.
     */
    private int[] parseECGFileData(String dir) {
        byte[] bytes = MeasureECGDetailNewActivity.readEcgBytes(getExternalFilesDir(null) + dir, day, time);
        return bytes == null ? null : MeasureECGDetailNewActivity.parseEcg(bytes, true);
    }

    private void exportPdf() {
        if (ecgData1 == null) {
            ToastUtils.showShort(getString(R.string.file_not_exist));
            return;
        }
        //将id_scrollview转为bitmap格式，并传递给PdfUtil用于显示在pdf中
        Bitmap screenCapture = MeasureECGDetailNewActivity.screenCapture(id_scrollview);
        ArrayList<ArrayList<Integer>> ecgData = new ArrayList<>();
        for (int[] lead : new int[][]{ecgData1, ecgData2, ecgData3}) {
            ecgData.add(MeasureECG6LeadDetailNewActivity.convertWithStream(MeasureECG6LeadDetailNewActivity.convertWithStream(lead == null ? new int[0] : lead)));
        }
        PdfUtil4 pdfUtil = new PdfUtil4(MeasureECG3LeadDetailNewActivity.this);
        pdfUtil.setBeishu(2);
        List<String> names = Arrays.asList(getString(R.string.ecg_type_2), getString(R.string.ecg_type_v1), getString(R.string.ecg_type_v5));
        List<Integer> colors = Arrays.asList(Color.BLUE, Color.BLUE, Color.GREEN);
        if (pdfUtil.setData(true, screenCapture, ecgData, names, colors, (day + time), MeasureECGDetailNewActivity.orDash(userInfoEntity.getNickname()))) {
            Toast.makeText(MeasureECG3LeadDetailNewActivity.this, getString(R.string.Saved_successfully), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MeasureECG3LeadDetailNewActivity.this, getString(R.string.str_save_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detail_ecgView1.releaseResource();
        detail_ecgView2.releaseResource();
        detail_ecgView3.releaseResource();
    }
}
