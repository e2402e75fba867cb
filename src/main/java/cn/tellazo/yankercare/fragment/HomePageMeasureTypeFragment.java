/*
 * Shows the latest reading for one measurement kind (blood pressure, blood oxygen or body
 * temperature), chosen by the "type" argument given to newInstance. initView inflates the layout,
 * binds the views, registers on the default EventBus and shows only the picture and value frame
 * for that kind. onEventMessage then fills that frame from each HomeIndexEntity posted on the bus
 * and stores all three latest-value beans. The click listener set in initData reads those stored
 * beans to open MeasureHistoryActivity, so a tap before any event arrives only shows a no-data
 * toast. onDestroy removes the EventBus registration.
 */
package cn.tellazo.yankercare.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.base.utils.UIUtil;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;
import cn.tellazo.yankercare.activity.testing.MeasureHistoryActivity;
import cn.tellazo.yankercare.activity.testing.entity.DeviceInfoEntity;
import cn.tellazo.yankercare.fragment.entity.HomeIndexEntity;

import com.norvelix.android.base.fragment.BaseLazyLoadFragment;
import com.norvelix.android.base.widget.RoundLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageMeasureTypeFragment extends BaseLazyLoadFragment {

    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.arrow)
    ImageView ivArrow;

    @BindView(R.id.bloodOxygenValuesFrame)
    RelativeLayout bloodOxygenValuesFrame;
    @BindView(R.id.bloodPressureValuesFrame)
    RelativeLayout bloodPressureValuesFrame;
    @BindView(R.id.bodyTemperatureValuesFrame)
    RelativeLayout bodyTemperatureValuesFrame;

    @BindView(R.id.bloodOxygenTitle)
    TextView bloodOxygenTitle;
    @BindView(R.id.bloodOxygenValue)
    TextView bloodOxygenValue;
    @BindView(R.id.pulseRateTitle1)
    TextView pulseRateTitle1;
    @BindView(R.id.pulseRateValue1)
    TextView pulseRateValue1;
    @BindView(R.id.weakPerfusionTitle)
    TextView weakPerfusionTitle;
    @BindView(R.id.weakPerfusionValue)
    TextView weakPerfusionValue;

    @BindView(R.id.systolicPressureTitle)
    TextView systolicPressureTitle;
    @BindView(R.id.systolicPressureValue)
    TextView systolicPressureValue;
    @BindView(R.id.diastolicPressureTitle)
    TextView diastolicPressureTitle;
    @BindView(R.id.diastolicPressureValue)
    TextView diastolicPressureValue;
    @BindView(R.id.pulseRateTitle2)
    TextView pulseRateTitle2;
    @BindView(R.id.pulseRateValue2)
    TextView pulseRateValue2;

    @BindView(R.id.bodyTemperatureTitle)
    TextView bodyTemperatureTitle;
    @BindView(R.id.bodyTemperatureValue)
    TextView bodyTemperatureValue;

    @BindView(R.id.item)
    RoundLayout item;

    /**
     * Latest values from the most recent HomeIndexEntity event. The switches pair val1 with blood
     * oxygen, val2 with blood pressure and val3 with body temperature. All three stay null until
     * the first event arrives, and the click listener reads only the one matching type.
     */
    private HomeIndexEntity.LastVal1Bean mLastVal1Bean;
    private HomeIndexEntity.LastVal2Bean mLastVal2Bean;
    private HomeIndexEntity.LastVal3Bean mLastVal3Bean;

    /**
     * Set only from the arguments in onCreate. It must equal one of the three case strings for any
     * frame to be shown or any click to act, because every switch in this class ends in an empty
     * default.
     */
    private String type;// 类型 bloodOxygen,bloodPressure,bodyTemperature
    private View rootView;

    public HomePageMeasureTypeFragment() {
    }

    /**
     * The kind is stored under the "type" key in the arguments bundle, so onCreate can read it
     * back when the fragment is recreated from those arguments.
     */
    public static HomePageMeasureTypeFragment newInstance(String type) {
        HomePageMeasureTypeFragment fragment = new HomePageMeasureTypeFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_page_measure_type, container, false);
        // Binding has to come before the switch below, which writes to the bound views.
        ButterKnife.bind(this, rootView);
        // The isRegistered check stops a second initView call on the same instance from
        // registering again, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Only the matching frame is made visible; the other two keep whatever visibility the
        // layout gives them.
        switch (type) {
            case "bloodPressure":
                pic.setImageResource(R.mipmap.ic_home_xieya_big);
                bloodPressureValuesFrame.setVisibility(View.VISIBLE);
                break;
            case "bloodOxygen":
                pic.setImageResource(R.mipmap.ic_home_xieyang_big);
                bloodOxygenValuesFrame.setVisibility(View.VISIBLE);
                break;
            case "bodyTemperature":
                pic.setImageResource(R.mipmap.ic_home_tiwen_big);
                bodyTemperatureValuesFrame.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        return rootView;
    }

    @Override
    public void initData() {
        // Taps are ignored when no user is logged in. Otherwise the tap needs the bean for this
        // fragment's type, taken from the last event received.
        item.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            if (!YankerCareApplication.isUserLogin()) return;
            switch (type) {
                case "bloodPressure":
                    if (mLastVal2Bean != null) {
                        DeviceInfoEntity deviceInfo = mLastVal2Bean.getDevice_info();
                        // The extras carry the kind, the device name and image from the bean's
                        // device info, and the reading's Bluetooth id.
                        bundle.putString("type", "bloodPressure");
                        bundle.putString("name", deviceInfo.getName());
                        bundle.putString("image", deviceInfo.getImg());
                        bundle.putString("bluetooth_id", mLastVal2Bean.getBluetooth_id());
                        ((YCBaseActivity) getActivity()).jumpActivity(MeasureHistoryActivity.class, bundle, false);
                    } else {
                        // Reached when no event has arrived yet, or when the last event had no
                        // blood pressure value.
                        ToastUtils.show(R.string.No_data);
                    }
                    break;
                case "bloodOxygen":
                    if (mLastVal1Bean != null) {
                        DeviceInfoEntity deviceInfo = mLastVal1Bean.getDevice_info();
                        bundle.putString("type", "bloodOxygen");
                        bundle.putString("name", deviceInfo.getName());
                        bundle.putString("image", deviceInfo.getImg());
                        bundle.putString("bluetooth_id", mLastVal1Bean.getBluetooth_id());
                        ((YCBaseActivity) getActivity()).jumpActivity(MeasureHistoryActivity.class, bundle, false);
                    } else {
                        ToastUtils.show(R.string.No_data);
                    }
                    break;
                case "bodyTemperature":
                    if (mLastVal3Bean != null) {
                        DeviceInfoEntity deviceInfo = mLastVal3Bean.getDevice_info();
                        // This case passes "temperature" to the history screen, not the fragment's
                        // own "bodyTemperature" string.
                        bundle.putString("type", "temperature");
                        bundle.putString("name", deviceInfo.getName());
                        bundle.putString("image", deviceInfo.getImg());
                        bundle.putString("bluetooth_id", mLastVal3Bean.getBluetooth_id());
                        ((YCBaseActivity) getActivity()).jumpActivity(MeasureHistoryActivity.class, bundle, false);
                    } else {
                        ToastUtils.show(R.string.No_data);
                    }
                    break;
                default:
                    break;
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; the check skips the unregister call for an
        // instance that was never registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * 接收数据 并显示在UI上
     *
     * @param index 数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(HomeIndexEntity index) {
        // All three beans are saved whatever the type. A null bean here makes the next matching
        // tap show the no-data toast.
        mLastVal1Bean = index.getLast_val1();
        mLastVal2Bean = index.getLast_val2();
        mLastVal3Bean = index.getLast_val3();
        switch (type) {
            case "bloodPressure":
                HomeIndexEntity.LastVal2Bean lastVal2 = index.getLast_val2();
                if (lastVal2 != null) {
                    // Systolic and diastolic are set straight from getValue, while pulse goes
                    // through String.valueOf.
                    systolicPressureValue.setText(lastVal2.getSys().getValue());
                    diastolicPressureValue.setText(lastVal2.getDia().getValue());
                    pulseRateValue2.setText(String.valueOf(lastVal2.getPluse().getValue()));
                    String Pressureunit = "mmHg";
                    // Each title takes its unit from that reading's own unit code: 0 gives mmHg
                    // and any other value gives kPa. For example, sys unit 0 with dia unit 1 gives
                    // "(mmHg)" on one title and "(kPa)" on the other.
                    if (lastVal2.getSys().getUnit() != 0) {
                        Pressureunit = "kPa";
                    }
                    systolicPressureTitle.setText(getString(R.string.systolicPressure) + "(" + Pressureunit + ")");
                    // Reset before the diastolic check so the systolic result does not carry over.
                    Pressureunit = "mmHg";
                    if (lastVal2.getDia().getUnit() != 0) {
                        Pressureunit = "kPa";
                    }
                    diastolicPressureTitle.setText(getString(R.string.diastolicPressure) + "(" + Pressureunit + ")");
                } else {
                    // With no reading, both titles use the user's saved blood pressure unit under
                    // the same 0-or-not rule. If no user info is available, the titles keep their
                    // previous text.
                    UserInfoEntity userInfo = DKUserManager.getUserInfo();
                    if (userInfo != null) {
                        String unit = "mmHg";
                        if (userInfo.getBlood_pressure_unit() != 0) {
                            unit = "kPa";
                        }
                        systolicPressureTitle.setText(getString(R.string.systolicPressure) + "(" + unit + ")");
                        diastolicPressureTitle.setText(getString(R.string.diastolicPressure) + "(" + unit + ")");
                    }
                    // The values are shown as "0" whether or not a user info object was found.
                    systolicPressureValue.setText("0");
                    diastolicPressureValue.setText("0");
                    pulseRateValue2.setText("0");

                }

                // The arrow shows only while a user is logged in, matching the click listener,
                // which ignores taps otherwise.
                ivArrow.setVisibility(YankerCareApplication.isUserLogin() ? View.VISIBLE : View.GONE);
                break;

            case "bloodOxygen":
                HomeIndexEntity.LastVal1Bean lastVal = index.getLast_val1();
                if (lastVal != null) {
                    bloodOxygenValue.setText(String.valueOf(lastVal.getSpo2().getValue()));
                    pulseRateValue1.setText(String.valueOf(lastVal.getPr().getValue()));
                    weakPerfusionValue.setText(String.valueOf(lastVal.getPi().getValue()));
                } else {
                    // With no oxygen reading, all three fields show "0".
                    bloodOxygenValue.setText("0");
                    pulseRateValue1.setText("0");
                    weakPerfusionValue.setText("0");
                }

                ivArrow.setVisibility(YankerCareApplication.isUserLogin() ? View.VISIBLE : View.GONE);

                break;
            case "bodyTemperature":
                HomeIndexEntity.LastVal3Bean lastVal3 = index.getLast_val3();
                if (lastVal3 != null) {
                    // The shown text comes from UIUtil.getTemperature, given the raw temperature
                    // and the reading's unit code. The title uses the same code: 0 gives ℃ and any
                    // other value gives ℉.
                    bodyTemperatureValue.setText(UIUtil.getTemperature(lastVal3.getTemperature(), lastVal3.getUnit()));
                    String unit = "℃";
                    if (lastVal3.getUnit() != 0) {
                        unit = "℉";
                    }
                    bodyTemperatureTitle.setText(getString(R.string.bodyTemperature) + "(" + unit + ")");
                } else {

                    // The fallback title follows the user's saved temperature unit setting. If no
                    // user info is available, the title is left unchanged.
                    UserInfoEntity userInfo = DKUserManager.getUserInfo();
                    if (userInfo != null) {
                        String unit = "℃";
                        if (userInfo.getTemperature_unit() != 0) {
                            unit = "℉";
                        }
                        bodyTemperatureTitle.setText(getString(R.string.bodyTemperature) + "(" + unit + ")");
                    }
                    bodyTemperatureValue.setText("0");

                }

                // Same login-based arrow rule as the other two kinds.
                ivArrow.setVisibility(YankerCareApplication.isUserLogin() ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }

    }
}
