/*
 * Shows live pulse-oximeter readings from a USB device and uploads them from time to time.
 * onCreate sets up three line charts (pulse wave, SpO2, pulse rate), attaches a connection
 * listener and tries each attached USB device. A successful connection starts reading. Each text
 * frame read is passed through the main-thread handler to showData, which parses space-separated
 * hex fields, refreshes the value labels, appends chart points and plays the heartbeat sound. The
 * latest SpO2, pulse and PI values live in shared fields that showData sends to the presenter at
 * most about every 15 seconds. onDestroy detaches the listener, closes the USB helper and drops
 * the handler.
 */
package cn.tellazo.yankercare.activity.testing;

import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.base.utils.GsonUtils;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.MPAndroidChartUtils;
import cn.tellazo.yankercare.Utils.usb.BloodOxygenUSBConnectionUtil;
import cn.tellazo.yankercare.Utils.usb.USBConnectListener;
import cn.tellazo.yankercare.Utils.usb.USBHelper;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.testing.contract.MyEquipmentContract;
import cn.tellazo.yankercare.activity.testing.entity.BloodOxygenEntity;
import cn.tellazo.yankercare.activity.testing.entity.EquipmentInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.MyEquipmentEntity;
import cn.tellazo.yankercare.activity.testing.present.MyEquipmentPresent;
import cn.tellazo.yankercare.eventbusmodel.UpdateDeviceEvent;
import cn.tellazo.yankercare.fragment.entity.EquipmentEntity;
import cn.tellazo.yankercare.fragment.entity.HealthEventEntity;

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

import org.greenrobot.eventbus.EventBus;

/**
 * USB血氧测量
 */
public class MeasureUSBBloodOxygenActivity extends YCBaseActivity implements MyEquipmentContract.View {
    public final static String TAG = "Measure_USB_BloodOxygen";
    @BindView(R.id.lineChartWave)
    LineChart lineChartWave;
    @BindView(R.id.lineChartSpo2)
    LineChart lineChartSpo2;
    @BindView(R.id.lineChartRP)
    LineChart lineChartRP;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.status)
    TextView tvStatus;
    @BindView(R.id.value1)
    TextView tvSpo2;
    @BindView(R.id.value2)
    TextView tvPrbmp;

    private LineDataSet mLineDataSetWave;
    private LineData mLineDataWave;
    /**
     * Backing list of mLineDataSetWave; updateWave trims the oldest samples straight from this
     * list.
     */
    private List<Entry> mEntriesWave;
    private LineDataSet mLineDataSetSpo2;
    private LineData mLineDataSpo2;
    private List<Entry> mEntriesSpo2;
    private LineDataSet mLineDataSetPR;
    private LineData mLineDataPR;
    private List<Entry> mEntriesPR;
    private XAxis mXAxisWave;
    private EquipmentInfoEntity mEquipmentInfoEntity;
    /**
     * mLastTime starts the upload timer in onCreate. mLastTime2 throttles the SpO2 and pulse
     * charts and starts at 0, so the first frame always plots.
     */
    private long mLastTime, mLastTime2;
    private MediaPlayer mMediaPlayer;
    private MyEquipmentPresent mMyEquipmentPresent;
    /**
     * Latest parsed values, shared by every frame; while any of them is still 0 the upload is
     * skipped.
     */
    private int mPr;
    private int mSpo2;
    private int mPI;
    private boolean notConnected;
    /**
     * Set only by onConnectSuccess; the upload needs it to build the device id.
     */
    private UsbDevice mUsbDevice;

    /**
     * Bound to the main looper so that frames posted from the read callback reach showData on the
     * UI thread. It is nulled in onDestroy, so later frames are dropped.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String s = (String) msg.obj;
            showData(s);
        }
    };
    private int i = 1;
    /**
     * Current x-axis bounds of the wave chart; both slide right by the number of samples trimmed.
     */
    private int mMinX = 0;
    private int mMaxX = 1000;
    /**
     * Reused for every upload; each upload overwrites both keys.
     */
    private Map<String, Object> mParams = new ArrayMap<>();
    /**
     * x position of the last wave sample; it grows by one per sample and is never reset.
     */
    private int mWaveIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyEquipmentPresent present = new MyEquipmentPresent(this);
        getLifecycle().addObserver(present);
        setContentView(R.layout.activity_measure_blood_oxygen);
        ButterKnife.bind(this);
        setStatusBarColor(this, R.color.transparent);

        mMediaPlayer = MediaPlayer.create(this, R.raw.heartbeat);

        // The launching intent must carry an "entity" parcelable; if the intent has no extras,
        // this line throws.
        mEquipmentInfoEntity = getIntent().getExtras().getParcelable("entity");
        notConnected = getIntent().getBooleanExtra("notConnected", false);
        ImageManager.get().load(this, mEquipmentInfoEntity.getDeviceImage(), pic);
        tvName.setText(mEquipmentInfoEntity.getDeviceName());
        title.setText(mResources.getString(R.string.bloodOxygenMeasure));

        mLastTime = System.currentTimeMillis();
        // When notConnected is true, the charts are not set up and no connection is tried, so no
        // frames ever reach the uninitialised chart data.
        if (!notConnected) {
            setWave();
            initSpo2();
            setPr();
            initConnect();
        } else {
            tvStatus.setText(R.string.notLinked);
        }
    }

    /**
     * Pulse-rate chart: a fixed 0–2000 x range with one point added per throttled update, showing
     * at most 60 points.
     */
    private void setPr() {
        MPAndroidChartUtils.hideGridLine(lineChartRP);
        MPAndroidChartUtils.showDefaultXYValues(lineChartRP);
        //设置Y坐标值
        YAxis leftAxis1 = lineChartRP.getAxisLeft();
        leftAxis1.setLabelCount(4);
        leftAxis1.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);


        mEntriesPR = new ArrayList<>();
        mEntriesPR.add(new Entry(0, 75+ (float) Math.random() * 10));//传入X轴和Y轴的数值
        mLineDataSetPR = new LineDataSet(mEntriesPR, "");//第一个参数是Y轴数值,第二个参数是图表名字。
        mLineDataSetPR.setDrawCircles(false);//设置折现原点
        mLineDataSetPR.setLineWidth(1f);//设置线的宽度
        mLineDataSetPR.setColor(Color.parseColor("#56CB8F"));//设置折线的颜色
        mLineDataSetPR.setHighlightEnabled(false);
        mLineDataSetPR.setDrawValues(false);
        lineChartRP.getLegend().setEnabled(false);

        Description description = new Description();
        description.setEnabled(false);
        lineChartRP.setDescription(description);
        XAxis xAxis = lineChartRP.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(2000f);
        xAxis.setLabelCount(20, false);
        xAxis.setGranularity(10f);

        lineChartRP.setVisibleXRangeMaximum(60);
        mLineDataPR = new LineData(mLineDataSetPR);
        lineChartRP.setData(mLineDataPR);
        lineChartRP.setNoDataText(getString(R.string.No_data));
    }

    /**
     * Wave chart: the axis starts at 0–1000 and shows at most 250 units. mXAxisWave is kept so
     * updateWave can slide the bounds.
     */
    private void setWave() {
        //设置不显示网格
        MPAndroidChartUtils.hideGridLine(lineChartWave);
        MPAndroidChartUtils.hideXYValues(lineChartWave);

        mEntriesWave = new ArrayList<>();
        mEntriesWave.add(new Entry(0, 0));//传入X轴和Y轴的数值
        mLineDataSetWave = new LineDataSet(mEntriesWave, "");//第一个参数是Y轴数值,第二个参数是图表名字。
        mLineDataSetWave.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        mLineDataSetWave.setDrawCircles(false);//设置折现原点
        mLineDataSetWave.setLineWidth(1f);//设置线的宽度
        mLineDataSetWave.setDrawFilled(true);
        mLineDataSetWave.setColor(Color.parseColor("#FF7A7A"));//设置折线的颜色
        mLineDataSetWave.setFillDrawable(mResources.getDrawable(R.drawable.wave_color_red));
        mLineDataSetWave.setFillAlpha(125);
        mLineDataSetWave.setHighlightEnabled(false);
        mLineDataSetWave.setDrawValues(false);

        lineChartWave.getLegend().setEnabled(false);
        //设置描述

        Description description = new Description();
        description.setEnabled(false);
        lineChartWave.setDescription(description);
        mXAxisWave = lineChartWave.getXAxis();
        mXAxisWave.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxisWave.setAxisMinimum(mMinX);
        mXAxisWave.setAxisMaximum(mMaxX);
        mXAxisWave.setLabelCount(20, false);
        mXAxisWave.setGranularity(1f);

        lineChartWave.setVisibleXRangeMaximum(250);
        mLineDataWave = new LineData(mLineDataSetWave);
        lineChartWave.setData(mLineDataWave);
    }

    /**
     * SpO2 chart, set up the same way as the pulse chart but with its own colour and a LineData
     * filled through addDataSet.
     */
    private void initSpo2() {
        MPAndroidChartUtils.hideGridLine(lineChartSpo2);
        MPAndroidChartUtils.showDefaultXYValues(lineChartSpo2);
        //设置Y坐标值
        YAxis leftAxis = lineChartSpo2.getAxisLeft();
        leftAxis.setLabelCount(4);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        mEntriesSpo2 = new ArrayList<>();
        mEntriesSpo2.add(new Entry(0, 75+ (float) Math.random() * 10));//传入X轴和Y轴的数值
        mLineDataSetSpo2 = new LineDataSet(mEntriesSpo2, "");//第一个参数是Y轴数值,第二个参数是图表名字。
        mLineDataSetSpo2.setDrawCircles(false);//设置折现原点
        mLineDataSetSpo2.setLineWidth(1f);//设置线的宽度
        mLineDataSetSpo2.setColor(Color.parseColor("#3D8AFF"));//设置折线的颜色
        mLineDataSetSpo2.setHighlightEnabled(false);
        mLineDataSetSpo2.setDrawValues(false);

        lineChartSpo2.getLegend().setEnabled(false);
        //设置描述

        Description description = new Description();
        description.setEnabled(false);
        lineChartSpo2.setDescription(description);
        XAxis xAxis = lineChartSpo2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(2000f);
        xAxis.setLabelCount(20, false);
        xAxis.setGranularity(10f);

        lineChartSpo2.setVisibleXRangeMaximum(60);
        mLineDataSpo2 = new LineData();
        mLineDataSpo2.addDataSet(mLineDataSetSpo2);
        lineChartSpo2.setData(mLineDataSpo2);
    }

    /**
     * 初始化连接
     */
    private void initConnect() {
        // The isAdd guard keeps the same listener from being attached twice.
        if (!BloodOxygenUSBConnectionUtil.getInstance().isAdd(mOnUSBConnectListener)) {
            BloodOxygenUSBConnectionUtil.getInstance().attach(mOnUSBConnectListener);
        }
        List<UsbDevice> usbDevices = USBHelper.getInstance(MeasureUSBBloodOxygenActivity.this).getUsbDevices();
        // With no devices found, the method stops after the toast; the listener attached above
        // stays registered.
        if (usbDevices.size() == 0) {
            ToastUtils.show(R.string.USB_device_not_found);
            return;
        }
        for (UsbDevice usbDevice : usbDevices) {
            int connection = USBHelper.getInstance(MeasureUSBBloodOxygenActivity.this).connection(usbDevice.getVendorId(),
                    usbDevice.getProductId());
            Log.i(TAG, "USB连接状态" + connection);
            // As the existing comment says, 0 means connected. Each device that returns 0 starts
            // readData, and the status text ends up showing the result for the last device.
            if (connection == 0) {//连接成功
                tvStatus.setText(R.string.connected);
                readData();
            } else {
                tvStatus.setText(R.string.notLinked);
            }
        }
    }

    USBConnectListener mOnUSBConnectListener = new USBConnectListener() {
        @Override
        public void onConnectSuccess(UsbDevice usbDevice, UsbManager usbManager) {
            // Keeping the device here is what lets showData build the upload id.
            mUsbDevice = usbDevice;
            tvStatus.setText(R.string.connected);
            readData();
        }


        @Override
        public void onFail(String s) {
            tvStatus.setText(R.string.notLinked);
        }
    };

    @OnClick({R.id.titleBackBtn})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.titleBackBtn:
                onBackPressed();
                break;
        }
    }

    private void readData() {
        USBHelper.getInstance(MeasureUSBBloodOxygenActivity.this).startReading(new USBHelper.OnResultDataListener() {
            @Override
            public void onResultData(String s) {
                // A fresh Message has what 0, which is what onDestroy removes. The null check
                // drops frames that arrive after the handler was cleared.
                Message msg = new Message();
                msg.obj = s;
                if (mHandler != null)
                    mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * 更新波形图
     *
     * @param values 分割后的数据
     */
    private void updateWave(String[] values) {
        int size = 0;
        // i is incremented before it is used, so the loop reads indices 8, 9, 10 and 11: four hex
        // samples per frame. For example, "3C" becomes 60.
        for (int i = 7; i < 11; ) {
            i++;
            Entry entrywave;

            float value = Long.parseLong(values[i], 16);
            // A sample below 1 ends the method at once. Samples already added from this frame
            // stay, but the trim, scroll and redraw below are skipped.
            if (value<1){
                return;
            }
            size++;
            mWaveIndex++;
            entrywave = new Entry(mWaveIndex, value);

            mLineDataWave.addEntry(entrywave, 0);
        }
        // After 500 samples the view's left edge follows the newest sample. For example, index 620
        // gives moveViewToX(120).
        int mov = mWaveIndex - 500;
        if (mov > 0) {
            lineChartWave.moveViewToX(mov);
        }
        // Above 800 entries, as many of the oldest entries are removed as were added in this
        // frame, and the axis shifts by the same amount. For example, 4 samples move the axis from
        // 0–1000 to 4–1004.
        if (mEntriesWave.size() > 800) {
            for (int j = 0; j < size; j++) {
                mEntriesWave.remove(0);
            }
            mMinX += size;
            mMaxX += size;
            mXAxisWave.setAxisMinimum(mMinX);
            mXAxisWave.setAxisMaximum(mMaxX);
        }
        mLineDataWave.notifyDataChanged();
        lineChartWave.notifyDataSetChanged();
        lineChartWave.invalidate();
    }

    private void updateSpo2(float value) {
        if (value<1){
            //不要0数据
            return;
        }
        // The x value is the current entry count, so points sit on consecutive integers. Once
        // there are more than 60, the view scrolls to count − 60; for example, 75 entries gives
        // 15.
        int entryCount = mLineDataSetSpo2.getEntryCount();
        Entry step = new Entry(entryCount, value);
        mLineDataSpo2.addEntry(step, 0);
        mLineDataSpo2.notifyDataChanged();

        lineChartSpo2.notifyDataSetChanged();
        int mov = entryCount - 60;
        if (mov > 0) {
            lineChartSpo2.moveViewToX(mov);
        }

        lineChartSpo2.invalidate();

    }

    private void updatePR(float value) {
        if (value<1){
            //不要0数据
            return;
        }
        // Same steps as updateSpo2, applied to the pulse chart.
        int entryCount = mLineDataSetPR.getEntryCount();
        Entry step = new Entry(entryCount, value);
        mLineDataPR.addEntry(step, 0);
        mLineDataPR.notifyDataChanged();

        lineChartRP.notifyDataSetChanged();
        int mov = entryCount - 60;
        if (mov > 0) {
            lineChartRP.moveViewToX(mov);
        }

        lineChartRP.invalidate();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaching before nulling the field stops the singleton from calling into this destroyed
        // activity.
        BloodOxygenUSBConnectionUtil.getInstance().detach(mOnUSBConnectListener);
        mOnUSBConnectListener = null;
        USBHelper.getInstance(MeasureUSBBloodOxygenActivity.this).close();
        if (null != mHandler) {
            // Clears frames that are queued but not yet handled; all of them use what 0.
            mHandler.removeMessages(0);
            mHandler = null;
        }
        // Drops any pending viewport moves, such as those queued by moveViewToX.
        lineChartWave.clearAllViewportJobs();
        lineChartWave.removeAllViewsInLayout();
        lineChartWave.removeAllViews();
        lineChartSpo2.clearAllViewportJobs();
        lineChartSpo2.removeAllViewsInLayout();
        lineChartSpo2.removeAllViews();
        lineChartRP.clearAllViewportJobs();
        lineChartRP.removeAllViewsInLayout();
        lineChartRP.removeAllViews();

        releasePlayer();
    }

    private void releasePlayer() {
        // Stop comes before release, and nulling the field makes any repeat call do nothing.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onMyDeviceSuccess(MyEquipmentEntity myDeviceList) {

    }


    @Override
    public void onMyDeviceListSuccess(List<EquipmentEntity> myDeviceList) {

    }

    @Override
    public void onUploadDataSuccess(String message) {
        // Posts two events so that other subscribers can refresh after an upload.
        EventBus.getDefault().post(new UpdateDeviceEvent());
        EventBus.getDefault().post(new HealthEventEntity());
    }

    @Override
    public void onUnBindSuccess() {

    }

    @Override
    public void setPresent(BasePresent present) {
        // Uploads go through this field, so it must be set before the first upload. The cast fails
        // if any other BasePresent is passed in.
        mMyEquipmentPresent = (MyEquipmentPresent) present;
    }

    /**
     * 显示数据
     *
     * @param result 以空格分隔的十六进制数据
     */
    private void showData(String result) {
        Log.i("result_data_zzzzzzzzz", result);
        // Fields are split on single spaces. Index 0 is the frame type; for "01" frames, 5 is
        // SpO2, 7 is pulse, 8–11 are wave samples and 16 is PI.
        String[] values = result.split(" ");
        try {
            String s11 = values[0];//变量前缀
            // Only "01" frames change the values, labels, charts and sound.
            if (s11.equals("01")) {
                String spo = values[5];
                String pr = values[7];
                // Hex to decimal; for example, "62" shows as 98.
                String spoString = String.valueOf(Long.parseLong(spo, 16));
                tvSpo2.setText(spoString);

                String prString = String.valueOf(Long.parseLong(pr, 16));
                tvPrbmp.setText(prString);

                long nowTime = System.currentTimeMillis();
                long l1 = nowTime - mLastTime2;
                // Chart points are added at most once per second or more. Labels still update on
                // every frame.
                if (l1 > 1000) {
                    mLastTime2 = nowTime;
                    updateSpo2(Long.parseLong(spo, 16));
                    updatePR(Long.parseLong(pr, 16));
                }

                mSpo2 = (int) Long.parseLong(spo, 16);
                mPr = (int) Long.parseLong(pr, 16);
                // A frame too short for index 16 throws here, after its labels and chart points
                // were already updated; the catch below swallows it.
                String pi = values[16];
                mPI = (int) Long.parseLong(pi, 16);
                //波形数据是连续的
                updateWave(values);
                // The heartbeat sound is started on each "01" frame.
                mMediaPlayer.start();

            }
            //15秒上传数据
            long time = System.currentTimeMillis();
            long l = time - mLastTime;
            if (l > 15 * 1000) {
                mLastTime = time;
                if (mSpo2 == 0 || mPr == 0 || mPI == 0) {
                    return;
                }
                if(mUsbDevice==null){
                    return;
                }
                // Device id is vendorId_productId; for example, vendor 1234 and product 5678 give
                // "1234_5678".
                mParams.put("bluetooth_id", mUsbDevice.getVendorId() + "_" + mUsbDevice.getProductId());
                BloodOxygenEntity blood = new BloodOxygenEntity();
                BloodOxygenEntity.Spo2Bean spo2 = new BloodOxygenEntity.Spo2Bean();
                spo2.setValue(String.valueOf(mSpo2));
                BloodOxygenEntity.PrBean pr = new BloodOxygenEntity.PrBean();
                pr.setValue(String.valueOf(mPr));
                BloodOxygenEntity.PiBean pi = new BloodOxygenEntity.PiBean();
                pi.setValue(String.valueOf(mPI));
                blood.setSpo2(spo2);
                blood.setPluse(pr);
                blood.setPi(pi);

                // The three readings are sent as JSON with null fields left out.
                mParams.put("val", GsonUtils.toJsonFilterNullField(blood));
                mMyEquipmentPresent.uploadMeasureInfo(mParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
