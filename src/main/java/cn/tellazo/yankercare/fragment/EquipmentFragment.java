/*
 * Lists the user's bound health-measuring devices in a two-column grid and keeps Bluetooth LE and
 * USB links to them alive. Pull-to-refresh, login and list-update events ask the presenter for the
 * list. onMyDeviceListSuccess stores and caches it, then calls openBlue; once permissions are
 * granted, ScanInterface.onAllGranted builds one connection callback per BLE device and one
 * listener per USB device, starts connecting, and starts a 10-second timer that rescans and
 * reconnects while auto mode is on. The callbacks write bleDevice, usbDevice and connectStatusCode
 * into the shared list entities, and the click handlers read those same fields to decide how a
 * measurement screen is opened.
 */
package cn.tellazo.yankercare.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.bluetooth.CommonBleConnectionUtil;
import cn.tellazo.base.bluetooth.CommonBleGattCallback;
import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.utils.SPUtils;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.Utils.BluUtils;
import cn.tellazo.yankercare.Utils.BlueResuleInterface;
import cn.tellazo.yankercare.Utils.QrScanConfigUtil;
import cn.tellazo.yankercare.Utils.rxtimer.RxTimer;
import cn.tellazo.yankercare.Utils.rxtimer.TimerCycleInterface;
import cn.tellazo.yankercare.Utils.usb.BloodOxygenUSBConnectionUtil;
import cn.tellazo.yankercare.Utils.usb.CommonUsbConnectListener;
import cn.tellazo.yankercare.Utils.usb.USBConnectListener;
import cn.tellazo.yankercare.Utils.usb.USBHelper;
import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.testing.MeasureBloodOxygenNewActivity;
import cn.tellazo.yankercare.activity.testing.MeasureBloodPressureActivity;
import cn.tellazo.yankercare.activity.testing.MeasureBodyTemperatureActivity;
import cn.tellazo.yankercare.activity.testing.MeasureECG6LeadActivity;
import cn.tellazo.yankercare.activity.testing.MeasureECGActivity;
import cn.tellazo.yankercare.activity.testing.MeasureUSBBloodOxygenActivity;
import cn.tellazo.yankercare.activity.testing.ScanAndBindingEquipmentActivity;
import cn.tellazo.yankercare.activity.testing.ScanResultActivity;
import cn.tellazo.yankercare.activity.testing.contract.MyEquipmentContract;
import cn.tellazo.yankercare.activity.testing.entity.EquipmentInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.MyEquipmentEntity;
import cn.tellazo.yankercare.activity.testing.present.MyEquipmentPresent;
import cn.tellazo.yankercare.eventbusmodel.AutoStatesEvent;
import cn.tellazo.yankercare.eventbusmodel.OnDeviceConnectedEvent;
import cn.tellazo.yankercare.eventbusmodel.OnDeviceDisconnectedEvent;
import cn.tellazo.yankercare.eventbusmodel.UpdateDeviceEvent;
import cn.tellazo.yankercare.eventbusmodel.UpdateMyDeviceListEvent;
import cn.tellazo.yankercare.eventbusmodel.UserLoginedEvent;
import cn.tellazo.yankercare.fragment.adapter.MyEquipmentListAdapter;
import cn.tellazo.yankercare.fragment.entity.EquipmentEntity;

import com.norvelix.android.base.fragment.BaseLazyLoadFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the View side of MyEquipmentContract: the presenter reports list loads, unbinds and
 * errors back through the overridden on... methods below.
 */
public class EquipmentFragment extends BaseLazyLoadFragment implements MyEquipmentContract.View {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Only assigned in setPresent; every list load and unbind goes through it, so those calls need
     * setPresent to have run first.
     */
    private MyEquipmentPresent mMyEquipmentPresent;
    private int mPage = 1;
    private boolean mIsRefresh;
    private Activity mActivity;
    private MyEquipmentListAdapter adapter;
    /**
     * Points at the same list object as mMyDevices and the adapter data, so connection callbacks
     * that mutate an entity change what the grid shows on the next notifyDataSetChanged.
     */
    private List<EquipmentEntity> equipmentEntitieList;
    /**
     * Last tapped grid item, overwritten on every item click.
     */
    private EquipmentEntity entity;
    /**
     * Gates the timer's auto-reconnect; starts true and is changed only by AutoStatesEvent.
     */
    private boolean mIsAuto = true;

    public static EquipmentFragment newInstance() {
        return new EquipmentFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so click handlers can cast it to YCBaseActivity and call jumpActivity.
        mActivity = (Activity) context;
    }

    /**
     * One callback per bound BLE device, matched by bluetooth_id; kept across list reloads and
     * re-pointed at the fresh entity, removed only in onUnBindSuccess.
     */
    private ArrayList<CommonBleGattCallback> bleGattCallbacks = new ArrayList<>();
    /**
     * Unlike the BLE callbacks, these are detached, cleared and recreated every time onAllGranted
     * runs.
     */
    private ArrayList<CommonUsbConnectListener> usbConnectListeners = new ArrayList<>();
    /**
     * Device models used as the scan name filter; every entity's model is added, so a model shared
     * by two devices appears twice and unbinding removes one copy.
     */
    private ArrayList<String> bleNames = new ArrayList<>();

    private View rootView;
    private List<EquipmentEntity> mMyDevices;
    /**
     * Set when the user confirms an unbind, before the presenter call, so onUnBindSuccess can find
     * which device went away.
     */
    private String mRemovedDeviceMac = null;
    /**
     * False until the first autoConnect has started a scan, so cancelScan is never called before
     * any scan exists.
     */
    private boolean mScanerInit = false;
    /**
     * Handle of the 10-second auto-connect interval; replaced in initTimer and disposed in
     * onDestroy.
     */
    private Disposable disposable;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_equipment_page, container, false);

        // Binding must happen before rvList is used below, or the field is still null.
        ButterKnife.bind(this, rootView);

        // The guard matters because initView can run again on the same fragment instance, and
        // EventBus throws when a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The presenter is tied to the fragment lifecycle here but not kept; the field is filled
        // by setPresent.
        getLifecycle().addObserver(new MyEquipmentPresent(this));

        adapter = new MyEquipmentListAdapter(R.layout.item_binded_equipment_list);
        // Only these three child views raise onItemChildClick; taps elsewhere go to the item click
        // listener.
        adapter.addChildClickViewIds(R.id.powerPic, R.id.checkBtn,R.id.historyRecordBtn);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                EquipmentEntity doubleClickEntity = (EquipmentEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.powerPic:
                        // Nothing is unbound until the dialog is confirmed; the MAC is stored
                        // first because onUnBindSuccess needs it to find the device.
                        AlertDialogUtils.showToConnectDeviceDialog(getActivity(), getResources().getString(R.string.confirmUnbindDevice), getString(R.string.confirm), () -> {
                            mRemovedDeviceMac = doubleClickEntity.bluetooth_id;

                            mMyEquipmentPresent.unBind(doubleClickEntity.id);
                        });
                        break;
                    case R.id.checkBtn:
                        // The measure button opens a screen only for a connected device: it needs
                        // a device object and connectStatusCode 2, otherwise it shows a toast and
                        // returns. The type selects the screen: 1 goes to the BLE or USB
                        // blood-oxygen screen, 2 to blood pressure, 3 to body temperature, 4 to
                        // ECG, and 5 to the BLE blood-oxygen screen in ECG mode.
                        switch (doubleClickEntity.type) {
                            case 1:
                                // link_type 2 is checked against usbDevice and link_type 1 against
                                // bleDevice; any other link_type makes the button do nothing.
                                if (doubleClickEntity.link_type == 2) {
                                    if (doubleClickEntity.usbDevice == null || doubleClickEntity.connectStatusCode != 2) {
                                        ToastUtils.show(R.string.measureNeedConnectDevice);
                                        return;
                                    }
                                    EquipmentInfoEntity equipmentInfoEntity = new EquipmentInfoEntity();
                                    equipmentInfoEntity.setDeviceImage(doubleClickEntity.img);
                                    equipmentInfoEntity.setDeviceName(doubleClickEntity.show_name);
                                    equipmentInfoEntity.setBluetoothID(doubleClickEntity.bluetooth_id);
                                    Bundle bundle = new Bundle();
                                    // The USB path passes no BleDevice and no type extra to its
                                    // screen.
                                    bundle.putParcelable("entity", equipmentInfoEntity);
                                    ((YCBaseActivity) mActivity).jumpActivity(MeasureUSBBloodOxygenActivity.class, bundle, true);
                                } else if (doubleClickEntity.link_type == 1) {
                                    if (doubleClickEntity.bleDevice == null || doubleClickEntity.connectStatusCode != 2) {
                                        ToastUtils.show(R.string.measureNeedConnectDevice);
                                        return;
                                    }
                                    EquipmentInfoEntity equipmentInfoEntity = new EquipmentInfoEntity();
                                    equipmentInfoEntity.setDeviceImage(doubleClickEntity.img);
                                    equipmentInfoEntity.setDeviceName(doubleClickEntity.show_name);
                                    equipmentInfoEntity.setBluetoothID(doubleClickEntity.bluetooth_id);
                                    equipmentInfoEntity.setmBleDevice(doubleClickEntity.bleDevice);
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("entity", equipmentInfoEntity);
                                    // The type extra lets the same activity tell plain blood
                                    // oxygen (here) from the bloodOxygenEcg mode sent for type 5.
                                    bundle.putString("type", "bloodOxygen");
                                    ((YCBaseActivity) mActivity).jumpActivity(MeasureBloodOxygenNewActivity.class, bundle, true);
                                }
                                break;
                            case 2:
                                if (doubleClickEntity.bleDevice == null || doubleClickEntity.connectStatusCode != 2) {
                                    ToastUtils.show(R.string.measureNeedConnectDevice);
                                    return;
                                }
                                // This variable and bundle are declared inside case 2 but are in
                                // scope for the rest of the switch, so cases 3 to 5 assign them
                                // without declaring; moving case 2 after them or wrapping it in
                                // braces would stop those cases compiling.
                                EquipmentInfoEntity equipmentInfoEntity = new EquipmentInfoEntity();
                                equipmentInfoEntity.setDeviceImage(doubleClickEntity.img);
                                equipmentInfoEntity.setDeviceName(doubleClickEntity.show_name);
                                equipmentInfoEntity.setBluetoothID(doubleClickEntity.bluetooth_id);
                                equipmentInfoEntity.setmBleDevice(doubleClickEntity.bleDevice);
                                // The model is forwarded for types 2, 4 and 5 but not for types 1
                                // and 3.
                                equipmentInfoEntity.setModel(doubleClickEntity.model);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("entity", equipmentInfoEntity);
                                ((YCBaseActivity) mActivity).jumpActivity(MeasureBloodPressureActivity.class, bundle, false);
                                break;
                            case 3:
                                if (doubleClickEntity.bleDevice == null || doubleClickEntity.connectStatusCode != 2) {
                                    ToastUtils.show(R.string.measureNeedConnectDevice);
                                    return;
                                }
                                equipmentInfoEntity = new EquipmentInfoEntity();
                                equipmentInfoEntity.setDeviceImage(doubleClickEntity.img);
                                equipmentInfoEntity.setDeviceName(doubleClickEntity.show_name);
                                equipmentInfoEntity.setBluetoothID(doubleClickEntity.bluetooth_id);
                                equipmentInfoEntity.setmBleDevice(doubleClickEntity.bleDevice);
                                bundle = new Bundle();
                                bundle.putParcelable("entity", equipmentInfoEntity);
                                ((YCBaseActivity) mActivity).jumpActivity(MeasureBodyTemperatureActivity.class, bundle, true);
                                break;
                            case 4:
                                if (doubleClickEntity.bleDevice == null || doubleClickEntity.connectStatusCode != 2) {
                                    ToastUtils.show(R.string.measureNeedConnectDevice);
                                    return;
                                }
                                equipmentInfoEntity = new EquipmentInfoEntity();
                                equipmentInfoEntity.setDeviceImage(doubleClickEntity.img);
                                equipmentInfoEntity.setDeviceName(doubleClickEntity.show_name);
                                equipmentInfoEntity.setBluetoothID(doubleClickEntity.bluetooth_id);
                                equipmentInfoEntity.setmBleDevice(doubleClickEntity.bleDevice);
                                equipmentInfoEntity.setModel(doubleClickEntity.model);
                                bundle = new Bundle();
                                bundle.putParcelable("entity", equipmentInfoEntity);

                                // The model is compared exactly, which works because
                                // onMyDeviceListSuccess strips whitespace, so a served "YK-ER6 "
                                // becomes "YK-ER6". The constant is on the left so a null model
                                // selects the plain ECG screen instead of throwing.
                                if ("YK-ER6".equals(doubleClickEntity.model)) {
                                    ((YCBaseActivity) mActivity).jumpActivity(MeasureECG6LeadActivity.class, bundle, true);
                                } else {
                                    ((YCBaseActivity) mActivity).jumpActivity(MeasureECGActivity.class, bundle, true);
                                }
                                break;
                            case 5:
                                if (doubleClickEntity.bleDevice == null || doubleClickEntity.connectStatusCode != 2) {
                                    ToastUtils.show(R.string.measureNeedConnectDevice);
                                    return;
                                }
                                equipmentInfoEntity = new EquipmentInfoEntity();
                                equipmentInfoEntity.setDeviceImage(doubleClickEntity.img);
                                equipmentInfoEntity.setDeviceName(doubleClickEntity.show_name);
                                equipmentInfoEntity.setBluetoothID(doubleClickEntity.bluetooth_id);
                                equipmentInfoEntity.setmBleDevice(doubleClickEntity.bleDevice);
                                equipmentInfoEntity.setModel(doubleClickEntity.model);
                                bundle = new Bundle();
                                bundle.putParcelable("entity", equipmentInfoEntity);
                                bundle.putString("type", "bloodOxygenEcg");
                                ((YCBaseActivity) mActivity).jumpActivity(MeasureBloodOxygenNewActivity.class, bundle, true);
                                break;
                        }
                        break;
                    case R.id.historyRecordBtn:
                        ToastUtils.show("进入4g设备历史数据页面");
                        break;
                }
            }
        });

        // Tapping a card always opens its screen, even when disconnected; in that case the bundle
        // gets notConnected=true, e.g. status -1 after a failed connect or a null bleDevice.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                entity = (EquipmentEntity) adapter.getData().get(position);
                // Logs the whole tapped entity as JSON.
                Log.i("entityResult", "===" + new Gson().toJson(entity));
                // Stays null until cases 3 to 5 assign it; cases 1 and 2 use their own bundle1.
                Bundle bundle = null;

                switch (entity.type) {
                    case 1:


                        if (entity.link_type == 2) {

                            final EquipmentInfoEntity equipmentInfoEntity = new EquipmentInfoEntity();
                            equipmentInfoEntity.setDeviceImage(entity.img);
                            // This USB branch passes entity.name, while every other branch in both
                            // handlers passes show_name.
                            equipmentInfoEntity.setDeviceName(entity.name);
                            equipmentInfoEntity.setBluetoothID(entity.bluetooth_id);
                            Bundle bundle1 = new Bundle();
                            if (entity.usbDevice == null || entity.connectStatusCode != 2) {
                                bundle1.putBoolean("notConnected", true);
                            }
                            bundle1.putParcelable("entity", equipmentInfoEntity);
                            ((YCBaseActivity) mActivity).jumpActivity(MeasureUSBBloodOxygenActivity.class, bundle1, true);
                        } else if (entity.link_type == 1) {

                            EquipmentInfoEntity equipmentInfoEntity = new EquipmentInfoEntity();
                            equipmentInfoEntity.setDeviceImage(entity.img);
                            equipmentInfoEntity.setDeviceName(entity.show_name);
                            equipmentInfoEntity.setBluetoothID(entity.bluetooth_id);
                            equipmentInfoEntity.setmBleDevice(entity.bleDevice);
                            Bundle bundle1 = new Bundle();
                            bundle1.putParcelable("entity", equipmentInfoEntity);
                            bundle1.putString("type", "bloodOxygen");
                            if (entity.bleDevice == null || entity.connectStatusCode != 2) {
                                bundle1.putBoolean("notConnected", true);
                            }
                            ((YCBaseActivity) mActivity).jumpActivity(MeasureBloodOxygenNewActivity.class, bundle1, true);
                        }
                        break;
                    case 2:
                        EquipmentInfoEntity equipmentInfoEntity = new EquipmentInfoEntity();
                        equipmentInfoEntity.setDeviceImage(entity.img);
                        equipmentInfoEntity.setDeviceName(entity.show_name);
                        equipmentInfoEntity.setBluetoothID(entity.bluetooth_id);
                        equipmentInfoEntity.setmBleDevice(entity.bleDevice);
                        Bundle bundle1 = new Bundle();
                        // The same rule as the measure button, but it only marks the bundle
                        // instead of refusing to open.
                        if (entity.bleDevice == null || entity.connectStatusCode != 2) {
                            bundle1.putBoolean("notConnected", true);
                        }
                        bundle1.putParcelable("entity", equipmentInfoEntity);
                        ((YCBaseActivity) mActivity).jumpActivity(MeasureBloodPressureActivity.class, bundle1, false);
                        break;
                    case 3:
                        equipmentInfoEntity = new EquipmentInfoEntity();
                        equipmentInfoEntity.setDeviceImage(entity.img);
                        equipmentInfoEntity.setDeviceName(entity.show_name);
                        equipmentInfoEntity.setBluetoothID(entity.bluetooth_id);
                        equipmentInfoEntity.setmBleDevice(entity.bleDevice);
                        bundle = new Bundle();
                        if (entity.bleDevice == null || entity.connectStatusCode != 2) {
                            bundle.putBoolean("notConnected", true);
                        }
                        bundle.putParcelable("entity", equipmentInfoEntity);
                        ((YCBaseActivity) mActivity).jumpActivity(MeasureBodyTemperatureActivity.class, bundle, true);
                        break;
                    case 4:

                        equipmentInfoEntity = new EquipmentInfoEntity();
                        equipmentInfoEntity.setDeviceImage(entity.img);
                        equipmentInfoEntity.setDeviceName(entity.show_name);
                        equipmentInfoEntity.setBluetoothID(entity.bluetooth_id);
                        equipmentInfoEntity.setmBleDevice(entity.bleDevice);
                        bundle = new Bundle();
                        bundle.putParcelable("entity", equipmentInfoEntity);
                        if (entity.bleDevice == null || entity.connectStatusCode != 2) {
                            bundle.putBoolean("notConnected", true);
                        }
                        if ("YK-ER6".equals(entity.model)) {
                            ((YCBaseActivity) mActivity).jumpActivity(MeasureECG6LeadActivity.class, bundle, true);
                        } else {
                            ((YCBaseActivity) mActivity).jumpActivity(MeasureECGActivity.class, bundle, true);
                        }

                        break;
                    case 5:
                        equipmentInfoEntity = new EquipmentInfoEntity();
                        equipmentInfoEntity.setDeviceImage(entity.img);
                        equipmentInfoEntity.setDeviceName(entity.show_name);
                        equipmentInfoEntity.setBluetoothID(entity.bluetooth_id);
                        equipmentInfoEntity.setmBleDevice(entity.bleDevice);
                        bundle = new Bundle();
                        bundle.putParcelable("entity", equipmentInfoEntity);
                        bundle.putString("type", "bloodOxygenEcg");
                        if (entity.bleDevice == null || entity.connectStatusCode != 2) {
                            bundle.putBoolean("notConnected", true);
                        }
                        ((YCBaseActivity) mActivity).jumpActivity(MeasureBloodOxygenNewActivity.class, bundle, true);
                        break;
                }
            }
        });

        // Two columns per row. Load-more is off because getMyDeviceList is called without a page,
        // so the whole list arrives in one response.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvList.setAdapter(adapter);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        return rootView;


    }

    /**
     * Pull-to-refresh fetches the list. autoRefresh, which also fires this listener, runs only for
     * a logged-in user; otherwise the grid stays empty until a UserLoginedEvent arrives.
     */
    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mMyEquipmentPresent.getMyDeviceList();
            }
        });
        if (YankerCareApplication.isUserLogin()) {
            refreshLayout.autoRefresh();
        }
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Disposing the previous interval first keeps a single timer running; onAllGranted calls this
     * after every list load, so without it the intervals would pile up.
     */
    private void initTimer() {
        RxTimer.getInstance().removeDis(disposable);
        // 10 * 1000 ms makes one tick every 10 seconds. While mIsAuto is false the tick still
        // fires but does nothing.
        disposable = RxTimer.getInstance().setReportStatusInterval(10 * 1000, new TimerCycleInterface() {
            @Override
            public void timeCallBack() {
                if (mIsAuto) {
                    autoConnect();
                }
            }
        });

    }

    /**
     * Runs one name-filtered BLE scan and connects to any bound device it sees that is not yet
     * connected.
     */
    private void autoConnect() {

        // Ends a scan still running from an earlier tick before a new rule is set; any failure
        // from the cancel is only printed.
        if (mScanerInit) {
            try {
                BleManager.getInstance().cancelScan();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Filters the scan by the device models in bleNames (true turns on FastBle's fuzzy name
        // match). The 6000 ms timeout is shorter than the 10-second tick, so a scan normally ends
        // before the next one starts.
        BleScanRuleConfig conf = new BleScanRuleConfig.Builder()
                .setDeviceName(true, bleNames.toArray(new String[bleNames.size()]))
                .setScanTimeOut(6000).build();

        BleManager.getInstance().initScanRule(conf);
        // FastBle calls onScanning once per device found; onScanStarted and onScanFinished are not
        // used.
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override//每次拿到一个BleDevice 回调一次
            public void onScanning(BleDevice result) {

                if (bleGattCallbacks != null) {

                    for (CommonBleGattCallback callback : bleGattCallbacks) {
                        // A found device is acted on only if its MAC equals a bound entity's
                        // bluetooth_id; devices whose names merely pass the filter are ignored.
                        if (result.getMac().equals(callback.getEquipmentEntity().bluetooth_id)) {

                            // The callback is attached once, and connect is skipped for a device
                            // BleManager already reports as connected, so repeated ticks leave
                            // live links alone.
                            if (!CommonBleConnectionUtil.getInstance().isAdd(callback)) {
                                CommonBleConnectionUtil.getInstance().attach(callback);
                            }

                            if (!BleManager.getInstance().isConnected(callback.getEquipmentEntity().bluetooth_id)) {
                                CommonBleConnectionUtil.getInstance().connect(callback.getEquipmentEntity().bluetooth_id);
                                ToastUtils.show(getString(R.string.str_connecting));

                            }
                        }
                    }

                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
            }
        });
        // Set only after scan has been called, which is what lets the next tick cancel it.
        mScanerInit = true;
    }

    /**
     * The three header buttons: scan a QR code, open the add-device screen, or show the
     * network-setup video dialog.
     */
    @OnClick({R.id.scanEquipmentBtn, R.id.addEquipmentBtn, R.id.netConfigBtn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.scanEquipmentBtn:
                // The scanned content is forwarded unchanged under the "content" key to
                // ScanResultActivity.
                QrScanConfigUtil.callScanQrcode(getActivity(), result -> {
                    ToastUtils.show(result.content + "|" + result.type + "  去添加绑定设备");

                    Bundle bundle = new Bundle();
                    bundle.putString("content", result.content);

                    ((YCBaseActivity) getActivity()).jumpActivity(ScanResultActivity.class, bundle, true);
                });

                break;
            case R.id.addEquipmentBtn:
                ((YCBaseActivity) getActivity()).jumpActivity(ScanAndBindingEquipmentActivity.class, true);
                break;
            case R.id.netConfigBtn:
                AlertDialogUtils.showVideoDialog(getContext(), v -> view.getId());
                break;
        }
    }

    /**
     * Single-device results are not used by this screen.
     */
    @Override
    public void onMyDeviceSuccess(MyEquipmentEntity entity) {
    }

    /**
     * Handles each successful list load: it normalises and caches the list, shows it, and restarts
     * the connection setup.
     */
    @Override
    public void onMyDeviceListSuccess(List<EquipmentEntity> equipmentEntitieList) {
        // Stops the pull-to-refresh spinner before anything else, whatever the list holds.
        refreshLayout.finishRefresh();
        // A null result is treated as an empty list so the loops, the cache and the adapter below
        // all work.
        if (equipmentEntitieList == null) {
            equipmentEntitieList = new ArrayList<EquipmentEntity>();

        }

        for (EquipmentEntity entity : equipmentEntitieList) {
            // Removes all whitespace from each model, e.g. "YK-ER6 " to "YK-ER6", so the exact
            // model check and the scan name filter match.
            entity.model = entity.model.replaceAll("\\s+", "");
        }
        this.equipmentEntitieList = equipmentEntitieList;

        this.mMyDevices = equipmentEntitieList;

        // The list is cached under "myDevices": an empty string when there are no devices,
        // otherwise the JSON array of entities.
        if (equipmentEntitieList.size() == 0) {
            SPUtils.getInstance().put("myDevices", "");
        } else {
            SPUtils.getInstance().put("myDevices", new Gson().toJson(equipmentEntitieList));
        }
        // The adapter is given this same list object, so later entity changes made by callbacks
        // appear after notifyDataSetChanged.
        adapter.setNewInstance(equipmentEntitieList);
        adapter.setEmptyView(R.layout.layout_empty_view_4_equipment_list);


        // Every successful load goes back through the Bluetooth and permission flow, which leads
        // to onAllGranted and a fresh timer.
        openBlue();
    }

    /**
     * Asks BluUtils to turn Bluetooth on, using request code 123. If it is already on, scanBlue
     * runs with ScanInterface; if Bluetooth is unsupported, a toast is shown. The other callbacks
     * do nothing.
     */
    public void openBlue() {
        BluUtils.getInstance().openBlue(this, new BlueResuleInterface() {
            @Override
            public void onNoSupport() {
                ToastUtils.show(R.string.Bluetooth_tip);
            }

            @Override
            public void onOpenBlueSuccess() {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; only the result of the Bluetooth request sent with code 123 is
        // handled. If Bluetooth is still off, the location-permission hint is shown.
        if (resultCode == -1 && requestCode == 123) {
            if (BluUtils.getInstance().isOpen()) { // 支持BLE 并已开启
                // 连接设备
                BluUtils.getInstance().scanBlue(mContext, new ScanInterface());
            } else {
                ToastUtils.show(mContext.getString(R.string.needLocationPermission));
            }
        }
    }

    /**
     * Only onAllGranted does work: it runs once scanBlue reports that every permission was
     * granted.
     */
    public class ScanInterface implements BlueResuleInterface {
        @Override public void onNoSupport() {
        }
        @Override public void onOpenBlueSuccess() {
        }

        @Override
        public void onOpenBlueFailed() {
        }

        @Override
        public void onPartGranted() {
        }

        @Override public void onAllGranted() {
            // Detaches the previous USB listeners from BloodOxygenUSBConnectionUtil before new
            // ones are made, so entities from an older list are no longer updated.
            if (usbConnectListeners.size() > 0) {
                //先删除原有的
                for (USBConnectListener connectListener : usbConnectListeners) {
                    BloodOxygenUSBConnectionUtil.getInstance().detach(connectListener);
                }
                usbConnectListeners.clear();
            }

            if (equipmentEntitieList != null) {
                // The name filter is rebuilt from scratch on every load.
                bleNames.clear();

                for (EquipmentEntity entity : equipmentEntitieList) {
                    bleNames.add(entity.model);

                    // BLE entries whose bluetooth_id fails isMac get no callback, so they are
                    // never connected.
                    if (entity.link_type == 1 && MyEquipmentPresent.isMac(entity.bluetooth_id)) { //link_type=1 为蓝牙连接；2:usb连接
                        CommonBleGattCallback callback = null;
                        EquipmentEntity mEqu = null;
                        boolean contains = false;
                        // Looks up an existing callback by bluetooth_id; the first match wins.
                        for (CommonBleGattCallback bleGattCallback : bleGattCallbacks) {
                            if (bleGattCallback.getEquipmentEntity().bluetooth_id.equals(entity.bluetooth_id)) {
                                contains = true;
                                mEqu = entity;
                                callback = bleGattCallback;
                                break;
                            }
                        }

                        if (!contains) {
                            // A new callback writes state into the entity it was built with.
                            // Start: repaint. Failure: bleDevice cleared, status -1. Success:
                            // bleDevice stored, status 2, OnDeviceConnectedEvent posted.
                            // Disconnect: status 0 and OnDeviceDisconnectedEvent, with bleDevice
                            // kept; since the click checks also need status 2, that stale device
                            // does not allow measuring.
                            callback = new CommonBleGattCallback(entity) {
                                @Override
                                public void onStartConnect() {
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                                    getEquipmentEntity().bleDevice = null;
                                    getEquipmentEntity().connectStatusCode = -1;

                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                                    Log.e("testsss", "-------------onConnectSuccess id = " + getEquipmentEntity().id);
                                    getEquipmentEntity().bleDevice = bleDevice;
                                    getEquipmentEntity().connectStatusCode = 2;

                                    adapter.notifyDataSetChanged();
                                    EventBus.getDefault().post(new OnDeviceConnectedEvent(bleDevice.getMac()));
                                }

                                @Override
                                public void onDisConnected(boolean isActiveDisconnect, BleDevice bleDevice, BluetoothGatt gatt, int status) {

                                    getEquipmentEntity().connectStatusCode = 0;
                                    adapter.notifyDataSetChanged();
                                    EventBus.getDefault().post(new OnDeviceDisconnectedEvent(bleDevice.getMac()));
                                }
                            };
                            bleGattCallbacks.add(callback);
                            if (!bleNames.contains(entity.model)) {
                                bleNames.add(entity.model);
                            }
                        } else {
                            // A reused callback passes its live device and status to the freshly
                            // loaded entity and is then pointed at it, so a device connected
                            // before a pull-to-refresh still shows status 2 on the new card.
                            mEqu.bleDevice = callback.getEquipmentEntity().bleDevice;
                            mEqu.connectStatusCode = callback.getEquipmentEntity().connectStatusCode;
                            callback.setEquipmentEntity(mEqu);
                        }

                    } else if (entity.link_type == 2) {
                        // USB success stores the UsbDevice and sets status 2; any failure clears
                        // it and sets status 0.
                        CommonUsbConnectListener usbConnectListener = new CommonUsbConnectListener(entity) {
                            @Override
                            public void onConnectSuccess(UsbDevice usbDevice, UsbManager usbManager) {
                                getEquipmentEntity().usbDevice = usbDevice;
                                getEquipmentEntity().connectStatusCode = 2;
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(String tip) {
                                getEquipmentEntity().usbDevice = null;
                                getEquipmentEntity().connectStatusCode = 0;
                                adapter.notifyDataSetChanged();
                            }
                        };
                        usbConnectListeners.add(usbConnectListener);
                    }
                }

                //开始连接
                for (CommonBleGattCallback callback : bleGattCallbacks) {
                    // Goes over every stored callback, reused ones included: it attaches those not
                    // yet attached and connects only devices BleManager does not report as
                    // connected.
                    if (callback.getEquipmentEntity().link_type == 1 && MyEquipmentPresent.isMac(callback.getEquipmentEntity().bluetooth_id)) {
                        if (!CommonBleConnectionUtil.getInstance().isAdd(callback)) {
                            CommonBleConnectionUtil.getInstance().attach(callback);
                            Log.e(TAG, "CommonBleConnectionUtil.getInstance().attach id = " + callback.getEquipmentEntity().id);
                        }

                        if (!BleManager.getInstance().isConnected(callback.getEquipmentEntity().bluetooth_id)) {
                            CommonBleConnectionUtil.getInstance().connect(callback.getEquipmentEntity().bluetooth_id);
                            Log.e(TAG, "CommonBleConnectionUtil.getInstance().connect bluetooth_id = " + callback.getEquipmentEntity().bluetooth_id);
                        }
                    }
                }

                // Each USB listener is attached and its device opened; see bloodOxygenUSBConnect.
                for (CommonUsbConnectListener usbConnectListener : usbConnectListeners) {
                    bloodOxygenUSBConnect(usbConnectListener);
                }
            }

            // The timer starts 500 ms later through the refresh layout's handler. This happens
            // even when no list has loaded, in which case its scans have an empty name filter.
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initTimer();
                }
            }, 500);
        }

        @Override
        public String onDenied() {
            return null;
        }
    }

    /**
     * Attaches the listener once, then opens the USB device named by the entity.
     */
    private void bloodOxygenUSBConnect(CommonUsbConnectListener usbConnectListener) {
        if (!BloodOxygenUSBConnectionUtil.getInstance().isAdd(usbConnectListener)) {
            BloodOxygenUSBConnectionUtil.getInstance().attach(usbConnectListener);
        }

        List<UsbDevice> usbDevices = USBHelper.getInstance(getActivity()).getUsbDevices();

        // With no USB device plugged in, the listener is failed at once, so the card shows status
        // 0.
        if (usbDevices.size() == 0) {
            usbConnectListener.onFail(getString(R.string.USB_device_not_found));
            return;
        }

        try {
            // For USB entries, bluetooth_id is read as "vendorId_productId" in decimal, e.g.
            // "1234_5678" gives connection(1234, 5678).
            String[] split = usbConnectListener.getEquipmentEntity().bluetooth_id.split("_");
            USBHelper.getInstance(getActivity()).connection(Integer.valueOf(split[0]), Integer.valueOf(split[1]));
        } catch (Exception e) {
            e.printStackTrace();
            if (usbDevices.size() > 0) {
                UsbDevice usbDevice = usbDevices.get(0);

                USBHelper.getInstance(getActivity()).connection(usbDevice.getVendorId(), usbDevice.getProductId());
            }
        }
    }

    @Override
    public void onError(String msg) {
        // Also stops the refresh spinner so a failed load does not leave it running.
        super.onError(msg);
        refreshLayout.finishRefresh();
    }

    /**
     * Runs after the server confirms an unbind: it tears down that device's BLE callback, then
     * reloads the list.
     */
    @Override
    public void onUnBindSuccess() {
        EquipmentEntity needMove = null;
        Log.e("aa", "onUnBindSuccess");
        // Finds the removed entry in the last loaded list by the MAC stored when the dialog was
        // confirmed.
        for (EquipmentEntity e : mMyDevices) {
            Log.e("aa", "onUnBindSuccess device = " + e.model);
            if (e.bluetooth_id.equals(mRemovedDeviceMac)) {
                needMove = e;
                Log.e("aa", "onUnBindSuccess needMove = " + e.model);
                break;
            }
        }

        if (needMove != null) {
            CommonBleGattCallback needRemoveCallback = null;
            for (CommonBleGattCallback callback : bleGattCallbacks) {
                if (callback.getEquipmentEntity().bluetooth_id.equals(needMove.bluetooth_id)) {
                    // Disconnects only when BleManager reports the MAC as connected and the
                    // callback holds a BleDevice to disconnect.
                    if (BleManager.getInstance().isConnected(callback.getEquipmentEntity().bluetooth_id)) {
                        Log.e("aaa", "need disconnect device ==" + callback.getEquipmentEntity().bluetooth_id);
                        if (callback.getEquipmentEntity().bleDevice != null) {
                            Log.e("aaa", "disconnect device ==" + callback.getEquipmentEntity().bluetooth_id);
                            BleManager.getInstance().disconnect(callback.getEquipmentEntity().bleDevice);
                        }
                    }
                    // ArrayList.remove drops only the first copy of the model, so a model still
                    // used by another device stays in the scan filter.
                    bleNames.remove(callback.getEquipmentEntity().model);
                    Log.e("aaa", "disconnect device then bleNames ==" + new Gson().toJson(bleNames));
                    // Detached so the connection util stops calling it, then removed from the list
                    // after the loop rather than during it.
                    CommonBleConnectionUtil.getInstance().detach(callback);
                    Log.e("aaa", "disconnect device then CommonBleConnectionUtil.getInstance().detach ==");

                    needRemoveCallback = callback;
                    break;
                }
            }
            if (needRemoveCallback != null) {
                bleGattCallbacks.remove(needRemoveCallback);
            }
        }


        ToastUtils.show(R.string.unbindSuccess);
        // Reloading runs onAllGranted again with only the remaining devices.
        mMyEquipmentPresent.getMyDeviceList();
    }

    @Override
    public void onUploadDataSuccess(String email) {
    }

    @Override
    public void setPresent(BasePresent presenter) {
        // The only place mMyEquipmentPresent is set; the presenter must be a MyEquipmentPresent or
        // the cast throws.
        mMyEquipmentPresent = (MyEquipmentPresent) presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The timer is stopped first so no autoConnect tick runs during teardown. Callbacks and
        // listeners are then detached, but open BLE and USB connections are not closed here.
        RxTimer.getInstance().removeDis(disposable);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (bleGattCallbacks != null) {
            for (CommonBleGattCallback callback : bleGattCallbacks) {
                CommonBleConnectionUtil.getInstance().detach(callback);
            }
        }

        if (usbConnectListeners != null) {
            for (USBConnectListener connectListener : usbConnectListeners) {
                BloodOxygenUSBConnectionUtil.getInstance().detach(connectListener);
            }
        }

        // Any exception from cancelScan is only printed so the rest of onDestroy is not affected.
        try {
            BleManager.getInstance().cancelScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any UpdateMyDeviceListEvent triggers a reload on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListEvent(UpdateMyDeviceListEvent event) {
        mMyEquipmentPresent.getMyDeviceList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reloads only if the user really is logged in when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginedEvent(UserLoginedEvent event) {
        if (YankerCareApplication.isUserLogin()) {
            mMyEquipmentPresent.getMyDeviceList();
        }
    }

    /**
     * Type 1 turns auto-reconnect on; any other type turns it off and stops a scan already
     * running. The timer keeps ticking either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAutoStates(AutoStatesEvent event) {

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateDeviceEvent event) {
    }

    /**
     * Builds a toast listing the name of every BLE device BleManager reports as connected, one per
     * line. The toast is posted through runOnUiThread, so it can be called off the main thread,
     * but getActivity must not be null.
     */
    private void showConnectDeviceToast() {
        List<BleDevice> allConnectedDevice = BleManager.getInstance().getAllConnectedDevice();

        StringBuilder stringBuilder = new StringBuilder("");
        if (allConnectedDevice != null) {
            for (BleDevice device : allConnectedDevice) {
                stringBuilder.append("device : " + device.getName() + "\n");
            }
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show("已连接的设备：" + stringBuilder.toString());
            }
        });
    }
}
