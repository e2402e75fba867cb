/*
 * Finds nearby Bluetooth devices of known models and binds one to the account. onCreate asks the
 * presenter for the known models; the success reply stores them and starts scan, which shows
 * progress and adds a row for each newly seen address whose name equals a model's. A tap on a
 * row's status calls bind, which sends the matched model's id and name together with the address.
 * onBindDeviceSuccess or onError then settles that row. mBindingBean holds the one row being
 * bound, so only one request runs at a time.
 */
package cn.tellazo.yankercare.activity.testing;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.testing.contract.BindContract;
import cn.tellazo.yankercare.activity.testing.entity.DeviceBlueNameInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.DeviceDetailInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.DeviceTipEntity;
import cn.tellazo.yankercare.activity.testing.entity.ScanAndBindingEquipmentProductGroupEntity;
import cn.tellazo.yankercare.activity.testing.present.BindPresent;
import cn.tellazo.yankercare.adapter.EquipmentListAdapter;
import cn.tellazo.yankercare.adapter.RecyclerViewItemViewEnum;
import cn.tellazo.yankercare.databinding.ActivityEquipmentBindingBinding;
import cn.tellazo.yankercare.eventbusmodel.UpdateDeviceEvent;
import cn.tellazo.yankercare.models.EquipmentInfoBean;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Scan-and-bind screen of the older device flow. Scans for ten seconds, with the percent done,
 * and lists every device whose Bluetooth name is a known model; tapping a row's status binds it.
 * Row status: 1 bind, 2 binding, 3 bind again after a failure, 4 bound. Change equipment goes
 * back to the device list, test equipment back to the device home once a device is bound.
 */
public class EquipmentBindingActivity extends YCBaseActivity implements BindContract.View {
    /**
     * Both the BLE scan timeout and the percent counter use this length.
     */
    private static final int SCAN_SECONDS = 10;

    private ActivityEquipmentBindingBinding binding;
    private BindPresent mPresent;
    private EquipmentListAdapter mAdapter;
    /**
     * Shared with the adapter, so each change to it is followed by notifyDataSetChanged.
     */
    private List<Pair<RecyclerViewItemViewEnum, Object>> mRows = new ArrayList<>();
    /**
     * Known models from the server, set in onGetAllDeviceBlueNameInfoSuccess before scan runs, and
     * read for every scanned device.
     */
    private List<DeviceBlueNameInfoEntity> mModels;
    /**
     * The model each listed device was matched to, by its address.
     */
    private Map<String, DeviceBlueNameInfoEntity> mMatched = new HashMap<>();
    /**
     * The row whose bind request is in flight, or null when none is.
     */
    private EquipmentInfoBean mBindingBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEquipmentBindingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titlebarFrame.title.setText(R.string.bind);
        binding.titlebarFrame.titleBackBtn.setOnClickListener(v -> finish());
        // Both buttons just close this screen; test equipment stays hidden until a bind succeeds.
        binding.changeEquipment.setOnClickListener(v -> finish());
        binding.testEquipment.setOnClickListener(v -> finish());
        binding.testEquipment.setVisibility(View.GONE);
        binding.tip.setVisibility(View.GONE);

        mAdapter = new EquipmentListAdapter(this, mRows);
        mAdapter.addChildClickViewIds(R.id.status);
        // The row at the tapped position is an EquipmentInfoBean, since scan adds only those.
        mAdapter.setOnItemChildClickListener((view, holder, position) -> bind((EquipmentInfoBean) mRows.get(position).second));
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(mAdapter);

        getLifecycle().addObserver(new BindPresent(this));
        // The reply to this request, in onGetAllDeviceBlueNameInfoSuccess, is what starts the
        // scan.
        mPresent.getAllDeviceBlueNameInfo();
    }

    private void scan() {
        binding.loadingStatus.setText(R.string.Searching_for_device);
        binding.percent.setText("0%");
        // intervalRange(1, 10, 1 s delay, 1 s period) emits 1 to 10, one each second, so the label
        // reads 10%, 20% and so on up to 100% as the scan timeout runs out.
        mPresent.getCompositeDisposable().add(Observable.intervalRange(1, SCAN_SECONDS, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(n -> binding.percent.setText(n * 100 / SCAN_SECONDS + "%")));

        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder()
                .setScanTimeOut(SCAN_SECONDS * 1000)
                .build());
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // If the scan could not start, only a Bluetooth tip is shown and the list stays
                // empty.
                if (!success) {
                    binding.tip.setText(R.string.Bluetooth_tip);
                    binding.tip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                for (DeviceBlueNameInfoEntity model : mModels) {
                    // A name matching no model is ignored, as is a null name, because equals(null)
                    // is false. An address already in mMatched is skipped, so repeated
                    // advertisements add no second row.
                    if (model.model.equals(bleDevice.getName()) && !mMatched.containsKey(bleDevice.getMac())) {
                        EquipmentInfoBean bean = new EquipmentInfoBean();
                        bean.name = model.name;
                        bean.image = model.img;
                        bean.mac = bleDevice.getMac();
                        bean.status = 1;
                        mMatched.put(bean.mac, model);
                        mRows.add(new Pair<>(RecyclerViewItemViewEnum.Equipment4BindingItemView, bean));
                        mAdapter.notifyDataSetChanged();
                        // Stops at the first matching model, so one device gives at most one row.
                        break;
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // An empty list after the timeout shows the not-found text; otherwise the status
                // line is cleared.
                binding.loadingStatus.setText(mRows.isEmpty() ? getString(R.string.foundNoDevice) : "");
            }
        });
    }

    private void bind(EquipmentInfoBean bean) {
        // Taps are ignored while another bind is pending and on rows already bound, so only rows
        // in status 1 or 3 can start a request.
        if (mBindingBean != null || bean.status == 4) {
            return;
        }
        mBindingBean = bean;
        bean.status = 2;
        mAdapter.notifyDataSetChanged();
        Map<String, Object> params = new HashMap<>();
        // mMatched has an entry for every listed address, put there when the row was added.
        params.put("device_id", mMatched.get(bean.mac).id);
        params.put("device_name", mMatched.get(bean.mac).device_name);
        params.put("bluetooth_id", bean.mac);
        mPresent.bindDevice(params);
    }

    @Override
    public void setPresent(BasePresent present) {
        mPresent = (BindPresent) present;
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // Only a failure during a bind changes a row: it goes to 3 so a tap can retry, and the
        // one-request lock is released.
        if (mBindingBean != null) {
            mBindingBean.status = 3;
            mBindingBean = null;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetAllDeviceBlueNameInfoSuccess(List<DeviceBlueNameInfoEntity> datas) {
        mModels = datas;
        scan();
    }

    @Override
    public void onBindDeviceSuccess(String result) {
        // Marks the row bound, frees the lock, shows test equipment and tells other screens
        // through EventBus that the device list changed.
        mBindingBean.status = 4;
        mBindingBean = null;
        mAdapter.notifyDataSetChanged();
        binding.testEquipment.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new UpdateDeviceEvent());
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a scan that is still running when the screen closes.
        BleManager.getInstance().cancelScan();
    }
}
