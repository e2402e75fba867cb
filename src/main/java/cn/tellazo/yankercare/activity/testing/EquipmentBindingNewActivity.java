/*
 * Runs the screen for binding one chosen product to the user's account, showing the product's
 * description page and linking the device by Bluetooth, by a separate screen, or by QR code,
 * according to the product's link_type. On the Bluetooth path, a 2-minute timer repeats a short
 * scan for devices whose Bluetooth name equals the product model, and it also checks devices that
 * are already connected. Matches become rows in a list. The bind button on a row starts a
 * connection through the connection util for that product type, and that util's callback moves the
 * row's status code. When the connection succeeds, the presenter sends the device id, name and MAC
 * to be bound. A success reply shows the next button, which posts refresh events and closes the
 * screen. AutoStatesEvent and AutoScanEvent are posted with 0 while the screen works, and with 1
 * from finish and onDestroy.
 */
package cn.tellazo.yankercare.activity.testing;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.bluetooth.BloodOxygenBleGattCallback;
import cn.tellazo.base.bluetooth.BloodOxygenConnectionUtil;
import cn.tellazo.base.bluetooth.BloodOxygenEcgBleGattCallback;
import cn.tellazo.base.bluetooth.BloodOxygenEcgConnectionUtil;
import cn.tellazo.base.bluetooth.BloodPressureBleGattCallback;
import cn.tellazo.base.bluetooth.BloodPressureConnectionUtil;
import cn.tellazo.base.bluetooth.TemperatureBleGattCallback;
import cn.tellazo.base.bluetooth.TemperatureConnectUtil;
import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.utils.SPUtils;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.base.utils.WebViewSettingUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.BluUtils;
import cn.tellazo.yankercare.Utils.BlueResuleInterface;
import cn.tellazo.yankercare.Utils.LocalStore;
import cn.tellazo.yankercare.Utils.QrScanConfigUtil;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.testing.contract.BindContract;
import cn.tellazo.yankercare.activity.testing.entity.DeviceBlueNameInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.DeviceDetailInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.DeviceTipEntity;
import cn.tellazo.yankercare.activity.testing.entity.EquipmentInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.ScanAndBindingEquipmentProductGroupEntity;
import cn.tellazo.yankercare.activity.testing.entity.ScanedEquipmentEntity;
import cn.tellazo.yankercare.activity.testing.present.BindPresent;
import cn.tellazo.yankercare.adapter.ScanAndBindingEquipmentPageFoundEquipmentAdapter;
import cn.tellazo.yankercare.eventbusmodel.AutoScanEvent;
import cn.tellazo.yankercare.eventbusmodel.AutoStatesEvent;
import cn.tellazo.yankercare.eventbusmodel.DeviceBindSuccessEvent;
import cn.tellazo.yankercare.eventbusmodel.UpdateDeviceEvent;
import cn.tellazo.yankercare.eventbusmodel.UpdateMyDeviceListEvent;
import cn.tellazo.yankercare.fragment.entity.EquipmentEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EquipmentBindingNewActivity extends YCBaseActivity implements BindContract.View {
    public static final String TAG = "EquipmentBindingNewActivity";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.linkEquipment)
    TextView linkEquipment;
    @BindView(R.id.equipmentName)
    TextView equipmentName;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.alertFrame)
    LinearLayout alertFrame;
    @BindView(R.id.searchingFrame)
    LinearLayout searchingFrame;
    @BindView(R.id.scanFrame)
    LinearLayout scanFrame;
    @BindView(R.id.searchResultListView)
    RecyclerView searchResultListView;
    @BindView(R.id.searchingPic)
    ImageView searchingPic;
    @BindView(R.id.searchNothingPic)
    ImageView searchNothingPic;
    @BindView(R.id.searchTip)
    TextView searchTip;
    @BindView(R.id.nextBtn)
    TextView nextBtn;

    /**
     * Only assigned in setPresent. onCreate calls mPresent right after registering the BindPresent
     * observer, so setPresent must already have run by then, or getDeviceInfo throws.
     */
    private BindPresent mPresent;
    /**
     * One map is reused for every bind request. Each success overwrites the same three keys, so a
     * later bind never carries values from an earlier one.
     */
    private Map<String, Object> mParams = new ArrayMap<>();
    private ScanAndBindingEquipmentPageFoundEquipmentAdapter equipmentAdapter;
    /**
     * Repeats the scan while the scan frame is shown. It is replaced on each new permission grant,
     * and it is cancelled and cleared in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Rows shown by the adapter. status is 1 for found and not bound, 2 for connecting, 3 for
     * failed or disconnected, 4 for connected, and 5 for already in the saved device list. Both
     * scan paths skip a row whose name is already present, and every row gets
     * selectEquipment.name, so the list holds at most one row.
     */
    private ArrayList<ScanedEquipmentEntity> matchedDeviceEntities = new ArrayList<>();
    private List<DeviceBlueNameInfoEntity> allDeviceBlueNameEntities;
    /**
     * Read from the intent in onCreate, where its model also loses all whitespace. initScan reads
     * model without a null check, so scanning needs this extra to be present.
     */
    private ScanAndBindingEquipmentProductGroupEntity.ProductInfo selectEquipment;
    private WebViewClient webViewClient;
    /**
     * The user's bound devices, parsed from the stored "myDevices" JSON. It is never null after
     * onCreate, which the bind-button check and both scan paths rely on.
     */
    private ArrayList<EquipmentEntity> mDevices;
    /**
     * Set only when this screen attached a callback to a connection util, so that onDestroy
     * detaches only what it added. There is one such flag for each of the four utils.
     */
    private boolean mBloodOxygenBleAttached = false;
    private boolean mBloodPressureBleAttached = false;
    private boolean mTemperatureBleAttached = false;
    private boolean mBloodOxygenEcgBleAttached = false;
    /**
     * The adapter position of the row whose bind button was tapped last. Every callback writes its
     * status to this row, so a callback arriving after another tap updates the newer row.
     */
    private int mPosition;
    /**
     * Keeps the "searching" toast to one showing per screen, although each timer tick starts a new
     * scan.
     */
    private boolean scaningShown = false;


    // 血氧蓝牙连接回调
    BloodOxygenBleGattCallback mBloodOxygenBleGattCallback = new BloodOxygenBleGattCallback() {
        @Override
        public void onStartConnect() {
            onUpdateStatusConnect(mPosition, 2,11);
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            onUpdateStatusConnect(mPosition, 3,10);
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            EquipmentBindingNewActivity.this.onConnectSuccess(bleDevice, mPosition);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            onUpdateStatusConnect(mPosition, 3,10);
        }
    };
    // 血压 回调
    BloodPressureBleGattCallback mBloodPressureBleGattCallback = new BloodPressureBleGattCallback() {
        @Override
        public void onStartConnect() {
            onUpdateStatusConnect(mPosition, 2,11);
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            onUpdateStatusConnect(mPosition, 3,10);
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            EquipmentBindingNewActivity.this.onConnectSuccess(bleDevice, mPosition);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            onUpdateStatusConnect(mPosition, 3,10);
        }
    };

    // 温度 回调
    private TemperatureBleGattCallback mTemperatureBleGattCallback = new TemperatureBleGattCallback() {

        @Override
        public void onStartConnect() {
            onUpdateStatusConnect(mPosition, 2,11);
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            onUpdateStatusConnect(mPosition, 3,10);
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            EquipmentBindingNewActivity.this.onConnectSuccess(bleDevice, mPosition);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            onUpdateStatusConnect(mPosition, 3,10);
        }
    };

    /**
     * Product types 4 and 5 both use this callback, registered through
     * BloodOxygenEcgConnectionUtil.
     */
    private BloodOxygenEcgBleGattCallback mBloodOxygenEcgBleGattCallback = new BloodOxygenEcgBleGattCallback() {
        @Override
        public void onStartConnect() {
            onUpdateStatusConnect(mPosition, 2,11);
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            onUpdateStatusConnect(mPosition, 3,10);
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            EquipmentBindingNewActivity.this.onConnectSuccess(bleDevice, mPosition);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            onUpdateStatusConnect(mPosition, 3,10);
        }
    };
    /**
     * The last device that reached onConnectSuccess. onDestroy disconnects it.
     */
    private BleDevice connectedBleDevice;

    // 连接成功
    private void onConnectSuccess(BleDevice bleDevice, int position) {
        // Resolves the row again from the device itself. The remembered position is passed in as
        // well, and the result is the index read below.
        position = ScanedEquipmentEntity.indexOf(matchedDeviceEntities, bleDevice, position);
        connectedBleDevice = bleDevice;
        ScanedEquipmentEntity scanedEquipmentEntity = matchedDeviceEntities.get(position);
        // 4 marks the row as connected before the server answers. A failed bind leaves it at 4,
        // and connectDevice ignores rows that are not 1 or 3.
        scanedEquipmentEntity.status = 4;
        equipmentAdapter.notifyDataSetChanged();
        // The request carries the product id from the row, the row's display name, and the device
        // MAC taken from the Android BluetoothDevice.
        mParams.put("device_id", scanedEquipmentEntity.id);
        String deviceName=scanedEquipmentEntity.deviceName;
        mParams.put("device_name",deviceName );
        mParams.put("bluetooth_id", bleDevice.getDevice().getAddress());
        Log.i(TAG, "to bind device to server");
        mPresent.bindDevice(mParams);
    }

    // 更新连接状态
    private void onUpdateStatusConnect(int position, int status, int buttonStatus) {
        // Sets the given status on the row at the given position and redraws the list. Passing a
        // position outside matchedDeviceEntities throws.
        ScanedEquipmentEntity scanedEquipmentEntity = matchedDeviceEntities.get(position);
        scanedEquipmentEntity.status = status;
        equipmentAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_binding_new);
        ButterKnife.bind(this);
        // Registering the presenter as a lifecycle observer lets it follow this activity's
        // lifecycle. The mPresent calls below assume setPresent has been called by this point.
        getLifecycle().addObserver(new BindPresent(this));

        // The link button stays unselected and disabled for one second. click also returns early
        // while it is unselected, so an early tap does nothing.
        linkEquipment.setSelected(false);
        linkEquipment.setEnabled(false);
        nextBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted with the same delay that enables the link button, so the 0 event goes out
                // once the screen has been up for a second.
                EventBus.getDefault().post(new AutoStatesEvent(0));
                linkEquipment.setSelected(true);
                linkEquipment.setEnabled(true);
            }
        }, 1000L);


        // Without this extra the screen only shows its title, and the link button does nothing.
        selectEquipment = (ScanAndBindingEquipmentProductGroupEntity.ProductInfo) getIntent()
                .getSerializableExtra("selectedEquipment");
        title.setText(R.string.devicesAddDevice);

        if (selectEquipment != null) {
            equipmentName.setText(selectEquipment.show_name);
            // The device info request uses the model as it was received. The whitespace is
            // stripped only afterwards, so scan filtering and name matching compare against the
            // compact form, for example "AB 12" becomes "AB12".
            mPresent.getDeviceInfo(selectEquipment.model);
            selectEquipment.model = selectEquipment.model.replaceAll("\\s+","");

            Log.e(TAG, "device model = " + selectEquipment.model);
        }
        // The reply only fills allDeviceBlueNameEntities.
        mPresent.getAllDeviceBlueNameInfo();

        searchResultListView.setLayoutManager(new LinearLayoutManager(this));
        equipmentAdapter = new ScanAndBindingEquipmentPageFoundEquipmentAdapter(R.layout.sublayout_item_found_quipment);
        // Only the bindBtn view inside a row raises child clicks, which is the single case the
        // listener below handles.
        equipmentAdapter.addChildClickViewIds(R.id.bindBtn);
        equipmentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ScanedEquipmentEntity scanedEquipmentEntity;
                boolean exist;
                switch (view.getId()) {
                    case R.id.bindBtn:
                        scanedEquipmentEntity = (ScanedEquipmentEntity) adapter.getData().get(position);
                        // 5 means the MAC is already in mDevices, so the row is refused before any
                        // connection is tried.
                        if(scanedEquipmentEntity.status==5){
                            ToastUtils.show(getString(R.string.deviceBinded));
                            return;
                        }
                        exist = false;
                        // Refuses any device of a model the user already has bound, whatever its
                        // MAC. The toast formats the row's name into the localized "unbind first"
                        // text.
                        for (EquipmentEntity equipmentEntity : mDevices) {
                            if (equipmentEntity.model.equals(scanedEquipmentEntity.model)) {
                                exist = true;
                                break;
                            }
                        }
                        if (exist) {
                            String str = EquipmentBindingNewActivity.this.getString(R.string.pleaseUnindDevice);
                            str = String.format(str, scanedEquipmentEntity.name);
                            ToastUtils.show(str);
                            return;
                        }

                        // connectDevice and all four callbacks read this position to find the row.
                        mPosition = position;
                        connectDevice();
                        break;
                }
            }
        });
        searchResultListView.setAdapter(equipmentAdapter);

        // The device list saved elsewhere as JSON. Gson rebuilds it as an ArrayList of
        // EquipmentEntity using the TypeToken's generic type.
        String json = SPUtils.getInstance().getString("myDevices");

        Log.e(TAG, "get my device json= " + json);
        if (!TextUtils.isEmpty(json)) {
            Type listType = new TypeToken<ArrayList<EquipmentEntity>>() {
            }.getType();
            mDevices = new Gson().fromJson(json, listType);
        }
        // Covers both a missing or empty string and JSON that parses to null, so later loops over
        // mDevices do not need a null check.
        if (mDevices == null) {
            mDevices = new ArrayList<>();
        }
    }

    /**
     * 连接设备
     */
    private void connectDevice() {
        // Only a found row (1) or a failed or disconnected row (3) starts a connection. Taps on
        // rows that are connecting (2) or connected (4) are ignored.
        ScanedEquipmentEntity scanedEquipmentEntity = matchedDeviceEntities.get(mPosition);
        if (scanedEquipmentEntity.status == 1 || scanedEquipmentEntity.status == 3) {
            // An already connected device skips the connection utils and binds at once through the
            // same success path that the callbacks use.
            if (BleManager.getInstance().isConnected(scanedEquipmentEntity.bleDevice)) {
                onConnectSuccess(scanedEquipmentEntity.bleDevice, mPosition);
                return;
            }
            // Product type picks the connection util: 1 blood oxygen, 2 blood pressure, 3
            // temperature, and 4 or 5 the oxygen/ECG util. Any other type makes no connection and
            // leaves the row's status unchanged.
            switch (scanedEquipmentEntity.type) {
                case 1:
                    // isAdd keeps the callback from being attached twice on repeated taps, and the
                    // flag records that onDestroy must detach it.
                    if (!BloodOxygenConnectionUtil.getInstance().isAdd(mBloodOxygenBleGattCallback)) {
                        BloodOxygenConnectionUtil.getInstance().attach(mBloodOxygenBleGattCallback);
                        mBloodOxygenBleAttached = true;
                    }
                    if (!BleManager.getInstance().isConnected(scanedEquipmentEntity.bleDevice)) {
                        BloodOxygenConnectionUtil.getInstance().connectBloodOxygen(scanedEquipmentEntity.bleDevice);
                    }
                    break;
                case 2:
                    if (!BloodPressureConnectionUtil.getInstance().isAdd(mBloodPressureBleGattCallback)) {
                        BloodPressureConnectionUtil.getInstance().attach(mBloodPressureBleGattCallback);
                        mBloodPressureBleAttached = true;
                    }
                    if (!BleManager.getInstance().isConnected(scanedEquipmentEntity.bleDevice)) {
                        BloodPressureConnectionUtil.getInstance().connectBloodPressure(scanedEquipmentEntity.bleDevice);
                    }
                    break;
                case 3:
                    if (!TemperatureConnectUtil.getInstance().isAdd(mTemperatureBleGattCallback)) {
                        TemperatureConnectUtil.getInstance().attach(mTemperatureBleGattCallback);
                        mTemperatureBleAttached = true;
                    }
                    if (!BleManager.getInstance().isConnected(scanedEquipmentEntity.bleDevice)) {
                        TemperatureConnectUtil.getInstance().connectTemperature(scanedEquipmentEntity.bleDevice);
                    }
                    break;
                case 4:
                case 5:
                    if (!BloodOxygenEcgConnectionUtil.getInstance().isAdd(mBloodOxygenEcgBleGattCallback)) {
                        BloodOxygenEcgConnectionUtil.getInstance().attach(mBloodOxygenEcgBleGattCallback);
                        mBloodOxygenEcgBleAttached = true;
                    }
                    if (!BleManager.getInstance().isConnected(scanedEquipmentEntity.bleDevice)) {
                        BloodOxygenEcgConnectionUtil.getInstance().connectBloodOxygenEcg(scanedEquipmentEntity.bleDevice);
                    }
                    break;
            }
        }
    }

    // 初始化蓝牙扫描
    private void initScan() {
        Log.e(TAG, "initScan : selectEquipment.model = " + selectEquipment.model);
        // Only advertisers whose name matches the model are reported, and each scan stops after
        // 3000 ms. The rule is built here but applied inside the delayed runnable, just before the
        // scan.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, selectEquipment.model)
                .setScanTimeOut(3000)
                .build();

        // Runs one second later. With the timer ticking every 5 seconds, each round is this 1 s
        // delay followed by a scan of up to 3 s, which ends before the next tick.
        nextBtn.postDelayed(new Runnable() {
            @Override
            public void run() {

                Log.e(TAG, "run selectEquipment.model : " + selectEquipment.model);
                // Posted on every scan round, not only the first.
                EventBus.getDefault().post(new AutoScanEvent(0));

                // Devices already connected through BleManager are checked before scanning, so a
                // device held by an existing connection can still be listed.
                List<BleDevice> connectedDevices = BleManager.getInstance().getAllConnectedDevice();
                if (connectedDevices != null) {
                    for (BleDevice connectedDevice : connectedDevices) {
                        Log.e(TAG, "connectedDevice : " + connectedDevice.getName());
                        Log.e(TAG, "selectEquipment.model : " + selectEquipment.model);
                        // getName() may be null for a connected device: equals is called on the model,
                        // as in the scan path below.
                        if (selectEquipment.model.equals(connectedDevice.getName())) {
                            String mac = connectedDevice.getMac();
                            Log.e(TAG, "found device " + connectedDevice.getName() + " | mac = " + mac);
                            boolean exist;
                            ScanedEquipmentEntity scanedEquipmentEntity = new ScanedEquipmentEntity();

                            // A MAC equal to a saved bluetooth_id marks the row as status 5,
                            // already bound. This compares single devices, while the bind-button
                            // check compares whole models.
                            exist = false;
                            for (EquipmentEntity equipmentEntity : mDevices) {
                                if (mac.equals(equipmentEntity.bluetooth_id)) {
                                    exist = true;
                                    break;
                                }
                            }
                            if (exist) {
                                scanedEquipmentEntity.status = 5;
                            } else {
                                scanedEquipmentEntity.status = 1;
                            }
                            scanedEquipmentEntity.type = selectEquipment.type;
                            scanedEquipmentEntity.bleDevice = connectedDevice;
                            scanedEquipmentEntity.name = selectEquipment.name;
                            // On this path the row's deviceName is the product's name, while the
                            // scan path below uses show_name. The bind request sends whichever
                            // value the row holds.
                            scanedEquipmentEntity.deviceName=selectEquipment.name;
                            scanedEquipmentEntity.model = selectEquipment.model;
                            scanedEquipmentEntity.id = selectEquipment.id;
                            scanedEquipmentEntity.img = selectEquipment.img;


                            // Rows are deduplicated by name, and every row is named
                            // selectEquipment.name. So once one device is listed, any later match
                            // on either path is dropped, even with a different MAC.
                            exist = false;
                            for (ScanedEquipmentEntity entity : matchedDeviceEntities) {
                                if (entity.name.equals(scanedEquipmentEntity.name)) {
                                    exist = true;
                                    break;
                                }
                            }
                            if (!exist) {
                                // Hiding the searching frame reveals the list as soon as the first
                                // row exists.
                                searchingFrame.setVisibility(View.GONE);
                                matchedDeviceEntities.add(scanedEquipmentEntity);
                                // The same list object is handed to the adapter each time, so
                                // adapter rows and matchedDeviceEntities stay one list, and the
                                // positions given by the click listener index both.
                                equipmentAdapter.setNewInstance(matchedDeviceEntities);
                                equipmentAdapter.notifyDataSetChanged();
                            }
                            // only the first matching connected device is taken
                            break;
                        }
                    }
                }

                // The rule is set again before every scan, because BleManager keeps a single
                // global scan rule that other code may also change.
                BleManager.getInstance().initScanRule(scanRuleConfig);
                BleManager.getInstance().scan(new BleScanCallback() {
                    @Override
                    public void onScanStarted(boolean success) {
                        // onScanStarted fires on every round, so only the first round shows the
                        // toast.
                        if(!scaningShown){
                            scaningShown=true;
                            ToastUtils.show(R.string.Searching_for_device);
                        }

                        
                    }

                    @Override
                    public void onScanning(BleDevice bleDevice) {

                        boolean exist;

                            Log.e(TAG, "onScanning BleDevice : " + bleDevice.getName());
                            // The model is on the left of equals, so devices that advertise no
                            // name are simply skipped.
                            if (selectEquipment.model.equals(bleDevice.getName())) {
                                Log.e(TAG, "found device " + bleDevice.getName());
                                String mac = bleDevice.getMac();
                                ScanedEquipmentEntity scanedEquipmentEntity = new ScanedEquipmentEntity();

                                exist = false;
                                for (EquipmentEntity equipmentEntity : mDevices) {
                                    if (mac.equals(equipmentEntity.bluetooth_id)) {
                                        exist = true;
                                        break;
                                    }
                                }
                                if (exist) {
                                    scanedEquipmentEntity.status = 5;
                                } else {
                                    scanedEquipmentEntity.status = 1;
                                }
                                scanedEquipmentEntity.type = selectEquipment.type;
                                scanedEquipmentEntity.bleDevice = bleDevice;
                                scanedEquipmentEntity.name = selectEquipment.name;
                                // show_name is the same text that onCreate put in the
                                // equipmentName header.
                                scanedEquipmentEntity.deviceName = selectEquipment.show_name;
                                scanedEquipmentEntity.model = selectEquipment.model;
                                scanedEquipmentEntity.id = selectEquipment.id;
                                scanedEquipmentEntity.img = selectEquipment.img;


                                exist = false;
                                for (ScanedEquipmentEntity entity : matchedDeviceEntities) {
                                    if (entity.name.equals(scanedEquipmentEntity.name)) {
                                        exist = true;
                                        break;
                                    }
                                }
                                if (!exist) {
                                    searchingFrame.setVisibility(View.GONE);
                                    matchedDeviceEntities.add(scanedEquipmentEntity);
                                    equipmentAdapter.setNewInstance(matchedDeviceEntities);
                                    equipmentAdapter.notifyDataSetChanged();
                                }
                            }


                    }

                    @Override
                    public void onScanFinished(List<BleDevice> scanResultList) {

                    }
                });
            }
        }, 1000L);

    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        // Back first closes the scan frame and returns to the alert frame. A second back leaves
        // the screen and opens the product chooser. The timer keeps running while only the alert
        // frame is shown.
        if (scanFrame.getVisibility() == View.VISIBLE) {
            scanFrame.setVisibility(View.GONE);
            alertFrame.setVisibility(View.VISIBLE);
        } else {
            finish();
            // finish is called before opening the chooser, so the overridden finish posts
            // AutoStatesEvent(1) first.
            jumpActivity(ScanAndBindingEquipmentActivity.class, true);
        }
    }

    @OnClick({R.id.titleBackBtn, R.id.linkEquipment, R.id.nextBtn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                goBack();
                break;
            case R.id.linkEquipment:
                if (selectEquipment != null) {
                    // Unselected means less than a second has passed since onCreate.
                    if (!linkEquipment.isSelected()) {
                        return;
                    }
                    // link_type "1" starts the Bluetooth flow, "2" opens
                    // EquipmentBindingUSBActivity with a parcelled summary, and "3" scans a QR
                    // code. Any other value does nothing.
                    switch (selectEquipment.link_type) {
                        case "1":
                            openBlue();
                            break;
                        case "2":
                            EquipmentInfoEntity equipmentInfoEntity = new EquipmentInfoEntity();
                            // device type name by product type, BleModuleA when unmatched
                            String deviceType = "BleModuleA";
                            switch (selectEquipment.type) {
                                case 1:
                                    deviceType = "BleModuleA";
                                    break;
                                case 2:
                                    deviceType = "BleModuleB";
                                    break;
                                case 3:
                                    deviceType = "BleModuleC";
                                    break;
                                case 4:
                                    deviceType = "ECG";
                                    break;
                                case 5:
                                    deviceType = "BloodOxygenECG";
                                    break;
                            }
                            equipmentInfoEntity.setDeviceType(deviceType);
                            // The id is sent as a String. The image and name are copied as they
                            // are.
                            equipmentInfoEntity.setDeviceId(String.valueOf(selectEquipment.id));
                            equipmentInfoEntity.setDeviceImage(selectEquipment.img);
                            equipmentInfoEntity.setDeviceName(selectEquipment.name);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("entity", equipmentInfoEntity);
                            jumpActivity(EquipmentBindingUSBActivity.class, bundle, false);
                            break;
                        case "3":
                            // The QR result's content is passed on to ScanResultActivity under the
                            // key "content".
                            QrScanConfigUtil.callScanQrcode(this, result->{

                                ToastUtils.show(result.content+"|"+result.type+"  去添加绑定设备");
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("content", result.content);
                                jumpActivity(ScanResultActivity.class, bundle2, true);


                            });

                            break;
                    }
                }
                break;
            case R.id.nextBtn:
                // The events are posted before finish so listeners refresh the device list after
                // a bind.
                EventBus.getDefault().post(new UpdateDeviceEvent());
                EventBus.getDefault().post(new DeviceBindSuccessEvent());
                EventBus.getDefault().post(new UpdateMyDeviceListEvent());
                finish();
                break;
        }
    }

    public void openBlue() {
        // The request code 123 must match the check in onActivityResult, which repeats the scan
        // setup once the user has answered the system Bluetooth prompt.
        BluUtils.getInstance().openBlue(mContext, new BlueResuleInterface() {
            @Override
            public void onNoSupport() {
                ToastUtils.show(R.string.Bluetooth_tip);
            }

            @Override
            public void onOpenBlueSuccess() {
                // Bluetooth was already on, so permission and scan setup go straight to
                // ScanInterface. Its onAllGranted is where the scan UI and timer start.
                BluUtils.getInstance().scanBlue(mContext, new ScanInterface());
            }

            @Override
            public void onAllGranted() {

            }

            @Override
            public String onDenied() {
                return null;
            }

            @Override
            public void onOpenBlueFailed() {

            }

            @Override
            public void onPartGranted() {

            }
        }, 123);
    }

    // 打开蓝牙回调
    public class ScanInterface implements BlueResuleInterface {
        @Override
        public void onNoSupport() {

        }

        @Override
        public void onOpenBlueFailed() {

        }

        @Override
        public void onOpenBlueSuccess() {

        }

        @Override
        public void onAllGranted() {
            // Showing the scan frame is also what makes back return to the alert frame in goBack.
            alertFrame.setVisibility(View.GONE);
            scanFrame.setVisibility(View.VISIBLE);
            // rescan every 5 seconds for 2 minutes
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // With a 120000 ms span and a 5000 ms interval, onTick and so initScan run roughly 24
            // times, the first one as soon as the timer starts. After that, onFinish runs once.
            countDownTimer = new CountDownTimer(120000L, 5000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    initScan();
                }

                @Override
                public void onFinish() {
                    // The nothing-found state appears only if no row was ever added. Rows stay in
                    // the list even after their connection fails.
                    if (matchedDeviceEntities != null && matchedDeviceEntities.isEmpty()) {
                        searchNothingPic.setVisibility(View.VISIBLE);
                        searchingPic.setVisibility(View.GONE);
                        searchTip.setText(R.string.foundNoDevice);
                    }
                }
            };
            // The timer is captured before the one-second delay. If another grant replaces
            // countDownTimer, or onDestroy clears it, the stale timer is not started.
            final CountDownTimer timer = countDownTimer;
            nextBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (countDownTimer == timer) {
                        timer.start();
                    }
                }
            }, 1000L);
        }

        @Override
        public void onPartGranted() {

        }

        @Override
        public String onDenied() {
            return null;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 123 is handled. Bluetooth must still be on at that point,
        // otherwise the user gets the location-permission toast.
        if (resultCode == RESULT_OK && requestCode == 123) {
            if (BluUtils.getInstance().isOpen()) {
                BluUtils.getInstance().scanBlue(mContext, new ScanInterface());
            } else {
                ToastUtils.show(mContext.getString(R.string.needLocationPermission));
            }
        }
    }


    /**
     * Lets the devices tab auto-connect again on every way out, before a product screen opened on
     * the way back pauses it anew.
     */
    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(new AutoStatesEvent(1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister Callbacks
        if (mBloodOxygenBleAttached) {
            BloodOxygenConnectionUtil.getInstance().detach(mBloodOxygenBleGattCallback);
            mBloodOxygenBleGattCallback = null;
        }
        if (mBloodPressureBleAttached) {
            BloodPressureConnectionUtil.getInstance().detach(mBloodPressureBleGattCallback);
            mBloodPressureBleGattCallback = null;
        }
        if (mTemperatureBleAttached) {
            TemperatureConnectUtil.getInstance().detach(mTemperatureBleGattCallback);
            mTemperatureBleGattCallback = null;
        }
        if (mBloodOxygenEcgBleAttached) {
            BloodOxygenEcgConnectionUtil.getInstance().detach(mBloodOxygenEcgBleGattCallback);
            mBloodOxygenEcgBleGattCallback = null;
        }

        // Scanning is cancelled and the connected device dropped. Any exception from BleManager is
        // printed rather than allowed to stop onDestroy.
        try {
            BleManager.getInstance().cancelScan();
            if(connectedBleDevice!=null){
                BleManager.getInstance().disconnect(connectedBleDevice);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 发送开启扫描
        EventBus.getDefault().post(new AutoScanEvent(1));
        // Cancelling stops further onTick calls, so no new initScan rounds are queued after
        // destroy.
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
        Log.i("zzzzzzzzzzzzzzzzzzzzzzz", "onDestroy");
    }


    // 初始化WebView
    private void initWebView() {

        // Decides per URL whether the WebView or another app handles a link inside the device
        // description page.
        webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 如果是http或者https,说明是要跳转页面
                if (!url.toLowerCase().startsWith("https://") && !url.toLowerCase().startsWith("http://")) {
                    // 如果不是http或者https开始,说明是app私有的一些数据,跳转到其他app
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        // If no app can open the URL, the error is printed and the method still
                        // returns true, so the WebView does not try to load it.
                        e.printStackTrace();
                    }
                    // Returning true stops the WebView from loading the URL itself.
                    return true;
                }

                // 如果以.apk结尾,说明是下载文件的url
                if (url.toLowerCase().endsWith(".apk")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }

                // 如果既不是资源文件url,也不是跳转到其他app的url,那就走webview加载
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        // Pages loaded here can call the bridge's methods through window.androidJS.
        webView.addJavascriptInterface(new JSBridge(), "androidJS");
        WebViewSettingUtils.setWebviewSetting(webView, webViewClient, this);

    }

    public class JSBridge {


        @JavascriptInterface
        public void emputyFunc(String content1) {

        }



    }

    @Override
    public void setPresent(BasePresent present) {
        // The cast assumes the presenter given here is a BindPresent, as BindContract is
        // implemented for it.
        mPresent = (BindPresent) present;
    }

    @Override
    public void onBindDeviceSuccess(String message) {
        // The next button appears only after the server confirms the bind. It then posts the
        // refresh events and closes the screen.
        nextBtn.setVisibility(View.VISIBLE);

    }

    @Override
    public void onGetProductGroupSuccess(List<ScanAndBindingEquipmentProductGroupEntity.ProductGroupEntity> list) {

    }

    @Override
    public void onGetDeviceInfoSuccess(DeviceDetailInfoEntity deviceDetailInfoEntity) {
        // The WebView gets its client and JS bridge only when device info arrives, so a failed
        // request leaves it unconfigured and blank.
        initWebView();
        if (deviceDetailInfoEntity != null) {

            // Each app language reads its own description field: "zh", "en" or "es". Any other
            // language leaves the WebView empty, and the viewport meta is appended after the HTML
            // body text.
            switch (LocalStore.getAppLanguageName()) {
                case "zh":
                    webView.loadDataWithBaseURL(null, deviceDetailInfoEntity.device_desc
                                    + "<meta name='viewport' content='width=device-width,initial-scale=1,minimum-scale=1," +
                                    "maximum-scale=1,user-scalable=no,viewport-fit=cover'>",
                            "text/html", "UTF-8",
                            null);
                    break;
                case "en":
                    webView.loadDataWithBaseURL(null, deviceDetailInfoEntity.device_en_desc
                                    + "<meta name='viewport' content='width=device-width,initial-scale=1,minimum-scale=1," +
                                    "maximum-scale=1,user-scalable=no,viewport-fit=cover'>",
                            "text/html", "UTF-8",
                            null);
                    break;
                case "es":
                    webView.loadDataWithBaseURL(null, deviceDetailInfoEntity.device_xby_desc
                                    + "<meta name='viewport' content='width=device-width,initial-scale=1,minimum-scale=1," +
                                    "maximum-scale=1,user-scalable=no,viewport-fit=cover'>",
                            "text/html", "UTF-8",
                            null);
                    break;
            }
        }
    }

    @Override
    public void onDeviceTip(List<DeviceTipEntity> deviceTipEntityList) {

    }

    @Override
    public void onGetAllDeviceBlueNameInfoSuccess(List<DeviceBlueNameInfoEntity> allDeviceBlueNameEntities) {
        // Keeps the server's list of device Bluetooth names on this screen.
        this.allDeviceBlueNameEntities = allDeviceBlueNameEntities;
    }

}
