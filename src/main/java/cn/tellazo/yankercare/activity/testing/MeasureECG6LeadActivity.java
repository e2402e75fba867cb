package cn.tellazo.yankercare.activity.testing;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;
import cn.tellazo.yankercare.activity.testing.contract.MyEquipmentContract;
import cn.tellazo.yankercare.activity.testing.entity.BloodOxygenECGEntity;
import cn.tellazo.yankercare.activity.testing.entity.BloodOxygenEntity;
import cn.tellazo.yankercare.activity.testing.entity.EquipmentInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.MyEquipmentEntity;
import cn.tellazo.yankercare.activity.testing.present.MyEquipmentPresent;
import cn.tellazo.yankercare.activity.view.ecgview.Ecg6LeadParseDataUtils;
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
import com.google.gson.Gson;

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
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.stream.IntStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's view contract, though of its callbacks only setPresent does any work;
 * the rest of the class is driven by BLE notifications that arrive through readData.
 */
public class MeasureECG6LeadActivity extends YCBaseActivity implements MyEquipmentContract.View {

    /**
     * Gain toggle whose visible text is the state: the click handler reads the label "5mm/mv",
     * "10mm/mv" or "20mm/mv" to pick the next gain, and with any other text a click changes
     * nothing.
     */
    @BindView(R.id.divButton)
    Button btn;

    private SharedPreferences preferences;

    private final float VERTICALLINENULL = (float) 0.00;
    private final float VERTICALLINEFIVE = (float) 1.00;
    private final float VERTICALLINETEN = (float) 2.00;
    private final float VERTICALLINETWENTY = (float) 4.00;

    private float ecgGain;

    /**
     * Heart-rate summary of the current 30-second window, filled by hrDataprocess from the
     * buffered readings; mHr holds the latest frame's rate, mLastTime the start of the window in
     * epoch milliseconds, and the min/max times are epoch milliseconds with their HH:mm:ss strings
     * kept alongside.
     */
    private long mMinHrTime, mMaxHrTime, mHr, mLastTime,mAvgHr,mMinHr,mMaxHr;
    private String mMinHrTimeStr, mMaxHrTimeStr, account;

    /**
     * Device being measured; taken from the launching entity and replaced by the device handed to
     * onConnectSuccess. Its MAC is the upload's bluetooth_id and the value matched against bus
     * events.
     */
    private BleDevice mBleDevice;
    private EquipmentInfoEntity mEquipmentInfoEntity;
    private MediaPlayer mMediaPlayer;
    /**
     * Set by readData when the notify characteristic is found and null until then; onBackPressed
     * and onDestroy only stop notifications when both UUIDs are set.
     */
    private UUID mServiceUUID, mCharacteristicUUID;
    private BluetoothGattCharacteristic mCharacteristic;
    private String leadPositionName;

    //心电
    private BluetoothGatt myBluetoothGatt;
    private BluetoothGattCharacteristic mCharacteristicWrite;

    @BindView(R.id.status)
    TextView status;

    @BindView(R.id.statusPic)
    ImageView statusPic;

    @BindView(R.id.emptyBloodLineImg)
    ImageView emptyBloodLineImg;

    @BindView(R.id.realTimeHeatBeatRate)
    TextView realTimeHeatBeatRate;
    @BindView(R.id.averageHeatBeatRate)
    TextView averageHeatBeatRate;
    @BindView(R.id.bodyTemperature)
    TextView bodyTemperature;
    @BindView(R.id.battery)
    TextView battery;
    @BindView(R.id.id)
    TextView id;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.titleBackBtn)
    LinearLayout titleBackBtn;

    @BindView(R.id.titleRightImg)
    ImageView titleRightImg;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.ecgView1)
    MyRealTimeEcgView ecgView1;
    @BindView(R.id.ecgView2)
    MyRealTimeEcgView ecgView2;
    @BindView(R.id.ecgView3)
    MyRealTimeEcgView ecgView3;
    @BindView(R.id.ecgView4)
    MyRealTimeEcgView ecgView4;
    @BindView(R.id.ecgView5)
    MyRealTimeEcgView ecgView5;
    @BindView(R.id.ecgView6)
    MyRealTimeEcgView ecgView6;
    @BindView(R.id.ecgView0)
    MyRealTimeEcgView ecgViewSigle;
    /**
     * Display mode chosen by the spinner: 1 routes frames to analysisDataECGSingle, and any other
     * value, including the initial 0 before any selection, routes them to analysisDataECG6; the
     * spinner sets 2 for six leads.
     */
    private int flagLead;

    private int[] mEcgData1;
    private int[] mEcgData2;

    /**
     * Main-looper handler used for the write retries in readData; onDestroy sets it to null, and
     * the retry runnable checks for that before reposting.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    //map 值 存放参数
    private Map<String, Object> mParams = new ArrayMap<String, Object>();

    //心率检测
    private boolean isLeadOff;
    /**
     * True between onPause and onResume; while set, incoming frames skip drawing and raw-data
     * logging, but battery and temperature still update.
     */
    private boolean isBackground;

    private ConcurrentLinkedQueue<Byte> byteQueue = new ConcurrentLinkedQueue<>();

    /**
     * Presenter that uploads each 30-second summary; it is assigned only in setPresent, so it must
     * be set before the first window closes with a positive heart rate.
     */
    private MyEquipmentPresent mMyEquipmentPresent;

    /**
     * 修改设备名称
     */
    //user account
    private UserInfoEntity userInfoEntity;
    @BindView(R.id.deviceNameEditText)
    EditText deviceNameEditText;
    @BindView(R.id.checkIcon)
    ImageView checkIcon;
    /**
     * Whether the name field is in edit mode; toggleEditing acts on the old value and then flips
     * it.
     */
    private boolean mIsEditing;

    /**
     * Connection flag set alongside the status text by the GATT callback, initConnect and the bus
     * events.
     */
    private boolean deviceConnectFlag = false;

    /**
     * Read from the launching intent; when true no connection is attempted, connected events are
     * ignored, and the history screen is told the device is offline.
     */
    private boolean notConnected;

    /**
     * Counts valid frames drawn in the current window and is reset to zero each time a 30-second
     * window closes.
     */
    private int index1 ;
    private int index2 ;
    private int index3 ;
    private File logFile;
    private int i=1;
    private boolean saveDataToFile = false;

    private int[] ecgData1;
    private int[] ecgData2;
    private int[] ecgData3;
    private int[] ecgData10;

    private float[] floatArray1;
    private float[] floatArray2;
    private float[] floatArray3;

    private List<Float> floatList1;
    private List<Float> floatList2;
    private List<Float> floatList3;
    private StringBuilder bleData1 = new StringBuilder("");
    private StringBuilder bleData2 = new StringBuilder("");
    private StringBuilder bleData3 = new StringBuilder("");
    private StringBuilder bleData4 = new StringBuilder("");
    private StringBuilder bleData5 = new StringBuilder("");
    private StringBuilder bleData6 = new StringBuilder("");

    /**
     * Parallel comma-separated buffers: every accepted heart rate is appended here together with
     * its epoch-millisecond time in hrTimeDataBuild, so entry k in one matches entry k in the
     * other, which hrDataprocess relies on to find the times of the maximum and minimum.
     */
    private StringBuilder hrDataBuild = new StringBuilder("");
    private StringBuilder hrTimeDataBuild = new StringBuilder("");


    private int saveDateCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_ecg6leadactivity);
        // Binding must come before any view field is used; the explicit findViewById calls later
        // in onCreate assign the same ids again.
        ButterKnife.bind(this);
        // The presenter observes this activity's lifecycle; the field used for uploads is filled
        // only through setPresent.
        getLifecycle().addObserver(new MyEquipmentPresent(MeasureECG6LeadActivity.this));

        setAndroidNativeLightStatusBar(this, true);
        setStatusBarColor(this, android.R.color.transparent);

        title.setText(getString(R.string.ECGMeasure));

        titleBackBtn.setOnClickListener(v -> onBackPressed());
        titleRightImg.setVisibility(View.VISIBLE);
        titleRightImg.setImageResource(R.mipmap.icon_history_recode);
        titleRightImg.setOnClickListener(v -> {
            if (mEquipmentInfoEntity != null) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "ecg");
                bundle.putString("name", mEquipmentInfoEntity.getDeviceName());
                bundle.putString("image", mEquipmentInfoEntity.getDeviceImage());
                bundle.putString("bluetooth_id", mEquipmentInfoEntity.getBluetoothID());
                bundle.putBoolean("notConnected", notConnected);
                jumpActivity(MeasureHistoryActivity.class, bundle, false);
            }
        });

        // The list must exist before initSpinnerForDialog builds its adapter; index 0 is the
        // six-lead entry and index 1 the single-lead entry, matching the positions
        // MySelectedListener checks.
        leadData = new ArrayList<String>();
        leadData.add(getString(R.string.ecg_lead_6));
        leadData.add(getString(R.string.ecg_lead_single));

        initSpinnerForDialog();

        userInfoEntity = DKUserManager.getUserInfo();
        account = userInfoEntity.getAccount();

        mMediaPlayer = MediaPlayer.create(this, R.raw.heartbeat);
        // The launching intent must carry an EquipmentInfoEntity under "entity"; its BLE device,
        // image and name are read right away and there is no fallback when it is absent.
        mEquipmentInfoEntity = getIntent().getExtras().getParcelable("entity");
        notConnected = getIntent().getBooleanExtra("notConnected", false);

        mBleDevice = mEquipmentInfoEntity.getmBleDevice();
        ImageManager.get().load(MeasureECG6LeadActivity.this, mEquipmentInfoEntity.getDeviceImage(), pic);
        name.setText(mEquipmentInfoEntity.getDeviceName());
        // Marks the start of the first 30-second window, so no summary can be made within the
        // first 30 seconds after the screen opens.
        mLastTime = System.currentTimeMillis();

        /**
         * 修改设备名称
         */
        deviceNameEditText = (EditText) findViewById(R.id.deviceNameEditText);
        checkIcon = (ImageView) findViewById(R.id.checkIcon);
        mIsEditing = false;
        // Device names are stored per account in this private preferences file under the key
        // account + "ecgDeviceName"; setDeviceName reads that key and toggleEditing writes it.
        preferences = getSharedPreferences("deviceNme_config", MODE_PRIVATE);

        setDeviceName();
        //设置心电图卷动速度
        ecgView1.setSpeed(25);
        ecgView2.setSpeed(25);
        ecgView3.setSpeed(25);
        ecgView4.setSpeed(25);
        ecgView5.setSpeed(25);
        ecgView6.setSpeed(25);
        //设置心电图增益
        ecgView1.setEcgGain(5);
        ecgView2.setEcgGain(5);
        ecgView3.setEcgGain(5);
        ecgView4.setEcgGain(5);
        ecgView5.setEcgGain(5);
        ecgView6.setEcgGain(5);

        //设置名称
        ecgView1.setWaveName(getString(R.string.i_lead));
        ecgView2.setWaveName(getString(R.string.ii_lead));
        ecgView3.setWaveName(getString(R.string.iii_lead));
        ecgView4.setWaveName(getString(R.string.avr_lead));
        ecgView5.setWaveName(getString(R.string.avl_lead));
        ecgView6.setWaveName(getString(R.string.avf_lead));

        ecgView1.setShowSingle(false);
        ecgView2.setShowSingle(false);
        ecgView3.setShowSingle(false);
        ecgView4.setShowSingle(false);
        ecgView5.setShowSingle(false);
        ecgView6.setShowSingle(false);
        ecgViewSigle.setShowSingle(false);

        lineTemp.setVisibility(View.INVISIBLE);

        checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditing();
            }
        });

        // With notConnected set the screen only shows the empty placeholder and an unlinked
        // status; otherwise initConnect either starts a connection or, for an already connected
        // device, subscribes to data at once.
        if (!notConnected) {
            initConnect();
        } else {
            emptyBloodLineImg.setVisibility(View.VISIBLE);
            status.setText(R.string.notLinked);
            status.setSelected(false);
            statusPic.setSelected(false);
        }

        // Debug capture: only when saveDataToFile is true, an empty file named bleData- plus the
        // current milliseconds is created in the external Download folder; a creation failure is
        // only printed.
        if (saveDataToFile) {
            logFile = new File(   Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download" + File.separator  + "bleData-" + System.currentTimeMillis() + ".txt");

            if (!logFile.exists()) {
                try {
                    logFile.createNewFile();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        btn = (Button) findViewById(R.id.divButton);
        // Cycles the gain of the six lead views 5 → 10 → 20 → 5 by reading the current label; for
        // example a click on "10mm/mv" sets the label to "20mm/mv" and calls setEcgGain(20) on
        // ecgView1 to ecgView6.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean connectState = deviceConnectFlag;
                String ecgVoltage = btn.getText().toString();
                if ("5mm/mv".equals(ecgVoltage)) {
                    btn.setText("10mm/mv");
                    ecgView1.setEcgGain(10);
                    ecgView2.setEcgGain(10);
                    ecgView3.setEcgGain(10);
                    ecgView4.setEcgGain(10);
                    ecgView5.setEcgGain(10);
                    ecgView6.setEcgGain(10);
                } else if ("10mm/mv".equals(ecgVoltage)) {
                    btn.setText("20mm/mv");
                    ecgView1.setEcgGain(20);
                    ecgView2.setEcgGain(20);
                    ecgView3.setEcgGain(20);
                    ecgView4.setEcgGain(20);
                    ecgView5.setEcgGain(20);
                    ecgView6.setEcgGain(20);
                } else if ("20mm/mv".equals(ecgVoltage)) {
                    btn.setText("5mm/mv");
                    ecgView1.setEcgGain(5);
                    ecgView2.setEcgGain(5);
                    ecgView3.setEcgGain(5);
                    ecgView4.setEcgGain(5);
                    ecgView5.setEcgGain(5);
                    ecgView6.setEcgGain(5);
                }
            }
        });
    }

    private ArrayList<String> leadData;

    /**
     * Fills the lead-mode spinner from leadData with the item_select layout and starts it on the
     * six-lead entry; until the listener reports a selection, flagLead stays 0, which the notify
     * callback treats as six-lead.
     */
    private void initSpinnerForDialog() {
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, R.layout.item_select, leadData);

        Spinner spinner = (Spinner) findViewById(R.id.my_spinner);
        spinner.setAdapter(adapter2);
        spinner.setSelection(0);
        spinner.setBackgroundResource(R.drawable.shake);  // 设置背景
        spinner.setOnItemSelectedListener(new MySelectedListener());
    }

    private void setDeviceName() {
        // Reads the per-account name saved by toggleEditing; a missing key gives null, and then
        // the default detector name resource is shown instead.
        String name = preferences.getString(account + "ecgDeviceName", null);
        if (name == null) {
            deviceNameEditText.setText(R.string.ECGdetector);
        } else {
            deviceNameEditText.setText(name);
        }
    }

    @BindView(R.id.lineTemp)
    LinearLayout lineTemp;

    /**
     * Switches modes by toggling view visibility through setShow and by setting flagLead, which
     * the notification callback reads for every later frame; positions other than 0 and 1 change
     * nothing.
     */
    class MySelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position == 1) {
                flagLead = 1;
                ecgViewSigle.setShow(View.VISIBLE);
                ecgView1.setShow(View.GONE);
                ecgView2.setShow(View.GONE);
                ecgView3.setShow(View.GONE);
                ecgView4.setShow(View.GONE);
                ecgView5.setShow(View.GONE);
                ecgView6.setShow(View.GONE);
            } else if (position == 0) {
                flagLead = 2;
                ecgViewSigle.setShow(View.GONE);
                ecgView1.setShow(View.VISIBLE);
                ecgView2.setShow(View.VISIBLE);
                ecgView3.setShow(View.VISIBLE);
                ecgView4.setShow(View.VISIBLE);
                ecgView5.setShow(View.VISIBLE);
                ecgView6.setShow(View.VISIBLE);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * 修改设备名
     */
    private void toggleEditing() {
        // The first tap enables the field with multi-line input and shows the complete icon; the
        // second tap disables it, restores single-line text input and saves the current text, even
        // if empty, under the account key.
        if (mIsEditing) {
            //save

            deviceNameEditText.setEnabled(false);
            deviceNameEditText.clearFocus();
            deviceNameEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            checkIcon.setImageResource(R.mipmap.ic_write);
            //保存
            String deviceName =  deviceNameEditText.getText().toString();

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(userInfoEntity.getAccount() + "ecgDeviceName", deviceName);
            // commit writes synchronously, so the name is stored before any later setDeviceName
            // call reads it.
            editor.commit();

        } else {
            //编辑
            deviceNameEditText.setEnabled(true);
            deviceNameEditText.requestFocus();
            deviceNameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            checkIcon.setImageResource(R.mipmap.ic_complete);

        }
        mIsEditing = !mIsEditing;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isBackground = false;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set before the canvases are cleared so that frames arriving while paused are not drawn
        // onto the cleared views.
        isBackground = true;
        ecgView1.clearCanvas();
        ecgView2.clearCanvas();
        ecgView3.clearCanvas();
        ecgView4.clearCanvas();
        ecgView5.clearCanvas();
        ecgView6.clearCanvas();
    }

    private ArrayList<String> localData = new ArrayList<>();
    /***
     * 读取文件
     */
    private void loadLocalData() {

        // Reads data-ecg-1.txt from the external Download folder if it exists, keeping in
        // localData only the lines that begin with "5a 02"; a read error is printed and the lines
        // read so far stay in the list.
        File file = new File(   Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download" + File.separator  + "data-ecg-1.txt");
        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null) {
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
     * Registers the GATT callback once, with isAdd preventing a second registration, then either
     * asks the connection helper to connect, leaving readData to onConnectSuccess, or, when the
     * device is already connected, maps its state to the status views and subscribes right away.
     */
    private void initConnect() {
        if (!BloodOxygenConnectionUtil.getInstance().isAdd(mEcgBleGattCallback)) {
            BloodOxygenConnectionUtil.getInstance().attach(mEcgBleGattCallback);
        }
        if (!BleManager.getInstance().isConnected(mBleDevice)) {
            BloodOxygenConnectionUtil.getInstance().connectBloodOxygen(mBleDevice);
        } else {
            int state = BleManager.getInstance().getConnectState(mBleDevice);
            // State 1 shows the linking text, 2 the connected text with the MAC and saved name, 0
            // and 3 the unlinked text; other values leave the views as they are. readData runs
            // after the switch whatever the state.
            switch (state) {
                case 1:
                    status.setText(R.string.linking);
                    status.setSelected(false);
                    statusPic.setSelected(false);
                    deviceConnectFlag = false;
                    break;
                case 2:
                    status.setText(R.string.connected);
                    status.setSelected(true);
                    statusPic.setSelected(true);
                    deviceConnectFlag = true;
                    id.setText(mBleDevice.getMac());
                    // 获取当前设备名称

                    setDeviceName();

                    btn = (Button) findViewById(R.id.divButton);
                    String ecgVoltage = btn.getText().toString();
                    if ("5mm/mv".equals(ecgVoltage)) {

                    } else if ("10mm/mv".equals(ecgVoltage)) {

                    } else {

                    }

                    break;
                case 0:
                case 3:
                    status.setText(R.string.notLinked);
                    status.setSelected(false);
                    statusPic.setSelected(false);
                    deviceConnectFlag = false;
                    break;
            }

            readData(mBleDevice);
        }
    }

    /**
     * Connection events from the helper; each sets the status text, the selected look of the
     * status views and deviceConnectFlag. Only onConnectSuccess subscribes to data, and it is the
     * only one that replaces mBleDevice.
     */
    private BloodOxygenBleGattCallback mEcgBleGattCallback = new BloodOxygenBleGattCallback() {
        @Override
        public void onStartConnect() {
            status.setText(R.string.linking);
            status.setSelected(false);
            statusPic.setSelected(false);
            deviceConnectFlag = true;
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            status.setText(R.string.notLinked);
            status.setSelected(false);
            statusPic.setSelected(false);
            deviceConnectFlag = false;
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            // The connected device object is stored before readData so later uploads, bus-event
            // matching and stopNotify use it.
            mBleDevice = bleDevice;
            MeasureECG6LeadActivity.this.status.setText(R.string.connected);
            MeasureECG6LeadActivity.this.status.setSelected(true);
            statusPic.setSelected(true);
            deviceConnectFlag = true;
            readData(bleDevice);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            MeasureECG6LeadActivity.this.status.setText(R.string.disconnected);
            MeasureECG6LeadActivity.this.status.setSelected(false);
            statusPic.setSelected(false);
            deviceConnectFlag = false;
            ToastUtils.show(R.string.The_current_device_is_disconnected);
        }
    };

    /**
     * Walks the device's GATT services and returns at once if the list is null. Within the service
     * with the matching UUID, the characteristic ending in 0002 receives the "start" command
     * followed by the retried "normal" command if it is writable, and the one ending in 0003 is
     * remembered as the notify source. Notifications are enabled only when that characteristic was
     * found.
     */
    private void readData(BleDevice bleDevice) {
        List<BluetoothGattService> serviceList = BleManager.getInstance().getBluetoothGattServices(bleDevice);
        if (serviceList == null) {
            return;
        }
        for (BluetoothGattService service : serviceList) {
            if ("6e400001-b5a3-f393-e0a9-e50e24dcca9e".equals(service.getUuid().toString())) {
                List<BluetoothGattCharacteristic> characteristicList = BleManager.getInstance().getBluetoothGattCharacteristics(service);
                for (BluetoothGattCharacteristic characteristic : characteristicList) {
                    if ("6e400002-b5a3-f393-e0a9-e50e24dcca9e".equals(characteristic.getUuid().toString())) {
                        int probs = characteristic.getProperties();
                        // Writes only when the characteristic allows writes with or without a
                        // response; otherwise neither command is sent.
                        if ((probs & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0 || (probs & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                            myBluetoothGatt = BleManager.getInstance().getBluetoothGatt(mBleDevice);
                            // The command text becomes bytes by a hex round trip, one byte per
                            // character code.
                            characteristic.setValue(hexStringToByteArray(convertStringToHex("start")));
                            myBluetoothGatt.writeCharacteristic(characteristic);
                            // The second write is refused while the first is pending, so it is
                            // tried again until the GATT accepts it.
                            mHandler.post(new Runnable() {
                                private int tries;

                                @Override
                                public void run() {
                                    characteristic.setValue(hexStringToByteArray(convertStringToHex("normal")));
                                    // Each failed write counts a try, so the runnable runs at most
                                    // 20 times, 50 ms apart, about one second in all, and it stops
                                    // early once mHandler is null after onDestroy.
                                    if (!myBluetoothGatt.writeCharacteristic(characteristic) && ++tries < 20 && mHandler != null) {
                                        mHandler.postDelayed(this, 50);
                                    }
                                }
                            });
                        }
                    }
                    // The service and characteristic UUIDs are kept so stopNotify can target the
                    // same characteristic when the screen closes.
                    if ("6e400003-b5a3-f393-e0a9-e50e24dcca9e".equals(characteristic.getUuid().toString())) {
                        mServiceUUID = service.getUuid();
                        mCharacteristicUUID = characteristic.getUuid();
                        mCharacteristic = characteristic;

                    }
                }
            }
        }

        if (mServiceUUID != null && mCharacteristicUUID != null && mCharacteristic != null) {
            BleManager.getInstance().notify(
                    bleDevice,
                    mServiceUUID.toString(),
                    mCharacteristicUUID.toString(),
                    new BleNotifyCallback() {
                        @Override
                        public void onNotifySuccess() {
                            Log.i("bluetooth_notify", "打开通知成功");
                        }

                        @Override
                        public void onNotifyFailure(final BleException exception) {
                            Log.i("bluetooth_notify", "打开通知操作失败");
                        }

                        @Override
                        public void onCharacteristicChanged(byte[] data) {
                            // flagLead is read per frame, so a spinner change takes effect on the
                            // next notification.
                            if (flagLead == 1) {
                                analysisDataECGSingle(data);
                            } else {
                                analysisDataECG6(data);
                            }
                        }
                    });
        }
    }

    /**
     * Turns each pair of hex digits into one byte: "7374" becomes the two bytes 0x73 and 0x74. The
     * input length must be even, since each step reads the character after the current one.
     */
    private byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Writes each character's code in lowercase hex, padding one-digit codes with a leading 0; for
     * example 's' (code 115) gives "73", so "start" becomes ten hex digits.
     */
    public static String convertStringToHex(String str) {

        StringBuilder hex = new StringBuilder();
        // 循环每个字符， 然后将每个字符转成INT, 转成Hex
        char[] temp = str.toCharArray();
        for (char string : temp) {
            String stringHex = Integer.toHexString(string);
            if (stringHex.length() == 1) {
                hex.append('0');
            }
            hex.append(stringHex);
        }
        return hex.toString();
    }

    /**
     * Single-lead frame handler. The frame becomes space-separated two-digit hex tokens; token 2
     * is the command, bytes 3 to 32 hold lead I, bytes 63 and 64 the heart rate, 65 the
     * temperature and 66 the battery, so frames must be at least 67 bytes long. Commands 01 and 02
     * carry data, 00 marks leads off, and battery and temperature update for every command.
     */
    private void analysisDataECGSingle(byte[] data) {

        String cmd;
        String dataStr = HexUtil.formatHexString(data, true);

        if (TextUtils.isEmpty(dataStr)) {
            return;
        }

        String[] abstractData = dataStr.split(" ");

        Gson gson = new Gson();
        Log.e("analysisDataECGSingle", gson.toJson(abstractData));

        cmd = abstractData[2];
        switch (cmd) {
            case "00":

                // isLeadOff makes the lead-off reset happen once per lead-off spell: the rate
                // shows "-" and the single view is cleared only on the first 00 frame after data.
                if (!isLeadOff) {
                    isLeadOff = true;
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    realTimeHeatBeatRate.setText("-");

                    ecgViewSigle.clearCanvas();

                }

                break;

            case "01":
            case "02":

                isLeadOff = false;

                if (!isBackground) {

                    // Frames that fail validateBluetoothData are neither drawn nor logged, but
                    // their heart-rate bytes are still read below.
                    if (Ecg6LeadParseDataUtils.validateBluetoothData(data)) {
                        byte[] dataLead1 = new byte[30];
                        System.arraycopy(data, 3, dataLead1, 0, dataLead1.length);
                        int[] ecgDataLead1 = Ecg6LeadParseDataUtils.parseECGData1Lead(dataLead1);

                        //心电单通道描绘
                        ecgViewSigle.setDrawEcgData(ecgDataLead1);

                        bleData1.append(TimeUtils.getDateString(new Date(), "HH:mm:ss")+"\n");
                        bleData1.append(Arrays.toString(dataLead1) + "\n");

                        index1++;
                    }

                }

                // 心率
                byte[] sourceHr = new byte[]{data[63], data[64]};
                // Big-endian unsigned 16-bit rate; for example bytes 0x00 and 0x48 give 72.
                mHr = byteToUnsignedShort(sourceHr, 0);


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Only rates from 1 to 300 are shown and buffered; 0 or a larger value
                        // leaves the last shown rate in place. The buffer appends run on the UI
                        // thread.
                        if (mHr > 0 && mHr <= 300) {
                            realTimeHeatBeatRate.setText(String.valueOf(mHr));
                            hrDataBuild.append(mHr + ",");
                            hrTimeDataBuild.append(System.currentTimeMillis() + ",");
                        }
                    }
                });

                // The window is checked on every data frame: once more than 30000 ms have passed
                // since mLastTime the window restarts, and a summary is made only if the latest
                // rate is positive. The buffers are cleared at the end either way.
                if (System.currentTimeMillis() - mLastTime > 1000 * 30) {

                    index1 = 0;

                    mLastTime = System.currentTimeMillis();

                    if (mHr>0) {

                        hrDataprocess();

                        // mParams is reused across windows; bluetooth_id and val are overwritten
                        // before each upload.
                        mParams.put("bluetooth_id", mBleDevice.getMac());
                        BloodOxygenECGEntity mEcgEntity = new BloodOxygenECGEntity();

                        mEcgEntity.time = TimeUtils.getDateString(new Date(), "yyyy-MM-dd HH:mm:ss");

                        BloodOxygenEntity.Spo2Bean spo2Bean = new BloodOxygenEntity.Spo2Bean();
                        spo2Bean.setValue(String.valueOf(mHr));
                        mEcgEntity.hr = spo2Bean;

                        BloodOxygenEntity.Spo2Bean hrMax = new BloodOxygenEntity.Spo2Bean();
                        hrMax.setValue(String.valueOf(mMaxHr));
                        mEcgEntity.maxHr = hrMax;

                        BloodOxygenEntity.Spo2Bean hrMaxTime = new BloodOxygenEntity.Spo2Bean();
                        hrMaxTime.setValue(mMaxHrTimeStr);
                        mEcgEntity.maxHrTime = hrMaxTime;

                        BloodOxygenEntity.Spo2Bean hrMin = new BloodOxygenEntity.Spo2Bean();
                        hrMin.setValue(String.valueOf(mMinHr));
                        mEcgEntity.minHr = hrMin;

                        BloodOxygenEntity.Spo2Bean hrMinTime = new BloodOxygenEntity.Spo2Bean();
                        hrMinTime.setValue(mMinHrTimeStr);
                        mEcgEntity.minHrTime = hrMinTime;

                        BloodOxygenEntity.Spo2Bean hrAvg = new BloodOxygenEntity.Spo2Bean();
                        hrAvg.setValue(String.valueOf(mAvgHr));
                        mEcgEntity.avgHr = hrAvg;

                        // The entity is serialised without null fields; the time strings come from
                        // hrDataprocess above, so that call must stay before this one.
                        mParams.put("val", GsonUtils.toJsonFilterNullField(mEcgEntity));
                        mMyEquipmentPresent.uploadMeasureInfo(mParams);

                        //数据写入文本
                        String filePath = null;
                        try {
                            SimpleDateFormat sdfIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            // The month folder comes from parsing the time string back and
                            // formatting it as yyyy-MM; if parsing fails, filePath stays null and
                            // the folder name becomes the text "null".
                            Date date = sdfIn.parse(mEcgEntity.time);
                            SimpleDateFormat sdfOut = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                            filePath = sdfOut.format(date);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }

                        String folderPath = getExternalFilesDir(null)+"/ecgData0"+ File.separator+filePath+File.separator;
                        File folder = new File(folderPath);
                        if (!folder.exists()) {
                            folder.mkdirs(); // 使用 mkdirs() 创建多级目录
                        }
                        try {
                            RandomAccessFile raf = new RandomAccessFile(folderPath+mEcgEntity.time+".txt", "rw");
                            raf.writeBytes(bleData1.toString());
                            raf.close();
                            ToastUtils.show(getString(R.string.record_data_finish));
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.show(getString(R.string.record_data_failed)+e.getMessage());

                        }

                    }

                    // Cleared whether or not a summary was made, so each window's buffers only
                    // hold that window's data.
                    hrDataBuild.setLength(0);
                    hrTimeDataBuild.setLength(0);
                    bleData1.setLength(0);
                }

                break;
            default:
                break;
        }

        //电量
        final int elec = (int) Long.parseLong(abstractData[66], 16);
        // 体温
        final double temp = Utils.getDouble(Long.parseLong(abstractData[65], 16), 1);

        // Battery is token 66 read as an unsigned hex value and shown with %; temperature is token
        // 65 passed to Utils.getDouble with 1 and shown with ℃. Both are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                battery.setText(String.valueOf(elec) + "%");
                bodyTemperature.setText(temp + "℃");
            }
        });

    }

    /**
     * Six-lead frame handler with the same frame layout as the single-lead one plus lead II in
     * bytes 33 to 62. Here commands 00 and 01 mean leads off and only 02 carries data, and heart
     * rate and the 30-second summary are handled only while the screen is in the foreground.
     */
    private void analysisDataECG6(byte[] data) {
        String cmd;
        String dataStr = HexUtil.formatHexString(data, true);

        if (TextUtils.isEmpty(dataStr)) {
            return;
        }

        String[] abstractData = dataStr.split(" ");


        cmd = abstractData[2];
        switch (cmd) {
            case "00":
            case "01":

                // Clears all six views once per lead-off spell, guarded by isLeadOff as in
                // single-lead mode.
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
                    ecgView4.clearCanvas();
                    ecgView5.clearCanvas();
                    ecgView6.clearCanvas();

                }

                break;

            case "02":

                isLeadOff = false;

                if (!isBackground) {

                    if (Ecg6LeadParseDataUtils.validateBluetoothData(data)) {
                        byte[] dataLead1 = new byte[30];
                        System.arraycopy(data, 3, dataLead1, 0, dataLead1.length);
                        int[] ecgDataLead1 = Ecg6LeadParseDataUtils.parseECGData1Lead(dataLead1);

                        byte[] dataLead2 = new byte[30];
                        System.arraycopy(data, 33, dataLead2, 0, dataLead2.length);
                        int[] ecgDataLead2 = Ecg6LeadParseDataUtils.parseECGData2Lead(dataLead2);

                        int[] ecgDataLeadIII = Ecg6LeadParseDataUtils.calculateECGData3Lead(ecgDataLead1, ecgDataLead2);
                        int[] ecgDataAvR = Ecg6LeadParseDataUtils.calculateECGDataAvRLead(ecgDataLead1, ecgDataLead2);
                        int[] ecgDataAvL = Ecg6LeadParseDataUtils.calculateECGDataAvLLead(ecgDataLead1, ecgDataLead2);
                        int[] ecgDataAvF = Ecg6LeadParseDataUtils.calculateECGDataAvFLead(ecgDataLead1, ecgDataLead2);

                        ecgView1.setDrawEcgData(ecgDataLead1);
                        ecgView2.setDrawEcgData(ecgDataLead2);
                        ecgView3.setDrawEcgData(ecgDataLeadIII);
                        ecgView4.setDrawEcgData(ecgDataAvR);
                        ecgView5.setDrawEcgData(ecgDataAvL);
                        ecgView6.setDrawEcgData(ecgDataAvF);

                        bleData1.append(TimeUtils.getDateString(new Date(), "HH:mm:ss")+"\n");
                        bleData1.append(Arrays.toString(dataLead1) + "\n");

                        bleData2.append(TimeUtils.getDateString(new Date(), "HH:mm:ss")+"\n");
                        bleData2.append(Arrays.toString(dataLead2) + "\n");


                        index1++;
                    }

                    // 心率
                    byte[] sourceHr = new byte[]{data[63], data[64]};
                    // Same rate bytes as in single-lead mode; for example 0x01 and 0x2C give 300,
                    // the highest rate accepted below.
                    mHr = byteToUnsignedShort(sourceHr, 0);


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

                    // Same 30-second window as single-lead mode, but both lead logs are written
                    // and then cleared.
                    if (System.currentTimeMillis() - mLastTime > 1000 * 30) {

                        index1 = 0;

                        mLastTime = System.currentTimeMillis();

                        if (mHr>0) {

                            hrDataprocess();

                            mParams.put("bluetooth_id", mBleDevice.getMac());
                            BloodOxygenECGEntity mEcgEntity = new BloodOxygenECGEntity();

                            mEcgEntity.time = TimeUtils.getDateString(new Date(), "yyyy-MM-dd HH:mm:ss");

                            BloodOxygenEntity.Spo2Bean spo2Bean = new BloodOxygenEntity.Spo2Bean();
                            spo2Bean.setValue(String.valueOf(mHr));
                            mEcgEntity.hr = spo2Bean;

                            BloodOxygenEntity.Spo2Bean hrMax = new BloodOxygenEntity.Spo2Bean();
                            hrMax.setValue(String.valueOf(mMaxHr));
                            mEcgEntity.maxHr = hrMax;

                            BloodOxygenEntity.Spo2Bean hrMaxTime = new BloodOxygenEntity.Spo2Bean();
                            hrMaxTime.setValue(mMaxHrTimeStr);
                            mEcgEntity.maxHrTime = hrMaxTime;

                            BloodOxygenEntity.Spo2Bean hrMin = new BloodOxygenEntity.Spo2Bean();
                            hrMin.setValue(String.valueOf(mMinHr));
                            mEcgEntity.minHr = hrMin;

                            BloodOxygenEntity.Spo2Bean hrMinTime = new BloodOxygenEntity.Spo2Bean();
                            hrMinTime.setValue(mMinHrTimeStr);
                            mEcgEntity.minHrTime = hrMinTime;

                            BloodOxygenEntity.Spo2Bean hrAvg = new BloodOxygenEntity.Spo2Bean();
                            hrAvg.setValue(String.valueOf(mAvgHr));
                            mEcgEntity.avgHr = hrAvg;

                            mParams.put("val", GsonUtils.toJsonFilterNullField(mEcgEntity));
                            mMyEquipmentPresent.uploadMeasureInfo(mParams);

                            //数据写入文本
                            String filePath = null;
                            try {
                                SimpleDateFormat sdfIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                                Date date = sdfIn.parse(mEcgEntity.time);
                                SimpleDateFormat sdfOut = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                                filePath = sdfOut.format(date);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }

                            // Saves lead I's buffer under /ecgData with a toast, and lead II's
                            // under /ecgData2 without one. Both use the same time-based file name.
                            getfolderPath("/ecgData",filePath,mEcgEntity);
                            getfolderPath("/ecgData2",filePath,mEcgEntity);

                        }

                        hrDataBuild.setLength(0);
                        hrTimeDataBuild.setLength(0);
                        bleData1.setLength(0);
                        bleData2.setLength(0);
                    }

                }

                break;
            default:
                break;
        }

        //电量
        final int elec = (int) Long.parseLong(abstractData[66], 16);
        // 体温
        final double temp = Utils.getDouble(Long.parseLong(abstractData[65], 16), 1);

        // Runs for every command, including lead-off frames, so battery and temperature stay
        // current while no ECG is drawn.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                battery.setText(String.valueOf(elec) + "%");
                bodyTemperature.setText(temp + "℃");
            }
        });


    }

    /**
     * Only "/ecgData" and "/ecgData2" are recognised; any other name writes nothing.
     */
    private void getfolderPath(String fileName, String filePath,BloodOxygenECGEntity mEcgEntity) {

        // Both branches build <external files><fileName>/<filePath>/<time>.txt, create missing
        // folders with mkdirs and write with RandomAccessFile in "rw" mode, which writes from the
        // start of an existing file with the same name; they differ in the buffer written and in
        // the toasts.
        if (fileName.equals("/ecgData")) {
            String folderPath = getExternalFilesDir(null) + fileName + File.separator + filePath + File.separator;
            File folder = new File(folderPath);
            if (!folder.exists()) {
                folder.mkdirs(); // 使用 mkdirs() 创建多级目录
            }
            try {
                RandomAccessFile raf = new RandomAccessFile(folderPath + mEcgEntity.time + ".txt", "rw");
                raf.writeBytes(bleData1.toString());
                raf.close();
                ToastUtils.show(getString(R.string.record_data_finish));
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.show(getString(R.string.record_data_failed) + e.getMessage());
            }

        } else if (fileName.equals("/ecgData2")) {

            String folderPath = getExternalFilesDir(null) + fileName + File.separator + filePath + File.separator;
            File folder = new File(folderPath);

            if (!folder.exists()) {
                folder.mkdirs(); // 使用 mkdirs() 创建多级目录
            }
            try {
                RandomAccessFile raf = new RandomAccessFile(folderPath + mEcgEntity.time + ".txt", "rw");

                raf.writeBytes(bleData2.toString());
                raf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    private int mMinX = 0;
    private int mMaxX = 1000;

    //折线设置
    private List<Entry> mEntriesSpo2;
    private LineDataSet mLineDataSetSpo2;
    private LineData mLineDataSpo2;

    /**
     * Summarises the window: drops each buffer's trailing comma, parses the rates and times into
     * arrays, then sets the average by integer division, the maximum and the minimum, with the
     * last occurrence winning ties. Example: rates 72,80,80,65 sum to 297, average 74, maximum 80
     * at index 2 and minimum 65 at index 3; the times at those same indexes of the time buffer are
     * formatted as HH:mm:ss.
     */
    private void hrDataprocess() {


        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        // The length check keeps an empty buffer empty; an empty buffer then splits into one empty
        // token that stays 0, so average, maximum and minimum all become 0.
        if (hrDataBuild.length() >= 1) {
            hrDataBuild.setLength(hrDataBuild.length() - 1);
        }
        if (hrTimeDataBuild.length() >= 1){
            hrTimeDataBuild.setLength(hrTimeDataBuild.length() - 1);
        }

        String str = hrDataBuild.toString();
        String[] tokens = str.split(",");
        long[] numbers = new long[tokens.length];

        for (int i = 0; i < tokens.length; i++) {
            // Blank tokens are skipped and left as 0 in the array, so they still count in the
            // average's divisor.
            if (!"".equals(tokens[i].trim())) {
                numbers[i] = Long.parseLong(tokens[i].trim());
            }
        }

        // 计算平均值
        mAvgHr = Arrays.stream(numbers).sum() / numbers.length;

        // 计算最大值
        mMaxHr = Arrays.stream(numbers).max().getAsLong();

        // 计算最小值
        mMinHr = Arrays.stream(numbers).min().getAsLong();

        // 最大值
        int maxIndex = IntStream.range(0, numbers.length)
                .reduce((i, j) -> (numbers[i] <= numbers[j]) ? j : i)
                .getAsInt();

        // 最小值
        int minIndex = IntStream.range(0, numbers.length)
                .reduce((i, j) -> (numbers[i] >= numbers[j]) ? j : i)
                .getAsInt();

        String str2 = hrTimeDataBuild.toString();
        tokens = str2.split(",");
        long[] numbers2 = new long[tokens.length];

        for (int i = 0; i < tokens.length; i++) {
            if (!"".equals(tokens[i].trim())) {
                numbers2[i] = Long.parseLong(tokens[i].trim());
            }
        }

        // The index lookup assumes both buffers hold the same number of entries, which holds
        // because they are appended together.
        mMaxHrTime  = numbers2[maxIndex];
        mMaxHrTimeStr = sdf.format(new Date(mMaxHrTime));

        mMinHrTime  = numbers2[minIndex];
        mMinHrTimeStr = sdf.format(new Date(mMinHrTime));
    }

    /**
     * ECG 数据分析
     */
    private int[] parseEcg(byte[] ecg) {
        // 高低位合并：每 3 个字节拆成两个 12 位采样值
        if (ecg.length % 3 == 0) {
            // Packs every 3 bytes into two 12-bit samples: the first is byte 0 with the low nibble
            // of byte 1 as its top 4 bits, the second is the high nibble of byte 1 plus byte 2
            // shifted up 4. Example: 0x34, 0x12, 0xAB give 0x234 (564) and 0xAB1 (2737). An input
            // whose length is not a multiple of 3 returns null.
            int[] ecg2 = new int[ecg.length / 3 * 2];
            for (int i = 0; i < ecg.length; i = i + 3) {
                int tag0 = ((int) ecg[i]) & 0xff;
                int tag1 = ((int) ecg[i + 1]) & 0xff;
                int tag2 = ((int) ecg[i + 2]) & 0xff;

                ecg2[i / 3 * 2] = (tag0 | ((tag1 & 0x0f) << 8));
                ecg2[i / 3 * 2 + 1] = ((tag1 >> 4) | (tag2 << 4));
            }
            return ecg2;
        } else {
            return null;
        }
    }

    public int byteToUnsignedShort(byte[] data, int icurrentIndex) {
        // Reads the bytes at icurrentIndex and icurrentIndex+1 as a big-endian value from 0 to
        // 65535; masking with 0xFF00 and 0xff drops the sign extension of Java bytes, so 0xFF 0xFF
        // gives 65535 rather than -1.
        return data[icurrentIndex] << 8 & 0xFF00 | data[icurrentIndex + 1] & 0xff;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Leaving by back press detaches the callback and stops notifications; nulling the
        // callback makes onDestroy skip the same cleanup.
        BloodOxygenConnectionUtil.getInstance().detach(mEcgBleGattCallback);
        mEcgBleGattCallback = null;

        if (mServiceUUID != null && mCharacteristicUUID != null)
            BleManager.getInstance().stopNotify(mBleDevice, mServiceUUID.toString(), mCharacteristicUUID.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleans up the BLE hooks only if back press has not already done so, then drops the
        // handler, releases the player and frees all seven views.
        if (mEcgBleGattCallback != null) {
            BloodOxygenConnectionUtil.getInstance().detach(mEcgBleGattCallback);
            mEcgBleGattCallback = null;

            if (mServiceUUID != null && mCharacteristicUUID != null)
                BleManager.getInstance().stopNotify(mBleDevice, mServiceUUID.toString(), mCharacteristicUUID.toString());
        }
        if (mHandler != null) {
            mHandler.removeMessages(0);
            // Nulling the field also ends the write retry runnable in readData, which checks it
            // before reposting.
            mHandler = null;
        }

        releasePlayer();

        ecgViewSigle.releaseResource();
        ecgView1.releaseResource();
        ecgView2.releaseResource();
        ecgView3.releaseResource();
        ecgView4.releaseResource();
        ecgView5.releaseResource();
        ecgView6.releaseResource();
    }

    /**
     * 设备连接状态发生变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceDisconnectedEvent(OnDeviceDisconnectedEvent event) {
        // Bus event delivered on the main thread: when its MAC matches this device the screen
        // shows the disconnected state and clears battery and MAC; events for other devices or
        // without a MAC are ignored.
        if (mBleDevice != null) {
            if (event != null) {
                if (!TextUtils.isEmpty(event.mac)) {
                    if (event.mac.equals(mBleDevice.getMac())) {
                        status.setText(R.string.disconnected);
                        status.setSelected(false);
                        statusPic.setSelected(false);
                        deviceConnectFlag = false;
                        battery.setText("-");
                        id.setText("-");
                    }
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceConnectedEvent(OnDeviceConnectedEvent event) {
        // A connected event for this device's MAC refreshes the status and runs initConnect again,
        // which reads the services and enables notifications again; screens opened with
        // notConnected ignore it.
        if (!notConnected) {
            if (mBleDevice != null) {
                if (event != null) {
                    if (!TextUtils.isEmpty(event.mac)) {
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
        }

    }

    private void releasePlayer() {

        // Stops and releases the heartbeat player; the null assignment makes later calls do
        // nothing.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void setPresent(BasePresent present) {
        // The only place the presenter field is set; the cast expects the caller to pass a
        // MyEquipmentPresent.
        mMyEquipmentPresent = (MyEquipmentPresent) present;
    }

    @Override
    public void onUnBindSuccess() {

    }

    @Override
    public void onMyDeviceListSuccess(List<EquipmentEntity> entities) {

    }

    /**
     * Upload results are not handled here; a finished window only shows the toast from the local
     * file write.
     */
    @Override
    public void onUploadDataSuccess(String data) {

    }

    @Override
    public void onMyDeviceSuccess(MyEquipmentEntity entity) {

    }


}
