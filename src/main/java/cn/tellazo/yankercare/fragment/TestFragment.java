/*
 * Shows the user's three bound health devices (a blood oxygen meter, a blood pressure meter and a
 * thermometer) as cards with their latest readings and connection state, and keeps them connected.
 * A pull-to-refresh asks the presenter for the device list. onMyDeviceSuccess stores the three
 * slot beans, redraws each card, starts a connection for each bound device, and starts a
 * ten-second timer whose ticks scan over Bluetooth and reconnect any bound device whose card is
 * not marked connected. Connection callbacks registered on shared connection singletons write each
 * result back into the card views. The selected state of each card's top frame and connect icon is
 * the shared flag that both the scan and the measure buttons read, and EventBus events reload the
 * list or switch automatic scanning on and off.
 */
package cn.tellazo.yankercare.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.bluetooth.BloodOxygenBleGattCallback;
import cn.tellazo.base.bluetooth.BloodOxygenConnectionUtil;
import cn.tellazo.base.bluetooth.BloodPressureBleGattCallback;
import cn.tellazo.base.bluetooth.BloodPressureConnectionUtil;
import cn.tellazo.base.bluetooth.TemperatureBleGattCallback;
import cn.tellazo.base.bluetooth.TemperatureConnectUtil;
import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.base.net.image.glide.GlideApp;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.usb.BloodOxygenUSBConnectionUtil;
import cn.tellazo.yankercare.Utils.usb.USBConnectListener;
import cn.tellazo.yankercare.Utils.usb.USBHelper;
import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.testing.EquipmentsActivity;
import cn.tellazo.yankercare.activity.testing.MeasureBloodOxygenActivity;
import cn.tellazo.yankercare.activity.testing.MeasureBloodPressureActivity;
import cn.tellazo.yankercare.activity.testing.MeasureBodyTemperatureActivity;
import cn.tellazo.yankercare.activity.testing.MeasureHistoryActivity;
import cn.tellazo.yankercare.activity.testing.MeasureUSBBloodOxygenActivity;
import cn.tellazo.yankercare.activity.testing.contract.MyEquipmentContract;
import cn.tellazo.yankercare.activity.testing.entity.BloodOxygenEntity;
import cn.tellazo.yankercare.activity.testing.entity.BloodPressureEntity;
import cn.tellazo.yankercare.activity.testing.entity.EquipmentInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.MyEquipmentEntity;
import cn.tellazo.yankercare.activity.testing.entity.TemperatureEntity;
import cn.tellazo.yankercare.activity.testing.present.MyEquipmentPresent;
import cn.tellazo.yankercare.eventbusmodel.AutoStatesEvent;
import cn.tellazo.yankercare.eventbusmodel.UpdateDeviceEvent;
import cn.tellazo.yankercare.eventbusmodel.UserLoginedEvent;
import cn.tellazo.yankercare.fragment.entity.EquipmentEntity;

import com.norvelix.android.base.fragment.BaseLazyLoadFragment;
import com.norvelix.android.base.widget.RoundLayout;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view of the device contract. The presenter is received through setPresent, the
 * device list arrives through onMyDeviceSuccess, and failures arrive through onError.
 */
public class TestFragment extends BaseLazyLoadFragment implements MyEquipmentContract.View {


    /**
     * Pull-to-refresh container. A refresh triggers the device-list request, and the spinner is
     * ended in onMyDeviceSuccess or onError.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The selected state means the blood oxygen device is connected. It is set true on connection
     * success and false on start, failure and disconnect, and autoConnect reads it to skip a slot
     * that is already linked.
     */
    @BindView(R.id.bloodOxygenEquipmentTopFrame)
    RelativeLayout bloodOxygenEquipmentTopFrame;
    @BindView(R.id.bloodOxygenEquipmentName)
    TextView bloodOxygenEquipmentName;
    @BindView(R.id.bloodOxygenValue)
    TextView bloodOxygenValue;
    @BindView(R.id.pulseRateValue)
    TextView pulseRateValue;
    /**
     * Its selected state gates the measure button. Its image switches between a static Bluetooth
     * or USB selector and a connecting GIF.
     */
    @BindView(R.id.bloodOxygenConnectPic)
    ImageView bloodOxygenConnectPic;
    @BindView(R.id.bloodOxygenEquipmentStatus)
    TextView bloodOxygenEquipmentStatus;
    @BindView(R.id.bloodOxygenPic)
    ImageView bloodOxygenPic;
    @BindView(R.id.weakPerfusionValue)
    TextView weakPerfusionValue;
    /**
     * Shown only while a blood oxygen bean is present; bloodOxygenEmptyView takes its place
     * otherwise, and clicking the empty view opens the device picker.
     */
    @BindView(R.id.bloodOxygenFrame)
    RoundLayout bloodOxygenFrame;
    @BindView(R.id.bloodOxygenEmptyView)
    RoundLayout bloodOxygenEmptyView;
    /**
     * Visible only when none of the three device cards is visible.
     */
    @BindView(R.id.addEquipmentTip)
    TextView addEquipmentTip;

    @BindView(R.id.bloodPressureFrame)
    RoundLayout bloodPressureFrame;
    @BindView(R.id.bloodPressureEmptyView)
    RoundLayout bloodPressureEmptyView;

    /**
     * Marks the blood pressure slot as connected, in the same way as the blood oxygen top frame.
     */
    @BindView(R.id.bloodPressureEquipmentTopFrame)
    RelativeLayout bloodPressureEquipmentTopFrame;
    @BindView(R.id.bloodPressureEquipmentName)
    TextView bloodPressureEquipmentName;
    @BindView(R.id.systolicPressureTitle)
    TextView systolicPressureTitle;
    @BindView(R.id.systolicPressureValue)
    TextView systolicPressureValue;
    @BindView(R.id.diastolicPressureTitle)
    TextView diastolicPressureTitle;
    @BindView(R.id.diastolicPressureValue)
    TextView diastolicPressureValue;
    @BindView(R.id.pulseRateValue1)
    TextView pulseRateValue1;
    /**
     * Its selected state is required, together with a stored device, before the blood pressure
     * measure screen opens.
     */
    @BindView(R.id.bloodPressureConnectPic)
    ImageView bloodPressureConnectPic;
    @BindView(R.id.bloodPressureEquipmentStatus)
    TextView bloodPressureEquipmentStatus;
    @BindView(R.id.bloodPressurePic)
    ImageView bloodPressurePic;
    @BindView(R.id.bodyTemperatureEmptyView)
    RoundLayout bodyTemperatureEmptyView;

    @BindView(R.id.temperatureFrame)
    RoundLayout temperatureFrame;
    /**
     * Marks the thermometer slot as connected; autoConnect skips the slot while this is selected.
     */
    @BindView(R.id.temperatureEquipmentTopFrame)
    RelativeLayout temperatureEquipmentTopFrame;
    @BindView(R.id.temperatureTitle)
    TextView temperatureTitle;
    @BindView(R.id.temperatureValue)
    TextView temperatureValue;
    /**
     * Its selected state gates the temperature measure button.
     */
    @BindView(R.id.temperatureConnectPic)
    ImageView temperatureConnectPic;
    @BindView(R.id.temperatureEquipmentStatus)
    TextView temperatureEquipmentStatus;
    @BindView(R.id.temperaturePic)
    ImageView temperaturePic;

    @BindView(R.id.temperatureEquipmentName)
    TextView temperatureEquipmentName;

    /**
     * Host activity kept from onAttach. The click handlers cast it to YCBaseActivity to open other
     * screens, so the host must be of that type.
     */
    private Activity mActivity;
    private View rootView;
    /**
     * Filled only by setPresent; every reload of the device list goes through it.
     */
    private MyEquipmentPresent mMyEquipmentPresent;

    /**
     * Devices reported by the Bluetooth callbacks on success, then handed to the measure screens.
     * They keep their value after a disconnect, which is why the measure buttons also check the
     * connect icon's selected state.
     */
    private BleDevice mBloodOxygenBleDevice;
    private BleDevice mBodyBloodPressureBleDevice;
    private BleDevice mBodyTemperatureBleDevice;
    /**
     * Set by the USB listener on success, and read by the USB branch of the blood oxygen measure
     * button.
     */
    private UsbDevice mBloodOxygenUSBDevice;

    /**
     * Server beans for slot 1 (blood oxygen), slot 2 (blood pressure) and slot 3 (thermometer);
     * null means no device of that kind is bound. The Bluetooth id is compared with a scanned MAC
     * for Bluetooth devices, and is parsed as a vendor_product pair for a USB blood oxygen device.
     */
    private MyEquipmentEntity.Device1Bean mDevice1Bean;
    private MyEquipmentEntity.Device2Bean mDevice2Bean;
    private MyEquipmentEntity.Device3Bean mDevice3Bean;


    /**
     * Decides whether a timer tick starts a scan. It starts true and is switched only by
     * AutoStatesEvent.
     */
    private boolean mIsAuto = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Kept for later screen jumps and colour lookups. A context that is not an Activity would
        // throw ClassCastException here.
        mActivity = (Activity) context;
    }

    /**
     * Takes no arguments, and nothing in the fragment reads its arguments bundle.
     */
    public static TestFragment newInstance() {
        TestFragment fragment = new TestFragment();

        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle arguments) {
        // Inflates without attaching, then binds the annotated views so every @BindView field can
        // be used after this point.
        rootView = inflater.inflate(R.layout.fragment_test_page, container, false);
        ButterKnife.bind(this, rootView);

        // EventBus throws if the same subscriber registers twice, so the call is guarded in case
        // the view is built again. The matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return rootView;
    }


    @Override
    public void initData() {

        // Creates the presenter with this view and ties it to the fragment lifecycle. The refresh
        // listener below uses mMyEquipmentPresent, which only setPresent fills in.
        getLifecycle().addObserver(new MyEquipmentPresent(this));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each pull asks for the bound devices. The answer comes back in onMyDeviceSuccess
                // or onError, and both end the refresh animation.
                mMyEquipmentPresent.getMyDevice();
            }
        });

        // Devices are loaded only for a logged-in user. autoRefresh shows the spinner and fires
        // the listener above, and a login made later reloads through loginedEvent.
        if (YankerCareApplication.isUserLogin()) {
            refreshLayout.autoRefresh();

        }

        // The page has no paging, so pull-up loading is switched off.
        refreshLayout.setEnableLoadMore(false);
    }


    /**
     * 定时检测
     */
    private void initTimer() {

        // interval(0, 10, SECONDS) emits its first tick at once and then one every ten seconds,
        // for example at 0 s, 10 s and 20 s. Each tick calls autoConnect only while mIsAuto is
        // true. The subscription is handed to the presenter's disposable container, and this
        // method is called from onMyDeviceSuccess after the beans are stored.
        Observable.interval(0, 10, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {

                mMyEquipmentPresent.getCompositeDisposable().add(d);
            }

            @Override
            public void onNext(Long aLong) {

                // While automatic mode is off, ticks keep arriving but do nothing.
                if (mIsAuto) {
                    autoConnect();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 自动连接
     */
    private void autoConnect() {

        // Only devices whose name matches one of the three module names are reported. Each scan
        // stops after 6000 ms, so a scan normally ends before the next ten-second tick.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, "BleModuleA", "BleModuleB", "BleModuleC")
                .setScanTimeOut(6000)
                .build();

        // The rule is stored on the shared BleManager singleton, so any later scan started through
        // it also uses this rule.
        BleManager.getInstance().initScanRule(scanRuleConfig);

        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onScanning(BleDevice bleDevice) {

                Log.e("zzzzzzzzz", bleDevice.getMac());
                // Each device found is matched by MAC against every bound slot, and a slot is
                // skipped while its top frame is selected. For example, a blood pressure meter
                // whose last callback was onConnectSuccess is ignored until a failure or
                // disconnect clears the flag.
                if (mDevice2Bean != null && !bloodPressureEquipmentTopFrame.isSelected()) {
                    if (bleDevice.getMac().equals(mDevice2Bean.getBluetooth_id())) {

                        bodyBloodPressureConnect();
                    }
                }

                if (mDevice1Bean != null && !bloodOxygenEquipmentTopFrame.isSelected()) {
                    // Blood oxygen reconnects through the scan only when its link type is 1. A
                    // meter of any other link type is connected through bloodOxygenUSBConnect from
                    // refreshBloodOxygen instead.
                    if (bleDevice.getMac().equals(mDevice1Bean.getBluetooth_id()) && mDevice1Bean.getLink_type() == 1) {

                        bloodOxygenConnect();
                    }
                }

                if (mDevice3Bean != null && !temperatureEquipmentTopFrame.isSelected()) {
                    if (bleDevice.getMac().equals(mDevice3Bean.getBluetooth_id())) {

                        bodyTemperatureConnect();
                    }
                }

            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {

            }
        });

    }

    /**
     * Record buttons open the history screen, measure buttons open a measuring screen only for a
     * connected device, and change or empty-view buttons open the device picker for that kind of
     * device. The record and measure branches read the slot bean without a null check, so they
     * rely on that bean being present when the button is clicked.
     */
    @OnClick({R.id.bloodOxygenRecord, R.id.bloodPressureEmptyView, R.id.bloodOxygenEmptyView,
            R.id.bodyTemperatureEmptyView, R.id.checkBloodOxygenEquipment,
            R.id.changeBloodPressureEquipment, R.id.checkBloodPressureEquipment,
            R.id.checkTemperatureEquipment, R.id.bloodPressureRecord,
            R.id.changeBloodOxygenEquipment, R.id.changeTemperatureEquipment, R.id.temperatureRecord,
            2131230879})
    public void click(View view) {

        switch (view.getId()) {
            //血氧记录
            case R.id.bloodOxygenRecord:

                // The history screen gets the device kind as a string key, plus the device's name,
                // image and id.
                Bundle bloodOxygenBundle = new Bundle();
                bloodOxygenBundle.putString("type", "bloodOxygen");
                bloodOxygenBundle.putString("name", mDevice1Bean.getName());
                bloodOxygenBundle.putString("image", mDevice1Bean.getImg());
                bloodOxygenBundle.putString("bluetooth_id", mDevice1Bean.getBluetooth_id());

                ((YCBaseActivity) mActivity).jumpActivity(MeasureHistoryActivity.class, bloodOxygenBundle, true);

                break;

            //体温计记录
            case R.id.temperatureRecord:

                Bundle temperatureBundle = new Bundle();
                temperatureBundle.putString("type", "temperature");
                temperatureBundle.putString("name", mDevice3Bean.getName());
                temperatureBundle.putString("image", mDevice3Bean.getImg());
                temperatureBundle.putString("bluetooth_id", mDevice3Bean.getBluetooth_id());

                ((YCBaseActivity) mActivity).jumpActivity(MeasureHistoryActivity.class, temperatureBundle, false);

                break;

            //血压仪记录
            case R.id.bloodPressureRecord:

                Bundle bloodPressureBundle = new Bundle();
                bloodPressureBundle.putString("type", "bloodPressure");
                bloodPressureBundle.putString("name", mDevice2Bean.getName());
                bloodPressureBundle.putString("image", mDevice2Bean.getImg());
                bloodPressureBundle.putString("bluetooth_id", mDevice2Bean.getBluetooth_id());

                ((YCBaseActivity) mActivity).jumpActivity(MeasureHistoryActivity.class, bloodPressureBundle, false);

                break;

            //测量血氧
            case R.id.checkBloodOxygenEquipment:

                // Link type 1 means Bluetooth. Any other value takes the USB branch, which opens
                // the USB measuring screen instead.
                if (mDevice1Bean.getLink_type() == 1) {

                    // Both checks are needed: the device field keeps its last value after a
                    // disconnect, while the icon selection is cleared.
                    if (mBloodOxygenBleDevice != null && bloodOxygenConnectPic.isSelected()) {

                        EquipmentInfoEntity infoEntity = new EquipmentInfoEntity();
                        infoEntity.setDeviceImage(mDevice1Bean.getImg());
                        infoEntity.setDeviceName(mDevice1Bean.getName());
                        infoEntity.setBluetoothID(mDevice1Bean.getBluetooth_id());
                        infoEntity.setmBleDevice(mBloodOxygenBleDevice);

                        Bundle bundle = new Bundle();
                        // The whole device description is passed as one Parcelable under the key
                        // entity.
                        bundle.putParcelable("entity", infoEntity);

                        ((YCBaseActivity) mActivity).jumpActivity(MeasureBloodOxygenActivity.class, bundle, true);

                    } else {
                        // When the device is not connected, only a toast is shown and no screen
                        // opens; nothing follows the switch, so return and break end the same way.
                        ToastUtils.show(R.string.Device_is_not_connected);
                        return;
                    }
                } else {

                    // The USB branch checks the device reported by the USB listener instead of the
                    // Bluetooth one.
                    if (mBloodOxygenUSBDevice != null && bloodOxygenConnectPic.isSelected()) {

                        EquipmentInfoEntity infoEntity = new EquipmentInfoEntity();
                        infoEntity.setDeviceImage(mDevice1Bean.getImg());
                        infoEntity.setDeviceName(mDevice1Bean.getName());
                        infoEntity.setBluetoothID(mDevice1Bean.getBluetooth_id());
                        infoEntity.setmBleDevice(mBloodOxygenBleDevice);

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("entity", infoEntity);

                        ((YCBaseActivity) mActivity).jumpActivity(MeasureUSBBloodOxygenActivity.class, bundle, true);

                    } else {
                        ToastUtils.show(R.string.Device_is_not_connected);
                        return;
                    }
                }

                break;

            //测量血压
            case R.id.checkBloodPressureEquipment:

                // Blood pressure has no USB branch here. It needs a stored Bluetooth device and a
                // selected connect icon.
                if (mBodyBloodPressureBleDevice != null && bloodPressureConnectPic.isSelected()) {

                    EquipmentInfoEntity infoEntity = new EquipmentInfoEntity();
                    infoEntity.setDeviceImage(mDevice2Bean.getImg());
                    infoEntity.setDeviceName(mDevice2Bean.getName());
                    infoEntity.setBluetoothID(mDevice2Bean.getBluetooth_id());
                    infoEntity.setmBleDevice(mBodyBloodPressureBleDevice);

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("entity", infoEntity);

                    ((YCBaseActivity) mActivity).jumpActivity(MeasureBloodPressureActivity.class, bundle, false);

                } else {
                    ToastUtils.show(R.string.Device_is_not_connected);
                    return;
                }

                break;

            //测量体温
            case R.id.checkTemperatureEquipment:

                // The thermometer uses the same two checks as blood pressure before opening its
                // measuring screen.
                if (mBodyTemperatureBleDevice != null && temperatureConnectPic.isSelected()) {
                    EquipmentInfoEntity infoEntity = new EquipmentInfoEntity();
                    infoEntity.setDeviceImage(mDevice3Bean.getImg());
                    infoEntity.setDeviceName(mDevice3Bean.getName());
                    infoEntity.setBluetoothID(mDevice3Bean.getBluetooth_id());
                    infoEntity.setmBleDevice(mBodyTemperatureBleDevice);

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("entity", infoEntity);

                    ((YCBaseActivity) mActivity).jumpActivity(MeasureBodyTemperatureActivity.class, bundle, true);
                } else {
                    ToastUtils.show(R.string.Device_is_not_connected);
                    return;
                }


                break;

            //更换血氧设备
            case R.id.changeBloodOxygenEquipment:
            // The change button and the empty view share one branch. The picker gets a localised
            // title, the module name that the scan filter also uses, and type_id 1, matching the
            // Device1 slot.
            case R.id.bloodOxygenEmptyView: {
                Bundle bloodOxygenBundle1 = new Bundle();
                bloodOxygenBundle1.putString("title", resources.getString(R.string.bloodOxygenEquipmentTitle));
                bloodOxygenBundle1.putString("device_type", "BleModuleA");
                bloodOxygenBundle1.putInt("type_id", 1);

                ((YCBaseActivity) mActivity).jumpActivity(EquipmentsActivity.class, bloodOxygenBundle1, true);
            }
            break;

            //修改血压设备
            case R.id.changeBloodPressureEquipment:
            // Same picker for blood pressure, using the second module name and type_id 2, matching
            // the Device2 slot.
            case R.id.bloodPressureEmptyView: {
                Bundle bloodPressureBundle1 = new Bundle();
                bloodPressureBundle1.putString("title", resources.getString(R.string.bloodPressureEquipmentTitle));
                bloodPressureBundle1.putString("device_type", "BleModuleB");
                bloodPressureBundle1.putInt("type_id", 2);

                ((YCBaseActivity) mActivity).jumpActivity(EquipmentsActivity.class, bloodPressureBundle1, false);
            }
            break;

            //修改体温设备
            case R.id.changeTemperatureEquipment:
            // Same picker for the thermometer, using the third module name and type_id 3, matching
            // the Device3 slot.
            case R.id.bodyTemperatureEmptyView: {
                Bundle bundle = new Bundle();
                bundle.putString("title", resources.getString(R.string.bodyTemperatureEquipmentTitle));
                bundle.putString("device_type", "BleModuleC");
                bundle.putInt("type_id", 3);

                ((YCBaseActivity) mActivity).jumpActivity(EquipmentsActivity.class, bundle, false);
            }
            break;
        }
    }


    @Override
    public void onError(String error) {
        // The base class handles the message first, then the spinner stops; the cards keep
        // whatever they showed before.
        super.onError(error);

        refreshLayout.finishRefresh();
    }


    @Override
    public void onMyDeviceSuccess(MyEquipmentEntity mEquipmentEntity) {
        // Stops the spinner, then replaces all three slot beans. A null bean turns its card into
        // the empty view.
        refreshLayout.finishRefresh();

        mDevice1Bean = mEquipmentEntity.getDevice1();
        mDevice2Bean = mEquipmentEntity.getDevice2();
        mDevice3Bean = mEquipmentEntity.getDevice3();

        // Each refresh fills one card and immediately starts that device's connection. The card
        // views and beans are therefore in place before any callback writes a status.
        refreshBloodOxygen();

        refreshBloodPressure();

        refreshBodyTemperature();

        // The tip appears only when all three cards are hidden, that is, when no device is bound.
        // For example, beans (null, bean, null) leave the blood pressure frame visible, so the tip
        // is hidden.
        if (bloodOxygenFrame.getVisibility() != View.VISIBLE && bloodPressureFrame.getVisibility() != View.VISIBLE && temperatureFrame.getVisibility() != View.VISIBLE) {

            addEquipmentTip.setVisibility(View.VISIBLE);
        } else {
            addEquipmentTip.setVisibility(View.GONE);
        }

        // Started after the beans are set, because autoConnect compares scan results with them.
        initTimer();
    }

    /**
     * 刷新体温仪
     */
    private void refreshBodyTemperature() {
        // For a bound thermometer, this shows the card, picks the icon by link type, loads the
        // picture and name, and shows the last reading if one was sent; a missing reading leaves
        // the old text in place. Then it starts a connection attempt. With no thermometer bound,
        // only the empty view shows.
        if (mDevice3Bean != null) {
            bodyTemperatureEmptyView.setVisibility(View.GONE);
            temperatureFrame.setVisibility(View.VISIBLE);

            // Link type 1 selects the Bluetooth selector; any other value selects the USB
            // selector.
            temperatureConnectPic.setImageResource(mDevice3Bean.getLink_type() == 1 ? R.drawable.selector_connection_bluetooth : R.drawable.selector_connection_usb);

            ImageManager.get().load(this, mDevice3Bean.getImg(), temperaturePic);

            temperatureEquipmentName.setText(mDevice3Bean.getName());

            TemperatureEntity temperatureEntity = mDevice3Bean.getData();
            if (temperatureEntity != null) {
                if (temperatureEntity.getTemperature() != null) {
                    // The temperature string is shown as received; no unit conversion happens
                    // here.
                    temperatureValue.setText(temperatureEntity.getTemperature());
                }
            }

            // Connects right away instead of waiting for the first scan match.
            bodyTemperatureConnect();

        } else {
            bodyTemperatureEmptyView.setVisibility(View.VISIBLE);
            temperatureFrame.setVisibility(View.GONE);
        }

        //体温单位
        String unit = DKUserManager.getTemperatureUnit() == 0 ? "℃" : "℉";
        // The title's unit follows the user's setting: 0 gives ℃ and any other value gives ℉,
        // appended in brackets to the body temperature label. It is set even when no thermometer
        // is bound.
        temperatureTitle.setText(getResources().getString(R.string.bodyTemperature) + "(" + unit + ")");
    }

    /**
     * 刷新血压仪
     */
    private void refreshBloodPressure() {
        // Works the same way as the thermometer refresh, but for three optional values: systolic,
        // diastolic and pulse.
        if (mDevice2Bean != null) {
            bloodPressureEmptyView.setVisibility(View.GONE);
            bloodPressureFrame.setVisibility(View.VISIBLE);

            bloodPressureConnectPic.setImageResource(mDevice2Bean.getLink_type() == 1 ? R.drawable.selector_connection_bluetooth : R.drawable.selector_connection_usb);

            ImageManager.get().load(this, mDevice2Bean.getImg(), bloodPressurePic);

            bloodPressureEquipmentName.setText(mDevice2Bean.getName());

            BloodPressureEntity bloodPressureEntity = mDevice2Bean.getData();
            if (bloodPressureEntity != null) {
                if (bloodPressureEntity.getSys() != null) {
                    // Each value is optional, and only the values present overwrite the text
                    // shown.
                    systolicPressureValue.setText(String.valueOf(bloodPressureEntity.getSys().getValue()));
                }

                if (bloodPressureEntity.getDia() != null) {
                    diastolicPressureValue.setText(String.valueOf(bloodPressureEntity.getDia().getValue()));
                }

                if (bloodPressureEntity.getPluse() != null) {
                    pulseRateValue1.setText(String.valueOf(bloodPressureEntity.getPluse().getValue()));
                }
            }

            // Starts the Bluetooth connection immediately; the blood pressure slot has no USB
            // path.
            bodyBloodPressureConnect();

        } else {
            bloodPressureEmptyView.setVisibility(View.VISIBLE);
            bloodPressureFrame.setVisibility(View.GONE);
        }

        //收缩压 单位
        String systolicUnit = DKUserManager.getBloodPressureUnit() == 0 ? "mmHg" : "kPa";
        // Both titles read the same setting: 0 gives mmHg and any other value gives kPa. The
        // numbers themselves are shown without conversion.
        systolicPressureTitle.setText(getString(R.string.systolicPressure) + "(" + systolicUnit + ")");

        //舒张压 单位
        String diastolicUnit = DKUserManager.getBloodPressureUnit() == 0 ? "mmHg" : "kPa";
        diastolicPressureTitle.setText(getString(R.string.diastolicPressure) + "(" + diastolicUnit + ")");
    }

    /**
     * 刷新血氧仪
     */
    private void refreshBloodOxygen() {
        // Fills the card from the values present, as the other two refresh methods do, then picks
        // the connection kind.
        if (mDevice1Bean != null) {
            bloodOxygenEmptyView.setVisibility(View.GONE);
            bloodOxygenFrame.setVisibility(View.VISIBLE);

            bloodOxygenConnectPic.setImageResource(mDevice1Bean.getLink_type() == 1 ? R.drawable.selector_connection_bluetooth : R.drawable.selector_connection_usb);

            ImageManager.get().load(this, mDevice1Bean.getImg(), bloodOxygenPic);

            bloodOxygenEquipmentName.setText(mDevice1Bean.getName());

            BloodOxygenEntity bloodOxygenEntity = mDevice1Bean.getData();
            if (bloodOxygenEntity != null) {
                if (bloodOxygenEntity.getSpo2() != null) {
                    bloodOxygenValue.setText(String.valueOf(bloodOxygenEntity.getSpo2().getValue()));
                }

                if (bloodOxygenEntity.getPr() != null) {
                    pulseRateValue.setText(String.valueOf(bloodOxygenEntity.getPr().getValue()));
                }

                if (bloodOxygenEntity.getPi() != null) {
                    weakPerfusionValue.setText(String.valueOf(bloodOxygenEntity.getPi().getValue()));
                }
            }

            // Link type 1 connects over Bluetooth; any other value connects over USB.
            if (mDevice1Bean.getLink_type() == 1) {
                bloodOxygenConnect();
            } else {
                bloodOxygenUSBConnect();
            }

        } else {
            bloodOxygenEmptyView.setVisibility(View.VISIBLE);
            bloodOxygenFrame.setVisibility(View.GONE);
        }
    }

    /**
     * USB血氧仪连接
     */
    private void bloodOxygenUSBConnect() {

        // The listener is attached only once to the shared USB connection singleton, so a single
        // result is not delivered twice.
        if (!BloodOxygenUSBConnectionUtil.getInstance().isAdd(mOnUSBConnectListener)) {
            BloodOxygenUSBConnectionUtil.getInstance().attach(mOnUSBConnectListener);
        }

        // With no USB device attached, the failure goes through the same listener, so the card
        // switches to not-linked.
        List<UsbDevice> usbDevices = USBHelper.getInstance(getActivity()).getUsbDevices();

        if (usbDevices.size() == 0) {
            mOnUSBConnectListener.onFail(getString(R.string.USB_device_not_found));
            return;
        }

        try {
            // The stored id is parsed as vendorId_productId in decimal; for example, 12_34 gives
            // vendor 12 and product 34.
            String deviceID = mDevice1Bean.getBluetooth_id();
            String[] ids = deviceID.split("_");
            int vendorId = Integer.valueOf(ids[0]);
            int productId = Integer.valueOf(ids[1]);
            USBHelper.getInstance(getActivity()).connection(vendorId, productId);
        } catch (Exception e) {
            // A missing underscore or a part that is not a number makes the parsing throw, and the
            // first USB device in the list is connected instead.
            e.printStackTrace();

            if (usbDevices.size() > 0) {
                UsbDevice usbDevice = usbDevices.get(0);
                USBHelper.getInstance(getActivity()).connection(usbDevice.getVendorId(), usbDevice.getProductId());
            }
        }

    }

    /**
     * 体温仪 连接
     */
    private void bodyTemperatureConnect() {

        // The callback is registered only once on the shared thermometer helper. Connecting is
        // skipped when BleManager already reports the MAC as connected, so repeated calls from
        // refresh and scan leave a live link alone. mDevice3Bean must be non-null here.
        if (!TemperatureConnectUtil.getInstance().isAdd(mTemperatureBleGattCallback)) {

            TemperatureConnectUtil.getInstance().attach(mTemperatureBleGattCallback);
        }

        if (!BleManager.getInstance().isConnected(mDevice3Bean.getBluetooth_id())) {

            TemperatureConnectUtil.getInstance().connectTemperature(mDevice3Bean.getBluetooth_id());
        }
    }

    /**
     * 血压仪 连接
     */
    private void bodyBloodPressureConnect() {
        //血压
        if (!BloodPressureConnectionUtil.getInstance().isAdd(mBloodPressureBleGattCallback)) {

            BloodPressureConnectionUtil.getInstance().attach(mBloodPressureBleGattCallback);
        }

        // Same once-only registration and already-connected check as for the thermometer.
        // mDevice2Bean must be non-null.
        if (!BleManager.getInstance().isConnected(mDevice2Bean.getBluetooth_id())) {

            BloodPressureConnectionUtil.getInstance().connectBloodPressure(mDevice2Bean.getBluetooth_id());
        }
    }

    /**
     * 血氧仪 连接
     */
    private void bloodOxygenConnect() {

        //血氧
        if (!BloodOxygenConnectionUtil.getInstance().isAdd(mBloodOxygenBleGattCallback)) {

            BloodOxygenConnectionUtil.getInstance().attach(mBloodOxygenBleGattCallback);
        }

        // Same pattern for the blood oxygen meter over Bluetooth. mDevice1Bean must be non-null.
        if (!BleManager.getInstance().isConnected(mDevice1Bean.getBluetooth_id())) {

            BloodOxygenConnectionUtil.getInstance().connectBloodOxygen(mDevice1Bean.getBluetooth_id());
        }
    }


    /**
     * Each blood oxygen Bluetooth state writes the status text, colour and icon, plus the two
     * selected flags that the scan and the measure button read. It takes effect once attached to
     * BloodOxygenConnectionUtil, and onDestroy detaches it.
     */
    private BloodOxygenBleGattCallback mBloodOxygenBleGattCallback = new BloodOxygenBleGattCallback() {
        @Override
        public void onStartConnect() {

            Log.e(TAG, "onStartConnect");

            // A start with no bound oxygen device is ignored, because the icon choice below needs
            // its link type.
            if (mDevice1Bean == null) {
                return;
            }

            bloodOxygenEquipmentStatus.setText(R.string.linking);
            bloodOxygenEquipmentStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_212145));


            if (mDevice1Bean != null) {
                // While linking, an animated GIF replaces the icon: the USB one for link type 2,
                // and the Bluetooth one otherwise.
                GlideApp.with(mActivity).asGif().load(mDevice1Bean.getLink_type() == 2 ? R.drawable.ic_connecting_usb : R.drawable.ic_connection_bluetooth).into(bloodOxygenConnectPic);
            }

            // Cleared so that a scan running during linking does not treat the slot as connected.
            // The connect icon's own selection is not changed here.
            bloodOxygenEquipmentTopFrame.setSelected(false);

        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {

            Log.e(TAG, "onConnectFail");

            // Failure puts the static selector icon back over the GIF and clears both flags. The
            // measure button then refuses, and the next scan tick can retry this MAC.
            bloodOxygenEquipmentStatus.setText(R.string.notLinked);
            bloodOxygenEquipmentStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7A7A));

            if (mDevice1Bean != null) {
                bloodOxygenConnectPic.setImageResource(mDevice1Bean.getLink_type() == 1 ? R.drawable.selector_connection_bluetooth : R.drawable.selector_connection_usb);
            }

            bloodOxygenConnectPic.setSelected(false);
            bloodOxygenEquipmentTopFrame.setSelected(false);


        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {

            Log.e(TAG, "onConnectSuccess");

            // Kept for the measure screen; the two selected flags below are what mark the slot as
            // connected.
            mBloodOxygenBleDevice = bleDevice;

            bloodOxygenEquipmentStatus.setText(R.string.connected);
            bloodOxygenEquipmentStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.white));

            if (mDevice1Bean != null) {
                bloodOxygenConnectPic.setImageResource(mDevice1Bean.getLink_type() == 1 ? R.drawable.selector_connection_bluetooth : R.drawable.selector_connection_usb);
            }

            bloodOxygenConnectPic.setSelected(true);
            bloodOxygenEquipmentTopFrame.setSelected(true);

        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {

            Log.e(TAG, "onDisConnected");

            // Leaves the card in the same state as a failed connection, whether the disconnect was
            // active or passive; isActiveDisConnected is not read.
            bloodOxygenEquipmentStatus.setText(R.string.notLinked);
            bloodOxygenEquipmentStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7A7A));

            if (mDevice1Bean != null) {
                bloodOxygenConnectPic.setImageResource(mDevice1Bean.getLink_type() == 1 ? R.drawable.selector_connection_bluetooth : R.drawable.selector_connection_usb);
            }

            bloodOxygenConnectPic.setSelected(false);
            bloodOxygenEquipmentTopFrame.setSelected(false);

        }

    };


    /**
     * Updates the blood pressure card the same way the blood oxygen callback updates its card,
     * without logging.
     */
    private BloodPressureBleGattCallback mBloodPressureBleGattCallback = new BloodPressureBleGattCallback() {
        @Override
        public void onStartConnect() {

            // The GIF choice below reads the link type, so a missing bean ends the call here.
            if (mDevice2Bean == null) {
                return;
            }

            bloodPressureEquipmentStatus.setText(R.string.linking);
            bloodPressureEquipmentStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_212145));

            GlideApp.with(mActivity).asGif().load(mDevice2Bean.getLink_type() == 2 ? R.drawable.ic_connecting_usb : R.drawable.ic_connection_bluetooth).into(bloodPressureConnectPic);

            bloodPressureEquipmentTopFrame.setSelected(false);

        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {

            bloodPressureEquipmentStatus.setText(R.string.notLinked);
            bloodPressureEquipmentStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7A7A));

            if (mDevice2Bean != null) {
                bloodPressureConnectPic.setImageResource(mDevice2Bean.getLink_type() == 1 ? R.drawable.selector_connection_bluetooth : R.drawable.selector_connection_usb);
            }

            bloodPressureConnectPic.setSelected(false);
            bloodPressureEquipmentTopFrame.setSelected(false);

        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {

            // Kept for the blood pressure measure screen.
            mBodyBloodPressureBleDevice = bleDevice;

            bloodPressureEquipmentStatus.setText(R.string.connected);
            bloodPressureEquipmentStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.white));

            if (mDevice2Bean != null) {
                bloodPressureConnectPic.setImageResource(mDevice2Bean.getLink_type() == 1 ? R.drawable.selector_connection_bluetooth : R.drawable.selector_connection_usb);
            }

            bloodPressureConnectPic.setSelected(true);
            bloodPressureEquipmentTopFrame.setSelected(true);

        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {

            // Same not-linked state as a failed connection, so a later scan tick retries.
            bloodPressureEquipmentStatus.setText(R.string.notLinked);
            bloodPressureEquipmentStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7A7A));

            if (mDevice2Bean != null) {
                bloodPressureConnectPic.setImageResource(mDevice2Bean.getLink_type() == 1 ? R.drawable.selector_connection_bluetooth : R.drawable.selector_connection_usb);
            }

            bloodPressureConnectPic.setSelected(false);
            bloodPressureEquipmentTopFrame.setSelected(false);

        }

    };

    /**
     * Updates the thermometer card the same way the other two Bluetooth callbacks update theirs.
     */
    TemperatureBleGattCallback mTemperatureBleGattCallback = new TemperatureBleGattCallback() {
        @Override
        public void onStartConnect() {

            if (mDevice3Bean == null) {
                return;
            }

            temperatureEquipmentStatus.setText(R.string.linking);
            temperatureEquipmentStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_212145));

            if (mDevice3Bean != null) {
                GlideApp.with(mActivity).asGif().load(mDevice3Bean.getLink_type() == 2 ? R.drawable.ic_connecting_usb : R.drawable.ic_connection_bluetooth).into(temperatureConnectPic);
            }

            temperatureEquipmentTopFrame.setSelected(false);

        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {

            temperatureEquipmentStatus.setText(R.string.notLinked);
            temperatureEquipmentStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7A7A));

            if (mDevice3Bean != null) {
                temperatureConnectPic.setImageResource(mDevice3Bean.getLink_type() == 1 ? R.drawable.selector_connection_bluetooth : R.drawable.selector_connection_usb);
            }

            temperatureConnectPic.setSelected(false);
            temperatureEquipmentTopFrame.setSelected(false);

        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {

            // Kept for the temperature measure screen.
            mBodyTemperatureBleDevice = bleDevice;

            temperatureEquipmentStatus.setText(R.string.connected);
            temperatureEquipmentStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.white));

            if (mDevice3Bean != null) {
                temperatureConnectPic.setImageResource(mDevice3Bean.getLink_type() == 1 ? R.drawable.selector_connection_bluetooth : R.drawable.selector_connection_usb);
            }

            temperatureConnectPic.setSelected(true);
            temperatureEquipmentTopFrame.setSelected(true);

        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {

            // Clearing both flags blocks the measure button and lets the scan reconnect.
            temperatureEquipmentStatus.setText(R.string.notLinked);
            temperatureEquipmentStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7A7A));

            if (mDevice3Bean != null) {
                temperatureConnectPic.setImageResource(mDevice3Bean.getLink_type() == 1 ? R.drawable.selector_connection_bluetooth : R.drawable.selector_connection_usb);
            }

            temperatureConnectPic.setSelected(false);
            temperatureEquipmentTopFrame.setSelected(false);

        }

    };


    /**
     * Reports the USB blood oxygen link into the same card views that the Bluetooth callback uses.
     * The shown listener handles only success and failure, so no connecting GIF is shown for USB.
     */
    USBConnectListener mOnUSBConnectListener = new USBConnectListener() {
        @Override
        public void onConnectSuccess(UsbDevice usbDevice, UsbManager usbManager) {

            // Read by the USB branch of the blood oxygen measure button.
            mBloodOxygenUSBDevice = usbDevice;

            bloodOxygenEquipmentStatus.setText(R.string.connected);
            bloodOxygenEquipmentStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.white));

            if (mDevice1Bean != null) {
                bloodOxygenConnectPic.setImageResource(mDevice1Bean.getLink_type() == 1 ? R.drawable.selector_connection_bluetooth : R.drawable.selector_connection_usb);
            }

            bloodOxygenConnectPic.setSelected(true);
            bloodOxygenEquipmentTopFrame.setSelected(true);
        }

        @Override
        public void onFail(String error) {

            // The error text is not displayed; the card only switches to not-linked.
            bloodOxygenEquipmentStatus.setText(R.string.notLinked);
            bloodOxygenEquipmentStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF7A7A));

            if (mDevice1Bean != null) {
                bloodOxygenConnectPic.setImageResource(mDevice1Bean.getLink_type() == 1 ? R.drawable.selector_connection_bluetooth : R.drawable.selector_connection_usb);
            }

            bloodOxygenConnectPic.setSelected(false);
            bloodOxygenEquipmentTopFrame.setSelected(false);
        }
    };

    @Override
    public void setPresent(BasePresent present) {

        // A presenter of any other type would throw ClassCastException here.
        mMyEquipmentPresent = (MyEquipmentPresent) present;
    }


    /**
     * Undoes everything the fragment registered: EventBus, the three Bluetooth callbacks and the
     * USB listener on their shared singletons, and then any scan still running.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        /**
         * 注销血氧 血压仪 体温仪
         */
        BloodOxygenConnectionUtil.getInstance().detach(mBloodOxygenBleGattCallback);
        BloodPressureConnectionUtil.getInstance().detach(mBloodPressureBleGattCallback);
        TemperatureConnectUtil.getInstance().detach(mTemperatureBleGattCallback);

        // Each field is nulled only after its detach call, which is passed the field's current
        // value.
        mBloodOxygenBleGattCallback = null;
        mBloodPressureBleGattCallback = null;
        mTemperatureBleGattCallback = null;

        BloodOxygenUSBConnectionUtil.getInstance().detach(mOnUSBConnectListener);
        mOnUSBConnectListener = null;

        // A failure while cancelling the scan is only printed and does not stop destruction.
        try {
            BleManager.getInstance().cancelScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateDeviceEvent event) {

        // Another screen changed the bound devices, so the list is reloaded. MAIN mode runs this
        // on the UI thread, where the card views are updated.
        mMyEquipmentPresent.getMyDevice();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginedEvent(UserLoginedEvent event) {

        // Reloads only if the login actually took effect.
        if (YankerCareApplication.isUserLogin()) {

            mMyEquipmentPresent.getMyDevice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAutoStates(AutoStatesEvent event) {

        try {
            // Type 1 turns automatic reconnect on. Any other type turns it off and cancels a scan
            // already running; for example, type 0 stops the current six-second scan, and later
            // ticks then do nothing.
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


    /**
     * List, unbind and upload results are part of the shared contract, but this screen does not
     * act on them.
     */
    @Override
    public void onMyDeviceListSuccess(List<EquipmentEntity> entityList) {

    }

    @Override
    public void onUnBindSuccess() {

    }

    @Override
    public void onUploadDataSuccess(String heartId) {

    }

}
