/*
 * Shows one saved ECG recording as a vertical stack of wave rows. onCreate reads the file chosen
 * by the "day" and "time" extras. showEcgLines cuts its samples into MyRealTimeEcgViewSlide rows,
 * each as many whole seconds long as fit the screen width, and onDestroy releases every row kept
 * in ecgLines. A missing, unreadable or sample-less record only shows a toast and leaves the
 * screen empty.
 */
package cn.tellazo.yankercare.activity.testing;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import cn.tellazo.base.activity.BaseAppCompatActivity;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.view.ecgview.MyRealTimeEcgViewSlide;
import cn.tellazo.yankercare.activity.view.ecgview.PixelUtil;
import cn.tellazo.yankercare.databinding.ActivityEcgAnalysisDetailsBinding;

import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

//心电分析报告页面：YK-ER2 以 Lepu 格式保存的记录，按行显示全部波形
public class EcgAnalysisDetailsActivity extends AppCompatActivity {
    private ActivityEcgAnalysisDetailsBinding binding;
    /**
     * Every row added to the layout, kept so each can release its resources in onDestroy.
     */
    private final List<MyRealTimeEcgViewSlide> ecgLines = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEcgAnalysisDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BaseAppCompatActivity.setAndroidNativeLightStatusBar(EcgAnalysisDetailsActivity.this, true);
        BaseAppCompatActivity.setStatusBarColor(EcgAnalysisDetailsActivity.this, android.R.color.transparent);

        String[] record = readRecord(getIntent().getStringExtra("day"), getIntent().getStringExtra("time"));
        // The first four fields are the header, so a length of four or less means there are no
        // samples to draw.
        if (record == null || record.length <= 4) {
            ToastUtils.showShort(getString(R.string.file_not_exist));
            return;
        }
        showEcgLines(record);
    }

    /**
     * The record the measuring screen saved as files/ecgData/yyyy-MM/R<yyyyMMddHHmmss>.txt: one
     * line "F-0-01,250,I,405,<samples>", i.e. a format id, the sampling rate, the lead, a fourth
     * header field and the samples. Null if it is missing or unreadable.
     */
    private String[] readRecord(String day, String time) {
        try {
            // day must parse as yyyy-MM-dd; it selects the month folder, and a parse failure lands
            // in the catch and returns null.
            String month = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(day));
            // Dashes and colons are stripped from day followed by time, so a time in HH:mm:ss
            // gives the R<yyyyMMddHHmmss>.txt name.
            String fileName = "R" + (day + time).replace("-", "").replace(":", "") + ".txt";
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(getExternalFilesDir(null) + "/ecgData" + File.separator + month + File.separator + fileName)));
            // Only the first line is read, because the whole record is stored on one line.
            String line = reader.readLine();
            reader.close();
            return line == null ? null : line.split(",");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * One wave per row, each holding the whole seconds that fit the screen width at 25 mm/s. The
     * samples were stored as device counts, negated and divided by 4, so -4 times a sample is
     * its value in µV.
     */
    private void showEcgLines(String[] record) {
        int samplingRate = Integer.parseInt(record[1].trim());
        int[] ecgData = new int[record.length - 4];
        for (int i = 0; i < ecgData.length; i++) {
            ecgData[i] = Integer.parseInt(record[i + 4].trim()) * -4;
        }
        float pixe = PixelUtil.getPixelsPerCm(this, false);
        // At 25 mm/s one second takes 2.5 cm, so the width divided by 2.5 cm in pixels gives whole
        // seconds per row: 1080 px at 160 px/cm is 1080 / 400 = 2.7, truncated to 2. The floor of
        // 1 keeps the row length above zero so the loop below always advances.
        int seconds = Math.max(1, (int) (getResources().getDisplayMetrics().widthPixels / (pixe * 2.5f)));
        // For example, 2 seconds at 250 samples per second make rows of 500 samples.
        int rowPoints = seconds * samplingRate;
        for (int start = 0; start < ecgData.length; start += rowPoints) {
            MyRealTimeEcgViewSlide ecgLine = new MyRealTimeEcgViewSlide(this);
            ecgLine.setShowSingle(false);
            // Only the first row carries the lead name from the header.
            if (start == 0) {
                ecgLine.setWaveName(record[2]);
            }
            // The last row takes whatever samples remain, so it can be shorter than the others.
            ecgLine.setDateList(Arrays.copyOfRange(ecgData, start, Math.min(start + rowPoints, ecgData.length)));
            // Every row is 3 cm high.
            binding.idEcgLine.addView(ecgLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (pixe * 3)));
            ecgLines.add(ecgLine);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (MyRealTimeEcgViewSlide ecgLine : ecgLines) {
            ecgLine.releaseResource();
        }
    }
}
