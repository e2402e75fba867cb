/*
 * Shows one health-check record as reading fields, per-reading visibility toggles, a three-way
 * mood choice and a free-text remark, and sends user changes back through a HealthSelectPresent.
 * On the first resume it asks the presenter for the record, and onDeviceDataDetailSuccess fills
 * the fields and selection states from the reply. Each toggle tap, mood tap, Done key press and
 * pause writes into the shared mParams map and then calls requestSaveData, so each save sends
 * every value gathered so far. The unit labels follow the user's stored blood-pressure and
 * temperature settings.
 */
package cn.tellazo.yankercare.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.testing.contract.HealthSelectContract;
import cn.tellazo.yankercare.activity.testing.entity.HealthSelectEntity;
import cn.tellazo.yankercare.activity.testing.entity.HistoryDeviceDataEntity;
import cn.tellazo.yankercare.activity.testing.present.HealthSelectPresent;

import com.norvelix.android.base.fragment.BaseLazyLoadFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 检测数据
 */
public class HealthDataFragment extends BaseLazyLoadFragment implements HealthSelectContract.View {

    /**
     * Each eye icon toggles whether one reading is shown, and is paired with a frame below whose
     * selected state always mirrors it.
     */
    @BindView(R.id.eyePulse)
    ImageView eyePulse;
    @BindView(R.id.eyeWeakPerfusion)
    ImageView eyeWeakPerfusion;
    @BindView(R.id.eyeBloodOxygen)
    ImageView eyeBloodOxygen;
    @BindView(R.id.eyeSystolicPressure)
    ImageView eyeSystolicPressure;
    @BindView(R.id.eyeDiastolicPressure)
    ImageView eyeDiastolicPressure;
    @BindView(R.id.eyePulseRate1)
    ImageView eyePulseRate1;
    @BindView(R.id.eyeTemperature)
    ImageView eyeTemperature;
    @BindView(R.id.pulseRateFrame)
    RelativeLayout pulseRateFrame;
    @BindView(R.id.weakPerfusionFrame)
    RelativeLayout weakPerfusionFrame;
    @BindView(R.id.bloodOxygenFrame)
    RelativeLayout bloodOxygenFrame;
    @BindView(R.id.systolicPressureFrame)
    RelativeLayout systolicPressureFrame;
    @BindView(R.id.diastolicPressureFrame)
    RelativeLayout diastolicPressureFrame;
    @BindView(R.id.pulseRateFrame1)
    RelativeLayout pulseRateFrame1;
    @BindView(R.id.bodyTemperatureFrame)
    RelativeLayout bodyTemperatureFrame;
    /**
     * The three mood icons act as a single choice; changeMood keeps only the tapped one selected.
     */
    @BindView(R.id.moodSad)
    ImageView moodSad;
    @BindView(R.id.moodJustSoso)
    ImageView moodJustSoso;
    @BindView(R.id.moodHappy)
    ImageView moodHappy;

    /**
     * Reading fields filled from the fetched record; nothing in this class copies their text into
     * mParams.
     */
    @BindView(R.id.et_spo2)
    EditText etSpo2;
    @BindView(R.id.et_pr)
    EditText etPr;
    @BindView(R.id.et_pi)
    EditText etPi;
    @BindView(R.id.et_sys)
    EditText etSys;
    @BindView(R.id.et_dia)
    EditText etDia;
    @BindView(R.id.et_pulse)
    EditText etPulse;
    @BindView(R.id.et_temperature)
    EditText etTemperature;

    /**
     * Remark field; wordsNum shows its current length.
     */
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.wordsNum)
    TextView wordsNum;
    /**
     * Labels that get a unit suffix on the first resume.
     */
    @BindView(R.id.tv_sys_unit)
    TextView tvSysUnit;
    @BindView(R.id.tv_dia_unit)
    TextView tvDiaUnit;
    @BindView(R.id.tv_temperature_unit)
    TextView tvTemperatureUnit;
    /**
     * Holds the fields sent on every save. Keys stay in the map between saves, so a later save
     * re-sends earlier mood and show values along with the new one. Loaded values are never copied
     * in, so it holds only the remark and what the user has tapped.
     */
    private Map<String, Object> mParams = new HashMap<>();
    private View rootView;
    /**
     * Assigned only through setPresent; onResume and requestSaveData use it, so it must be set
     * before the first resume.
     */
    private HealthSelectPresent mHealthSelectPresent;
    /**
     * False until the one-time setup in onResume has run, then true for the rest of this
     * instance's life.
     */
    private boolean mIsFirstLoading = false;

    /**
     * Takes no arguments; all data comes from the presenter after the first resume.
     */
    public static HealthDataFragment newInstance() {
        HealthDataFragment fragment = new HealthDataFragment();
        return fragment;
    }

    @Override
    public void setPresent(BasePresent present) {
        mHealthSelectPresent = (HealthSelectPresent) present;
    }

    @Override
    public void initData() {
    }

    /**
     * Views must be bound before the remark listener below is attached, since it uses input and
     * wordsNum. A new HealthSelectPresent is registered as a lifecycle observer so it follows this
     * fragment's lifecycle.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_health_data, container, false);
        ButterKnife.bind(this, rootView);
        getLifecycle().addObserver(new HealthSelectPresent(this));

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the remark length out of 200; the layout's maxLength keeps the remark within 200.
                wordsNum.setText("(" + input.getText().toString().length() + "/200)");
            }
        });

        return rootView;
    }


    @Override
    public void onPause() {
        super.onPause();

        // Saves the remark each time the fragment leaves the foreground, so text typed without
        // pressing Done is still sent.
        mParams.put("remark", input.getText().toString());
        requestSaveData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once per fragment instance: the record fetch, the Done listener and the unit labels
        // are not repeated on later resumes, so coming back after a pause does not reload the
        // record over local edits.
        if (!mIsFirstLoading) {
            mHealthSelectPresent.deviceDataDetail();

            input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // 6 is the platform's IME_ACTION_DONE. On Done the remark is saved and
                    // returning true consumes the action; any other action returns false and is
                    // handled by the default behaviour.
                    if (actionId == 6) {
                        mParams.put("remark", input.getText().toString());
                        requestSaveData();
                        return true;
                    }
                    return false;
                }
            });
            mIsFirstLoading = true;


            // Unit code 0 selects mmHg and any other code kPa; with code 1 the systolic label
            // becomes the systolic string followed by "(kPa)".
            String unit = (DKUserManager.getBloodPressureUnit() == 0 ? "mmHg" : "kPa");
            tvSysUnit.setText(getString(R.string.systolicPressure) + "(" + unit + ")");
            String unit1 = DKUserManager.getBloodPressureUnit() == 0 ? "mmHg" : "kPa";
            tvDiaUnit.setText(getString(R.string.diastolicPressure) + "(" + unit1 + ")");

            // Temperature unit code 0 shows ℃, any other code ℉.
            String unit2 = (DKUserManager.getTemperatureUnit() == 0 ? "℃" : "℉");
            tvTemperatureUnit.setText(getString(R.string.bodyTemperature) + "(" + unit2 + ")");
        }
    }

    @OnClick({R.id.eyePulse,
            R.id.eyeWeakPerfusion,
            R.id.eyeBloodOxygen,
            R.id.eyeSystolicPressure,
            R.id.eyeDiastolicPressure,
            R.id.eyeTemperature,
            R.id.eyePulseRate1,
            R.id.moodJustSoso,
            R.id.moodSad,
            R.id.moodHappy})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.moodHappy:
                changeMood(view.getId());
                mParams.put("mood", 1);
                requestSaveData();
                break;
            case R.id.moodJustSoso:
                changeMood(view.getId());
                mParams.put("mood", 2);
                requestSaveData();
                break;
            case R.id.moodSad:
                changeMood(view.getId());
                mParams.put("mood", 3);
                requestSaveData();
                break;
            case R.id.eyePulse:
                // The state is read back after the toggle, so the frame and the stored flag match
                // the icon's new state.
                eyePulse.setSelected(!eyePulse.isSelected());
                pulseRateFrame.setSelected(eyePulse.isSelected());
                mParams.put("show1", eyePulse.isSelected() ? 1 : 0);
                requestSaveData();
                break;
            // The keys do not follow the case order: weak perfusion is show3 and blood oxygen is
            // show2, matching getShow3 and getShow2 in onDeviceDataDetailSuccess.
            case R.id.eyeWeakPerfusion:
                eyeWeakPerfusion.setSelected(!eyeWeakPerfusion.isSelected());
                weakPerfusionFrame.setSelected(eyeWeakPerfusion.isSelected());
                mParams.put("show3", eyeWeakPerfusion.isSelected() ? 1 : 0);
                requestSaveData();
                break;
            case R.id.eyeBloodOxygen:
                eyeBloodOxygen.setSelected(!eyeBloodOxygen.isSelected());
                bloodOxygenFrame.setSelected(eyeBloodOxygen.isSelected());
                mParams.put("show2", eyeBloodOxygen.isSelected() ? 1 : 0);
                requestSaveData();
                break;
            case R.id.eyeSystolicPressure:
                eyeSystolicPressure.setSelected(!eyeSystolicPressure.isSelected());
                systolicPressureFrame.setSelected(eyeSystolicPressure.isSelected());
                mParams.put("show4", eyeSystolicPressure.isSelected() ? 1 : 0);
                requestSaveData();
                break;
            case R.id.eyeDiastolicPressure:
                eyeDiastolicPressure.setSelected(!eyeDiastolicPressure.isSelected());
                diastolicPressureFrame.setSelected(eyeDiastolicPressure.isSelected());
                mParams.put("show5", eyeDiastolicPressure.isSelected() ? 1 : 0);
                requestSaveData();
                break;
            case R.id.eyePulseRate1:
                eyePulseRate1.setSelected(!eyePulseRate1.isSelected());
                pulseRateFrame1.setSelected(eyePulseRate1.isSelected());
                mParams.put("show6", eyePulseRate1.isSelected() ? 1 : 0);
                requestSaveData();
                break;
            case R.id.eyeTemperature:
                eyeTemperature.setSelected(!eyeTemperature.isSelected());
                bodyTemperatureFrame.setSelected(eyeTemperature.isSelected());
                mParams.put("show7", eyeTemperature.isSelected() ? 1 : 0);
                requestSaveData();
                break;

            default:
                break;
        }
    }

    /**
     * Selects only the icon whose id matches and clears the other two, so tapping sad after happy
     * leaves only sad selected.
     */
    private void changeMood(int id) {
        moodHappy.setSelected(id == R.id.moodHappy);
        moodJustSoso.setSelected(id == R.id.moodJustSoso);
        moodSad.setSelected(id == R.id.moodSad);
    }

    /**
     * Sends the whole accumulated mParams each time, not just the latest change.
     */
    private void requestSaveData() {
        mHealthSelectPresent.updateDeviceData(mParams);
    }

    /**
     * Left empty; this screen does not show history lists.
     */
    @Override
    public void onHistoryDeviceDataListSuccess(List<HistoryDeviceDataEntity> result) {
    }

    /**
     * Each device group and each sub-reading is checked for null, so a missing one leaves its
     * field as it was. After the readings, each visibility flag selects its icon and frame only
     * when it equals 1; any other value clears them.
     */
    @Override
    public void onDeviceDataDetailSuccess(HealthSelectEntity result) {
        HealthSelectEntity.Device1Bean device1 = result.getDevice1();
        if (device1 != null) {
            HealthSelectEntity.Device1Bean.Spo2Bean spo2 = device1.getSpo2();
            if (spo2 != null) {
                etSpo2.setText(String.valueOf(spo2.getValue()));
            }
            HealthSelectEntity.Device1Bean.PrBean pr = device1.getPr();
            if (pr != null) {
                etPr.setText(String.valueOf(pr.getValue()));
            }
            HealthSelectEntity.Device1Bean.PiBean pi = device1.getPi();
            if (pi != null) {
                etPi.setText(String.valueOf(pi.getValue()));
            }
        }

        HealthSelectEntity.Device2Bean device2 = result.getDevice2();
        if (device2 != null) {
            HealthSelectEntity.Device2Bean.SysBean sys = device2.getSys();
            if (sys != null) {
                etSys.setText(String.valueOf(sys.getValue()));
            }
            HealthSelectEntity.Device2Bean.DiaBean diaBean = device2.getDia();
            if (diaBean != null) {
                etDia.setText(String.valueOf(diaBean.getValue()));
            }
            HealthSelectEntity.Device2Bean.PluseBean bean = device2.getPluse();
            if (bean != null) {
                etPulse.setText(String.valueOf(bean.getValue()));
            }
        }

        HealthSelectEntity.Device3Bean device3 = result.getDevice3();
        if (device3 != null) {
            // Temperature is read straight off device3, without a sub-reading object.
            etTemperature.setText(String.valueOf(device3.getTemperature()));
        }

        eyeBloodOxygen.setSelected(result.getShow2() == 1);
        bloodOxygenFrame.setSelected(eyeBloodOxygen.isSelected());
        eyePulse.setSelected(result.getShow1() == 1);
        pulseRateFrame.setSelected(eyePulse.isSelected());
        eyeWeakPerfusion.setSelected(result.getShow3() == 1);
        weakPerfusionFrame.setSelected(eyeWeakPerfusion.isSelected());
        eyeSystolicPressure.setSelected(result.getShow4() == 1);
        systolicPressureFrame.setSelected(eyeSystolicPressure.isSelected());
        eyeDiastolicPressure.setSelected(result.getShow5() == 1);
        diastolicPressureFrame.setSelected(eyeDiastolicPressure.isSelected());
        eyePulseRate1.setSelected(result.getShow6() == 1);
        pulseRateFrame1.setSelected(eyePulseRate1.isSelected());
        eyeTemperature.setSelected(result.getShow7() == 1);
        bodyTemperatureFrame.setSelected(eyeTemperature.isSelected());
        input.setText(result.getRemark());
        // Places the cursor after the remark's last character so typing continues at the end.
        input.setSelection(result.getRemark().length());

        // Uses the same mood codes that click writes: 1 happy, 2 so-so, 3 sad. Any other value
        // selects no icon here.
        switch (result.getMood()) {
            case 1:
                moodHappy.setSelected(true);
                break;
            case 2:
                moodJustSoso.setSelected(true);
                break;
            case 3:
                moodSad.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * The save reply is not used.
     */
    @Override
    public void onUpdateDeviceDataSuccess(String result) {
    }
}
