/*
 * Turns the athlete toggle and the choice of one of three activity levels into profile parameters,
 * then finishes the login flow once the server accepts them. A submit click fills mParams and
 * calls the presenter's editUserInfo. Its success callback shows the message and asks for fresh
 * user info. onUserInfSuccess then updates the stored user, posts the login and health-list
 * events, opens MainActivity and, when automatic login is on, saves a local account record.
 * mLoginType, read from the launch intent, decides which account name that record keeps.
 */
package cn.tellazo.yankercare.activity.login;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.db.DbController;
import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.utils.SPUtils;
import cn.tellazo.base.utils.ToastUtils;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.MainActivity;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.login.contract.UserInfoContract;
import cn.tellazo.yankercare.activity.login.entity.LocalAccountEntity;
import cn.tellazo.yankercare.activity.login.entity.LocalAccountEntityDao;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;
import cn.tellazo.yankercare.activity.login.present.UserInfoPresent;
import cn.tellazo.yankercare.eventbusmodel.UserLoginedEvent;
import cn.tellazo.yankercare.fragment.entity.HealthEventEntity;

import com.norvelix.android.base.widget.RoundLayout;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StatusSettingActivity extends YCBaseActivity implements UserInfoContract.View {

    @BindView(R.id.isAthleteBtn)
    ImageView isAthleteBtn;
    @BindView(R.id.longTimeSeat)
    TextView longTimeSeat;
    @BindView(R.id.normalExercise)
    TextView normalExercise;
    @BindView(R.id.heavyExercise)
    TextView heavyExercise;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mainFrame)
    RoundLayout mainFrame;
    // 请求参数
    private Map<String, Object> mParams = new ArrayMap<>();
    // present
    private UserInfoPresent mUserInfoPresent;
    // 登录方式
    private int mLoginType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mUserInfoPresent is assigned only in setPresent, so a submit click depends on that
        // callback having run before it.
        getLifecycle().addObserver(new UserInfoPresent(StatusSettingActivity.this));
        setContentView(R.layout.activity_status_setting);
        ButterKnife.bind(StatusSettingActivity.this);
        title.setText(getResources().getString(R.string.statusSetting));
        mainFrame.setRoundLayoutRadius(20);
        // Submit starts selected even though no activity level is chosen yet.
        submit.setSelected(true);

        // 获取登录方式
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras. Bundle.getInt returns 0 when "login_type" is absent, and
        // only 1 makes the saved account use the phone number.
        mLoginType = bundle.getInt("login_type");

    }

    @OnClick({R.id.isAthleteBtn, R.id.longTimeSeat, R.id.normalExercise, R.id.heavyExercise, R.id.submit, R.id.titleBackBtn})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.isAthleteBtn:
                // The athlete button is an independent toggle. Each click flips it.
                isAthleteBtn.setSelected(!isAthleteBtn.isSelected());
                break;
            case R.id.longTimeSeat:
                // Each of the three level options selects itself and clears the other two, so at
                // most one is selected at a time.
                longTimeSeat.setSelected(true);
                normalExercise.setSelected(false);
                heavyExercise.setSelected(false);
                submit.setSelected(true);
                break;
            case R.id.normalExercise:
                longTimeSeat.setSelected(false);
                normalExercise.setSelected(true);
                heavyExercise.setSelected(false);
                submit.setSelected(true);
                break;
            case R.id.heavyExercise:
                longTimeSeat.setSelected(false);
                normalExercise.setSelected(false);
                heavyExercise.setSelected(true);
                submit.setSelected(true);
                break;
            case R.id.submit:
                mParams.put("player", isAthleteBtn.isSelected() ? 1 : 0);
                // The selected level maps to player_status: 1 for longTimeSeat, 2 for
                // normalExercise, 3 for heavyExercise. With none selected, this submit puts no
                // player_status into the map.
                if (longTimeSeat.isSelected()) {
                    mParams.put("player_status", 1);
                }
                if (normalExercise.isSelected()) {
                    mParams.put("player_status", 2);
                }
                if (heavyExercise.isSelected()) {
                    mParams.put("player_status", 3);
                }
                // The result arrives in onEditUserInfSuccess, which then fetches user info.
                mUserInfoPresent.editUserInfo(mParams);
                break;
            case R.id.titleBackBtn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void setPresent(BasePresent present) {
        mUserInfoPresent = ((UserInfoPresent) present);
    }

    @Override
    public void onUserInfSuccess(UserInfoEntity userInfoEntity) {
        // The fetched entity takes the token already held by DKUserManager. The local account
        // saved below reuses that same token.
        userInfoEntity.setToken(DKUserManager.getUserInfo().getToken());
        userInfoEntity.setIs_new_user(0);
        DKUserManager.updateUserInfo(userInfoEntity);

        // 发送登录事件
        EventBus.getDefault().post(new UserLoginedEvent());
        // 发送事件刷新健康事件列表
        EventBus.getDefault().post(new HealthEventEntity());

        // 跳转
        jumpActivity(MainActivity.class, false);

        // 保存用户信息
        boolean isAutomaticLogin = SPUtils.getInstance().getBoolean("automatic_login", true);
        // "automatic_login" counts as on when the preference was never written.
        if (isAutomaticLogin) {
            LocalAccountEntityDao entityDao = DbController.getInstance(StatusSettingActivity.this)
                    .getDaoSession().getLocalAccountEntityDao();
            // The lookup passes the uid as returned, while both branches below store it through
            // String.valueOf.
            List<LocalAccountEntity> list = entityDao.queryBuilder()
                    .where(LocalAccountEntityDao.Properties.Uuid.eq(userInfoEntity.getUid())).list();
            // 如果存在 更新
            if (list.size() > 0) {
                LocalAccountEntity entity = list.get(0);
                entity.setUuid(String.valueOf(userInfoEntity.getUid()));
                entity.setUserName(userInfoEntity.getNickname());
                entity.setToken(userInfoEntity.getToken());
                entity.setLoginType(mLoginType);
                // The type checked here is the one just set from mLoginType. For example, type 1
                // stores the phone as account name plus its prefix, and any other type stores the
                // account field.
                if (entity.getLoginType() == 1) {
                    entity.setAccountName(userInfoEntity.getPhone());
                    entity.setPhoneCode(userInfoEntity.getPhone_prefix());
                } else {
                    entity.setAccountName(userInfoEntity.getAccount());
                }
                entityDao.update(entity);
            }
            // 否则插入
            else {
                LocalAccountEntity entity = new LocalAccountEntity();
                entity.setUuid(String.valueOf(userInfoEntity.getUid()));
                entity.setUserName(userInfoEntity.getNickname());
                entity.setToken(userInfoEntity.getToken());
                entity.setLoginType(mLoginType);
                if (mLoginType == 1) {
                    entity.setAccountName(userInfoEntity.getPhone());
                    entity.setPhoneCode(userInfoEntity.getPhone_prefix());
                } else {
                    entity.setAccountName(userInfoEntity.getAccount());
                }
                // insertOrReplace overwrites a row with the same key instead of failing on a
                // duplicate.
                entityDao.insertOrReplace(entity);
            }
        }
    }

    @Override
    public void onEditUserInfSuccess(String message) {
        ToastUtils.show(message);
        // This chains the second request. Its answer comes back through onUserInfSuccess.
        mUserInfoPresent.getUserInfo();
    }
}
