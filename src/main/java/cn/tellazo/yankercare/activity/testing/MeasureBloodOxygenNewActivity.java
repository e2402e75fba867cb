/*
 * Runs a live measurement screen for one BLE device. The readings are held in fields named SpO2,
 * PR, PI, HRV, RR and HR. onCreate reads a type string and a device entity from the intent, picks
 * a 4-, 6- or 10-column layout, and sets up a wave chart and an ECG chart; unless the screen was
 * opened as not connected, it then attaches a GATT callback and connects. Once connected, readData
 * finds a notify characteristic and, outside 6-column mode, writes the phone clock to a second
 * characteristic. Each notification is formatted as space-separated hex and handled on the UI
 * thread by its first token. Samples and timestamps build up in StringBuilders until a 30-second
 * check turns them into statistics, uploads them through the presenter, adds a table row, writes a
 * file and clears the buffers. deviceConnectFlag is shared connection state, changed by the GATT
 * callback, initConnect and two EventBus handlers.
 */
package cn.tellazo.yankercare.activity.testing;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteConstraintException;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.ArrayMap;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.base.bluetooth.BloodOxygenBleGattCallback;
import cn.tellazo.base.bluetooth.BloodOxygenConnectionUtil;
import cn.tellazo.base.db.DbController;
import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.base.utils.GsonUtils;
import cn.tellazo.base.utils.LogUtils;
import cn.tellazo.base.utils.TimeUtils;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.base.utils.UIUtil;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.ByteUtils;
import cn.tellazo.yankercare.Utils.MPAndroidChartUtils;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;
import cn.tellazo.yankercare.activity.testing.contract.MyEquipmentContract;
import cn.tellazo.yankercare.activity.testing.entity.BloodOxygenData;
import cn.tellazo.yankercare.activity.testing.entity.BloodOxygenDataDao;
import cn.tellazo.yankercare.activity.testing.entity.BloodOxygenECGEntity;
import cn.tellazo.yankercare.activity.testing.entity.BloodOxygenEntity;
import cn.tellazo.yankercare.activity.testing.entity.EquipmentInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.MyEquipmentEntity;
import cn.tellazo.yankercare.activity.testing.present.MyEquipmentPresent;
import cn.tellazo.yankercare.adapter.BloodOxygenMeasureDataAdapter;
import cn.tellazo.yankercare.eventbusmodel.OnDeviceConnectedEvent;
import cn.tellazo.yankercare.eventbusmodel.OnDeviceDisconnectedEvent;
import cn.tellazo.yankercare.fragment.entity.EquipmentEntity;
import cn.tellazo.yankercare.views.MeasureTableBackgroundView;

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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.IntStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the equipment view contract, but only setPresent does any work; the list, unbind,
 * device and upload callbacks are empty. All chart, buffer and reading fields are changed on the
 * main thread: GATT callbacks update views directly, and notifications are posted through
 * runOnUiThread.
 */
public class MeasureBloodOxygenNewActivity extends YCBaseActivity implements MyEquipmentContract.View {

    private static final String TAG = "MeasureBloodOxygenNewActivity";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleBackBtn)
    LinearLayout titleBackBtn;
    @BindView(R.id.titleRightImg)
    ImageView titleRightImg;
    /**
     * 波形
     */
    @BindView(R.id.lineChartEcg)
    LineChart lineChartEcg;
    @BindView(R.id.lineChartSpo2)
    LineChart lineChartWave;
    /**
     * 电池
     */
    @BindView(R.id.battery)
    TextView battery;
    /**
     * id
     */
    @BindView(R.id.id)
    TextView id;

    /**
     * 状态
     */
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.statusPic)
    ImageView statusPic;

    @BindView(R.id.spo21)
    TextView spo21;
    @BindView(R.id.pr1)
    TextView pr1;
    @BindView(R.id.hrv1)
    TextView hrv1;

    @BindView(R.id.pi1)
    TextView pi1;
    @BindView(R.id.spo22)
    TextView spo22;
    @BindView(R.id.pr2)
    TextView pr2;
    @BindView(R.id.hr2)
    TextView hr2;
    @BindView(R.id.rr2)
    TextView rr2;
    @BindView(R.id.pi2)
    TextView pi2;

    @BindView(R.id.checkIcon)
    ImageView checkIcon;

    @BindView(R.id.deviceNameEditText)
    EditText deviceNameEditText;
    /**
     * True while the device-name field can be edited; toggleEditing acts on the current value and
     * only then flips it.
     */
    private boolean mIsEditing;
    private SharedPreferences preferences;
    private UserInfoEntity userInfoEntity;
    private String account;

    /**
     * rv_list
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.fourCellFrame)
    LinearLayout fourCellFrame;
    @BindView(R.id.sixCellFrame)
    LinearLayout sixCellFrame;
    @BindView(R.id.divButton)
    Button btn;
    @BindView(R.id.spo2Title)
    TextView spo2Title;
    @BindView(R.id.prTitle)
    TextView prTitle;
    /**
     * 显示X,Y 的网格
     */
    @BindView(R.id.lineChartBg)
    MeasureTableBackgroundView lineChartBg;

    @BindView(R.id.ecgTitleLinearLayout)
    LinearLayout ecgTitleLinearLayout;
    @BindView(R.id.lineChartRelativeLayout)
    RelativeLayout lineChartRelativeLayout;
    @BindView(R.id.ecgTitle)
    TextView ecgTitle;
    @BindView(R.id.hrvTitle)
    TextView hrvTitle;
    @BindView(R.id.hrTitle)
    TextView hrTitle;
    @BindView(R.id.rrTitle)
    TextView rrTitle;
    @BindView(R.id.piTitle)
    TextView piTitle;
    @BindView(R.id.timeTitle)
    TextView timeTitle;
    @BindView(R.id.soundSwitchButton)
    Switch soundSwitchButton;

    /**
     * Lines read by loadLocalData that start with "5a 02"; the notify handler only uses its size,
     * to wrap localDataReadCount back to 0.
     */
    private ArrayList<String> localData = new ArrayList<>();
    private int localDataReadCount = 0;
    /**
     * Sequence value taken from token 18 of the last accepted ECG packet. It starts at -1, so the
     * first compared packet with any index of 0 or more passes the "index > lastIndex" test.
     */
    private long lastIndex = -1;
    /**
     * Stays null until the first "5a 02" packet arrives; that packet is only stored here and is
     * not drawn.
     */
    private String[] lastEgcData = null;

    /**
     * Set true only when a connection is confirmed. The divButton handler ignores taps while it is
     * false, and several callers pass it to lineChartBg.drawVerticalLine.
     */
    private boolean deviceConnectFlag = false;
    /**
     * Second argument for drawVerticalLine, paired with the divButton labels: 5 with "5mm/mv", 10
     * with "10mm/mv" and 20 with "20mm/mv".
     */
    private final int VERTICALLINEFIVE = 5;
    private final int VERTICALLINETEN = 10;
    private final int VERTICALLINETWENTY = 20;
    private BloodOxygenMeasureDataAdapter adapter;
    private String mType;

    /**
     * Mirrors the sound switch. While it is true, an "80" packet whose token 11 is "01" starts
     * mMediaPlayer.
     */
    private boolean soundStausFlag = false;
    /**
     * Layout mode set in onCreate from the type extra. 6 selects the ECG service UUIDs, the
     * six-column header and the heart-rate statistics; 10 and 4 share the other layout and the
     * time-write path. The adapter also receives this value.
     */
    private int cellCount = 4;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private int i = 1;

    private File logFile;
    /**
     * Off by default. When set, onCreate creates a timestamped text file in the public Download
     * folder, and the notify handler counts packets toward one append to that file.
     */
    private boolean saveDataToFile = false;
    /**
     * Holds the current 30-second window: an HH:mm:ss line plus the raw byte array for each
     * accepted ECG packet. The 30-second block writes it to a file and then empties it.
     */
    private StringBuilder bleData = new StringBuilder("");
    /**
     * The heart-rate values and their times are appended as a pair, each followed by a comma.
     * hrDataProcess relies on index i in one buffer matching index i in the other.
     */
    private StringBuilder hrDataBuild = new StringBuilder("");
    private StringBuilder hrTimeDataBuild = new StringBuilder("");
    private StringBuilder spo2DataBuild = new StringBuilder("");
    private StringBuilder spo2TimeDataBuild = new StringBuilder("");
    private int saveDateCount = 0;
    /**
     * Built from the activity context as a field initializer, so it exists before onCreate runs.
     */
    private BloodOxygenDataDao bloodOxygenDataDao = DbController.getInstance(this).getDaoSession().getBloodOxygenDataDao();
    /**
     * Row count taken when the activity is constructed. It becomes the id of the next "82" record
     * and goes up by one for each record, so new ids continue after the existing rows.
     */
    int count = (int) bloodOxygenDataDao.count();
    /**
     * Keeps growing for the life of the screen. On each "82" packet the whole set, not just the
     * new record, goes to updateInTx and then insertOrReplaceInTx.
     */
    Set<BloodOxygenData> bloodOxygenDataList = new HashSet<>();
    private ArrayList<Long> bytes = new ArrayList<>();

    /**
     * Attached to BloodOxygenConnectionUtil in initConnect and detached in onDestroy. Each method
     * updates the status text, the status icon and deviceConnectFlag together, so the three stay
     * consistent.
     */
    private BloodOxygenBleGattCallback mBloodOxygenBleGattCallback = new BloodOxygenBleGattCallback() {
        @Override
        public void onStartConnect() {
            status.setText(R.string.linking);
            status.setSelected(false);
            statusPic.setSelected(false);
            deviceConnectFlag = false;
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
            // Stores the device and its GATT before readData runs, because readData's clock write
            // calls myBluetoothGatt.getService and needs it set.
            mBleDevice = bleDevice;
            myBluetoothGatt = gatt;
            // Qualified with the outer class because the int parameter named status hides the
            // status TextView field inside this method.
            MeasureBloodOxygenNewActivity.this.status.setText(R.string.connected);
            MeasureBloodOxygenNewActivity.this.status.setSelected(true);
            MeasureBloodOxygenNewActivity.this.statusPic.setSelected(true);
            deviceConnectFlag = true;
            Log.i("returnResult", "===" + "321");
            readData(bleDevice);

        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            // Qualified for the same reason as in onConnectSuccess: the parameter named status
            // hides the field.
            MeasureBloodOxygenNewActivity.this.status.setText(R.string.disconnected);
            MeasureBloodOxygenNewActivity.this.status.setSelected(false);
            MeasureBloodOxygenNewActivity.this.statusPic.setSelected(false);
            deviceConnectFlag = false;
            ToastUtils.show(R.string.The_current_device_is_disconnected);

        }


    };
    /**
     * Latest values from the most recent "81" packet. The 30-second block saves a record only when
     * mSpo2, mPr and mPI are all nonzero.
     */
    private int mSpo2;
    private int mSys;
    private int mDia;
    private int mPr;
    private int mPI;
    /**
     * Latest accepted heart rate from a "5a 02" packet. A "5a 82" packet or a disconnect event
     * puts the shown value back to "-", and the "5a 82" packet also resets this field to 0.
     */
    private long mHr;
    private int mRR;
    private long mHRV;
    /**
     * Start of the current 30-second window. onCreate sets it, and the notify handler resets it
     * each time more than 30000 ms have passed.
     */
    private long mLastTime;
    /**
     * Filled by hrDataProcess from the window's buffers and sent only in 6-column mode. The time
     * strings are HH:mm:ss forms of the timestamps found at the max and min indexes.
     */
    private long mAvgHr;
    private long mMaxHr;
    private long mMaxHrTime;
    private String mMaxHrTimeStr;
    private long mMinHr;
    private long mMinHrTime;
    private String mMinHrTimeStr;
    /**
     * Filled by spo2DataProcess at the end of each saved window.
     */
    private int mAvgSpo2;
    private int mMinSpo2;
    private long mMinSpo2Time;
    private String mMinSpo2TimeStr;
    private MediaPlayer mMediaPlayer;
    /**
     * Set by onConnectSuccess or by the connected branch of initConnect. readData's time write
     * dereferences it.
     */
    private BluetoothGatt myBluetoothGatt;
    private EquipmentInfoEntity mEquipmentInfoEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_blood_oxygen_new);
        ButterKnife.bind(this);
        mHr = 0;

        // The presenter observes this activity's lifecycle. mMyEquipmentPresent is assigned only
        // through setPresent, and the upload in the 30-second block uses it.
        getLifecycle().addObserver(new MyEquipmentPresent(this));

        mType = getIntent().getStringExtra("type");

        mEquipmentInfoEntity = (EquipmentInfoEntity) getIntent().getExtras().getParcelable("entity");
        Log.i("modelresilt", "===" + mEquipmentInfoEntity.getModel());

        // When true, the screen only shows the device and its history: the charts are hidden, no
        // connection is made, and onDeviceConnectedEvent returns early.
        notConnected = getIntent().getBooleanExtra("notConnected", false);

        // Maps the type to a column count: "bloodOxygenEcg" gives 6, "sleepBloodOxygen" gives 10,
        // and "bloodOxygen" or any other value gives 4.
        switch (mType) {
            case "bloodOxygenEcg":
                cellCount = 6;
                break;
            case "sleepBloodOxygen":
                cellCount = 10;
                break;
            case "bloodOxygen":
                cellCount = 4;
                break;
            default:
                cellCount = 4;
        }

        setAndroidNativeLightStatusBar(this, true);
        setStatusBarColor(this, android.R.color.transparent);

        title.setText(getString(R.string.bloodOxygenMeasure));

        if (mType.equals("bloodOxygenEcg")){
            title.setText(getString(R.string.bloodOxygenEcgMeasure));
        }
        if (mType.equals("sleepBloodOxygen")){
            title.setText(getString(R.string.sleepbloodoxygen));
        }


        titleBackBtn.setOnClickListener(v -> onBackPressed());

        titleRightImg.setVisibility(View.VISIBLE);
        titleRightImg.setImageResource(R.mipmap.ic_history_recode);
        // The history button passes the type, the device name, image and Bluetooth id, and the
        // notConnected flag on to MeasureHistoryActivity; it does nothing if the entity is null.
        titleRightImg.setOnClickListener(v -> {

            if (mEquipmentInfoEntity != null) {
                Bundle bundle = new Bundle();
                bundle.putString("type", mType);
                bundle.putString("name", mEquipmentInfoEntity.getDeviceName());
                bundle.putString("image", mEquipmentInfoEntity.getDeviceImage());
                bundle.putString("bluetooth_id", mEquipmentInfoEntity.getBluetoothID());
                bundle.putBoolean("notConnected", notConnected);

                jumpActivity(MeasureHistoryActivity.class, bundle, false);

            }
        });

        UserInfoEntity userInfo = DKUserManager.getUserInfo();
        userInfoEntity = userInfo;
        // The account is kept as the prefix of the SharedPreferences keys read in setDeviceName.
        account = userInfo.getAccount();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same column count as the header, so its rows line up with the
        // titles laid out by setShowType.
        adapter = new BloodOxygenMeasureDataAdapter(cellCount);
        rvList.setAdapter(adapter);

        mMediaPlayer = MediaPlayer.create(this, R.raw.heartbeat);

        // The device's MAC is later matched against EventBus events and sent as bluetooth_id in
        // uploads.
        mBleDevice = mEquipmentInfoEntity.getmBleDevice();

        ImageManager.get().load(this, mEquipmentInfoEntity.getDeviceImage(), pic);
        name.setText(mEquipmentInfoEntity.getDeviceName());

        // Starts the first 30-second window when the screen opens.
        mLastTime = System.currentTimeMillis();

        setShowType(cellCount);

        // Looks up the same ids ButterKnife already bound, so these fields still point to the same
        // views.
        deviceNameEditText = findViewById(R.id.deviceNameEditText);
        checkIcon = findViewById(R.id.checkIcon);
        mIsEditing = false; // 初始状态为不可编辑状态


        preferences = getSharedPreferences("deviceNme_config", Context.MODE_PRIVATE);
        setDeviceName();
        checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleEditing();
            }
        });


        Log.e(TAG, "notConnected----------" + notConnected);
        // Connected mode: both chart data sets must exist before initConnect, because updateWave
        // and updateEcgWave add entries to mLineDataWave and mLineDataEcg.
        if (!notConnected) {
            setWave();

            initWaveEcg();

            initConnect();
            // Draws the grid with five lines, to match the 5mm/mv Y range that initWaveEcg applies
            // when the button shows that label.
            lineChartBg.drawVerticalLine(true, VERTICALLINEFIVE);
        } else {
            // Offline mode: the empty view is shown, the status shows not linked, and both charts
            // are hidden, not removed.
            emptyView.setVisibility(View.VISIBLE);
            status.setText(R.string.notLinked);
            status.setSelected(false);
            statusPic.setSelected(false);

            lineChartWave.setVisibility(View.INVISIBLE);
            lineChartEcg.setVisibility(View.INVISIBLE);
        }

        if (saveDataToFile) {
            // Log file path: Download/bleData-<current millis>.txt under external storage. A
            // failure to create it is only printed.
            logFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/Download"
                    + File.separator
                    + "bleData-" + System.currentTimeMillis() + ".txt");
            if (!logFile.exists()) {
                try {
                    logFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }

        // Asks the grid view to redraw after 500 ms.
        lineChartBg.postInvalidateDelayed(500);

        btn = this.findViewById(R.id.divButton);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Taps are ignored until a connection is confirmed, so the scale cannot change
                // while the grid is hidden.
                if (!deviceConnectFlag) {
                    return;
                }

                boolean q = deviceConnectFlag;

                YAxis leftAxis = lineChartEcg.getAxisLeft();

                String str = btn.getText().toString();
                // Each tap moves the label one step: 5 to 10, 10 to 20, 20 back to 5, and sets the
                // Y range for the new label. The spans are 2807-1137=1670, 2389-1554=835 and
                // 2180-1763=417, so each step halves the span. All three ranges are centred near
                // 1972.
                if (str.equals("5mm/mv")) {
                    leftAxis.setAxisMinimum(1554);//100的间距
                    leftAxis.setAxisMaximum(2389);
                    btn.setText("10mm/mv");
                    lineChartBg.drawVerticalLine(q, VERTICALLINETEN);
                } else if (str.equals("10mm/mv")) {
                    leftAxis.setAxisMinimum(1763);//50的间距
                    leftAxis.setAxisMaximum(2180);
                    btn.setText("20mm/mv");
                    lineChartBg.drawVerticalLine(q, VERTICALLINETWENTY);
                } else if (str.equals("20mm/mv")) {
                    leftAxis.setAxisMinimum(1137);
                    leftAxis.setAxisMaximum(2807);
                    btn.setText("5mm/mv");
                    lineChartBg.drawVerticalLine(q, VERTICALLINEFIVE);
                }

                // The axis change is drawn only after the data and the chart are told that
                // something changed and the chart is invalidated.
                mLineDataEcg.notifyDataChanged();
                lineChartEcg.notifyDataSetChanged();
                lineChartEcg.invalidate();
            }
        });

        soundSwitchButton = this.findViewById(R.id.soundSwitchButton);
        soundSwitchButton.setOnCheckedChangeListener(new souncdSwitchOnCheckedChangeListener());
    }

    /**
     * Reads a saved name, with the key made of the account plus a mode suffix. For example,
     * account "u1" in 6-column mode reads "u1bloodOxygenEcgDeviceName". If nothing is stored, it
     * shows the mode's default string resource.
     */
    private void setDeviceName() {
        if (cellCount == 6) {
            String deviceName = preferences.getString(account + "bloodOxygenEcgDeviceName",
                    null);
            if (deviceName == null) {
                deviceNameEditText.setText(R.string.ecgOximeter);
            } else {
                deviceNameEditText.setText(deviceName);
            }
        } else if (cellCount == 10) {
            String deviceName = preferences.getString(account + "sleepBloodOxygenDeviceName",
                    null);
            Log.i("cellcount", "===" + deviceName);
            if (deviceName == null) {
                deviceNameEditText.setText(getString(R.string.sleepbloodoxygen));

            } else {
                deviceNameEditText.setText(deviceName);
            }
        } else {
            String deviceName = preferences.getString(account + "bloodOxygenDeviceName",
                    null);
            if (deviceName == null) {
                deviceNameEditText.setText(getString(R.string.bloodOxygenMeasure));
            } else {
                deviceNameEditText.setText(deviceName);
            }
        }
    }

    /**
     * Chooses the same mode suffix as setDeviceName, so the name saved here is the one that method
     * reads back. userInfoEntity.getAccount() comes from the same object that onCreate read
     * account from.
     */
    private void toggleEditing() {
        String sp;
        if (cellCount == 6)
            sp = "bloodOxygenEcgDeviceName";
        else if (cellCount == 10) {
            sp = "sleepBloodOxygenDeviceName";
        } else
            sp = "bloodOxygenDeviceName";

        // Leaving edit mode: the field is locked, goes back to single-line input and is saved.
        // commit writes synchronously, so a reopened screen reads the new name.
        if (mIsEditing) {
            // 如果当前是编辑状态，用户点击勾号表示编辑完成
            deviceNameEditText.setEnabled(false); // 设置 EditText 为不可编辑状态
            deviceNameEditText.clearFocus();
            deviceNameEditText.setInputType(InputType.TYPE_CLASS_TEXT);

            checkIcon.setImageResource(R.mipmap.ic_write); // 将勾号换成编写图标

            // 在这里保存用户的编辑内容
            String deviceName = deviceNameEditText.getText().toString();

            SharedPreferences.Editor sharedPreferences = preferences.edit();
            sharedPreferences.putString(userInfoEntity.getAccount() + sp, deviceName);
            sharedPreferences.commit();

        } else {
            // 如果当前是不可编辑状态，用户点击编写图标表示可以编辑
            deviceNameEditText.setEnabled(true); // 设置 EditText 为可编辑状态
            deviceNameEditText.requestFocus();
            // Entering edit mode allows multi-line input; it goes back to single-line when editing
            // ends.
            deviceNameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            checkIcon.setImageResource(R.mipmap.ic_complete); // 将编写图标换成勾号

        }

        mIsEditing = !mIsEditing; // 切换编辑状态
    }

    /**
     * Copies the switch's checked state into soundStausFlag, which the "80" packet handler reads.
     */
    class souncdSwitchOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b)
                soundStausFlag = true;
            else
                soundStausFlag = false;

        }
    }

    /**
     * Unpacks 15 hex tokens, results[2] to results[16], into ten 12-bit values from 0 to 4095,
     * least significant first. Example: if results[2] is "34", results[3] is "12" and results[4]
     * is "56", the first value is 0x234 = 564 and the second is 0x561 = 1377. The array needs at
     * least 17 tokens.
     */
    private synchronized ArrayList<Long> strToBytes(String[] results) {
        ArrayList<String> dataStr = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            String binaryString = Integer.toBinaryString((int) Long.parseLong(results[i + 2], 16));
            while (binaryString.length() < 8) {
                binaryString = "0" + binaryString;
            }
            // Inserting each byte at the front reverses their order, so the joined string starts
            // with results[16] and ends with results[2].
            dataStr.add(0, binaryString);
        }

        StringBuilder stringBuilder = new StringBuilder("");
        for (String item : dataStr) {
            stringBuilder.append(item);
        }

        String str = stringBuilder.toString();
        ArrayList<Long> bytes = new ArrayList<>();
        // The 15 bytes give 120 bits, so dataCount is 120 / 12 = 10.
        int dataCount = str.length() / 12;

        // Reads the 12-bit slices from the end of the string, so the first value holds the low
        // bits: all of results[2] plus the low nibble of results[3].
        for (int i = dataCount; i > 0; i--) {
            String tempNumber = str.substring((i - 1) * 12, (i) * 12);

            Long integer = Long.parseLong(tempNumber, 2);

            bytes.add(integer);
        }
        return bytes;
    }

    /**
     * Fills localData from Download/bleData-ECG.txt under external storage, keeping only lines
     * that start with "5a 02". A missing file leaves the list unchanged, and read errors are only
     * printed.
     */
    private void loadLocalData() {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/Download"
                + File.separator
                + "bleData-ECG.txt");
        if (file.exists()) {

            try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = br.readLine()) != null) {
                    if (line.startsWith("5a 02")) {
                        localData.add(line);
                    }
                }
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets up the wave chart: a filled line data set with no circles, no highlight and no values.
     * The X axis starts at mMinX to mMaxX (0 to 2000) and shows at most 100 points at once.
     * updateWave later scrolls through that window.
     */
    private void setWave() {

        MPAndroidChartUtils.hideGridLine(lineChartWave);
        MPAndroidChartUtils.hideXYValues(lineChartWave);

        lineChartWave.setScaleEnabled(false);

        mEntriesWave = new ArrayList<>();
        mEntriesWave.add(new Entry(0.f, 0.f));

        mLineDataSetWave = new LineDataSet(mEntriesWave, "");
        mLineDataSetWave.setMode(LineDataSet.Mode.LINEAR);
        mLineDataSetWave.setDrawCircles(false);
        mLineDataSetWave.setLineWidth(1f);
        mLineDataSetWave.setDrawFilled(true);//设置显示阴影
        mLineDataSetWave.setColor(Color.parseColor("#EA5520"));
        mLineDataSetWave.setFillDrawable(getResources().getDrawable(R.drawable.wave_color_red1));//设置阴影颜色
        mLineDataSetWave.setFillAlpha(225);
        mLineDataSetWave.setHighlightEnabled(false);
        mLineDataSetWave.setDrawValues(false);
        mLineDataSetWave.setDrawCircles(false);
        mLineDataSetWave.setCircleRadius(2f);

        lineChartWave.getLegend().setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        lineChartWave.setDescription(description);

        mXAxisWave = lineChartWave.getXAxis();

        YAxis yAxisWave = lineChartWave.getAxisLeft();
        // Wave samples come from single hex tokens, so they are byte values; only the upper Y
        // bound is fixed here.
        yAxisWave.setAxisMaximum(250);

        mXAxisWave.setPosition(XAxis.XAxisPosition.BOTTOM);

        mXAxisWave.setAxisMinimum(mMinX);
        mXAxisWave.setAxisMaximum(mMaxX);

        // Twenty X labels are requested without forcing them; the labels are hidden by
        // hideXYValues, so this mainly affects the layout.
        mXAxisWave.setLabelCount(20, false);

        mXAxisWave.setGranularity(1);

        lineChartWave.setVisibleXRangeMaximum(100);

        lineChartWave.setNoDataText(getString(R.string.hasNoData));

        mLineDataWave = new LineData(mLineDataSetWave);
        lineChartWave.setData(mLineDataWave);
    }

    /**
     * Sets up the ECG chart. The Y range comes from the divButton's current label, using the same
     * label-to-range pairs the click handler applies. The X axis starts at mMinXEcg to mMaxXEcg
     * (100 to 400), and up to 1000 points are visible.
     */
    private void initWaveEcg() {

        MPAndroidChartUtils.hideGridLine(lineChartEcg);
        MPAndroidChartUtils.hideXYValues(lineChartEcg);

        lineChartEcg.setScaleEnabled(false);

        btn = this.findViewById(R.id.divButton);

        YAxis leftAxis = lineChartEcg.getAxisLeft();

        String str = btn.getText().toString();
        if (str.equals("10mm/mv")) {
            leftAxis.setAxisMinimum(1554);//100的间距
            leftAxis.setAxisMaximum(2389);

        } else if (str.equals("20mm/mv")) {
            leftAxis.setAxisMinimum(1763);//50的间距
            leftAxis.setAxisMaximum(2180);

        } else if (str.equals("5mm/mv")) {
            leftAxis.setAxisMinimum(1137);
            leftAxis.setAxisMaximum(2807);
        }

        mEntriesEcg = new ArrayList<>();
        // Two seed points share x = 0. updateEcgWave adds later points at increasing
        // mWaveIndexECG, and a "5a 82" packet or a disconnect trims the list back to the first
        // seed.
        mEntriesEcg.add(new Entry(0, 1370));
        mEntriesEcg.add(new Entry(0, 2525));

        mLineDataSetEcg = new LineDataSet(mEntriesEcg, "");
        mLineDataSetEcg.setDrawCircles(false);
        mLineDataSetEcg.setLineWidth(1f);
        mLineDataSetEcg.setColor(Color.parseColor("#EA5520"));
        mLineDataSetEcg.setHighlightEnabled(false);
        mLineDataSetEcg.setDrawValues(false);

        lineChartEcg.getLegend().setEnabled(false);

        Description description = new Description();
        description.setEnabled(false);
        lineChartEcg.setDescription(description);

        mXAxisEcg = lineChartEcg.getXAxis();

        mXAxisEcg.setPosition(XAxis.XAxisPosition.BOTTOM);

        mXAxisEcg.setAxisMinimum(mMinXEcg);
        mXAxisEcg.setAxisMaximum(mMaxXEcg);

        mXAxisEcg.setLabelCount(20, true);

        mXAxisEcg.setGranularity(1);

        lineChartEcg.setVisibleXRangeMaximum(1000);

        lineChartEcg.setNoDataText(getString(R.string.hasNoData));

        mLineDataEcg = new LineData(mLineDataSetEcg);
        lineChartEcg.setData(mLineDataEcg);
    }

    /**
     * Attaches the GATT callback, then either starts a connection or shows the connection state
     * the device already has. In the first case, readData later runs from onConnectSuccess; in the
     * second, readData is called here directly.
     */
    private void initConnect() {


        // Captured before the switch, so in the CONNECTED branch drawVerticalLine gets the flag as
        // it was on entry, not the true set just above.
        boolean isConnected = deviceConnectFlag;
        BloodOxygenConnectionUtil instance = BloodOxygenConnectionUtil.getInstance();
        // The isAdd check means that repeated calls, for example from onDeviceConnectedEvent,
        // attach this callback only once.
        if (!instance.isAdd(mBloodOxygenBleGattCallback)) {
            instance.attach(mBloodOxygenBleGattCallback);
        }

        // While the device is not connected, connectBloodOxygen starts the connection; the
        // callback's onStartConnect and onConnectSuccess then update the status.
        if (!BleManager.getInstance().isConnected(mBleDevice)) {
            instance.connectBloodOxygen(mBleDevice);
        } else {
            int connectState = BleManager.getInstance().getConnectState(mBleDevice);
            switch (connectState) {
                case BluetoothGatt.STATE_CONNECTING:
                    status.setText(R.string.linking);
                    status.setSelected(false);
                    statusPic.setSelected(false);
                    deviceConnectFlag = false;
                    lineChartBg.drawVerticalLine(false, 0);
                    break;
                case BluetoothGatt.STATE_CONNECTED:
                    status.setText(R.string.connected);
                    status.setSelected(true);
                    statusPic.setSelected(true);
                    deviceConnectFlag = true;
                    id.setText(mBleDevice.getMac());
                    setDeviceName();
                    Log.i("returnResult", "===" + "123");
                    // myBluetoothGatt is refreshed here because this path skips onConnectSuccess,
                    // and readData's time write needs it.
                    myBluetoothGatt = BleManager.getInstance().getBluetoothGatt(mBleDevice);
                    btn = this.findViewById(R.id.divButton);
                    // Applies the same label-to-range pairs as initWaveEcg, so the Y range and the
                    // grid line count match the current label.
                    YAxis leftAxis = lineChartEcg.getAxisLeft();

                    String str = btn.getText().toString();
                    if (str.equals("10mm/mv")) {
                        leftAxis.setAxisMinimum(1554);//100的间距
                        leftAxis.setAxisMaximum(2389);
                        lineChartBg.drawVerticalLine(isConnected, VERTICALLINETEN);
                    } else if (str.equals("20mm/mv")) {
                        leftAxis.setAxisMinimum(1763);//50的间距
                        leftAxis.setAxisMaximum(2180);
                        lineChartBg.drawVerticalLine(isConnected, VERTICALLINETWENTY);
                    } else if (str.equals("5mm/mv")) {
                        leftAxis.setAxisMinimum(1137);
                        leftAxis.setAxisMaximum(2807);
                        lineChartBg.drawVerticalLine(isConnected, VERTICALLINEFIVE);
                    }
                    break;
                case BluetoothGatt.STATE_DISCONNECTING:
                case BluetoothGatt.STATE_DISCONNECTED:
                    status.setText(R.string.notLinked);
                    status.setSelected(false);
                    statusPic.setSelected(false);
                    deviceConnectFlag = false;
                    lineChartBg.drawVerticalLine(false, 0);
                    break;
            }
            // Called whatever the state is; readData returns early if the device has no service
            // list.
            readData(mBleDevice);
        }
    }

    // 按单元格数量（4、6、10）调整表头布局
    private void setShowType(int showTypeNum) {
        int screenWidth = UIUtil.getScreenPhysicalSize(this).widthPixels;
        int frameWidth = screenWidth - UIUtil.Dp2Px(this, 122);

        if (showTypeNum == 6) {
            frameWidth = screenWidth - UIUtil.Dp2Px(this, 102);
            int cellWidth = (frameWidth - UIUtil.Dp2Px(this, 180)) / 3;
            fourCellFrame.setVisibility(View.GONE);
            sixCellFrame.setVisibility(View.VISIBLE);

            spo2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            prTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            piTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            hrvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            hrTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            rrTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            // In six-column mode the HRV title is hidden and HR and RR are shown; the four- and
            // ten-column branches do the reverse.
            hrvTitle.setVisibility(View.GONE);
            hrTitle.setVisibility(View.VISIBLE);
            rrTitle.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams cellParams = (LinearLayout.LayoutParams) timeTitle.getLayoutParams();
            cellParams.width = UIUtil.Dp2Px(this, 70);
            timeTitle.setLayoutParams(cellParams);
            cellParams = (LinearLayout.LayoutParams) spo2Title.getLayoutParams();
            cellParams.width = cellWidth;
            spo2Title.setLayoutParams(cellParams);
            cellParams = (LinearLayout.LayoutParams) prTitle.getLayoutParams();
            cellParams.width = cellWidth;
            prTitle.setLayoutParams(cellParams);
            cellParams = (LinearLayout.LayoutParams) hrTitle.getLayoutParams();
            cellParams.width = cellWidth;
            hrTitle.setLayoutParams(cellParams);
        } else {
            int cellWidth;
            LinearLayout.LayoutParams cellParams;
            switch (showTypeNum) {
                case 10:
                    cellWidth = (frameWidth - UIUtil.Dp2Px(this, 150)) / 2;
                    sixCellFrame.setVisibility(View.GONE);
                    // Four- and ten-column modes hide the ECG title row and chart container;
                    // six-column mode leaves them as the layout defines them.
                    ecgTitleLinearLayout.setVisibility(View.GONE);
                    lineChartRelativeLayout.setVisibility(View.GONE);
                    fourCellFrame.setVisibility(View.VISIBLE);

                    spo2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    prTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    piTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    hrvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    hrTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    rrTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    hrvTitle.setVisibility(View.VISIBLE);
                    hrTitle.setVisibility(View.GONE);
                    rrTitle.setVisibility(View.GONE);

                    cellParams = (LinearLayout.LayoutParams) timeTitle.getLayoutParams();
                    cellParams.width = UIUtil.Dp2Px(this, 90);
                    timeTitle.setLayoutParams(cellParams);
                    cellParams = (LinearLayout.LayoutParams) spo2Title.getLayoutParams();
                    cellParams.width = cellWidth;
                    spo2Title.setLayoutParams(cellParams);
                    cellParams = (LinearLayout.LayoutParams) prTitle.getLayoutParams();
                    cellParams.width = cellWidth;
                    prTitle.setLayoutParams(cellParams);
                    break;
                case 4:
                    cellWidth = (frameWidth - UIUtil.Dp2Px(this, 150)) / 2;
                    sixCellFrame.setVisibility(View.GONE);
                    ecgTitleLinearLayout.setVisibility(View.GONE);
                    lineChartRelativeLayout.setVisibility(View.GONE);
                    fourCellFrame.setVisibility(View.VISIBLE);

                    spo2Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    prTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    piTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    hrvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    hrTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    rrTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    hrvTitle.setVisibility(View.VISIBLE);
                    hrTitle.setVisibility(View.GONE);
                    rrTitle.setVisibility(View.GONE);

                    cellParams = (LinearLayout.LayoutParams) timeTitle.getLayoutParams();
                    cellParams.width = UIUtil.Dp2Px(this, 90);
                    timeTitle.setLayoutParams(cellParams);
                    cellParams = (LinearLayout.LayoutParams) spo2Title.getLayoutParams();
                    cellParams.width = cellWidth;
                    spo2Title.setLayoutParams(cellParams);
                    cellParams = (LinearLayout.LayoutParams) prTitle.getLayoutParams();
                    cellParams.width = cellWidth;
                    prTitle.setLayoutParams(cellParams);
            }
        }
    }

    /**
     * Removes spaces, then turns each pair of hex digits into one byte, high digit first. Example:
     * "0a ff" gives {0x0A, (byte) 0xFF}. With an odd digit count the last digit is dropped,
     * because the array has length / 2 entries.
     */
    public static byte[] toByteArray(String hexString) {
        hexString = hexString.replaceAll(" ", "");
        final byte[] byteArray = new byte[hexString.length() / 2];
        int k = 0;
        for (int i = 0; i < byteArray.length; i++) {//因为是16进制，最多只会占用4位，转换成字节需要两个16进制的字符，高位在先
            byte high = (byte) (Character.digit(hexString.charAt(k), 16) & 0xff);
            byte low = (byte) (Character.digit(hexString.charAt(k + 1), 16) & 0xff);
            byteArray[i] = (byte) (high << 4 | low);
            k += 2;
        }
        return byteArray;
    }


    /**
     * Turns each byte of the string's default-charset encoding into two uppercase ASCII hex
     * digits. Example: "A" (0x41) gives {'4', '1'}, which is {52, 49}. Digits 0 to 9 map to 48 to
     * 57, and 10 to 15 map to 65 to 70.
     */
    public static byte[] stringToHexByteArray(String value) {
        byte[] bs = value.getBytes();
        int bsl = bs.length;
        byte[] chars = new byte[bsl * 2];
        for (int i = 0; i < bsl; i++) {
            int a = (bs[i] & 0xf0) >> 4;
            if (a < 10) {
                a += 48;
            } else {
                a -= 10;
                a += 65;
            }
            chars[i * 2] = (byte) a;
            a = bs[i] & 0xf;
            if (a < 10) {
                a += 48;
            } else {
                a -= 10;
                a += 65;
            }
            chars[i * 2 + 1] = (byte) a;
        }
        return chars;
    }

    /**
     * Set by readData when it finds the matching services and characteristics. They are not
     * cleared, so values from an earlier call stay in place if a later call finds nothing.
     * onDestroy uses the two notify UUIDs to stop notifications.
     */
    private BluetoothGattCharacteristic mCharacteristic;
    private UUID mServiceUUID;
    private UUID mCharacteristicUUID;
    private BluetoothGattCharacteristic mWriteTimeCharact;
    private UUID mWriteTimeCharactUUID;
    private UUID mWriteTimeServiceUUID;
    private boolean notConnected;

    /**
     * Finds the notify characteristic: one service and characteristic pair in 6-column mode,
     * another pair otherwise. In the other modes it also writes the current time to a third pair.
     * It then subscribes, and each change is parsed, stored and drawn. A null service list, or no
     * match, returns before subscribing.
     */
    private void readData(BleDevice bleDevice) {
        List<BluetoothGattService> gattServices = BleManager.getInstance().getBluetoothGattServices(bleDevice);
        if (gattServices == null) {
            return;
        }
        if (cellCount == 6) {
            for (BluetoothGattService service : gattServices) {
                UUID uuid = service.getUuid();
                if (uuid.toString().equals("6e400001-b5a3-f393-e0a9-e50e24dcca9e")) {
                    Log.i("bluetooth_notify", "service:" + uuid.toString());
                    List<BluetoothGattCharacteristic> gattCharacteristics =
                            BleManager.getInstance().getBluetoothGattCharacteristics(service);
                    for (BluetoothGattCharacteristic characteristic : gattCharacteristics) {
                        UUID uuid_chara = characteristic.getUuid();
                        Log.i("bluetooth_notify", "characteristic:" + uuid_chara.toString());
                        if (uuid_chara.toString().equals("6e400003-b5a3-f393-e0a9-e50e24dcca9e")) {
                            Log.i("bluetooth_notify", "characteristic:" + uuid_chara.toString());
                            mServiceUUID = service.getUuid();
                            mCharacteristicUUID = characteristic.getUuid();
                            mCharacteristic = characteristic;
                        }
                    }
                }
            }
        } else {
            // Outside 6-column mode each service is checked against two UUIDs: one holds the
            // notify characteristic and the other the clock characteristic that is written below.
            for (BluetoothGattService service : gattServices) {
                UUID uuid = service.getUuid();

                Log.i("serviceResult", "===" + uuid.toString());
                if (uuid.toString().equals("cdeacd80-5235-4c07-8846-93a37ee6b86d")) {

                    Log.i("bluetooth_notify", "service:" + uuid.toString());
                    List<BluetoothGattCharacteristic> gattCharacteristics =
                            BleManager.getInstance().getBluetoothGattCharacteristics(service);
                    for (BluetoothGattCharacteristic characteristic : gattCharacteristics) {
                        UUID uuid_chara = characteristic.getUuid();
                        Log.i("bluetooth_notify", "characteristic:" + uuid_chara.toString());
                        if (uuid_chara.toString().equals("cdeacd81-5235-4c07-8846-93a37ee6b86d")) {
                            Log.i("bluetooth_notify", "characteristic:" + uuid_chara.toString());
                            mServiceUUID = service.getUuid();
                            mCharacteristicUUID = characteristic.getUuid();
                            mCharacteristic = characteristic;
                        }
                    }
                }

                if (uuid.toString().equals("49535343-fe7d-4ae5-8fa9-9fafd205e455")) {
                    mWriteTimeServiceUUID = service.getUuid();
                    List<BluetoothGattCharacteristic> gattCharacteristics =
                            BleManager.getInstance().getBluetoothGattCharacteristics(service);
                    for (BluetoothGattCharacteristic characteristic : gattCharacteristics) {
                        UUID uuid_chara = characteristic.getUuid();
                        if (uuid_chara.toString().equals("49535343-8841-43f4-a8d4-ecbe34729bb3")) {
                            mWriteTimeServiceUUID = service.getUuid();
                            mWriteTimeCharactUUID = characteristic.getUuid();
                            Log.i("bluetooth_Time", "characteristic:" + mWriteTimeServiceUUID + "==" + mWriteTimeCharactUUID);
                            mWriteTimeCharact = characteristic;

                            // Looks the service and characteristic up again through
                            // myBluetoothGatt, which must already be set. A missing service or
                            // characteristic returns from readData before notifications are set
                            // up.
                            BluetoothGattService gattService = myBluetoothGatt.getService(mWriteTimeServiceUUID);
                            if (gattService == null) {
                                return;
                            }
                            BluetoothGattCharacteristic wcharacteristic =
                                    gattService.getCharacteristic(mWriteTimeCharactUUID);
                            if (wcharacteristic == null) {
                                return;
                            }
                            Calendar ca = Calendar.getInstance();
                            // Layout: 0x8F, the year minus 2000, month + 1 (Calendar months start
                            // at 0), day, hour, minute, second, then eight zero bytes, 15 bytes in
                            // all. This array is only logged; the bytes written come from
                            // COMMAND2.
                            byte[] value = new byte[]{
                                    (byte) 0x8F,
                                    (byte) (ca.get(Calendar.YEAR) - 2000),
                                    (byte) (ca.get(Calendar.MONTH) + 1),
                                    (byte) (ca.get(Calendar.DATE)),
                                    (byte) (ca.get(Calendar.HOUR_OF_DAY)),
                                    (byte) (ca.get(Calendar.MINUTE)),
                                    (byte) (ca.get(Calendar.SECOND)),
                                    (byte) (0x0),
                                    (byte) (0x0),
                                    (byte) (0x0),
                                    (byte) (0x0),
                                    (byte) (0x0),
                                    (byte) (0x0),
                                    (byte) (0x0),
                                    (byte) (0x0)
                            };
                            Log.i("dataResult", "===" + "年" + (ca.get(Calendar.YEAR) - 2000));
                            Log.i("dataResult", "===" + "月" + (ca.get(Calendar.MONTH) + 1));
                            Log.i("dataResult", "===" + "日" + (ca.get(Calendar.DATE)));
                            Log.i("dataResult", "===" + "时" + (ca.get(Calendar.HOUR_OF_DAY)));
                            Log.i("dataResult", "===" + "分" + (ca.get(Calendar.MINUTE)));
                            Log.i("dataResult", "===" + "秒" + (ca.get(Calendar.SECOND)));
                            Log.i("dataResult", "===" + new Gson().toJson(value));

                            // Integer.toHexString drops leading zeros, so minute 5 becomes "5" and
                            // the later fields would shift. The %02X forms below keep each field
                            // at two digits, for example minute 5 as "05" and minute 30 as "1E".
                            String COMMAND = "8F" + Integer.toHexString(ca.get(Calendar.YEAR) - 2000) + Integer.toHexString(ca.get(Calendar.MONTH) + 1) + Integer.toHexString(ca.get(Calendar.DATE)) + Integer.toHexString(ca.get(Calendar.HOUR_OF_DAY)) + Integer.toHexString(ca.get(Calendar.MINUTE)) + Integer.toHexString(ca.get(Calendar.SECOND)) + "0000000000000000";
                            //转换成十六进制数据
                            String artCOMMAND1 = String.format("%02X", ca.get(Calendar.YEAR) - 2000);
                            String artCOMMAND2 = String.format("%02X", ca.get(Calendar.MONTH) + 1);
                            String artCOMMAND3 = String.format("%02X", ca.get(Calendar.DATE));
                            String artCOMMAND4 = String.format("%02X", ca.get(Calendar.HOUR_OF_DAY));
                            String artCOMMAND5 = String.format("%02X", ca.get(Calendar.MINUTE));
                            String artCOMMAND6 = String.format("%02X", ca.get(Calendar.SECOND));
                            Log.i("COMMAND2Result", "===" + artCOMMAND1);
                            Log.i("COMMAND2Result", "===" + artCOMMAND2);
                            Log.i("COMMAND2Result", "===" + artCOMMAND3);
                            Log.i("COMMAND2Result", "===" + artCOMMAND4);
                            Log.i("COMMAND2Result", "===" + artCOMMAND5);
                            Log.i("COMMAND2Result", "===" + artCOMMAND6);
                            // 2 + 6×2 + 16 = 30 hex digits, which is the 15 bytes
                            // hexStringToByteArray produces.
                            String COMMAND2 = "8F" + artCOMMAND1 + artCOMMAND2 + artCOMMAND3 + artCOMMAND4 + artCOMMAND5 + artCOMMAND6 + "0000000000000000";
                            Log.i("COMMAND2Result", "===" + COMMAND2);
                            byte[] bytes = hexStringToByteArray(COMMAND2);

                            wcharacteristic.setValue(bytes);
                            myBluetoothGatt.writeCharacteristic(wcharacteristic);
                        }
                    }
                }
            }
        }

        // Without a notify characteristic nothing is subscribed, so the screen receives no
        // readings.
        if (mServiceUUID == null || mCharacteristicUUID == null || mCharacteristic == null) {
            return;
        }
        Log.i("bluetooth_aaaa", "mServiceUUID" + mServiceUUID.toString() + "\n" + "mCharacteristicUUID" + mCharacteristicUUID.toString());
        BleManager.getInstance().notify(bleDevice, mServiceUUID.toString(), mCharacteristicUUID.toString(),
                new BleNotifyCallback() {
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
                        // Notifications are moved to the UI thread because the handler changes
                        // views, charts and the adapter, and the buffers are then only touched
                        // from that thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This reads the callback's data argument for this packet. The
                                // text is split on spaces below, so each token is one lowercase
                                // hex byte.
                                String result = HexUtil.formatHexString(data, true);

                                Log.i("StrResult", "===" + result);

                                byte[] byteValue = data;
                                localDataReadCount++;
                                // With an empty localData the counter is reset to 0 on every
                                // packet, because 1 >= 0.
                                if (localDataReadCount >= localData.size()) {
                                    localDataReadCount = 0;
                                }
                                if (saveDataToFile) {
                                    saveDateCount++;
                                    // Only packet number 210 passes this test and is appended. At
                                    // packet 600 the buffer is added to the end of the log file,
                                    // because seek moves to the current length first.
                                    if (saveDateCount > 200 && saveDateCount == 210) {
                                        bleData.append(result + "\n");
                                    }
                                    if (saveDateCount == 600) {
                                        try {
                                            RandomAccessFile raf = new RandomAccessFile(logFile.toString(), "rw");
                                            long fileLength = raf.length();
                                            raf.seek(fileLength);
                                            raf.writeBytes(bleData.toString());
                                            raf.close();
                                            ToastUtils.show(getString(R.string.record_data_finish));
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            ToastUtils.show(getString(R.string.record_data_failed)
                                                    + e.getMessage());
                                        }
                                    }
                                }


                                // Dispatches on the first token. All parsing is inside one try
                                // block, so a short packet or a bad hex token ends handling of
                                // that packet, including the 30-second check below.
                                String[] results = result.split(" ");
                                Log.i("arrayStr", "===" + new Gson().toJson(results));
                                try {
                                    if (results[0].equals("82")) {
                                        // Stores the month token minus 1; for example "0c" (12) is
                                        // stored as 11. Tokens 2 to 7 hold the day, hour, minute
                                        // and three readings, so the packet needs at least 8
                                        // tokens.
                                        int month = (int) Long.parseLong(results[1], 16) - 1;
                                        int date = (int) Long.parseLong(results[2], 16);
                                        int hour = (int) Long.parseLong(results[3], 16);
                                        int minutes = (int) Long.parseLong(results[4], 16);
                                        int spo2 = (int) Long.parseLong(results[5], 16);
                                        int pluse = (int) Long.parseLong(results[6], 16);
                                        int piNew = (int) Long.parseLong(results[7], 16);
                                        Log.i("arrayStr82", "===" + month + "-" + date + "-" + hour + "-" + minutes + "-" + spo2 + "-" + pluse + "-" + piNew);

                                        BloodOxygenData bloodOxygenData = new BloodOxygenData();
                                        bloodOxygenData.setId(count);
                                        bloodOxygenData.setMonth(month);
                                        bloodOxygenData.setDay(date);
                                        bloodOxygenData.setHour(hour);
                                        bloodOxygenData.setMinute(minutes);
                                        bloodOxygenData.setSpo2(spo2);
                                        bloodOxygenData.setPr(pluse);
                                        bloodOxygenData.setPI(piNew);
                                        bloodOxygenDataList.add(bloodOxygenData);
                                        count++;

                                        // Only a SQLiteConstraintException is caught and logged
                                        // here; other database errors reach the outer catch and
                                        // skip the rest of the packet.
                                        try {
                                            if (bloodOxygenDataList != null) {
                                                bloodOxygenDataDao.updateInTx(bloodOxygenDataList);
                                            }
                                            bloodOxygenDataDao.insertOrReplaceInTx(bloodOxygenDataList);
                                        } catch (SQLiteConstraintException e) {
                                            // 捕获并处理唯一性约束冲突异常
                                            Log.i("TAG", "onCreate: " + e.getMessage());
                                        }
                                        Log.i("bloodResult", "===" + bloodOxygenDataList.size());
                                        Log.i("blood2Result", "===" + new Gson().toJson(bloodOxygenDataList));
                                    }

                                    if (results[0].equals("81")) {
                                        mSpo2 = (int) Long.parseLong(results[1], 16);
                                        // SpO2 is shown only when it is between 1 and 126; 0 or
                                        // 127 and above shows "-", and such a value is not
                                        // buffered.
                                        spo21.setText((mSpo2 != 0 && mSpo2 < 127) ? String.valueOf(mSpo2) : "-");
                                        spo22.setText((mSpo2 != 0 && mSpo2 < 127) ? String.valueOf(mSpo2) : "-");
                                        // Every shown SpO2 sample and its timestamp are appended
                                        // in matching order. spo2DataProcess relies on equal
                                        // positions to find the time of the minimum.
                                        if (mSpo2 != 0 && mSpo2 < 127) {
                                            spo2DataBuild.append(mSpo2+",");
                                            spo2TimeDataBuild.append(System.currentTimeMillis()+",");
                                        }
                                        mPr = (int) Long.parseLong(results[2], 16);
                                        mPI = (int) Long.parseLong(results[3], 16);

                                        // HRV is read from raw bytes 4 and 5 of the packet through
                                        // ByteUtils.bytesToLong, not from the hex tokens.
                                        byte[] hrv = new byte[2];
                                        hrv[0] = byteValue[4];
                                        hrv[1] = byteValue[5];
                                        long hrvz = ByteUtils.bytesToLong(hrv);

                                        mRR = (int) Long.parseLong(results[6], 16);
                                        // PI is shown divided by ten; for example 0x19 = 25 shows
                                        // as "2.5", and 0 shows as "-".
                                        pi1.setText((mPI != 0) ? String.valueOf(mPI / 10f) : "-");
                                        pi2.setText((mPI != 0) ? String.valueOf(mPI / 10f) : "-");
                                        mHRV = hrvz / 1L;
                                        // PR is shown as "-" for 0 and for 0xFF.
                                        pr1.setText(((mPr == 0) || (mPr == 0XFF)) ? "-" : String.valueOf(mPr));
                                        pr2.setText(((mPr == 0) || (mPr == 0XFF)) ? "-" : String.valueOf(mPr));

                                        // RR is shown as "-" for 0 and for 0x33; other values are
                                        // shown as decimals.
                                        if ((mRR == 0) || (mRR == 0X33)) {
                                            rr2.setText("-");
                                        } else {
                                            rr2.setText(String.valueOf(mRR));
                                        }

                                        // When SpO2, PR and PI are all 0, HRV shows "-". Otherwise
                                        // values under 999 are shown as they are (0 as "-"), and
                                        // larger values are divided by 100, so 1500 shows as 15;
                                        // mHRV keeps that scaled value for the upload.
                                        if ((mSpo2 == 0) && (mPr == 0) && (mPI == 0)) {
                                            hrv1.setText("-");
                                        } else {
                                            if (mHRV < 999) {
                                                hrv1.setText((mHRV != 0) ? String.valueOf(mHRV) : "-");
                                            } else {
                                                mHRV = hrvz / 100L;
                                                hrv1.setText(String.valueOf(mHRV));
                                            }
                                        }
                                    }

                                    // Tokens 1 to 10 carry wave samples for updateWave. Token 11
                                    // is read for the beep, so the packet needs at least 12
                                    // tokens.
                                    if (results[0].equals("80")) {
                                        Log.i("result_data_BOECG-----------", "波形图 real");
                                        updateWave(results);
                                        if (results[11].equals("01") && soundStausFlag) {
                                            mMediaPlayer.start();  // 播放提示音
                                        }
                                    }

                                    if (results[0].equals("83")) {
                                        // Token 1 is shown as a percentage; for example "55"
                                        // becomes 85%.
                                        int batteryLife = Integer.parseInt(results[1], 16);
                                        battery.setText(batteryLife + "%");
                                    }

                                    // 解析心率值-ECG

                                    if (results[0].equals("5a")) {


                                        if (results[1].equals("02")) {

                                            // The first "5a 02" packet only starts the sequence;
                                            // drawing begins with the second.
                                            if (lastEgcData == null) {
                                                lastEgcData = results;
                                            } else {
                                                long index = Long.parseLong(results[18], 16);

                                                // A packet is accepted when its index rises, or when
                                                // it jumps by more than 10 either way, which lets
                                                // the index wrap. Example: after 250, index 3 passes
                                                // (|3-250| = 247), index 248 is dropped (a
                                                // difference of 2), and a repeat of 250 is dropped.
                                                if (index > lastIndex || Math.abs(index - lastIndex) > 10) {
                                                    lastIndex = index;

                                                    lastEgcData = results;

                                                    byte[] hr = new byte[2];
                                                    hr[0] = byteValue[19];
                                                    hr[1] = byteValue[20];
                                                    long hrz = ByteUtils.bytesToLong(hr);

                                                    // Heart rates of 10 or less leave mHr unchanged and
                                                    // are not buffered, so the statistics only use
                                                    // values above 10.
                                                    if (hrz > 10) {
                                                        mHr = hrz;
                                                        hrDataBuild.append(mHr+",");
                                                        hrTimeDataBuild.append(System.currentTimeMillis()+",");
                                                    }

                                                    hr2.setText((mHr != 0) ? String.valueOf(mHr) : "-");
                                                    // Copies raw bytes 2 to 16, the same bytes as tokens
                                                    // 2 to 16. Arrays.toString writes them as signed
                                                    // decimals, so 0xFF appears as -1 in the file.
                                                    byte[] raw_ecg = new byte[15];
                                                    System.arraycopy(byteValue, 2, raw_ecg, 0, 15);
                                                    bleData.append(TimeUtils.getDateString(new Date(),"HH:mm:ss")+"\n");
                                                    bleData.append(Arrays.toString(raw_ecg) + "\n");
                                                    // Same unpacking as strToBytes: ten 12-bit samples,
                                                    // least significant first, which updateEcgWave then
                                                    // plots.
                                                    ArrayList<String> dataStr = new ArrayList<>();
                                                    for (int i = 0; i < 15; i++) {
                                                        String binaryString = Integer.toBinaryString((int) Long.parseLong(results[i + 2], 16));
                                                        while (binaryString.length() < 8) {
                                                            binaryString = "0" + binaryString;
                                                        }
                                                        dataStr.add(0, binaryString);
                                                    }

                                                    StringBuilder stringBuilder = new StringBuilder("");
                                                    for (String item : dataStr) {
                                                        stringBuilder.append(item);
                                                    }

                                                    String str = stringBuilder.toString();
                                                    ArrayList<Long> bytes = new ArrayList<>();
                                                    int dataCount = str.length() / 12;

                                                    for (int i = dataCount; i > 0; i--) {
                                                        String tempNumber = str.substring((i - 1) * 12, (i) * 12);
                                                        Long integer = Long.parseLong(tempNumber, 2);

                                                        bytes.add(integer);
                                                    }

                                                    StringBuilder bytesStr = new StringBuilder("");
                                                    for (Long s : bytes)
                                                        bytesStr.append(s + " ");


                                                    Log.i("result_data_BOECG", "波形图ECG");
                                                    updateEcgWave(bytes);
                                                }
                                            }

                                        } else if (results[1].equals("82")) {
                                            Log.i("82Result", "===" + "1");

                                            // A "5a 82" packet clears the heart rate and trims the
                                            // ECG entries down to the first one. mWaveIndexECG
                                            // goes down once for each entry removed.
                                            mHr = 0;
                                            hr2.setText("-");

                                            while (mEntriesEcg.size() > 1) {
                                                mWaveIndexECG--;
                                                mEntriesEcg.remove(mEntriesEcg.size() - 1);
                                                ((LineData) lineChartEcg.getData()).notifyDataChanged();
                                                lineChartEcg.notifyDataSetChanged();
                                                lineChartEcg.invalidate();
                                            }

                                            mLineDataEcg.notifyDataChanged();
                                            lineChartEcg.notifyDataSetChanged();
                                            lineChartEcg.invalidate();
                                        }
                                    }
                                    // Checked on every packet of any type. Example: if the window
                                    // started at t and a packet arrives at t+30.5 s, the block
                                    // runs and the window restarts at the packet's time. The
                                    // buffers are cleared whether or not a record was saved.
                                    if (System.currentTimeMillis() - mLastTime > 30 * 1000) {

                                        mLineDataEcg.notifyDataChanged();
                                        lineChartEcg.notifyDataSetChanged();
                                        lineChartEcg.invalidate();

                                        mLastTime = System.currentTimeMillis();

                                        // Uses the values from the latest "81" packet; if SpO2, PR
                                        // or PI is 0, the window's data is thrown away without a
                                        // record.
                                        if (mSpo2 != 0 && mPr != 0 && mPI != 0) {//无有效数据时不存表

                                            int _spo2 = mSpo2;
                                            int _Pr = mPr;
                                            int _PI = mPI;

                                            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");

                                            // Heart-rate statistics are computed only in 6-column
                                            // mode, which is the only mode that fills hrDataBuild
                                            // from ECG packets.
                                            if (cellCount == 6) {
                                                hrDataProcess();
                                            }
                                            // spo2DataProcess parses every token without an empty
                                            // check, so it needs at least one buffered SpO2 sample
                                            // in this window.
                                            spo2DataProcess();


                                            // mParams is one shared map; each window overwrites
                                            // the same keys before the upload.
                                            mParams.put("bluetooth_id", mBleDevice.getMac());

                                            BloodOxygenECGEntity entity = new BloodOxygenECGEntity();
                                            // Local time as "yyyy-MM-dd HH:mm:ss". The same string
                                            // gives the month folder and the file name below.
                                            entity.time = TimeUtils.getDateString(new Date(), "yyyy-MM-dd HH:mm:ss");
                                            Log.e("time", "-----------------time= " + entity.time + "  mLastTime= " + mLastTime);

                                            BloodOxygenEntity.Spo2Bean spo2 = new BloodOxygenEntity.Spo2Bean();
                                            spo2.setValue(String.valueOf(_spo2));
                                            entity.spo2 = spo2;

                                            BloodOxygenEntity.Spo2Bean avgSpo2 = new BloodOxygenEntity.Spo2Bean();
                                            avgSpo2.setValue(String.valueOf(mAvgSpo2));
                                            entity.avgSpo2 = avgSpo2;

                                            BloodOxygenEntity.Spo2Bean minSpo2 = new BloodOxygenEntity.Spo2Bean();
                                            minSpo2.setValue(String.valueOf(mMinSpo2));
                                            entity.minSpo2 = minSpo2;

                                            BloodOxygenEntity.Spo2Bean minSpo2Time = new BloodOxygenEntity.Spo2Bean();
                                            minSpo2Time.setValue(mMinSpo2TimeStr);
                                            entity.minSpo2Time = minSpo2Time;


                                            BloodOxygenEntity.Spo2Bean pluse = new BloodOxygenEntity.Spo2Bean();
                                            pluse.setValue(String.valueOf(_Pr));
                                            entity.pluse = pluse;

                                            BloodOxygenEntity.Spo2Bean pi = new BloodOxygenEntity.Spo2Bean();
                                            pi.setValue(String.valueOf(_PI));
                                            entity.pi = pi;

                                            // HRV and RR are set only when they are positive, and
                                            // stay null otherwise; the JSON is built with
                                            // GsonUtils.toJsonFilterNullField.
                                            if (mHRV > 0) {
                                                BloodOxygenEntity.Spo2Bean hrv = new BloodOxygenEntity.Spo2Bean();
                                                hrv.setValue(String.valueOf(mHRV));
                                                entity.hrv = hrv;
                                            }

                                            if (mRR > 0) {
                                                BloodOxygenEntity.Spo2Bean rr = new BloodOxygenEntity.Spo2Bean();
                                                rr.setValue(String.valueOf(mRR));
                                                entity.rr = rr;
                                            }

                                            BloodOxygenEntity.Spo2Bean hr = new BloodOxygenEntity.Spo2Bean();
                                            hr.setValue(String.valueOf(mHr));
                                            entity.hr = hr;

                                            // The heart-rate extremes, their times and the average
                                            // come from hrDataProcess and are sent only in
                                            // 6-column mode.
                                            if (cellCount == 6) {
                                                BloodOxygenEntity.Spo2Bean maxHr = new BloodOxygenEntity.Spo2Bean();
                                                maxHr.setValue(String.valueOf(mMaxHr));
                                                entity.maxHr = maxHr;

                                                BloodOxygenEntity.Spo2Bean maxHrTime = new BloodOxygenEntity.Spo2Bean();
                                                maxHrTime.setValue(mMaxHrTimeStr);
                                                entity.maxHrTime = maxHrTime;

                                                BloodOxygenEntity.Spo2Bean minHr = new BloodOxygenEntity.Spo2Bean();
                                                minHr.setValue(String.valueOf(mMinHr));
                                                entity.minHr = minHr;

                                                BloodOxygenEntity.Spo2Bean minHrTime = new BloodOxygenEntity.Spo2Bean();
                                                minHrTime.setValue(mMinHrTimeStr);
                                                entity.minHrTime = minHrTime;

                                                BloodOxygenEntity.Spo2Bean avgHr = new BloodOxygenEntity.Spo2Bean();
                                                avgHr.setValue(String.valueOf(mAvgHr));
                                                entity.avgHr = avgHr;

                                            }


                                            mParams.put("val", GsonUtils.toJsonFilterNullField(entity));

                                            Log.e("JsonVal", "-----------------time= " + GsonUtils.toJsonFilterNullField(entity));

                                            // The result comes back through onUploadDataSuccess,
                                            // which is empty, so the table row below is added
                                            // whatever the upload does.
                                            mMyEquipmentPresent.uploadMeasureInfo(mParams);


                                            UserInfoEntity dkUser = DKUserManager.getUserInfo();
                                            long c = System.currentTimeMillis();
                                            Date currentDate = new Date(c);
                                            SimpleDateFormat currentFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            String currentTime = currentFormat.format(currentDate);


                                            // Keeps at most five rows: with five rows, the oldest
                                            // is removed and the new one added, so there are five
                                            // again; with fewer, the row is just added.
                                            List data = adapter.getData();
                                            if (data.size() > 4) {
                                                data.remove(0);
                                                data.add(entity);
                                            } else {
                                                data.add(entity);
                                            }
                                            adapter.notifyDataSetChanged();


                                            // Turns the entity time into a "yyyy-MM" folder name.
                                            // If parsing fails, monthFilePath stays null and
                                            // string concatenation makes the folder "null".
                                            String monthFilePath = null;
                                            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                                            Date date;
                                            try {
                                                date = inputFormat.parse(entity.time);
                                                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                                                monthFilePath = outputFormat.format(date);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            // Path: app-specific external files dir /
                                            // BloodOxygenECGData / yyyy-MM / "yyyy-MM-dd
                                            // HH:mm:ss.txt". mkdirs creates the missing folders.
                                            String filePath = getExternalFilesDir(null) + "/BloodOxygenECGData" + File.separator + monthFilePath + File.separator;
                                            File file = new File(filePath);
                                            if (!file.exists()) {
                                                file.mkdirs();
                                            }
                                            try {
                                                // Opened in "rw" mode without a seek, so writing
                                                // starts at offset 0. writeBytes writes the low byte
                                                // of each character of the window's buffer.
                                                RandomAccessFile raf = new RandomAccessFile(filePath + entity.time + ".txt", "rw");
                                                raf.writeBytes(bleData.toString());
                                                raf.close();
                                                ToastUtils.show(getString(R.string.record_data_finish));
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                ToastUtils.show(getString(R.string.record_data_failed)
                                                        + e.getMessage());
                                            }
                                        }

                                        // Clearing here starts a new 30-second window for every
                                        // buffer, even when the window was thrown away because a
                                        // value was zero.
                                        hrDataBuild.setLength(0);
                                        hrTimeDataBuild.setLength(0);
                                        spo2DataBuild.setLength(0);
                                        spo2TimeDataBuild.setLength(0);
                                        bleData.setLength(0);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });


    }

    /**
     * Turns each pair of hex digits into a byte, high digit first; for example "8F17" gives
     * {(byte) 0x8F, 0x17}. The length must be even: with an odd length, charAt(i + 1) reads past
     * the end and throws.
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
     * Drops the trailing comma from both buffers, splits them, and finds the average, maximum and
     * minimum heart rate with their times at matching indexes. An empty buffer splits into one
     * empty token, which becomes 0, so all three results are 0 and both times come from timestamp
     * 0.
     */
    private void hrDataProcess() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        if (hrDataBuild.length() >= 1) {
            hrDataBuild.setLength(hrDataBuild.length() - 1);
        }
        if (hrTimeDataBuild.length() >= 1) {
            hrTimeDataBuild.setLength(hrTimeDataBuild.length() - 1);
        }
        String[] hrsStr = hrDataBuild.toString().split(",");
        long hrs[] = new long[hrsStr.length];
        for (int i = 0; i < hrsStr.length; i++) {
            hrs[i] = hrsStr[i].trim().isEmpty() ? 0 : Long.parseLong(hrsStr[i].trim());
        }
        // Integer division: for example, samples 70, 80, 80, 60, 60 sum to 350, and 350 / 5 = 70.
        mAvgHr = Arrays.stream(hrs).sum() / hrs.length;
        mMaxHr = Arrays.stream(hrs).max().getAsLong();
        mMinHr = Arrays.stream(hrs).min().getAsLong();
        // The <= and >= tests make the reduce keep the later index on ties. For 70, 80, 80, 60, 60
        // the maximum index is 2 and the minimum index is 4, so the last occurrence sets the
        // reported time.
        int maxHrIndex = IntStream.range(0, hrs.length).reduce((x, y) -> hrs[x] <= hrs[y] ? y : x).getAsInt();
        int minHrIndex = IntStream.range(0, hrs.length).reduce((x, y) -> hrs[x] >= hrs[y] ? y : x).getAsInt();
        String[] hrsTimeStr = hrTimeDataBuild.toString().split(",");
        long hrsTime[] = new long[hrsTimeStr.length];
        for (int i = 0; i < hrsTimeStr.length; i++) {
            hrsTime[i] = hrsTimeStr[i].trim().isEmpty() ? 0 : Long.parseLong(hrsTimeStr[i].trim());
        }
        // The timestamps were appended in step with the samples, so the same index gives the time
        // of the maximum and of the minimum.
        mMaxHrTime = hrsTime[maxHrIndex];
        mMaxHrTimeStr = format.format(new Date(mMaxHrTime));
        mMinHrTime = hrsTime[minHrIndex];
        mMinHrTimeStr = format.format(new Date(mMinHrTime));
    }

    /**
     * Same steps as hrDataProcess for SpO2, but without the maximum. Example: 97, 95, 98, 95 gives
     * an average of 385 / 4 = 96 and a minimum of 95 at index 3, the later 95.
     */
    private void spo2DataProcess() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        if (spo2DataBuild.length() >= 1) {
            spo2DataBuild.setLength(spo2DataBuild.length() - 1);
        }
        if (spo2TimeDataBuild.length() >= 1) {
            spo2TimeDataBuild.setLength(spo2TimeDataBuild.length() - 1);
        }
        String[] spo2sStr = spo2DataBuild.toString().split(",");
        int spo2s[] = new int[spo2sStr.length];
        for (int i = 0; i < spo2sStr.length; i++) {
            // Tokens are parsed without an empty-token guard, unlike hrDataProcess, so the buffer
            // must hold at least one sample when this runs.
            spo2s[i] = Integer.parseInt(spo2sStr[i].trim());
        }
        mAvgSpo2 = (int) (Arrays.stream(spo2s).sum() / spo2s.length);
        mMinSpo2 = Arrays.stream(spo2s).min().getAsInt();
        int minSpo2Index = IntStream.range(0, spo2s.length).reduce((x, y) -> spo2s[x] >= spo2s[y] ? y : x).getAsInt();

        String[] spo2sTimeStr = spo2TimeDataBuild.toString().split(",");
        long spo2sTime[] = new long[spo2sTimeStr.length];
        for (int i = 0; i < spo2sTimeStr.length; i++) {
            spo2sTime[i] = Long.parseLong(spo2sTimeStr[i].trim());
        }
        mMinSpo2Time = spo2sTime[minSpo2Index];
        mMinSpo2TimeStr = format.format(new Date(mMinSpo2Time));
    }

    /**
     * Thirty values read only by updateWave1, in three blocks of ten.
     */
    private float[] sampleData = new float[]{
            13,
            20,
            38,
            62,
            84,
            97,
            98,
            89,
            79,
            70,
            63,
            59,
            58,
            57,
            54,
            50,
            44,
            39,
            35,
            32,
            29,
            28,
            26,
            24,
            23,
            20,
            18,
            15,
            14,
            13
    };

    /**
     * Block number 0 to 2 for updateWave1; it goes back to 0 when it reaches 3.
     */
    private int sampleDataCount = 0;

    /**
     * Reads ten hex samples. If all ten are equal, they are plotted, stopping at the first value
     * under 1. Otherwise ten values from the current sampleData block are plotted, each with 0 to
     * 2 added by nextInt(3). Scrolling and trimming then match updateWave.
     */
    private void updateWave1(String[] results) {

        float dataOne[] = new float[10];

        dataOne[0] = Long.parseLong(results[1], 16);
        dataOne[1] = Long.parseLong(results[2], 16);
        dataOne[2] = Long.parseLong(results[3], 16);
        dataOne[3] = Long.parseLong(results[4], 16);
        dataOne[4] = Long.parseLong(results[5], 16);

        dataOne[5] = Long.parseLong(results[6], 16);
        dataOne[6] = Long.parseLong(results[7], 16);
        dataOne[7] = Long.parseLong(results[8], 16);
        dataOne[8] = Long.parseLong(results[9], 16);
        dataOne[9] = Long.parseLong(results[10], 16);

        boolean flag = false;
        if (dataOne[0] == dataOne[1]
                && dataOne[1] == dataOne[2]
                && dataOne[2] == dataOne[3]
                && dataOne[3] == dataOne[4]
                && dataOne[4] == dataOne[5]
                && dataOne[5] == dataOne[6]
                && dataOne[6] == dataOne[7]
                && dataOne[7] == dataOne[8]
                && dataOne[8] == dataOne[9]
        ) {
            flag = true;
        }

        int allWaveCount = 0;
        if (flag) {
            for (int i = 0; i < 10; i++) {
                String str = results[i + 1];
                float value = Long.parseLong(str, 16);
                if (value < 1) {
                    return;
                }
                allWaveCount++;
                mWaveIndex++;

                Entry entry = new Entry(mWaveIndex, value);
                LogUtils.e("result_data_BOECG", "real value = " + value);
                mLineDataWave.addEntry(entry, 0);
            }

        } else {
            if (sampleDataCount == 3) {
                sampleDataCount = 0;
            }
            for (int i = 0; i < 10; i++) {
                // Index sampleDataCount * 10 + i runs from 0 to 29, which stays inside the 30
                // entries.
                float value = sampleData[sampleDataCount * 10 + i] + new Random().nextInt(3);
                allWaveCount++;
                mWaveIndex++;

                Entry entry = new Entry(mWaveIndex, value);
                LogUtils.e("result_data_BOECG", "real value = " + value);
                mLineDataWave.addEntry(entry, 0);
            }
            sampleDataCount++;
        }

        // Once more than 100 samples exist, the view's left edge moves to mWaveIndex - 100, so the
        // newest 100 samples fill the visible range set in setWave.
        int indexR = mWaveIndex - 100;
        if (indexR > 0) {
            lineChartWave.moveViewToX(indexR);
        }

        if (mEntriesWave.size() > 800) {//保证数据量
            for (int i = 0; i < allWaveCount; i++) {
                mEntriesWave.remove(0);
            }
            mXAxisWave.setAxisMinimum(mMinX += allWaveCount);
            mXAxisWave.setAxisMaximum(mMaxX += allWaveCount);
        }
        mLineDataWave.notifyDataChanged();
        lineChartWave.notifyDataSetChanged();
        lineChartWave.invalidate();
    }

    /**
     * With isControl true, it needs at least 50 entries, then reads the last 100 entries' Y values
     * for a local minimum and maximum and logs the last five. With false, it does the same as
     * updateWave(String[]).
     */
    private void updateWave(boolean isControl, String[] results) {
        if (isControl) {
            int waveCount = 100;
            ILineDataSet dataSet = mLineDataWave.getDataSetByIndex(0);
            int size = dataSet.getEntryCount();
            if (size < 50) {
                return;
            }

            List<Entry> entries = new ArrayList<>();

            Log.i("result_data_BOECG", "mEntriesWave size = " + size);

            float y_max = 0;
            float y_min = 1000;

            while (waveCount > 0) {
                // size - waveCount counts back from the newest entry; waveCount falls from 100 to
                // 1.
                Entry entryY = ((ILineDataSet) mLineDataWave.getDataSetByIndex(0)).getEntryForIndex(size - waveCount);

                float yyyy = entryY.getY();
                if (yyyy > y_max) {
                    y_max = yyyy;
                }
                if (yyyy < y_min) {
                    y_min = yyyy;
                }
                waveCount--;
            }

            int cont = 5;
            while (cont > 0) {
                entries.add(((ILineDataSet) mLineDataWave.getDataSetByIndex(0)).getEntryForIndex(size - cont));
                cont--;
            }
            Log.i("result_data_BOECG", "前5个数据");

            int index = 0;

            for (Entry e : entries) {
                {
                    float value = e.getY();
                    LogUtils.e("result_data_BOECG", "before value = " + value);
                }
                if (index == 0) {
                    //获取三个数据数值大小
                    float value = e.getY();
                } else if (index == 2) {
                    float value = e.getY();
                } else if (index == 4) {
                    float value = e.getY();
                }

                index++;
            }

        } else {
            int allWaveCount = 0;
            for (int i = 0; i < 10; i++) {
                String str = results[i + 1];
                float value = Long.parseLong(str, 16);
                if (value < 1) {
                    return;
                }
                allWaveCount++;
                mWaveIndex++;

                Entry entry = new Entry(mWaveIndex, value);
                LogUtils.e("result_data_BOECG", "real value = " + value);
                mLineDataWave.addEntry(entry, 0);
            }

            int indexR = mWaveIndex - 100;
            if (indexR > 0) {
                lineChartWave.moveViewToX(indexR);
            }

            if (mEntriesWave.size() > 800) {//保证数据量
                for (int i = 0; i < allWaveCount; i++) {
                    mEntriesWave.remove(0);
                }
                mXAxisWave.setAxisMinimum(mMinX += allWaveCount);
                mXAxisWave.setAxisMaximum(mMaxX += allWaveCount);
            }
            mLineDataWave.notifyDataChanged();
            lineChartWave.notifyDataSetChanged();
            lineChartWave.invalidate();
        }


    }

    //波形图
    private void updateWave(String[] results) {
        // Adds up to ten samples from tokens 1 to 10 at increasing mWaveIndex. A value under 1
        // returns at once: the samples already added from that packet stay, but the chart is not
        // refreshed until a later call.
        int index = 0;
        int allWaveCount = 0;
        while (index < 10) {
            String str = results[index + 1];

            float value = Long.parseLong(str, 16);

            if (value < 1) {
                return;
            }
            allWaveCount++;
            mWaveIndex++;

            Entry entry = new Entry(mWaveIndex, value);
            LogUtils.e("result_data_BOECG", "real value = " + value);

            mLineDataWave.addEntry(entry, 0);
            index++;
        }

        // After 100 samples the view follows the newest data, so the latest 100 samples stay
        // visible.
        int indexR = mWaveIndex - 100;
        if (indexR > 0) {
            lineChartWave.moveViewToX(indexR);
        }


        // Once mEntriesWave passes 800 entries, the samples just added are removed from the front
        // and the axis window moves by the same amount; for example, ten samples move 0..2000 to
        // 10..2010. The check reads mEntriesWave, the list given to mLineDataSetWave.
        if (mEntriesWave.size() > 800) {//保证数据量
            for (int i = 0; i < allWaveCount; i++) {
                mEntriesWave.remove(0);
            }
            mXAxisWave.setAxisMinimum(mMinX += allWaveCount);
            mXAxisWave.setAxisMaximum(mMaxX += allWaveCount);
        }
        mLineDataWave.notifyDataChanged();
        lineChartWave.notifyDataSetChanged();
        lineChartWave.invalidate();

    }

    /**
     * Running extremes of the plotted ECG values across the whole session; they are only logged.
     */
    long maxY = 0;
    long minY = 10000;

    //心电图
    private synchronized void updateEcgWave(ArrayList<Long> data) {

        // Plots each 12-bit sample as its distance from 4020; for example, 2000 becomes 2020 and
        // 4100 becomes 80. Each point goes at the next mWaveIndexECG.
        int allEgcWaveCount = 0;

        for (Long entity : data) {
            allEgcWaveCount++;
            mWaveIndexECG++;

            LogUtils.e("value", "Y new :" + Math.abs(4020 - entity));

            if (Math.abs(4020 - entity) > maxY) {
                maxY = Math.abs(4020 - entity);
            }

            if (Math.abs(4020 - entity) < minY) {
                minY = Math.abs(4020 - entity);
            }

            Entry entry = new Entry(mWaveIndexECG, Math.abs(4020 - entity));
            mLineDataEcg.addEntry(entry, 0);
        }

        LogUtils.e("value", "maxY :" + maxY + " minY :" + minY + " gap : " + (maxY - minY));

        // Scrolling starts only after more than 2000 ECG points have been plotted.
        int index = mWaveIndexECG - 2000;
        if (index > 0) {
            lineChartEcg.moveViewToX(index);
        }

        // Past 1000 entries, the points just added are removed from the front of mEntriesEcg, the
        // list given to mLineDataSetEcg, and the ECG axis window moves by the same count.
        if (mEntriesEcg.size() > 1000) {//保证数据量
            for (int i = 0; i < allEgcWaveCount; i++) {
                mEntriesEcg.remove(0);
            }
            mXAxisEcg.setAxisMinimum(mMinXEcg += allEgcWaveCount);
            mXAxisEcg.setAxisMaximum(mMaxXEcg += allEgcWaveCount);
        }
        mLineDataEcg.notifyDataChanged();
        lineChartEcg.notifyDataSetChanged();
        lineChartEcg.invalidate();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        BloodOxygenConnectionUtil instance = BloodOxygenConnectionUtil.getInstance();
        instance.detach(mBloodOxygenBleGattCallback);
        mBloodOxygenBleGattCallback = null;

        // Both UUIDs are set only when readData found the notify characteristic, so stopNotify
        // runs only if notifications may have been enabled.
        if (mServiceUUID != null && mCharacteristicUUID != null) {
            BleManager.getInstance().stopNotify(mBleDevice, mServiceUUID.toString(),
                    mCharacteristicUUID.toString());
        }

        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler = null;
        }

        releasePlayer();
    }

    /**
     * Stops and releases the heartbeat player once; the null check and the reset make further
     * calls do nothing.
     */
    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceDisconnectedEvent(OnDeviceDisconnectedEvent event) {

        if (mBleDevice == null || !event.mac.equals(mBleDevice.getMac())) {
            return;
        }

        this.status.setText(R.string.disconnected);
        deviceConnectFlag = false;
        this.status.setSelected(false);
        this.battery.setText("-");
        this.id.setText("-");
        this.statusPic.setSelected(false);
        this.rr2.setText("-");
        this.hr2.setText("-");

        // Removes entries from the end one by one, decrementing mWaveIndexECG for each, until only
        // the first seed point is left.
        while (mEntriesEcg != null && mEntriesEcg.size() > 1) {
            mWaveIndexECG--;
            mEntriesEcg.remove(mEntriesEcg.size() - 1);
            ((LineData) lineChartEcg.getData()).notifyDataChanged();
            lineChartEcg.notifyDataSetChanged();
            lineChartEcg.invalidate();
        }

        if (mLineDataEcg != null) {
            mLineDataEcg.notifyDataChanged();
        }
        lineChartEcg.notifyDataSetChanged();
        lineChartEcg.invalidate();



        lineChartWave.setVisibility(View.INVISIBLE);
        lineChartEcg.setVisibility(View.INVISIBLE);
        lineChartBg.drawVerticalLine(false, 0);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceConnectedEvent(OnDeviceConnectedEvent event) {
        Log.i("mBleDevice", "===" + event.mac);
        if (notConnected)
            return;


        if (mBleDevice == null || !event.mac.equals(mBleDevice.getMac())) {
            return;
        }

        this.status.setText(R.string.connected);
        this.status.setSelected(true);
        this.statusPic.setSelected(true);
        deviceConnectFlag = true;
        lineChartBg.drawVerticalLine(true, VERTICALLINEFIVE);
        lineChartWave.setVisibility(View.VISIBLE);
        lineChartEcg.setVisibility(View.VISIBLE);
        initConnect();
    }


    /**
     * Builds a red, 2-pixel, left-axis line data set with no circles and no values, starting with
     * no entries.
     */
    private LineDataSet createSet() {
        LineDataSet set = new LineDataSet(null, "Dynamic Data");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(Color.RED);
        set.setLineWidth(2f);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        return set;
    }

    @Override
    public void setPresent(BasePresent present) {
        mMyEquipmentPresent = (MyEquipmentPresent) present;
    }

    @Override
    public void onMyDeviceListSuccess(List<EquipmentEntity> equipmentEntities) {

    }

    @Override
    public void onUnBindSuccess() {

    }

    @Override
    public void onMyDeviceSuccess(MyEquipmentEntity myEquipmentEntity) {

    }

    @Override
    public void onUploadDataSuccess(String msg) {
    }

    /**
     * Request parameters shared by every upload; bluetooth_id and val are replaced each window.
     */
    private Map<String, Object> mParams = new ArrayMap<>();
    /**
     * Taken from the intent entity in onCreate and replaced in onConnectSuccess; its MAC filters
     * EventBus events.
     */
    private BleDevice mBleDevice;
    private MyEquipmentPresent mMyEquipmentPresent;

    /**
     * 绘制波形
     */
    private List<Entry> mEntriesWave;
    private LineDataSet mLineDataSetWave;
    private XAxis mXAxisWave;
    private LineData mLineDataWave;
    /**
     * Wave X-axis window; updateWave moves both ends forward by the number of samples trimmed.
     */
    private int mMinX = 0;
    private int mMaxX = 2000;
    private int mWaveIndex = 0;

    /**
     * 绘制心电
     */
    private List<Entry> mEntriesEcg;
    private LineDataSet mLineDataSetEcg;
    private XAxis mXAxisEcg;
    private LineData mLineDataEcg;
    /**
     * ECG X-axis window; updateEcgWave moves both ends forward by the number of points trimmed,
     * and mWaveIndexECG gives the X of the next point.
     */
    private int mMinXEcg = 100;
    private int mMaxXEcg = 400;
    private int mWaveIndexECG = 0;

}
