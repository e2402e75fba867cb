/*
 * Drives a blood pressure measuring screen for one paired Bluetooth device. It reads the device
 * details from the launching intent, shows them, and, unless told the device is not connected,
 * connects through BloodPressureConnectionUtil and subscribes to one GATT characteristic with
 * BleManager. Notification frames are parsed on the UI thread: one frame kind updates the live
 * cuff pressure, and the other fills in systolic, diastolic and pulse, uploads them through the
 * presenter and highlights a category in the picture view. Connection callbacks and EventBus
 * events reset the readings to "0" and update the status text as the link changes, and onDestroy
 * detaches the callback and stops notifications.
 */
package cn.tellazo.yankercare.activity.testing;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.bluetooth.BloodPressureBleGattCallback;
import cn.tellazo.base.bluetooth.BloodPressureConnectionUtil;
import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.base.utils.GsonUtils;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.base.utils.Utils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.testing.contract.MyEquipmentContract;
import cn.tellazo.yankercare.activity.testing.entity.BloodPressureEntity;
import cn.tellazo.yankercare.activity.testing.entity.EquipmentInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.MyEquipmentEntity;
import cn.tellazo.yankercare.activity.testing.present.MyEquipmentPresent;
import cn.tellazo.yankercare.eventbusmodel.OnDeviceConnectedEvent;
import cn.tellazo.yankercare.eventbusmodel.OnDeviceDisconnectedEvent;
import cn.tellazo.yankercare.eventbusmodel.UpdateDeviceEvent;
import cn.tellazo.yankercare.fragment.entity.EquipmentEntity;
import cn.tellazo.yankercare.fragment.entity.HealthEventEntity;
import cn.tellazo.yankercare.views.BloodPressurePictureView;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the View half of MyEquipmentContract; of its callbacks, only onUploadDataSuccess does
 * any work here.
 */
public class MeasureBloodPressureActivity extends YCBaseActivity implements MyEquipmentContract.View {

    public static final String TAG = MeasureBloodPressureActivity.class.getSimpleName();

    @BindView(R.id.titleBackBtn)
    LinearLayout titleBackBtn;
    @BindView(R.id.titleBar)
    LinearLayout titleBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleRightImg)
    ImageView titleRightImg;
    @BindView(R.id.titleRightTxt)
    TextView titleRightTxt;
    @BindView(R.id.status)
    TextView tvStatus;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.statusPic)
    ImageView statusPic;
    @BindView(R.id.bloodPressureView)
    BloodPressurePictureView bloodPressureView;
    @BindView(R.id.tv_dia_unit)
    TextView tvDiaUnit;
    @BindView(R.id.tv_dia)
    TextView tvDia;
    @BindView(R.id.tv_sys_unit)
    TextView tvSysUnit;
    @BindView(R.id.tv_sys)
    TextView tvSys;
    @BindView(R.id.tv_press)
    TextView tvPress;
    @BindView(R.id.tv_pulse_rate)
    TextView tvPulseRate;
    @BindView(R.id.tv_interval)
    TextView tvInterval;
    @BindView(R.id.pulseFrame)
    RelativeLayout pulseFrame;
    @BindView(R.id.systolicFrame)
    RelativeLayout systolicFrame;
    @BindView(R.id.diastolicFrame)
    RelativeLayout diastolicFrame;
    @BindView(R.id.cuffPressureFrame)
    RelativeLayout cuffPressureFrame;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;

    /**
     * Parcelable taken from the intent extras; it stays null when the activity starts without
     * extras, and the history button then does nothing.
     */
    private EquipmentInfoEntity mEquipmentInfoEntity;
    /**
     * Assigned only in setPresent; the reading upload in the notification handler calls through
     * it.
     */
    private MyEquipmentPresent mMyEquipmentPresent;
    /**
     * One map reused for every upload, so each reading overwrites the same two keys rather than
     * adding new ones.
     */
    private Map<String, Object> mParams = new ArrayMap<>();
    private MediaPlayer mMediaPlayer;


    private UUID mServiceUUID;
    private UUID mCharacteristicUUID;
    /**
     * Intent flag read in onCreate; when true, no connection is attempted, the readings show "0",
     * and onDeviceConnectedEvent returns early.
     */
    private boolean notConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and ButterKnife binding come first because every step below writes to bound
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_blood_pressure);
        ButterKnife.bind(this);
        setStatusBarColor(this, R.color.transparent);
        getLifecycle().addObserver(new MyEquipmentPresent(this));
        title.setText(mResources.getString(R.string.bloodPressureMeasure));
        titleRightImg.setVisibility(View.VISIBLE);
        titleRightImg.setImageResource(R.mipmap.ic_history_recode);
        // Passes the device name, image, Bluetooth id and the notConnected flag on to the history
        // screen, so it is ignored until an entity has been read.
        titleRightImg.setOnClickListener(v -> {
            if (mEquipmentInfoEntity != null) {
                Bundle data = new Bundle();
                data.putString("type", "bloodPressure");
                data.putString("name", mEquipmentInfoEntity.getDeviceName());
                data.putString("image", mEquipmentInfoEntity.getDeviceImage());
                data.putString("bluetooth_id", mEquipmentInfoEntity.getBluetoothID());
                data.putBoolean("notConnected", notConnected);
                jumpActivity(MeasureHistoryActivity.class, data, false);
            }
        });
        mMediaPlayer = MediaPlayer.create(this, R.raw.heartbeat);

        // Without extras the method returns here, leaving the device fields null and the unit
        // labels unset.
        if (getIntent().getExtras() == null) {
            return;
        }

        mEquipmentInfoEntity = getIntent().getExtras().getParcelable("entity");
        notConnected = getIntent().getBooleanExtra("notConnected", false);
        // The BleDevice carried inside the entity becomes the target for connecting, reading and
        // stopping notifications.
        mBleDevice = mEquipmentInfoEntity.getmBleDevice();
        ImageManager.get().load(this, mEquipmentInfoEntity.getDeviceImage(), pic);
        name.setText(mEquipmentInfoEntity.getDeviceName());

        // A connected start shows "connected" right away, even though initConnect may still be
        // linking; the later callbacks correct the text.
        if (!notConnected) {
            initConnect();
            tvStatus.setText(R.string.connected);
            tvStatus.setSelected(true);
            statusPic.setSelected(true);
        } else {
            tvPress.setText("0");
            tvSys.setText("0");
            tvDia.setText("0");
            tvPulseRate.setText("0");
            tvStatus.setText(R.string.notLinked);
            tvStatus.setSelected(false);
            statusPic.setSelected(false);
            emptyView.setVisibility(View.VISIBLE);
        }

        // Unit 0 labels the readings in mmHg; any other value labels them in kPa.
        if (DKUserManager.getBloodPressureUnit() == 0) {
            tvSysUnit.setText(getString(R.string.systolicPressure) + "(mmHg)");
            tvDiaUnit.setText(getString(R.string.diastolicPressure) + "(mmHg)");

        } else {
            tvSysUnit.setText(getString(R.string.systolicPressure) + "(kPa)");
            tvDiaUnit.setText(getString(R.string.diastolicPressure) + "(kPa)");
        }


    }

    /**
     * Only the back button is bound here, so the switch has a single case.
     */
    @OnClick(R.id.titleBackBtn)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.titleBackBtn:
                onBackPressed();
                break;
        }
    }

    /**
     * Registers the connection callback, then either asks for a connection or, when BleManager
     * already reports one, shows the current state and subscribes at once.
     */
    private void initConnect() {

        // The isAdd check keeps the callback from being attached twice when onDeviceConnectedEvent
        // calls this method again.
        if (!BloodPressureConnectionUtil.getInstance().isAdd(mBloodPressureBleGattCallback)) {
            BloodPressureConnectionUtil.getInstance().attach(mBloodPressureBleGattCallback);
        }

        if (!BleManager.getInstance().isConnected(mBleDevice)) {
            // On this path readData is not called directly; it runs from onConnectSuccess once the
            // link is up.
            BloodPressureConnectionUtil.getInstance().connectBloodPressure(mBleDevice);
        } else {

            // Maps the four Android profile states onto the status text and selection; the
            // readings are zeroed only for the disconnected and disconnecting states.
            switch (BleManager.getInstance().getConnectState(mBleDevice)) {

                case BluetoothProfile.STATE_DISCONNECTED:
                case BluetoothProfile.STATE_DISCONNECTING:
                    tvPress.setText("0");
                    tvSys.setText("0");
                    tvDia.setText("0");
                    tvPulseRate.setText("0");
                    tvStatus.setText(R.string.notLinked);
                    tvStatus.setSelected(false);
                    statusPic.setSelected(false);
                    break;
                case BluetoothProfile.STATE_CONNECTING:
                    tvStatus.setText(R.string.linking);
                    tvStatus.setSelected(true);
                    statusPic.setSelected(true);
                    break;
                case BluetoothProfile.STATE_CONNECTED:
                    tvStatus.setText(R.string.connected);
                    tvStatus.setSelected(true);
                    statusPic.setSelected(true);
                    break;
            }

            // Subscribes whatever the reported state is, so a repeat call after a reconnect sets
            // up notifications again.
            readData(mBleDevice);
        }
    }

    /**
     * Starts as the entity's device and is replaced by the device handed to onConnectSuccess.
     */
    private BleDevice mBleDevice;

    /**
     * Finds one service and characteristic by fixed UUID text among the discovered GATT services,
     * keeps them in fields, then enables notifications on them with a callback that parses each
     * incoming frame.
     */
    private void readData(BleDevice bleDevice) {

        List<BluetoothGattService> serviceList = BleManager.getInstance().getBluetoothGattServices(bleDevice);
        // No discovered services means no subscription; the UUID fields keep whatever an earlier
        // call stored.
        if (serviceList == null) return;
        for (BluetoothGattService btService : serviceList) {
            if (btService.getUuid().toString().equals("cdeacd80-5235-4c07-8846-93a37ee6b86d")) {
                Log.i("bluetooth_notify", "service:" + btService.getUuid().toString());

                List<BluetoothGattCharacteristic> characteristics = BleManager.getInstance().getBluetoothGattCharacteristics(btService);
                for (BluetoothGattCharacteristic btCharacter : characteristics) {
                    Log.i("bluetooth_notify", "characteristic:" + btCharacter.getUuid().toString());
                    if (btCharacter.getUuid().toString().equals("cdeacd81-5235-4c07-8846-93a37ee6b86d")) {
                        Log.i("bluetooth_notify", "characteristic:" + btCharacter.getUuid().toString());
                        // When several characteristics match, the last one found wins, because
                        // each match overwrites these three fields.
                        mServiceUUID = btService.getUuid();
                        mCharacteristicUUID = btCharacter.getUuid();
                        mCharacteristic = btCharacter;
                    }
                }
            }

        }

        // Returns without subscribing when no match has ever been found; because the fields
        // persist, a later call with no match still reuses values found earlier.
        if (mServiceUUID == null || mCharacteristicUUID == null || mCharacteristic == null)
            return;
        Log.i("bluetooth_aaaa", "mServiceUUID" + mServiceUUID.toString() + "\nmCharacteristicUUID" + mCharacteristicUUID.toString());

        BleManager.getInstance().notify(
                bleDevice,
                mServiceUUID.toString(),
                mCharacteristicUUID.toString(),
                new BleNotifyCallback() {


                    @Override
                    public void onNotifySuccess() {
                        // 打开通知操作成功
                        Log.i("bluetooth_notify", "打开通知成功");
                    }

                    // State shared between frames: set to 0 or 1 by a pressure frame and read by a
                    // result frame. It belongs to this callback object, so each readData call
                    // starts again at 0.
                    private int cuffType;

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        // 打开通知操作失败
                        Log.i("bluetooth_notify", "打开通知操作失败");
                    }

                    // The library delivers frames off the main thread, so all view updates are
                    // posted to the UI thread.
                    @Override
                    public void onCharacteristicChanged(final byte[] data) {
                        // 打开通知后，设备发过来的数据将在这里出现

                        MeasureBloodPressureActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The text is read from the data argument of this notification,
                                // then formatted as space-separated hex bytes so
                                // each array element is one byte, such as "81 78 50 48".
                                String result = HexUtil.formatHexString(data, true);
                                // An empty payload produces empty text and is skipped before
                                // splitting.
                                if (TextUtils.isEmpty(result)) {
                                    return;
                                }
                                // Splitting on single spaces gives one two-digit hex string per
                                // byte, so array[i] is byte i of the frame.
                                String[] array = result.split(" ");
                                try {
                                    // A first byte of "80" carries a two-byte pressure plus a type
                                    // byte; "81" carries the results; any other first byte is
                                    // ignored.
                                    if (array[0].equals("80")) {
                                        // The two bytes are joined high byte first; for example
                                        // "80 00 96 00" gives "0096", which is 150.
                                        String strPressure = array[1] + array[2];
                                        if (array[3].equals("00")) {
                                            cuffType = 0;
                                            if (DKUserManager.getBloodPressureUnit() == 0) {
                                                // With mmHg selected and type byte "00", values
                                                // above 600 display as "0"; 150 from the example
                                                // stays 150.
                                                if (Long.parseLong(strPressure, 16) > 600) {
                                                    tvPress.setText("0");
                                                } else {
                                                    tvPress.setText(String.valueOf(Long.parseLong(strPressure, 16)));
                                                }


                                            } else if (DKUserManager.getBloodPressureUnit() == 1) {
                                                // In kPa mode the value is converted without the
                                                // range check, and a unit value other than 0 or 1
                                                // leaves the pressure text unchanged.
                                                tvPress.setText(String.valueOf(Utils.mmHgToKpas(String.valueOf(Long.parseLong(strPressure, 16)))));
                                            }

                                        } else if (array[3].equals("01")) {
                                            cuffType = 1;
                                            if (DKUserManager.getBloodPressureUnit() == 0) {
                                                // Type byte "01" uses a higher cap of 4000 before
                                                // falling back to "0"; any other type byte leaves
                                                // cuffType and the pressure text unchanged.
                                                if (Long.parseLong(strPressure, 16) > 4000) {
                                                    tvPress.setText("0");
                                                } else {
                                                    tvPress.setText(String.valueOf(Long.parseLong(strPressure, 16)));
                                                }

                                            } else if (DKUserManager.getBloodPressureUnit() == 1) {
                                                tvPress.setText(String.valueOf(Utils.mmHgToKpas(String.valueOf(Long.parseLong(strPressure, 16)))));
                                            }
                                        }
                                        // While pressure frames arrive, the result fields are
                                        // zeroed, so a previous result is cleared when a new
                                        // measurement starts.
                                        tvSys.setText("0");
                                        tvDia.setText("0");
                                        tvPulseRate.setText("0");

                                    } else if (array[0].equals("81")) {


                                        // Each value is a single byte; for "81 78 50 48" this
                                        // gives sys 120, dia 80 and pulse 72.
                                        long sysd = Long.parseLong(array[1], 16);
                                        long diad = Long.parseLong(array[2], 16);
                                        Log.e(TAG, "sys = " + sysd + "     dia = " + diad);

                                        long pulsed = Long.parseLong(array[3], 16);

                                        // Both cuff types format the values the same way: raw
                                        // numbers for unit 0 and converted kPa for any other unit.
                                        if (cuffType == 0) {
                                            if (DKUserManager.getBloodPressureUnit() == 0) {
                                                tvSys.setText(String.valueOf(sysd));
                                                tvDia.setText(String.valueOf(diad));

                                            } else {
                                                tvSys.setText(String.valueOf(Utils.mmHgToKpas(String.valueOf(sysd))));
                                                tvDia.setText(String.valueOf(Utils.mmHgToKpas(String.valueOf(diad))));
                                            }
                                        } else if (cuffType == 1) {
                                            if (DKUserManager.getBloodPressureUnit() == 0) {
                                                tvSys.setText(String.valueOf(sysd));
                                                tvDia.setText(String.valueOf(diad));
                                            } else {
                                                tvSys.setText(String.valueOf(Utils.mmHgToKpas(String.valueOf(sysd))));
                                                tvDia.setText(String.valueOf(Utils.mmHgToKpas(String.valueOf(diad))));
                                            }

                                        }

                                        // Pulse is always shown as the raw byte value with no unit
                                        // conversion.
                                        tvPulseRate.setText(String.valueOf(pulsed));


                                        // Uses the MAC of the current device, which
                                        // onConnectSuccess may have replaced.
                                        mParams.put("bluetooth_id", mBleDevice.getMac());


                                        BloodPressureEntity bloodPressureEntity = new BloodPressureEntity();
                                        BloodPressureEntity.SysBean sysBean = new BloodPressureEntity.SysBean();
                                        BloodPressureEntity.DiaBean diaBean = new BloodPressureEntity.DiaBean();
                                        BloodPressureEntity.PluseBean pluseBean = new BloodPressureEntity.PluseBean();
                                        BloodPressureEntity.TimeBean timeBean = new BloodPressureEntity.TimeBean();

                                        // The upload carries the raw decimal values, not the kPa
                                        // text shown on screen, and no time value is set on the
                                        // entity.
                                        sysBean.setValue(String.valueOf(sysd));
                                        diaBean.setValue(String.valueOf(diad));
                                        pluseBean.setValue(String.valueOf(pulsed));


                                        bloodPressureEntity.setSys(sysBean);
                                        bloodPressureEntity.setDia(diaBean);
                                        bloodPressureEntity.setPluse(pluseBean);


                                        // The entity is turned into JSON with null fields dropped
                                        // and stored under "val" beside the Bluetooth id.
                                        mParams.put("val", GsonUtils.toJsonFilterNullField(bloodPressureEntity));

                                        Log.i("BloodPressResult", "===" + GsonUtils.toJsonFilterNullField(bloodPressureEntity));

                                        // A successful upload comes back through
                                        // onUploadDataSuccess, which posts the refresh events.
                                        mMyEquipmentPresent.uploadMeasureInfo(mParams);

                                        DKUserManager.getUserInfo();

                                        long currentTime = System.currentTimeMillis();
                                        Date date = new Date(currentTime);
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        simpleDateFormat.format(date);

                                        // Clearing to -1 first means a reading that matches no
                                        // range below leaves nothing highlighted.
                                        bloodPressureView.setFocusIndex(-1);

                                        // The diastolic ranges below do not overlap, so at most
                                        // one block sets the index. For sys 120 and dia 80 only
                                        // the 80 to 90 block runs, and its 120 to 140 branch picks
                                        // index 2.
                                        if (diad < 60) {
                                            if (sysd < 90) {
                                                bloodPressureView.setFocusIndex(0);
                                            } else if (sysd >= 90 && sysd < 120) {
                                                bloodPressureView.setFocusIndex(1);
                                            } else if (sysd >= 120 && sysd < 140) {
                                                bloodPressureView.setFocusIndex(2);
                                            } else if (sysd >= 140) {
                                                bloodPressureView.setFocusIndex(3);

                                            }
                                        }
                                        // Under 90 systolic and from 90 up to 120 both give index
                                        // 1 in this band, so the picture shows the same category
                                        // for both.
                                        if (diad >= 60 && diad < 80) {
                                            if (sysd < 90) {
                                                bloodPressureView.setFocusIndex(1);
                                            } else if (sysd >= 90 && sysd < 120) {
                                                bloodPressureView.setFocusIndex(1);
                                            } else if (sysd >= 120 && sysd < 140) {
                                                bloodPressureView.setFocusIndex(2);
                                            } else if (sysd >= 140) {
                                                bloodPressureView.setFocusIndex(3);

                                            }
                                        }
                                        if (diad >= 80 && diad < 90) {
                                            if (sysd < 90) {
                                                bloodPressureView.setFocusIndex(2);

                                            } else if (sysd >= 90 && sysd < 120) {
                                                bloodPressureView.setFocusIndex(2);

                                            } else if (sysd >= 120 && sysd < 140) {
                                                bloodPressureView.setFocusIndex(2);

                                            } else if (sysd >= 140) {
                                                bloodPressureView.setFocusIndex(3);

                                            }
                                        }
                                        // In this band systolic values below 160 all give 4, 160
                                        // to 179 gives 5 and 180 or more gives 6; for dia 95 and
                                        // sys 170 the index is 5.
                                        if (diad >= 90 && diad < 100) {
                                            if (sysd < 90) {
                                                bloodPressureView.setFocusIndex(4);

                                            } else if (sysd >= 90 && sysd < 120) {
                                                bloodPressureView.setFocusIndex(4);

                                            } else if (sysd >= 120 && sysd < 140) {
                                                bloodPressureView.setFocusIndex(4);

                                            } else if (sysd >= 140 && sysd < 160) {
                                                bloodPressureView.setFocusIndex(4);

                                            } else if (sysd >= 160 && sysd < 180) {
                                                bloodPressureView.setFocusIndex(5);

                                            } else if (sysd >= 180) {
                                                bloodPressureView.setFocusIndex(6);

                                            }

                                        }
                                        if (diad >= 100 && diad < 110) {
                                            if (sysd < 90) {
                                                bloodPressureView.setFocusIndex(5);

                                            } else if (sysd >= 90 && sysd < 120) {
                                                bloodPressureView.setFocusIndex(5);

                                            } else if (sysd >= 120 && sysd < 140) {
                                                bloodPressureView.setFocusIndex(5);

                                            } else if (sysd >= 140 && sysd < 160) {
                                                bloodPressureView.setFocusIndex(5);

                                            } else if (sysd >= 160 && sysd < 180) {
                                                bloodPressureView.setFocusIndex(5);

                                            } else if (sysd >= 180) {
                                                bloodPressureView.setFocusIndex(6);

                                            }

                                        }
                                        // A diastolic value of 110 or more gives 6 whatever the
                                        // systolic value is.
                                        if (diad >= 110) {
                                            bloodPressureView.setFocusIndex(6);

                                        }


                                    }
                                } catch (Exception e) {
                                    // Short frames (index out of range) and bad hex (number
                                    // format) end up here, so a frame that fails part way can
                                    // leave some views updated and the upload not sent.
                                    e.printStackTrace();
                                }
                            }
                        });


                    }
                });
    }

    /**
     * 血压计连接状态回调
     */
    private BloodPressureBleGattCallback mBloodPressureBleGattCallback = new BloodPressureBleGattCallback() {

        // These callbacks update only the status text and readings; only onConnectSuccess goes on
        // to subscribe for data.
        @Override
        public void onStartConnect() {
            tvStatus.setText(R.string.linking);
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            tvStatus.setText(R.string.notLinked);
            tvPress.setText("0");
            tvSys.setText("0");
            tvDia.setText("0");
            tvPulseRate.setText("0");
        }

        // Adopts the connected device so that later uploads, disconnect checks and stopNotify use
        // it, and then subscribes.
        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            mBleDevice = bleDevice;
            tvStatus.setText(R.string.connected);
            readData(bleDevice);

        }

        // Either kind of disconnect, whether asked for or not, clears all four readings and shows
        // a toast.
        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            tvStatus.setText(R.string.disconnected);
            ToastUtils.show(R.string.The_current_device_is_disconnected);
            tvPress.setText("0");
            tvSys.setText("0");
            tvDia.setText("0");
            tvPulseRate.setText("0");
        }
    };
    /**
     * Set by readData along with the two UUIDs; it is one of the checks that decide whether
     * notifications are enabled.
     */
    private BluetoothGattCharacteristic mCharacteristic;

    /**
     * Tears down in a set order: detach the connection callback, drop the reference, stop
     * notifications if a characteristic was found, then free the player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BloodPressureConnectionUtil.getInstance().detach(mBloodPressureBleGattCallback);
        mBloodPressureBleGattCallback = null;
        // Skipped when no characteristic was ever found, since no notify was requested then.
        if (mServiceUUID != null && mCharacteristicUUID != null) {
            BleManager.getInstance().stopNotify(
                    mBleDevice,
                    mServiceUUID.toString(),
                    mCharacteristicUUID.toString());
        }

        releasePlayer();

    }

    /**
     * Runs on the main thread and acts only when the event's MAC matches the current device; other
     * devices' events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceDisconnectedEvent(OnDeviceDisconnectedEvent event) {
        if (mBleDevice != null && event.mac.equals(mBleDevice.getMac())) {
            tvStatus.setText(R.string.disconnected);
            tvStatus.setSelected(false);
            statusPic.setSelected(false);
            tvPress.setText("0");
            tvSys.setText("0");
            tvDia.setText("0");
            tvPulseRate.setText("0");
        }
    }

    /**
     * For the matching device in connected mode, it resets the status and runs initConnect again,
     * which subscribes again because the device now reports as connected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceConnectedEvent(OnDeviceConnectedEvent event) {
        if (notConnected) {
            return;
        }
        if (mBleDevice != null && event.mac.equals(mBleDevice.getMac())) {
            tvStatus.setText(R.string.connected);
            tvStatus.setSelected(true);
            statusPic.setSelected(true);
            initConnect();
        }
    }

    @Override
    public void onUnBindSuccess() {

    }

    @Override
    public void onMyDeviceListSuccess(List<EquipmentEntity> result) {
    }

    @Override
    public void onMyDeviceSuccess(MyEquipmentEntity result) {

    }

    /**
     * Posts two events so that other screens listening on EventBus can refresh their device and
     * health data.
     */
    @Override
    public void onUploadDataSuccess(String result) {
        EventBus.getDefault().post(new UpdateDeviceEvent());

        EventBus.getDefault().post(new HealthEventEntity());
    }

    /**
     * Nulls the field after releasing, so a second call does nothing.
     */
    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * The cast assumes the presenter passed in is a MyEquipmentPresent; any other BasePresent type
     * throws ClassCastException.
     */
    @Override
    public void setPresent(BasePresent present) {
        mMyEquipmentPresent = (MyEquipmentPresent) present;
    }
}
