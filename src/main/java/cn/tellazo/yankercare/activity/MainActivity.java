/*
 * Runs the home screen: a pager holding four fragments that four tab views switch between, and a
 * drawer whose entries open other screens, asking for a login first where an account is needed.
 * Two presenters handed over through setPresent serve it. The Qiniu one fetches base info and, for
 * a logged-in user, an upload token. The user-info one saves the chosen exercise type. The
 * drawer's user block and the target and reminder counts are redrawn from saved data whenever
 * EventBus reports a login change, a language change, a saved target or reminder, or a request to
 * open the menu.
 */
package cn.tellazo.yankercare.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import cn.tellazo.base.db.DbController;
import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.Utils.LocalStore;
import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.activity.alert.AlertSettingActivity;
import cn.tellazo.yankercare.activity.alert.entity.DaoSession;
import cn.tellazo.yankercare.activity.alert.entity.RemindEntity;
import cn.tellazo.yankercare.activity.login.LoginActivity;
import cn.tellazo.yankercare.activity.login.contract.QiniuContract;
import cn.tellazo.yankercare.activity.login.contract.UserInfoContract;
import cn.tellazo.yankercare.activity.login.entity.QiniuEntity;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;
import cn.tellazo.yankercare.activity.login.present.QiniuPresent;
import cn.tellazo.yankercare.activity.login.present.UserInfoPresent;
import cn.tellazo.yankercare.activity.personalcenter.FeedbackActivity;
import cn.tellazo.yankercare.activity.personalcenter.HealthChoseActivity;
import cn.tellazo.yankercare.activity.personalcenter.LanguageSettingActivity;
import cn.tellazo.yankercare.activity.personalcenter.PersonalInfoActivity;
import cn.tellazo.yankercare.activity.personalcenter.QuestionListActivity;
import cn.tellazo.yankercare.activity.personalcenter.SportAttributeActivity;
import cn.tellazo.yankercare.activity.personalcenter.UnitSettingActivity;
import cn.tellazo.yankercare.activity.target.TargetActivity;
import cn.tellazo.yankercare.activity.target.entity.TargetEntity;
import cn.tellazo.yankercare.databinding.ActivityMainBinding;
import cn.tellazo.yankercare.eventbusmodel.ChangeAppLanguageEvent;
import cn.tellazo.yankercare.eventbusmodel.ShowMenuEvent;
import cn.tellazo.yankercare.eventbusmodel.TargetAndAlertEvent;
import cn.tellazo.yankercare.eventbusmodel.UserLoginedEvent;
import cn.tellazo.yankercare.fragment.DiaryFragment;
import cn.tellazo.yankercare.fragment.EquipmentFragment;
import cn.tellazo.yankercare.fragment.HomeFragmentNew;
import cn.tellazo.yankercare.fragment.ProductFragment;

import com.norvelix.android.base.adapter.BaseFragmentAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home screen: four tabs over a pager and the "my" menu in a drawer.
 */
public class MainActivity extends YCBaseActivity implements UserInfoContract.View, QiniuContract.View {
    /**
     * A key's position in this list plus one is the player_status number sent to and read from the
     * user record: index 0 is status 1, so "heavyExercise" at index 2 is status 3.
     */
    private static final List<String> EXERCISE_TYPES = Arrays.asList("longTimeSeat", "normalExercise", "heavyExercise");
    /**
     * Display names in the same order as EXERCISE_TYPES, so both are indexed by player_status
     * minus one.
     */
    private static final int[] EXERCISE_NAMES = {R.string.longTimeSeat, R.string.normalExercise, R.string.heavyExercise};
    private ActivityMainBinding binding;
    private View[] tabs;
    private UserInfoPresent mUserInfoPresent;
    private QiniuPresent mQiniuPresent;
    /**
     * Request body for editUserInfo. onEditUserInfSuccess reads "player_status" back from this
     * map, so it must still hold the value that was sent when the answer arrives.
     */
    private final Map<String, Object> mParams = new HashMap<>();
    /**
     * Key of the current exercise type, passed to the popup so it can mark it. It is empty when
     * logged out or when the status is outside 1 to 3.
     */
    private String exerciseType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragmentNew.newInstance());
        fragments.add(EquipmentFragment.newInstance());
        fragments.add(DiaryFragment.newInstance());
        fragments.add(ProductFragment.newInstance());
        // A limit of four keeps every other page alive, so switching tabs never re-creates a
        // fragment.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // Page order must match the tabs array below: tab1 shows the home page at index 0 and tab4
        // the product page at index 3.
        binding.viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments));

        tabs = new View[]{binding.tab1, binding.tab2, binding.tab3, binding.tab4};
        for (int i = 0; i < tabs.length; i++) {
            // Copied so that each listener keeps its own tab index.
            int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        // Starts on the first page and marks its tab selected.
        selectTab(0);

        binding.loginBtn.setOnClickListener(v -> jumpActivity(LoginActivity.class, false));
        binding.currentVersion.setText(getVersionName());
        binding.userInfoFrame.setOnClickListener(v -> openWithLogin(PersonalInfoActivity.class));
        binding.accountFrame.setOnClickListener(v -> openWithLogin(PersonalInfoActivity.class));
        binding.healthFrame.setOnClickListener(v -> openWithLogin(HealthChoseActivity.class));
        binding.sportAttributeFrame.setOnClickListener(v -> openWithLogin(SportAttributeActivity.class));
        binding.unitFrame.setOnClickListener(v -> openWithLogin(UnitSettingActivity.class));
        binding.targetFrame.setOnClickListener(v -> jumpActivity(TargetActivity.class, false));
        binding.alertFrame.setOnClickListener(v -> jumpActivity(AlertSettingActivity.class, false));
        binding.feedbackFrame.setOnClickListener(v -> openWithLogin(FeedbackActivity.class));
        binding.languageFrame.setOnClickListener(v -> jumpActivity(LanguageSettingActivity.class, false));
        binding.helpCenterFrame.setOnClickListener(v -> jumpActivity(QuestionListActivity.class, false));
        binding.aboutFrame.setOnClickListener(v -> openWeb(R.string.aboutUs, "gywm"));
        binding.authFrame.setOnClickListener(v -> openWeb(R.string.authInfo, "rzxx"));
        binding.serviceFrame.setOnClickListener(v -> AlertDialogUtils.showCallServiceDialog(this));
        // The picked item's second value is the type key, and its list position plus one becomes
        // player_status: "normalExercise" gives 2. A key not in the list gives indexOf -1 and so
        // 0.
        binding.typeFrame.setOnClickListener(v -> AlertDialogUtils.showExerciseTypePopwindow(binding.typeFrame, exerciseType, item -> {
            if (item == null || TextUtils.isEmpty(item.second)) return;
            mParams.put("player_status", EXERCISE_TYPES.indexOf(item.second) + 1);
            mUserInfoPresent.editUserInfo(mParams);
        }));
        // mQiniuPresent is used on the next lines, so this relies on setPresent having stored it
        // by then.
        getLifecycle().addObserver(new UserInfoPresent(this));
        getLifecycle().addObserver(new QiniuPresent(this));
        mQiniuPresent.getBaseInfo();
        updateTargetAndAlertNum();
        updateUserInfo();
    }

    /** Screens that need an account ask to log in first. */
    private void openWithLogin(Class<? extends Activity> cls) {
        if (YankerCareApplication.isUserLogin()) {
            jumpActivity(cls, false);
        } else {
            // Confirming the dialog opens only the login screen; the requested screen is not
            // remembered here.
            AlertDialogUtils.showLoginDialog(this, () -> jumpActivity(LoginActivity.class, false));
        }
    }

    private void openWeb(int title, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(title));
        bundle.putString("type", type);
        jumpActivity(WebActivity.class, bundle, false);
    }

    private void selectTab(int index) {
        // Passing false jumps straight to the page without the scroll animation.
        binding.viewPager.setCurrentItem(index, false);
        for (int i = 0; i < tabs.length; i++) {
            // Only the chosen tab is marked selected, and all the others are cleared.
            tabs[i].setSelected(i == index);
        }
    }

    private String getVersionName() {
        try {
            // versionName of this app's own package; any failure shows an empty version.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The drawer's user block: name and avatar when logged in, the login button otherwise. */
    private void updateUserInfo() {
        boolean logined = YankerCareApplication.isUserLogin();
        binding.loginBtn.setVisibility(logined ? View.GONE : View.VISIBLE);
        binding.name.setVisibility(logined ? View.VISIBLE : View.GONE);
        binding.typeFrame.setVisibility(logined ? View.VISIBLE : View.GONE);
        if (logined) {
            mQiniuPresent.getQiniuToken();
            UserInfoEntity user = DKUserManager.getUserInfo();
            // Assumes a saved user exists whenever the login flag is set.
            binding.name.setText(user.getNickname());
            ImageManager.get().load(this, user.getHeadimg(), binding.headPic, R.mipmap.ic_default_avart, R.mipmap.ic_default_avart);
            int status = user.getPlayer_status();
            // A status from 1 to 3 picks the key and name at index status minus one, so 3 gives
            // "heavyExercise". 0 or any other value blanks both.
            exerciseType = status >= 1 && status <= 3 ? EXERCISE_TYPES.get(status - 1) : "";
            binding.typeName.setText(status >= 1 && status <= 3 ? getString(EXERCISE_NAMES[status - 1]) : "");
        } else {
            binding.headPic.setImageResource(R.mipmap.ic_default_avart);
        }
        String language = LocalStore.getAppLanguageName();
        // Only "zh" and "es" have their own labels; any other saved language shows English.
        binding.language.setText("zh".equals(language) ? "中文" : "es".equals(language) ? "Español" : "English");
    }

    @Override
    public void setPresent(BasePresent present) {
        // Only the two presenters this screen registers come here, and anything that is not a
        // QiniuPresent is cast to UserInfoPresent.
        if (present instanceof QiniuPresent) {
            mQiniuPresent = (QiniuPresent) present;
        } else {
            mUserInfoPresent = (UserInfoPresent) present;
        }
    }

    // The upload token that the profile screens read is fetched for a logged-in user.
    @Override
    public void onQiniuTokenSuccess(QiniuEntity qiniuEntity) {
    }

    @Override
    public void onCommonRichSuccess(String content) {
    }

    @Override
    public void onBaseInfoSuccess(String content) {
    }

    @Override
    public void onUserInfSuccess(UserInfoEntity userInfoEntity) {
    }

    @Override
    public void onEditUserInfSuccess(String message) {
        // Writes the sent status into the saved user so the drawer shows it without fetching the
        // user again. The value is the boxed int put into mParams by the type popup.
        UserInfoEntity user = DKUserManager.getUserInfo();
        user.setPlayer_status((Integer) mParams.get("player_status"));
        DKUserManager.updateUserInfo(user);
        updateUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogined(UserLoginedEvent event) {
        // Login, logout and profile changes all post UserLoginedEvent, so this one redraw covers
        // all of them.
        updateUserInfo();
    }

    /** Targets and reminders still to come: every-day ones, and single ones whose time is ahead. */
    private void updateTargetAndAlertNum() {
        // Every saved target row and reminder row is loaded and checked on each refresh.
        DaoSession session = DbController.getInstance(this).getDaoSession();
        int targets = 0;
        for (TargetEntity entity : session.getTargetEntityDao().loadAll()) {
            if (isPending(entity.getFrequencyType(), entity.getTime())) {
                targets++;
            }
        }
        int alerts = 0;
        for (RemindEntity entity : session.getRemindEntityDao().loadAll()) {
            if (isPending(entity.getFrequencyType(), entity.getTime())) {
                alerts++;
            }
        }
        binding.targetNum.setText(String.valueOf(targets));
        binding.alertNum.setText(String.valueOf(alerts));
    }

    /** time is "year:month:day:hour:minute" with the month from 1; frequencyType "1" is once. */
    private static boolean isPending(String frequencyType, String time) {
        // Any value other than "1", including null, counts as repeating and so is always pending.
        if (!"1".equals(frequencyType)) {
            return true;
        }
        // Expects five fields. Month 5 becomes Calendar month 4 (May) and seconds are set to 0, so
        // a single entry stops counting once its minute is reached.
        String[] t = time.split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.parseInt(t[0]), Integer.parseInt(t[1]) - 1, Integer.parseInt(t[2]),
                Integer.parseInt(t[3]), Integer.parseInt(t[4]), 0);
        return calendar.getTimeInMillis() > System.currentTimeMillis();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetAndAlert(TargetAndAlertEvent event) {
        // Posted after a reminder or target is saved, so the counts follow edits made on other
        // screens.
        updateTargetAndAlertNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeAppLanguage(ChangeAppLanguageEvent event) {
        // Redraws the language label; YCBaseActivity's own subscriber also re-creates the screen
        // for this same event.
        updateUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMenu(ShowMenuEvent event) {
        // START is the leading edge for the layout direction, so in right-to-left layouts the
        // drawer opens from the right.
        binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    // The tabs pass finish=true for screens that need a login; the home screen stays open.
    @Override
    public void jumpActivity(Class<? extends Activity> cls, boolean finish) {
        super.jumpActivity(cls, false);
    }

    @Override
    public void jumpActivity(Class<? extends Activity> cls, int flag, boolean finish) {
        super.jumpActivity(cls, flag, false);
    }

    @Override
    public void jumpActivity(Class<? extends Activity> cls, Bundle bundle, boolean finish) {
        super.jumpActivity(cls, bundle, false);
    }

    @Override
    public void jumpActivity(Class<? extends Activity> cls, Bundle bundle, int flag, boolean finish) {
        super.jumpActivity(cls, bundle, flag, false);
    }

    @Override
    public void jumpActivity(Intent intent, boolean finish) {
        super.jumpActivity(intent, false);
    }
}
