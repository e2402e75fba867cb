package cn.tellazo.yankercare.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

import cn.tellazo.base.activity.NetBaseAppCompatActivity;
import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.Utils.LocalStore;
import cn.tellazo.yankercare.activity.login.LoginActivity;
import cn.tellazo.yankercare.eventbusmodel.ChangeAppLanguageEvent;

/**
 * Base of the app's screens: context and resources for subclasses, errors as toasts, a lost
 * session back to the login screen, EventBus registration, and the saved app language, applied as
 * each screen is created; a change of it re-creates the open screens.
 */
public class YCBaseActivity extends NetBaseAppCompatActivity {
    protected Context mContext;
    protected Resources mResources;
    private boolean mLoginStarted;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The locale is applied before super.onCreate, so every view inflated from here on, by the
        // base or by the subclass, uses the saved language.
        changeAppLanguage();
        super.onCreate(savedInstanceState);
        mContext = this;
        mResources = getResources();
        // EventBus refuses a second registration of the same object, so the check guards against
        // that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** As TargetAlarmActivity.changeAppLanguage: the saved language for this screen's resources. */
    private void changeAppLanguage() {
        Configuration conf = getResources().getConfiguration();
        // The saved name, such as "es", is used directly as a language code with no country.
        conf.setLocale(new Locale(LocalStore.getAppLanguageName()));
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppLanguageChanged(ChangeAppLanguageEvent event) {
        // recreate runs onCreate again, which applies the new saved language.
        recreate();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void onError(String msg) {
        show(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume, so once the user is back from the login screen a later lost
        // session opens it again.
        mLoginStarted = false;
    }

    public void tokenInvalid() {
        // Logging out again would tell the screens, which reload, fail and come back here; the answers that come
        // back while this screen is shown open one login screen.
        if (YankerCareApplication.isUserLogin()) {
            YankerCareApplication.setUserLogout();
        }
        if (!mLoginStarted) {
            mLoginStarted = true;
            LoginActivity.start(this);
        }
    }
}
