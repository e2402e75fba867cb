package cn.tellazo.yankercare.activity.testing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import cn.tellazo.yankercare.activity.view.ecgview.Ecg6LeadParseDataUtils;
import cn.tellazo.yankercare.activity.view.ecgview.MaxPointNumInterface;
import cn.tellazo.yankercare.activity.view.ecgview.MyRealTimeEcgViewSlide;
import cn.tellazo.yankercare.activity.view.ecgview.PdfUtil4;
import cn.tellazo.yankercare.activity.view.ecgview.SlideView;
import cn.tellazo.yankercare.activity.view.ecgview.TouchXLiscenter;

import com.blankj.utilcode.util.ToastUtils;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

//测量心电报告详情页面
public class MeasureECG6LeadDetailNewActivity extends AppCompatActivity {
    private static final String TAG = "MeasureECGDetailNewActivity202412";
    private Context mContext;
    private Paint whiteTextPaint;
    private Paint timeIndexTextPaint;
    @BindView(R.id.id_slide)
    SlideView id_slide;
    @BindView(R.id.detail_ecgView1)
    MyRealTimeEcgViewSlide detail_ecgView1;
    @BindView(R.id.detail_ecgView2)
    MyRealTimeEcgViewSlide detail_ecgView2;
    @BindView(R.id.detail_ecgView3)
    MyRealTimeEcgViewSlide detail_ecgView3;
    @BindView(R.id.detail_ecgView4)
    MyRealTimeEcgViewSlide detail_ecgView4;
    @BindView(R.id.detail_ecgView5)
    MyRealTimeEcgViewSlide detail_ecgView5;
    @BindView(R.id.detail_ecgView6)
    MyRealTimeEcgViewSlide detail_ecgView6;
    @BindView(R.id.detail_ecgViewSingle)
    MyRealTimeEcgViewSlide detail_ecgViewSingle;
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
    /**
     * End time of the recording as HH:mm:ss from the "time" extra. Together with day it also forms
     * the data file name and the PDF title.
     */
    private String time;
    /**
     * Age in whole years, filled only when the profile birthday parses as yyyy-MM-dd.
     */
    private int age;

    //pdf数据处理
    private String[] timeIndexArray = new String[128];
    /**
     * Name passed to the PDF. It is recomputed on each export and becomes "-" when the profile has
     * no nickname.
     */
    private String nickname;
    private UserInfoEntity userInfoEntity;
    float dpi = 0f;
    float gridCount = 0f;
    float unitWidth = 0f;
    private float rowHeight = 0f;
    float screenWidth = 1080f;
    float screenHeight = 0f;
    private int pdfPageWidth = 595;
    private int pdfPageHeight = 842;
    float px = 0F;
    private float ecgGain = 1f;  //波幅
    private float ecgSpeed = 25f; //走纸速度
    private Paint gainPaint; //波幅paint
    private Path gainPath; //高度path
    private int length = 0, length2 = 0, length3 = 0;
    private int rowCount = 1;//多少行
    private float mStartX = 0;
    private float xDistance = 1f;//x轴点距
    private float mvData = 1f;//y轴点距

    /**
     * Of these arrays, only ecgDataArray7 is assigned here. It holds the decoded single-channel
     * samples and is set only when the channel-7 file yields data.
     */
    private int[] ecgDataArray1 = null, ecgDataArray2 = null, ecgDataArray3 = null, ecgDataArray4 = null, ecgDataArray5 = null, ecgDataArray6 = null, ecgDataArray7 = null;
    /**
     * Shared scratch buffer for the file parsers. Each parser empties it in its finally block so
     * the next call starts from nothing.
     */
    private StringBuilder ecgDataStringBuilder = new StringBuilder();
    /**
     * Receives every odd-numbered (time) line of a parsed file, each followed by a comma.
     */
    private StringBuilder ecgTimeStringBuilder = new StringBuilder();
@BindView(R.id.id_scrollview)
    NestedScrollView id_scrollview;
    private File pdfFile;
    private static int samplingRate = 250; //采样率
    @BindView(R.id.id_seekbar_h)
    SeekBar id_seekbar_h;
    @BindView(R.id.id_seekbar_v)
    VerticalSeekBar id_seekbar_v;

    @BindView(R.id.id_seekbar_group_v)
     VerticalSeekBarWrapper id_seekbar_group_v;
    private Paint textPaint;
    /**
     * Selects which slide axis drives the waveforms: false forwards horizontal moves, true
     * forwards vertical ones.
     */
    private boolean isVertical=false;

    private String startTime,day;
    private Paint rectPain;
    private Paint redRectPain;

    private Path path;
    private ScrollView ecgScrollview;
    private Canvas canvas;
    private boolean isPermissions=false;
    /**
     * Sample count of the longest displayed channel. The seek-bar range is derived from it as max
     * minus the points that fit on screen.
     */
    private int max=0;

    @BindView(R.id.gridLayout2)
    GridLayout gridLayout2;

    @BindView(R.id.gridLayout3)
    GridLayout gridLayout3;
    @BindView(R.id.dataAnalysisTextView)
     TextView  dataAnalysisTextView;

    private int[] iVal, iiVal, iiiVal, avRVal, avLVal, avFVal;
    /**
     * Raw bytes from the channel-7 file. Non-null means single-channel mode, both in onCreate and
     * in the export click handler.
     */
    private byte[] receivedByteArray7;
    /**
     * Recording type from the "mType" extra. It is compared with equals, so it must be non-null
     * before the parsers or the SpO2 check run.
     */
    private String mType;

    private Paint bgBigPaint,bgSmallPaint,bgBaseLinePaint;
    private Paint textTitlePaint;
    private Paint lnPaint;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_ecg6leaddetail_new);
        mContext = getApplicationContext();
        // Must run after setContentView and before any @BindView field is touched, or every bound
        // view is still null.
        ButterKnife.bind(this);
        BaseAppCompatActivity.setAndroidNativeLightStatusBar(MeasureECG6LeadDetailNewActivity.this, true);
        BaseAppCompatActivity.setStatusBarColor(MeasureECG6LeadDetailNewActivity.this, android.R.color.transparent);
        title.setText(getString(R.string.ecgTestReport));
        titleBackBtn.setOnClickListener(view -> onBackPressed());
        titleRightImg.setVisibility(View.VISIBLE);
        detail_ecgView1.setWaveName(getString(R.string.i_lead));
        detail_ecgView2.setWaveName(getString(R.string.ii_lead));
        detail_ecgView3.setWaveName(getString(R.string.iii_lead));
        detail_ecgView4.setWaveName(getString(R.string.avr_lead));
        detail_ecgView5.setWaveName(getString(R.string.avl_lead));
        detail_ecgView6.setWaveName(getString(R.string.avf_lead));
        detail_ecgView6.setShowTime(true);//显示时间，持续时间
        detail_ecgViewSingle.setShowTime(true);//显示时间，持续时间
        detail_ecgViewSingle.setShowSingle(false);
        detail_ecgView1.setShowSingle(false);
        detail_ecgView2.setShowSingle(false);
        detail_ecgView3.setShowSingle(false);
        detail_ecgView4.setShowSingle(false);
        detail_ecgView5.setShowSingle(false);
        detail_ecgView6.setShowSingle(false);
        titleRightImg.setImageResource(R.mipmap.ic_export_pdf);
        titleRightImg.setOnClickListener(view -> {
            // avFVal is the last lead computed in six-lead mode. If both it and receivedByteArray7
            // are null, no waveform data was loaded, including the case where onCreate returned
            // early.
            if (receivedByteArray7 == null && avFVal == null) {
                ToastUtils.showShort(getString(R.string.file_not_exist));
                return;
            }
            //将id_scrollview转为bitmap格式，并传递给PdfUtil用于显示在pdf中
            Bitmap screenCapture = screenCapture(id_scrollview);
            //判断是否取得名字，若没有则传递"-"
            if (userInfoEntity.getNickname() == null || userInfoEntity.getNickname().isEmpty()) {
                // userInfoEntity is assigned later in onCreate. This works because the click can
                // only happen after onCreate has finished.
                nickname = "-";
            } else {
                nickname = userInfoEntity.getNickname();
            }
            // Uses the same mode test as onCreate, so the PDF always matches the waveform layout
            // chosen at load time.
            if (receivedByteArray7 != null) {
                getSinglePDFData(screenCapture, nickname);
            } else {
                getMutilePDFData(screenCapture, nickname);
            }
        });
        //获取个人基本信息
        userInfoEntity = DKUserManager.getUserInfo();
        // Any nickname that is null or empty is shown as "-". The same rule is used for birthday,
        // height and weight below.
        if (userInfoEntity.getNickname() == null || userInfoEntity.getNickname().isEmpty()) {
            nameTextView.setText("-");
        } else {
            nameTextView.setText(userInfoEntity.getNickname());
        }
        // A sex code of "1" maps to male and anything else to female. getSex() must be non-null
        // because equals is called on it.
        genderTextView.setText(getString((userInfoEntity.getSex().equals("1")?R.string.male:R.string.female)));
        // 获取出生日期并计算年龄
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // A birthday that is not yyyy-MM-dd throws ParseException, which is only printed.
        // ageTextView then keeps its layout text and age stays 0.
        try {
            if (userInfoEntity.getBirthday() == null || userInfoEntity.getBirthday().isEmpty()) {
                ageTextView.setText("-");
            } else {
                // calculateAge gives whole years, for example a year difference of 30 becomes 29
                // if this year's birthday has not yet come.
                age = calculateAge(sdf.parse(userInfoEntity.getBirthday()));
                ageTextView.setText(String.valueOf(age));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (userInfoEntity.getBirthday() == null || userInfoEntity.getBirthday().isEmpty()) {
            birthdayTextView.setText("-");
        } else {
            birthdayTextView.setText(userInfoEntity.getBirthday());
        }
        // 0 为cm 1 为feet 计量单位（身高 0cm 1feet 体重 0kg 1ibs）
        if (userInfoEntity.getHeight() == null || userInfoEntity.getHeight().isEmpty()) {
            heightTextView.setText("-");
        } else {
            // A unit code of 0 shows cm, and any other code shows ft. The stored value is printed
            // as it is, without conversion.
            heightTextView.setText(userInfoEntity.getHeight() + (userInfoEntity.getHeight_unit() == 0 ? "cm" : "ft"));
        }
        if (userInfoEntity.getWeight() == null || userInfoEntity.getWeight().isEmpty()) {
            weightTextView.setText("-");
        } else {
            // Same rule as height: 0 gives KG and any other code gives IBS.
            weightTextView.setText(userInfoEntity.getWeight() + (userInfoEntity.getWeight_unit() == 0 ? "KG" : "IBS"));
        }
        // day must be yyyy-MM-dd because both file parsers reformat it into the yyyy-MM month
        // folder.
        day = getIntent().getStringExtra("day");
        time = getIntent().getStringExtra("time");
        dateTextView.setText(day);
        endTimeTextView.setText(time);
        // The start time is the end time minus 30 seconds, for example 10:00:15 becomes 09:59:45.
        // Because only the time of day is formatted, 00:00:10 wraps to 23:59:40. A time that is
        // not HH:mm:ss ends onCreate with a RuntimeException.
        try {
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
            // 将字符串时间解析为 Date 对象
            Date date = timeFormat.parse(time);
            // 获取日历实例并设置时间
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // 减去 30 秒
            calendar.add(Calendar.SECOND, -30);
// 获取结果时间并转换为指定格式的字符串
            startTime = timeFormat.format(calendar.getTime());
            startTimeTextView.setText(startTime);
        } catch (ParseException e) {
            // 异常处理
            throw new RuntimeException(e);
        }
        // Fixed text that matches the 30-second subtraction above.
        totalTimeTextView.setText("30s");
        mType = getIntent().getStringExtra("mType");
        receivedByteArray7 = parseECGFileData(7);
        if (receivedByteArray7 != null) {
            ecgDataArray7 = parseEcg(receivedByteArray7);
        }
        if (receivedByteArray7 == null) {
            detail_ecgView1.setVisibility(View.VISIBLE);
            detail_ecgView2.setVisibility(View.VISIBLE);
            detail_ecgView3.setVisibility(View.VISIBLE);
            detail_ecgView4.setVisibility(View.VISIBLE);
            detail_ecgView5.setVisibility(View.VISIBLE);
            detail_ecgView6.setVisibility(View.VISIBLE);
            detail_ecgViewSingle.setVisibility(View.GONE);

            // The multi-lead parser returns each stored number as an int. Each number is one
            // signed byte of a 3-byte sample.
            ecgData1 = parseMutileECGFileData(1);
            if (ecgData1 != null && ecgData1.length > 0) {
                // 创建一个与 ecgData1 相同大小的 byte 数组
                byte[] info1 = new byte[ecgData1.length];
                for (int i = 0; i < ecgData1.length; i++) {
                    // Byte.parseByte accepts only -128..127. A stored number outside that range
                    // throws a NumberFormatException, which nothing here catches.
                    info1[i] = Byte.parseByte(String.valueOf(ecgData1[i]));  // 转换为 byte 类型
                }
                // Regroups the bytes three at a time into samples. Three hundred bytes become 100
                // samples, and leftover bytes are dropped.
                iVal = parseECGData1Lead(info1);
                id_seekbar_h.setEnabled(true);
                //垂直拖动
                id_seekbar_v.setEnabled(true);
            }else{
                // 如果 ecgData1 为空，禁用 SeekBar
                id_seekbar_h.setEnabled(false);
                id_seekbar_v.setEnabled(false);
                // The early return also skips the setDateList calls and listener setup below, so
                // the views receive no data.
                ToastUtils.showShort(getString(R.string.file_not_exist));
                return;
            }
            ecgData2 = parseMutileECGFileData(2);
            if (ecgData2 != null && ecgData2.length > 0) {
                // 创建一个与 ecgData2 相同大小的 byte 数组
                byte[] info2 = new byte[ecgData2.length];
                for (int i = 0; i < ecgData2.length; i++) {
                    info2[i] = Byte.parseByte(String.valueOf(ecgData2[i]));  // 转换为 byte 类型
                }
                iiVal = parseECGData2Lead(info2);
                id_seekbar_h.setEnabled(true);
                //垂直拖动
                id_seekbar_v.setEnabled(true);
            }else{
                id_seekbar_h.setEnabled(false);
                id_seekbar_v.setEnabled(false);
                ToastUtils.showShort(getString(R.string.file_not_exist));
                return;
            }

            // 由 I、II 导联计算其余四个导联
            iiiVal = Ecg6LeadParseDataUtils.calculateECGData3Lead(iVal, iiVal);
            avRVal = Ecg6LeadParseDataUtils.calculateECGDataAvRLead(iVal, iiVal);
            avLVal = Ecg6LeadParseDataUtils.calculateECGDataAvLLead(iVal, iiVal);
            avFVal = Ecg6LeadParseDataUtils.calculateECGDataAvFLead(iVal, iiVal);
            // 取最长的一路数据所在视图控制拖动
            int maxLength = 0;
            // Picks the view with the most samples. The comparisons are strict, so on equal
            // lengths the earlier view wins: six arrays of 2500 samples keep detail_ecgView1.
            MyRealTimeEcgViewSlide longestView = null;
            if(iVal.length>0) {
                maxLength= iVal.length;
                longestView = detail_ecgView1;
            }
            if(iiVal.length>maxLength){
                maxLength= iiVal.length;
                longestView = detail_ecgView2;
            }
            if(iiiVal.length>maxLength){
                maxLength= iiiVal.length;
                longestView = detail_ecgView3;
            }
            if(avRVal.length>maxLength){
                maxLength= avRVal.length;
                longestView = detail_ecgView4;
            }
            if(avLVal.length>maxLength){
                maxLength= avLVal.length;
                longestView = detail_ecgView5;
            }
            if(avFVal.length>maxLength){
                maxLength= avFVal.length;
                longestView = detail_ecgView6;
            }
            // Stored for setSeekBar6, which computes the seek range from it when the view reports
            // how many points fit.
            max = maxLength;
            // Only the longest view gets the callback, so one view sets the bar range and no
            // shorter lead limits scrolling.
            setMaxPointNum(longestView);
//滚动事件，同步6个视图
            id_seekbar_h.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags are forwarded. Calls to setProgress from getTransNum report
                    // fromUser as false, so a view's own scroll is not sent back to the views.
                    if (fromUser) {
                        detail_ecgView1.setDataByProgress(progress);
                        detail_ecgView2.setDataByProgress(progress);
                        detail_ecgView3.setDataByProgress(progress);
                        detail_ecgView4.setDataByProgress(progress);
                        detail_ecgView5.setDataByProgress(progress);
                        detail_ecgView6.setDataByProgress(progress);
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            // Same behavior as the horizontal bar, so either bar moves all six leads by the same
            // progress.
            id_seekbar_v.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        detail_ecgView1.setDataByProgress(progress);
                        detail_ecgView2.setDataByProgress(progress);
                        detail_ecgView3.setDataByProgress(progress);
                        detail_ecgView4.setDataByProgress(progress);
                        detail_ecgView5.setDataByProgress(progress);
                        detail_ecgView6.setDataByProgress(progress);
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }else{
            //单通道
            detail_ecgViewSingle.setVisibility(View.VISIBLE);
            // Single-channel mode: only detail_ecgViewSingle is shown, and the six lead arrays
            // stay null.
            detail_ecgView1.setVisibility(View.GONE);
            detail_ecgView2.setVisibility(View.GONE);
            detail_ecgView3.setVisibility(View.GONE);
            detail_ecgView4.setVisibility(View.GONE);
            detail_ecgView5.setVisibility(View.GONE);
            detail_ecgView6.setVisibility(View.GONE);
            // Both arguments are the same length, so max is the single channel's sample count.
            max= Math.max(ecgDataArray7.length, ecgDataArray7.length);
            // Each bar drives only the single view here, with the same fromUser guard as in
            // six-lead mode.
            id_seekbar_h.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        detail_ecgViewSingle.setDataByProgress(progress);
                    }
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            id_seekbar_v.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {

                        detail_ecgViewSingle.setDataByProgress(progress);
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // The single view reports its visible point count, its current offset and reset
            // requests. The activity turns these into the bar range, the bar positions and a
            // return to 0.
            detail_ecgViewSingle.setMaxPointNumInterface(new MaxPointNumInterface() {
                @Override
                public void getMaxPoint(int pointNum) {
                    setSeekBar(pointNum);
                }

                @Override
                public void getTransNum(int y) {
                    id_seekbar_h.setProgress(y);
                    id_seekbar_v.setProgress(y);
                }

                @Override
                public void setResetSeekBar() {
                    resetSeekBar();
                }
            });
        }
        // 显示每一路的数据
        detail_ecgView1.setDateList(iVal);
        // Every view gets its array, even a null one. In six-lead mode ecgDataArray7 is null, and
        // in single mode the six lead arrays are.
        detail_ecgView2.setDateList(iiVal);
        detail_ecgView3.setDateList(iiiVal);
        detail_ecgView4.setDateList(avRVal);
        detail_ecgView5.setDateList(avLVal);
        detail_ecgView6.setDateList(avFVal);
        detail_ecgViewSingle.setDateList(ecgDataArray7);
        //以下为测量心率数据
        mMaxHr = getIntent().getStringExtra("maxHr");
        // The heart-rate values and times are shown exactly as passed in the intent, with no
        // parsing or formatting.
        maxHrTextView.setText(mMaxHr);
        mMaxHrTime = getIntent().getStringExtra("mMaxHrTime");
        timeOfMaxHrTextView.setText(mMaxHrTime);
        mMinHr = getIntent().getStringExtra("mMinHr");
        minHrTextView.setText(mMinHr);
        mMinHrTime = getIntent().getStringExtra("mMinHrTime");
        timeOfMinHrTextView.setText(mMinHrTime);
        mAvgHr = getIntent().getStringExtra("mAvgHr");
        avgHrTextView.setText(mAvgHr);
        // The SpO2 block is revealed and filled only for this type. For other types it keeps its
        // layout visibility.
        if (mType.equals("bloodOxygenEcg")) {
            dataAnalysisTextView.setVisibility(View.VISIBLE);
            gridLayout3.setVisibility(View.VISIBLE);
            mAvgSpo2 = getIntent().getStringExtra("mAvgSpo2");
            avgSpo2TextView.setText(mAvgSpo2);
            mMinSpo2 = getIntent().getStringExtra("mMinSpo2");
            minSpo2TextView.setText(mMinSpo2);
            mMinSpo2Time = getIntent().getStringExtra("mMinSpo2Time");
            timeOfMinSpo2TextView.setText(mMinSpo2Time);
        }
        //给slideview里面传递值
        id_slide.setTouchXLiscenter(new TouchXLiscenter() {
            @Override
            public void touchXSpace(float space) {
                // Both callbacks send the same distance to every view, including the hidden ones.
                // Which axis counts is decided only by isVertical.
                if (!isVertical) {
                    detail_ecgView1.setSlideData(space);
                    detail_ecgView2.setSlideData(space);
                    detail_ecgView3.setSlideData(space);
                    detail_ecgView4.setSlideData(space);
                    detail_ecgView5.setSlideData(space);
                    detail_ecgView6.setSlideData(space);
                    detail_ecgViewSingle.setSlideData(space);
                }
            }

            @Override
            public void touchYSpace(float space) {
                if (isVertical ) {
                    detail_ecgView1.setSlideData(space);
                    detail_ecgView2.setSlideData(space);
                    detail_ecgView3.setSlideData(space);
                    detail_ecgView4.setSlideData(space);
                    detail_ecgView5.setSlideData(space);
                    detail_ecgView6.setSlideData(space);
                    detail_ecgViewSingle.setSlideData(space);

                }
            }
        });
    }

    // 一些拖动功能
    public void setMaxPointNum(MyRealTimeEcgViewSlide detail_ecgView){
        // Registers the six-lead callbacks on a single view. It reports how many points fit on
        // screen, its scroll offset and reset requests, and these drive both bars.
        detail_ecgView.setMaxPointNumInterface(new MaxPointNumInterface() {
            @Override
            public void getMaxPoint(int pointNum) {
                setSeekBar6(pointNum);
            }

            @Override
            public void getTransNum(int y) {
                id_seekbar_h.setProgress(y);
                id_seekbar_v.setProgress(y);
            }

            @Override
            public void setResetSeekBar() {
                resetSeekBar();
            }
        });
    }
    /**
     * Sets the bar range for six-lead mode. For example, max 7500 with 2000 visible points gives a
     * range of 5500 starting at 0, while 2000 samples with 3000 visible points disables both bars.
     */
    private void setSeekBar6(int pointNum) {
        // When every sample already fits on screen there is nothing to scroll. The bars are
        // disabled and pinned at their maximum.
        if(max<=pointNum){
            id_seekbar_h.setEnabled(false);
            //垂直拖动
            id_seekbar_v.setEnabled(false);
            id_seekbar_h.setMax(max);
            //垂直拖动
            id_seekbar_v.setMax(max);
            //垂直拖动
            id_seekbar_v.setProgress(max);
            id_seekbar_h.setProgress(max);
            detail_ecgView1.setMaxSeekBarNum(max);
            detail_ecgView2.setMaxSeekBarNum(max);
            detail_ecgView3.setMaxSeekBarNum(max);
            detail_ecgView4.setMaxSeekBarNum(max);
            detail_ecgView5.setMaxSeekBarNum(max);
            detail_ecgView6.setMaxSeekBarNum(max);
        }else{

            id_seekbar_h.setEnabled(true);
            //垂直拖动
            id_seekbar_v.setEnabled(true);
            // The range is the number of points that can scroll past the left edge. Each view gets
            // the same limit so all six stay in step.
            id_seekbar_h.setMax(max-pointNum);
            //垂直拖动
            id_seekbar_v.setMax(max-pointNum);
            id_seekbar_h.setProgress(0);
            id_seekbar_v.setProgress(0);
            detail_ecgView1.setMaxSeekBarNum(max-pointNum);
            detail_ecgView2.setMaxSeekBarNum(max-pointNum);
            detail_ecgView3.setMaxSeekBarNum(max-pointNum);
            detail_ecgView4.setMaxSeekBarNum(max-pointNum);
            detail_ecgView5.setMaxSeekBarNum(max-pointNum);
            detail_ecgView6.setMaxSeekBarNum(max-pointNum);
        }
    }

    /**
     * Exports the six leads. Each int array is boxed into an ArrayList, in lead order I, II, III,
     * aVR, aVL and aVF, so it lines up with the names and colors.
     */
    private void getMutilePDFData(Bitmap screenCapture,String nickname) {
        // Makes sure the six views are visible and the single view is hidden when the export runs.
        detail_ecgView1.setVisibility(View.VISIBLE);
        detail_ecgView2.setVisibility(View.VISIBLE);
        detail_ecgView3.setVisibility(View.VISIBLE);
        detail_ecgView4.setVisibility(View.VISIBLE);
        detail_ecgView5.setVisibility(View.VISIBLE);
        detail_ecgView6.setVisibility(View.VISIBLE);
        detail_ecgViewSingle.setVisibility(View.GONE);

        ArrayList<ArrayList<Integer>> mData = new ArrayList<>();
        // All six arrays are non-null here, because this path runs only after onCreate computed
        // avFVal.
        Integer[] integers = convertWithStream(iVal);
        Integer[] integers2 = convertWithStream(iiVal);
        Integer[] integers3 = convertWithStream(iiiVal);
        Integer[] integers4= convertWithStream(avRVal);
        Integer[] integers5 = convertWithStream(avLVal);
        Integer[] integers6= convertWithStream(avFVal);

        ArrayList<Integer> iValInteger = convertWithStream(integers);
        ArrayList<Integer> iiValInteger = convertWithStream(integers2);
        ArrayList<Integer> iiiValInteger = convertWithStream(integers3);
        ArrayList<Integer> avRInteger = convertWithStream(integers4);
        ArrayList<Integer> avLInteger = convertWithStream(integers5);
        ArrayList<Integer> avFInteger= convertWithStream(integers6);

        mData.add(iValInteger);
        mData.add(iiValInteger);
        mData.add(iiiValInteger);
        mData.add(avRInteger);
        mData.add(avLInteger);
        mData.add(avFInteger);

        PdfUtil4 pdfUtil3 = new PdfUtil4(MeasureECG6LeadDetailNewActivity.this);
        // Scale factor 1 for six leads, compared with 6 for one channel in getSinglePDFData.
        pdfUtil3.setBeishu(1);

        List<String> mColorsName= Arrays.asList(new String[]{"I","II","III", "aVR", "aVL", "aVF"});

        List<Integer> mColors = Arrays.asList(new Integer[]{Color.BLUE,Color.BLUE, getColor(R.color.colorPrimary), Color.GREEN, Color.GREEN, Color.GREEN});
        // The title is day and time joined with no separator. The boolean result of setData
        // chooses the success or failure toast.
        if (pdfUtil3.setData(true,screenCapture,mData, mColorsName, mColors, (day+time), nickname)) {
            Toast.makeText(MeasureECG6LeadDetailNewActivity.this, getString(R.string.Saved_successfully), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MeasureECG6LeadDetailNewActivity.this, getString(R.string.str_save_failed), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Exports the one channel as a one-element list labelled "I" and drawn in red.
     */
    private void getSinglePDFData(Bitmap screenCapture, String nickname) {
        detail_ecgViewSingle.setVisibility(View.VISIBLE);
        detail_ecgView1.setVisibility(View.GONE);
        detail_ecgView2.setVisibility(View.GONE);
        detail_ecgView3.setVisibility(View.GONE);
        detail_ecgView4.setVisibility(View.GONE);
        detail_ecgView5.setVisibility(View.GONE);
        detail_ecgView6.setVisibility(View.GONE);
        ArrayList<ArrayList<Integer>> ecgDataArray = new ArrayList<>();
        Integer[] ecgDataInteger = convertWithStream(ecgDataArray7);
        ArrayList<Integer> intECGDataArray = convertWithStream(ecgDataInteger);
        ecgDataArray.add(intECGDataArray);
        PdfUtil4 pdfUtil3 = new PdfUtil4(MeasureECG6LeadDetailNewActivity.this);
        // Uses 6 here, where the six-lead export uses 1.
        pdfUtil3.setBeishu(6);

        List<String> mColorsName= Arrays.asList(new String[]{"I"});

        List<Integer> mLineColors = Arrays.asList(new Integer[]{Color.RED});

        if (pdfUtil3.setData(true,screenCapture,ecgDataArray, mColorsName, mLineColors, (day+time), nickname)) {
            Toast.makeText(MeasureECG6LeadDetailNewActivity.this, getString(R.string.Saved_successfully), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MeasureECG6LeadDetailNewActivity.this, getString(R.string.str_save_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the bar range for single-channel mode. It works like setSeekBar6 for one view, but it
     * changes no progress: pinning and resetting are left to the view's callbacks.
     */
    public void setSeekBar(int pointNum) {
        if(max<=pointNum){
            id_seekbar_h.setEnabled(false);
            //垂直拖动
            id_seekbar_v.setEnabled(false);
            id_seekbar_h.setMax(max);
            //垂直拖动
            id_seekbar_v.setMax(max);
            detail_ecgViewSingle.setMaxSeekBarNum(max);
        }else{
            id_seekbar_h.setEnabled(true);
            //垂直拖动
            id_seekbar_v.setEnabled(true);
            id_seekbar_h.setMax(max-pointNum);
            //垂直拖动
            id_seekbar_v.setMax(max-pointNum);
            detail_ecgViewSingle.setMaxSeekBarNum(max-pointNum);
        }
    }

    /**
     * Puts both bars back at 0 when a view asks for it through setResetSeekBar.
     */
    public void resetSeekBar() {
        id_seekbar_h.setProgress(0);
        id_seekbar_v.setProgress(0);
    }

    //通道数据
    private int[] ecgData1 = null;
    /**
     * Lead II values as read from the file, before they are regrouped into samples.
     */
    private int[] ecgData2 = null;
    /**
     * These heart-rate and SpO2 strings come from intent extras and are only displayed.
     */
    private String mAvgHr;
    private String mMaxHr;
    private String mMinHr;
    private String mMaxHrTime;
    private String mMinHrTime;
    private String mAvgSpo2;
    private String mMinSpo2;
    private String mMinSpo2Time;

    //解析得到心电波形列表数据

    private byte[] parseECGFileData(int channel) {
        // Reads the recording file as bytes. The path is the app's external files directory, then
        // a type folder, then a yyyy-MM folder, then the file "<day> <time>.txt". It returns null
        // when the file cannot be read or has no data lines.
        String fileName = null;
        // Reduces the day to its month folder. If day fails to parse, fileName stays null and the
        // path contains the text "null".
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = sdf.parse(day);
            SimpleDateFormat sdf_month = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            fileName = sdf_month.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String endFileName = "";
        // "bloodOxygenEcg" uses one folder for every channel. "ecg" picks a folder by channel, 1
        // to 7, with channel 7 mapping to "/ecgData0". Any other type or channel adds no folder.
        if (mType.equals("bloodOxygenEcg")) {
            endFileName = "/BloodOxygenECGData";
        } else if (mType.equals("ecg")) {
            if (channel == 1) {
                endFileName = "/ecgData";
            } else if (channel == 2) {
                endFileName = "/ecgData2";
            } else if (channel == 3) {
                endFileName = "/ecgData3";
            } else if (channel == 4) {
                endFileName = "/ecgData4";
            } else if (channel == 5) {
                endFileName = "/ecgData5";
            } else if (channel == 6) {
                endFileName = "/ecgData6";
            } else if (channel == 7) {
                endFileName = "/ecgData0";
            }

        }

        // The trailing separator lets the file name be appended directly.
        String filePath = this.getExternalFilesDir(null) + endFileName + File.separator + fileName + File.separator;
        try {
            //打开读取文件流
            FileInputStream fis = new FileInputStream(filePath + day + " " + time + ".txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));

            String temp;
            int lineCount = 0;

            // 奇数行为时间，偶数行为数据
            while ((temp = reader.readLine()) != null) {
                lineCount++; // 当前行数
                // Data lines lose their brackets and are joined with commas. For example "[1, 2]"
                // and "[3]" become "1, 2,3, ", and the last comma is removed below.
                if (lineCount % 2 == 0) {
                    temp = temp.replaceAll("\\[|\\]", "");
                    ecgDataStringBuilder.append(temp + ",");
                } else {
                    ecgTimeStringBuilder.append(temp + ",");
                }
            }
            reader.close();
            fis.close();

            // 删除最后一个逗号
            if (ecgDataStringBuilder.length() >= 1) {
                // Drops the trailing comma so split does not see a last empty field that would
                // fail to parse.
                ecgDataStringBuilder.setLength(ecgDataStringBuilder.length() - 1);
            }


            // 转换StringBuilder为String并返回
            String tempEcgData = ecgDataStringBuilder.toString();

            // An empty buffer, meaning no data lines, falls through to return null.
            if (tempEcgData != null && !TextUtils.isEmpty(tempEcgData)) {
                String[] values = tempEcgData.split(",");
                byte[] byteArray = new byte[values.length];
                for (int i = 0; i < values.length; i++) {
                    // Values outside -128..127 throw a NumberFormatException. Only IOException is
                    // caught, so that exception passes to the caller.
                    byteArray[i] = Byte.parseByte(values[i].trim()); // 转换每个部分为byte
                }
               return byteArray;
            }

        } catch (IOException e) {
            // A missing or unreadable file is only printed, and the method then returns null.
            e.printStackTrace();
        } finally {
            // 清空 StringBuilder 以释放内存
            ecgDataStringBuilder.setLength(0);
        }
        // Also reached for a file with only time lines.
        return null;
    }
    /**
     * Same file layout as parseECGFileData, but each field becomes an int. For the "ecg" type only
     * channels 1, 2 and 7 get a folder, and any failure, including parse errors, is caught and
     * returns null.
     */
    private int[] parseMutileECGFileData(int channel) {
        String fileName = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = sdf.parse(day);
            SimpleDateFormat sdf_month = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            fileName = sdf_month.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String endFileName = "";
        if (mType.equals("bloodOxygenEcg")) {
            endFileName = "/BloodOxygenECGData";
        } else if (mType.equals("ecg")) {
            if (channel == 1) {
                endFileName = "/ecgData";
            } else if (channel == 2) {
                endFileName = "/ecgData2";
            }  else if (channel == 7) {
                endFileName = "/ecgData0";
            }

        }

        String filePath = this.getExternalFilesDir(null) + endFileName + File.separator + fileName + File.separator;
        try {
            //打开读取文件流
            FileInputStream fis = new FileInputStream(filePath + day + " " + time + ".txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));

            String temp;
            int lineCount = 0;

            // 奇数行为时间，偶数行为数据
            while ((temp = reader.readLine()) != null) {
                lineCount++; // 当前行数
                if (lineCount % 2 == 0) {
                    temp = temp.replaceAll("\\[|\\]", "");
                    ecgDataStringBuilder.append(temp + ",");
                } else {
                    ecgTimeStringBuilder.append(temp + ",");
                }
            }
            reader.close();
            fis.close();

            // 删除最后一个逗号
            if (ecgDataStringBuilder.length() >= 1) {
                ecgDataStringBuilder.setLength(ecgDataStringBuilder.length() - 1);
            }


            // 转换StringBuilder为String并返回
            String tempEcgData = ecgDataStringBuilder.toString();
            // Integer.parseInt accepts any int value. Range checking is left to the caller's
            // conversion to byte.
            if (tempEcgData != null && !TextUtils.isEmpty(tempEcgData)) {
            String split[] = tempEcgData.split(",");
            int[] byteArray = new int[split.length];
            for (int i = 0; i < split.length; i++) {
                byteArray[i] = Integer.parseInt(split[i].trim());
            }
            return byteArray;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 清空 StringBuilder 以释放内存
            ecgDataStringBuilder = new StringBuilder();
        }
        // Reached on empty data or on any caught exception.
        return null;
    }

    /**
     * Decodes the single-channel bytes. Every 3 bytes form one sample, and leftover bytes, such as
     * the last one of 7, are dropped.
     */
    private int[] parseEcg(byte[] ecgData) {
        // Integer division, so a 7-byte array gives 2 samples.
        int length = ecgData.length / 3;  // 每个样本是 3 字节
        int[] ecgArray = new int[length];

        for (int i = 0; i < length; i++) {
            // 解析出初始的样本值
            ecgArray[i] = parseSample(ecgData, i * 3);

            // 检查符号位计算真实值 如果最高位为 1，说明是负数，需要扩展符号位 如果最高位为 0，说明是正数，直接保留原来的数值
            if ((ecgArray[i] & 0x800000) == 0x800000) {
                // Setting the top 8 bits makes a 24-bit negative value a negative int. For example
                // 0xFFFF00 becomes 0xFFFFFF00, which is -256.
                ecgArray[i] |= 0xFF000000;  // 扩展符号位
            } else {
                // parseSample never sets bits above 23, so this mask leaves positive values as
                // they are.
                ecgArray[i] &= 0x00FFFFFF;  // 保留24位正数
            }

            // 单位转换并取反
            ecgArray[i] = (int) (ecgArray[i] * 0.024) * -1;
        }
        // With 0.024 scaling, truncation and negation, raw -256 becomes (int) -6.144 = -6 and then
        // 6, while raw 256 becomes -6.
        return ecgArray;
    }

    // 解析 3 字节样本的工具方法
    public static int parseSample(byte[] data, int offset) {
        // Big-endian: the first byte is the high byte. Masking with 0xFF stops signed bytes from
        // spreading ones into higher bits, so FF FF 00 gives 0xFFFF00 and not a negative int.
        // offset + 2 must be inside the array.
        return ((data[offset] & 0xFF) << 16) |
                ((data[offset + 1] & 0xFF) << 8) |
                (data[offset + 2] & 0xFF);
    }

    /**
     * Counts whole years between the birthday and now. The year difference drops by one when the
     * current month is earlier than the birth month, or the month is the same and the day is
     * earlier, so on the birthday itself nothing is subtracted.
     */
    public static int calculateAge(Date birthday) {
        // 将出生日期转换为 Calendar 对象
        Calendar birthCalendar = Calendar.getInstance();
        birthCalendar.setTime(birthday);
        // 获取当前日期
        Calendar currentCalendar = Calendar.getInstance();
        // 计算年龄
        int age = currentCalendar.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR);
        // 检查是否已过生日，如果未过，则年龄减一
        if (currentCalendar.get(Calendar.MONTH) < birthCalendar.get(Calendar.MONTH) ||
                (currentCalendar.get(Calendar.MONTH) == birthCalendar.get(Calendar.MONTH) &&
                        currentCalendar.get(Calendar.DAY_OF_MONTH) < birthCalendar.get(Calendar.DAY_OF_MONTH))) {
            // For example, a year difference of 30 with the birthday later this year gives 29.
            age--;
        }
        return age;
    }

    /**
     * Releases each waveform view's resources, including hidden ones, since every view was created
     * by the layout.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        detail_ecgViewSingle.releaseResource();
        detail_ecgView1.releaseResource();
        detail_ecgView2.releaseResource();
        detail_ecgView3.releaseResource();
        detail_ecgView4.releaseResource();
        detail_ecgView5.releaseResource();
        detail_ecgView6.releaseResource();
    }

    //对view进行截屏并转换成bitmap
    private Bitmap screenCapture(NestedScrollView detail_scrollview) {
        // Captures the full scroll content, not just the visible part, by adding up the heights of
        // all children.
        int h = 0;
        Bitmap bitmap;
        // Each child's background is set to white so the bitmap has an opaque page color. The
        // on-screen view keeps that white background afterwards.
        for (int i = 0; i < detail_scrollview.getChildCount(); i++) {
            h += detail_scrollview.getChildAt(i).getHeight();
            //每一个子视图背景颜色设为#FFFFFF
            detail_scrollview.getChildAt(i).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // The bitmap is as wide as the scroll view and as tall as its content. A width or height
        // of 0, for example before layout, makes createBitmap throw.
        bitmap = Bitmap.createBitmap(detail_scrollview.getMeasuredWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing the whole scroll view renders all children into the bitmap, not only the visible
        // area.
        detail_scrollview.draw(canvas);
        return bitmap;
    }

    /**
     * int数组转Integer数组，Java8
     */
    public static Integer[] convertWithStream(int[] arr) {
        // Boxes each int in order. The array must be non-null, unlike the Integer[] overload,
        // which returns an empty list for null.
        return IntStream.of(arr).boxed().toArray(Integer[]::new);
    }

    /**
     * 数组转集合，Java8
     */
    public static ArrayList<Integer> convertWithStream(Integer[] arr) {
        // A null array gives an empty, modifiable list instead of an exception.
        if (arr == null) {
            return new ArrayList<>();
        }
        // Keeps the order and returns an ArrayList, which PdfUtil4.setData takes inside its list
        // of lists.
        return Arrays.stream(arr).collect(Collectors.toCollection(ArrayList::new));

    }

    /**
     * int数组转byte数组
     */
    public static byte[] intArrayToByteArray(int[] array) {
        // Four bytes per int in big-endian order. For example 0x01020304 gives 01 02 03 04, and -1
        // gives FF FF FF FF.
        byte[] byteArray = new byte[array.length * 4];

        for (int i = 0; i < array.length; i++) {
            // The arithmetic shift keeps the sign, and the 0xFF mask with the byte cast keeps only
            // the wanted 8 bits.
            byteArray[i * 4] = (byte) ((array[i] >> 24) & 0xFF);
            byteArray[i * 4 + 1] = (byte) ((array[i] >> 16) & 0xFF);
            byteArray[i * 4 + 2] = (byte) ((array[i] >> 8) & 0xFF);
            byteArray[i * 4 + 3] = (byte) (array[i] & 0xFF);
        }

        return byteArray;
    }

    public int[] parseECGData1Lead(byte[] ecgData1) {
        int length = ecgData1.length / 3;  // 每个样本是 3 字节
        int[] ecgArray1 = new int[length];

        for (int i = 0; i < length; i++) {
            // 解析出初始的样本值
            ecgArray1[i] = parseSample(ecgData1, i * 3);

            // 检查符号位计算真实值 如果最高位为 1，说明是负数，需要扩展符号位 如果最高位为 0，说明是正数，直接保留原来的数值
            if ((ecgArray1[i] & 0x800000) == 0x800000) {
                // Sign extension, as in parseEcg: 0x800000 becomes 0xFF800000, the most negative
                // 24-bit value.
                ecgArray1[i] |= 0xFF000000;  // 扩展符号位
            } else {
                // This mask leaves the value as it is, because parseSample never sets bits above
                // 23.
                ecgArray1[i] &= 0x00FFFFFF;  // 保留24位正数
            }

            // 单位转换并取反
            ecgArray1[i] = (int) (ecgArray1[i] * 0.024) * -1;
        }
        // The length is the byte count divided by 3, which the longest-view selection in onCreate
        // compares.
        return ecgArray1;
    }

    /**
     * Decodes lead II exactly like lead I. The two arrays from this pair are the inputs for the
     * four computed leads.
     */
    public int[] parseECGData2Lead(byte[] ecgData2) {
        int length = ecgData2.length / 3;  // 每个样本是 3 字节
        int[] ecgArray2 = new int[length];

        for (int i = 0; i < length; i++) {
            // 解析出初始的样本值
            ecgArray2[i] = parseSample(ecgData2, i * 3);

            // 检查符号位计算真实值 如果最高位为 1，说明是负数，需要扩展符号位 如果最高位为 0，说明是正数，直接保留原来的数值
            if ((ecgArray2[i] & 0x800000) == 0x800000) {
                // Same sign extension as lead I, so both leads share one scale before the other
                // leads are computed.
                ecgArray2[i] |= 0xFF000000;  // 扩展符号位
            } else {
                // Positive samples pass through unchanged, because the value already fits in 24
                // bits.
                ecgArray2[i] &= 0x00FFFFFF;  // 保留24位正数
            }

            // 单位转换并取反
            ecgArray2[i] = (int) (ecgArray2[i] * 0.024) * -1;
        }
        // For example raw 0x000200 (512) becomes (int) 12.288 = 12 and then -12.
        return ecgArray2;
    }

}
