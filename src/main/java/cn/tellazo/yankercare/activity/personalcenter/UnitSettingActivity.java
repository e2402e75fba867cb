/*
 * Lets the user choose units for temperature, weight, blood pressure and height, each a pair of
 * options stored as 0 or 1. On open it asks the presenter for user info and marks the matching
 * option in each pair. A tap updates that pair's marks, sends only that setting through
 * editUserInfo, and writes it into the cached user entity, which is saved back after every click.
 * After a successful edit, HealthEventEntity and UpdateDeviceEvent are posted on the default
 * EventBus.
 */
package cn.tellazo.yankercare.activity.personalcenter;

import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.login.contract.UserInfoContract;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;
import cn.tellazo.yankercare.activity.login.present.UserInfoPresent;
import cn.tellazo.yankercare.eventbusmodel.UpdateDeviceEvent;
import cn.tellazo.yankercare.fragment.entity.HealthEventEntity;

import com.google.gson.Gson;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UnitSettingActivity extends YCBaseActivity implements UserInfoContract.View {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.centigradePic)
    ImageView centigradePic;
    @BindView(R.id.fahrenheitPic)
    ImageView fahrenheitPic;

    @BindView(R.id.kilogramPic)
    ImageView kilogramPic;
    @BindView(R.id.poundPic)
    ImageView poundPic;

    @BindView(R.id.mmhgPic)
    ImageView mmhgPic;
    @BindView(R.id.kpaPic)
    ImageView kpaPic;

    @BindView(R.id.centerMeterPic)
    ImageView centerMeterPic;
    @BindView(R.id.footPic)
    ImageView footPic;
    /**
     * Cleared before each edit so that every request carries exactly one unit setting.
     */
    private Map<String, Object> mParams = new ArrayMap<>();
    /**
     * Cached copy taken at creation. Clicks change it locally without waiting for the server's
     * reply.
     */
    private UserInfoEntity mUserInfoEntity;
    /**
     * Assigned only through setPresent. onCreate calls getUserInfo on it right after adding the
     * presenter as an observer, so it must already be set by then.
     */
    private UserInfoPresent mUserInfoPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_setting);
        ButterKnife.bind(this);
        getLifecycle().addObserver(new UserInfoPresent(this));
        title.setText(getResources().getString(R.string.unit));
        mUserInfoEntity = DKUserManager.getUserInfo();
        // The reply arrives in onUserInfSuccess, which sets the initial marks.
        mUserInfoPresent.getUserInfo();
    }

    @OnClick({R.id.titleBackBtn, R.id.centigradeFrame, R.id.fahrenheitFrame, R.id.kilogramFrame, R.id.poundFrame, R.id.mmhgFrame, R.id.kpaFrame, R.id.centerMeterFrame, R.id.footFrame})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.titleBackBtn:
                onBackPressed();
                break;
            case R.id.centigradeFrame:
                // Each frame case marks its own option and unmarks its partner. It sends 0 for the
                // first option of a pair and 1 for the second; for example poundFrame sends
                // weight_unit 1.
                centigradePic.setSelected(true);
                fahrenheitPic.setSelected(false);
                mParams.clear();
                mParams.put("temperature_unit", 0);
                mUserInfoEntity.setTemperature_unit(0);
                mUserInfoPresent.editUserInfo(mParams);
                break;
            case R.id.fahrenheitFrame:
                centigradePic.setSelected(false);
                fahrenheitPic.setSelected(true);
                mParams.clear();
                mParams.put("temperature_unit", 1);
                mUserInfoEntity.setTemperature_unit(1);
                mUserInfoPresent.editUserInfo(mParams);
                break;

            case R.id.kilogramFrame:
                kilogramPic.setSelected(true);
                poundPic.setSelected(false);
                mParams.clear();
                mParams.put("weight_unit", 0);
                mUserInfoEntity.setWeight_unit(0);
                mUserInfoPresent.editUserInfo(mParams);
                break;
            case R.id.poundFrame:
                kilogramPic.setSelected(false);
                poundPic.setSelected(true);
                mParams.clear();
                mParams.put("weight_unit", 1);
                mUserInfoEntity.setWeight_unit(1);
                mUserInfoPresent.editUserInfo(mParams);
                break;
            case R.id.mmhgFrame:
                mmhgPic.setSelected(true);
                kpaPic.setSelected(false);
                mParams.clear();
                mParams.put("blood_pressure_unit", 0);
                mUserInfoEntity.setBlood_pressure_unit(0);
                mUserInfoPresent.editUserInfo(mParams);
                break;
            case R.id.kpaFrame:
                mmhgPic.setSelected(false);
                kpaPic.setSelected(true);
                mParams.clear();
                mParams.put("blood_pressure_unit", 1);
                mUserInfoEntity.setBlood_pressure_unit(1);
                mUserInfoPresent.editUserInfo(mParams);
                break;
            case R.id.centerMeterFrame:
                centerMeterPic.setSelected(true);
                footPic.setSelected(false);
                mParams.clear();
                mParams.put("height_unit", 0);
                mUserInfoEntity.setHeight_unit(0);
                mUserInfoPresent.editUserInfo(mParams);
                break;
            case R.id.footFrame:
                centerMeterPic.setSelected(false);
                footPic.setSelected(true);
                mParams.clear();
                mParams.put("height_unit", 1);
                mUserInfoEntity.setHeight_unit(1);
                mUserInfoPresent.editUserInfo(mParams);
                break;
        }
        // Runs after every case, including the back button, and saves the cached entity with
        // whatever unit was just set.
        DKUserManager.updateUserInfo(mUserInfoEntity);
    }

    @Override
    public void onUserInfSuccess(UserInfoEntity userInfoEntity) {
        // Logs the received entity, serialized to JSON, under the tag entityResult.
        Log.i("entityResult", "===" + new Gson().toJson(userInfoEntity));
        // Any value other than 0 selects the second option. These branches only turn marks on and
        // never clear the partner, so each pair must start with both options unselected.
        if (userInfoEntity.getTemperature_unit() == 0) {
            centigradePic.setSelected(true);
        } else {
            fahrenheitPic.setSelected(true);
        }

        if (userInfoEntity.getWeight_unit() == 0) {
            kilogramPic.setSelected(true);
        } else {
            poundPic.setSelected(true);
        }
        if (userInfoEntity.getBlood_pressure_unit() == 0) {
            mmhgPic.setSelected(true);
        } else {
            kpaPic.setSelected(true);
        }
        if (userInfoEntity.getHeight_unit() == 0) {
            centerMeterPic.setSelected(true);
        } else {
            footPic.setSelected(true);
        }
    }

    @Override
    public void onEditUserInfSuccess(String sucessMessage) {
        // Both events are posted only after the edit succeeds; the success message itself is not
        // shown.
        EventBus.getDefault().post(new HealthEventEntity());
        EventBus.getDefault().post(new UpdateDeviceEvent());
    }

    @Override
    public void setPresent(BasePresent basePresent) {
        // Throws ClassCastException unless the presenter is a UserInfoPresent.
        this.mUserInfoPresent = (UserInfoPresent) basePresent;
    }
}
