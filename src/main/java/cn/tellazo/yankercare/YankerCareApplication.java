package cn.tellazo.yankercare;

import android.app.Application;
import android.content.Context;

import com.clj.fastble.BleManager;

import org.greenrobot.eventbus.EventBus;

import cn.tellazo.base.db.DbController;
import cn.tellazo.base.net.data.DKUserManager;
import cn.tellazo.base.utils.ActivityUtils;
import cn.tellazo.yankercare.activity.login.entity.BaseInfoEntity;
import cn.tellazo.yankercare.eventbusmodel.LogoutEvent;
import cn.tellazo.yankercare.eventbusmodel.UserLoginedEvent;

/**
 * The application: its context for the app's statics, the login state (restored from the saved
 * token on start), activity tracking for ActivityUtils, and the start of Bluetooth and the
 * database.
 */
public class YankerCareApplication extends Application {
    private static YankerCareApplication sInstance;
    private static Context sContext;
    private static boolean sUserLogin;

    /**
     * ECG data format of YK-ER2 devices: 0 the app's own parser, 1 the Lepu one.
     */
    private int mChannelType = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sContext = getApplicationContext();
        // This is registered before anything else runs, so ActivityUtils sees every activity from
        // the first one on.
        registerActivityLifecycleCallbacks(ActivityUtils.LIFECYCLE_CALLBACKS);
        BleManager.getInstance().init(this);
        DbController.getInstance(this);
        // The flag is read from the saved token only here. Later changes must go through
        // setUserLogin or setUserLogout so the flag and the saved data stay in step.
        sUserLogin = DKUserManager.isLogin();
    }

    public static YankerCareApplication getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sContext;
    }

    public int getChannelType() {
        return mChannelType;
    }

    public static boolean isUserLogin() {
        return sUserLogin;
    }

    /**
     * Marks the user logged in (the caller has saved the user) and tells the screens.
     */
    public static void setUserLogin() {
        sUserLogin = true;
        EventBus.getDefault().post(new UserLoginedEvent());
    }

    /**
     * Clears the saved token and user, then tells the screens.
     */
    public static void setUserLogout() {
        // The flag and the saved user are cleared before the events go out, so screens that
        // refresh on UserLoginedEvent see the logged-out state.
        sUserLogin = false;
        DKUserManager.resetToken();
        DKUserManager.resetUserInfo();
        EventBus.getDefault().post(new UserLoginedEvent());
        EventBus.getDefault().post(new LogoutEvent());
    }

    /**
     * Tells the screens that the saved user info changed.
     */
    public static void sendUpdateUserInfo() {
        EventBus.getDefault().post(new UserLoginedEvent());
    }

    public static String getHotLineNum() {
        BaseInfoEntity info = DKUserManager.getBaseInfo();
        // Gives "" rather than null while no base info is saved or it has no hotline.
        return info == null || info.getHotline() == null ? "" : info.getHotline();
    }

    public static String getBusinessHours() {
        BaseInfoEntity info = DKUserManager.getBaseInfo();
        return info == null || info.getBusiness_hours() == null ? "" : info.getBusiness_hours();
    }
}
