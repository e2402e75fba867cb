/*
 * Binds the device a scanned QR code names. onCreate splits the code into a model and an address
 * and asks BindPresent for the server's device list. onGetAllDeviceBlueNameInfoSuccess matches the
 * model, shows that device, and shows either the bound state or the bind button, checking the
 * address against the device list cached in SPUtils. bind sends the device and address, and
 * onBindDeviceSuccess marks it bound and posts an event. The buttons stay hidden until the lookup
 * finds a device.
 */
package cn.tellazo.yankercare.activity.testing;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.base.utils.SPUtils;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.testing.contract.BindContract;
import cn.tellazo.yankercare.activity.testing.entity.DeviceBlueNameInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.DeviceDetailInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.DeviceTipEntity;
import cn.tellazo.yankercare.activity.testing.entity.ScanAndBindingEquipmentProductGroupEntity;
import cn.tellazo.yankercare.activity.testing.present.BindPresent;
import cn.tellazo.yankercare.databinding.ActivityScanResultBinding;
import cn.tellazo.yankercare.eventbusmodel.UpdateMyDeviceListEvent;
import cn.tellazo.yankercare.fragment.entity.EquipmentEntity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds the device a scanned QR code names. The code ("content" extra) holds the device model and
 * the device's address, separated by a comma, for example "BleModuleA,C4:7C:8D:6A:00:01"; the
 * model is looked up in the server's device list.
 */
public class ScanResultActivity extends YCBaseActivity implements BindContract.View {
    private ActivityScanResultBinding binding;
    private BindPresent mPresent;
    private String mModel;
    /**
     * The device's address from the code, trimmed but otherwise kept as scanned.
     */
    private String mBluetoothId;
    /**
     * Stays null until the server list holds a matching model, and the bind button is shown only
     * after it is set.
     */
    private DeviceBlueNameInfoEntity mDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getLifecycle().addObserver(new BindPresent(this));

        String content = getIntent().getStringExtra("content");
        // The raw code is shown until a device is found, and stays if none is.
        binding.name.setText(content);
        binding.bindBtn.setVisibility(View.GONE);
        binding.bindedPic.setVisibility(View.GONE);
        binding.next.setVisibility(View.GONE);
        binding.bindBtn.setOnClickListener(v -> bind());
        binding.next.setOnClickListener(v -> finish());

        // Anything but exactly two parts is rejected: "A,B,C" gives 3 parts and a null code gives
        // 0.
        String[] parts = content == null ? new String[0] : content.split(",");
        if (parts.length != 2 || TextUtils.isEmpty(parts[0].trim()) || TextUtils.isEmpty(parts[1].trim())) {
            binding.loadingPic.setVisibility(View.GONE);
            ToastUtils.show(R.string.unknownQrCode);
            return;
        }
        // All whitespace is removed so "BLE Module A" becomes "BLEModuleA"; the server's models
        // get the same treatment before they are compared.
        mModel = parts[0].replaceAll("\\s+", "");
        mBluetoothId = parts[1].trim();
        mPresent.getAllDeviceBlueNameInfo();
    }

    private void bind() {
        Map<String, Object> params = new ArrayMap<>();
        // Reachable only after mDevice is set, since the bind button stays hidden until then.
        params.put("device_id", mDevice.id);
        params.put("device_name", mDevice.device_name);
        params.put("bluetooth_id", mBluetoothId);
        mPresent.bindDevice(params);
    }

    /**
     * Whether the user's devices cached as "myDevices" hold this id, ignoring case.
     */
    static boolean isBound(String bluetoothId) {
        String json = SPUtils.getInstance().getString("myDevices");
        // With nothing cached, no device counts as bound and the bind button is offered.
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        List<EquipmentEntity> devices = new Gson().fromJson(json, new TypeToken<List<EquipmentEntity>>() {
        }.getType());
        for (EquipmentEntity device : devices) {
            // Case is ignored, so "c4:7c:8d:6a:00:01" matches "C4:7C:8D:6A:00:01"; a cached device
            // with a null address never matches.
            if (bluetoothId.equalsIgnoreCase(device.bluetooth_id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Swaps the bind button for the bound mark and the Next button, which closes the screen.
     */
    static void showBound(ActivityScanResultBinding binding) {
        binding.bindBtn.setVisibility(View.GONE);
        binding.bindedPic.setVisibility(View.VISIBLE);
        binding.next.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresent(BasePresent present) {
        mPresent = (BindPresent) present;
    }

    @Override
    public void onGetAllDeviceBlueNameInfoSuccess(List<DeviceBlueNameInfoEntity> entities) {
        binding.loadingPic.setVisibility(View.GONE);
        for (DeviceBlueNameInfoEntity entity : entities) {
            // The first model to match wins, with whitespace removed and case ignored as for
            // mModel; entries without a model are skipped.
            if (entity.model != null && entity.model.replaceAll("\\s+", "").equalsIgnoreCase(mModel)) {
                mDevice = entity;
                break;
            }
        }
        if (mDevice == null) {
            ToastUtils.show(R.string.unknownQrCode);
            return;
        }
        binding.name.setText(mDevice.name);
        ImageManager.get().load(this, mDevice.img, binding.pic);
        // An address already in the cached list shows as bound without asking the server.
        if (isBound(mBluetoothId)) {
            showBound(binding);
        } else {
            binding.bindBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindDeviceSuccess(String result) {
        showBound(binding);
        // The event is posted so that screens listing the user's devices can reload them.
        EventBus.getDefault().post(new UpdateMyDeviceListEvent());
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
