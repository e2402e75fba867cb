/*
 * Edits one profile field chosen by the "type" extra, then saves and reloads the profile. The
 * steps run in order: the submit click sends editUserInfo, onEditUserInfSuccess asks for
 * getUserInfo, and onUserInfSuccess stores the result, notifies the rest of the app and closes the
 * screen. UserInfoPresent is registered as a lifecycle observer and reaches this screen through
 * setPresent.
 */
package cn.tellazo.yankercare.activity.personalcenter;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.login.contract.UserInfoContract;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;
import cn.tellazo.yankercare.activity.login.present.UserInfoPresent;
import cn.tellazo.yankercare.databinding.ActivityPersonalInfoSettingBinding;
import cn.tellazo.yankercare.databinding.SublayoutTitleBarBinding;

import com.jakewharton.rxbinding3.widget.RxTextView;

import java.util.Map;

/**
 * Edits one profile field, given by the extra "type": name, email, height or weight. Height and
 * weight show the user's unit. On success the profile is read again and stored, and the screen
 * closes.
 */
public class PersonalInfoSettingActivity extends YCBaseActivity implements UserInfoContract.View {

    private ActivityPersonalInfoSettingBinding binding;
    private UserInfoPresent mUserInfoPresent;
    private Map<String, Object> mParams = new ArrayMap<>();
    /**
     * The "type" extra. It decides both the layout in onCreate and the request key on submit.
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(new UserInfoPresent(this));
        binding = ActivityPersonalInfoSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SublayoutTitleBarBinding titleBar = SublayoutTitleBarBinding.bind(findViewById(R.id.titleBar));
        titleBar.titleBackBtn.setOnClickListener(v -> onBackPressed());

        mType = getIntent().getStringExtra("type");
        UserInfoEntity userInfo = DKUserManager.getUserInfo();
        // The extra is required, because switching on a null String throws NullPointerException. A
        // value that matches no case leaves the title and input blank and the unit shown.
        switch (mType) {
            case "name":
                titleBar.title.setText(getString(R.string.nickname));
                binding.input.setText(userInfo.getNickname());
                binding.unit.setVisibility(View.GONE);
                break;
            case "email":
                titleBar.title.setText(getString(R.string.email));
                binding.input.setText(userInfo.getGeneral_email());
                // Email and the two numeric types change the keyboard; name keeps the layout's
                // input type.
                binding.input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                binding.unit.setVisibility(View.GONE);
                break;
            case "height":
                titleBar.title.setText(getString(R.string.height));
                binding.input.setText(userInfo.getHeight());
                binding.input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                binding.unit.setText(DKUserManager.getHeightUnit());
                break;
            case "weight":
                titleBar.title.setText(getString(R.string.weight));
                binding.input.setText(userInfo.getWeight());
                binding.input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                binding.unit.setText(DKUserManager.getWeightUnit());
                break;
        }

        // RxTextView emits the current text on subscribe, so the button and clear icon are also
        // set for the prefilled value. Submit needs non-blank text, while the clear icon shows for
        // any text, even spaces.
        RxTextView.textChanges(binding.input).subscribe(text -> {
            binding.submit.setEnabled(!TextUtils.isEmpty(text.toString().trim()));
            // Selected mirrors enabled, so the button's look follows whether it can be pressed.
            binding.submit.setSelected(binding.submit.isEnabled());
            binding.clearBtn.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
        });
        binding.clearBtn.setOnClickListener(v -> binding.input.setText(""));
        binding.submit.setOnClickListener(v -> {
            String value = binding.input.getText().toString().trim();
            mParams.clear();
            // name and email map to the server keys nickname and general_email. Height, weight and
            // any other type are sent under the type itself; type "height" with input " 170.5 ",
            // for example, sends {"height": "170.5"}.
            switch (mType) {
                case "name":
                    mParams.put("nickname", value);
                    break;
                case "email":
                    mParams.put("general_email", value);
                    break;
                default:
                    mParams.put(mType, value);
                    break;
            }
            mUserInfoPresent.editUserInfo(mParams);
        });
    }

    @Override
    public void onEditUserInfSuccess(String message) {
        ToastUtils.show(message);
        mUserInfoPresent.getUserInfo();
    }

    @Override
    public void onUserInfSuccess(UserInfoEntity userInfoEntity) {
        // The fetched profile takes the stored token before it replaces the stored profile, so the
        // session token carries over.
        userInfoEntity.setToken(DKUserManager.getUserInfo().getToken());
        DKUserManager.updateUserInfo(userInfoEntity);
        YankerCareApplication.sendUpdateUserInfo();
        finish();
    }

    @Override
    public void setPresent(BasePresent present) {
        mUserInfoPresent = (UserInfoPresent) present;
    }
}
