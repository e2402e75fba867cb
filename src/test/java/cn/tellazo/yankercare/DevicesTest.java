/*
 * Drives the launcher's devices tab and the binding screens it opens, against the server from
 * TestSupport, with Bluetooth LE advertisements, GATT connections and USB attachment faked through
 * Robolectric shadows. Each test logs in its own account, binds devices on the server and opens
 * the tab. It then controls time in two ways: the main looper is idled for UI delays, and the
 * app's RxJava computation timers move only when the test scheduler is advanced. setUp derives new
 * addresses and a new USB product id for every test from a static counter. tearDown closes
 * screens, stops BLE work, logs out and restores RxJava's schedulers.
 */
package cn.tellazo.yankercare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.tellazo.yankercare.TestSupport.idle;
import static cn.tellazo.yankercare.TestSupport.row;
import static cn.tellazo.yankercare.TestSupport.tap;
import static cn.tellazo.yankercare.TestSupport.text;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import cn.tellazo.yankercare.Utils.usb.USBHelper;
import cn.tellazo.yankercare.activity.MainActivity;
import cn.tellazo.yankercare.activity.testing.EquipmentBindingNewActivity;
import cn.tellazo.yankercare.activity.testing.EquipmentBindingUSBActivity;
import cn.tellazo.yankercare.activity.testing.MeasureUSBBloodOxygenActivity;
import cn.tellazo.yankercare.activity.testing.MoreProductListActivity;
import cn.tellazo.yankercare.activity.testing.ScanAndBindingEquipmentActivity;
import cn.tellazo.yankercare.activity.testing.ScanResultActivity;
import cn.tellazo.yankercare.activity.testing.entity.EquipmentInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.ScanedEquipmentEntity;
import cn.tellazo.yankercare.fragment.EquipmentFragment;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import qrscan.QrScanner;

/**
 * Devices from the launcher's second tab, with devices simulated through Robolectric's
 * Bluetooth and USB shadows. The app's timers run on a test scheduler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DevicesTest {
    /**
     * answer() offers this service, holding this characteristic with notify set, to the app's
     * latest connection.
     */
    private static final String OXIMETER_SERVICE = "cdeacd80-5235-4c07-8846-93a37ee6b86d";
    private static final String OXIMETER_DATA = "cdeacd81-5235-4c07-8846-93a37ee6b86d";
    /**
     * Counted up once in each setUp and never reset, so each test gets its own device addresses
     * and USB id.
     */
    private static int runs;

    /**
     * A TestScheduler's clock moves only through advanceTimeBy, so the app's auto-scan and delayed
     * closes happen only when a test advances it.
     */
    private final TestScheduler timers = new TestScheduler();
    private Application app;
    private BluetoothAdapter adapter;
    private MainActivity main;
    /**
     * Resource strings that the row status texts are compared against.
     */
    private String offline;
    private String online;
    private String macA;
    private String macB;
    private String macC;
    private String macC2;
    private String macOther;
    private String macD;
    /**
     * The USB oximeter's product id, 5000 plus the run count; usbId joins it with the vendor id
     * 1234 that usbOximeter also uses, so the third test gets product 5003 and id "1234_5003".
     */
    private int usbProduct;
    private String usbId;

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runtime grants for connecting and scanning, so the app's BLE calls are allowed to
        // proceed in the shadows.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Every scheduler the app takes from RxJava's computation pool becomes the shared test
        // scheduler; reset() in tearDown undoes this.
        RxJavaPlugins.setComputationSchedulerHandler(s -> timers);
        // Clears USBHelper's static instance so an object built in an earlier test is not reused
        // here.
        ReflectionHelpers.setStaticField(USBHelper.class, "sInstance", null);
        offline = app.getString(R.string.equipmentOffLine);
        online = app.getString(R.string.equipmentOnLine);
        // With runs at 3 the prefix is "C4:7C:8D:03:00:", so macA is "C4:7C:8D:03:00:01" and macD
        // ends in "06".
        String prefix = String.format("C4:7C:8D:%02X:00:", ++runs);
        macA = prefix + "01";
        macB = prefix + "02";
        macC = prefix + "03";
        macC2 = prefix + "04";
        macOther = prefix + "05";
        macD = prefix + "06";
        usbProduct = 5000 + runs;
        usbId = "1234_" + usbProduct;
    }

    @After
    public void tearDown() {
        // Screens are closed before the BLE cleanup; idle() then lets the callbacks posted by the
        // cancel and the disconnects run before logout.
        TestSupport.closeScreens();
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().disconnectAllDevice();
        idle();
        TestSupport.logout();
        // Restores RxJava's default schedulers for later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void tabListsBoundDevicesOnlineAsAutoScanFindsThemAndUsbWhenAttached() throws Exception {
        String token = TestSupport.login("13800000901");
        TestSupport.bind(token, "1", "", macA);
        TestSupport.bind(token, "6", "", usbId);
        RecyclerView rows = list(openTab());
        // The two bound devices load from the server and both start offline.
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 2, 10000);
        // The row name is the resource string followed by the model in parentheses.
        assertEquals(app.getString(R.string.bloodOxygenEquipment) + "(Bluetooth oximeter)", text(row(rows, 0), R.id.name));
        assertEquals(offline, text(row(rows, 0), R.id.status));
        assertEquals(offline, text(row(rows, 1), R.id.status));

        // Six seconds of looper time pass with nothing advertised, and the row stays offline.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(offline, text(row(rows, 0), R.id.status));
        advertise(macA, "BleModuleA");
        // Ten seconds on the app's timers let its auto-scan run; it sees the advertisement, and
        // the test expects two connection attempts to macA by then.
        timers.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        assertEquals(2, gatts(macA).size());
        answer(macA);
        assertEquals(online, text(row(rows, 0), R.id.status));
        assertTrue(row(rows, 0).findViewById(R.id.statusPic).isSelected());

        // The second argument grants permission for the device, and the pull-to-refresh reload
        // then shows the USB row online.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(usbOximeter(), true);
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        TestSupport.idleUntil(() -> online.equals(text(row(rows, 1), R.id.status)), 10000);
        assertEquals(online, text(row(rows, 0), R.id.status));

        // A disconnect on the latest GATT turns the Bluetooth row back to offline.
        shadowOf(last(gatts(macA))).notifyDisconnection(macA);
        idle();
        assertEquals(offline, text(row(rows, 0), R.id.status));
    }

    @Test
    public void tabIsBlankLoggedOutAndShowsEmptyViewForAccountWithoutDevices() throws Exception {
        RecyclerView rows = list(openTab());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Logged out, the list has no rows and no empty view.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertFalse(adapter(rows).hasEmptyView());

        TestSupport.login("13800000902");
        TestSupport.idleUntil(() -> adapter(rows).hasEmptyView(), 10000);
        assertTrue(adapter(rows).getData().isEmpty());
        // BaseQuickAdapter counts its empty view as an item, so the count is 1 while the data list
        // is empty.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void scanListsDevicesByAdvertisedModelMarksBoundOnesAndBindsTheTappedOne() throws Exception {
        String token = TestSupport.login("13800000903");
        // macB and macC are already bound, which later marks BleModuleB as bound and blocks
        // BleModuleC at a new address.
        TestSupport.bind(token, "2", "", macB);
        TestSupport.bind(token, "3", "", macC);
        EquipmentFragment tab = openTab();
        RecyclerView tabRows = list(tab);
        TestSupport.idleUntil(() -> tabRows.getAdapter().getItemCount() == 2, 10000);
        advertise(macA, "BleModuleA");
        advertise(macB, "BleModuleB");
        advertise(macC2, "BleModuleC");
        advertise(macOther, "Speaker");
        advertise(macD, "YK-ER2");

        ScanAndBindingEquipmentActivity scan = TestSupport.open(main, R.id.addEquipmentBtn, ScanAndBindingEquipmentActivity.class);
        // The product groups fill in first: the first group is the pulse oximeters, with the USB
        // model in its second slot.
        RecyclerView groups = groups(scan);
        assertEquals("Pulse oximeter", text(row(groups, 0), R.id.typeTitle));
        assertEquals("USB pulse oximeter", text(row(groups, 0), R.id.name2));
        RecyclerView found = scan.findViewById(R.id.searchResultListView);
        // Each check idles the looper for another 500 ms so scan results can arrive; 4 rows are
        // expected, because the "Speaker" advertisement is left out of the list.
        TestSupport.idleUntil(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return found.getAdapter().getItemCount() == 4;
        }, 10000);
        assertEquals(-1, position(found, "Speaker"));
        assertEquals(app.getString(R.string.bind), text(row(found, position(found, "BleModuleA")), R.id.bindBtn));
        assertEquals(app.getString(R.string.binded), text(row(found, position(found, "BleModuleB")), R.id.bindBtn));

        // Tapping an already bound device only shows a toast.
        tap(row(found, position(found, "BleModuleB")), R.id.bindBtn);
        assertEquals(app.getString(R.string.deviceBinded), ShadowToast.getTextOfLatestToast());
        // BleModuleC advertises from macC2 while the account holds macC; the toast names the bound
        // product, and no connection to macC2 is opened.
        tap(row(found, position(found, "BleModuleC")), R.id.bindBtn);
        assertEquals(app.getString(R.string.pleaseUnindDevice, "Bluetooth thermometer"), ShadowToast.getTextOfLatestToast());
        assertTrue(gatts(macC2).isEmpty());

        tap(row(found, position(found, "BleModuleA")), R.id.bindBtn);
        // The row shows its loading picture while the connection is pending.
        assertEquals(View.VISIBLE, row(found, position(found, "BleModuleA")).findViewById(R.id.loadingPic).getVisibility());
        // the ECG recorder's bind is tapped while the oximeter still connects: each is bound as itself
        tap(row(found, position(found, "YK-ER2")), R.id.bindBtn);
        answer(macA);
        TestSupport.idleUntil(() -> scan.findViewById(R.id.nextBtn).getVisibility() == View.VISIBLE, 10000);
        // The server stores the advertised model for macA.
        assertEquals("BleModuleA", boundModel(token, macA));
        View bound = row(found, position(found, "BleModuleA"));
        assertEquals(View.VISIBLE, bound.findViewById(R.id.bindedPic).getVisibility());
        // The name view must still take more than half of the row's width after the bound picture
        // appears.
        assertTrue("the name keeps the row's width", bound.findViewById(R.id.name).getWidth() > bound.getWidth() / 2);
        // The toast is cleared first, so the wait below can only see a toast raised after macD
        // answers.
        ShadowToast.reset();
        answer(macD);
        TestSupport.idleUntil(() -> app.getString(R.string.rebindSuccess).equals(ShadowToast.getTextOfLatestToast()), 10000);

        tap(scan, R.id.nextBtn);
        // The scan screen's close is timed on the app's timers, so each check advances them by 100
        // ms.
        TestSupport.idleUntil(() -> {
            timers.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            return scan.isFinishing();
        }, 10000);
        TestSupport.closeFinished();
        // The tab now lists the two earlier devices and the two just bound, which take rows 2 and
        // 3.
        TestSupport.idleUntil(() -> tabRows.getAdapter().getItemCount() == 4, 10000);
        // both devices bound in this visit were let go by the scan screen, so the tab connects each and shows it online
        answer(macA);
        answer(macD);
        assertEquals(online, text(row(tabRows, 2), R.id.status));
        assertEquals(online, text(row(tabRows, 3), R.id.status));
    }

    @Test
    public void bindsProductChosenAmongMoreProductsByBluetoothScanAndResumesAutoConnect() throws Exception {
        String token = TestSupport.login("13800000904");
        RecyclerView tabRows = list(openTab());
        // The account has no devices, so the tab shows its empty view.
        TestSupport.idleUntil(() -> adapter(tabRows).hasEmptyView(), 10000);
        advertise(macA, "BleModuleA");
        advertise(macB, "BleModuleB");

        ScanAndBindingEquipmentActivity scan = TestSupport.open(main, R.id.addEquipmentBtn, ScanAndBindingEquipmentActivity.class);
        // The first group's "more" link opens the full product list for that group.
        MoreProductListActivity more = TestSupport.open(row(groups(scan), 0).findViewById(R.id.moreText), scan, MoreProductListActivity.class);
        assertEquals("Pulse oximeter", ((TextView) more.findViewById(R.id.title)).getText().toString());
        RecyclerView products = more.findViewById(R.id.rv_list);
        TestSupport.idleUntil(() -> products.getAdapter().getItemCount() == 2, 10000);
        assertEquals("USB pulse oximeter", text(row(products, 1), R.id.name));
        // The first product opens its description page, which loads its text into the web view.
        EquipmentBindingNewActivity page = describe(TestSupport.open(row(products, 0), more, EquipmentBindingNewActivity.class));
        assertEquals("Bluetooth oximeter", ((TextView) page.findViewById(R.id.equipmentName)).getText().toString());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("Clip it on a fingertip"));
        tap(page, R.id.linkEquipment);
        assertEquals(View.VISIBLE, page.findViewById(R.id.scanFrame).getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        RecyclerView found = page.findViewById(R.id.searchResultListView);
        // Only macA matches the chosen product, so BleModuleB is not listed.
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("Bluetooth oximeter", text(row(found, 0), R.id.name));
        tap(row(found, 0), R.id.bindBtn);
        answer(macA);
        TestSupport.idleUntil(() -> page.findViewById(R.id.nextBtn).getVisibility() == View.VISIBLE, 10000);
        assertTrue(TestSupport.get("api/device/myDeviceList?token=" + token).contains(macA));

        tap(page, R.id.nextBtn);
        assertTrue(page.isFinishing());
        TestSupport.closeFinished();
        TestSupport.idleUntil(() -> adapter(tabRows).getData().size() == 1, 10000);
        // After six seconds of looper time, ten seconds on the timers must add exactly one
        // connection attempt to macA, which shows the tab's auto-connect runs again.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        int attempts = gatts(macA).size();
        timers.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        assertEquals(attempts + 1, gatts(macA).size());

        // the product page is left within the second its scan waits to start; the scan screen it returns to
        // is left with the system's back key, and the tab connects again
        EquipmentBindingNewActivity left = product(0, R.id.product1);
        tap(left, R.id.linkEquipment);
        tap(left, R.id.titleBackBtn);
        // The back button on the product page opens the scan screen, and the page itself is
        // destroyed.
        ScanAndBindingEquipmentActivity again = TestSupport.open(left, R.id.titleBackBtn, ScanAndBindingEquipmentActivity.class);
        assertTrue(left.isDestroyed());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
        // Keeps the current list object, so the wait below can spot a reload by reference, even if
        // the new list holds the same device.
        Object shown = adapter(tabRows).getData();
        TestSupport.closeFinished();
        timers.advanceTimeBy(1, TimeUnit.SECONDS);
        // a second after leaving, the screen asks the tab to reload its list: that reload scans and connects too
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestSupport.idleUntil(() -> adapter(tabRows).getData() != shown, 10000);
        // As before, one auto-connect cycle must add exactly one attempt.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        attempts = gatts(macA).size();
        timers.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        assertEquals(attempts + 1, gatts(macA).size());
    }

    @Test
    public void bindsUsbProductAndQrProductFromTheirDescriptionPages() throws Exception {
        String token = TestSupport.login("13800000905");
        TestSupport.bind(token, "2", "", macB);
        advertise(macB, "BleModuleB");
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(usbOximeter(), true);
        RecyclerView tabRows = list(openTab());
        // Only macB is listed; the attached USB oximeter is not yet bound.
        TestSupport.idleUntil(() -> adapter(tabRows).getData().size() == 1, 10000);

        // Slot product2 of group 0 is the USB oximeter's page, and its link opens the USB binding
        // screen.
        EquipmentBindingNewActivity page = product(0, R.id.product2);
        assertEquals("USB pulse oximeter", ((TextView) page.findViewById(R.id.equipmentName)).getText().toString());
        EquipmentBindingUSBActivity usb = TestSupport.open(page, R.id.linkEquipment, EquipmentBindingUSBActivity.class);
        assertEquals(View.VISIBLE, usb.findViewById(R.id.bindBtn).getVisibility());
        tap(usb, R.id.bindBtn);
        TestSupport.idleUntil(() -> usb.findViewById(R.id.bindedPic).getVisibility() == View.VISIBLE, 10000);
        assertTrue(TestSupport.get("api/device/myDeviceList?token=" + token).contains(usbId));
        // After the bind, the tab picks up the USB device as its second row and shows it online.
        TestSupport.idleUntil(() -> adapter(tabRows).getData().size() == 2, 10000);
        TestSupport.idleUntil(() -> online.equals(text(row(tabRows, 1), R.id.status)), 10000);

        tap(usb, R.id.next);
        // The USB screen's next button returns to the product page, whose back button opens the
        // scan screen.
        ScanAndBindingEquipmentActivity scan = TestSupport.open(page, R.id.titleBackBtn, ScanAndBindingEquipmentActivity.class);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        int attempts = gatts(macB).size();
        timers.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        // While the scan screen is in front, a timer cycle must not open any new connection to
        // macB.
        assertEquals(attempts, gatts(macB).size());

        // QrScanner is given a text that is not a device before the scan button is tapped; the
        // result screen shows the unknownQrCode toast and hides its bind button.
        QrScanner.show("not a device");
        ScanResultActivity unknown = TestSupport.open(main, R.id.scanEquipmentBtn, ScanResultActivity.class);
        assertEquals(app.getString(R.string.unknownQrCode), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, unknown.findViewById(R.id.bindBtn).getVisibility());

        // The text is "model,number"; the result screen names the product, and binding stores the
        // number on the server.
        QrScanner.show("YK-B4G,860000000000001");
        // Group 1's second product is opened from the scan screen that is still open; its link
        // leads to the QR result screen and closes the product page.
        page = describe(TestSupport.open(row(groups(scan), 1).findViewById(R.id.product2), scan, EquipmentBindingNewActivity.class));
        ScanResultActivity result = TestSupport.open(page, R.id.linkEquipment, ScanResultActivity.class);
        assertTrue(page.isDestroyed());
        TestSupport.idleUntil(() -> result.findViewById(R.id.bindBtn).getVisibility() == View.VISIBLE, 10000);
        assertEquals("4G blood pressure monitor", text(result, R.id.name));
        tap(result, R.id.bindBtn);
        TestSupport.idleUntil(() -> result.findViewById(R.id.bindedPic).getVisibility() == View.VISIBLE, 10000);
        assertTrue(TestSupport.get("api/device/myDeviceList?token=" + token).contains("860000000000001"));
        TestSupport.idleUntil(() -> adapter(tabRows).getData().size() == 3, 10000);
    }

    @Test
    public void unbindsDeviceOnlyAfterConfirmation() throws Exception {
        String token = TestSupport.login("13800000906");
        TestSupport.bind(token, "1", "", macA);
        RecyclerView rows = list(openTab());
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 1, 10000);
        answer(macA);
        assertEquals(online, text(row(rows, 0), R.id.status));

        tap(row(rows, 0), R.id.powerPic);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.confirmUnbindDevice), text(dialog, R.id.msg));
        // Cancelling closes the dialog and leaves the binding on the server.
        tap(dialog, R.id.cancelBtn);
        assertFalse(dialog.isShowing());
        assertTrue(TestSupport.get("api/device/myDeviceList?token=" + token).contains(macA));

        tap(row(rows, 0), R.id.powerPic);
        // Confirming unbinds the device: the row goes, a toast is shown, the connection is dropped
        // and the server no longer lists the address.
        tap(ShadowDialog.getLatestDialog(), R.id.goConnect);
        TestSupport.idleUntil(() -> adapter(rows).getData().isEmpty(), 10000);
        assertEquals(app.getString(R.string.unbindSuccess), ShadowToast.getTextOfLatestToast());
        assertFalse(BleManager.getInstance().isConnected(macA));
        assertFalse(TestSupport.get("api/device/myDeviceList?token=" + token).contains(macA));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int attempts = gatts(macA).size();
        // Even when advertised again, the unbound address gets no new connection attempt from the
        // auto-scan.
        advertise(macA, "BleModuleA");
        timers.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        assertEquals(attempts, gatts(macA).size());
    }

    @Test
    public void opensMeasuringScreenOnlyForConnectedDevice() throws Exception {
        String token = TestSupport.login("13800000907");
        // A bound USB id whose device is attached; the check button opens the USB measuring screen
        // with that device's entity.
        TestSupport.bind(token, "6", "", usbId);
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(usbOximeter(), true);
        RecyclerView rows = list(openTab());
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 1, 10000);
        tap(row(rows, 0), R.id.checkBtn);
        Intent usbScreen = TestSupport.started(main, MeasureUSBBloodOxygenActivity.class);
        assertEquals(usbId, ((EquipmentInfoEntity) usbScreen.getParcelableExtra("entity")).getBluetoothID());
    }

    private EquipmentFragment openTab() throws Exception {
        // Sets the main field that the other helpers open screens from; each call launches a new
        // activity.
        main = TestSupport.launch();
        tap(main, R.id.tab2);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EquipmentFragment) return (EquipmentFragment) fragment;
        }
        // Fails the test when tapping the second tab did not add an EquipmentFragment.
        throw new AssertionError("no devices tab");
    }

    /** Through the add button: product groups, then a product's description page. */
    private EquipmentBindingNewActivity product(int group, int slot) throws Exception {
        ScanAndBindingEquipmentActivity scan = TestSupport.open(main, R.id.addEquipmentBtn, ScanAndBindingEquipmentActivity.class);
        // group picks a row of the product groups list, and slot picks the product view inside it.
        return describe(TestSupport.open(row(groups(scan), group).findViewById(slot), scan, EquipmentBindingNewActivity.class));
    }

    /**
     * Waits for the page's description, then a second: the scan screen left behind has closed by
     * then (its close is timed on the app's timers) and the page's link button is enabled.
     */
    private EquipmentBindingNewActivity describe(EquipmentBindingNewActivity page) throws Exception {
        WebView description = page.findViewById(R.id.webView);
        TestSupport.idleUntil(() -> shadowOf(description).getLastLoadDataWithBaseURL() != null, 10000);
        // The app's timers move before the looper is idled, so work a timer posts to the main
        // thread also runs within this call.
        timers.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return page;
    }

    private static RecyclerView groups(ScanAndBindingEquipmentActivity scan) throws Exception {
        RecyclerView groups = scan.findViewById(R.id.listView);
        // Four product groups are expected before any group row is used.
        TestSupport.idleUntil(() -> groups.getAdapter().getItemCount() == 4, 10000);
        return groups;
    }

    private void advertise(String mac, String name) {
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        // The name is set on the device, so the scan result carries it even though its scan record
        // is null.
        shadowOf(device).setName(name);
        // RSSI -50 and timestamp 0; the result stays registered with the shadow scanner.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0));
    }

    private List<BluetoothGatt> gatts(String mac) {
        // The shadow records one GATT for each connection the app opens to this address, so the
        // list's size counts attempts.
        return shadowOf(adapter.getRemoteDevice(mac)).getBluetoothGatts();
    }

    /** The device answers the app's latest connection attempt with the oximeter's data service. */
    private BluetoothGatt answer(String mac) {
        // Only the newest attempt is answered; last() fails the test when the app has not tried to
        // connect yet.
        BluetoothGatt gatt = last(gatts(mac));
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(OXIMETER_SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic data = new BluetoothGattCharacteristic(UUID.fromString(OXIMETER_DATA),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(data);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(data);
        // After the service and notification are in place, the connection is reported, and idle()
        // lets the app run discovery and react.
        shadowOf(gatt).notifyConnection(mac);
        idle();
        return gatt;
    }

    private static BluetoothGatt last(List<BluetoothGatt> gatts) {
        // Fails with an assertion instead of an index error when there is no entry.
        assertFalse(gatts.isEmpty());
        return gatts.get(gatts.size() - 1);
    }

    private UsbDevice usbOximeter() {
        // USB_DIR_IN | 1 gives endpoint address 0x81 (129), a bulk IN endpoint with 64-byte
        // packets, on an interface with the vendor-specific class.
        UsbEndpoint in = new UsbEndpoint(UsbConstants.USB_DIR_IN | 1, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        UsbInterface data = new UsbInterface(0, 0, "data", UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0);
        data.setEndpoints(new Parcelable[]{in});
        UsbConfiguration configuration = new UsbConfiguration(1, "default", 0, 50);
        configuration.setInterfaces(new Parcelable[]{data});
        // Vendor 1234 and usbProduct match the parts of usbId.
        return new UsbDevice.Builder("/dev/bus/usb/001/002", 1234, usbProduct, 0, 0, 0, "Maker", "Oximeter", "1.0",
                new UsbConfiguration[]{configuration}, "1", false, false, false, false, false).build(new IUsbSerialReader.Default());
    }

    private static RecyclerView list(EquipmentFragment tab) {
        // getView is non-null only after the fragment has created its view, as openTab ensures.
        return tab.getView().findViewById(R.id.rv_list);
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** The model the server binds to this account's device of this address, or null. */
    private static String boundModel(String token, String mac) throws Exception {
        // The device list is the array at data.data in the server's reply.
        for (Object device : JSON.parseObject(TestSupport.get("api/device/myDeviceList?token=" + token)).getJSONObject("data").getJSONArray("data")) {
            // Entries with no bluetooth_id give null, which never equals mac.
            if (mac.equals(((JSONObject) device).getString("bluetooth_id"))) return ((JSONObject) device).getString("model");
        }
        return null;
    }

    /** Row of the scanned device with this model, or -1. */
    private static int position(RecyclerView found, String model) {
        List<?> data = adapter(found).getData();
        for (int i = 0; i < data.size(); i++) {
            // Items are compared by their model field, so the first row with that model wins.
            if (model.equals(((ScanedEquipmentEntity) data.get(i)).model)) return i;
        }
        return -1;
    }
}
