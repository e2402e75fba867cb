/*
 * Drives the app's measuring screens end to end under Robolectric. Each test logs in, binds a
 * device type to a MAC or USB id, opens the devices tab and lets a simulated GATT connection or
 * USB device come up. It then presses the row's check button and feeds raw frames through the
 * captured GATT callback or the USB connection. Assertions read text views, chart data sets, ECG
 * strip state taken by reflection, files under external storage and the upload log fetched from
 * the server. Time windows advance with the main looper's idleFor, and connect() must set the gatt
 * field before frame() or any GATT assertion runs.
 */
package cn.tellazo.yankercare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.tellazo.yankercare.TestSupport.idle;
import static cn.tellazo.yankercare.TestSupport.tap;
import static cn.tellazo.yankercare.TestSupport.text;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.media.MediaPlayer;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.clj.fastble.BleManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import cn.tellazo.base.db.DbController;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.yankercare.Utils.usb.USBHelper;
import cn.tellazo.yankercare.activity.MainActivity;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;
import cn.tellazo.yankercare.activity.testing.MeasureBloodOxygenNewActivity;
import cn.tellazo.yankercare.activity.testing.MeasureBloodPressureActivity;
import cn.tellazo.yankercare.activity.testing.MeasureBodyTemperatureActivity;
import cn.tellazo.yankercare.activity.testing.MeasureECG3LeadDetailNewActivity;
import cn.tellazo.yankercare.activity.testing.MeasureECG6LeadActivity;
import cn.tellazo.yankercare.activity.testing.MeasureECGActivity;
import cn.tellazo.yankercare.activity.testing.MeasureHistoryActivity;
import cn.tellazo.yankercare.activity.testing.MeasureUSBBloodOxygenActivity;
import cn.tellazo.yankercare.activity.testing.entity.BloodOxygenData;
import cn.tellazo.yankercare.activity.view.ecgview.MyRealTimeEcgView;
import cn.tellazo.yankercare.fragment.EquipmentFragment;

/**
 * The measuring screens, each opened from the devices tab's check button (or its item) with a
 * simulated Bluetooth or USB device. The screens' own 15/30 s windows read System.currentTimeMillis, which
 * Robolectric's clock drives once their package is instrumented; that clock starts at the real time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "cn.tellazo.yankercare.activity.testing")
public class MeasureTest {
    /**
     * Service and characteristic UUIDs the simulated devices offer. frame() looks a characteristic
     * up by these same strings, so a frame can only be sent on a service that connect() added to
     * the gatt.
     */
    private static final String OXI_SERVICE = "cdeacd80-5235-4c07-8846-93a37ee6b86d";
    private static final String OXI_NOTIFY = "cdeacd81-5235-4c07-8846-93a37ee6b86d";
    private static final String TIME_SERVICE = "49535343-fe7d-4ae5-8fa9-9fafd205e455";
    /**
     * Offered alongside the oximeter service in the blood-oxygen tests. The 15-byte clock frame
     * checked in the first test is the latest write the gatt saw.
     */
    private static final String TIME_WRITE = "49535343-8841-43f4-a8d4-ecbe34729bb3";
    private static final String UART_SERVICE = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    /**
     * Only the six-lead test offers this writable characteristic. The ASCII commands its screen
     * sends are captured there.
     */
    private static final String UART_WRITE = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";
    private static final String UART_NOTIFY = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";
    /**
     * The Health Thermometer service (0x1809) and its Temperature Measurement characteristic
     * (0x2A1C), assigned numbers of the Bluetooth standard.
     */
    private static final String HTS_SERVICE = "00001809-0000-1000-8000-00805f9b34fb";
    private static final String HTS_MEASUREMENT = "00002a1c-0000-1000-8000-00805f9b34fb";
    /**
     * The Client Characteristic Configuration descriptor (0x2902). The thermometer test checks
     * that the screen wrote the indication value to it.
     */
    private static final String CCCD = "00002902-0000-1000-8000-00805f9b34fb";
    /** Ten samples on the 12-bit baseline, 2048. */
    private static final int[] FLAT_ECG = packed(2048, 2048);

    /**
     * The Robolectric application, used for string resources, permissions, the USB service and the
     * external files directory where ECG and wave files land.
     */
    private Application app;
    /**
     * Session token from TestSupport.login. bind() and records() both send it, so it must be set
     * before either is called.
     */
    private String token;
    /**
     * Home activity opened by openDevicesTab. check(), tab() and deviceRow() all reach the devices
     * tab through it.
     */
    private MainActivity main;
    /**
     * The newest BluetoothGatt opened for the bound MAC, chosen in connect(). frame() and the
     * disconnection and write assertions all go through it.
     */
    private BluetoothGatt gatt;

    @BeforeClass
    public static void startServer() {
        // Runs once before all tests, ahead of any login, bind or upload-log query.
        TestSupport.server();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Sets Robolectric's clock to the host's wall time. The date the screen writes to the
        // oximeter then agrees with the Calendar this test reads in the clock-frame check.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Grants the Bluetooth runtime permissions and turns the shadow adapter on before any
        // screen starts, so the devices tab can open the gatts that connect() looks up.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Every media source reports a 1000 ms length with no preparation delay, so the oximeter's
        // beat player can prepare and report isPlaying in the first test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        // Drops every BLE link and idles so the disconnection callbacks run before the screens
        // close and the user logs out.
        BleManager.getInstance().disconnectAllDevice();
        idle();
        TestSupport.closeScreens();
        TestSupport.logout();
    }

    @Test
    public void spo2SetsClockShowsReadingsWaveBatteryAndBeatsWhenSoundIsOn() throws Exception {
        // Oximeter type "1" is offered both the oximeter and clock services. The screen writes its
        // clock frame as soon as it opens, before this check returns.
        MeasureBloodOxygenNewActivity screen = check(connectedDevice("13800001001", "1", "C4:7C:8D:6A:10:01",
                service(OXI_SERVICE, OXI_NOTIFY), service(TIME_SERVICE, TIME_WRITE)), MeasureBloodOxygenNewActivity.class);
        Calendar now = Calendar.getInstance();
        // The clock frame is 15 bytes: 0x8F, the year minus 2000, the month counted from one
        // (Calendar.MONTH plus one) and the day. Three bytes follow that are not checked here,
        // then eight zero bytes.
        byte[] time = shadowOf(gatt).getLatestWrittenBytes();
        assertEquals(15, time.length);
        assertArrayEquals(new byte[]{(byte) 0x8F, (byte) (now.get(Calendar.YEAR) - 2000), (byte) (now.get(Calendar.MONTH) + 1),
                (byte) now.get(Calendar.DATE)}, Arrays.copyOf(time, 4));
        assertArrayEquals(new byte[8], Arrays.copyOfRange(time, 7, 15));

        // A 0x81 frame carries live values byte by byte. 0x62 is SpO2 98, 0x48 is pulse 72 and
        // 0x1e is PI shown in tenths as 3.0. After an unchecked 0x00 byte, 0x32 is HRV 50 and 0x10
        // is respiration 16.
        frame(OXI_SERVICE, OXI_NOTIFY, 0x81, 0x62, 0x48, 0x1e, 0x00, 0x32, 0x10);
        assertEquals("98", text(screen, R.id.spo21));
        assertEquals("72", text(screen, R.id.pr1));
        assertEquals("3.0", text(screen, R.id.pi1));
        assertEquals("50", text(screen, R.id.hrv1));
        assertEquals("16", text(screen, R.id.rr2));
        // SpO2 0 with pulse 0xff is the finger-off reading. Each live field falls back to a dash
        // instead of showing the numbers.
        frame(OXI_SERVICE, OXI_NOTIFY, 0x81, 0x00, 0xff, 0x00, 0x00, 0x00, 0x33);
        assertEquals("-", text(screen, R.id.spo21));
        assertEquals("-", text(screen, R.id.pr1));
        assertEquals("-", text(screen, R.id.hrv1));
        assertEquals("-", text(screen, R.id.rr2));

        // 0x83 is the battery frame: 0x5a is 90, shown as a percentage.
        frame(OXI_SERVICE, OXI_NOTIFY, 0x83, 0x5a);
        assertEquals("90%", text(screen, R.id.battery));

        // The pleth chart gains one entry per drawn sample, so entry counts before and after each
        // 0x80 frame show how many samples were drawn.
        ILineDataSet pleth = ((LineChart) screen.findViewById(R.id.lineChartSpo2)).getData().getDataSetByIndex(0);
        int before = pleth.getEntryCount();
        // The beat player is read by reflection so the test can see whether a pulse played a
        // sound.
        MediaPlayer beat = ReflectionHelpers.getField(screen, "mMediaPlayer");
        // 0x80 wave frame of ten samples and a trailing 0x01. All ten are added and the last,
        // 0x38, is the newest entry; with sound still off the player stays quiet.
        frame(OXI_SERVICE, OXI_NOTIFY, 0x80, 0x40, 0x48, 0x50, 0x58, 0x60, 0x58, 0x50, 0x48, 0x40, 0x38, 0x01);
        assertEquals(before + 10, pleth.getEntryCount());
        assertEquals(0x38, (int) pleth.getEntryForIndex(pleth.getEntryCount() - 1).getY());
        assertFalse(beat.isPlaying());
        // With sound switched on, the next wave frame starts the beat player.
        tap(screen, R.id.soundSwitchButton);
        // Here the fourth sample is zero, so only the three before it are drawn, giving 10 + 3
        // entries since before.
        frame(OXI_SERVICE, OXI_NOTIFY, 0x80, 0x40, 0x48, 0x50, 0x00, 0x60, 0x58, 0x50, 0x48, 0x40, 0x38, 0x01);
        assertEquals("a zero sample ends the frame", before + 13, pleth.getEntryCount());
        assertTrue(beat.isPlaying());
    }

    @Test
    public void spo2StoresRecordsUploadsEvery30sWithTableAndFileAndKeepsItsName() throws Exception {
        String mac = "C4:7C:8D:6A:10:02";
        MeasureBloodOxygenNewActivity screen = check(connectedDevice("13800001002", "1", mac,
                service(OXI_SERVICE, OXI_NOTIFY), service(TIME_SERVICE, TIME_WRITE)), MeasureBloodOxygenNewActivity.class);

        // 0x82 stores a reading in the local database. 0x0c, 0x1f, 0x17 and 0x3b become month 11,
        // day 31, hour 23 and minute 59, the stored month being one less than the byte. 0x61, 0x47
        // and 0x1d become SpO2 97, PR 71 and PI kept as the raw 29.
        frame(OXI_SERVICE, OXI_NOTIFY, 0x82, 0x0c, 0x1f, 0x17, 0x3b, 0x61, 0x47, 0x1d);
        BloodOxygenData stored = DbController.getInstance(app).getDaoSession().getBloodOxygenDataDao().loadAll().get(0);
        assertEquals(11, stored.getMonth());
        assertEquals(31, stored.getDay());
        assertEquals(23, stored.getHour());
        assertEquals(59, stored.getMinute());
        assertEquals(97, stored.getSpo2());
        assertEquals(71, stored.getPr());
        assertEquals(29, stored.getPI());

        // Window trace: SpO2 96 at the start, 98 twenty seconds later, then a finger-off frame.
        // Nothing uploads until more than 30 seconds have passed since the first reading.
        frame(OXI_SERVICE, OXI_NOTIFY, 0x81, 0x60, 0x4a, 0x1e, 0x00, 0x32, 0x10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        frame(OXI_SERVICE, OXI_NOTIFY, 0x81, 0x62, 0x48, 0x1e, 0x00, 0x32, 0x10);
        frame(OXI_SERVICE, OXI_NOTIFY, 0x81, 0x00, 0xff, 0x00, 0x00, 0x00, 0x33);
        // Twenty seconds in, the 30 s window is still open, so the server holds no record yet.
        assertEquals(0, records(mac).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // At 31 seconds this reading closes the window. The upload carries this frame's values
        // (99, 70) with the window's average and minimum, the minimum 96 coming from the first
        // frame.
        frame(OXI_SERVICE, OXI_NOTIFY, 0x81, 0x63, 0x46, 0x1e, 0x00, 0x32, 0x10);
        // Polls the server's log until it holds one record, giving the upload up to 10 seconds.
        TestSupport.idleUntil(() -> records(mac).size() == 1, 10000);
        JSONObject val = JSON.parseObject(records(mac).getJSONObject(0).getString("val"));
        assertEquals("99", value(val, "spo2"));
        assertEquals("70", value(val, "pluse"));
        assertEquals("3.0", value(val, "pi"));
        assertEquals("50", value(val, "hrv"));
        assertEquals("16", value(val, "rr"));
        assertEquals("a finger-off reading stays out of the window", "97", value(val, "avgSpo2"));
        assertEquals("96", value(val, "minSpo2"));

        // The same upload adds a row to the screen's table with the record's time and its values
        // in display form, with a percent sign on SpO2 and PI.
        View row = TestSupport.row(screen.findViewById(R.id.rv_list), 0);
        assertEquals(val.getString("time"), text(row, R.id.time));
        assertEquals("99%", text(row, R.id.spo2));
        assertEquals("70", text(row, R.id.pr));
        assertEquals("3.0%", text(row, R.id.pi));
        assertEquals("50", text(row, R.id.hrv));
        // The window's file is named by the record time and filed under a folder named by the
        // time's first seven characters.
        String month = val.getString("time").substring(0, 7);
        assertTrue(new File(app.getExternalFilesDir(null), "BloodOxygenECGData/" + month + "/" + val.getString("time") + ".txt").exists());
        // Five more 31-second windows, each closed by a reading of 91 to 95, make six uploads in
        // all.
        for (int window = 1; window <= 5; window++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            frame(OXI_SERVICE, OXI_NOTIFY, 0x81, 90 + window, 0x46, 0x1e, 0x00, 0x32, 0x10);
        }
        // The table keeps five rows. After six uploads the 99 row is gone and the first row is the
        // 91 reading.
        RecyclerView table = screen.findViewById(R.id.rv_list);
        assertEquals(5, table.getAdapter().getItemCount());
        assertEquals("the oldest row gives way", "91%", text(TestSupport.row(table, 0), R.id.spo2));

        // Tap, type, tap: the edited name must survive leaving the screen and opening it again
        // from the devices tab.
        tap(screen, R.id.checkIcon);
        ((TextView) screen.findViewById(R.id.deviceNameEditText)).setText("Bedside oximeter");
        tap(screen, R.id.checkIcon);
        tap(screen, R.id.titleBackBtn);
        MeasureBloodOxygenNewActivity again = check(MeasureBloodOxygenNewActivity.class);
        assertEquals("Bedside oximeter", text(again, R.id.deviceNameEditText));
        // A second 0x82 record (SpO2 0x62, 98) is added next to the first visit's 97, not in its
        // place.
        frame(OXI_SERVICE, OXI_NOTIFY, 0x82, 0x01, 0x01, 0x00, 0x05, 0x62, 0x48, 0x1e);
        List<BloodOxygenData> kept = DbController.getInstance(app).getDaoSession().getBloodOxygenDataDao().loadAll();
        assertEquals("the first visit's record is kept", 2, kept.size());
        assertEquals(97 + 98, kept.get(0).getSpo2() + kept.get(1).getSpo2());

        // The history button starts the history screen for this device with type bloodOxygen, its
        // MAC and notConnected false, since the device is connected.
        tap(again, R.id.titleRightImg);
        Intent history = shadowOf(again).getNextStartedActivity();
        assertEquals(MeasureHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("bloodOxygen", history.getStringExtra("type"));
        assertEquals(mac, history.getStringExtra("bluetooth_id"));
        assertFalse(history.getBooleanExtra("notConnected", true));
    }

    @Test
    public void ecgOximeterDrawsEcgWithHeartRateGainStatsFileAndLeadOff() throws Exception {
        String mac = "C4:7C:8D:6A:10:03";
        // Type "8" is the ECG oximeter. It talks over the UART notify characteristic and shows the
        // ECG frame as well as the oximeter fields.
        MeasureBloodOxygenNewActivity screen = check(connectedDevice("13800001003", "8", mac,
                service(UART_SERVICE, UART_NOTIFY)), MeasureBloodOxygenNewActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sixCellFrame).getVisibility());
        LineChart chart = screen.findViewById(R.id.lineChartEcg);
        ILineDataSet ecg = chart.getData().getDataSetByIndex(0);

        // The first ECG packet only seeds the chart with two entries. Each later packet with a new
        // index adds its ten samples, so index 6 brings the count to 12.
        frame(UART_SERVICE, UART_NOTIFY, ecgOximeterPacket(5, 72));
        assertEquals("the first packet only seeds", 2, ecg.getEntryCount());
        frame(UART_SERVICE, UART_NOTIFY, ecgOximeterPacket(6, 72));
        assertEquals(12, ecg.getEntryCount());
        assertEquals(4020 - 2048, (int) ecg.getEntryForIndex(11).getY());
        assertEquals("72", text(screen, R.id.hr2));
        // Packets are told apart by their index byte: a second index 6 adds nothing, even though
        // its rate of 75 differs.
        frame(UART_SERVICE, UART_NOTIFY, ecgOximeterPacket(6, 75));
        assertEquals("a repeated index is dropped", 12, ecg.getEntryCount());
        // A rate of 8 is at most 10, so the rate field keeps showing 72.
        frame(UART_SERVICE, UART_NOTIFY, ecgOximeterPacket(7, 8));
        assertEquals("a rate of 10 or less is kept out", "72", text(screen, R.id.hr2));

        // Each tap cycles the gain 10, 20, 5 mm/mV and rescales the left axis around about 1972.
        // At 10 the axis runs 1554 to 2389 (span 835), at 20 it starts from 1763 (about half that
        // span), and at 5 it runs 1137 to 2807 (span 1670). Halving the gain doubles the span.
        TextView gain = screen.findViewById(R.id.divButton);
        tap(gain);
        assertEquals("10mm/mv", gain.getText().toString());
        assertEquals(1554f, chart.getAxisLeft().getAxisMinimum(), 0);
        assertEquals(2389f, chart.getAxisLeft().getAxisMinimum() + chart.getAxisLeft().getAxisRange(), 0);
        tap(gain);
        assertEquals("20mm/mv", gain.getText().toString());
        assertEquals(1763f, chart.getAxisLeft().getAxisMinimum(), 0);
        tap(gain);
        assertEquals("5mm/mv", gain.getText().toString());
        assertEquals(1137f, chart.getAxisLeft().getAxisMinimum(), 0);
        assertEquals(2807f, chart.getAxisLeft().getAxisMinimum() + chart.getAxisLeft().getAxisRange(), 0);

        // A live SpO2 frame on the UART channel is followed, after 31 s, by a packet that closes
        // the window. The upload pairs SpO2 98 with rate 74, max 74, min 72 and average 73.
        frame(UART_SERVICE, UART_NOTIFY, 0x81, 0x62, 0x48, 0x1e, 0x00, 0x32, 0x10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        frame(UART_SERVICE, UART_NOTIFY, ecgOximeterPacket(8, 74));
        TestSupport.idleUntil(() -> records(mac).size() == 1, 10000);
        JSONObject val = JSON.parseObject(records(mac).getJSONObject(0).getString("val"));
        assertEquals("98", value(val, "spo2"));
        assertEquals("74", value(val, "hr"));
        assertEquals("74", value(val, "maxHr"));
        assertEquals("72", value(val, "minHr"));
        assertEquals("73", value(val, "avgHr"));
        // The window's file holds two lines per drawn packet, six for indexes 6, 7 and 8. Its last
        // line is the raw bytes: packed(2048, 2048) gives 0x00, 0x08, 0x80 per group, and 0x80
        // prints as the signed byte -128.
        List<String> lines = Files.readAllLines(ecgFile("BloodOxygenECGData", val).toPath());
        assertEquals("three packets drawn", 6, lines.size());
        assertEquals("[0, 8, -128, 0, 8, -128, 0, 8, -128, 0, 8, -128, 0, 8, -128]", lines.get(5));

        // 5a 82 followed by zeros is lead-off: the chart is cleared back to one entry and the rate
        // shows a dash.
        frame(UART_SERVICE, UART_NOTIFY, 0x5a, 0x82, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        assertEquals(1, ecg.getEntryCount());
        assertEquals("-", text(screen, R.id.hr2));

        // A window with only SpO2 frames still uploads, and its rate statistics come out as 0.
        frame(UART_SERVICE, UART_NOTIFY, 0x81, 0x61, 0x48, 0x1e, 0x00, 0x32, 0x10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        frame(UART_SERVICE, UART_NOTIFY, 0x81, 0x61, 0x48, 0x1e, 0x00, 0x32, 0x10);
        TestSupport.idleUntil(() -> records(mac).size() == 2, 10000);
        JSONObject noEcg = JSON.parseObject(records(mac).getJSONObject(0).getString("val"));
        assertEquals("a window without ECG still uploads SpO2", "97", value(noEcg, "spo2"));
        assertEquals("0", value(noEcg, "maxHr"));
    }

    @Test
    public void bloodPressureShowsCuffThenResultCategoryAndUploadsInMmHgOrKpa() throws Exception {
        String mac = "C4:7C:8D:6A:10:04";
        // Device type "2" is the blood-pressure meter, which uses the same service and notify
        // UUIDs as the oximeter.
        MeasureBloodPressureActivity screen = check(connectedDevice("13800001004", "2", mac, service(OXI_SERVICE, OXI_NOTIFY)),
                MeasureBloodPressureActivity.class);
        // Drawn before any result so that focus() has zones to inspect.
        drawOnce(screen);
        // 0x80 is live cuff pressure in two big-endian bytes: 0x00 0x96 is 150 mmHg.
        frame(OXI_SERVICE, OXI_NOTIFY, 0x80, 0x00, 0x96, 0x00);
        assertEquals("150", text(screen, R.id.tv_press));
        // 0x02bc is 700, and the screen shows 0 for anything over 600 on an adult cuff.
        frame(OXI_SERVICE, OXI_NOTIFY, 0x80, 0x02, 0xbc, 0x00);
        assertEquals("over 600 mmHg on an adult cuff", "0", text(screen, R.id.tv_press));
        // 0x81 is the result: systolic 0x78 (120), diastolic 0x50 (80) and pulse 0x48 (72). The
        // chart selects zone 2 and the result uploads with no time window.
        frame(OXI_SERVICE, OXI_NOTIFY, 0x81, 0x78, 0x50, 0x48);
        assertEquals("120", text(screen, R.id.tv_sys));
        assertEquals("80", text(screen, R.id.tv_dia));
        assertEquals("72", text(screen, R.id.tv_pulse_rate));
        assertEquals(2, focus(screen));
        TestSupport.idleUntil(() -> records(mac).size() == 1, 10000);
        JSONObject val = JSON.parseObject(records(mac).getJSONObject(0).getString("val"));
        assertEquals("120", value(val, "sys"));
        assertEquals("80", value(val, "dia"));
        assertEquals("72", value(val, "pluse"));
        // 150/80: systolic 140 and above with diastolic under 90 is the zone of isolated systolic hypertension
        frame(OXI_SERVICE, OXI_NOTIFY, 0x81, 0x96, 0x50, 0x48);
        // That result selects zone 3 and uploads a second record.
        assertEquals(3, focus(screen));
        assertEquals("Isolated systolic\nhypertension", screen.getString(R.string.justDiastolicHbp));
        TestSupport.idleUntil(() -> records(mac).size() == 2, 10000);

        // Saving unit 1 in the user's blood-pressure setting makes the next screen work in kPa,
        // shown in the systolic unit label.
        UserInfoEntity user = DKUserManager.getUserInfo();
        user.setBlood_pressure_unit(1);
        DKUserManager.saveUserInfo(user);
        MeasureBloodPressureActivity kpa = check(MeasureBloodPressureActivity.class);
        drawOnce(kpa);
        assertTrue(text(kpa, R.id.tv_sys_unit).endsWith("(kPa)"));
        // 150 mmHg becomes 20.0 kPa (150 / 7.5). The result 180/110 becomes 24.0 and 14.67 kPa and
        // selects zone 6, while the upload still carries mmHg, 180.
        frame(OXI_SERVICE, OXI_NOTIFY, 0x80, 0x00, 0x96, 0x00);
        assertEquals("20.0", text(kpa, R.id.tv_press));
        frame(OXI_SERVICE, OXI_NOTIFY, 0x81, 0xb4, 0x6e, 0x50);
        assertEquals("24.0", text(kpa, R.id.tv_sys));
        assertEquals("14.67", text(kpa, R.id.tv_dia));
        assertEquals(6, focus(kpa));
        TestSupport.idleUntil(() -> records(mac).size() == 3, 10000);
        assertEquals("180", value(JSON.parseObject(records(mac).getJSONObject(0).getString("val")), "sys"));
    }

    /**
     * The thermometer speaks the Bluetooth Health Thermometer service: the screen asks for indications of its
     * Temperature Measurement, shows each reading in the user's unit with its level, charts it and uploads it,
     * and the reading shows in the device's history list and on the home card.
     */
    @Test
    public void bodyTemperatureShowsReadingsInTheUsersUnitChartsAndSavesThem() throws Exception {
        String mac = "C4:7C:8D:6A:10:05";
        // Type "3" with the thermometer service. Before any reading the screen shows connected,
        // the user's Celsius unit, a dash and no level.
        MeasureBodyTemperatureActivity screen = check(connectedDevice("13800001005", "3", mac, thermometer()),
                MeasureBodyTemperatureActivity.class);
        assertEquals(app.getString(R.string.connected), text(screen, R.id.status));
        assertEquals(app.getString(R.string.unitCentigradeSimple), text(screen, R.id.unit));
        assertEquals("-", text(screen, R.id.temperature));
        assertEquals(View.GONE, screen.findViewById(R.id.tempStatus).getVisibility());
        // Opening the screen writes the indication value to the measurement's configuration
        // descriptor, the write that turns indications on under the Bluetooth standard.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE, gatt.getService(UUID.fromString(HTS_SERVICE))
                .getCharacteristic(UUID.fromString(HTS_MEASUREMENT)).getDescriptor(UUID.fromString(CCCD)).getValue());

        // HTS frame: a flags byte, a three-byte little-endian mantissa and a signed exponent byte.
        // Flags 0x00 means Celsius; 0x00016d is 365 and 0xff is -1, giving 36.5, which is in the
        // normal range.
        frame(HTS_SERVICE, HTS_MEASUREMENT, 0x00, 0x6d, 0x01, 0x00, 0xff);
        assertEquals("365e-1 in ℃", "36.5", text(screen, R.id.temperature));
        assertEquals(app.getString(R.string.inNormalValueScope), text(screen, R.id.tempStatus));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.statusIcon).getVisibility());
        // Each reading uploads on its own with the value and the unit code it arrived in, 0 for
        // Celsius.
        TestSupport.idleUntil(() -> records(mac).size() == 1, 10000);
        JSONObject first = JSON.parseObject(records(mac).getJSONObject(0).getString("val"));
        assertEquals("36.5", first.getString("temperature"));
        assertEquals(0, first.getIntValue("unit"));

        // Flags 0x01 means Fahrenheit: 0x0003ec is 1004, times 10^-1 is 100.4 ℉. It shows as 38.0
        // in the user's Celsius and is rated higher than normal, while the upload keeps 100.4 with
        // unit 1.
        frame(HTS_SERVICE, HTS_MEASUREMENT, 0x01, 0xec, 0x03, 0x00, 0xff);
        assertEquals("100.4 ℉ in the user's ℃", "38.0", text(screen, R.id.temperature));
        assertEquals(app.getString(R.string.higherThenNormalValue), text(screen, R.id.tempStatus));
        TestSupport.idleUntil(() -> records(mac).size() == 2, 10000);
        JSONObject second = JSON.parseObject(records(mac).getJSONObject(0).getString("val"));
        assertEquals("100.4", second.getString("temperature"));
        assertEquals(1, second.getIntValue("unit"));

        // Four bytes with no exponent byte are ignored, so the display, chart and upload count
        // stay as they were.
        frame(HTS_SERVICE, HTS_MEASUREMENT, 0x00, 0x6d, 0x01, 0x00);
        assertEquals("a frame without the exponent is left out", "38.0", text(screen, R.id.temperature));
        // The chart plots the displayed values, so the Fahrenheit reading appears as 38.0.
        ILineDataSet chart = ((LineChart) screen.findViewById(R.id.lineChartWave)).getData().getDataSetByIndex(0);
        assertEquals(2, chart.getEntryCount());
        assertEquals(36.5f, chart.getEntryForIndex(0).getY(), 0.001f);
        assertEquals(38.0f, chart.getEntryForIndex(1).getY(), 0.001f);
        idle();
        assertEquals(2, records(mac).size());

        // History lists newest first, each row in the unit its reading was taken in.
        MeasureHistoryActivity history = TestSupport.open(screen, R.id.titleRightImg, MeasureHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.listView);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2, 10000);
        assertEquals("100.4", text(TestSupport.row(list, 0), R.id.value));
        assertEquals(app.getString(R.string.unitFahrenheitSimple), text(TestSupport.row(list, 0), R.id.unit));
        assertEquals("36.5", text(TestSupport.row(list, 1), R.id.value));
        assertEquals(app.getString(R.string.unitCentigradeSimple), text(TestSupport.row(list, 1), R.id.unit));

        // The home tab's card shows the latest temperature in ℃.
        tap(main, R.id.tab1);
        TestSupport.idleUntil(() -> "38.0".equals(text(main, R.id.tw)), 10000);
        assertEquals("℃", text(main, R.id.twUnit));

        // With the user's unit set to Fahrenheit, a Celsius 36.5 reading shows as 97.7 (36.5 × 9/5
        // + 32).
        UserInfoEntity user = DKUserManager.getUserInfo();
        user.setTemperature_unit(1);
        DKUserManager.saveUserInfo(user);
        tap(main, R.id.tab2);
        MeasureBodyTemperatureActivity fahrenheit = check(MeasureBodyTemperatureActivity.class);
        assertEquals(app.getString(R.string.unitFahrenheitSimple), text(fahrenheit, R.id.unit));
        frame(HTS_SERVICE, HTS_MEASUREMENT, 0x00, 0x6d, 0x01, 0x00, 0xff);
        assertEquals("36.5 ℃ in the user's ℉", "97.7", text(fahrenheit, R.id.temperature));
        // A disconnection reported on the gatt turns the screen's status to disconnected.
        shadowOf(gatt).notifyDisconnection(mac);
        idle();
        assertEquals(app.getString(R.string.disconnected), text(fahrenheit, R.id.status));
    }

    @Test
    public void ecgSingleLeadDrawsShowsRateBatteryAndUploadsStatsWithFileEvery30s() throws Exception {
        String mac = "C4:7C:8D:6A:10:06";
        // Type "4" is the single-lead ECG on the UART channel.
        MeasureECGActivity screen = check(connectedDevice("13800001006", "4", mac, service(UART_SERVICE, UART_NOTIFY)),
                MeasureECGActivity.class);
        int[] hrs = {70, 80, 75};
        // Each packet is 5a, type 02, fifteen packed sample bytes, two zero bytes and the rate in
        // big-endian. The field shows the last rate, 75.
        for (int hr : hrs) frame(UART_SERVICE, UART_NOTIFY, ecgPacket(0x02, FLAT_ECG, 0, 0, hr >> 8, hr));
        assertEquals("75", text(screen, R.id.realTimeHeatBeatRate));
        // A flat baseline packet leaves the pen at the middle, sample 0.
        assertEquals(0, lastSample(screen.findViewById(R.id.ecgView)));
        // packed(2148, 1948) ends on 1948, drawn as (1948 - 2048) × 4 = -400 on this strip's
        // scale.
        frame(UART_SERVICE, UART_NOTIFY, ecgPacket(0x02, packed(2148, 1948), 0, 0, 0, 72));
        assertEquals((1948 - 2048) * 4, lastSample(screen.findViewById(R.id.ecgView)));
        // 5a 17 is the battery frame: 85 shows as 85%.
        frame(UART_SERVICE, UART_NOTIFY, 0x5a, 0x17, 85);
        assertEquals("85%", text(screen, R.id.battery));
        assertEquals(0, records(mac).size());

        // Closing the 30 s window: rates 70, 80, 75, 72 and 73 give max 80, min 70 and average 370
        // / 5 = 74. The record also names its ECG file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        frame(UART_SERVICE, UART_NOTIFY, ecgPacket(0x02, FLAT_ECG, 0, 0, 0, 73));
        TestSupport.idleUntil(() -> records(mac).size() == 1, 10000);
        JSONObject record = records(mac).getJSONObject(0);
        JSONObject val = JSON.parseObject(record.getString("val"));
        assertEquals("73", value(val, "hr"));
        assertEquals("80", value(val, "maxHr"));
        assertEquals("70", value(val, "minHr"));
        assertEquals("74", value(val, "avgHr"));
        assertFalse(record.getString("file_name").isEmpty());
        // Five packets at two lines each give ten lines, and the last data line is the raw packed
        // bytes.
        List<String> lines = Files.readAllLines(ecgFile("ecgData", val).toPath(), StandardCharsets.UTF_8);
        assertEquals(10, lines.size());
        assertEquals("[0, 8, -128, 0, 8, -128, 0, 8, -128, 0, 8, -128, 0, 8, -128]", lines.get(9));

        // Type 0x82 is lead-off and clears the rate to a dash.
        frame(UART_SERVICE, UART_NOTIFY, ecgPacket(0x82, FLAT_ECG, 0, 0, 0, 0));
        assertEquals("-", text(screen, R.id.realTimeHeatBeatRate));
    }

    @Test
    public void ecgPatchShowsRateWaveTemperatureStepsAndBattery() throws Exception {
        // Type "9" is the ECG patch, which shows a temperature line. Its rate is the two bytes
        // after the samples, 0x004b = 75.
        MeasureECGActivity patch = check(connectedDevice("13800001007", "9", "C4:7C:8D:6A:10:07", service(UART_SERVICE, UART_NOTIFY)),
                MeasureECGActivity.class);
        assertEquals(View.VISIBLE, patch.findViewById(R.id.lineTemp).getVisibility());
        frame(UART_SERVICE, UART_NOTIFY, ecgPacket(0x02, packed(2048, 4095), 0x00, 0x4b));
        assertEquals("75", text(patch, R.id.realTimeHeatBeatRate));
        // 4095 is the 12-bit maximum, drawn as (4095 - 2048) × 4 = 8188.
        assertEquals((4095 - 2048) * 4, lastSample(patch.findViewById(R.id.ecgView)));
        // a5 03 is the status frame. 0x016d is 365, shown as 36.5℃; 0x04d2 is 1234 steps; and the
        // last byte 0x3c is battery 60%.
        frame(UART_SERVICE, UART_NOTIFY, 0xa5, 0x03, 0, 0, 0, 0, 0, 0, 0x01, 0x6d, 0x04, 0xd2, 0, 0, 0x3c);
        assertEquals("60%", text(patch, R.id.battery));
        assertEquals("36.5℃", text(patch, R.id.bodyTemperature));
        assertEquals("1234", text(patch, R.id.stepRun));
        frame(UART_SERVICE, UART_NOTIFY, ecgPacket(0x82, FLAT_ECG, 0, 0));
        assertEquals("-", text(patch, R.id.realTimeHeatBeatRate));
    }

    @Test
    public void ecgThreeLeadDrawsEachLeadSavesLeadFilesAndItsReportScrolls() throws Exception {
        String mac = "C4:7C:8D:6A:10:08";
        // Type "10" is the three-lead ECG. Packet types 02, 03 and 04 carry leads II, V1 and V5 to
        // strips 1, 2 and 3.
        MeasureECGActivity three = check(connectedDevice("13800001008", "10", mac, service(UART_SERVICE, UART_NOTIFY)),
                MeasureECGActivity.class);
        frame(UART_SERVICE, UART_NOTIFY, ecgPacket(0x02, packed(2148, 2148), 0x00, 0x50));
        frame(UART_SERVICE, UART_NOTIFY, ecgPacket(0x03, packed(1948, 1948), 0, 0));
        frame(UART_SERVICE, UART_NOTIFY, ecgPacket(0x04, packed(2048, 2248), 0, 0));
        // Rate 0x50 (80) comes from the lead II packet. These strips draw the sample's sign
        // reversed compared with the single-lead screen: 2148 gives -400, 1948 gives 400 and 2248
        // gives -800.
        assertEquals("80", text(three, R.id.realTimeHeatBeatRate));
        assertEquals(-400, lastSample(three.findViewById(R.id.ecgView1)));
        assertEquals(400, lastSample(three.findViewById(R.id.ecgView2)));
        assertEquals(-800, lastSample(three.findViewById(R.id.ecgView3)));
        TestSupport.labelled(three, new int[]{R.id.ecgView1, R.id.ecgView2, R.id.ecgView3}, "II", "V1", "V5");
        // Seventy more lead II packets make its file longer than one page of the report.
        for (int i = 0; i < 70; i++) frame(UART_SERVICE, UART_NOTIFY, ecgPacket(0x02, packed(2148, 2148), 0x00, 0x50));

        // After 31 s, one packet of each lead closes the window. 72 lead II packets give 144
        // lines, and each other lead's month folder holds one file with its two packets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        frame(UART_SERVICE, UART_NOTIFY, ecgPacket(0x03, packed(1948, 1948), 0, 0));
        frame(UART_SERVICE, UART_NOTIFY, ecgPacket(0x04, packed(2048, 2248), 0, 0));
        frame(UART_SERVICE, UART_NOTIFY, ecgPacket(0x02, packed(2148, 2148), 0x00, 0x50));
        TestSupport.idleUntil(() -> records(mac).size() == 1, 10000);
        JSONObject val = JSON.parseObject(records(mac).getJSONObject(0).getString("val"));
        assertEquals("80", value(val, "avgHr"));
        assertEquals(72 * 2, Files.readAllLines(ecgFile("ecgData", val).toPath()).size());
        for (String lead : new String[]{"ecgData2", "ecgData3"}) {
            String[] files = monthFiles(lead, val);
            assertEquals(1, files.length);
            assertEquals("both packets of the window, each a time and a data line", 4,
                    Files.readAllLines(new File(ecgFile(lead, val).getParentFile(), files[0]).toPath()).size());
        }

        // The history row's ECG button opens the three-lead report. Each strip's surface is then
        // given a size so it can draw.
        MeasureHistoryActivity history = TestSupport.open(three, R.id.titleRightImg, MeasureHistoryActivity.class);
        TestSupport.idleUntil(() -> ((RecyclerView) history.findViewById(R.id.listView)).getAdapter().getItemCount() > 0, 10000);
        MeasureECG3LeadDetailNewActivity report = TestSupport.open(TestSupport.row(history.findViewById(R.id.listView), 0)
                .findViewById(R.id.ecgViewButton), history, MeasureECG3LeadDetailNewActivity.class);
        for (int id : new int[]{R.id.detail_ecgView1, R.id.detail_ecgView2, R.id.detail_ecgView3}) {
            View strip = report.findViewById(id);
            shadowOf((SurfaceView) strip.findViewById(R.id.id_ecg_wave)).getFakeSurfaceHolder()
                    .emitSurfaceChanged(PixelFormat.RGBA_8888, strip.getWidth(), strip.getHeight());
        }
        // The bar is enabled only when there is more than a page to scroll, and dragging it to the
        // right end must land on its maximum.
        SeekBar scroll = report.findViewById(R.id.id_seekbar_h);
        assertTrue("lead II is longer than a page", scroll.isEnabled());
        drag(scroll);
        assertEquals(scroll.getMax(), scroll.getProgress());
    }

    @Test
    public void ecg6LeadStartsDeviceDrawsSixLeadsAndSwitchesToSingleLead() throws Exception {
        String mac = "C4:7C:8D:6A:10:09";
        token = TestSupport.login("13800001009");
        bind("5", mac);
        openDevicesTab();
        // The six-lead service also offers the writable UART characteristic the screen sends its
        // commands to.
        connect(mac, service(UART_SERVICE, UART_WRITE, UART_NOTIFY));
        List<String> written = new ArrayList<>();
        // The device's own callback is wrapped so each characteristic write is recorded as ASCII
        // text. Forwarding passes the other events through, while writes stop here.
        BluetoothGattCallback device = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new Forwarding(device) {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                written.add(new String(c.getValue(), StandardCharsets.US_ASCII));
            }
        });
        MeasureECG6LeadActivity screen = check(0, MeasureECG6LeadActivity.class);
        // Opening the screen writes "start" and then "normal", in that order.
        assertEquals(Arrays.asList("start", "normal"), written);

        frame(UART_SERVICE, UART_NOTIFY, ecg6Packet(0x02, 1667, 4167, 72, 36, 80));
        assertEquals("72", text(screen, R.id.realTimeHeatBeatRate));
        assertEquals("36.0℃", text(screen, R.id.bodyTemperature));
        assertEquals("80%", text(screen, R.id.battery));
        int[] views = {R.id.ecgView1, R.id.ecgView2, R.id.ecgView3, R.id.ecgView4, R.id.ecgView5, R.id.ecgView6};
        int[] leads = {-40, -100, -60, 70, 10, -80};
        for (int i = 0; i < views.length; i++) assertEquals(leads[i], lastSample(screen.findViewById(views[i])));
        TestSupport.labelled(screen, views, "I", "II", "III", "aVR", "aVL", "aVF");
        // In six-lead mode command 01 is lead-off, so the rate becomes a dash.
        frame(UART_SERVICE, UART_NOTIFY, ecg6Packet(0x01, 0, 0, 0, 36, 80));
        assertEquals("01 is lead-off with six leads", "-", text(screen, R.id.realTimeHeatBeatRate));

        // The window upload gives max 74 and min 72. Lead I's file line is 1667 as the three bytes
        // 0x00 0x06 0x83, printed signed as 0, 6, -125 ten times; lead II's starts with 4167 as 0,
        // 16, 71.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        frame(UART_SERVICE, UART_NOTIFY, ecg6Packet(0x02, 1667, 4167, 74, 36, 80));
        TestSupport.idleUntil(() -> records(mac).size() == 1, 10000);
        JSONObject val = JSON.parseObject(records(mac).getJSONObject(0).getString("val"));
        assertEquals("74", value(val, "maxHr"));
        assertEquals("72", value(val, "minHr"));
        assertEquals("[0, 6, -125, 0, 6, -125, 0, 6, -125, 0, 6, -125, 0, 6, -125, 0, 6, -125, 0, 6, -125, 0, 6, -125, 0, 6, -125, 0, 6, -125]",
                Files.readAllLines(ecgFile("ecgData", val).toPath()).get(1));
        assertTrue(Files.readAllLines(ecgFile("ecgData2", val).toPath()).get(1).startsWith("[0, 16, 71, "));

        ((Spinner) screen.findViewById(R.id.my_spinner)).setSelection(1);
        // Spinner item 1 is single-lead mode. The short idle lets the switch run, after which only
        // strip 0 shows and the six-lead labels are hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ecgView0).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ecgView1).getVisibility());
        assertFalse(TestSupport.findText(screen.findViewById(R.id.ecgView1), "I").isShown());
        // The same command 01 now carries data: rate 76, and strip 0 ends at -61 for raw 2542.
        frame(UART_SERVICE, UART_NOTIFY, ecg6Packet(0x01, 2542, 4167, 76, 37, 79));
        assertEquals("01 is data with one lead", "76", text(screen, R.id.realTimeHeatBeatRate));
        assertEquals(-61, lastSample(screen.findViewById(R.id.ecgView0)));
        // In single-lead mode the window writes its file under ecgData0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        frame(UART_SERVICE, UART_NOTIFY, ecg6Packet(0x02, 2542, 4167, 78, 37, 79));
        TestSupport.idleUntil(() -> records(mac).size() == 2, 10000);
        assertTrue(ecgFile("ecgData0", JSON.parseObject(records(mac).getJSONObject(0).getString("val"))).exists());
    }

    @Test
    public void usbOximeterReadsFramesAndUploadsEvery15s() throws Exception {
        // The oximeter is attached to the USB manager before login. It is bound by its vendor and
        // product ids joined with an underscore.
        UsbManager usb = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        shadowOf(usb).addOrUpdateUsbDevice(usbOximeter(1234, 5678), true);
        token = TestSupport.login("13800001010");
        bind("6", "1234_5678");
        openDevicesTab();
        TestSupport.idleUntil(() -> ((RecyclerView) tab().findViewById(R.id.rv_list)).getAdapter().getItemCount() > 0 && app.getString(R.string.equipmentOnLine).equals(text(deviceRow(0), R.id.status)), 10000);
        MeasureUSBBloodOxygenActivity screen = check(0, MeasureUSBBloodOxygenActivity.class);
        assertEquals(app.getString(R.string.connected), text(screen, R.id.status));
        // The helper's open connection is taken by reflection so the test can push incoming report
        // bytes into it.
        UsbDeviceConnection connection = ReflectionHelpers.getField(USBHelper.getInstance(app), "mConnection");

        // A 17-byte report, matching the endpoint's packet size. Byte 5 is SpO2 (0x62, 98), byte 7
        // is pulse (0x48, 72) and the last byte is PI (0x1e, 3.0).
        byte[] frame = {0x01, 0, 0, 0, 0, 0x62, 0, 0x48, 0x40, 0x48, 0x50, 0x58, 0, 0, 0, 0, 0x1e};
        shadowOf(connection).writeIncomingData(frame);
        TestSupport.idleUntil(() -> "98".equals(text(screen, R.id.value1)), 10000);
        assertEquals("72", text(screen, R.id.value2));
        assertEquals(0, records("1234_5678").size());

        // The USB screen's window is 15 s, so after 16 s the next report, now SpO2 97, is
        // uploaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        frame[5] = 0x61;
        shadowOf(connection).writeIncomingData(frame);
        TestSupport.idleUntil(() -> records("1234_5678").size() == 1, 10000);
        JSONObject val = JSON.parseObject(records("1234_5678").getJSONObject(0).getString("val"));
        assertEquals("97", value(val, "spo2"));
        assertEquals("72", value(val, "pluse"));
        assertEquals("3.0", value(val, "pi"));
    }

    @Test
    public void notConnectedDeviceOpensEmptyScreenAndCheckAsksToConnect() throws Exception {
        String mac = "C4:7C:8D:6A:10:11";
        token = TestSupport.login("13800001011");
        // Two devices are bound but connect() is never called, so both stay offline. The wait only
        // makes sure the tab has started a connection attempt.
        bind("1", mac);
        bind("4", "C4:7C:8D:6A:10:13");
        openDevicesTab();
        TestSupport.idleUntil(() -> !gatts(mac).isEmpty(), 10000);
        // The check button on an offline device starts nothing and shows a toast asking the user
        // to connect.
        tap(deviceRow(0), R.id.checkBtn);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(app.getString(R.string.measureNeedConnectDevice), ShadowToast.getTextOfLatestToast());

        // Tapping the row itself opens the screen with notConnected true. The screen shows the
        // empty view, hides the chart and reports not linked, and the history button passes the
        // flag on.
        tap(deviceRow(0));
        Intent intent = TestSupport.started(main, MeasureBloodOxygenNewActivity.class);
        assertTrue(intent.getBooleanExtra("notConnected", false));
        MeasureBloodOxygenNewActivity screen = TestSupport.show(MeasureBloodOxygenNewActivity.class, intent);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.lineChartSpo2).getVisibility());
        assertEquals(app.getString(R.string.notLinked), text(screen, R.id.status));
        tap(screen, R.id.titleRightImg);
        assertTrue(shadowOf(screen).getNextStartedActivity().getBooleanExtra("notConnected", false));

        // The ECG row behaves the same way.
        MeasureECGActivity ecg = TestSupport.open(deviceRow(1), main, MeasureECGActivity.class);
        assertEquals(View.VISIBLE, ecg.findViewById(R.id.emptyView).getVisibility());
        assertEquals(app.getString(R.string.notLinked), text(ecg, R.id.status));
    }

    @Test
    public void deviceDisconnectingMidMeasureShowsItOnTheScreen() throws Exception {
        String mac = "C4:7C:8D:6A:10:12";
        MeasureBloodOxygenNewActivity screen = check(connectedDevice("13800001012", "1", mac,
                service(OXI_SERVICE, OXI_NOTIFY), service(TIME_SERVICE, TIME_WRITE)), MeasureBloodOxygenNewActivity.class);
        // A battery frame comes first, so the later dash proves the reading was cleared.
        frame(OXI_SERVICE, OXI_NOTIFY, 0x83, 0x5a);
        assertEquals(app.getString(R.string.connected), text(screen, R.id.status));
        // After disconnection the screen's status, battery and chart, and the device row on the
        // tab, all show the device as gone.
        shadowOf(gatt).notifyDisconnection(mac);
        idle();
        assertEquals(app.getString(R.string.disconnected), text(screen, R.id.status));
        assertEquals("-", text(screen, R.id.battery));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.lineChartSpo2).getVisibility());
        assertEquals(app.getString(R.string.equipmentOffLine), text(deviceRow(0), R.id.status));
    }

    /** Logs in, binds one device, opens the devices tab and connects the device; returns its row. */
    private int connectedDevice(String phone, String deviceId, String mac, BluetoothGattService... services) throws Exception {
        // Returns 0, the row position of the single bound device, for check().
        token = TestSupport.login(phone);
        bind(deviceId, mac);
        openDevicesTab();
        connect(mac, services);
        return 0;
    }

    private void bind(String deviceId, String bluetoothId) throws Exception {
        // Binds under the current token, so a login must come first.
        TestSupport.bind(token, deviceId, "", bluetoothId);
    }

    private void openDevicesTab() throws Exception {
        // Opens the home activity and switches to tab2, the devices tab whose rows check() and
        // deviceRow() read.
        main = TestSupport.launch();
        tap(main, R.id.tab2);
    }

    /** Waits for the devices tab to start connecting to the MAC, then lets the simulated device answer. */
    private void connect(String mac, BluetoothGattService... services) throws Exception {
        // The last gatt is taken in case the tab opened more than one for the MAC. Services and
        // notification permission are set on it before the connection is reported, so discovery
        // finds them and subscribing can succeed.
        TestSupport.idleUntil(() -> !gatts(mac).isEmpty(), 10000);
        gatt = gatts(mac).get(gatts(mac).size() - 1);
        for (BluetoothGattService s : services) {
            shadowOf(gatt).addDiscoverableService(s);
            for (BluetoothGattCharacteristic c : s.getCharacteristics()) shadowOf(gatt).allowCharacteristicNotification(c);
        }
        // Reporting the connection starts the app's own discovery and setup, and idle runs it to
        // the end before any frame is sent.
        shadowOf(gatt).notifyConnection(mac);
        idle();
    }

    private static List<BluetoothGatt> gatts(String mac) {
        // Every gatt opened on the shadow remote device for this MAC.
        return shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)).getBluetoothGatts();
    }

    private <T extends Activity> T check(Class<T> cls) {
        // Used when a device is already bound and connected, as when a screen is opened again.
        return check(0, cls);
    }

    /** Presses a bound device's check button and starts the screen it asks for. */
    private <T extends Activity> T check(int position, Class<T> cls) {
        // The idle after opening lets the screen's own setup, such as the oximeter's clock write,
        // finish before the caller asserts.
        T screen = TestSupport.open(deviceRow(position).findViewById(R.id.checkBtn), main, cls);
        idle();
        return screen;
    }

    /** The devices tab's view. */
    private View tab() {
        Fragment tab = null;
        // Keeps the last EquipmentFragment found; if none is attached, getView below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof EquipmentFragment) tab = f;
        return tab.getView();
    }

    /** The bound device's row on the devices tab, scrolled into view. */
    private View deviceRow(int position) {
        return TestSupport.row(tab().findViewById(R.id.rv_list), position);
    }

    /** The uploads the server holds for a device, newest first. */
    private JSONArray records(String bluetoothId) {
        try {
            // Any failure becomes an AssertionError, which is unchecked, so this can be called
            // inside the idleUntil lambdas.
            return JSON.parseObject(TestSupport.post("api/device/deviceCheckLog", "token=" + token + "&bluetooth_id=" + bluetoothId))
                    .getJSONObject("data").getJSONArray("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String value(JSONObject val, String key) {
        // Each field of an uploaded val is an object whose value member holds the text; for
        // example val.spo2.value is "98".
        return val.getJSONObject(key).getString("value");
    }

    private File ecgFile(String folder, JSONObject val) {
        // Files live at folder / the time's first seven characters / time.txt under the app's
        // external files directory.
        String time = val.getString("time");
        return new File(app.getExternalFilesDir(null), folder + "/" + time.substring(0, 7) + "/" + time + ".txt");
    }

    private String[] monthFiles(String folder, JSONObject val) {
        // Lists the names in that month folder, or null if the folder does not exist.
        return new File(app.getExternalFilesDir(null), folder + "/" + val.getString("time").substring(0, 7)).list();
    }

    private static BluetoothGattService service(String uuid, String... characteristics) {
        // Each characteristic can both notify and be written, so one helper serves notify-only,
        // write-only and mixed services.
        BluetoothGattService s = new BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (String c : characteristics) {
            s.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(c),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        return s;
    }

    /** The Health Thermometer service with its Temperature Measurement, indicated only, and its configuration descriptor. */
    private static BluetoothGattService thermometer() {
        BluetoothGattService s = new BluetoothGattService(UUID.fromString(HTS_SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // Indicate only, with no permissions on the value. The descriptor is added so the screen
        // has somewhere to write the indication setting.
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(HTS_MEASUREMENT),
                BluetoothGattCharacteristic.PROPERTY_INDICATE, 0);
        c.addDescriptor(new BluetoothGattDescriptor(UUID.fromString(CCCD),
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        s.addCharacteristic(c);
        return s;
    }

    private void frame(String service, String characteristic, int... values) {
        // Values are ints so bytes like 0xff can be written plainly; the cast keeps the low eight
        // bits.
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) bytes[i] = (byte) values[i];
        BluetoothGattCharacteristic c = gatt.getService(UUID.fromString(service)).getCharacteristic(UUID.fromString(characteristic));
        // Calls the app's callback directly with the value, as if the device had notified. idle
        // then runs whatever it posted to the main thread.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, c, bytes);
        idle();
    }

    /** 5a 02, ten samples, a spare byte, the sequence index and the heart rate (big-endian). */
    private static int[] ecgOximeterPacket(int index, int hr) {
        // The spare byte is 0, then the index, then the rate's high and low bytes; for example
        // rate 72 gives 0x00, 0x48.
        return ecgPacket(0x02, FLAT_ECG, 0, index, hr >> 8, hr);
    }

    private static int[] ecgPacket(int type, int[] samples, int... tail) {
        // The layout is 5a, type, samples, tail. The tail varies by device, so callers pass only
        // what their screen reads.
        int[] p = new int[2 + samples.length + tail.length];
        p[0] = 0x5a;
        p[1] = type;
        System.arraycopy(samples, 0, p, 2, samples.length);
        System.arraycopy(tail, 0, p, 2 + samples.length, tail.length);
        return p;
    }

    /** Ten 12-bit samples packed two to three bytes, alternating a and b. */
    private static int[] packed(int a, int b) {
        int[] p = new int[15];
        // Each three-byte group holds a's low byte, then a's high nibble with b's low nibble above
        // it, then b's high byte. For 2048 (0x800) that is 0x00, 0x08, 0x80; for a = 2148 (0x864)
        // and b = 1948 (0x79c) it is 0x64, 0xc8, 0x79.
        for (int i = 0; i < 15; i += 3) {
            p[i] = a & 0xff;
            p[i + 1] = (a >> 8) | ((b & 0x0f) << 4);
            p[i + 2] = b >> 4;
        }
        return p;
    }

    /** A 67-byte six-lead frame: lead I and II as ten 24-bit samples each, then rate, temperature, battery. */
    private static int[] ecg6Packet(int cmd, int lead1, int lead2, int hr, int temperature, int battery) {
        // Byte 0 is 0xaa and byte 2 the command; byte 1 stays 0.
        int[] p = new int[67];
        p[0] = 0xaa;
        p[2] = cmd;
        for (int i = 0; i < 10; i++) {
            for (int b = 0; b < 3; b++) {
                p[3 + i * 3 + b] = (lead1 >> (16 - 8 * b)) & 0xff;
                p[33 + i * 3 + b] = (lead2 >> (16 - 8 * b)) & 0xff;
            }
        }
        // The rate is two bytes big-endian, then one byte for temperature in whole degrees (36
        // shows as 36.0℃) and one for battery.
        p[63] = hr >> 8;
        p[64] = hr & 0xff;
        p[65] = temperature;
        p[66] = battery;
        return p;
    }

    /** The last sample the strip drew, read back from its pen position and gain once its drawing thread is done. */
    private static int lastSample(MyRealTimeEcgView strip) throws Exception {
        View wave = strip.findViewById(R.id.id_ecg_wave);
        // Submits an empty task to the view's drawing pool and waits up to 5 s for it, so the pen
        // position read below reflects the packets already queued.
        ReflectionHelpers.<ExecutorService>getField(wave, "pool").submit(() -> { }).get(5, TimeUnit.SECONDS);
        float y = ReflectionHelpers.getField(wave, "startY");
        float height = ReflectionHelpers.getField(wave, "height");
        float gain = ReflectionHelpers.getField(wave, "ecgGainJ");
        // The pen's offset from the strip's middle, divided by its gain and rounded, gives the
        // sample. A flat packet leaves the pen at the middle and returns 0.
        return Math.round((y - height / 2) / gain);
    }

    /** Drags a seek bar by touch from its left end to its right end. */
    private static void drag(SeekBar bar) {
        // Touches at the vertical middle: down near the left edge at x = 1, moves to half and then
        // full width, and lifts at the right edge, 50 ms apart.
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, bar.getWidth(), y, 0));
        idle();
    }

    private static int focus(MeasureBloodPressureActivity screen) {
        // Reads the category chart's zone list by reflection and returns the index of the last
        // zone marked selected, or -1 if none is.
        List<Object> areas = ReflectionHelpers.getField(screen.findViewById(R.id.bloodPressureView), "areas");
        int selected = -1;
        for (int i = 0; i < areas.size(); i++) if (ReflectionHelpers.<Boolean>getField(areas.get(i), "isSelected")) selected = i;
        return selected;
    }

    /** Draws the screen once, as the window would; the category chart lays out its zones while drawing. */
    private static void drawOnce(Activity screen) {
        // The decor must already be laid out with a non-zero size, since Bitmap.createBitmap
        // rejects a zero width or height.
        View decor = screen.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static UsbDevice usbOximeter(int vendorId, int productId) {
        // One interrupt IN endpoint, number 1, with 17-byte packets and interval 1, in a HID
        // interface inside a single configuration.
        UsbEndpoint in = new UsbEndpoint(UsbConstants.USB_DIR_IN | 1, UsbConstants.USB_ENDPOINT_XFER_INT, 17, 1);
        UsbInterface face = new UsbInterface(0, 0, "oximeter", UsbConstants.USB_CLASS_HID, 0, 0);
        face.setEndpoints(new Parcelable[]{in});
        UsbConfiguration configuration = new UsbConfiguration(1, "default", 0, 50);
        configuration.setInterfaces(new Parcelable[]{face});
        // The device reports the given vendor and product ids, which the test binds as
        // vendorId_productId. The serial reader answers every caller with the same serial.
        return new UsbDevice.Builder("/dev/bus/usb/001/002", vendorId, productId, 0, 0, 0, "Yanker", "Oximeter", "1.0",
                new UsbConfiguration[]{configuration}, "0001", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "0001";
                    }
                });
    }

    /** Hands every event the stand-in listens for on to the device's own callback. */
    private static class Forwarding extends BluetoothGattCallback {
        /**
         * The device's original callback, which each forwarded event reaches.
         */
        private final BluetoothGattCallback target;

        /**
         * Only the four events below are passed on. Callbacks not overridden here, such as
         * onCharacteristicWrite, keep BluetoothGattCallback's empty default unless a subclass
         * handles them.
         */
        Forwarding(BluetoothGattCallback target) {
            this.target = target;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            target.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            target.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            target.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            // Uses the three-argument form that carries the value, the same one frame() calls.
            target.onCharacteristicChanged(g, c, value);
        }
    }
}
