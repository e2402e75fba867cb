/*
 * Connects to a thermometer chosen on an earlier screen and turns each measurement it indicates
 * into a shown value, a chart point, a level badge and an upload. onCreate sets up the unit and
 * the chart, then reads the device from the intent extras. It either starts connecting or, when
 * the extras mark the device as not connected, shows that state. A connection can be found at
 * start, reported to the shared connection callback or announced by an EventBus event; in each
 * case readData subscribes to indications, and each indication runs showReading on the main
 * thread. A successful upload comes back through the presenter and is passed on as EventBus
 * events.
 */
package cn.tellazo.yankercare.activity.testing;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.bluetooth.TemperatureBleGattCallback;
import cn.tellazo.base.bluetooth.TemperatureConnectUtil;
import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.base.utils.GsonUtils;
import cn.tellazo.base.utils.SharedPreferenceHelper;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.base.utils.Utils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.MPAndroidChartUtils;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.testing.contract.MyEquipmentContract;
import cn.tellazo.yankercare.activity.testing.entity.EquipmentInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.MyEquipmentEntity;
import cn.tellazo.yankercare.activity.testing.present.MyEquipmentPresent;
import cn.tellazo.yankercare.eventbusmodel.OnDeviceConnectedEvent;
import cn.tellazo.yankercare.eventbusmodel.OnDeviceDisconnectedEvent;
import cn.tellazo.yankercare.eventbusmodel.UpdateDeviceEvent;
import cn.tellazo.yankercare.fragment.entity.EquipmentEntity;
import cn.tellazo.yankercare.fragment.entity.HealthEventEntity;
import cn.tellazo.yankercare.fragment.entity.IndexLevelInfoEntity;
import cn.tellazo.yankercare.views.CirclePercentView;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Body temperature screen: reads the thermometer over the Bluetooth Health Thermometer service
 * (0x1809, Temperature Measurement 0x2A1C: a flags byte, bit 0 for Fahrenheit, then an IEEE-11073
 * 32-bit FLOAT), shows each reading in the user's unit with its level, charts the readings and
 * uploads each one as {"temperature", "unit"}, the shape the history list and the home card read.
 */
public class MeasureBodyTemperatureActivity extends YCBaseActivity implements MyEquipmentContract.View {

    /**
     * These are compared with UUID.toString(), which prints lowercase hex, so both strings must
     * stay lowercase to match.
     */
    private static final String SERVICE_HEALTH_THERMOMETER = "00001809-0000-1000-8000-00805f9b34fb";
    private static final String CHARACTERISTIC_TEMPERATURE_MEASUREMENT = "00002a1c-0000-1000-8000-00805f9b34fb";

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
    /**
     * When true the screen never connects, ignores connected events and passes the flag on to the
     * history screen.
     */
    private boolean notConnected;
    private MyEquipmentPresent mMyEquipmentPresent;
    /**
     * Null when no "indexLevel" JSON is stored; then no level badge is shown.
     */
    private IndexLevelInfoEntity mIndexLevelInfoEntity;
    /**
     * Created by setWave in onCreate, before any reading can arrive; showReading appends to its
     * single data set.
     */
    private LineData mLineDataWave;
    /**
     * Lets onDestroy stop only a subscription that this screen requested.
     */
    private boolean mSubscribed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_body_temperature);
        ButterKnife.bind(this);
        setStatusBarColor(this, R.color.transparent);
        // The presenter comes back through setPresent and is only needed when showReading uploads.
        getLifecycle().addObserver(new MyEquipmentPresent(this));
        title.setText(mResources.getString(R.string.bodyTemperature));
        titleRightImg.setVisibility(View.VISIBLE);
        titleRightImg.setImageResource(R.mipmap.ic_history_recode);
        // The history button does nothing until a device has been read from the extras.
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

        // Unit 0 is Celsius and any other value is Fahrenheit; the same test picks the chart range
        // and the shown value.
        unit.setText(DKUserManager.getTemperatureUnit() == 0 ? R.string.unitCentigradeSimple : R.string.unitFahrenheitSimple);
        tvTemperature.setText("-");
        String indexLevelJson = SharedPreferenceHelper.getSharedPreferences("indexLevel");
        if (!TextUtils.isEmpty(indexLevelJson)) {
            mIndexLevelInfoEntity = new Gson().fromJson(indexLevelJson, IndexLevelInfoEntity.class);
        }
        // Called before the extras check so the chart and mLineDataWave exist on every path.
        setWave();

        // Without extras there is no device, so nothing connects and the reading stays "-".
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
        // initConnect can run again from onDeviceConnectedEvent; the isAdd check stops the
        // callback from being attached twice.
        if (!TemperatureConnectUtil.getInstance().isAdd(mTemperatureBleGattCallback)) {
            TemperatureConnectUtil.getInstance().attach(mTemperatureBleGattCallback);
        }
        // An already connected device can be subscribed at once; otherwise connectTemperature
        // starts a connection, and onConnectSuccess subscribes when it succeeds.
        if (BleManager.getInstance().isConnected(mBleDevice)) {
            showStatus(R.string.connected, true);
            readData(mBleDevice);
        } else {
            TemperatureConnectUtil.getInstance().connectTemperature(mBleDevice);
        }
    }

    /** Subscribes to the Temperature Measurement characteristic once the thermometer offers it. */
    private void readData(BleDevice bleDevice) {
        List<BluetoothGattService> serviceList = BleManager.getInstance().getBluetoothGattServices(bleDevice);
        // With no discovered services nothing is subscribed and mSubscribed stays false.
        if (serviceList == null) return;
        for (BluetoothGattService btService : serviceList) {
            if (!btService.getUuid().toString().equals(SERVICE_HEALTH_THERMOMETER)) continue;
            for (BluetoothGattCharacteristic btCharacter : BleManager.getInstance().getBluetoothGattCharacteristics(btService)) {
                if (btCharacter.getUuid().toString().equals(CHARACTERISTIC_TEMPERATURE_MEASUREMENT)) {
                    // Set as soon as indicate is requested, before success or failure is known;
                    // both outcomes are ignored.
                    mSubscribed = true;
                    BleManager.getInstance().indicate(bleDevice, SERVICE_HEALTH_THERMOMETER, CHARACTERISTIC_TEMPERATURE_MEASUREMENT,
                            new BleIndicateCallback() {
                                @Override
                                public void onIndicateSuccess() {
                                }

                                @Override
                                public void onIndicateFailure(BleException exception) {
                                }

                                @Override
                                public void onCharacteristicChanged(byte[] data) {
                                    // runOnUiThread runs the view updates in showReading on the
                                    // main thread, whichever thread delivers the data.
                                    runOnUiThread(() -> showReading(data));
                                }
                            });
                    // Only the first matching characteristic is subscribed.
                    return;
                }
            }
        }
    }

    /**
     * One indicated measurement: the flags byte, then the FLOAT as a 24-bit signed mantissa and an
     * 8-bit signed exponent, little-endian. A frame too short for the FLOAT, or a FLOAT that is one of
     * the standard's special values (NaN, NRes, +/-INFINITY), is left out.
     */
    private void showReading(byte[] data) {
        // Five bytes are the minimum: the flags byte plus the four-byte FLOAT; any optional fields
        // after them are not read.
        if (data == null || data.length < 5 || tvTemperature == null) return;
        // Bytes 1 and 2 are masked to unsigned but byte 3 is not, so its sign extends the 24-bit
        // mantissa: 6D 01 00 gives 365, and FF FF FF gives -1.
        int mantissa = (data[1] & 0xff) | (data[2] & 0xff) << 8 | data[3] << 16;
        // After sign extension the reserved codes 0x7FFFFE through 0x800002 all have a magnitude
        // of at least 0x7FFFFE, so this one test rejects each special value and keeps every real
        // mantissa.
        if (Math.abs(mantissa) >= 0x7ffffe) return;
        boolean fahrenheit = (data[0] & 0x01) != 0;
        // The scale is the negated signed exponent byte, so mantissa 365 with exponent FF (-1)
        // gives "36.5". toPlainString keeps positive exponents out of E notation: mantissa 4 with
        // exponent 1 gives "40".
        String value = BigDecimal.valueOf(mantissa, -data[4]).toPlainString();

        // As the home card shows a reading: converted when it came in the other unit. The level bands are in
        // Celsius, as BodyTemperatureHistoryFragment reads them.
        double celsius = fahrenheit ? Utils.fToC(value) : Double.parseDouble(value);
        // Celsius users see the Celsius value. Fahrenheit users see the reading as sent if it
        // arrived in Fahrenheit, and Utils.cToF of it otherwise.
        double shown = DKUserManager.getTemperatureUnit() == 0 ? celsius : fahrenheit ? Double.parseDouble(value) : Utils.cToF(value);
        shown = Utils.getDouble(shown, 1);
        tvTemperature.setText(String.valueOf(shown));

        // x is the entry count so far, so readings plot at 0, 1, 2 in arrival order on data set 0.
        // The three refresh calls that follow recompute the data bounds and the axes, then redraw.
        mLineDataWave.addEntry(new Entry(mLineDataWave.getEntryCount(), (float) shown), 0);
        mLineDataWave.notifyDataChanged();
        lineChartWave.notifyDataSetChanged();
        lineChartWave.invalidate();

        if (mIndexLevelInfoEntity != null && mIndexLevelInfoEntity.temperature != null) {
            IndexLevelInfoEntity.Levels levels = mIndexLevelInfoEntity.temperature;
            int text = 0;
            int dot = 0;
            // Checked in order: at or above too_high.min, or inside the high band, is red; inside
            // the normal band is green; below normal.min is blue. A value that falls in a gap
            // between bands matches none: with normal ending at 37.2 and high starting at 37.3,
            // 37.25 leaves text at 0, and the previous badge keeps showing.
            if (celsius >= levels.too_high.min || (celsius >= levels.high.min && celsius <= levels.high.max)) {
                text = R.string.higherThenNormalValue;
                dot = R.drawable.red_dot;
            } else if (celsius >= levels.normal.min && celsius <= levels.normal.max) {
                text = R.string.inNormalValueScope;
                dot = R.drawable.green_dot;
            } else if (celsius < levels.normal.min) {
                text = R.string.lowerThenNormalValue;
                dot = R.drawable.blue_dot;
            }
            // The badge stays hidden until the first reading that falls in a band.
            if (text != 0) {
                tempStatus.setText(text);
                statusIcon.setImageResource(dot);
                tempStatus.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.VISIBLE);
            }
        }

        Map<String, Object> params = new ArrayMap<>();
        params.put("bluetooth_id", mBleDevice.getMac());
        Map<String, Object> val = new ArrayMap<>();
        // The upload keeps the value in the unit it arrived in, flagged 1 for Fahrenheit and 0 for
        // Celsius, not the converted value shown on screen.
        val.put("temperature", value);
        val.put("unit", fahrenheit ? 1 : 0);
        params.put("val", GsonUtils.toJsonFilterNullField(val));
        mMyEquipmentPresent.uploadMeasureInfo(params);
    }

    /** The readings' line, on the axis range BodyTemperatureHistoryFragment uses for the unit. */
    private void setWave() {
        MPAndroidChartUtils.hideGridLine(lineChartWave);
        MPAndroidChartUtils.showDefaultXYValues(lineChartWave);
        lineChartWave.setScaleEnabled(false);
        YAxis leftAxis = lineChartWave.getAxisLeft();
        // Fixed per-unit ranges, so the scale does not change as points arrive: 35 to 41 for
        // Celsius, 80 to 110 for Fahrenheit.
        if (DKUserManager.getTemperatureUnit() == 0) {
            leftAxis.setAxisMinimum(35f);
            leftAxis.setAxisMaximum(41f);
        } else {
            leftAxis.setAxisMinimum(80f);
            leftAxis.setAxisMaximum(110f);
        }
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        XAxis xAxis = lineChartWave.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps the x labels on whole indices, one per reading.
        xAxis.setGranularity(1f);

        LineDataSet dataSet = new LineDataSet(new ArrayList<>(), "");
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSet.setDrawCircles(true);
        dataSet.setCircleColor(Color.parseColor("#EA5520"));
        dataSet.setCircleRadius(3f);
        dataSet.setColor(Color.parseColor("#EA5520"));
        dataSet.setHighlightEnabled(false);
        dataSet.setDrawValues(false);

        lineChartWave.getLegend().setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        lineChartWave.setDescription(description);
        lineChartWave.setNoDataText(getString(R.string.hasNoData));
        // Kept in mLineDataWave so showReading can add entries to it directly.
        mLineDataWave = new LineData(dataSet);
        lineChartWave.setData(mLineDataWave);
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
            // The device reported by the callback replaces the one from the extras before
            // subscribing.
            mBleDevice = bleDevice;
            showStatus(R.string.connected, true);
            readData(bleDevice);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            // Only the status and a toast change; the chart and the last reading stay.
            showStatus(R.string.disconnected, false);
            ToastUtils.show(R.string.The_current_device_is_disconnected);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceDisconnectedEvent(OnDeviceDisconnectedEvent event) {
        // Events for other devices are ignored.
        if (mBleDevice != null && event.mac.equals(mBleDevice.getMac())) {
            showStatus(R.string.disconnected, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceConnectedEvent(OnDeviceConnectedEvent event) {
        if (notConnected) {
            return;
        }
        // Reruns initConnect for this device, which subscribes if the device is connected and
        // otherwise connects again.
        if (mBleDevice != null && event.mac.equals(mBleDevice.getMac())) {
            initConnect();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callback is detached and dropped so the shared connection helper stops reporting to
        // this screen; indications are stopped only if readData requested them.
        TemperatureConnectUtil.getInstance().detach(mTemperatureBleGattCallback);
        mTemperatureBleGattCallback = null;
        if (mSubscribed) {
            BleManager.getInstance().stopIndicate(mBleDevice, SERVICE_HEALTH_THERMOMETER, CHARACTERISTIC_TEMPERATURE_MEASUREMENT);
        }
    }

    @Override
    public void onMyDeviceSuccess(MyEquipmentEntity myEquipmentEntity) {
    }

    @Override
    public void onMyDeviceListSuccess(List<EquipmentEntity> deviceList) {
    }

    @Override
    public void onUnBindSuccess() {
    }

    @Override
    public void onUploadDataSuccess(String str) {
        // Each successful upload posts both events, one pair per reading, to any subscribers of
        // device and health updates.
        EventBus.getDefault().post(new UpdateDeviceEvent());
        EventBus.getDefault().post(new HealthEventEntity());
    }

    @Override
    public void setPresent(BasePresent present) {
        mMyEquipmentPresent = (MyEquipmentPresent) present;
    }
}
