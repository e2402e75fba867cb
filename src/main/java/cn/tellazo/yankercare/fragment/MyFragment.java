/*
 * Shows the personal page: a profile header, the current exercise type and language, and a menu of
 * rows that open settings, help and web pages. updateUIState fills the header from the app's login
 * flag and the cached user info in DKUserManager, and it runs from initData, from onResume and
 * from each delivered UserLoginedEvent. Choosing an exercise type in the popup updates the label
 * at once and sends the new status through the UserInfoPresent. When that edit succeeds, the
 * cached user info is updated so that later refreshes keep showing the same choice.
 */
package cn.tellazo.yankercare.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.Utils.LocalStore;
import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.activity.WebActivity;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.alert.AlertSettingActivity;
import cn.tellazo.yankercare.activity.login.LoginActivity;
import cn.tellazo.yankercare.activity.login.contract.UserInfoContract;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;
import cn.tellazo.yankercare.activity.login.present.UserInfoPresent;
import cn.tellazo.yankercare.activity.personalcenter.FeedbackActivity;
import cn.tellazo.yankercare.activity.personalcenter.HealthChoseActivity;
import cn.tellazo.yankercare.activity.personalcenter.LanguageSettingActivity;
import cn.tellazo.yankercare.activity.personalcenter.PersonalInfoActivity;
import cn.tellazo.yankercare.activity.personalcenter.QuestionListActivity;
import cn.tellazo.yankercare.activity.personalcenter.UnitSettingActivity;
import cn.tellazo.yankercare.eventbusmodel.UserLoginedEvent;

import com.norvelix.android.base.fragment.BaseLazyLoadFragment;
import com.norvelix.android.base.view.CircleImageView;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseLazyLoadFragment implements UserInfoContract.View {

    /**
     * Assigned only by setPresent, not by initView. The exercise-type handler in click calls it,
     * so it must be set before that row is tapped.
     */
    private UserInfoPresent mUserInfoPresent;

    private View rootView;
    @BindView(R.id.typeFrame)
    LinearLayout typeFrame;
    @BindView(R.id.typeName)
    TextView typeName;
    private String exerciseType = ""; //longTimeSeat(1) / normalExercise(2) / heavyExercise(3)
    @BindView(R.id.iv_avatar)
    CircleImageView headPic;
    @BindView(R.id.tv_name)
    TextView name;
    @BindView(R.id.tv_tip)
    TextView tip;
    @BindView(R.id.tv_language)
    TextView tvLanguage;

    /**
     * Reused for every edit. Only the "player_status" key is ever written, so each request carries
     * just the latest status.
     */
    private Map<String, Object> mParams = new ArrayMap<>();
    /**
     * Numeric form of exerciseType, using the 1 to 3 order noted beside exerciseType. It is sent
     * to the server and copied into the cached user info when the edit succeeds.
     */
    private int mPlayerStatus;

    public static MyFragment newInstance() {
        return new MyFragment();
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_page, container, false);
        ButterKnife.bind(this, rootView);
        // Ties the presenter to the fragment's lifecycle. The mUserInfoPresent field is filled
        // separately, by setPresent.
        getLifecycle().addObserver(new UserInfoPresent(this));
        return rootView;
    }

    @Override
    public void initData() {
        updateUIState();
    }

    @OnClick({R.id.feedbackFrame,
            R.id.accountFrame, R.id.healthFrame, R.id.unitFrame, R.id.helpCenterFrame,
            R.id.aboutFrame, R.id.languageFrame, R.id.authFrame,
            R.id.serviceFrame, R.id.policyFrame, R.id.alertFrame, R.id.typeFrame})
    public void click(View view) {
        // Every id in the @OnClick list arrives here and is told apart by view id. The web rows
        // all open WebActivity and differ only in the bundle: each passes a "type" key, about and
        // auth add a title, and about also sets showServiceBtn.
        switch (view.getId()) {
            case R.id.accountFrame:
                ((YCBaseActivity) getActivity()).jumpActivity(PersonalInfoActivity.class, true);
                break;
            case R.id.healthFrame:
                ((YCBaseActivity) getActivity()).jumpActivity(HealthChoseActivity.class, true);
                break;
            case R.id.alertFrame:
                ((YCBaseActivity) getActivity()).jumpActivity(AlertSettingActivity.class, true);
                break;
            case R.id.unitFrame:
                ((YCBaseActivity) getActivity()).jumpActivity(UnitSettingActivity.class, true);
                break;
            case R.id.helpCenterFrame:
                ((YCBaseActivity) getActivity()).jumpActivity(QuestionListActivity.class, false);
                break;
            case R.id.aboutFrame: {
                Bundle bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.aboutUs));
                bundle.putString("type", "gywm");
                bundle.putBoolean("showServiceBtn", true);
                ((YCBaseActivity) getActivity()).jumpActivity(WebActivity.class, bundle, false);
            }
            break;
            case R.id.languageFrame:
                ((YCBaseActivity) getActivity()).jumpActivity(LanguageSettingActivity.class, false);
                break;
            case R.id.authFrame: {
                Bundle bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.authInfo));
                bundle.putString("type", "rzxx");
                ((YCBaseActivity) getActivity()).jumpActivity(WebActivity.class, bundle, false);
            }
            break;
            case R.id.serviceFrame:
                AlertDialogUtils.showCallServiceDialog(getActivity());
                break;
            case R.id.policyFrame: {
                Bundle bundle = new Bundle();
                bundle.putString("type", "yszc");
                ((YCBaseActivity) getActivity()).jumpActivity(WebActivity.class, bundle, false);
            }
            break;
            case R.id.feedbackFrame:
                ((YCBaseActivity) getActivity()).jumpActivity(FeedbackActivity.class, true);
                break;
            case R.id.typeFrame:
                // The popup receives the current exerciseType, and its callback gets a pair whose
                // second value is the type name. Null items and empty names are ignored. Example:
                // choosing "normalExercise" sets mPlayerStatus to 2, shows the normalExercise
                // label and sends player_status 2.
                AlertDialogUtils.showExerciseTypePopwindow(typeFrame, exerciseType, (item) -> {
                    if (item == null) return;

                    String type = item.second;
                    if (!TextUtils.isEmpty(type)) {
                        exerciseType = type;
                        switch (type) {
                            case "longTimeSeat":
                                mPlayerStatus = 1;
                                typeName.setText(getResources().getString(R.string.longTimeSeat));
                                break;
                            case "normalExercise":
                                mPlayerStatus = 2;
                                typeName.setText(getResources().getString(R.string.normalExercise));
                                break;
                            case "heavyExercise":
                                mPlayerStatus = 3;
                                typeName.setText(getResources().getString(R.string.heavyExercise));
                                break;
                        }

                        // Sends the edit once; an empty key sends nothing.
                        mParams.put("player_status", mPlayerStatus);
                        mUserInfoPresent.editUserInfo(mParams);
                    }
                });
                break;
        }
    }

    /**
     * Rebuilds the header from the current state on each call, overwriting whatever the previous
     * call set, so it can run any number of times.
     */
    private void updateUIState() {
        if (YankerCareApplication.isUserLogin()) {
            // The exercise-type row is shown only to logged-in users, so the popup and its edit
            // request cannot be reached while logged out.
            typeFrame.setVisibility(View.VISIBLE);
            String language = LocalStore.getAppLanguageName();
            // Maps the stored language code to a display name. Any other code leaves the previous
            // text in place.
            switch (language) {
                case "zh":
                    tvLanguage.setText("中文");
                    break;
                case "en":
                    tvLanguage.setText("English");
                    break;
                case "es":
                    tvLanguage.setText("Español");
                    break;
            }
            UserInfoEntity userInfoEntity = DKUserManager.getUserInfo();
            if (userInfoEntity != null) {
                name.setText(userInfoEntity.getNickname());
                // Removes the login-prompt listener set in the logged-out branch, because the same
                // name view is kept when the login state changes.
                name.setOnClickListener(null);
                // A player value of 1 shows the athlete label, and every other value shows the
                // non-athlete label.
                tip.setText(getString(userInfoEntity.getPlayer()==1?R.string.athlete:R.string.notAthlete));
                ImageManager.get().load(this, userInfoEntity.getHeadimg(), headPic, R.mipmap.ic_default_avart, R.mipmap.ic_default_avart);

                // Turns the stored status back into a label and into the type name the popup uses.
                // A status of 0 clears both, and any value outside 0 to 3 leaves them unchanged.
                switch (userInfoEntity.getPlayer_status()) {
                    case 0:
                        typeName.setText("");
                        exerciseType = "";
                        break;
                    case 1:
                        typeName.setText(getResources().getString(R.string.longTimeSeat));
                        exerciseType = "longTimeSeat";
                        break;
                    case 2:
                        typeName.setText(getResources().getString(R.string.normalExercise));
                        exerciseType = "normalExercise";
                        break;
                    case 3:
                        typeName.setText(getResources().getString(R.string.heavyExercise));
                        exerciseType = "heavyExercise";
                        break;
                }
            }
        } else {
            typeFrame.setVisibility(View.GONE);
            name.setText(getString(R.string.please_login));
            // Tapping the prompt shows a login dialog whose callback opens LoginActivity.
            name.setOnClickListener(view -> {
                AlertDialogUtils.showLoginDialog(getActivity(), () -> {
                    jumpActivity(LoginActivity.class, false);
                });
            });
            tip.setText("");
            headPic.setImageResource(R.mipmap.ic_default_avart);
        }
    }

    /**
     * Delivered on the main thread because updateUIState changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginedEvent(UserLoginedEvent event) {
        updateUIState();
    }

    @Override
    public void setPresent(BasePresent present) {
        mUserInfoPresent = ((UserInfoPresent) present);
    }

    /**
     * Takes no action on a fetched user info, because the header reads the cached copy from
     * DKUserManager instead.
     */
    @Override
    public void onUserInfSuccess(UserInfoEntity userInfoEntity) {


    }

    /**
     * Writes the chosen status into the cached user info and stores it back, so the next
     * updateUIState does not fall back to the old type. Example: after choosing heavyExercise the
     * cache holds 3, and the refresh shows the heavyExercise label.
     */
    @Override
    public void onEditUserInfSuccess(String message) {
       UserInfoEntity userInfoEntity=DKUserManager.getUserInfo();
       userInfoEntity.setPlayer_status(mPlayerStatus);
       DKUserManager.updateUserInfo(userInfoEntity);
    }

    @Override
    public void onResume() {
        // Refreshes the page on every return to it, picking up login, language or profile changes
        // made on other screens.
        super.onResume();
        updateUIState();
    }
}
