package cn.tellazo.yankercare.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import cn.tellazo.base.activity.NetBaseAppCompatActivity;
import cn.tellazo.yankercare.YankerCareApplication;
import cn.tellazo.yankercare.activity.login.LoginActivity;

/**
 * Base of the app's screens: context and resources for subclasses, errors as toasts, a lost
 * session back to the login screen, and EventBus registration for subclasses that subscribe.
 */
public class YCBaseActivity extends NetBaseAppCompatActivity {
    protected Context mContext;
    protected Resources mResources;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mResources = getResources();
        if (hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private boolean hasSubscriber() {
        for (Class<?> c = getClass(); c != YCBaseActivity.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) return true;
            }
        }
        return false;
    }

    public void onError(String msg) {
        show(msg);
    }

    public void tokenInvalid() {
        // Logging out again would tell the screens, which reload, fail and come back here; one login screen.
        if (YankerCareApplication.isUserLogin()) {
            YankerCareApplication.setUserLogout();
            LoginActivity.start(this);
        }
    }
}
