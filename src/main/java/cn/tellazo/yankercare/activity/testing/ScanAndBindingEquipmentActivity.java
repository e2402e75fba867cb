/*
 * Lets the user add a health measuring device in two ways: by picking a product from a grouped
 * catalogue, or by scanning for nearby Bluetooth LE devices and binding one to the account. The
 * presenter supplies the catalogue and the list of known model names. Once those names arrive, a
 * two-minute timer keeps turning Bluetooth on and starting short scans, and each advertised name
 * that equals a known model becomes a row in the found list. Tapping a row's bind button attaches
 * this activity's gatt callback to the connection helper picked by the row's type and connects; on
 * success the row's id, name and the device MAC go to the presenter to bind. Leaving disconnects
 * the devices connected here, detaches the callbacks and finishes about one second later, after
 * posting auto-state and device-list events.
 */
package cn.tellazo.yankercare.activity.testing;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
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
import cn.tellazo.base.bluetooth.EcgBleGattCallback;
import cn.tellazo.base.bluetooth.EcgConnectionUtil;
import cn.tellazo.base.bluetooth.TemperatureBleGattCallback;
import cn.tellazo.base.bluetooth.TemperatureConnectUtil;
import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.utils.SPUtils;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.BluUtils;
import cn.tellazo.yankercare.Utils.BlueResuleInterface;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.testing.contract.BindContract;
import cn.tellazo.yankercare.activity.testing.entity.DeviceBlueNameInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.DeviceDetailInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.DeviceTipEntity;
import cn.tellazo.yankercare.activity.testing.entity.ScanAndBindingEquipmentProductGroupEntity;
import cn.tellazo.yankercare.activity.testing.entity.ScanedEquipmentEntity;
import cn.tellazo.yankercare.activity.testing.present.BindPresent;
import cn.tellazo.yankercare.adapter.ScanAndBindingEquipmentPageFoundEquipmentAdapter;
import cn.tellazo.yankercare.adapter.ScanAndBindingEquipmentPageProductListAdapter;
import cn.tellazo.yankercare.eventbusmodel.AutoScanEvent;
import cn.tellazo.yankercare.eventbusmodel.AutoStatesEvent;
import cn.tellazo.yankercare.eventbusmodel.DeviceBindSuccessEvent;
import cn.tellazo.yankercare.eventbusmodel.UpdateMyDeviceListEvent;
import cn.tellazo.yankercare.fragment.entity.EquipmentEntity;

import com.blankj.utilcode.util.CloneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanAndBindingEquipmentActivity extends YCBaseActivity implements BindContract.View {
    private static final String TAG = ScanAndBindingEquipmentActivity.class.getSimpleName();
    /**
     * Index into matchedDeviceEntities of the row being connected. The bind button sets it before
     * connectDevice, and every gatt callback reads it, so only one connection attempt is tracked
     * at a time.
     */
    private int mPosition;
    /**
     * Shows the running trace kept in mSb; each scan step appends to mSb and then rewrites this
     * view with the whole text.
     */
    @BindView(R.id.id_log)
    TextView id_log;
    /**
     * Each flag records that this activity attached its own callback to the matching connection
     * helper, so releaseBean detaches only from the helpers it joined.
     */
    private boolean mBloodOxygenBleAttached;
    private boolean mBloodPressureBleAttached;
    private boolean mTemperatureBleAttached;
    private boolean mBloodOxygenEcgBleAttached;
    private boolean mEcgBleAttached;
    /**
     * Assigned only in setPresent; onCreate, loadData and onConnectSuccess call through it.
     */
    private BindPresent mPresent;


    @BindView(R.id.nextBtn)
    TextView nextBtn;
    @BindView(R.id.searchTip)
    TextView searchTip;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.searchingPic)
    ImageView searchingPic;
    @BindView(R.id.searchNothingPic)
    ImageView searchNothingPic;
    @BindView(R.id.searchResultListView)
    RecyclerView searchResultListView;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.searchingFrame)
    LinearLayout searchingFrame;
    private ScanAndBindingEquipmentPageProductListAdapter productListAdapter;

    /**
     * Rows of the found list, at most one per product name; the equipment adapter is handed this
     * list, and mPosition indexes into it.
     */
    private ArrayList<ScanedEquipmentEntity> matchedDeviceEntities = new ArrayList<>();
    private ScanAndBindingEquipmentPageFoundEquipmentAdapter equipmentAdapter;
    /**
     * Reused for every bind request; its three keys are overwritten on each successful connection.
     */
    private Map<String, Object> mParams = new ArrayMap<>();
    /**
     * Last device whose connection succeeded; activefinish checks it to choose between releasing
     * at once and waiting for the disconnect callback.
     */
    private BleDevice connectedBleDevice;
    /** Every device connected here, the last one too: each is let go on closing, so the devices tab connects it. */
    private final List<BleDevice> connectedBleDevices = new ArrayList<>();
    /**
     * Keeps the searching toast to once per activity, even though the timer restarts scans again
     * and again.
     */
    private boolean scaningShown = false;
    private CountDownTimer countDownTimer;
    /**
     * Known models from the presenter, with whitespace stripped, plus one extra entry. It stays
     * null until that reply, and both matching passes in initScan do nothing while it is null.
     */
    private List<DeviceBlueNameInfoEntity> allDeviceBlueNameEntities;
    /**
     * Devices already bound to the account, read from the saved myDevices JSON; used to mark rows
     * as bound and to refuse a second device of a model already owned.
     */
    private ArrayList<EquipmentEntity> mDevices = new ArrayList<>();
    /**
     * Cleared by an AutoScanEvent of any type but 1; while false, timer ticks do not restart
     * Bluetooth or scanning.
     */
    private boolean mIsAuto = true;
    /**
     * Trace text for id_log; it only grows while the screen is open.
     */
    private StringBuilder mSb = new StringBuilder("");
    /**
     * Set as soon as releaseBean runs, so onDestroy does not start a second teardown.
     */
    private boolean mReleased;

    /**
     * All five gatt callbacks share one shape: a started connection sets the mPosition row to
     * status 2, a failure or any disconnect sets it to status 3, success goes to onConnectSuccess,
     * and an active disconnect, as caused by activefinish, also runs releaseBean.
     */
    BloodOxygenBleGattCallback mBloodOxygenBleGattCallback = new BloodOxygenBleGattCallback() {

        @Override
        public void onStartConnect() {
            onUpdateStatusConnect(mPosition, 2, 11);
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            onUpdateStatusConnect(mPosition, 3, 10);
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
            ScanAndBindingEquipmentActivity.this.onConnectSuccess(bleDevice, mPosition);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt bluetoothGatt,
                                   int status) {
            onUpdateStatusConnect(mPosition, 3, 10);
            // Only a disconnect this app asked for ends the screen; a device that drops by itself
            // just shows status 3 and stays in the list.
            if (isActiveDisConnected) {
                releaseBean();
            }
        }

    };

    /**
     * Same handling as the blood oxygen callback, attached to BloodPressureConnectionUtil for rows
     * of type 2.
     */
    BloodPressureBleGattCallback mBloodPressureBleGattCallback = new BloodPressureBleGattCallback() {
        @Override
        public void onStartConnect() {
            onUpdateStatusConnect(mPosition, 2, 11);
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            onUpdateStatusConnect(mPosition, 3, 10);
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
            ScanAndBindingEquipmentActivity.this.onConnectSuccess(bleDevice, mPosition);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt bluetoothGatt,
                                   int status) {
            onUpdateStatusConnect(mPosition, 3, 10);
            if (isActiveDisConnected) {
                releaseBean();
            }
        }

    };

    /**
     * Same handling, attached to TemperatureConnectUtil for rows of type 3.
     */
    private TemperatureBleGattCallback mTemperatureBleGattCallback = new TemperatureBleGattCallback() {
        @Override
        public void onStartConnect() {
            onUpdateStatusConnect(mPosition, 2, 11);
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            onUpdateStatusConnect(mPosition, 3, 10);
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
            ScanAndBindingEquipmentActivity.this.onConnectSuccess(bleDevice, mPosition);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt bluetoothGatt,
                                   int status) {
            onUpdateStatusConnect(mPosition, 3, 10);
            if (isActiveDisConnected) {
                releaseBean();
            }

        }
    };


    /**
     * Same handling, attached to BloodOxygenEcgConnectionUtil for rows of type 5.
     */
    private BloodOxygenEcgBleGattCallback mBloodOxygenEcgBleGattCallback = new BloodOxygenEcgBleGattCallback() {
        @Override
        public void onStartConnect() {
            onUpdateStatusConnect(mPosition, 2, 11);
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            onUpdateStatusConnect(mPosition, 3, 10);
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
            ScanAndBindingEquipmentActivity.this.onConnectSuccess(bleDevice, mPosition);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt bluetoothGatt,
                                   int status) {
            onUpdateStatusConnect(mPosition, 3, 10);
            if (isActiveDisConnected) {
                releaseBean();
            }
        }
    };


    /**
     * Same handling, attached to EcgConnectionUtil for rows of type 4.
     */
    private EcgBleGattCallback mEcgBleGattCallback = new EcgBleGattCallback() {
        @Override
        public void onStartConnect() {
            onUpdateStatusConnect(mPosition, 2, 11);
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            onUpdateStatusConnect(mPosition, 3, 10);
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt bluetoothGatt, int status) {
            ScanAndBindingEquipmentActivity.this.onConnectSuccess(bleDevice, mPosition);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt bluetoothGatt,
                                   int status) {
            onUpdateStatusConnect(mPosition, 3, 10);
            if (isActiveDisConnected) {
                releaseBean();
            }
        }
    };

    /**
     * Marks the row as connected with status 4 and asks the presenter to bind it with the row's
     * id, the row's device name and the device MAC. Before the row is read, its index is looked up
     * again through ScanedEquipmentEntity.indexOf from the device and the passed position, and the
     * whole list is redrawn afterwards.
     */
    private void onConnectSuccess(BleDevice bleDevice, int position) {
        position = ScanedEquipmentEntity.indexOf(matchedDeviceEntities, bleDevice, position);
        connectedBleDevice = bleDevice;
        // Appended on every success, so a device that connects twice appears twice; activefinish
        // disconnects each entry in turn.
        connectedBleDevices.add(bleDevice);
        ScanedEquipmentEntity localDeviceWrapper = matchedDeviceEntities.get(position);
        localDeviceWrapper.status = 4;
        equipmentAdapter.notifyDataSetChanged();


        /**
         * 绑定设备
         */
        mParams.put("device_id", localDeviceWrapper.id);
        mParams.put("device_name", localDeviceWrapper.deviceName);
        // Sent as bluetooth_id, the same field that scans compare each found MAC against in the
        // saved device list to mark a row as bound.
        mParams.put("bluetooth_id", bleDevice.getDevice().getAddress());
        Log.i(TAG, "to bind device to server");
        Log.i("BindResult", "===" + localDeviceWrapper.id + "===" +
                localDeviceWrapper.deviceName + "===" + bleDevice.getDevice().getAddress());
        // The reply comes back in onBindDeviceSuccess, which shows nextBtn.
        mPresent.bindDevice(mParams);
    }


    /**
     * Writes the status straight into the row at position and redraws the whole list.
     */
    private void onUpdateStatusConnect(int position, int status, int messageId) {
        ScanedEquipmentEntity localDeviceWrapper = matchedDeviceEntities.get(position);
        localDeviceWrapper.status = status;
        equipmentAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_and_binding_equipment);
        ButterKnife.bind(this);
        title.setText(R.string.devicesAddDevice);
        setStatusBarColor(this, R.color.transparent);

        // The presenter is created as a lifecycle observer. The next line needs mPresent to have
        // been set through setPresent by then, as nothing else in this class assigns it.
        getLifecycle().addObserver(new BindPresent(this));

        // Its reply, onGetAllDeviceBlueNameInfoSuccess, builds and starts the scan timer; nothing
        // starts a scan before that.
        mPresent.getAllDeviceBlueNameInfo();

        searchResultListView.setLayoutManager(new LinearLayoutManager(this));
        listView.setLayoutManager(new LinearLayoutManager(this));

        productListAdapter = new ScanAndBindingEquipmentPageProductListAdapter(R.layout.sublayout_item_scan_and_binding_equipment_product);
        // Only these four child views pass their clicks to the listener below.
        productListAdapter.addChildClickViewIds(R.id.moreIcon, R.id.moreText, R.id.product1, R.id.product2);
        productListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle;
                switch (view.getId()) {
                    case R.id.moreIcon:
                    case R.id.moreText:
                        // Both "more" views open the full product list of this group, passing its
                        // type and its name as the title.
                        ScanAndBindingEquipmentProductGroupEntity.ProductGroupEntity productGroupEntity =
                                (ScanAndBindingEquipmentProductGroupEntity.ProductGroupEntity) adapter.getData().get(position);
                        bundle = new Bundle();
                        bundle.putString("type", productGroupEntity.type);
                        bundle.putString("title", productGroupEntity.name);
                        jumpActivity(MoreProductListActivity.class, bundle, true);
                        break;
                    case R.id.product1:
                        bundle = new Bundle();
                        ScanAndBindingEquipmentProductGroupEntity.ProductGroupEntity pge =
                                (ScanAndBindingEquipmentProductGroupEntity.ProductGroupEntity) adapter.getData().get(position);
                        List<ScanAndBindingEquipmentProductGroupEntity.ProductInfo> productslList = pge.list;
                        // product1 reads index 0 of the group's list, and product2 below reads
                        // index 1, so product2 needs a group of at least two products.
                        ScanAndBindingEquipmentProductGroupEntity.ProductInfo product = productslList.get(0);
                        bundle.putSerializable("selectedEquipment", product);
                        jumpActivity(EquipmentBindingNewActivity.class, bundle, true);
                        // Leaving for the binding screen also runs activefinish, which stops the
                        // timer and the scan and disconnects the devices connected here.
                        activefinish();
                        break;
                    case R.id.product2:
                        bundle = new Bundle();
                        ScanAndBindingEquipmentProductGroupEntity.ProductGroupEntity pge2 =
                                (ScanAndBindingEquipmentProductGroupEntity.ProductGroupEntity) adapter.getData().get(position);
                        List<ScanAndBindingEquipmentProductGroupEntity.ProductInfo> productslList2 = pge2.list;
                        ScanAndBindingEquipmentProductGroupEntity.ProductInfo product2 = productslList2.get(1);
                        bundle.putSerializable("selectedEquipment", product2);
                        jumpActivity(EquipmentBindingNewActivity.class, bundle, true);
                        activefinish();
                        break;
                }

            }
        });
        listView.setAdapter(productListAdapter);


        equipmentAdapter = new ScanAndBindingEquipmentPageFoundEquipmentAdapter(R.layout.sublayout_item_found_quipment);
        // Only the bind button of a found row forwards clicks.
        equipmentAdapter.addChildClickViewIds(R.id.bindBtn);
        equipmentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.bindBtn:
                        ScanedEquipmentEntity localDeviceWrapper = (ScanedEquipmentEntity) adapter.getData().get(position);
                        // Status 5 marks a row whose MAC is already in the saved device list, so
                        // it is not bound again.
                        if (localDeviceWrapper.status == 5) {
                            ToastUtils.show(getString(R.string.deviceBinded));
                        } else if (localDeviceWrapper.status == 3) {
                            ToastUtils.show(getString(R.string.equipmentOffLine));
                            adapter.getData().remove(position);
                            adapter.notifyDataSetChanged();
                        } else {
                            boolean alreadyBindTheSlaveDevice = false;
                            // One device per model: any saved device with the same model blocks
                            // the bind, whatever its MAC. For example, if a device of model A is
                            // already saved and another device of model A is found, the prompt to
                            // unbind appears with the row's name.
                            for (EquipmentEntity equipment : mDevices) {

                                if (equipment.model.equals(localDeviceWrapper.model)) {
                                    alreadyBindTheSlaveDevice = true;
                                    break;
                                }
                            }

                            if (alreadyBindTheSlaveDevice) {
                                ToastUtils.show(String.format(getString(R.string.pleaseUnindDevice), localDeviceWrapper.name));
                            } else {
                                // Remembered before connecting, so the gatt callbacks know which
                                // row to update.
                                mPosition = position;
                                connectDevice();
                            }

                            Log.e("bindBtn", "here");
                        }
                        break;
                }
            }
        });
        searchResultListView.setAdapter(equipmentAdapter);

        // The saved JSON array of bound devices; a missing or empty value keeps the empty list.
        String myDevicesJson = SPUtils.getInstance().getString("myDevices");

        Log.e("aa", "-------------------get my device json= " + myDevicesJson);

        if (!TextUtils.isEmpty(myDevicesJson)) {
            Type type = new TypeToken<ArrayList<EquipmentEntity>>() {
            }.getType();
            mDevices = new Gson().fromJson(myDevicesJson, type);
        }

        // Gson returns null for a JSON null literal, so this keeps mDevices usable by the loops
        // that walk it.
        if (mDevices == null) {
            mDevices = new ArrayList<>();
        }

        // Posts auto state 0 on opening; releaseBean and onDeviceBindSuccessEvent post state 1
        // when leaving.
        EventBus.getDefault().post(new AutoStatesEvent(0));
        // Asks for the product groups; the reply fills the catalogue list.
        loadData();
    }

    /**
     * Connects the row at mPosition through the helper chosen by its type: 1
     * BloodOxygenConnectionUtil, 2 BloodPressureConnectionUtil, 3 TemperatureConnectUtil, 4
     * EcgConnectionUtil, 5 BloodOxygenEcgConnectionUtil. It first attaches this activity's
     * callback if that helper does not have it yet. When BleManager already reports the device as
     * connected, the helper's connect is skipped and onConnectSuccess runs at once, so the bind
     * request still goes out.
     */
    private void connectDevice() {
        ScanedEquipmentEntity mEquipmentInfoBean = matchedDeviceEntities.get(mPosition);

        Log.e("bindBtn", "here mEquipmentInfoBean.status = " + mEquipmentInfoBean.status + " type = " + mEquipmentInfoBean.type);
        // Only rows in status 1 or 3 are connected; a row that is starting (2), connected (4) or
        // bound (5) is left alone, and a type outside 1 to 5 does nothing.
        if (mEquipmentInfoBean.status == 1
                || mEquipmentInfoBean.status == 3) {
            switch (mEquipmentInfoBean.type) {
                case 1:
                    // Attach only once per helper; the flag set next tells releaseBean to detach
                    // it later.
                    if (!BloodOxygenConnectionUtil.getInstance().isAdd(mBloodOxygenBleGattCallback)) {
                        BloodOxygenConnectionUtil.getInstance().attach(mBloodOxygenBleGattCallback);
                        mBloodOxygenBleAttached = true;
                        Log.e("bindBtn", "here4 O");
                    }
                    if (!BleManager.getInstance().isConnected(mEquipmentInfoBean.bleDevice)) {
                        BloodOxygenConnectionUtil.getInstance().connectBloodOxygen(mEquipmentInfoBean.bleDevice);
                        Log.e("bindBtn", "here5 O");
                    } else {
                        onConnectSuccess(mEquipmentInfoBean.bleDevice, mPosition);
                        Log.e("bindBtn", "here6 O");
                    }
                    break;
                case 2:
                    if (!BloodPressureConnectionUtil.getInstance().isAdd(mBloodPressureBleGattCallback)) {
                        BloodPressureConnectionUtil.getInstance().attach(mBloodPressureBleGattCallback);
                        mBloodPressureBleAttached = true;
                    }
                    if (!BleManager.getInstance().isConnected(mEquipmentInfoBean.bleDevice)) {
                        BloodPressureConnectionUtil.getInstance().connectBloodPressure(mEquipmentInfoBean.bleDevice);
                    } else {
                        onConnectSuccess(mEquipmentInfoBean.bleDevice, mPosition);
                    }
                    break;
                case 3:
                    if (!TemperatureConnectUtil.getInstance().isAdd(mTemperatureBleGattCallback)) {
                        TemperatureConnectUtil.getInstance().attach(mTemperatureBleGattCallback);
                        mTemperatureBleAttached = true;
                    }
                    if (!BleManager.getInstance().isConnected(mEquipmentInfoBean.bleDevice)) {
                        TemperatureConnectUtil.getInstance().connectTemperature(mEquipmentInfoBean.bleDevice);
                    } else {
                        onConnectSuccess(mEquipmentInfoBean.bleDevice, mPosition);
                    }
                    break;
                case 4:
                    if (!EcgConnectionUtil.getInstance().isAdd(mEcgBleGattCallback)) {
                        EcgConnectionUtil.getInstance().attach(mEcgBleGattCallback);
                        mEcgBleAttached = true;
                    }
                    if (!BleManager.getInstance().isConnected(mEquipmentInfoBean.bleDevice)) {
                        // Type 4 uses EcgConnectionUtil's connectBloodOxygenEcg entry.
                        EcgConnectionUtil.getInstance().connectBloodOxygenEcg(mEquipmentInfoBean.bleDevice);
                    } else {
                        onConnectSuccess(mEquipmentInfoBean.bleDevice, mPosition);
                    }
                    break;
                case 5:
                    boolean added = BloodOxygenEcgConnectionUtil.getInstance().isAdd(mBloodOxygenEcgBleGattCallback);
                    if (!added) {
                        BloodOxygenEcgConnectionUtil.getInstance().attach(mBloodOxygenEcgBleGattCallback);

                        mBloodOxygenEcgBleAttached = true;
                        Log.e("bindBtn", "here4");
                    }

                    if (!BleManager.getInstance().isConnected(mEquipmentInfoBean.bleDevice)) {
                        Log.e("bindBtn", "here5");
                        BloodOxygenEcgConnectionUtil.getInstance().connectBloodOxygenEcg(mEquipmentInfoBean.bleDevice);
                    } else {
                        onConnectSuccess(mEquipmentInfoBean.bleDevice, mPosition);
                    }
                    break;
            }
        }
    }

    /**
     * Stops the scan timer and any running scan, then disconnects every device in
     * connectedBleDevices; exceptions from these Bluetooth calls are only printed. Releasing
     * happens at once when nothing connected here or the last connected device already reports
     * disconnected. Otherwise it waits for that device's onDisConnected with an active disconnect,
     * which calls releaseBean and so finishes the screen.
     */
    public void activefinish() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Nulled so that the delayed start in onGetAllDeviceBlueNameInfoSuccess, which checks
            // for null, cannot start it again.
            countDownTimer = null;
        }
        try {
            BleManager.getInstance().cancelScan();
            for (BleDevice device : connectedBleDevices) {
                BleManager.getInstance().disconnect(device);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (connectedBleDevice == null) {
            releaseBean();
        } else {
            if (!BleManager.getInstance().isConnected(connectedBleDevice)) {
                releaseBean();
            }
        }

    }

    /**
     * Back and next both leave through the same teardown; the loading dialog stays up until
     * releaseBean's delayed finish dismisses it.
     */
    @OnClick({R.id.nextBtn, R.id.titleBackBtn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
            case R.id.nextBtn:
                showLoadingDialog();
                activefinish();
                break;
        }
    }

    /**
     * Detaches each callback this activity attached and drops its reference. Then, after one
     * second, it posts auto state 1 and a device-list refresh on the main thread, dismisses the
     * loading dialog and finishes. It is reached from activefinish or from an active disconnect in
     * any of the callbacks.
     */
    public void releaseBean() {
        mReleased = true;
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
        if (mEcgBleAttached) {
            EcgConnectionUtil.getInstance().detach(mEcgBleGattCallback);
            mEcgBleGattCallback = null;
        }
        // intervalRange(0, 1, 1, 1, SECONDS) emits the single value 0 after one second and then
        // completes, so doOnComplete does the closing work once, about one second after release.
        Flowable.intervalRange(0, 1, 1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        EventBus.getDefault().post(new AutoStatesEvent(1));
                        EventBus.getDefault().post(new UpdateMyDeviceListEvent());
                        dismissLoadingDialog();
                        finish();
                    }
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        // Covers leaving through the system back or any finish that skipped activefinish, so
        // devices and callbacks are still let go; a destroy that is not finishing, such as a
        // configuration change, leaves them alone.
        if (!mReleased && isFinishing()) {
            activefinish();
        }
        super.onDestroy();
    }

    /**
     * Logs the devices already connected, then one second later lists the connected ones whose
     * name is a saved model and starts a scan whose results are matched against the known model
     * names. Rows are unique by product name: a device is added only if no row has the same name
     * yet.
     */
    private void initScan() {
        Log.e("aaa", "initScan ");
        mSb.append("initScan()\n");
        id_log.setText(mSb.toString());
        // Each scan stops after 3000 ms, which is shorter than the 5000 ms between timer ticks.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(3000)
                .build();
        List<BleDevice> connectedDevices = BleManager.getInstance().getAllConnectedDevice();
        if (connectedDevices != null) {
            for (BleDevice connectedDevice : connectedDevices
            ) {
                Log.e("aaa123456", "connectedDevice : " + connectedDevice.getName());
            }
        }

        // Delayed one second; both the connected-device pass and the scan run inside this delay.
        nextBtn.postDelayed(new Runnable() {
            @Override
            public void run() {

                List<BleDevice> connectedDevices = BleManager.getInstance().getAllConnectedDevice();
                if (connectedDevices != null) {


                    for (BleDevice connectedDevice : connectedDevices
                    ) {
                        mSb.append("connectedDevice : " + connectedDevice.getName() + "\n");
                        id_log.setText(mSb.toString());
                        Log.e("aaa", "connectedDevice : " + connectedDevice.getName());
                        // Skipped until the model names have arrived, even though this pass
                        // matches against mDevices.
                        if (allDeviceBlueNameEntities != null) {
                            for (EquipmentEntity entity : mDevices) {
                                // A connected device counts when its name equals the model of a
                                // saved device; the first such saved device supplies the row's
                                // fields.
                                if (entity.model.equals(connectedDevice.getName())) {

                                    searchTip.setVisibility(View.GONE);
                                    searchingPic.setVisibility(View.GONE);


                                    String foundDeviceBlueMac = connectedDevice.getMac();
                                    Log.e(TAG, "found device in connected " + connectedDevice.getName() + " | mac = " + foundDeviceBlueMac);
                                    mSb.append("found device in connected  : " + connectedDevice.getName() + " | mac = " + foundDeviceBlueMac + "\n");
                                    id_log.setText(mSb.toString());
                                    ScanedEquipmentEntity localDeviceWrapper = new ScanedEquipmentEntity();

                                    boolean hasMatch = false;
                                    // Status 5 when this MAC is stored for any saved device, else
                                    // 1, so the bind button can connect it.
                                    for (EquipmentEntity info : mDevices) {
                                        if (foundDeviceBlueMac.equals(info.bluetooth_id)) {
                                            hasMatch = true;
                                            break;
                                        }
                                    }

                                    if (hasMatch) {
                                        localDeviceWrapper.status = 5;
                                    } else {
                                        localDeviceWrapper.status = 1;
                                    }


                                    localDeviceWrapper.type = entity.type;
                                    localDeviceWrapper.bleDevice = connectedDevice;
                                    localDeviceWrapper.name = entity.name;
                                    localDeviceWrapper.deviceName = entity.device_name;
                                    localDeviceWrapper.model = entity.model;
                                    localDeviceWrapper.id = entity.id;
                                    localDeviceWrapper.img = entity.img;

                                    boolean alreadyListed = false;
                                    for (ScanedEquipmentEntity item : matchedDeviceEntities) {
                                        if (item.name.equals(localDeviceWrapper.name)) {
                                            alreadyListed = true;
                                            break;
                                        }
                                    }

                                    if (!alreadyListed) {
                                        matchedDeviceEntities.add(localDeviceWrapper);
                                        equipmentAdapter.setNewInstance(matchedDeviceEntities);
                                    }
                                    // Stop at the first saved device of this model, so one
                                    // connected device adds at most one row.
                                    break;
                                }
                            }
                        }


                    }
                }

                // The 3000 ms rule is set again just before each scan.
                BleManager.getInstance().initScanRule(scanRuleConfig);
                BleManager.getInstance().scan(new BleScanCallback() {
                    @Override
                    public void onScanStarted(boolean success) {
                        if (!scaningShown) {
                            scaningShown = true;
                            ToastUtils.show(R.string.Searching_for_device);
                        }
                    }

                    @Override
                    public void onScanning(BleDevice result) {
                        Log.e(TAG, "onScanning BleDevice : " + result.getName());
                        mSb.append("onScanning BleDevice : " + new Gson().toJson(result) + "\n");
                        id_log.setText(mSb.toString());


                        if (allDeviceBlueNameEntities != null) {
                            for (DeviceBlueNameInfoEntity entity : allDeviceBlueNameEntities) {
                                // The advertised name must equal a known model exactly. Models had
                                // their whitespace removed when they arrived, so an entry sent as
                                // "AB 12" matches a device named "AB12". There is no break here,
                                // so a name equal to several known models adds one row for each
                                // distinct product name.
                                if (entity.model.equals(result.getName())) {

                                    searchTip.setVisibility(View.GONE);
                                    searchingPic.setVisibility(View.GONE);


                                    String foundDeviceBlueMac = result.getMac();
                                    Log.e(TAG, "found device " + result.getName() + " | mac = " + foundDeviceBlueMac);
                                    mSb.append("found device " + result.getName() + " | mac = " + foundDeviceBlueMac + "\n");
                                    id_log.setText(mSb.toString());
                                    ScanedEquipmentEntity localDeviceWrapper = new ScanedEquipmentEntity();

                                    boolean hasMatch = false;
                                    for (EquipmentEntity info : mDevices) {
                                        // A row counts as bound only when both the MAC and the
                                        // saved show_name match this model's name; the same MAC
                                        // under another product name is still treated as new.
                                        if (foundDeviceBlueMac.equals(info.bluetooth_id) && info.show_name.equals(entity.name)) {
                                            hasMatch = true;
                                            break;
                                        }
                                    }
                                    if (hasMatch) {
                                        localDeviceWrapper.status = 5;
                                    } else {
                                        localDeviceWrapper.status = 1;
                                    }


                                    localDeviceWrapper.type = entity.type;
                                    localDeviceWrapper.bleDevice = result;
                                    localDeviceWrapper.name = entity.name;
                                    localDeviceWrapper.deviceName = entity.device_name;
                                    localDeviceWrapper.model = entity.model;
                                    localDeviceWrapper.id = entity.id;
                                    localDeviceWrapper.img = entity.img;

                                    boolean alreadyListed = false;

                                    Log.e("aaa", "found device = " + new Gson().toJson(localDeviceWrapper));
                                    for (ScanedEquipmentEntity item : matchedDeviceEntities) {
                                        Log.e("aaa", "matched device = " + new Gson().toJson(item));
                                        mSb.append("matched device = " + new Gson().toJson(item) + "\n");
                                        id_log.setText(mSb.toString());
                                        // Rows are deduplicated by product name, not by MAC: once
                                        // a device of product P with MAC A is listed, a second
                                        // device of P with MAC B is skipped.
                                        if (item.name.equals(localDeviceWrapper.name)) {
                                            alreadyListed = true;
                                            break;
                                        }
                                    }

                                    Log.e("aaa", "has matched device = " + alreadyListed);

                                    if (!alreadyListed) {
                                        matchedDeviceEntities.add(localDeviceWrapper);
                                        equipmentAdapter.setNewInstance(matchedDeviceEntities);
                                        equipmentAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onScanFinished(List<BleDevice> results) {
                        Log.i(TAG, "onScanFinished");
                        // Nothing to record for an empty scan; the found list was already built in
                        // onScanning.
                        if ((results == null) || (results.size() == 0)) {
                            return;
                        }
                        // The deep copy is used only for the trace text written below.
                        List<BleDevice> clone = (List<BleDevice>) CloneUtils.deepClone(results, List.class);
                        mSb.append("onScanFinished:" + new Gson().toJson(clone) + "\n");
                        id_log.setText(mSb.toString());
                    }
                });
            }
        }, 1000);

    }

    private void loadData() {
        mPresent.getProductGroup();
    }

    @Override
    public void setPresent(BasePresent present) {
        // Receives the presenter created in onCreate; anything other than a BindPresent makes the
        // cast throw.
        mPresent = (BindPresent) present;
    }

    @Override
    public void onBindDeviceSuccess(String data) {
        ToastUtils.show(getString(R.string.rebindSuccess));
        // Shows nextBtn after a successful bind so the user can leave; the bind buttons of other
        // rows stay usable.
        nextBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDeviceTip(List<DeviceTipEntity> data) {

    }

    @Override
    public void onGetProductGroupSuccess(List<ScanAndBindingEquipmentProductGroupEntity.ProductGroupEntity> entities) {

        Log.i("entitiesReuslt", "===" + new Gson().toJson(entities));

        productListAdapter.setNewInstance(entities);
    }

    /**
     * Removes all whitespace from each model, keeps the list as allDeviceBlueNameEntities and adds
     * one extra model to it. It then builds the two-minute scan timer and starts it one second
     * later. The extra entry goes into the very list the presenter passed in, since both names
     * refer to it.
     */
    @Override
    public void onGetAllDeviceBlueNameInfoSuccess(List<DeviceBlueNameInfoEntity> entities) {

        Log.i("DeviceBlueNameInfoEntity", "===" + new Gson().toJson(entities));
        for (DeviceBlueNameInfoEntity item : entities) {
            // \\s+ removes every run of whitespace, spaces inside the model too; a null model
            // would throw here.
            item.model = item.model.replaceAll("\\s+", "");
        }

        allDeviceBlueNameEntities = entities;


        // Extra ECG model that is always accepted while scanning
        DeviceBlueNameInfoEntity entity = new DeviceBlueNameInfoEntity();
        entity.model = "WP0000A0000099";
        entity.device_name = "WP0000A0000099";
        entity.name = "WP0000A0000099";
        entity.type = 4;
        entity.id = "WP0000A0000099";


        allDeviceBlueNameEntities.add(entity);

        for (DeviceBlueNameInfoEntity item :
                entities) {
            System.out.println("------------------------->model:" + item.model);
        }

        // 1 * 1000 * 60 * 2 is 120000 ms, ticking every 5000 ms: about 24 ticks, each one turning
        // on Bluetooth and scanning again while auto mode is on.
        countDownTimer = new CountDownTimer(1 * 1000 * 60 * 2, 5000) {
            @Override
            public void onTick(long l) {
                if (mIsAuto) {
                    openBlue();
                }
            }

            @Override
            public void onFinish() {
                // Only an empty found list switches to the nothing-found picture; rows found
                // earlier keep the list on screen.
                if (matchedDeviceEntities != null && matchedDeviceEntities.isEmpty()) {
                    searchNothingPic.setVisibility(View.VISIBLE);
                    searchingPic.setVisibility(View.GONE);
                    searchTip.setText(R.string.foundNoDevice);
                }
            }
        };

        // Starts a second later, and only if activefinish has not cleared the timer in the
        // meantime.
        nextBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (countDownTimer != null)
                    countDownTimer.start();
            }
        }, 1000);


    }

    public void openBlue() {
        // The request code 123 passed here is the one onActivityResult handles; on success,
        // scanning goes through ScanInterface.
        BluUtils.getInstance().openBlue(mContext, new BlueResuleInterface() {
            @Override
            public void onAllGranted() {

            }

            @Override
            public void onOpenBlueSuccess() {
                BluUtils.getInstance().scanBlue(mContext, new ScanInterface());
            }

            @Override
            public void onNoSupport() {
                ToastUtils.show(R.string.Bluetooth_tip);
            }

            @Override
            public void onPartGranted() {
            }

            @Override
            public String onDenied() {
                return null;
            }

            @Override
            public void onOpenBlueFailed() {

            }
        }, 123);
    }

    /**
     * Starts scanning once BluUtils reports every permission granted; of its methods, only
     * onAllGranted acts, by calling initScan.
     */
    public class ScanInterface implements BlueResuleInterface {
        @Override
        public void onAllGranted() {
            initScan();
        }

        @Override
        public void onOpenBlueSuccess() {
        }

        @Override
        public void onNoSupport() {

        }

        @Override
        public void onPartGranted() {
        }

        @Override
        public String onDenied() {
            return null;
        }

        @Override
        public void onOpenBlueFailed() {

        }
    }

    /**
     * For request 123 with RESULT_OK, scanning resumes through ScanInterface if Bluetooth is now
     * on; otherwise a permission message is shown. Any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 123:
                    if (BluUtils.getInstance().isOpen()) {
                        BluUtils.getInstance().scanBlue(mContext, new ScanInterface());
                    } else {
                        ToastUtils.show(mContext.getString(R.string.needLocationPermission));
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Refreshes the device list, restores the auto state, then leaves through activefinish.
     * activefinish disconnects the devices connected here and releases the callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceBindSuccessEvent(DeviceBindSuccessEvent event) {
        EventBus.getDefault().post(new UpdateMyDeviceListEvent());
        // Auto state 1 is posted here and again by releaseBean's completion whenever activefinish
        // leads there.
        EventBus.getDefault().post(new AutoStatesEvent(1));
        activefinish();
    }

    @Override
    public void onGetDeviceInfoSuccess(DeviceDetailInfoEntity entity) {

    }

    /**
     * Type 1 lets timer ticks scan again; any other type turns auto mode off and cancels a running
     * scan, and exceptions from the cancel are only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAutoStates(AutoScanEvent event) {
        try {
            if (event.getType() == 1) {
                mIsAuto = true;
            } else {
                mIsAuto = false;
                BleManager.getInstance().cancelScan();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
