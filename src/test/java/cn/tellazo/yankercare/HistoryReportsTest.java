/*
 * Checks the measurement history list and the report screens opened from it, under Robolectric
 * against the test server. setUp logs in one user for every test, so each test binds devices under
 * its own Bluetooth id prefix and uploads readings through the server API. history() then walks
 * the launcher's devices tab, the device's measuring screen and its history button, and waits for
 * the first rows. ECG reports also read record files from external storage. writeRecord writes
 * synthetic waves in each device's format before the report opens, while ecgReportWithoutFiles
 * opens a report with no files. pdfPages decodes an exported PDF so the test can check the pixels
 * of its pages.
 */
package cn.tellazo.yankercare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.yankercare.activity.MainActivity;
import cn.tellazo.yankercare.activity.testing.MeasureBloodDetailActivity;
import cn.tellazo.yankercare.activity.testing.MeasureECG3LeadDetailNewActivity;
import cn.tellazo.yankercare.activity.testing.MeasureECG6LeadDetailNewActivity;
import cn.tellazo.yankercare.activity.testing.MeasureECGDetailNewActivity;
import cn.tellazo.yankercare.activity.testing.MeasureHistoryActivity;
import cn.tellazo.yankercare.fragment.entity.EquipmentEntity;

/**
 * Measurement history and reports: each job starts at the launcher, goes to a bound device on the
 * devices tab, its measuring screen's history button and a row of the history.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowPdfDocument.class)
public class HistoryReportsTest {
    /**
     * "yyyy-MM" taken from today's ISO date; readings timed in it fall in the history's current
     * month.
     */
    private static final String MONTH = LocalDate.now().toString().substring(0, 7);

    private String token;

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void setUp() throws Exception {
        token = TestSupport.login("13800001100");
    }

    @After
    public void tearDown() {
        TestSupport.closeScreens();
        TestSupport.logout();
    }

    @Test
    public void historyListsRowsOfEachTypeAndPages() throws Exception {
        TestSupport.bind(token, "2", "D2", "11:00:00:00:00:02");
        // 16 readings with systolic 100 to 115, one more than the 15 rows the first load is
        // expected to hold.
        for (int i = 0; i < 16; i++) {
            upload("11:00:00:00:00:02", "{\"sys\":{\"value\":\"" + (100 + i) + "\"},\"dia\":{\"value\":\"70\"},\"pluse\":{\"value\":\"60\"}}");
        }
        MeasureHistoryActivity history = history("11:00:00:00:00:02", 15);
        RecyclerView rows = history.findViewById(R.id.listView);
        assertEquals(history.getString(R.string.bloodPressureMeasureRecord), TestSupport.text(history, R.id.title));
        // Newest first: the last upload, 115, is on top.
        assertEquals("115", TestSupport.text(TestSupport.row(rows, 0), R.id.valueSystolicPressure));
        assertEquals("mmHg", TestSupport.text(TestSupport.row(rows, 0), R.id.systolicPressureUnit));
        // 600 ms of looper time pass before the load-more request, which must be accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(((SmartRefreshLayout) history.findViewById(R.id.refreshLayout)).autoLoadMore());
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 16, 10000);
        // The oldest reading, 100, is added at the end as row 15.
        assertEquals("100", TestSupport.text(TestSupport.row(rows, 15), R.id.valueSystolicPressure));

        TestSupport.bind(token, "1", "D1", "11:00:00:00:00:01");
        upload("11:00:00:00:00:01", "{\"spo2\":{\"value\":\"98\"},\"pluse\":{\"value\":\"72\"},\"pi\":{\"value\":\"31\"}}");
        View oximeter = TestSupport.row(history("11:00:00:00:00:01", 1).findViewById(R.id.listView), 0);
        // pi 31 is shown divided by ten, as 3.1.
        assertEquals(Arrays.asList("98", "72", "3.1"), texts(oximeter, R.id.value1, R.id.value2, R.id.value3));

        TestSupport.bind(token, "3", "D3", "11:00:00:00:00:03");
        upload("11:00:00:00:00:03", "{\"temperature\":\"36.6\",\"unit\":0}");
        View thermometer = TestSupport.row(history("11:00:00:00:00:03", 1).findViewById(R.id.listView), 0);
        // unit 0 is shown with the Celsius unit string.
        assertEquals(Arrays.asList("36.6", RuntimeEnvironment.getApplication().getString(R.string.unitCentigradeSimple)),
                texts(thermometer, R.id.value, R.id.unit));

        TestSupport.bind(token, "4", "D4", "11:00:00:00:00:04");
        upload("11:00:00:00:00:04", ecgVal(MONTH + "-01 08:00:30", ""));
        View ecg = TestSupport.row(history("11:00:00:00:00:04", 1).findViewById(R.id.listView), 0);
        // The ECG row shows the heart rate, with the upload time split into date and time.
        assertEquals(Arrays.asList("72", MONTH + "-01", "08:00:30"), texts(ecg, R.id.value, R.id.date, R.id.time));

        TestSupport.bind(token, "8", "D8", "11:00:00:00:00:09");
        upload("11:00:00:00:00:09", ecgVal(MONTH + "-01 09:00:30", OXIMETER_ECG));
        View oximeterEcg = TestSupport.row(history("11:00:00:00:00:09", 1).findViewById(R.id.listView), 0);
        // The oximeter ECG row shows spo2, pulse and pi (12 shown as 1.2), the heart rate, and "-"
        // in the fifth value.
        assertEquals(Arrays.asList("97", "66", "1.2", "72", "-", "09:00:30"),
                texts(oximeterEcg, R.id.value1, R.id.value2, R.id.value3, R.id.value4, R.id.value5, R.id.time));
    }

    @Test
    public void bloodPressureReportOfPickedMonth() throws Exception {
        // Three readings are dated into the previous month. A fourth, sent without a time, lands
        // in the current month, so the history first shows 1 row.
        LocalDate previous = LocalDate.now().minusMonths(1);
        String month = previous.toString().substring(0, 7);
        TestSupport.bind(token, "2", "D2", "12:00:00:00:00:02");
        upload("12:00:00:00:00:02", "{\"sys\":{\"value\":\"110\"},\"dia\":{\"value\":\"70\"},\"pluse\":{\"value\":\"60\"}}");
        int[][] readings = {{3, 120, 80, 70}, {10, 130, 85, 75}, {20, 140, 90, 80}};
        for (int[] r : readings) {
            upload("12:00:00:00:00:02", String.format("{\"time\":\"%s-%02d 08:00:00\",\"sys\":{\"value\":\"%d\"},\"dia\":{\"value\":\"%d\"},\"pluse\":{\"value\":\"%d\"}}",
                    month, r[0], r[1], r[2], r[3]));
        }
        MeasureHistoryActivity history = history("12:00:00:00:00:02", 1);
        RecyclerView rows = history.findViewById(R.id.listView);

        TestSupport.tap(history, R.id.dateFrame);
        View picker = latestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = TestSupport.views(picker, NumberPicker.class);
        // The year wheel counts from 100 years before now, so the previous month's year is index
        // 100, or 99 when that month is December of last year.
        TestSupport.pick(wheels.get(0), previous.getYear() - (LocalDate.now().getYear() - 100));
        // The month wheel is zero-based.
        TestSupport.pick(wheels.get(1), previous.getMonthValue() - 1);
        // once the first load's spinner is gone, the finger pulls the list up for more before the month's first page
        // is in (its answer waits on the main looper): that page still replaces the current month's row, not follows it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View finish = TestSupport.findText(picker, history.getString(R.string.finish));
        TestSupport.reach(finish);
        // performClick leaves the looper unrun, so the month's page is still pending when pullUp
        // fires.
        finish.performClick();
        pullUp(rows);
        // If that page were appended to the current month's single row there would be 4 rows;
        // exactly 3 means it replaced that row.
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() != 1, 10000);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(String.format("%02d", previous.getMonthValue()), TestSupport.text(history, R.id.dateMonth));
        // Newest of the month first: day 20's 140.
        assertEquals("140", TestSupport.text(TestSupport.row(rows, 0), R.id.valueSystolicPressure));

        Activity report = TestSupport.open(history, R.id.lineCheckReport, MeasureBloodDetailActivity.class);
        TestSupport.idle();
        View v = report.getWindow().getDecorView();
        // Only the month's three readings count: 3 times on 3 days, from day 3 to day 20.
        assertEquals(Arrays.asList(month, "3", "3", month + "-03 08:00:00", month + "-20 08:00:00"),
                texts(v, R.id.dateTextView, R.id.totalTimesTextView, R.id.totalDayTextView, R.id.startTimeTextView, R.id.endTimeTextView));
        // Highs and lows across the three readings: systolic 140/120, diastolic 90/80, pulse
        // 80/70.
        assertEquals(Arrays.asList("140", "120", "90", "80", "80", "70"), texts(v, R.id.txtSystolicPreHigh, R.id.txtSystolicPreLow,
                R.id.txtdiastolicPreHigh, R.id.txtdiastolicPreLow, R.id.txtPulseRateMax, R.id.txtPulseRateMin));
        // The first pair is the rounded mean of all three readings (130/85, 75). The middle pair
        // is the mean of days 3 and 10: (80+85)/2 = 82.5 shows as 83, and (70+75)/2 = 72.5 as 73.
        // The last pair is day 20's reading alone.
        assertEquals(Arrays.asList("130/85", "75", "125/83", "73", "140/90", "80"), texts(v, R.id.TxtSysVal, R.id.txtPulseVal,
                R.id.TxtFifteenSysVal, R.id.txtFifteenPulseVal, R.id.TxtThirtySysVal, R.id.txtThirtyPulseVal));
    }

    @Test
    public void ecgReportsSlideAndSeekThroughTheWave() throws Exception {
        Activity single = ecgReport(4, "13:00:00:00:00:04", MONTH + "-02 10:00:30", "", MeasureECGDetailNewActivity.class);
        View v = single.getWindow().getDecorView();
        assertEquals(DKUserManager.getUserInfo().getNickname(), TestSupport.text(v, R.id.nameTextView));
        // The start 10:00:00 is 30 s before the uploaded 10:00:30. Max, min and average heart rate
        // come from ecgVal.
        assertEquals(Arrays.asList(MONTH + "-02", "10:00:00", "10:00:30", "90", "60", "72"), texts(v, R.id.dateTextView,
                R.id.startTimeTextView, R.id.endTimeTextView, R.id.maxHrTextView, R.id.minHrTextView, R.id.avgHrTextView));
        // A plain ECG shows the average heart rate and hides spo2; the oximeter with ECG shows
        // spo2 too.
        assertTrue(v.findViewById(R.id.avgHrTextView).isShown() && !v.findViewById(R.id.avgSpo2TextView).isShown());
        seekAndSlide(single);
        TestSupport.labelled(single, new int[]{R.id.detail_ecgView1}, "I");

        Activity oximeter = ecgReport(8, "13:00:00:00:00:09", MONTH + "-02 11:00:30", OXIMETER_ECG, MeasureECGDetailNewActivity.class);
        v = oximeter.getWindow().getDecorView();
        assertTrue(v.findViewById(R.id.avgSpo2TextView).isShown());
        // Average and minimum spo2 and the minimum's time, as sent in OXIMETER_ECG.
        assertEquals(Arrays.asList("97", "94", "11:00:12"), texts(v, R.id.avgSpo2TextView, R.id.minSpo2TextView, R.id.timeOfMinSpo2TextView));
        seekAndSlide(oximeter);
        // a reading uploaded before its device was bound has no model: its row opens the 1-lead report
        upload("13:00:00:00:00:0A", ecgVal(MONTH + "-02 14:00:30", ""));
        TestSupport.bind(token, "4", "D4", "13:00:00:00:00:0A");
        MeasureHistoryActivity unbound = history("13:00:00:00:00:0A", 1);
        TestSupport.tap(TestSupport.row(unbound.findViewById(R.id.listView), 0), R.id.ecgViewButton);
        assertEquals(new ComponentName(unbound, MeasureECGDetailNewActivity.class), shadowOf(unbound).getNextStartedActivity().getComponent());

        // Device 10 gives the 3-lead report labelled II, V1, V5, and device 5 the 6-lead report
        // with the six limb leads.
        Activity three = ecgReport(10, "13:00:00:00:00:08", MONTH + "-02 12:00:30", "", MeasureECG3LeadDetailNewActivity.class);
        seekAndSlide(three);
        TestSupport.labelled(three, new int[]{R.id.detail_ecgView1, R.id.detail_ecgView2, R.id.detail_ecgView3}, "II", "V1", "V5");
        Activity six = ecgReport(5, "13:00:00:00:00:05", MONTH + "-02 13:00:30", "", MeasureECG6LeadDetailNewActivity.class);
        seekAndSlide(six);
        TestSupport.labelled(six, new int[]{R.id.detail_ecgView1, R.id.detail_ecgView2, R.id.detail_ecgView3, R.id.detail_ecgView4,
                R.id.detail_ecgView5, R.id.detail_ecgView6}, "I", "II", "III", "aVR", "aVL", "aVF");
    }

    @Test
    public void exportsEcgReportsToPdf() throws Exception {
        // Each case is {device, leads, wave rows per page}. The lead count also gives the hour
        // digit, so {5, 6, 1} is recorded at MONTH-03 16:00:30.
        int[][] cases = {{5, 6, 1}, {10, 3, 2}, {4, 1, 6}};
        for (int[] c : cases) {
            String time = MONTH + "-03 1" + c[1] + ":00:30";
            Activity report = ecgReport(c[0], String.format("14:00:00:00:00:%02d", c[0]), time, "", null);
            // Exported PDFs are expected under xdd/pdf in the external files folder, one per case.
            // Each is deleted at the end of its case, so the next case finds exactly one.
            File dir = new File(report.getExternalFilesDir(null), "xdd/pdf");
            TestSupport.tap(report, R.id.titleRightImg);
            assertEquals(report.getString(R.string.Saved_successfully), ShadowToast.getTextOfLatestToast());
            File[] files = dir.listFiles();
            assertEquals(1, files.length);
            // File names are digits, an underscore, then the user's nickname.
            assertTrue(files[0].getName().matches("\\d+_" + DKUserManager.getUserInfo().getNickname() + "\\.pdf"));

            List<int[]> pages = pdfPages(files[0]);
            // The first page must hold more than 10000 pixels that are not white.
            assertTrue(count(pages.get(0), 0xFFFFFFFF) < pages.get(0).length - 10000);
            // pointPx is pixels per hundredth of a centimetre at the screen's xdpi, and rowPoints
            // is the second page's width less 40 px, divided by it. For example, at xdpi 320
            // pointPx is about 1.26, so a 1300 px wide page gives (1300 − 40) / 1.26 = 1000
            // points.
            float pointPx = report.getResources().getDisplayMetrics().xdpi / 2.54f / 100;
            int rowPoints = (int) ((pages.get(1)[0] - 40) / pointPx);
            int wavePages = pages.size() - 1;
            // The record holds 7500 samples (750 lines × 10, 30 s at 250 Hz), and the page count
            // must be the least that holds them. For example, 1000 points × 6 rows is 6000 per
            // page, so 2 wave pages.
            assertTrue(wavePages * c[2] * rowPoints >= 7500 && (wavePages - 1) * c[2] * rowPoints < 7500);
            for (int[] page : pages.subList(1, pages.size())) {
                // Every wave page must draw its wave in red for 1 lead and in blue for more.
                assertTrue(count(page, c[1] == 1 ? 0xFFFF0000 : 0xFF0000FF) > 0);
            }
            files[0].delete();
        }
    }

    @Test
    public void reportsOfRecordsWithoutLocalFiles() throws Exception {
        // Without record files, devices 4 and 5 show the file-not-exist toast and a disabled seek
        // bar. Export is refused with the same toast and creates no pdf folder.
        for (int device : new int[]{4, 5}) {
            Activity report = ecgReportWithoutFiles(device, "15:00:00:00:00:0" + device, MONTH + "-04 1" + device + ":00:30", "",
                    device == 4 ? MeasureECGDetailNewActivity.class : MeasureECG6LeadDetailNewActivity.class);
            assertEquals(report.getString(R.string.file_not_exist), lastToast());
            assertFalse(((SeekBar) report.findViewById(R.id.id_seekbar_h)).isEnabled());
            // Resetting ensures the toast read next is the export's.
            ShadowToast.reset();
            TestSupport.tap(report, R.id.titleRightImg);
            assertEquals(report.getString(R.string.file_not_exist), lastToast());
            assertFalse(new File(report.getExternalFilesDir(null), "xdd/pdf").exists());
        }
    }

    /**
     * Extra fields for the oximeter with ECG. The trailing comma is there because ecgVal inserts
     * the text just before "hr".
     */
    private static final String OXIMETER_ECG = "\"spo2\":{\"value\":\"97\"},\"pluse\":{\"value\":\"66\"},\"pi\":{\"value\":\"12\"},"
            + "\"avgSpo2\":{\"value\":\"97\"},\"minSpo2\":{\"value\":\"94\"},\"minSpo2Time\":{\"value\":\"11:00:12\"},";

    /** An ECG reading as the measuring screens upload it at the end of a 30 s record. */
    private static String ecgVal(String time, String more) {
        // Fields of a finished record: hr, maxHr, minHr and avgHr, with the times of max and min.
        return "{\"time\":\"" + time + "\"," + more + "\"hr\":{\"value\":\"72\"},\"maxHr\":{\"value\":\"90\"},\"maxHrTime\":{\"value\":\"10:00:05\"},"
                + "\"minHr\":{\"value\":\"60\"},\"minHrTime\":{\"value\":\"10:00:20\"},\"avgHr\":{\"value\":\"72\"}}";
    }

    /**
     * Binds a device of the catalogue (4 YK-ER2, 5 YK-ER6, 8 oximeter with ECG, 10 YK-ER3), uploads a reading
     * recorded at time and writes its record files as that device's measuring screen does, then opens the
     * report from the history row. expected null takes whatever screen the row opens.
     */
    private Activity ecgReport(int device, String bt, String time, String more, Class<? extends Activity> expected) throws Exception {
        // The files are written before the reading is uploaded and the report opens, so they are
        // there when the report reads them.
        writeRecord(device, time);
        return ecgReportWithoutFiles(device, bt, time, more, expected);
    }

    /** Writes a record's files under the measuring screen's folders and names. */
    private static void writeRecord(int device, String time) throws IOException {
        File files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // For example, a time of MONTH-02 10:00:30 gives MONTH/MONTH-02 10:00:30.txt under the
        // device's folder.
        String name = time.substring(0, 7) + "/" + time + ".txt";
        if (device == 5) {
            writeEcg6(new File(files, "ecgData/" + name), 1);
            writeEcg6(new File(files, "ecgData2/" + name), 2);
        } else {
            // 750 lines of 10 samples make 30 s at 250 Hz. The oximeter's record goes under
            // BloodOxygenECGData.
            writeEcg(new File(files, (device == 8 ? "BloodOxygenECGData/" : "ecgData/") + name), 750);
        }
        if (device == 10) {
            // the 3-lead measuring screen keeps only the last packet of V1 and V5
            writeEcg(new File(files, "ecgData2/" + name), 1);
            writeEcg(new File(files, "ecgData3/" + name), 1);
        }
    }

    /** The report of a reading whose record files are not on this phone, e.g. one measured on another phone. */
    private Activity ecgReportWithoutFiles(int device, String bt, String time, String more, Class<? extends Activity> expected) throws Exception {
        TestSupport.bind(token, String.valueOf(device), "D" + device, bt);
        upload(bt, ecgVal(time, more));
        MeasureHistoryActivity history = history(bt, 1);
        TestSupport.tap(TestSupport.row(history.findViewById(R.id.listView), 0), R.id.ecgViewButton);
        Intent intent = shadowOf(history).getNextStartedActivity();
        assertNotNull(intent);
        if (expected != null) {
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        // The report's class comes from the started intent, so any screen the row opens can be
        // shown.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity report = TestSupport.show(cls, intent);
        TestSupport.idle();
        // Robolectric's surfaces report no size change on their own, so each SurfaceView's fake
        // holder emits surfaceChanged with the view's size.
        for (SurfaceView surface : TestSupport.views(report.getWindow().getDecorView(), SurfaceView.class)) {
            shadowOf(surface).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.TRANSLUCENT, surface.getWidth(), surface.getHeight());
        }
        TestSupport.idle();
        return report;
    }

    /** Seeks to the middle of the record with the seek bar, then slides the wave forward and back. */
    private static void seekAndSlide(Activity report) {
        SeekBar bar = report.findViewById(R.id.id_seekbar_h);
        // A record loaded from files enables the seek bar, with more than 6000 steps for a 30 s
        // record.
        assertTrue(bar.isEnabled());
        assertTrue(bar.getMax() > 6000);
        // Dragging from a quarter to half the bar's width must land within 5 % of the middle.
        TestSupport.drag(bar, 0.25f, 0.5f);
        int middle = bar.getProgress();
        assertTrue(Math.abs(middle - bar.getMax() / 2) < bar.getMax() / 20);
        View slide = report.findViewById(R.id.id_slide);
        // Sliding the wave right to left moves more than 100 steps forward; sliding it back moves
        // back, but it stays past the middle.
        TestSupport.drag(slide, 0.8f, 0.3f);
        int forward = bar.getProgress();
        assertTrue(forward > middle + 100);
        TestSupport.drag(slide, 0.3f, 0.6f);
        assertTrue(bar.getProgress() < forward - 100 && bar.getProgress() > middle);
    }

    /** 1-lead and 3-lead record: lines of 15 bytes packing ten 12-bit samples around 2048, a 1 mV beat a second. */
    private static void writeEcg(File file, int lines) throws IOException {
        StringBuilder text = new StringBuilder();
        for (int l = 0; l < lines; l++) {
            byte[] b = new byte[15];
            for (int k = 0; k < 5; k++) {
                // Samples sit around 2048 at a quarter of the µV value: a 1000 µV peak gives 2048
                // + 250 = 2298 (0x8FA).
                int s0 = 2048 + beat(l * 10 + 2 * k) / 4;
                int s1 = 2048 + beat(l * 10 + 2 * k + 1) / 4;
                // Two 12-bit samples go in three bytes: the low 8 bits of s0; then s0's top nibble
                // in the low half with s1's low nibble in the high half; then s1's top 8 bits.
                b[3 * k] = (byte) s0;
                b[3 * k + 1] = (byte) (((s0 >> 8) & 0x0F) | ((s1 & 0x0F) << 4));
                b[3 * k + 2] = (byte) (s1 >> 4);
            }
            // Each data line follows a time line. l / 25 steps one second every 25 lines, which is
            // 250 samples. Bytes are written signed, in Arrays.toString form.
            text.append(String.format("10:00:%02d\n", l / 25)).append(Arrays.toString(b)).append('\n');
        }
        write(file, text);
    }

    /** 6-lead record of lead I or II: lines of 30 bytes, ten 24-bit samples in units of 0.024 µV, negated. */
    private static void writeEcg6(File file, int lead) throws IOException {
        StringBuilder text = new StringBuilder();
        for (int l = 0; l < 750; l++) {
            byte[] b = new byte[30];
            for (int k = 0; k < 10; k++) {
                // A 1000 µV peak on lead 1 gives −1000 / 0.024 = −41666, and on lead 2 gives
                // −83333. Each value is stored as three big-endian bytes.
                int v = (int) (-beat(l * 10 + k) * lead / 0.024);
                b[3 * k] = (byte) (v >> 16);
                b[3 * k + 1] = (byte) (v >> 8);
                b[3 * k + 2] = (byte) v;
            }
            text.append(String.format("10:00:%02d\n", l / 25)).append(Arrays.toString(b)).append('\n');
        }
        write(file, text);
    }

    /** µV of a sample at 250 Hz: a 1 mV triangle at the start of every second. */
    private static int beat(int n) {
        // Only p 0 to 9 of each 250 samples is non-zero: p 5 gives 1000, p 4 and 6 give 800, and p
        // 0 gives 0.
        int p = n % 250;
        return p < 10 ? 1000 - Math.abs(p - 5) * 200 : 0;
    }

    private static void write(File file, CharSequence text) throws IOException {
        // Creates the month folder and the device folder above it.
        file.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(file)) {
            w.append(text);
        }
    }

    /**
     * The pages of a PDF file as their one image each, with the width and height in the first two ints and the
     * pixels after: checks the header, the page tree's count and that the xref points at the objects.
     */
    private static List<int[]> pdfPages(File pdf) throws Exception {
        byte[] bytes = Files.readAllBytes(pdf.toPath());
        // ISO-8859-1 maps each byte to one char, so string offsets equal byte offsets, which the
        // xref offsets and image.end() rely on.
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-1."));
        assertTrue(text.trim().endsWith("%%EOF"));
        // Reads the number after the final startxref, which must point at the xref keyword.
        int xref = Integer.parseInt(text.replaceAll("(?s).*startxref\\s+(\\d+)\\s+%%EOF\\s*$", "$1"));
        assertTrue(text.startsWith("xref", xref));
        // In-use entries are a 10-digit offset, generation 00000 and n, and entry k must point at
        // "k 0 obj". Free entries end in f and do not match, so the count starts at 1.
        Matcher entry = Pattern.compile("(\\d{10}) 00000 n").matcher(text.substring(xref));
        for (int obj = 1; entry.find(); obj++) {
            assertTrue(text.startsWith(obj + " 0 obj", Integer.parseInt(entry.group(1))));
        }
        Matcher count = Pattern.compile("/Type /Pages /Kids \\[[^]]*] /Count (\\d+)").matcher(text);
        assertTrue(count.find());
        List<int[]> pages = new ArrayList<>();
        // One image dictionary per page. Its stream begins right after "stream\n" and is Length
        // bytes long, which are inflated.
        Matcher image = Pattern.compile("/Width (\\d+) /Height (\\d+) .*?/Length (\\d+) >>\nstream\n").matcher(text);
        while (image.find()) {
            int w = Integer.parseInt(image.group(1));
            int h = Integer.parseInt(image.group(2));
            Inflater inflater = new Inflater();
            inflater.setInput(bytes, image.end(), Integer.parseInt(image.group(3)));
            ByteArrayOutputStream rgb = new ByteArrayOutputStream();
            byte[] buffer = new byte[65536];
            while (!inflater.finished()) {
                rgb.write(buffer, 0, inflater.inflate(buffer));
            }
            byte[] px = rgb.toByteArray();
            // Three bytes per pixel, RGB, so a 100 × 50 image inflates to 15000 bytes.
            assertEquals(w * h * 3, px.length);
            int[] page = new int[w * h + 2];
            page[0] = w;
            page[1] = h;
            for (int i = 0; i < w * h; i++) {
                // Pixels are stored as opaque ARGB, so white is 0xFFFFFFFF, as count compares.
                page[i + 2] = 0xFF000000 | (px[3 * i] & 0xFF) << 16 | (px[3 * i + 1] & 0xFF) << 8 | (px[3 * i + 2] & 0xFF);
            }
            pages.add(page);
        }
        // The number of images must equal the page tree's count.
        assertEquals(Integer.parseInt(count.group(1)), pages.size());
        return pages;
    }

    private static int count(int[] page, int color) {
        int n = 0;
        // Starts at 2 to skip the width and height.
        for (int i = 2; i < page.length; i++) {
            if (page[i] == color) n++;
        }
        return n;
    }

    private void upload(String bt, String val) throws Exception {
        // The reading's JSON is URL-encoded into the form body, and the server must answer with
        // status 200.
        assertTrue(TestSupport.post("api/device_data/sava", "token=" + token + "&bluetooth_id=" + bt + "&val="
                + URLEncoder.encode(val, "UTF-8")).contains("\"status\":200"));
    }

    /**
     * From the launcher: the devices tab, the bound device's row, its measuring screen's history button; waits for
     * the history's first rows.
     */
    private static MeasureHistoryActivity history(String bt, int rows) throws Exception {
        MainActivity main = TestSupport.launch();
        TestSupport.tap(main, R.id.tab2);
        RecyclerView devices = main.findViewById(R.id.rv_list);
        TestSupport.idleUntil(() -> devices.getAdapter() != null && devices.getAdapter().getItemCount() > 0, 10000);
        List<?> data = ((BaseQuickAdapter<?, ?>) devices.getAdapter()).getData();
        // Linear search for the bound device's row. A Bluetooth id not in the list throws when the
        // index runs past the end.
        int position = 0;
        while (!bt.equals(((EquipmentEntity) data.get(position)).bluetooth_id)) position++;
        // The tab may load the list twice (start and login) and redraws its rows as the devices' states come in:
        // wait until the row has stood shown, on the same list, for a moment.
        int row = position;
        // One-element arrays, so that the lambda can keep the list it last saw and since when.
        Object[] shownList = {null};
        long[] shownSince = {0};
        TestSupport.idleUntil(() -> {
            devices.scrollToPosition(row);
            TestSupport.idle();
            RecyclerView.ViewHolder holder = devices.findViewHolderForAdapterPosition(row);
            Object list = ((BaseQuickAdapter<?, ?>) devices.getAdapter()).getData();
            // The timer restarts whenever the row is not shown or the adapter's data list is a
            // different object.
            if (holder == null || !holder.itemView.isShown() || list != shownList[0]) {
                shownList[0] = list;
                shownSince[0] = System.currentTimeMillis();
                return false;
            }
            // Done once the row has stayed shown for more than 300 ms on the same list.
            return System.currentTimeMillis() - shownSince[0] > 300;
        }, 10000);
        TestSupport.tap(TestSupport.row(devices, position));
        // Tapping the row queues the measuring screen, which the test then shows itself.
        Intent measuring = shadowOf(main).getNextStartedActivity();
        assertNotNull(measuring);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(measuring.getComponent().getClassName());
        Activity screen = TestSupport.show(cls, measuring);
        MeasureHistoryActivity history = TestSupport.open(screen, R.id.titleRightImg, MeasureHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.listView);
        // Waits for at least rows items, then requires exactly that many.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() >= rows, 10000);
        assertEquals(rows, list.getAdapter().getItemCount());
        return history;
    }

    /** Pulls the list up from its bottom to its top, as a finger does for more rows; the main looper does not run. */
    private static void pullUp(View list) {
        Rect visible = new Rect();
        assertTrue(list.isShown() && list.getGlobalVisibleRect(visible));
        View window = list.getRootView();
        float x = visible.exactCenterX();
        long t = SystemClock.uptimeMillis();
        // DOWN 1 px above the bottom, five MOVEs 20 ms apart up toward the top, then UP 1 px below
        // the top at 120 ms, all sent straight to the root view.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, visible.bottom - 1, 0));
        for (int i = 1; i <= 5; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, visible.bottom - 1 - (visible.height() - 2) * i / 5f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, visible.top + 1, 0));
    }

    private static List<String> texts(View root, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(TestSupport.text(root, id));
        return out;
    }

    /** The latest toast's text, also of the toasts that show their text in a view of their own. */
    private static String lastToast() {
        // Idles first, so that a toast posted by the last tap has been shown.
        TestSupport.idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A plain toast has its text read directly; one with its own view gives the text of its
        // first TextView.
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        List<TextView> texts = TestSupport.views(toast.getView(), TextView.class);
        return texts.isEmpty() ? null : texts.get(0).getText().toString();
    }

    private static Dialog latestDialog() {
        // Idles first, so that a dialog opened by the last tap is there.
        TestSupport.idle();
        return ShadowDialog.getLatestDialog();
    }

}
