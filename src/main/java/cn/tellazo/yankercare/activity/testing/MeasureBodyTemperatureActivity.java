package cn.tellazo.yankercare.activity.testing;

import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.bluetooth.TemperatureBleGattCallback;
import cn.tellazo.base.bluetooth.TemperatureConnectUtil;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.testing.entity.EquipmentInfoEntity;
import cn.tellazo.yankercare.eventbusmodel.OnDeviceConnectedEvent;
import cn.tellazo.yankercare.eventbusmodel.OnDeviceDisconnectedEvent;
import cn.tellazo.yankercare.views.CirclePercentView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.github.mikephil.charting.charts.LineChart;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Body temperature screen: shows the thermometer, its connection state and the user's temperature
 * unit, and opens the temperature history. The app holds no frame format for the thermometer, so
 * the screen subscribes to no characteristic and the reading stays "-".
 */
public class MeasureBodyTemperatureActivity extends YCBaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleRightImg)
    ImageView titleRightImg;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.percentView)
    CirclePercentView percentView;
    @BindView(R.id.status)
    TextView tvStatus;
    @BindView(R.id.statusPic)
    ImageView statusPic;
    @BindView(R.id.temperature)
    TextView tvTemperature;
    @BindView(R.id.tip)
    TextView tvTip;
    @BindView(R.id.temperatureStatus)
    TextView temperatureStatus;
    @BindView(R.id.pic)
    ImageView picImageView;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.tempStatus)
    TextView tempStatus;
    @BindView(R.id.statusIcon)
    ImageView statusIcon;
    @BindView(R.id.lineChartWave)
    LineChart lineChartWave;
    @BindView(R.id.unit)
    TextView unit;

    private EquipmentInfoEntity mEquipmentInfoEntity;
    private BleDevice mBleDevice;
    private boolean notConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_body_temperature);
        ButterKnife.bind(this);
        setStatusBarColor(this, R.color.transparent);
        title.setText(mResources.getString(R.string.bodyTemperature));
        titleRightImg.setVisibility(View.VISIBLE);
        titleRightImg.setImageResource(R.mipmap.ic_history_recode);
        titleRightImg.setOnClickListener(v -> {
            if (mEquipmentInfoEntity != null) {
                Bundle data = new Bundle();
                data.putString("type", "temperature");
                data.putString("name", mEquipmentInfoEntity.getDeviceName());
                data.putString("image", mEquipmentInfoEntity.getDeviceImage());
                data.putString("bluetooth_id", mEquipmentInfoEntity.getBluetoothID());
                data.putBoolean("notConnected", notConnected);
                jumpActivity(MeasureHistoryActivity.class, data, false);
            }
        });

        unit.setText(DKUserManager.getTemperatureUnit() == 0 ? R.string.unitCentigradeSimple : R.string.unitFahrenheitSimple);
        tvTemperature.setText("-");

        if (getIntent().getExtras() == null) {
            return;
        }

        mEquipmentInfoEntity = getIntent().getExtras().getParcelable("entity");
        notConnected = getIntent().getBooleanExtra("notConnected", false);
        mBleDevice = mEquipmentInfoEntity.getmBleDevice();
        ImageManager.get().load(this, mEquipmentInfoEntity.getDeviceImage(), picImageView);
        tvName.setText(mEquipmentInfoEntity.getDeviceName());

        if (!notConnected) {
            initConnect();
        } else {
            showStatus(R.string.notLinked, false);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.titleBackBtn)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.titleBackBtn:
                onBackPressed();
                break;
        }
    }

    private void initConnect() {
        if (!TemperatureConnectUtil.getInstance().isAdd(mTemperatureBleGattCallback)) {
            TemperatureConnectUtil.getInstance().attach(mTemperatureBleGattCallback);
        }
        if (BleManager.getInstance().isConnected(mBleDevice)) {
            showStatus(R.string.connected, true);
        } else {
            TemperatureConnectUtil.getInstance().connectTemperature(mBleDevice);
        }
    }

    private void showStatus(int text, boolean connected) {
        tvStatus.setText(text);
        tvStatus.setSelected(connected);
        statusPic.setSelected(connected);
    }

    /**
     * 体温计连接状态回调
     */
    private TemperatureBleGattCallback mTemperatureBleGattCallback = new TemperatureBleGattCallback() {
        @Override
        public void onStartConnect() {
            showStatus(R.string.linking, false);
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            showStatus(R.string.notLinked, false);
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            mBleDevice = bleDevice;
            showStatus(R.string.connected, true);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            showStatus(R.string.disconnected, false);
            ToastUtils.show(R.string.The_current_device_is_disconnected);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceDisconnectedEvent(OnDeviceDisconnectedEvent event) {
        if (mBleDevice != null && event.mac.equals(mBleDevice.getMac())) {
            showStatus(R.string.disconnected, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceConnectedEvent(OnDeviceConnectedEvent event) {
        if (notConnected) {
            return;
        }
        if (mBleDevice != null && event.mac.equals(mBleDevice.getMac())) {
            initConnect();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TemperatureConnectUtil.getInstance().detach(mTemperatureBleGattCallback);
        mTemperatureBleGattCallback = null;
    }
}
