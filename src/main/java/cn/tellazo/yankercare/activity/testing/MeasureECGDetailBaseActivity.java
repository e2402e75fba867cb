/*
 * Shows a saved ECG record as a report of one or more leads that scroll together, and exports it
 * as a PDF. A subclass supplies the layout, one wave view per lead, the lead names and colors, a
 * PDF scale, and the decoding of each lead's file. onCreate fills the user and heart-rate fields
 * from the intent, then reads the files through parseECGFileData using readEcgBytes and parseEcg.
 * The longest lead's view then drives both seek bars, and the bars and the slide view move every
 * lead's view. ecgData is kept so exportPdf can send the same samples to PdfUtil4 along with a
 * screenshot of the report.
 */
package cn.tellazo.yankercare.activity.testing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

//心电报告详情页面（单导联、三导联）共用部分
public abstract class MeasureECGDetailBaseActivity extends AppCompatActivity {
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
    @BindView(R.id.id_slide)
    SlideView id_slide;
    @BindView(R.id.id_seekbar_h)
    SeekBar id_seekbar_h;
    @BindView(R.id.id_seekbar_group_v)
    VerticalSeekBarWrapper id_seekbar_group_v;
    @BindView(R.id.id_seekbar_v)
    VerticalSeekBar id_seekbar_v;

    private UserInfoEntity userInfoEntity;
    /**
     * day and time come from the intent and are package-visible so subclasses can build the
     * record's file path in parseECGFileData.
     */
    String day;
    String time;
    //每一路的视图和数据，顺序同导联名称
    private MyRealTimeEcgViewSlide[] ecgViews;
    /**
     * Indexed like ecgViews; a lead other than the first may be null when its file is missing.
     */
    private int[][] ecgData;
    /**
     * Sample count of the longest lead, set in onCreate and used by setSeekBar to size the scroll
     * range.
     */
    private int max = 0;

    protected abstract int getLayoutId();

    /**
     * The array's length sets how many leads are read and shown, and its order must match
     * getLeadNames and the index given to parseECGFileData; getLeadNames must have at least that
     * many entries.
     */
    protected abstract MyRealTimeEcgViewSlide[] getEcgViews();

    protected abstract List<String> getLeadNames();

    protected abstract List<Integer> getLeadColors();

    /**
     * Passed unchanged to PdfUtil4.setBeishu when exporting.
     */
    protected abstract int getPdfBeishu();

    /**
     * The record file of the lead at index (see readEcgBytes), decoded; null if there is none.
     */
    protected abstract int[] parseECGFileData(int index);

    /**
     * What a screen shows from the intent besides the heart rate; called before the record is read.
     */
    protected void showOtherData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        BaseAppCompatActivity.setAndroidNativeLightStatusBar(MeasureECGDetailBaseActivity.this, true);
        BaseAppCompatActivity.setStatusBarColor(MeasureECGDetailBaseActivity.this, android.R.color.transparent);
        title.setText(getString(R.string.ecgTestReport));
        titleBackBtn.setOnClickListener(view -> onBackPressed());
        titleRightImg.setVisibility(View.VISIBLE);
        titleRightImg.setImageResource(R.mipmap.ic_export_pdf);
        titleRightImg.setOnClickListener(view -> exportPdf());
        // ecgViews must be set before the early return below, because onDestroy loops over it
        // whatever happens.
        ecgViews = getEcgViews();
        List<String> names = getLeadNames();
        for (int i = 0; i < ecgViews.length; i++) {
            ecgViews[i].setWaveName(names.get(i));
        }
        // Only the last, bottom view draws the time axis, so it appears once under the stacked
        // leads.
        ecgViews[ecgViews.length - 1].setShowTime(true);//显示时间，持续时间
        for (MyRealTimeEcgViewSlide ecgView : ecgViews) {
            ecgView.setShowSingle(false);
        }

        userInfoEntity = DKUserManager.getUserInfo();
        showUserInfo(userInfoEntity, nameTextView, genderTextView, ageTextView, birthdayTextView, heightTextView, weightTextView);

        day = getIntent().getStringExtra("day");
        time = getIntent().getStringExtra("time");
        dateTextView.setText(day);
        endTimeTextView.setText(time);
        // A record covers the 30 seconds before the time it was saved.
        startTimeTextView.setText(startTimeOf(time));
        totalTimeTextView.setText("30s");

        //以下为测量心率数据
        maxHrTextView.setText(getIntent().getStringExtra("maxHr"));
        timeOfMaxHrTextView.setText(getIntent().getStringExtra("mMaxHrTime"));
        minHrTextView.setText(getIntent().getStringExtra("mMinHr"));
        timeOfMinHrTextView.setText(getIntent().getStringExtra("mMinHrTime"));
        avgHrTextView.setText(getIntent().getStringExtra("mAvgHr"));
        showOtherData();

        // The first lead comes with every record; the others are read only when it is there.
        ecgData = new int[ecgViews.length][];
        ecgData[0] = parseECGFileData(0);
        // With no first lead, the other files are not read, no listeners are set and no view gets
        // data; the seek bars stay disabled.
        if (ecgData[0] == null || ecgData[0].length == 0) {
            id_seekbar_h.setEnabled(false);
            id_seekbar_v.setEnabled(false);
            ToastUtils.showShort(getString(R.string.file_not_exist));
            return;
        }
        for (int i = 1; i < ecgData.length; i++) {
            ecgData[i] = parseECGFileData(i);
        }

        // 取最长的一路数据所在视图控制拖动
        MyRealTimeEcgViewSlide longestView = ecgViews[0];
        // A tie keeps the earlier view because the test is strict: lengths 7500, 7800, 7800 pick
        // the view at index 1.
        max = ecgData[0].length;
        for (int i = 1; i < ecgData.length; i++) {
            if (ecgData[i] != null && ecgData[i].length > max) {
                max = ecgData[i].length;
                longestView = ecgViews[i];
            }
        }
        // Only the longest view reports back, so the bar range is sized on the longest lead and a
        // shorter lead cannot cut the others short.
        longestView.setMaxPointNumInterface(new MaxPointNumInterface() {
            @Override
            public void getMaxPoint(int pointNum) {
                setSeekBar(pointNum);
            }

            @Override
            public void getTransNum(int startIndex) {
                // When the wave is dragged, it sends its new first sample here so both bars follow
                // it.
                id_seekbar_h.setProgress(startIndex);
                id_seekbar_v.setProgress(startIndex);
            }

            @Override
            public void setResetSeekBar() {
                id_seekbar_h.setProgress(0);
                id_seekbar_v.setProgress(0);
            }
        });
        //滚动事件，同步所有视图
        SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set from the wave itself comes back with fromUser false and is not sent
                // back to it.
                if (fromUser) {
                    for (MyRealTimeEcgViewSlide ecgView : ecgViews) {
                        ecgView.setDataByProgress(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        // Both bars share one listener, so either one moves all the views alike.
        id_seekbar_h.setOnSeekBarChangeListener(seekBarChangeListener);
        id_seekbar_v.setOnSeekBarChangeListener(seekBarChangeListener);
        // 显示每一路的数据
        for (int i = 0; i < ecgViews.length; i++) {
            // A null entry is passed on as is for a lead with no file.
            ecgViews[i].setDateList(ecgData[i]);
        }
        //给slideview里面传递值
        id_slide.setTouchXLiscenter(new TouchXLiscenter() {
            @Override
            public void touchXSpace(float space) {
                // A horizontal drag on the slide view is forwarded as a distance to every view so
                // the leads stay aligned; vertical drags are ignored.
                for (MyRealTimeEcgViewSlide ecgView : ecgViews) {
                    ecgView.setSlideData(space);
                }
            }

            @Override
            public void touchYSpace(float space) {
            }
        });
    }

    /**
     * The user's name, gender, age, birthday, height and weight as the reports show them; "-" for
     * what is not filled in.
     */
    static void showUserInfo(UserInfoEntity user, TextView name, TextView gender, TextView age, TextView birthday, TextView height, TextView weight) {
        name.setText(orDash(user.getNickname()));
        // Only "1" gives male; any other value, null included, shows female.
        gender.setText("1".equals(user.getSex()) ? R.string.male : R.string.female);
        birthday.setText(orDash(user.getBirthday()));
        // The age stays "-" when the birthday is empty or is not in yyyy-MM-dd form.
        age.setText("-");
        if (!TextUtils.isEmpty(user.getBirthday())) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(user.getBirthday());
                age.setText(String.valueOf(MeasureECG6LeadDetailNewActivity.calculateAge(date)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // 0 为cm 1 为feet 计量单位（身高 0cm 1feet 体重 0kg 1ibs）
        height.setText(TextUtils.isEmpty(user.getHeight()) ? "-" : user.getHeight() + (user.getHeight_unit() == 0 ? "cm" : "ft"));
        weight.setText(TextUtils.isEmpty(user.getWeight()) ? "-" : user.getWeight() + (user.getWeight_unit() == 0 ? "KG" : "IBS"));
    }

    static String orDash(String text) {
        return TextUtils.isEmpty(text) ? "-" : text;
    }

    /**
     * The end time less 30 seconds, e.g. 10:00:10 gives 09:59:40; "-" if the time does not parse.
     */
    static String startTimeOf(String endTime) {
        // Only the time of day is parsed, so the result wraps at midnight: 00:00:10 gives
        // 23:59:40.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(timeFormat.parse(endTime));
            calendar.add(Calendar.SECOND, -30);
            return timeFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "-";
        }
    }

    /**
     * The wave fits on one page when max <= pointNum, and the bars are then disabled; otherwise
     * they scroll over the max - pointNum first samples a page can start at.
     */
    private void setSeekBar(int pointNum) {
        // With max 7500 and pointNum 1000, range is 6500 and the bars are enabled; with max 800
        // and pointNum 1000, range is 800 and the bars are disabled.
        int range = max <= pointNum ? max : max - pointNum;
        id_seekbar_h.setEnabled(max > pointNum);
        id_seekbar_v.setEnabled(max > pointNum);
        id_seekbar_h.setMax(range);
        id_seekbar_v.setMax(range);
        for (MyRealTimeEcgViewSlide ecgView : ecgViews) {
            // Each view gets the same range so the bar position maps to the same first sample in
            // every lead.
            ecgView.setMaxSeekBarNum(range);
        }
    }

    /**
     * The data lines of dir/yyyy-MM/"day time".txt, joined into one byte array; null if the file
     * cannot be read or holds no data.
     */
    static byte[] readEcgBytes(String dir, String day, String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(day);
            String month = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(date);
            // For example, dir/2020-01/"2020-01-15 10:00:10.txt" when day is 2020-01-15 and time
            // is 10:00:10; the month folder comes from re-formatting day.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(dir + File.separator + month + File.separator + day + " " + time + ".txt")));
            List<Byte> values = new ArrayList<>();
            String line;
            int lineCount = 0;
            // 奇数行为时间，偶数行为数据
            while ((line = reader.readLine()) != null) {
                lineCount++;
                if (lineCount % 2 == 0) {
                    // Brackets are stripped and empty items between commas are skipped, so "[1,
                    // -2, 3]" gives 1, -2, 3.
                    for (String value : line.replaceAll("\\[|\\]", "").split(",")) {
                        if (!value.trim().isEmpty()) {
                            // A value outside -128..127 or not a number throws, and the catch
                            // below then returns null for the whole file.
                            values.add(Byte.parseByte(value.trim()));
                        }
                    }
                }
            }
            reader.close();
            if (values.isEmpty()) {
                return null;
            }
            byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = values.get(i);
            }
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Every 3 bytes hold two 12-bit samples, as the device sends them; each becomes
     * (sample - 2048) * 4 µV, negated for the 3-lead device. Trailing bytes short of 3 are dropped.
     */
    static int[] parseEcg(byte[] data, boolean inverted) {
        // The output has two ints per whole 3-byte group: 16 bytes give 5 groups and 10 samples.
        int[] arrInt = new int[data.length / 3 * 2];
        for (int i = 0; i + 2 < data.length; i = i + 3) {
            int i0 = (data[i] & 0xff);
            int i1 = (data[i + 1] & 0xff);
            int i2 = (data[i + 2] & 0xff);
            // Worked case with bytes 0x34, 0x12, 0xAB: the first sample is the low nibble of byte
            // 1 above byte 0, 0x234 = 564, so (564 - 2048) * 4 = -5936, or 5936 when inverted.
            arrInt[i / 3 * 2] = (((i1 & 0x0F) << 8 | i0) - 2048) * 4 * (inverted ? -1 : 1);
            // In the same case the second sample is byte 2 above the high nibble of byte 1, 0xAB1
            // = 2737, so (2737 - 2048) * 4 = 2756.
            arrInt[i / 3 * 2 + 1] = (((i2 << 4) | (i1 >> 4)) - 2048) * 4 * (inverted ? -1 : 1);
        }
        return arrInt;
    }

    private void exportPdf() {
        // Only a null first lead is caught here; an empty one goes on to the export.
        if (ecgData[0] == null) {
            ToastUtils.showShort(getString(R.string.file_not_exist));
            return;
        }
        //将id_scrollview转为bitmap格式，并传递给PdfUtil用于显示在pdf中
        Bitmap screenCapture = screenCapture(id_scrollview);
        ArrayList<ArrayList<Integer>> pdfData = new ArrayList<>();
        // One entry per view in lead-name order, with a missing lead sent as an empty list, so the
        // PDF's rows line up with getLeadNames and getLeadColors.
        for (int[] lead : ecgData) {
            pdfData.add(MeasureECG6LeadDetailNewActivity.convertWithStream(MeasureECG6LeadDetailNewActivity.convertWithStream(lead == null ? new int[0] : lead)));
        }
        PdfUtil4 pdfUtil = new PdfUtil4(MeasureECGDetailBaseActivity.this);
        pdfUtil.setBeishu(getPdfBeishu());
        // day and time are joined with no separator to label the PDF; the toast depends on whether
        // setData reports success.
        if (pdfUtil.setData(true, screenCapture, pdfData, getLeadNames(), getLeadColors(), (day + time), orDash(userInfoEntity.getNickname()))) {
            Toast.makeText(MeasureECGDetailBaseActivity.this, getString(R.string.Saved_successfully), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MeasureECGDetailBaseActivity.this, getString(R.string.str_save_failed), Toast.LENGTH_SHORT).show();
        }
    }

    //对view进行截屏并转换成bitmap
    static Bitmap screenCapture(NestedScrollView scrollView) {
        int h = 0;
        // The heights of the scroll view's children are summed so the bitmap holds the whole
        // report, not only the visible part.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // Children are painted white first so the captured bitmap is not transparent behind
            // the text.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getMeasuredWidth(), h, Bitmap.Config.ARGB_8888);
        scrollView.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each view releases its own resources; this runs even after onCreate returned early.
        for (MyRealTimeEcgViewSlide ecgView : ecgViews) {
            ecgView.releaseResource();
        }
    }
}
