/*
 * Shows a live ECG from a Bluetooth device. The equipment entity's model picks one of four packet
 * parsers, and either a single waveform view or three lead views. initConnect attaches a
 * connection callback, then either subscribes at once or waits for onConnectSuccess. readData
 * finds the notify characteristic and routes each packet to the model's parser. Each parser draws
 * samples, shows heart rate and buffers raw samples and rates. When a window of about 30 seconds
 * has passed, it computes rate statistics in hrDataprocess, uploads them through the presenter and
 * writes the buffered samples to a month folder.
 */
package cn.tellazo.yankercare.activity.testing;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.base.bluetooth.BloodOxygenBleGattCallback;
import cn.tellazo.base.bluetooth.BloodOxygenConnectionUtil;
import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.base.utils.GsonUtils;
import cn.tellazo.base.utils.TimeUtils;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.base.utils.Utils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;
import cn.tellazo.yankercare.activity.testing.contract.MyEquipmentContract;
import cn.tellazo.yankercare.activity.testing.entity.BloodOxygenECGEntity;
import cn.tellazo.yankercare.activity.testing.entity.BloodOxygenEntity;
import cn.tellazo.yankercare.activity.testing.entity.EquipmentInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.MyEquipmentEntity;
import cn.tellazo.yankercare.activity.testing.present.MyEquipmentPresent;
import cn.tellazo.yankercare.activity.view.ecgview.MyRealTimeEcgView;
import cn.tellazo.yankercare.eventbusmodel.OnDeviceConnectedEvent;
import cn.tellazo.yankercare.eventbusmodel.OnDeviceDisconnectedEvent;
import cn.tellazo.yankercare.fragment.entity.EquipmentEntity;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.IntStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of MyEquipmentContract. Only setPresent does work here, storing the
 * presenter used for uploads; the four success callbacks are empty.
 */
public class MeasureECGActivity extends YCBaseActivity implements MyEquipmentContract.View {
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.statusPic)
    ImageView statusPic;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.battery)
    TextView battery;

    @BindView(R.id.realTimeHeatBeatRate)
    TextView realTimeHeatBeatRate;
    @BindView(R.id.ecgView)
    MyRealTimeEcgView ecgView;
    @BindView(R.id.ecgView1)
    MyRealTimeEcgView ecgView1;
    @BindView(R.id.ecgView2)
    MyRealTimeEcgView ecgView2;
    @BindView(R.id.ecgView3)
    MyRealTimeEcgView ecgView3;
    @BindView(R.id.averageHeatBeatRate)
    TextView averageHeatBeatRate;
    @BindView(R.id.bodyTemperature)
    TextView bodyTemperature;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleRightImg)
    ImageView titleRightImg;
    @BindView(R.id.titleBackBtn)
    LinearLayout titleBackBtn;
    @BindView(R.id.stepRun)
    TextView stepRun;
    @BindView(R.id.lineStepRun)
    LinearLayout lineStepRun;
    @BindView(R.id.lineTemp)
    LinearLayout lineTemp;
    @BindView(R.id.emptyBloodLineImg)
    ImageView emptyBloodLineImg;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;

    @BindView(R.id.deviceNameEditText)
    EditText deviceNameEditText;
    @BindView(R.id.checkIcon)
    ImageView checkIcon;
    /**
     * Holds per-account device names. It is assigned in onCreate before setDeviceName first reads
     * it.
     */
    private SharedPreferences preferences;

    /**
     * Upload parameters reused for every window. Each upload overwrites "bluetooth_id" and "val".
     * "fileName" is put only by the original and Lepu-channel parsers and is never removed, so
     * once set it stays in the map for later uploads.
     */
    private Map<String, Object> mParams = new ArrayMap<>();
    private MediaPlayer mMediaPlayer;
    /**
     * Device being measured. It comes from the entity in onCreate and is replaced by the device
     * reported to onConnectSuccess.
     */
    private BleDevice mBleDevice;
    /**
     * readData assigns these three only when the matching service and characteristic are found.
     * Teardown stops notifications only when both UUIDs are non-null.
     */
    private UUID mServiceUUID;
    private UUID mCharacteristicUUID;
    private BluetoothGattCharacteristic mCharacteristic;
    private MyEquipmentPresent mMyEquipmentPresent;

    /**
     * Start of the current recording window, in epoch milliseconds. A parser closes the window
     * once now minus this value exceeds 30000 ms (31000 ms for the Lepu channel), then restarts it
     * from the current time.
     */
    private long mLastTime;
    private String account;
    private UserInfoEntity userInfoEntity;
    /**
     * Gates the gain button: taps are ignored while this is false. It is set true on a connected
     * state, a connection start or a matching connected event, and false on failure, disconnect or
     * a non-connected state.
     */
    private boolean deviceConnectFlag = false;
    private EquipmentInfoEntity mEquipmentInfoEntity;
    /**
     * Read from the intent. When true, no connection is attempted, the empty placeholder stays
     * visible and connected events are ignored.
     */
    private boolean notConnected;

    private int i = 1;
    /**
     * Packets buffered in the current window for each lead. index1 is reset to 0 at every window
     * end, and the Lepu-channel parser uses index1 == 0 to put a header before the window's first
     * samples.
     */
    private int index1 = 0;
    private int index2 = 0;
    private int index3 = 0;
    private int[] ecgData1;
    private int[] ecgData2;
    private int[] ecgData3;

    private int[] ecgData10;
    /**
     * Latest heart rate read from a data packet. The parser writes it, and both the posted UI
     * runnable and the window summary read it.
     */
    private long mHr;
    /**
     * Window statistics, filled by hrDataprocess just before each upload. The two time strings are
     * formatted HH:mm:ss.
     */
    private long mAvgHr;
    private long mMaxHr;
    private long mMinHr;
    private long mMaxHrTime;
    private long mMinHrTime;
    private String mMaxHrTimeStr;
    private String mMinHrTimeStr;
    /**
     * True while the device-name field is editable. toggleEditing acts on the old value, then
     * flips it.
     */
    private boolean mIsEditing;

    private LineData mLineDataSpo2;
    private LineDataSet mLineDataSetSpo2;
    private List<Entry> mEntriesSpo2;
    private List<Float> floatList1;
    private List<Float> floatList2;
    private List<Float> floatList3;
    private float[] floatArray1;
    private float[] floatArray2;
    private float[] floatArray3;
    private final float VERTICALLINENULL = 0.0f;
    private final float VERTICALLINEFIVE = 1.0f;
    private final float VERTICALLINETEN = 2.0f;
    private final float VERTICALLINETWENTY = 4.0f;
    private int mMinX = 0;
    private int mMaxX = 1000;


    private boolean saveDataToFile = false;
    private File logFile;
    /**
     * Raw sample text for each lead in the current window. It becomes the content of that window's
     * file and is then cleared; nothing is appended while the activity is paused.
     */
    private StringBuilder bleData1 = new StringBuilder("");
    private StringBuilder bleData2 = new StringBuilder("");
    private StringBuilder bleData3 = new StringBuilder("");
    /**
     * Comma-terminated lists of accepted heart rates (1 to 300) and their epoch-millisecond times.
     * Both are appended in the same runnable, so they keep the same number of entries;
     * hrDataprocess reads them and the window end clears them.
     */
    private StringBuilder hrDataBuild = new StringBuilder("");
    private StringBuilder hrTimeDataBuild = new StringBuilder("");
    private int saveDateCount = 0;
    /**
     * Latches lead-off so the UI reset runs once per lead-off spell. Any data packet clears it.
     */
    private boolean isLeadOff = false;
    /**
     * Set in onPause and cleared in onResume. While true, parsers skip drawing and buffering
     * samples but still read heart rate and close windows.
     */
    private boolean isBackground = false;

    /**
     * Order matters: views are bound first, then the "entity" extra decides which views are shown,
     * and preferences are assigned before setDeviceName reads them. Only then does connection or
     * the not-linked state begin.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_ecgactivity);
        // View fields stay null until ButterKnife binds them, so every view access below must come
        // after this call.
        ButterKnife.bind(this);
        // Only this instance is created here; the mMyEquipmentPresent field is assigned solely
        // through setPresent.
        getLifecycle().addObserver(new MyEquipmentPresent(this));

        setAndroidNativeLightStatusBar(this, true);
        setStatusBarColor(this, android.R.color.transparent);

        title.setText(getString(R.string.ECGMeasure));
        titleBackBtn.setOnClickListener(v -> onBackPressed());
        titleRightImg.setVisibility(View.VISIBLE);
        titleRightImg.setImageResource(R.mipmap.ic_history_recode);
        // Opens history only once the entity is known. It passes type "ecg", the device name,
        // image and Bluetooth id, and the notConnected flag.
        titleRightImg.setOnClickListener(view -> {
            if (mEquipmentInfoEntity != null) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "ecg");
                bundle.putString("name", mEquipmentInfoEntity.getDeviceName());
                bundle.putString("image", mEquipmentInfoEntity.getDeviceImage());
                bundle.putString("bluetooth_id", mEquipmentInfoEntity.getBluetoothID());
                bundle.putBoolean("notConnected",notConnected);
                jumpActivity(MeasureHistoryActivity.class, bundle, false);
            }
        });
        // account forms the preference key for the stored device name, so it must be set before
        // setDeviceName runs.
        userInfoEntity = DKUserManager.getUserInfo();
        account = userInfoEntity.getAccount();
        mMediaPlayer = MediaPlayer.create(this, R.raw.heartbeat);
        // getExtras() and the "entity" Parcelable must both be present, since the model check and
        // every later step dereference mEquipmentInfoEntity.
        mEquipmentInfoEntity = getIntent().getExtras().getParcelable("entity");

        // YK-ER1S shows the single view with temperature and step rows. YK-ER3 hides those rows
        // and shows the three lead views. Any other model shows only the single view.
        if ("YK-ER1S".equals(mEquipmentInfoEntity.model)) {
            lineTemp.setVisibility(View.VISIBLE);
            lineStepRun.setVisibility(View.VISIBLE);
            ecgView.setVisibility(View.VISIBLE);
            ecgView1.setVisibility(View.GONE);
            ecgView2.setVisibility(View.GONE);
            ecgView3.setVisibility(View.GONE);
        } else if ("YK-ER3".equals(mEquipmentInfoEntity.model)) {
            lineTemp.setVisibility(View.INVISIBLE);
            ecgView.setVisibility(View.GONE);
            lineStepRun.setVisibility(View.INVISIBLE);
            ecgView.setVisibility(View.GONE);
            ecgView1.setVisibility(View.VISIBLE);
            ecgView2.setVisibility(View.VISIBLE);
            ecgView3.setVisibility(View.VISIBLE);
        } else {
            ecgView.setVisibility(View.VISIBLE);
            lineTemp.setVisibility(View.INVISIBLE);
            lineStepRun.setVisibility(View.INVISIBLE);
            ecgView1.setVisibility(View.GONE);
            ecgView2.setVisibility(View.GONE);
            ecgView3.setVisibility(View.GONE);
        }
        notConnected = getIntent().getBooleanExtra("notConnected", false);
        mBleDevice = mEquipmentInfoEntity.getmBleDevice();
        ImageManager.get().load(this, mEquipmentInfoEntity.getDeviceImage(), pic);
        name.setText(mEquipmentInfoEntity.getDeviceName());
        // The first window is timed from screen open, so the first data packet after 30 seconds
        // closes it, even if packets arrived only recently.
        mLastTime = System.currentTimeMillis();

        deviceNameEditText = findViewById(R.id.deviceNameEditText);
        checkIcon = findViewById(R.id.checkIcon);
        mIsEditing = false;
        preferences = getSharedPreferences("deviceNme_config", MODE_PRIVATE);
        setDeviceName();
        // Speed and wave names are set only on the three lead views; ecgView keeps its defaults
        // here.
        ecgView1.setSpeed(25);
        ecgView2.setSpeed(25);
        ecgView3.setSpeed(25);

        ecgView1.setWaveName(getString(R.string.ecg_type_2));
        ecgView2.setWaveName(getString(R.string.ecg_type_v1));
        ecgView3.setWaveName(getString(R.string.ecg_type_v5));


        ecgView1.setShowSingle(false);
        ecgView2.setShowSingle(false);
        ecgView3.setShowSingle(false);
        ecgView.setShowSingle(false);
        checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditing();
            }
        });

        // With a device expected, initConnect runs. Otherwise the placeholders and the not-linked
        // state are shown without touching Bluetooth.
        if (!notConnected) {
            initConnect();

        } else {
            emptyBloodLineImg.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            status.setText(R.string.notLinked);
            status.setSelected(false);
            statusPic.setSelected(false);
        }


        if (saveDataToFile) {
            logFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download" + File.separator + "bleData-" + System.currentTimeMillis() + ".txt");
            if (!logFile.exists()) {
                try {
                    logFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        btn = findViewById(R.id.divButton);

        // Cycles the scale 5 → 10 → 20 → 5 mm/mV and applies the matching gain to all four views.
        // Button text outside these three values leaves the gain unchanged. Taps do nothing until
        // deviceConnectFlag is true.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!deviceConnectFlag) return;
                boolean b = deviceConnectFlag;
                String string = btn.getText().toString();

                if ("5mm/mv".equals(string)) {
                    btn.setText("10mm/mv");
                    ecgView.setEcgGain(10.0f);
                    ecgView1.setEcgGain(10.0f);
                    ecgView2.setEcgGain(10.0f);
                    ecgView3.setEcgGain(10.0f);
                } else if ("10mm/mv".equals(string)) {
                    btn.setText("20mm/mv");
                    ecgView.setEcgGain(20.0f);
                    ecgView1.setEcgGain(20.0f);
                    ecgView2.setEcgGain(20.0f);
                    ecgView3.setEcgGain(20.0f);
                } else if ("20mm/mv".equals(string)) {
                    btn.setText("5mm/mv");
                    ecgView.setEcgGain(5.0f);
                    ecgView1.setEcgGain(5.0f);
                    ecgView2.setEcgGain(5.0f);
                    ecgView3.setEcgGain(5.0f);
                }


            }
        });

    }

    /**
     * Shows the name saved under account + "ecgDeviceName". If nothing was saved, it shows the
     * default detector string.
     */
    private void setDeviceName() {
        String ecgDeviceName = preferences.getString(account + "ecgDeviceName", null);
        if (ecgDeviceName == null) {
            deviceNameEditText.setText(R.string.ECGdetector);
        } else {
            deviceNameEditText.setText(ecgDeviceName);
        }
    }


    /**
     * Ending an edit locks the field, drops focus and saves its text under the same account key
     * with a synchronous commit(). Starting an edit unlocks the field and allows multi-line input.
     * The icon swaps between write and complete to show the next action.
     */
    private void toggleEditing() {
        if (mIsEditing) {
            deviceNameEditText.setEnabled(false);
            deviceNameEditText.clearFocus();
            deviceNameEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            checkIcon.setImageResource(R.mipmap.ic_write);

            String name = deviceNameEditText.getText().toString();
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(userInfoEntity.getAccount() + "ecgDeviceName", name);
            edit.commit();

        } else {
            deviceNameEditText.setEnabled(true);
            deviceNameEditText.requestFocus();
            deviceNameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            checkIcon.setImageResource(R.mipmap.ic_complete);
        }
        mIsEditing = !mIsEditing;
    }

    @BindView(R.id.divButton)
    Button btn;

    @Override
    protected void onResume() {
        super.onResume();
        isBackground = false;
    }

    /**
     * Marks the screen as background so parsers stop drawing and buffering, and clears all four
     * canvases.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isBackground = true;
        ecgView.clearCanvas();
        ecgView1.clearCanvas();
        ecgView2.clearCanvas();
        ecgView3.clearCanvas();
    }

    /**
     * Loads lines that start with "5a 02" from a fixed file in Download into localData. A missing
     * file is skipped, and read errors are only printed.
     */
    private void loadLocalData() {
        File logFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download" + File.separator + "data-ecg-" + 1 + ".txt");
        if (logFile.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(logFile))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // 只保留心电数据行
                    if (line.startsWith("5a 02")) {
                        localData.add(line);
                    }
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The callback is attached only if it is not registered yet, because initConnect runs again on
     * each matching connected event. If BleManager reports the device connected, the status row
     * mirrors the exact state and readData subscribes. Otherwise a connection is requested, and
     * readData runs later from onConnectSuccess.
     */
    private void initConnect() {
        // 注册ble连接监听回调接口
        if (!BloodOxygenConnectionUtil.getInstance().isAdd(mEcgBleGattCallback)) {
            BloodOxygenConnectionUtil.getInstance().attach(mEcgBleGattCallback);
        }

        //查询设备是否连接
        boolean connected = BleManager.getInstance().isConnected(mBleDevice);
        if (connected) {
            int connectState = BleManager.getInstance().getConnectState(mBleDevice);
            switch (connectState) {
                // When connected, the gain is set again from the scale button's current text, so a
                // reconnect keeps the chosen scale.
                case BluetoothAdapter.STATE_CONNECTED:
                    status.setText(R.string.connected);
                    status.setSelected(true);
                    statusPic.setSelected(true);
                    deviceConnectFlag = true;
                    id.setText(mBleDevice.getMac());

                    setDeviceName();


                    btn = findViewById(R.id.divButton);
                    String string = btn.getText().toString();

                    if ("5mm/mv".equals(string)) {
                        ecgView.setEcgGain(5.0f);
                        ecgView1.setEcgGain(5.0f);
                        ecgView2.setEcgGain(5.0f);
                        ecgView3.setEcgGain(5.0f);
                    } else if ("10mm/mv".equals(string)) {
                        ecgView.setEcgGain(10.0f);
                        ecgView1.setEcgGain(10.0f);
                        ecgView2.setEcgGain(10.0f);
                        ecgView3.setEcgGain(10.0f);
                    } else if ("20mm/mv".equals(string)) {
                        ecgView.setEcgGain(20.0f);
                        ecgView1.setEcgGain(20.0f);
                        ecgView2.setEcgGain(20.0f);
                        ecgView3.setEcgGain(20.0f);
                    }


                    break;
                // While connecting or disconnected, all four views get gain 0, and the gain button
                // is blocked through deviceConnectFlag.
                case BluetoothAdapter.STATE_CONNECTING:
                    status.setText(R.string.linking);
                    status.setSelected(false);
                    statusPic.setSelected(false);
                    deviceConnectFlag = false;
                    ecgView.setEcgGain(0.0f);
                    ecgView1.setEcgGain(0.0f);
                    ecgView2.setEcgGain(0.0f);
                    ecgView3.setEcgGain(0.0f);
                    break;
                case BluetoothAdapter.STATE_DISCONNECTED:
                case BluetoothAdapter.STATE_DISCONNECTING:
                    status.setText(R.string.notLinked);
                    status.setSelected(false);
                    statusPic.setSelected(false);
                    deviceConnectFlag = false;
                    ecgView.setEcgGain(0.0f);
                    ecgView1.setEcgGain(0.0f);
                    ecgView2.setEcgGain(0.0f);
                    ecgView3.setEcgGain(0.0f);
                    break;
            }

            // Runs for every state the switch handles once isConnected returned true, not only
            // STATE_CONNECTED.
            readData(mBleDevice);
        } else {
            BloodOxygenConnectionUtil.getInstance().connectBloodOxygen(mBleDevice);
        }
    }

    /**
     * Scans all services for the one whose UUID string matches, then scans its characteristics for
     * the matching one; if several match, the last wins. If any of the three fields is still null
     * afterwards, no subscription is made.
     */
    private void readData(BleDevice device) {
        List<BluetoothGattService> services = BleManager.getInstance().getBluetoothGattServices(device);
        if (services == null) return;
        for (BluetoothGattService service : services) {
            if ("6e400001-b5a3-f393-e0a9-e50e24dcca9e".equals(service.getUuid().toString())) {
                List<BluetoothGattCharacteristic> charas = BleManager.getInstance().getBluetoothGattCharacteristics(service);
                for (BluetoothGattCharacteristic characteristic : charas) {
                    if ("6e400003-b5a3-f393-e0a9-e50e24dcca9e".equals(characteristic.getUuid().toString())) {
                        mServiceUUID = service.getUuid();
                        mCharacteristicUUID = characteristic.getUuid();
                        mCharacteristic = characteristic;
                    }
                }
            }
        }

        if (mServiceUUID == null || mCharacteristicUUID == null || mCharacteristic == null) {
            return;
        }


        // Success hides the empty placeholder and failure shows it. Each notified packet goes to
        // onCharacteristicChanged.
        BleManager.getInstance().notify(device, mServiceUUID.toString(), mCharacteristicUUID.toString(), new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                Log.i("bluetooth_notify", "打开通知成功");
                emptyView.setVisibility(View.GONE);
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                Log.i("bluetooth_notify", "打开通知操作失败");
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCharacteristicChanged(final byte[] data) {
                if ("YK-ER1S".equals(mEquipmentInfoEntity.model)) {
                    analysisData(data);
                } else if ("YK-ER3".equals(mEquipmentInfoEntity.model)) {
                    analysisDataECG3(data);
                } else if ("YK-ER2".equals(mEquipmentInfoEntity.model)) {
                    int channelType = YankerCareApplication.getInstance().getChannelType();
                    if (channelType == 0) {
                        originalAnalysisData(data);
                    } else if (channelType == 1) {
                        originalLepuAnalysisData(data);
                    } else {
                        originalAnalysisData(data);
                    }
                } else {
                    originalAnalysisData(data);
                }

            }
        });
    }

    /**
     * Works on the packet as space-separated hex text, so token n is byte n and token 1 is the
     * packet type. Packets with fewer than two bytes are dropped.
     */
    private void analysisData(byte[] data) {
        if (data == null) return;
        String s = HexUtil.formatHexString(data, true);
        if (TextUtils.isEmpty(s)) return;
        String[] values = s.split(" ");
        if (values.length < 2) return;
        switch (values[1]) {
            // On the first lead-off packet, the rate shows "-" and the canvas is cleared. Repeats
            // are ignored until a data packet clears isLeadOff.
            case "82"://导联脱落
                if (!isLeadOff) {
                    isLeadOff = true;
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    realTimeHeatBeatRate.setText("-");
                    ecgView.clearCanvas();
                }
                break;

            case "02":  //心电数据
                // Heart rate is bytes 17 and 18, high byte first; for example, 0x00 then 0x48
                // gives 72.
                mHr = byteToUnsignedShort(new byte[]{data[17], data[18]}, 0);
                isLeadOff = false;
                if (!isBackground) {
                    if (data.length < 15) return;
                    byte[] mEcgData = new byte[15];
                    // Bytes 2 to 16 are copied: those 15 bytes parse into ten samples.
                    System.arraycopy(data, 2, mEcgData, 0, mEcgData.length);
                    ecgView.setDrawEcgData(parseEcg(mEcgData));

                    // Each drawn packet adds a time line and the raw signed byte array as text.
                    // This text is the content of the window file.
                    bleData1.append(TimeUtils.getDateString(new Date(), "HH:mm:ss") + "\n");
                    bleData1.append(Arrays.toString(mEcgData) + "\n");
                    index1++;
                }
                mHr = byteToUnsignedShort(new byte[]{data[17], data[18]}, 0);

                // Only rates from 1 to 300 are shown and recorded for statistics; a 0 or a value
                // above 300 leaves the display unchanged.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mHr > 0 && mHr <= 300) {
                            realTimeHeatBeatRate.setText(String.valueOf(mHr));
                            hrDataBuild.append(mHr + ",");
                            hrTimeDataBuild.append(System.currentTimeMillis() + ",");
                        }
                    }
                });

                // At window end, the counter and start time reset. Summary, upload and file write
                // happen only if the latest rate is positive, but the buffers are cleared either
                // way, so a window that ends on a zero rate discards its data.
                if (System.currentTimeMillis() - mLastTime > 30000) {
                    index1 = 0;
                    mLastTime = System.currentTimeMillis();
                    if (mHr > 0) {
                        // Must run before the entity is built, because it fills the max, min and
                        // average rates and the time strings read below.
                        hrDataprocess();
                        mParams.put("bluetooth_id", mBleDevice.getMac());
                        BloodOxygenECGEntity bloodOxygenECGEntity = new BloodOxygenECGEntity();
                        bloodOxygenECGEntity.time = TimeUtils.getDateString(new Date(), "yyyy-MM-dd HH:mm:ss");
                        BloodOxygenEntity.Spo2Bean gloodOxygenEntity = new BloodOxygenEntity.Spo2Bean();
                        gloodOxygenEntity.setValue(String.valueOf(mHr));

                        bloodOxygenECGEntity.hr = gloodOxygenEntity;

                        BloodOxygenEntity.Spo2Bean maxHrBean = new BloodOxygenEntity.Spo2Bean();
                        maxHrBean.setValue(String.valueOf(mMaxHr));
                        bloodOxygenECGEntity.maxHr = maxHrBean;

                        BloodOxygenEntity.Spo2Bean maxHrTimeStrBean = new BloodOxygenEntity.Spo2Bean();
                        maxHrTimeStrBean.setValue(mMaxHrTimeStr);
                        bloodOxygenECGEntity.maxHrTime = maxHrTimeStrBean;

                        BloodOxygenEntity.Spo2Bean minHrBean = new BloodOxygenEntity.Spo2Bean();
                        minHrBean.setValue(String.valueOf(mMinHr));
                        bloodOxygenECGEntity.minHr = minHrBean;

                        BloodOxygenEntity.Spo2Bean minHrTimeStrBean = new BloodOxygenEntity.Spo2Bean();
                        minHrTimeStrBean.setValue(mMinHrTimeStr);
                        bloodOxygenECGEntity.minHrTime = minHrTimeStrBean;

                        BloodOxygenEntity.Spo2Bean avgHrBean = new BloodOxygenEntity.Spo2Bean();
                        avgHrBean.setValue(String.valueOf(mAvgHr));
                        bloodOxygenECGEntity.avgHr = avgHrBean;

                        // "val" carries the summary as JSON with null fields left out, and the
                        // presenter performs the upload.
                        mParams.put("val", GsonUtils.toJsonFilterNullField(bloodOxygenECGEntity));
                        mMyEquipmentPresent.uploadMeasureInfo(mParams);


                        // Builds the month folder by parsing the entity time and reformatting it
                        // as yyyy-MM. If parsing fails, timeDir stays null and string
                        // concatenation puts the word "null" into the path.
                        String timeDir = null;
                        try {
                            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                            Date date = inputFormat.parse(bloodOxygenECGEntity.time);

                            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                            timeDir = outputFormat.format(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Files go under the app-specific external files directory, in
                        // ecgData/<yyyy-MM>/. Each is named with the full time string plus .txt.
                        String filePath = getExternalFilesDir(null) + "/ecgData" + File.separator + timeDir + File.separator;
                        File ecgDataDir = new File(filePath);
                        if (!ecgDataDir.exists()) {
                            ecgDataDir.mkdirs();
                        }
                        String fileName = bloodOxygenECGEntity.time.replace("-", "").replaceAll("\\s+", "").replace(":", "");

                        try {
                            // Mode "rw" creates the file if it is absent. Writing starts at offset
                            // 0, and writeBytes keeps only the low byte of each char, which fits
                            // the ASCII text built here.
                            RandomAccessFile randomAccessFile = new RandomAccessFile(filePath + bloodOxygenECGEntity.time + ".txt", "rw");
                            randomAccessFile.writeBytes(bleData1.toString());
                            randomAccessFile.close();
                            ToastUtils.show(getString(R.string.record_data_finish));
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.show(getString(R.string.record_data_failed) + e.getMessage());
                        }
                    }

                    // Cleared whether or not an upload happened, so every window starts empty.
                    hrDataBuild.setLength(0);
                    hrTimeDataBuild.setLength(0);
                    bleData1.setLength(0);

                }
                break;
            case "03":
                // Status packet, parsed as hex. Token 14 is battery percent. Tokens 8 and 9 are
                // temperature in tenths of a degree, so "01" "6c" → 0x016c = 364 → 36.4℃. Tokens
                // 10 and 11 are a step count.
                runOnUiThread(() -> {
                    long battery2 = Long.parseLong(values[14], 16);
                    battery.setText(String.valueOf((int) battery2) + "%");
                    long bodyTemp = Long.parseLong(values[8] + values[9], 16);
                    double bodyTempDouble = Utils.getDouble((double) (bodyTemp / 10.0), 1);
                    bodyTemperature.setText(bodyTempDouble + "℃");

                    long stepRunInt = Long.parseLong(values[10] + values[11], 16);
                    double d = 1;
                    double stepRunDouble = Utils.getDouble((double) (stepRunInt / d), 1);
                    this.stepRun.setText((int) stepRunDouble + "");
                });


                break;
            default:
        }
    }

    /**
     * Three-lead variant: packet types 02, 03 and 04 each carry one lead. Each lead is parsed with
     * inverted polarity, drawn into ecgView1, ecgView2 or ecgView3, and buffered in its own
     * builder. Only type 02 reads heart rate, restarts the window, uploads and clears all three
     * buffers.
     */
    private void analysisDataECG3(byte[] data) {
        if (data == null) return;
        String s = HexUtil.formatHexString(data, true);
        if (TextUtils.isEmpty(s)) return;
        String[] values = s.split(" ");
        if (values.length < 2) return;
        switch (values[1]) {
            // One lead-off packet clears all three lead views and the rate, once per spell.
            case "82"://导联脱落
                if (!isLeadOff) {
                    isLeadOff = true;
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    realTimeHeatBeatRate.setText("-");
                    ecgView1.clearCanvas();
                    ecgView2.clearCanvas();
                    ecgView3.clearCanvas();
                }
                break;

            case "02":  //心电数据
                isLeadOff = false;
                if (!isBackground) {
                    if (data.length < 15) return;
                    byte[] mEcgData = new byte[15];
                    System.arraycopy(data, 2, mEcgData, 0, mEcgData.length);
                    // Keeps the latest parsed samples of the first lead in a field before drawing
                    // them.
                    ecgData1 = parseEcg3Lead(mEcgData);

                    ecgView1.setDrawEcgData(ecgData1);
                    bleData1.append(TimeUtils.getDateString(new Date(), "HH:mm:ss") + "\n");
                    bleData1.append(Arrays.toString(mEcgData) + "\n");
                    index1++;


                }
                // Rate bytes are 17 and 18, high byte first, as in the single-lead parser; only
                // type 02 packets set mHr here.
                mHr = byteToUnsignedShort(new byte[]{data[17], data[18]}, 0);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mHr > 0 && mHr <= 300) {
                            realTimeHeatBeatRate.setText(String.valueOf(mHr));
                            hrDataBuild.append(mHr + ",");
                            hrTimeDataBuild.append(System.currentTimeMillis() + ",");
                        }
                    }
                });

                // Same window close as the single-lead parser, but it also empties the lead 2 and
                // lead 3 buffers.
                if (System.currentTimeMillis() - mLastTime > 30000) {
                    index1 = 0;
                    mLastTime = System.currentTimeMillis();
                    if (mHr > 0) {
                        hrDataprocess();
                        mParams.put("bluetooth_id", mBleDevice.getMac());
                        BloodOxygenECGEntity bloodOxygenECGEntity = new BloodOxygenECGEntity();
                        bloodOxygenECGEntity.time = TimeUtils.getDateString(new Date(), "yyyy-MM-dd HH:mm:ss");

                        BloodOxygenEntity.Spo2Bean gloodOxygenEntity = new BloodOxygenEntity.Spo2Bean();
                        gloodOxygenEntity.setValue(String.valueOf(mHr));
                        bloodOxygenECGEntity.hr = gloodOxygenEntity;

                        BloodOxygenEntity.Spo2Bean maxHrBean = new BloodOxygenEntity.Spo2Bean();
                        maxHrBean.setValue(String.valueOf(mMaxHr));
                        bloodOxygenECGEntity.maxHr = maxHrBean;

                        BloodOxygenEntity.Spo2Bean maxHrTimeStrBean = new BloodOxygenEntity.Spo2Bean();
                        maxHrTimeStrBean.setValue(mMaxHrTimeStr);
                        bloodOxygenECGEntity.maxHrTime = maxHrTimeStrBean;

                        BloodOxygenEntity.Spo2Bean minHrBean = new BloodOxygenEntity.Spo2Bean();
                        minHrBean.setValue(String.valueOf(mMinHr));
                        bloodOxygenECGEntity.minHr = minHrBean;

                        BloodOxygenEntity.Spo2Bean minHrTimeStrBean = new BloodOxygenEntity.Spo2Bean();
                        minHrTimeStrBean.setValue(mMinHrTimeStr);
                        bloodOxygenECGEntity.minHrTime = minHrTimeStrBean;

                        BloodOxygenEntity.Spo2Bean avgHrBean = new BloodOxygenEntity.Spo2Bean();
                        avgHrBean.setValue(String.valueOf(mAvgHr));
                        bloodOxygenECGEntity.avgHr = avgHrBean;

                        mParams.put("val", GsonUtils.toJsonFilterNullField(bloodOxygenECGEntity));
                        mMyEquipmentPresent.uploadMeasureInfo(mParams);

                        // 生成文件目录
                        String timeDir = null;
                        try {
                            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                            Date date = inputFormat.parse(bloodOxygenECGEntity.time);

                            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                            timeDir = outputFormat.format(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The first lead's file goes to ecgData/<yyyy-MM>/. Leads 2 and 3 use
                        // ecgData2 and ecgData3, with the same file naming.
                        String filePath = getExternalFilesDir(null) + "/ecgData" + File.separator + timeDir + File.separator;
                        File ecgDataDir = new File(filePath);
                        if (!ecgDataDir.exists()) {
                            ecgDataDir.mkdirs();
                        }

                        try {
                            RandomAccessFile randomAccessFile = new RandomAccessFile(filePath + bloodOxygenECGEntity.time + ".txt", "rw");
                            randomAccessFile.writeBytes(bleData1.toString());
                            randomAccessFile.close();
                            ToastUtils.show(getString(R.string.record_data_finish));
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.show(getString(R.string.record_data_failed) + e.getMessage());
                        }
                    }

                    hrDataBuild.setLength(0);
                    hrTimeDataBuild.setLength(0);
                    bleData1.setLength(0);
                    bleData2.setLength(0);
                    bleData3.setLength(0);

                }
                break;
            // Second lead: drawn and buffered like the first, but no heart rate is read and no
            // upload is made.
            case "03":
                isLeadOff = false;
                if (!isBackground) {
                    if (data.length < 15) return;
                    byte[] mEcgData = new byte[15];
                    System.arraycopy(data, 2, mEcgData, 0, mEcgData.length);
                    ecgData2 = parseEcg3Lead(mEcgData);
                    ecgView2.setDrawEcgData(ecgData2);
                    bleData2.append(TimeUtils.getDateString(new Date(), "HH:mm:ss") + "\n");
                    bleData2.append(Arrays.toString(mEcgData) + "\n");

                    index2++;


                }

                // Lead 2 writes into ecgData2 but never resets mLastTime; its timing follows lead
                // 1.
                if (System.currentTimeMillis() - mLastTime > 30000) {
                    BloodOxygenECGEntity bloodOxygenECGEntity = new BloodOxygenECGEntity();
                    bloodOxygenECGEntity.time = TimeUtils.getDateString(new Date(), "yyyy-MM-dd HH:mm:ss");

                    // 生成文件目录
                    String timeDir = null;
                    try {
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                        Date date = inputFormat.parse(bloodOxygenECGEntity.time);

                        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                        timeDir = outputFormat.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Second-lead window files go to ecgData2/<yyyy-MM>/, named by the full time
                    // string.
                    String filePath = getExternalFilesDir(null) + "/ecgData2" + File.separator + timeDir + File.separator;
                    File ecgDataDir = new File(filePath);
                    if (!ecgDataDir.exists()) {
                        ecgDataDir.mkdirs();
                    }

                    try {
                        RandomAccessFile randomAccessFile = new RandomAccessFile(filePath + bloodOxygenECGEntity.time + ".txt", "rw");
                        randomAccessFile.writeBytes(bleData2.toString());
                        randomAccessFile.close();
                        ToastUtils.show(getString(R.string.record_data_finish));
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.show(getString(R.string.record_data_failed) + e.getMessage());
                    }

                    // Cleared after each write, and when lead 1 ends its window, so a file holds
                    // the samples of one window.
                    bleData2.setLength(0);
                }

                break;
            // Third lead: drawn and buffered, and written to ecgData3/<yyyy-MM>/ under the same
            // timing rule as the second.
            case "04":
                isLeadOff = false;
                if (!isBackground) {
                    if (data.length < 15) return;
                    byte[] mEcgData = new byte[15];
                    System.arraycopy(data, 2, mEcgData, 0, mEcgData.length);
                    ecgData3 = parseEcg3Lead(mEcgData);
                    ecgView3.setDrawEcgData(ecgData3);
                    bleData3.append(TimeUtils.getDateString(new Date(), "HH:mm:ss") + "\n");
                    bleData3.append(Arrays.toString(mEcgData) + "\n");

                    index3++;


                }
                if (System.currentTimeMillis() - mLastTime > 30000) {
                    BloodOxygenECGEntity bloodOxygenECGEntity = new BloodOxygenECGEntity();
                    bloodOxygenECGEntity.time = TimeUtils.getDateString(new Date(), "yyyy-MM-dd HH:mm:ss");

                    // 生成文件目录
                    String timeDir = null;
                    try {
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                        Date date = inputFormat.parse(bloodOxygenECGEntity.time);

                        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                        timeDir = outputFormat.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String filePath = getExternalFilesDir(null) + "/ecgData3" + File.separator + timeDir + File.separator;
                    File ecgDataDir = new File(filePath);
                    if (!ecgDataDir.exists()) {
                        ecgDataDir.mkdirs();
                    }

                    try {
                        RandomAccessFile randomAccessFile = new RandomAccessFile(filePath + bloodOxygenECGEntity.time + ".txt", "rw");
                        randomAccessFile.writeBytes(bleData3.toString());
                        randomAccessFile.close();
                        ToastUtils.show(getString(R.string.record_data_finish));
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.show(getString(R.string.record_data_failed) + e.getMessage());
                    }

                    // Cleared after each write and at lead 1's window end, as for lead 2.
                    bleData3.setLength(0);
                }

                break;
            default:
        }
    }


    /**
     * Switches on the raw byte, so case labels need a byte cast: 0x82 as a byte is -126 and would
     * not match an int 0x82. Heart rate sits at bytes 19 and 20 here, and type 0x17 reports
     * battery in byte 2.
     */
    private void originalAnalysisData(byte[] data) {
        if (data == null) return;
        if (data.length < 2) return;
        switch (data[1]) {
            case (byte) 0x82://导联脱落
                if (!isLeadOff) {
                    isLeadOff = true;
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    realTimeHeatBeatRate.setText("-");
                    ecgView.clearCanvas();
                }
                break;

            case (byte) 0x02:  //心电数据
                isLeadOff = false;
                if (!isBackground) {
                    if (data.length < 15) return;
                    byte[] mEcgData = new byte[15];
                    System.arraycopy(data, 2, mEcgData, 0, mEcgData.length);

                    ecgView.setDrawEcgData(parseEcg(mEcgData));

                    bleData1.append(TimeUtils.getDateString(new Date(), "HH:mm:ss") + "\n");
                    bleData1.append(Arrays.toString(mEcgData) + "\n");
                    index1++;
                }
                // High byte 19 and low byte 20; for example, 0x00 and 0x5a give 90.
                mHr = byteToUnsignedShort(new byte[]{data[19], data[20]}, 0);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mHr > 0 && mHr <= 300) {
                            realTimeHeatBeatRate.setText(String.valueOf(mHr));
                            hrDataBuild.append(mHr + ",");
                            hrTimeDataBuild.append(System.currentTimeMillis() + ",");
                        }
                    }
                });

                if (System.currentTimeMillis() - mLastTime > 30000) {
                    index1 = 0;
                    mLastTime = System.currentTimeMillis();
                    if (mHr > 0) {
                        hrDataprocess();
                        mParams.put("bluetooth_id", mBleDevice.getMac());
                        BloodOxygenECGEntity bloodOxygenECGEntity = new BloodOxygenECGEntity();
                        bloodOxygenECGEntity.time = TimeUtils.getDateString(new Date(), "yyyy-MM-dd HH:mm:ss");
                        BloodOxygenEntity.Spo2Bean gloodOxygenEntity = new BloodOxygenEntity.Spo2Bean();
                        gloodOxygenEntity.setValue(String.valueOf(mHr));

                        bloodOxygenECGEntity.hr = gloodOxygenEntity;

                        BloodOxygenEntity.Spo2Bean maxHrBean = new BloodOxygenEntity.Spo2Bean();
                        maxHrBean.setValue(String.valueOf(mMaxHr));
                        bloodOxygenECGEntity.maxHr = maxHrBean;

                        BloodOxygenEntity.Spo2Bean maxHrTimeStrBean = new BloodOxygenEntity.Spo2Bean();
                        maxHrTimeStrBean.setValue(mMaxHrTimeStr);
                        bloodOxygenECGEntity.maxHrTime = maxHrTimeStrBean;

                        BloodOxygenEntity.Spo2Bean minHrBean = new BloodOxygenEntity.Spo2Bean();
                        minHrBean.setValue(String.valueOf(mMinHr));
                        bloodOxygenECGEntity.minHr = minHrBean;

                        BloodOxygenEntity.Spo2Bean minHrTimeStrBean = new BloodOxygenEntity.Spo2Bean();
                        minHrTimeStrBean.setValue(mMinHrTimeStr);
                        bloodOxygenECGEntity.minHrTime = minHrTimeStrBean;

                        BloodOxygenEntity.Spo2Bean avgHrBean = new BloodOxygenEntity.Spo2Bean();
                        avgHrBean.setValue(String.valueOf(mAvgHr));
                        bloodOxygenECGEntity.avgHr = avgHrBean;

                        // "fileName" is the current epoch milliseconds, not the name of the file
                        // written below.
                        mParams.put("fileName", "" + System.currentTimeMillis() + "");

                        mParams.put("val", GsonUtils.toJsonFilterNullField(bloodOxygenECGEntity));
                        mMyEquipmentPresent.uploadMeasureInfo(mParams);


                        String timeDir = null;
                        try {
                            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                            Date date = inputFormat.parse(bloodOxygenECGEntity.time);

                            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                            timeDir = outputFormat.format(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String filePath = getExternalFilesDir(null) + "/ecgData" + File.separator + timeDir + File.separator;
                        File ecgDataDir = new File(filePath);
                        if (!ecgDataDir.exists()) {
                            ecgDataDir.mkdirs();
                        }

                        try {
                            RandomAccessFile randomAccessFile = new RandomAccessFile(filePath + bloodOxygenECGEntity.time + ".txt", "rw");
                            randomAccessFile.writeBytes(bleData1.toString());
                            randomAccessFile.close();
                            ToastUtils.show(getString(R.string.record_data_finish));
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.show(getString(R.string.record_data_failed) + e.getMessage());
                        }
                    }

                    hrDataBuild.setLength(0);
                    hrTimeDataBuild.setLength(0);
                    bleData1.setLength(0);

                }
                break;
            case (byte) 0x17:
                runOnUiThread(() -> {
                    // Byte 2 is printed as a signed Java byte; for example, 0x55 shows "85%".
                    battery.setText(String.valueOf(data[2]) + "%");
                });


                break;
            default:
        }
    }

    /**
     * Lepu-channel variant. Samples are stored as comma-separated integers with a header, the
     * window is 31000 ms, and files are named R plus a compact time.
     */
    private void originalLepuAnalysisData(byte[] data) {
        if (data == null) return;
        if (data.length < 2) return;
        switch (data[1]) {
            case (byte) 0x82://导联脱落
                if (!isLeadOff) {
                    isLeadOff = true;
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    realTimeHeatBeatRate.setText("-");
                    ecgView.clearCanvas();
                }
                break;

            case (byte) 0x02:  //心电数据
                isLeadOff = false;
                if (!isBackground) {
                    if (data.length < 15) return;
                    byte[] mEcgData = new byte[15];
                    System.arraycopy(data, 2, mEcgData, 0, mEcgData.length);

                    ecgView.setDrawEcgData(parseEcg(mEcgData));

                    // Parsed a second time so that the scaling below does not change the array
                    // already handed to the view.
                    int[] ecgData = parseEcg(mEcgData);
                    for (int i = 0; i < ecgData.length; i++) {
                        // Evaluated as (x * -1) / 4, which undoes the ×4 exactly and flips the
                        // sign. Raw 564 becomes -5936 in parseEcg, then 1484 here, which equals
                        // 2048 − raw.
                        ecgData[i] = ecgData[i] * -1 / 4;
                    }
                    // Arrays.toString gives "[1484, 2684]". The brackets are removed and
                    // whitespace is stripped, leaving "1484,2684".
                    String ecgString = Arrays.toString(ecgData);
                    StringBuilder sb = new StringBuilder(ecgString);
                    sb.deleteCharAt(0);
                    sb.deleteCharAt(sb.length() - 1);
                    String replacedEcgStr = sb.toString().replaceAll("\\s+", "");
                    // 每段记录的首包数据前加文件头
                    if (index1 == 0) {
                        bleData1.append("F-0-01,250,I,405," + replacedEcgStr);
                    } else {
                        bleData1.append("," + replacedEcgStr);
                    }
                    index1++;

                }
                mHr = byteToUnsignedShort(new byte[]{data[19], data[20]}, 0);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mHr > 0 && mHr <= 300) {
                            realTimeHeatBeatRate.setText(String.valueOf(mHr));
                            hrDataBuild.append(mHr + ",");
                            hrTimeDataBuild.append(System.currentTimeMillis() + ",");
                        }
                    }
                });

                // This parser uses 31000 ms; the other parsers close their windows after 30000 ms.
                if (System.currentTimeMillis() - mLastTime > 31000) {
                    index1 = 0;
                    mLastTime = System.currentTimeMillis();
                    if (mHr > 0) {
                        hrDataprocess();
                        mParams.put("bluetooth_id", mBleDevice.getMac());
                        BloodOxygenECGEntity bloodOxygenECGEntity = new BloodOxygenECGEntity();
                        bloodOxygenECGEntity.time = TimeUtils.getDateString(new Date(), "yyyy-MM-dd HH:mm:ss");
                        BloodOxygenEntity.Spo2Bean gloodOxygenEntity = new BloodOxygenEntity.Spo2Bean();
                        gloodOxygenEntity.setValue(String.valueOf(mHr));

                        bloodOxygenECGEntity.hr = gloodOxygenEntity;

                        BloodOxygenEntity.Spo2Bean maxHrBean = new BloodOxygenEntity.Spo2Bean();
                        maxHrBean.setValue(String.valueOf(mMaxHr));
                        bloodOxygenECGEntity.maxHr = maxHrBean;

                        BloodOxygenEntity.Spo2Bean maxHrTimeStrBean = new BloodOxygenEntity.Spo2Bean();
                        maxHrTimeStrBean.setValue(mMaxHrTimeStr);
                        bloodOxygenECGEntity.maxHrTime = maxHrTimeStrBean;

                        BloodOxygenEntity.Spo2Bean minHrBean = new BloodOxygenEntity.Spo2Bean();
                        minHrBean.setValue(String.valueOf(mMinHr));
                        bloodOxygenECGEntity.minHr = minHrBean;

                        BloodOxygenEntity.Spo2Bean minHrTimeStrBean = new BloodOxygenEntity.Spo2Bean();
                        minHrTimeStrBean.setValue(mMinHrTimeStr);
                        bloodOxygenECGEntity.minHrTime = minHrTimeStrBean;

                        BloodOxygenEntity.Spo2Bean avgHrBean = new BloodOxygenEntity.Spo2Bean();
                        avgHrBean.setValue(String.valueOf(mAvgHr));
                        bloodOxygenECGEntity.avgHr = avgHrBean;

                        mParams.put("fileName", "" + System.currentTimeMillis() + "");

                        mParams.put("val", GsonUtils.toJsonFilterNullField(bloodOxygenECGEntity));
                        mMyEquipmentPresent.uploadMeasureInfo(mParams);


                        String timeDir = null;
                        try {
                            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                            Date date = inputFormat.parse(bloodOxygenECGEntity.time);

                            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                            timeDir = outputFormat.format(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String filePath = getExternalFilesDir(null) + "/ecgData" + File.separator + timeDir + File.separator;
                        File ecgDataDir = new File(filePath);
                        if (!ecgDataDir.exists()) {
                            ecgDataDir.mkdirs();
                        }
                        // 生成文件名称
                        String fileName = bloodOxygenECGEntity.time.replace("-", "").replaceAll("\\s+", "").replace(":", "");

                        try {
                            RandomAccessFile randomAccessFile = new RandomAccessFile(filePath + "R" + fileName + ".txt", "rw");
                            randomAccessFile.writeBytes(bleData1.toString());
                            randomAccessFile.close();
                            ToastUtils.show(getString(R.string.record_data_finish));
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.show(getString(R.string.record_data_failed) + e.getMessage());
                        }
                    }

                    hrDataBuild.setLength(0);
                    hrTimeDataBuild.setLength(0);
                    bleData1.setLength(0);
                }
                break;
            case (byte) 0x17:
                runOnUiThread(() -> {
                    battery.setText(String.valueOf(data[2]) + "%");
                });


                break;
            default:
        }
    }

    /**
     * 统计心率的平均值、最大值、最小值及最大/最小值出现的时间
     */
    private void hrDataprocess() {
        // 设置时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        // Removes the final comma each list ends with before splitting.
        if (hrDataBuild.length() >= 1) {
            hrDataBuild.setLength(hrDataBuild.length() - 1);
        }

        if (hrTimeDataBuild.length() >= 1) {
            hrTimeDataBuild.setLength(hrTimeDataBuild.length() - 1);
        }

        // For example, "72,80,75" gives [72,80,75]: average 227/3 = 75 by integer division, max
        // 80, min 72. With no readings, the split yields one empty token left as 0, so all three
        // stats are 0.
        String[] strArr = hrDataBuild.toString().split(",");
        long[] longArr = new long[strArr.length];
        for (int i = 0; i < strArr.length; i++) {
            if (!strArr[i].trim().isEmpty()) {
                longArr[i] = Long.parseLong(strArr[i].trim());
            }
        }
        mAvgHr = Arrays.stream(longArr).sum() / longArr.length;
        mMaxHr = Arrays.stream(longArr).max().getAsLong();
        mMinHr = Arrays.stream(longArr).min().getAsLong();
        // reduce keeps the later index on ties, so for [72,80,80] maxIdx is 2. The minimum works
        // the same way, keeping the last lowest reading.
        int maxIdx = IntStream.range(0, longArr.length).reduce((i, j) -> longArr[i] <= longArr[j] ? j : i).getAsInt();
        int minIdx = IntStream.range(0, longArr.length).reduce((i, j) -> longArr[i] >= longArr[j] ? j : i).getAsInt();

        // The time list follows the same order as the rates, so the same index gives the time of
        // that reading. It is formatted HH:mm:ss in the default time zone.
        String[] timeStrArr = hrTimeDataBuild.toString().split(",");
        long[] timeLongArr = new long[timeStrArr.length];
        for (int i = 0; i < timeStrArr.length; i++) {
            if (!timeStrArr[i].trim().isEmpty()) {
                timeLongArr[i] = Long.parseLong(timeStrArr[i].trim());
            }
        }

        mMaxHrTime = timeLongArr[maxIdx];
        mMaxHrTimeStr = sdf.format(new Date(mMaxHrTime));
        mMinHrTime = timeLongArr[minIdx];
        mMinHrTimeStr = sdf.format(new Date(mMinHrTime));
    }

    /**
     * 解析心电数据：每3字节拆成两个12位采样点，减去基线2048后乘4
     */
    private int[] parseEcg(byte[] data) {
        // Needs a length that is a multiple of 3 and returns null otherwise. Every caller here
        // passes 15 bytes, which gives 10 samples.
        if (data.length % 3 == 0) {
            int[] arrInt = new int[data.length / 3 * 2];
            for (int i = 0; i < data.length; i = i + 3) {
                int i0 = (data[i] & 0xff);
                int i1 = (data[i + 1] & 0xff);
                int i2 = (data[i + 2] & 0xff);
                // For example, bytes 0x34, 0x12, 0x56 give 0x234 = 564 → -5936 and 0x561 = 1377 →
                // -2684. The 12-bit range 0..4095 maps to -8192..8188.
                arrInt[i / 3 * 2] = (((i1 & 0x0F) << 8 | i0) - 2048) * 4;
                arrInt[i / 3 * 2 + 1] = (((i2 << 4) | (i1 >> 4)) - 2048) * 4;
            }
            return arrInt;
        } else {
            return null;
        }
    }

    /**
     * 解析三导联心电数据，与parseEcg相同但波形反相
     */
    private int[] parseEcg3Lead(byte[] data) {
        if (data.length % 3 == 0) {
            int[] arrInt = new int[data.length / 3 * 2];
            for (int i = 0; i < data.length; i = i + 3) {
                int i0 = (data[i] & 0xff);
                int i1 = (data[i + 1] & 0xff);
                int i2 = (data[i + 2] & 0xff);
                // The same bytes give 5936 and 2684; the range becomes -8188..8192.
                arrInt[i / 3 * 2] = ((((i1 & 0x0F) << 8 | i0) - 2048) * (-1)) * 4;
                arrInt[i / 3 * 2 + 1] = ((((i2 << 4) | (i1 >> 4)) - 2048) * (-1)) * 4;
            }
            return arrInt;
        } else {
            return null;
        }
    }

    /**
     * 将两个字节按高位在前拼成无符号短整型
     */
    public int byteToUnsignedShort(byte[] bytes, int index1) {
        // The parameter shadows the index1 field. Masking keeps the result in 0..65535; for
        // example, 0x01 and 0x48 give 328, and 0x80 0x00 gives 32768 rather than a negative
        // number.
        byte high = bytes[index1];
        byte low = bytes[index1 + 1];
        return (high << 8 & 0xff00) | (low & 0xff);
    }

    /**
     * The only place mMyEquipmentPresent is assigned; the upload code in the parsers uses it.
     */
    @Override
    public void setPresent(BasePresent present) {
        mMyEquipmentPresent = (MyEquipmentPresent) present;
    }

    /**
     * Detaches the callback and nulls it, so the same teardown in onDestroy is skipped afterwards.
     * Notifications stop only if readData found both UUIDs.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BloodOxygenConnectionUtil.getInstance().detach(mEcgBleGattCallback);
        mEcgBleGattCallback = null;
        if (mServiceUUID != null && mCharacteristicUUID != null) {
            BleManager.getInstance().stopNotify(mBleDevice, mServiceUUID.toString(), mCharacteristicUUID.toString());
        }
    }

    /**
     * Covers exits that do not go through onBackPressed. It detaches the callback and stops
     * notifications only while the callback is still set, then releases the four views and the
     * player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler = null;
        }

        if (mEcgBleGattCallback != null) {
            BloodOxygenConnectionUtil.getInstance().detach(mEcgBleGattCallback);
            mEcgBleGattCallback = null;
            if (mServiceUUID != null && mCharacteristicUUID != null) {
                BleManager.getInstance().stopNotify(mBleDevice, mServiceUUID.toString(), mCharacteristicUUID.toString());
            }
        }

        ecgView.releaseResource();
        ecgView1.releaseResource();
        ecgView2.releaseResource();
        ecgView3.releaseResource();

        releasePlayer();
    }

    /**
     * Bound to the main looper; onDestroy removes messages with what 0 and drops the reference.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Filled only by loadLocalData, with the matching lines from the local file.
     */
    private ArrayList<String> localData = new ArrayList<>();

    /**
     * 蓝牙连接状态回调
     */
    private BloodOxygenBleGattCallback mEcgBleGattCallback = new BloodOxygenBleGattCallback() {

        // Shows the linking state and sets deviceConnectFlag to true.
        @Override
        public void onStartConnect() {
            status.setText(R.string.linking);
            status.setSelected(false);
            statusPic.setSelected(false);
            deviceConnectFlag = true;


        }

        // Shows not-linked and blocks the gain button through deviceConnectFlag.
        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            status.setText(R.string.notLinked);
            status.setSelected(false);
            statusPic.setSelected(false);
            deviceConnectFlag = false;

        }

        // Replaces mBleDevice with the reported device, then subscribes through readData, so
        // packets start flowing only after this point on the connect-request path.
        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            mBleDevice = bleDevice;
            MeasureECGActivity.this.status.setText(R.string.connected);
            statusPic.setSelected(true);
            MeasureECGActivity.this.status.setSelected(true);
            deviceConnectFlag = true;


            readData(bleDevice);

        }

        // Updates only the status text, the selection state and the flag, and shows a toast; the
        // notify subscription and gains are left as they are.
        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            MeasureECGActivity.this.status.setText(R.string.disconnected);
            statusPic.setSelected(false);
            MeasureECGActivity.this.status.setSelected(false);
            deviceConnectFlag = false;

            ToastUtils.show(R.string.The_current_device_is_disconnected);
        }
    };

    /**
     * Acts only when the event MAC matches the current device. It resets status, battery and id to
     * "-", and zeroes the gain of the single view only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceDisconnectedEvent(OnDeviceDisconnectedEvent event) {
        if (mBleDevice != null && event != null && !TextUtils.isEmpty(event.mac)) {
            if (event.mac.equals(mBleDevice.getMac())) {
                status.setText(R.string.disconnected);
                status.setSelected(false);
                statusPic.setSelected(false);
                deviceConnectFlag = false;
                battery.setText("-");
                id.setText("-");
                ecgView.setEcgGain(0.0f);
            }
        }
    }

    /**
     * Ignored when the screen was opened without a device. For a matching MAC it marks the device
     * connected and reruns initConnect, which skips attaching the callback a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceConnectedEvent(OnDeviceConnectedEvent event) {
        if (!notConnected) {
            if (mBleDevice != null && event != null && !TextUtils.isEmpty(event.mac)) {
                if (event.mac.equals(mBleDevice.getMac())) {
                    status.setText(R.string.connected);
                    status.setSelected(true);
                    statusPic.setSelected(true);
                    deviceConnectFlag = true;
                    initConnect();
                }
            }
        }
    }

    /**
     * Contract callback with no action on this screen.
     */
    @Override
    public void onMyDeviceListSuccess(List<EquipmentEntity> entities) {

    }

    @Override
    public void onMyDeviceSuccess(MyEquipmentEntity entity) {

    }

    @Override
    public void onUnBindSuccess() {

    }

    /**
     * Upload results are not acted on; success toasts come from the file write instead.
     */
    @Override
    public void onUploadDataSuccess(String msg) {

    }

    /**
     * Stops, then releases the player and nulls the field, so a second call does nothing.
     */
    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
