/*
 * Binds a USB oximeter to the user's account. onCreate shows the chosen device and attaches a
 * connection listener, and onResume connects to the first attached USB device. On success the
 * device's "vendorId_productId" becomes the id to bind, and the bind button appears unless
 * ScanResultActivity.isBound reports that id already bound. The button sends the device id, the
 * name and that id to the presenter. onBindDeviceSuccess shows the bound state and posts an
 * UpdateMyDeviceListEvent, and the listener is detached in onDestroy.
 */
package cn.tellazo.yankercare.activity.testing;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.usb.BloodOxygenUSBConnectionUtil;
import cn.tellazo.yankercare.Utils.usb.USBConnectListener;
import cn.tellazo.yankercare.Utils.usb.USBHelper;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.testing.contract.BindContract;
import cn.tellazo.yankercare.activity.testing.entity.DeviceBlueNameInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.DeviceDetailInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.DeviceTipEntity;
import cn.tellazo.yankercare.activity.testing.entity.EquipmentInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.ScanAndBindingEquipmentProductGroupEntity;
import cn.tellazo.yankercare.activity.testing.present.BindPresent;
import cn.tellazo.yankercare.databinding.ActivityScanResultBinding;
import cn.tellazo.yankercare.eventbusmodel.UpdateMyDeviceListEvent;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds the USB oximeter chosen on the description page ("entity" extra). The attached device is
 * opened and bound as "vendorId_productId", the id its readings are uploaded with. Shares the
 * QR result screen's layout.
 */
public class EquipmentBindingUSBActivity extends YCBaseActivity implements BindContract.View {
    private ActivityScanResultBinding binding;
    private BindPresent mPresent;
    private EquipmentInfoEntity mEquipmentInfoEntity;
    /**
     * Sent as bluetooth_id even though it is built from USB ids; null until a connection succeeds.
     */
    private String mBluetoothId;

    private USBConnectListener mUsbConnectListener = new USBConnectListener() {
        @Override
        public void onConnectSuccess(UsbDevice usbDevice, UsbManager usbManager) {
            binding.loadingPic.setVisibility(View.GONE);
            // For example, vendor 1234 and product 5678 give "1234_5678".
            mBluetoothId = usbDevice.getVendorId() + "_" + usbDevice.getProductId();
            if (ScanResultActivity.isBound(mBluetoothId)) {
                ScanResultActivity.showBound(binding);
            } else {
                binding.bindBtn.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFail(String tip) {
            binding.loadingPic.setVisibility(View.GONE);
            binding.bindBtn.setVisibility(View.GONE);
            ToastUtils.show(tip);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getLifecycle().addObserver(new BindPresent(this));

        // The "entity" extra must be present, since the next lines read from it straight away.
        mEquipmentInfoEntity = getIntent().getParcelableExtra("entity");
        binding.name.setText(mEquipmentInfoEntity.getDeviceName());
        ImageManager.get().load(this, mEquipmentInfoEntity.getDeviceImage(), binding.pic);
        // Every action starts hidden; the connection result decides what to show.
        binding.bindBtn.setVisibility(View.GONE);
        binding.bindedPic.setVisibility(View.GONE);
        binding.next.setVisibility(View.GONE);
        binding.bindBtn.setOnClickListener(v -> bind());
        // Next only closes the screen.
        binding.next.setOnClickListener(v -> finish());

        BloodOxygenUSBConnectionUtil.getInstance().attach(mUsbConnectListener);
    }

    /**
     * Tried again on every return to the screen, as after plugging the cable in or answering the
     * system's access question.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Once a connection has produced an id, later resumes do nothing, so the device is not
        // opened again.
        if (mBluetoothId != null) {
            return;
        }
        List<UsbDevice> usbDevices = USBHelper.getInstance(this).getUsbDevices();
        // With nothing attached, the spinner is hidden and a toast reports it; the next resume
        // tries again.
        if (usbDevices.isEmpty()) {
            binding.loadingPic.setVisibility(View.GONE);
            ToastUtils.show(R.string.USB_device_not_found);
            return;
        }
        binding.loadingPic.setVisibility(View.VISIBLE);
        // Only the first device in the list is used.
        UsbDevice usbDevice = usbDevices.get(0);
        USBHelper.getInstance(this).connection(usbDevice.getVendorId(), usbDevice.getProductId());
    }

    /**
     * Only reachable after a connection, because bindBtn is shown only once onConnectSuccess has
     * set mBluetoothId.
     */
    private void bind() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("device_id", mEquipmentInfoEntity.getDeviceId());
        params.put("device_name", mEquipmentInfoEntity.getDeviceName());
        params.put("bluetooth_id", mBluetoothId);
        mPresent.bindDevice(params);
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy so later connection results no longer reach this
        // screen's views.
        BloodOxygenUSBConnectionUtil.getInstance().detach(mUsbConnectListener);
        super.onDestroy();
    }

    @Override
    public void setPresent(BasePresent present) {
        mPresent = (BindPresent) present;
    }

    @Override
    public void onBindDeviceSuccess(String result) {
        // Reuses the QR result screen's bound display on this same layout.
        ScanResultActivity.showBound(binding);
        EventBus.getDefault().post(new UpdateMyDeviceListEvent());
    }

    @Override
    public void onGetAllDeviceBlueNameInfoSuccess(List<DeviceBlueNameInfoEntity> entities) {
    }

    @Override
    public void onDeviceTip(List<DeviceTipEntity> list) {
    }

    @Override
    public void onGetProductGroupSuccess(List<ScanAndBindingEquipmentProductGroupEntity.ProductGroupEntity> list) {
    }

    @Override
    public void onGetDeviceInfoSuccess(DeviceDetailInfoEntity entity) {
    }
}
