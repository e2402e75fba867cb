/*
 * Drives the home tab end to end under Robolectric against the test server. Each test logs in with
 * its own phone number through the login helper, which saves the unit choices and binds four
 * devices into the devices array. It then posts readings with upload, launches MainActivity, and
 * reads the dashboard cards, the history pages and the day health screens. The four constants
 * index that array, so upload(PRESSURE, ...) posts under the second bound Bluetooth id. Every
 * request sends the token field, which login and the unit-change step refresh. tearDown closes
 * screens, clears the share profile and logs out, so the next test starts without a session.
 */
package cn.tellazo.yankercare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static cn.tellazo.yankercare.TestSupport.drawer;
import static cn.tellazo.yankercare.TestSupport.frames;
import static cn.tellazo.yankercare.TestSupport.idle;
import static cn.tellazo.yankercare.TestSupport.launch;
import static cn.tellazo.yankercare.TestSupport.open;
import static cn.tellazo.yankercare.TestSupport.pick;
import static cn.tellazo.yankercare.TestSupport.row;
import static cn.tellazo.yankercare.TestSupport.tap;
import static cn.tellazo.yankercare.TestSupport.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.tellazo.base.net.api.BaseApi;
import cn.tellazo.base.utils.SPUtils;
import cn.tellazo.yankercare.activity.MainActivity;
import cn.tellazo.yankercare.activity.home.BloodOxygenHistoryActivity;
import cn.tellazo.yankercare.activity.home.BloodPressureHistoryActivity;
import cn.tellazo.yankercare.activity.home.BodyTemperatureHistoryActivity;
import cn.tellazo.yankercare.activity.home.ECGHistoryActivity;
import cn.tellazo.yankercare.activity.personalcenter.HealthChoseActivity;
import cn.tellazo.yankercare.activity.personalcenter.UnitSettingActivity;
import cn.tellazo.yankercare.activity.testing.ScanAndBindingEquipmentActivity;
import cn.tellazo.yankercare.activity.testing.entity.HistoryDeviceDataEntity;
import cn.tellazo.yankercare.eventbusmodel.UpdateDeviceEvent;
import cn.tellazo.yankercare.fragment.adapter.HealthSelectHistoryAdapter;

import okhttp3.OkHttpClient;

/**
 * The home tab: dashboard cards, per-measure history, the day's health data and its history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {
    /**
     * Indexes into devices in the order login binds them: index i is bound with device_id i + 1.
     */
    private static final int OXIMETER = 0;
    private static final int PRESSURE = 1;
    private static final int THERMOMETER = 2;
    private static final int ECG = 3;
    /**
     * Pattern of the optional time field in uploaded readings, shared by hoursAgo and the history
     * tests.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Context app = RuntimeEnvironment.getApplication();
    private String token;
    /**
     * Bluetooth ids bound by login for the current phone; upload picks one by its device constant.
     */
    private final String[] devices = new String[4];

    @BeforeClass
    public static void startServer() {
        // Started once for the class; every api, detail and share-page call in the tests goes to
        // it.
        TestSupport.server();
    }

    @After
    public void tearDown() {
        TestSupport.closeScreens();
        // Clears the share sign-in profile that the share test sets, so it cannot reach later
        // tests.
        UMShareAPI.setTestProfile(null);
        TestSupport.logout();
    }

    @Test
    public void dashboardShowsLatestReadingsLevelsTrendAndUnits() throws Exception {
        // Units 0 and 0 give the mmHg and ℃ figures asserted below.
        login("13800000801", 0, 0);
        // The older oximeter reading, two hours back, feeds only the trend chart. The cards show
        // the newer one: 97, 72, and pi 31 shown as 3.1.
        upload(OXIMETER, "{\"spo2\":{\"value\":\"95\"},\"pluse\":{\"value\":\"80\"},\"pi\":{\"value\":\"20\"},\"time\":\"" + hoursAgo(2) + "\"}");
        upload(OXIMETER, "{\"spo2\":{\"value\":\"97\"},\"pluse\":{\"value\":\"72\"},\"pi\":{\"value\":\"31\"}}");
        upload(PRESSURE, "{\"sys\":{\"value\":\"150\"},\"dia\":{\"value\":\"85\"},\"pluse\":{\"value\":\"70\"}}");
        // Uploaded in ℉ (unit 1) and shown as 37.0 on the ℃ card, since 98.6 ℉ is 37.0 ℃.
        upload(THERMOMETER, "{\"temperature\":\"98.6\",\"unit\":1}");
        upload(ECG, "{\"hr\":{\"value\":\"75\"}}");

        MainActivity main = launch();
        // Waits until the ECG card shows 75 and the trend holds both oximeter readings, so the
        // assertions below read a filled screen.
        TestSupport.idleUntil(() -> "75".equals(text(main, R.id.xd)) && entries(main.findViewById(R.id.lineChartWave), 0).size() == 2, 10000);
        assertEquals("97", text(main, R.id.xybhd));
        assertEquals("72", text(main, R.id.ml));
        assertEquals("3.1", text(main, R.id.gzzs));
        assertEquals("150", text(main, R.id.sys));
        assertEquals("85", text(main, R.id.dia));
        assertEquals("70", text(main, R.id.pr));
        // Systolic 150 draws the orange icon, while diastolic 85 and pulse 70 stay green.
        assertEquals(R.mipmap.presure_orange, imageRes(main, R.id.sysPic));
        assertEquals(R.mipmap.presure_green, imageRes(main, R.id.diaPic));
        assertEquals(R.mipmap.presure_green, imageRes(main, R.id.prPic));
        assertEquals("37.0", text(main, R.id.tw));
        assertEquals("℃", text(main, R.id.twUnit));
        // Trend points are the SpO2 values in time order: the older 95 comes before 97.
        assertEquals(asList(95f, 97f), ys(entries(main.findViewById(R.id.lineChartWave), 0)));
        for (int id : new int[]{R.id.bloodOxygenEmptyView, R.id.bloodPressureEmptyView, R.id.twEmptyView, R.id.xdEmptyView}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }

        // The units are switched on the drawer's unit screen while the dashboard stays open, and
        // the dashboard must redraw without a relaunch.
        UnitSettingActivity units = open(drawer(main), R.id.unitFrame, UnitSettingActivity.class);
        tap(units.findViewById(R.id.kpaFrame));
        tap(units.findViewById(R.id.fahrenheitFrame));
        // 150 mmHg / 7.5 = 20.0 kPa. The diastolic check below follows from 85 / 7.5 = 11.33,
        // shown to one decimal as 11.3.
        TestSupport.idleUntil(() -> "20.0".equals(text(main, R.id.sys)) && "℉".equals(text(main, R.id.twUnit)), 10000);
        assertEquals("11.3", text(main, R.id.dia));
        // The level icon stays orange after the switch, because the level follows the reading and
        // not the unit.
        assertEquals(R.mipmap.presure_orange, imageRes(main, R.id.sysPic));
        assertEquals("98.6", text(main, R.id.tw));
        // in ℉ the trend's status weighs the whole maximum: 37.7 ℃ (99.9 ℉) is above normal
        upload(THERMOMETER, "{\"temperature\":\"37.7\"}");
        assertStatus(loaded(open(main, R.id.tiwenCard, BodyTemperatureHistoryActivity.class), 0), R.string.higherThenNormalValue, R.drawable.red_dot);

        // each unit change reloads the cards: let those answers land before logging out
        long settled = System.currentTimeMillis() + 1000;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > settled, 5000);
        // Logging out while the dashboard is still open must reset every card.
        TestSupport.logout();
        idle();
        assertEquals("-", text(main, R.id.sys));
        assertEquals("-", text(main, R.id.xybhd));
        // Without a session, the heart-rate and temperature cards show the fixed figures 67 and
        // 37.2, while the oximeter and pressure cards show a dash.
        assertEquals("67", text(main, R.id.xd));
        assertEquals("37.2", text(main, R.id.tw));
        // The trend chart is made invisible rather than gone, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.lineChartWave).getVisibility());
        for (int id : new int[]{R.id.bloodOxygenEmptyView, R.id.bloodPressureEmptyView, R.id.twEmptyView, R.id.xdEmptyView}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void cardsOpenHistoryWithTabsChartsAndStatus() throws Exception {
        // Pressure unit 1 puts the pressure history in kPa, where 120/80 and 130/85 mmHg become
        // 16.0/10.7 and 17.3/11.3.
        login("13800000802", 1, 0);
        upload(OXIMETER, "{\"spo2\":{\"value\":\"93\"},\"pluse\":{\"value\":\"70\"},\"pi\":{\"value\":\"20\"},\"time\":\"" + hoursAgo(1) + "\"}");
        // This reading has only SpO2, so three readings give two pulse points.
        upload(OXIMETER, "{\"spo2\":{\"value\":\"95\"},\"time\":\"" + LocalDateTime.now().minusMinutes(30).format(TIME) + "\"}");
        upload(OXIMETER, "{\"spo2\":{\"value\":\"97\"},\"pluse\":{\"value\":\"75\"},\"pi\":{\"value\":\"30\"}}");
        upload(PRESSURE, "{\"sys\":{\"value\":\"120\"},\"dia\":{\"value\":\"80\"},\"pluse\":{\"value\":\"70\"},\"time\":\"" + hoursAgo(1) + "\"}");
        upload(PRESSURE, "{\"sys\":{\"value\":\"130\"},\"dia\":{\"value\":\"85\"},\"pluse\":{\"value\":\"72\"}}");
        // A fixed 10:00 two days back is always inside the week, but may fall in the previous
        // month; that is why the year tab's expected count is computed below.
        LocalDateTime twoDaysAgo = LocalDate.now().minusDays(2).atTime(10, 0);
        upload(THERMOMETER, "{\"temperature\":\"37.5\",\"time\":\"" + twoDaysAgo.format(TIME) + "\"}");
        // Stamped at 00:00:01 today, so it lands on today's date yet before the 38.0 reading that
        // follows.
        upload(THERMOMETER, "{\"temperature\":\"37.6\",\"time\":\"" + LocalDate.now().atTime(0, 0, 1).format(TIME) + "\"}");
        upload(THERMOMETER, "{\"temperature\":\"38.0\"}");
        upload(ECG, "{\"hr\":{\"value\":\"130\"}}");
        MainActivity main = launch();
        // Waits for the ECG card to fill before any history screen is opened.
        TestSupport.idleUntil(() -> "130".equals(text(main, R.id.xd)), 10000);

        Activity oxygen = open(main, R.id.bloodOxygenCard, BloodOxygenHistoryActivity.class);
        View page = loaded(oxygen, 0);
        assertEquals(asList(93f, 95f, 97f), ys(entries(page.findViewById(R.id.lineChartWave), 0)));
        assertEquals(asList(70f, 75f), ys(entries(page.findViewById(R.id.lineChartWave2), 0)));
        // the middle reading has no pulse: the last pulse stands at its own reading's place, under its date
        assertEquals(2f, entries(page.findViewById(R.id.lineChartWave2), 0).get(1).getX(), 0f);
        assertStatus(page, R.string.lowerThenNormalValue, R.drawable.blue_dot);

        Activity pressure = open(main, R.id.bloodPressureCard, BloodPressureHistoryActivity.class);
        page = loaded(pressure, 0);
        assertEquals(app.getString(R.string.unitKpa), text(page, R.id.unit));
        LineChart chart = page.findViewById(R.id.lineChartWave);
        // Data sets 0 and 1 hold systolic and diastolic in kPa: 120 / 7.5 = 16.0, 130 / 7.5 =
        // 17.33 → 17.3, 80 / 7.5 = 10.67 → 10.7. Set 2 keeps the pulse as counted.
        assertEquals(asList(16f, 17.3f), ys(entries(chart, 0)));
        assertEquals(asList(10.7f, 11.3f), ys(entries(chart, 1)));
        assertEquals(asList(70f, 72f), ys(entries(chart, 2)));
        assertStatus(page, R.string.inNormalValueScope, R.drawable.green_dot);

        Activity temperature = open(main, R.id.tiwenCard, BodyTemperatureHistoryActivity.class);
        // The year tab plots one point per month: 1 when two days ago is in this month, 2 when it
        // is in the last one.
        int months = twoDaysAgo.getMonth() == LocalDate.now().getMonth() ? 1 : 2;
        // The recent tab shows each of the three readings, while the week and month tabs show one
        // point per day, two days in all.
        int[] points = {3, 2, 2, months};
        int[] tabs = {R.string.recently, R.string.week, R.string.month, R.string.year};
        for (int i = 0; i < 4; i++) {
            View title = tab(temperature, i);
            assertEquals(app.getString(tabs[i]), text(title, R.id.text));
            // Each tab is tapped before its page is read, and its title must then be selected.
            tap(title);
            page = loaded(temperature, i);
            assertTrue(title.findViewById(R.id.text).isSelected());
            assertEquals(points[i], entries(page.findViewById(R.id.lineChartWave), 0).size());
            // On the week tab, today's point is the mean of today's two readings, (37.6 + 38.0) /
            // 2 = 37.8, beside 37.5 from two days back.
            if (i == 1) assertEquals(asList(37.5f, 37.8f), ys(entries(page.findViewById(R.id.lineChartWave), 0)));
            assertStatus(page, R.string.higherThenNormalValue, R.drawable.red_dot);
        }

        Activity ecg = open(main, R.id.xdCard, ECGHistoryActivity.class);
        page = loaded(ecg, 0);
        // The single heart rate of 130 is both the only point and the maximum, and it reads as
        // above normal.
        assertEquals(asList(130f), ys(entries(page.findViewById(R.id.lineChartWave), 0)));
        assertEquals("130", text(page, R.id.maxRate));
        assertStatus(page, R.string.higherThenNormalValue, R.drawable.red_dot);
    }

    @Test
    public void cardWithoutReadingOffersToAddDevice() throws Exception {
        login("13800000803", 0, 0);
        // Only pressure has a reading, so the oximeter, thermometer and ECG cards have no data.
        upload(PRESSURE, "{\"sys\":{\"value\":\"120\"},\"dia\":{\"value\":\"80\"},\"pluse\":{\"value\":\"70\"}}");
        MainActivity main = launch();
        TestSupport.idleUntil(() -> "120".equals(text(main, R.id.sys)), 10000);

        int[] cards = {R.id.bloodOxygenCard, R.id.tiwenCard, R.id.xdCard};
        // Shadows the devices field. Here it holds the device names that each dialog must name.
        int[] devices = {R.string.bloodOxygenEquipment, R.string.bodyTemperatureEquipment, R.string.eCGEquipment};
        for (int i = 0; i < cards.length; i++) {
            tap(main.findViewById(cards[i]));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The dialog puts the missing device's name into the add-equipment message.
            assertEquals(app.getString(R.string.please_add_equipment_first, app.getString(devices[i])), text(dialog.getWindow().getDecorView(), R.id.msg));
            assertEquals(app.getString(R.string.goAdd), text(dialog.getWindow().getDecorView(), R.id.goConnect));
            tap(dialog.findViewById(R.id.goConnect));
            assertFalse(dialog.isShowing());
            // Robolectric's getNextStartedActivity takes each started intent off its queue, so
            // every pass of the loop checks the start made by that pass's tap.
            assertEquals(ScanAndBindingEquipmentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The pressure card has a reading, so it goes to its history screen rather than to a
        // dialog.
        open(main, R.id.bloodPressureCard, BloodPressureHistoryActivity.class);
    }

    @Test
    public void cardsFillBeforeTheLevelsHaveLoadedAndWithoutPi() throws Exception {
        login("13800000806", 0, 0);
        upload(OXIMETER, "{\"spo2\":{\"value\":\"96\"}}");
        upload(PRESSURE, "{\"sys\":{\"value\":\"120\"},\"dia\":{\"value\":\"80\"},\"pluse\":{\"value\":\"70\"}}");
        // a fresh install, whose network is down at the start, so the levels never arrive
        SPUtils.getInstance().put("indexLevel", "");
        // Kept so the wait below can count running calls and end only when no request is in
        // flight.
        OkHttpClient client = (OkHttpClient) BaseApi.getRetrofit().callFactory();
        // The port of the unreachable proxy appears in the failure toast, which shows that a
        // request has failed.
        int port = TestSupport.networkDown();
        MainActivity main;
        try {
            main = launch();
            // At least two seconds, no running calls and a failure toast together mean the
            // start-up requests have all ended before the network comes back.
            long settled = System.currentTimeMillis() + 2000;
            TestSupport.idleUntil(() -> System.currentTimeMillis() > settled && client.dispatcher().runningCallsCount() == 0
                    && String.valueOf(ShadowToast.getTextOfLatestToast()).contains(String.valueOf(port)), 20000);
        } finally {
            // Restored in finally, so a failed wait cannot leave later tests offline.
            TestSupport.networkUp();
        }
        // The event makes the dashboard reload its cards with the network back, while the emptied
        // levels stay unloaded.
        EventBus.getDefault().post(new UpdateDeviceEvent());
        TestSupport.idleUntil(() -> "120".equals(text(main, R.id.sys)), 10000);
        assertEquals("80", text(main, R.id.dia));
        assertEquals("96", text(main, R.id.xybhd));
        // The upload had no pi, so that field shows a dash.
        assertEquals("-", text(main, R.id.gzzs));
        tap(main.findViewById(R.id.bloodPressureCard));
        // With the levels still missing, tapping the pressure card gives a wait toast instead of
        // opening its history.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.pleaseWaitForData)));
    }

    @Test
    public void dayHealthDataShowsReadingsAndSavesMoodRemarkAndToggles() throws Exception {
        login("13800000804", 0, 0);
        upload(OXIMETER, "{\"spo2\":{\"value\":\"97\"},\"pluse\":{\"value\":\"72\"},\"pi\":{\"value\":\"31\"}}");
        upload(PRESSURE, "{\"sys\":{\"value\":\"120\"},\"dia\":{\"value\":\"80\"},\"pluse\":{\"value\":\"70\"}}");
        upload(THERMOMETER, "{\"temperature\":\"36.8\"}");
        MainActivity main = launch();

        HealthChoseActivity health = open(drawer(main), R.id.healthFrame, HealthChoseActivity.class);
        // Waits for the day page to fill from the server before reading its fields.
        TestSupport.idleUntil(() -> "97".equals(text(health, R.id.et_spo2)), 10000);
        assertEquals("72", text(health, R.id.et_pr));
        assertEquals("3.1", text(health, R.id.et_pi));
        assertEquals("120", text(health, R.id.et_sys));
        assertEquals("80", text(health, R.id.et_dia));
        assertEquals("70", text(health, R.id.et_pulse));
        assertEquals("36.8", text(health, R.id.et_temperature));
        // With pressure unit 0, the systolic label carries (mmHg).
        assertEquals(app.getString(R.string.systolicPressure) + "(mmHg)", text(health, R.id.tv_sys_unit));
        assertTrue(health.findViewById(R.id.eyeBloodOxygen).isSelected());
        assertTrue(health.findViewById(R.id.healthData).isSelected());

        // Sets the sad mood and turns off two eye toggles, blood oxygen and temperature, before
        // saving.
        tap(health.findViewById(R.id.moodSad));
        tap(health.findViewById(R.id.eyeBloodOxygen));
        tap(health.findViewById(R.id.eyeTemperature));
        // a 233-character remark stops at 200
        ((EditText) health.findViewById(R.id.input)).setText(new String(new char[233]).replace('\0', 'r'));
        // The counter shows the capped length against the 200 limit.
        assertEquals("(200/200)", text(health, R.id.wordsNum));
        ((EditText) health.findViewById(R.id.input)).setText("Slept well");
        assertEquals("(10/200)", text(health, R.id.wordsNum));
        // Turning the blood-oxygen eye off also deselects its frame.
        assertFalse(health.findViewById(R.id.bloodOxygenFrame).isSelected());
        // Switching to the history tab saves the day, and the wait polls the server's detail until
        // the remark arrives.
        tap(health.findViewById(R.id.historyData));
        TestSupport.idleUntil(() -> "Slept well".equals(detail().getString("remark")), 10000);
        JSONObject saved = detail();
        // The server holds sad as mood 3, the two hidden toggles as show2 and show7 at 0, and
        // show1 and show3 still at 1.
        assertEquals(3, saved.getIntValue("mood"));
        assertEquals(0, saved.getIntValue("show2"));
        assertEquals(0, saved.getIntValue("show7"));
        assertEquals(1, saved.getIntValue("show1"));
        assertEquals(1, saved.getIntValue("show3"));
        assertTrue(health.findViewById(R.id.historyData).isSelected());

        // Reopening the screen must restore the saved mood, remark and toggles from the server.
        HealthChoseActivity again = open(drawer(main), R.id.healthFrame, HealthChoseActivity.class);
        TestSupport.idleUntil(() -> "Slept well".equals(text(again, R.id.input)), 10000);
        assertTrue(again.findViewById(R.id.moodSad).isSelected());
        assertFalse(again.findViewById(R.id.moodHappy).isSelected());
        assertFalse(again.findViewById(R.id.eyeBloodOxygen).isSelected());
        assertFalse(again.findViewById(R.id.bodyTemperatureFrame).isSelected());
        assertTrue(again.findViewById(R.id.eyePulse).isSelected());
    }

    @Test
    public void healthHistoryByMonthAndShare() throws Exception {
        login("13800000805", 0, 0);
        // The first day of last month at 09:30 is never in the current month, so the month filter
        // keeps it apart from today's readings.
        LocalDateTime lastMonth = LocalDate.now().withDayOfMonth(1).minusMonths(1).atTime(9, 30);
        upload(OXIMETER, "{\"spo2\":{\"value\":\"94\"},\"pluse\":{\"value\":\"66\"},\"pi\":{\"value\":\"15\"},\"time\":\"" + lastMonth.format(TIME) + "\"}");
        upload(OXIMETER, "{\"spo2\":{\"value\":\"97\"},\"pluse\":{\"value\":\"72\"},\"pi\":{\"value\":\"31\"}}");
        upload(PRESSURE, "{\"sys\":{\"value\":\"120\"},\"dia\":{\"value\":\"80\"},\"pluse\":{\"value\":\"70\"}}");
        upload(THERMOMETER, "{\"temperature\":\"37.0\"}");
        // Today's diary entry: mood 1 draws the ic_mood_01_light icon in the row.
        api("api/device_data/savaDiary", "mood=1&remark=Good+day");
        // Sets the profile that UMShareAPI returns to the share sign-in; tearDown clears it.
        UMShareAPI.setTestProfile(Collections.singletonMap("uid", "wx-805"));
        MainActivity main = launch();

        HealthChoseActivity health = open(drawer(main), R.id.healthFrame, HealthChoseActivity.class);
        tap(health.findViewById(R.id.historyData));
        frames(health);
        RecyclerView rows = health.findViewById(R.id.recyclerView);
        // Only today's row is listed, because the list starts on the current month.
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 1, 10000);
        View row = row(rows, 0);
        String today = LocalDate.now().toString();
        assertEquals(today, text(row, R.id.time));
        assertEquals(app.getString(R.string.remark) + "Good day", text(row, R.id.note));
        assertEquals("97", text(row, R.id.tv_spo2));
        assertEquals("120", text(row, R.id.tv_sys));
        assertEquals(R.mipmap.ic_mood_01_light, imageRes(row, R.id.moodPic));
        // The header shows the month being listed.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM")), text(health, R.id.yearMonth));

        tap(row(rows, 0).findViewById(R.id.sharePic));
        Dialog share = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.wxFrame, R.id.wxCircleFrame, R.id.savePicFrame}) {
            assertTrue(share.findViewById(id).isShown());
        }
        tap(share, R.id.wxFrame);
        // Choosing a share target closes the share dialog.
        assertFalse(share.isShowing());
        // the page the row hands to WeChat is the one the server made for this day
        HistoryDeviceDataEntity.ShareInfoBean shared = ((HealthSelectHistoryAdapter) rows.getAdapter()).getItem(0).getShare_info();
        assertTrue(shared.getTitle().endsWith(today));
        // The share URL is absolute. Cutting off the server prefix gives the path that
        // TestSupport.get takes, and that page must carry the diary remark and the SpO2.
        String page = TestSupport.get(shared.getUrl().substring(TestSupport.server().length()));
        assertTrue(page, page.contains("Good day") && page.contains("97"));

        tap(row(rows, 0).findViewById(R.id.sharePic));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.savePicFrame));
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("97", text(card.getWindow().getDecorView(), R.id.tv_spo2));
        // Confirming the card saves it as an image under the tellazo folder of external storage,
        // which then holds exactly one file.
        tap(card.findViewById(R.id.tv_btn_commit));
        File gallery = new File(Environment.getExternalStorageDirectory(), "tellazo");
        TestSupport.idleUntil(() -> app.getString(R.string.Saved_successfully).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(1, gallery.listFiles().length);

        tap(health.findViewById(R.id.calendarPic));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = TestSupport.views(picker.getWindow().getDecorView(), NumberPicker.class);
        // The year wheel is set at 100 minus the years back, so index 100 is this year: in
        // January, last month is December of the year before, at index 99. The month wheel counts
        // from 0.
        pick(wheels.get(0), 100 - (LocalDate.now().getYear() - lastMonth.getYear()));
        pick(wheels.get(1), lastMonth.getMonthValue() - 1);
        TestSupport.tapText(picker.getWindow().getDecorView(), app.getString(R.string.finish));
        // Waits until the list holds last month's single row, under its own date.
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 1 && lastMonth.toLocalDate().toString().equals(text(row(rows, 0), R.id.time)), 10000);
        assertEquals("94", text(row(rows, 0), R.id.tv_spo2));
        // that day has no blood pressure or temperature: "-", not the values of the row bound before
        assertEquals("-", text(row(rows, 0), R.id.tv_sys));
        assertEquals("-", text(row(rows, 0), R.id.tv_temperature));
        // nor the mood icon of today's row: that day has no mood
        assertEquals(R.drawable.history_mood_none_pic, imageRes(row(rows, 0), R.id.moodPic));
        assertEquals(lastMonth.format(DateTimeFormatter.ofPattern("yyyy-MM")), text(health, R.id.yearMonth));

        // in kPa and ℉ the day's page and the list show the server's values under those units
        api("api/user/userinfo_save", "blood_pressure_unit=1&temperature_unit=1");
        // Logs in again after saving the units, so the screens below start from a session issued
        // after the change.
        token = TestSupport.login("13800000805");
        HealthChoseActivity again = open(drawer(main), R.id.healthFrame, HealthChoseActivity.class);
        // 120/80 mmHg and 37.0 ℃ come back as 16.0/10.7 kPa and 98.6 ℉.
        TestSupport.idleUntil(() -> "16.0".equals(text(again, R.id.et_sys)), 10000);
        assertEquals("10.7", text(again, R.id.et_dia));
        assertEquals("98.6", text(again, R.id.et_temperature));
        tap(again, R.id.historyData);
        frames(again);
        RecyclerView kpaRows = again.findViewById(R.id.recyclerView);
        TestSupport.idleUntil(() -> kpaRows.getAdapter().getItemCount() == 1, 10000);
        View kpaRow = row(kpaRows, 0);
        // The row labels name the unit in parentheses.
        assertTrue(text(kpaRow, R.id.tv_sys_unit).endsWith("(kPa)"));
        assertEquals("16.0", text(kpaRow, R.id.tv_sys));
        assertEquals("10.7", text(kpaRow, R.id.tv_dia));
        assertTrue(text(kpaRow, R.id.tv_temperature_unit).endsWith("(℉)"));
        assertEquals("98.6", text(kpaRow, R.id.tv_temperature));
    }

    /** Logs in with the given units and binds the four kinds of device, as the devices tab does. */
    private void login(String phone, int pressureUnit, int temperatureUnit) throws Exception {
        // The first login gives a token to save the units with, and the second login after the
        // save gives the token used from then on.
        token = TestSupport.login(phone);
        api("api/user/userinfo_save", "blood_pressure_unit=" + pressureUnit + "&temperature_unit=" + temperatureUnit);
        token = TestSupport.login(phone);
        for (int i = 0; i < devices.length; i++) {
            // The Bluetooth id is built from the phone's last two digits and the device index:
            // phone 13800000801 with index 2 gives 08:01:00:00:00:03, so each test binds ids of
            // its own.
            devices[i] = "08:" + phone.substring(9) + ":00:00:00:0" + (i + 1);
            api("api/device/bing", "device_id=" + (i + 1) + "&bluetooth_id=" + devices[i]);
        }
    }

    private void upload(int device, String val) throws Exception {
        // The reading is JSON, URL-encoded into the val form field so that its quotes and braces
        // survive the form body.
        api("api/device_data/sava", "bluetooth_id=" + devices[device] + "&val=" + URLEncoder.encode(val, "UTF-8"));
    }

    private JSONObject api(String path, String form) throws Exception {
        // Each call puts the current token first. Any status other than 200 fails the test, with
        // the whole answer as the message.
        JSONObject answer = JSON.parseObject(TestSupport.post(path, "token=" + token + "&" + form));
        assertEquals(answer.toJSONString(), 200, answer.getIntValue("status"));
        return answer;
    }

    private JSONObject detail() {
        // Checked failures are wrapped in AssertionError, so the method can be called inside the
        // idleUntil conditions.
        try {
            return JSON.parseObject(TestSupport.get("api/device_data/detail?token=" + token)).getJSONObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String hoursAgo(int hours) {
        return LocalDateTime.now().minusHours(hours).format(TIME);
    }

    /** The title view of a history tab. */
    private static View tab(Activity history, int index) {
        // The tab layout's first child is a container whose own first child holds the title views
        // in tab order.
        ViewGroup navigator = (ViewGroup) ((ViewGroup) history.findViewById(R.id.tab)).getChildAt(0);
        return ((ViewGroup) navigator.getChildAt(0)).getChildAt(index);
    }

    /** The view of a history page once its chart has data. */
    private static View loaded(Activity history, int index) throws InterruptedException {
        ViewPager pager = history.findViewById(R.id.viewPager);
        // Fails if the pager is not already on the page asked for, so callers select the tab
        // first.
        assertEquals(index, pager.getCurrentItem());
        Fragment fragment = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        // Waits up to ten seconds for the page's view and for data in its main chart.
        TestSupport.idleUntil(() -> fragment.getView() != null
                && ((LineChart) fragment.getView().findViewById(R.id.lineChartWave)).getData() != null, 10000);
        return fragment.getView();
    }

    private void assertStatus(View page, int text, int dot) {
        // Checks the status text, its visibility and the dot's drawable resource together.
        assertEquals(app.getString(text), text(page, R.id.status));
        assertEquals(View.VISIBLE, page.findViewById(R.id.status).getVisibility());
        assertEquals(dot, imageRes(page, R.id.statusIcon));
    }

    private static List<Entry> entries(LineChart chart, int set) {
        List<Entry> out = new ArrayList<>();
        // A chart without data gives an empty list, so size checks fail on the count instead of
        // throwing.
        if (chart.getData() == null) return out;
        // set picks the data set; on the pressure chart, sets 0, 1 and 2 are systolic, diastolic
        // and pulse.
        IDataSet data = (IDataSet) chart.getData().getDataSetByIndex(set);
        for (int i = 0; i < data.getEntryCount(); i++) out.add(data.getEntryForIndex(i));
        return out;
    }

    private static List<Float> ys(List<Entry> entries) {
        List<Float> out = new ArrayList<>();
        for (Entry e : entries) out.add(e.getY());
        return out;
    }

    /**
     * Builds boxed Floats so the list compares equal to the output of ys. Literals such as 17.3f
     * must equal the chart's float values exactly.
     */
    private static List<Float> asList(Float... values) {
        List<Float> out = new ArrayList<>();
        Collections.addAll(out, values);
        return out;
    }

    private static int imageRes(Activity activity, int id) {
        return imageRes(activity.getWindow().getDecorView(), id);
    }

    private static int imageRes(View root, int id) {
        // Reads the resource id that Robolectric recorded when the drawable was created, so icons
        // are compared by resource.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

}
