/*
 * Shows live readings from a Bluetooth pulse oximeter on three line charts and uploads them at
 * intervals. onCreate reads an EquipmentInfoEntity from the intent extras, builds the wave, SpO2
 * and pulse-rate charts, and then either starts a connection or, if the device is already
 * connected, subscribes to notifications through readData. Each notification is parsed on the UI
 * thread. Packets starting with 81 update the numeric readings and the SpO2 and pulse-rate charts;
 * packets starting with 80 append up to ten waveform samples and may play a heartbeat sound. At
 * most once per 15-second window, the latest SpO2, pulse and PI values are sent as JSON through
 * the presenter when all three are nonzero, and a successful upload posts EventBus events.
 * onDestroy detaches the connection callback, stops notifications and releases the charts' jobs
 * and the media player.
 */
package cn.tellazo.yankercare.activity.testing;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.bluetooth.BloodOxygenBleGattCallback;
import cn.tellazo.base.bluetooth.BloodOxygenConnectionUtil;
import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.base.utils.GsonUtils;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.MPAndroidChartUtils;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.testing.contract.MyEquipmentContract;
import cn.tellazo.yankercare.activity.testing.entity.BloodOxygenEntity;
import cn.tellazo.yankercare.activity.testing.entity.EquipmentInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.MyEquipmentEntity;
import cn.tellazo.yankercare.activity.testing.present.MyEquipmentPresent;
import cn.tellazo.yankercare.eventbusmodel.UpdateDeviceEvent;
import cn.tellazo.yankercare.fragment.entity.EquipmentEntity;
import cn.tellazo.yankercare.fragment.entity.HealthEventEntity;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the View side of MyEquipmentContract. The presenter reaches this class only through
 * setPresent, and this class uses it only to upload measurements.
 */
public class MeasureBloodOxygenActivity extends YCBaseActivity implements MyEquipmentContract.View {
    @BindView(R.id.lineChartSpo2)
    LineChart lineChartSpo2;
    @BindView(R.id.lineChartWave)
    LineChart lineChartWave;
    @BindView(R.id.lineChartRP)
    LineChart lineChartRP;
    /**
     * Plays the heartbeat sound when a wave packet carries the 01 flag.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Time of the last 15-second upload check. It starts at onCreate, so the first upload can
     * happen no sooner than 15 seconds after the screen opens.
     */
    private long mLastTime;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.status)
    TextView tvStatus;
    @BindView(R.id.value1)
    TextView tvSpo2;
    @BindView(R.id.value2)
    TextView tvPrbmp;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.titleRightImg)
    ImageView titleRightImg;

    private LineDataSet mLineDataSetPR, mLineDataSetSpo2, mLineDataSetWave;
    private LineData mLineDataPR, mLineDataSpo2, mLineDataWave;
    private List<Entry> mEntriesPR, mEntriesSpo2, mEntriesWave;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private int i = 1;
    /**
     * The three fields below are filled by readData when the expected service and characteristic
     * are found. onDestroy needs both UUIDs to stop notifications.
     */
    private BluetoothGattCharacteristic mCharacteristic;
    private UUID mServiceUUID;
    private UUID mCharacteristicUUID;
    private BleDevice mBleDevice;
    private EquipmentInfoEntity mEquipmentInfoEntity;
    /**
     * X-axis bounds of the wave chart. They start at 0..1000, and updateWave shifts both by the
     * same amount once old samples are trimmed.
     */
    private int mMinX = 0, mMaxX = 1000;
    private MyEquipmentPresent mMyEquipmentPresent;
    /**
     * Reused for every upload. Each upload overwrites both keys, bluetooth_id and val.
     */
    private Map<String, Object> mParams = new ArrayMap<>();
    /**
     * The last values from an 81 packet. They persist between packets and feed the periodic
     * upload.
     */
    private int mPr;
    private int mSpo2;
    private int mPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This line does not set mMyEquipmentPresent. Only setPresent does, and the upload path
        // dereferences that field.
        getLifecycle().addObserver(new MyEquipmentPresent(this));
        setContentView(R.layout.activity_measure_blood_oxygen);
        ButterKnife.bind(this);
        setStatusBarColor(this, R.color.transparent);
        // MediaPlayer.create returns an already prepared player, so start() can be called directly
        // from the notification handler.
        mMediaPlayer = MediaPlayer.create(this, R.raw.heartbeat);

        Bundle bundle = getIntent().getExtras();
        EquipmentInfoEntity infoEntity = bundle.getParcelable("entity");
        mEquipmentInfoEntity = infoEntity;
        // Without an entity the method stops here, so the charts are never configured and no
        // connection is attempted.
        if (null == mEquipmentInfoEntity) {
            return;
        }
        mBleDevice = mEquipmentInfoEntity.getmBleDevice();
        ImageManager.get().load(this, infoEntity.getDeviceImage(), pic);
        tvName.setText(infoEntity.getDeviceName());
        titleRightImg.setVisibility(View.VISIBLE);
        titleRightImg.setImageResource(R.mipmap.ic_history_recode);
        // Opens the history screen for this device, passing the fixed type bloodOxygen plus the
        // device's name, image and Bluetooth id.
        titleRightImg.setOnClickListener(v -> {
            //此处跳转需要传入参数，设备的类型，设备的蓝牙地址，设备的名称，设备的图片

            if (null != mEquipmentInfoEntity) {
                Bundle bundle1 = new Bundle();

                bundle1.putString("type", "bloodOxygen");
                bundle1.putString("name", mEquipmentInfoEntity.getDeviceName());
                bundle1.putString("image", mEquipmentInfoEntity.getDeviceImage());
                bundle1.putString("bluetooth_id", mEquipmentInfoEntity.getBluetoothID());
                jumpActivity(MeasureHistoryActivity.class, bundle1, false);
            }
        });
        title.setText(mResources.getString(R.string.bloodOxygenMeasure));


        mLastTime = System.currentTimeMillis();

        // The charts must be built before initConnect. When the device is already connected,
        // readData runs immediately, and incoming packets then add entries to these data sets.
        setWave();
        initSpo2();
        setPr();
        initConnect();

    }

    private void setPr() {
        MPAndroidChartUtils.hideGridLine(lineChartRP);
        MPAndroidChartUtils.showDefaultXYValues(lineChartRP);
        YAxis leftAxis = lineChartRP.getAxisLeft();
        leftAxis.setLabelCount(4);
        leftAxis.setGranularity(1f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        mEntriesPR = new ArrayList<>();
        // The pulse series starts with one random point from 75 up to just under 85 at x = 0, so
        // the first real reading lands at x = 1.
        mEntriesPR.add(new Entry(0, (float) Math.random() * 10 + 75));
        mLineDataSetPR = new LineDataSet(mEntriesPR, "");
        mLineDataSetPR.setDrawCircles(false);
        mLineDataSetPR.setLineWidth(1);
        mLineDataSetPR.setColor(Color.parseColor("#56CB8F"));
        mLineDataSetPR.setHighlightEnabled(false);
        mLineDataSetPR.setDrawValues(false);
        lineChartRP.getLegend().setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        lineChartRP.setDescription(description);

        XAxis xAxis = lineChartRP.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0);   //设置X轴左侧空白区域为0
        xAxis.setAxisMaximum(2000);
        xAxis.setLabelCount(20, false);
        xAxis.setGranularity(10);
        // Shows 60 x units at a time. This matches the offset of 60 that updatePR uses when
        // scrolling.
        lineChartRP.setVisibleXRangeMaximum(60);

        mLineDataPR = new LineData(mLineDataSetPR);
        lineChartRP.setData(mLineDataPR);
        lineChartRP.setNoDataText(getString(R.string.No_data));
    }

    private void setWave() {

        MPAndroidChartUtils.hideGridLine(lineChartWave);
        MPAndroidChartUtils.hideXYValues(lineChartWave);

        mEntriesWave = new ArrayList<>();
        // The seed entry sits at x = 0. mWaveIndex also starts at 0, so the first real sample gets
        // x = 1.
        mEntriesWave.add(new Entry(0, 0));
        mLineDataSetWave = new LineDataSet(mEntriesWave, "");
        mLineDataSetWave.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        mLineDataSetWave.setDrawCircles(false);
        mLineDataSetWave.setLineWidth(1);
        mLineDataSetWave.setDrawFilled(true);
        mLineDataSetWave.setColor(Color.parseColor("#FF7A7A"));
        mLineDataSetWave.setFillDrawable(mResources.getDrawable(R.drawable.wave_color_red));
        mLineDataSetWave.setFillAlpha(125);
        mLineDataSetWave.setHighlightEnabled(false);
        mLineDataSetWave.setDrawValues(false);

        lineChartWave.getLegend().setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        lineChartWave.setDescription(description);
        // Kept in a field so that updateWave can move the axis bounds as old samples are dropped.
        mXAxisWave = lineChartWave.getXAxis();
        mXAxisWave.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxisWave.setAxisMinimum(mMinX);   //设置X轴左侧空白区域为0
        mXAxisWave.setAxisMaximum(mMaxX);
        mXAxisWave.setLabelCount(20, false);
        mXAxisWave.setGranularity(1);
        // Shows 100 samples at a time. This matches the offset of 100 used by updateWave when it
        // scrolls.
        lineChartWave.setVisibleXRangeMaximum(100);
        mLineDataWave = new LineData(mLineDataSetWave);
        lineChartWave.setData(mLineDataWave);
    }

    private void initSpo2() {
        MPAndroidChartUtils.hideGridLine(lineChartSpo2);
        MPAndroidChartUtils.showDefaultXYValues(lineChartSpo2);
        YAxis leftAxis = lineChartSpo2.getAxisLeft();
        // The SpO2 axis is fixed at 70..100. The pulse-rate chart sets no bounds, so its axis
        // follows the data.
        leftAxis.setAxisMinimum(70);
        leftAxis.setAxisMaximum(100);
        leftAxis.setLabelCount(4);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        mEntriesSpo2 = new ArrayList<>();
        mEntriesSpo2.add(new Entry(0, (float) Math.random() * 10 + 75));
        mLineDataSetSpo2 = new LineDataSet(mEntriesSpo2, "");
        mLineDataSetSpo2.setDrawCircles(false);
        mLineDataSetSpo2.setLineWidth(1);
        mLineDataSetSpo2.setColor(Color.parseColor("#3D8AFF"));
        mLineDataSetSpo2.setHighlightEnabled(false);
        mLineDataSetSpo2.setDrawValues(false);
        lineChartSpo2.getLegend().setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        lineChartSpo2.setDescription(description);

        XAxis xAxis = lineChartSpo2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0);   //设置X轴左侧空白区域为0
        xAxis.setAxisMaximum(2000);
        xAxis.setLabelCount(20, false);
        xAxis.setGranularity(10);
        lineChartSpo2.setVisibleXRangeMaximum(60);

        mLineDataSpo2 = new LineData();
        mLineDataSpo2.addDataSet(mLineDataSetSpo2);
        lineChartSpo2.setData(mLineDataSpo2);
    }

    /**
     * Registers the connection callback and then either connects or, if a link already exists,
     * reads the current state and subscribes to data directly.
     */
    private void initConnect() {
        // The isAdd check keeps the callback from being attached twice when the activity
        // reconnects.
        if (!BloodOxygenConnectionUtil.getInstance().isAdd(mBloodOxygenBleGattCallback)) {
            BloodOxygenConnectionUtil.getInstance().attach(mBloodOxygenBleGattCallback);
        }
        if (!BleManager.getInstance().isConnected(mBleDevice)) {
            BloodOxygenConnectionUtil.getInstance().connectBloodOxygen(mBleDevice);
        } else {
            // Both 0 and 3 show "not linked", 1 shows "linking" and 2 shows "connected". Any other
            // value leaves the status text unchanged.
            int state = BleManager.getInstance().getConnectState(mBleDevice);
            switch (state) {
                case 0x00:
                    tvStatus.setText(R.string.notLinked);
                    break;
                case 0x01:
                    tvStatus.setText(R.string.linking);
                    break;
                case 0x02:
                    tvStatus.setText(R.string.connected);
                    break;
                case 0x03:
                    tvStatus.setText(R.string.notLinked);
                    break;
            }
            // The device is already connected, so onConnectSuccess will not fire for this device.
            // Notifications therefore have to be enabled here.
            readData(mBleDevice);
        }

    }

    @OnClick(R.id.titleBackBtn)
    public void click(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.titleBackBtn:
                this.onBackPressed();
                break;
        }
    }

    //读取数据
    private void readData(BleDevice bleDevice) {
        // When no GATT service list is available, nothing is subscribed and the screen only shows
        // the status text.
        List<BluetoothGattService> services = BleManager.getInstance().getBluetoothGattServices(bleDevice);//获取服务列表
        if (null == services) {
            return;
        }
        for (BluetoothGattService service : services) {
            // The match is on the string form of the UUID, which Java writes in lowercase, so the
            // literal must also stay lowercase. If several characteristics match, the last one
            // found is kept.
            if (service.getUuid().toString().equals("cdeacd80-5235-4c07-8846-93a37ee6b86d")) {//判断服务是否存在
                Log.i("bluetooth_notify", "service:" + service.getUuid().toString());
                List<BluetoothGattCharacteristic> characteristics = BleManager.getInstance()
                        .getBluetoothGattCharacteristics(service);//根据服务UUID获取特征值列表
                for (BluetoothGattCharacteristic characteristic : characteristics) {
                    Log.i("bluetooth_notify", "characteristic:" + characteristic.getUuid().toString());
                    if (characteristic.getUuid().toString().equals("cdeacd81-5235-4c07-8846-93a37ee6b86d")) {//判断特征值是否存在
                        Log.i("bluetooth_notify", "characteristic:" + characteristic.getUuid().toString());
                        mServiceUUID = service.getUuid();
                        mCharacteristicUUID = characteristic.getUuid();
                        mCharacteristic = characteristic;
                    }
                }
            }
        }

        // Subscribes only when the matching service and characteristic were both found. Otherwise
        // no packets arrive and the charts keep their seed points.
        if (mServiceUUID != null && mCharacteristicUUID != null && mCharacteristic != null) {
            Log.i("bluetooth_aaaa", "mServiceUUID" + mServiceUUID.toString() + "\n" + "mCharacteristicUUID" + mCharacteristicUUID.toString());
            BleManager.getInstance().notify(bleDevice, mServiceUUID.toString(), mCharacteristicUUID.toString(), new BleNotifyCallback() {
                @Override
                public void onNotifySuccess() {
                    Log.i("bluetooth_notify", "打开通知成功");

                }

                @Override
                public void onNotifyFailure(BleException exception) {
                    Log.i("bluetooth_notify", "打开通知操作失败");

                }

                @Override
                public void onCharacteristicChanged(byte[] data) {
                    // Notification callbacks are not guaranteed to arrive on the main thread.
                    // Views and charts are therefore touched only inside this runnable.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This reads the data argument of this notification, so each runnable
                            // parses its own packet.
                            String strData = HexUtil.formatHexString(data, true);
                            Log.i("result_data_zzzzzzzzz", strData);
                            // formatHexString with true separates bytes with spaces, so each
                            // element of splits is one byte as two hex digits.
                            String[] splits = strData.split(" ");
                            try {
                                // Example: for "81 62 48 05", SpO2 = 0x62 = 98, pulse = 0x48 = 72
                                // and PI = 5. These are shown, plotted and stored for upload.
                                if (splits[0].equals("81")) {
                                    tvSpo2.setText(String.valueOf(Long.parseLong(splits[1], 16)));
                                    tvPrbmp.setText(String.valueOf(Long.parseLong(splits[2], 16)));
                                    updateSpo2(Long.parseLong(splits[1], 16));
                                    updatePR(Long.parseLong(splits[2], 16));

                                    mSpo2 = (int) Long.parseLong(splits[1], 16);
                                    mPr = (int) Long.parseLong(splits[2], 16);
                                    mPI = (int) Long.parseLong(splits[3], 16);
                                }
                                // Bytes 1 to 10 are waveform samples. Byte 11 equal to 01 starts
                                // the heartbeat sound, so these packets need at least 12 bytes.
                                if (splits[0].equals("80")) {
                                    updateWave(splits);
                                    if (splits[11].equals("01")) {//ms收缩，表示有心跳，开始跳动
                                        mMediaPlayer.start();//声音
                                    }
                                }
                                //每隔15s上传一次数据
                                if ((System.currentTimeMillis() - mLastTime) > 15 * 1000) {
                                    mLastTime = System.currentTimeMillis();
                                    // A zero in any of the three values, including the start value
                                    // before the first 81 packet, skips the upload for this
                                    // window.
                                    if (mSpo2 != 0 && mPr != 0 && mPI != 0) {
                                        mParams.put("bluetooth_id", mBleDevice.getMac());
                                        BloodOxygenEntity bloodOxygenEntity = new BloodOxygenEntity();

                                        BloodOxygenEntity.Spo2Bean spo2Bean = new BloodOxygenEntity.Spo2Bean();
                                        spo2Bean.setValue(String.valueOf(mSpo2));
                                        BloodOxygenEntity.PrBean prBean = new BloodOxygenEntity.PrBean();
                                        prBean.setValue(String.valueOf(mPr));
                                        BloodOxygenEntity.PiBean piBean = new BloodOxygenEntity.PiBean();
                                        piBean.setValue(String.valueOf(mPI));

                                        bloodOxygenEntity.setSpo2(spo2Bean);
                                        bloodOxygenEntity.setPluse(prBean);
                                        bloodOxygenEntity.setPi(piBean);

                                        // Null fields of the entity are left out of the JSON
                                        // stored under val.
                                        mParams.put("val", GsonUtils.toJsonFilterNullField(bloodOxygenEntity));
                                        mMyEquipmentPresent.uploadMeasureInfo(mParams);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            });
        }
    }

    private XAxis mXAxisWave;
    private int mWaveIndex = 0;

    /**
     * Appends the waveform samples from one 80 packet, scrolls so the newest 100 are visible, and
     * trims old samples once more than 800 are held. j counts the samples actually added.
     */
    private void updateWave(String[] strData) {
        int j = 0;
        // wave samples occupy bytes 1..10 of the packet
        for (int i = 1; i <= 10; i++) {
            float data = Long.parseLong(strData[i], 16);
            // The first sample below 1 ends the method at once. Samples already added from this
            // packet stay, but the trimming, scrolling and redraw steps below do not run for this
            // packet.
            if (data < 1) {
                return;
            }
            j++;
            mWaveIndex++;
            Entry entry = new Entry(mWaveIndex, data);
            mLineDataWave.addEntry(entry, 0);
        }


        // Example: after the 13th full packet, mWaveIndex = 130, so the view moves to x = 30 and x
        // = 30..130 is shown.
        int n = mWaveIndex - 100;
        if (n > 0) {
            lineChartWave.moveViewToX(n);
        }
        // Example: if the list reaches 801 entries after a full packet, the 10 oldest are removed,
        // and the axis bounds move from 0..1000 to 10..1010.
        if (mEntriesWave.size() > 800) {
            for (int i = 0; i < j; i++) {
                mEntriesWave.remove(0);
            }
            mMinX += j;
            mMaxX += j;
            mXAxisWave.setAxisMinimum(mMinX);
            mXAxisWave.setAxisMaximum(mMaxX);
        }

        // The data object and the chart both have to be told about the change before invalidate,
        // or the new entries are not laid out.
        mLineDataWave.notifyDataChanged();
        lineChartWave.notifyDataSetChanged();
        lineChartWave.invalidate();
    }

    /**
     * Adds one SpO2 point at x = the current entry count. Values below 1 are ignored. Example:
     * with 75 entries, the point goes at x = 75 and the view moves to x = 15, keeping the last 60
     * units visible.
     */
    private void updateSpo2(float spo2) {
        if (spo2 < 1) {
            return;
        }

        int PRDataSetEntryCount = mLineDataSetSpo2.getEntryCount();

        Entry entryXY = new Entry(PRDataSetEntryCount, spo2);
        mLineDataSpo2.addEntry(entryXY, 0);
        mLineDataSpo2.notifyDataChanged();

        lineChartSpo2.notifyDataSetChanged();

        int x = PRDataSetEntryCount - 60;
        if (x > 0) {
            lineChartSpo2.moveViewToX(x);
        }
        lineChartSpo2.invalidate();

    }

    /**
     * Same scheme as updateSpo2 for the pulse-rate chart: a new point at x = entry count, values
     * below 1 dropped, and the view scrolled to count minus 60 once that is positive.
     */
    private void updatePR(float prbmp) {
        if (prbmp < 1) {
            return;
        }
        int PRDataSetEntryCount = mLineDataSetPR.getEntryCount();

        Entry entryXY = new Entry(PRDataSetEntryCount, prbmp);
        mLineDataPR.addEntry(entryXY, 0);
        mLineDataPR.notifyDataChanged();

        lineChartRP.notifyDataSetChanged();

        int x = PRDataSetEntryCount - 60;
        if (x > 0) {
            lineChartRP.moveViewToX(x);
        }
        lineChartRP.invalidate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching first keeps later connection events from updating this activity's views. The
        // field is then cleared.
        BloodOxygenConnectionUtil.getInstance().detach(mBloodOxygenBleGattCallback);
        mBloodOxygenBleGattCallback = null;
        // Notifications are stopped only if readData had found both UUIDs. Otherwise no
        // subscription exists.
        if (mServiceUUID != null && mCharacteristicUUID != null) {
            BleManager.getInstance().stopNotify(mBleDevice, mServiceUUID.toString(), mCharacteristicUUID.toString());
        }
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler = null;
        }
        // Cancels any pending scroll jobs from moveViewToX before the charts go away.
        lineChartWave.clearAllViewportJobs();
        lineChartWave.removeAllViewsInLayout();
        lineChartWave.removeAllViews();


        lineChartSpo2.clearAllViewportJobs();
        lineChartSpo2.removeAllViewsInLayout();
        lineChartSpo2.removeAllViews();

        lineChartRP.clearAllViewportJobs();
        lineChartRP.removeAllViewsInLayout();
        lineChartRP.removeAllViews();
        // Releasing the player last frees its native resources after the charts are cleaned up.
        releasePlayer();
    }

    /**
     * The null check and the reset to null make any second call do nothing.
     */
    private void releasePlayer() {
        if (null != mMediaPlayer) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Created together with the activity, so the field already exists when initConnect attaches
     * it. Each event updates the status text.
     */
    private BloodOxygenBleGattCallback mBloodOxygenBleGattCallback = new BloodOxygenBleGattCallback() {
        @Override
        public void onStartConnect() {
            tvStatus.setText(R.string.linking);
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            tvStatus.setText(R.string.notLinked);

        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            // Keeps the device object from the callback, which onDestroy then uses for stopNotify.
            mBleDevice = bleDevice;
            tvStatus.setText(R.string.connected);
            // Notifications can only be enabled after the GATT connection exists, which is why
            // readData runs from here on a fresh connect.
            readData(bleDevice);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            tvStatus.setText(R.string.disconnected);
            // Shows the status and a toast only. No reconnect is tried from this callback.
            ToastUtils.show(R.string.The_current_device_is_disconnected);
        }
    };


    @Override
    public void onMyDeviceListSuccess(List<EquipmentEntity> data) {

    }

    @Override
    public void onMyDeviceSuccess(MyEquipmentEntity data) {

    }

    /**
     * Called after the presenter uploads a measurement. The two posted events let other
     * subscribers refresh their device and health data.
     */
    @Override
    public void onUploadDataSuccess(String data) {
        EventBus.getDefault().post(new UpdateDeviceEvent());
        EventBus.getDefault().post(new HealthEventEntity());
    }

    @Override
    public void onUnBindSuccess() {

    }

    /**
     * The cast assumes the presenter is a MyEquipmentPresent, and it fails with ClassCastException
     * for any other BasePresent.
     */
    @Override
    public void setPresent(BasePresent present) {
        mMyEquipmentPresent = (MyEquipmentPresent) present;
    }
}
