package cn.tellazo.base.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Contract for screens that can find views, show messages, open other activities and report login
 * state; each jumpActivity variant can also finish the current screen.
 */
public interface IBaseInterface {
    <E extends View> E getView(int id);

    /**
     * Shows a message taken from a string resource id; the String overload shows literal text.
     */
    void show(int resId);

    void show(String msg);

    //================================页面跳转部分=================================================

    /**
     * 跳转到另一个界面
     *
     * @param cls    跳转到的界面
     * @param finish 是否结束当前界面
     */
    void jumpActivity(Class<? extends Activity> cls, boolean finish);


    /**
     * 跳转到另一个界面
     *
     * @param cls    跳转到的界面
     * @param flag   密钥就不传递App登录状态，0：已登录，1：未登录
     * @param finish 是否结束当前界面
     */
    void jumpActivity(Class<? extends Activity> cls, int flag, boolean finish);

    /**
     * 跳转到另一个界面
     *
     * @param cls    跳转到的界面
     * @param intent 跳转携带值
     * @param finish 是否结束当前界面
     */
    void jumpActivity(Class<? extends Activity> cls, Bundle intent, boolean finish);

    /**
     * 跳转到另一个界面
     *
     * @param cls    跳转到的界面
     * @param intent 跳转携带值
     * @param flag   密钥就不传递App登录状态，0：已登录，1：未登录
     * @param finish 是否结束当前界面
     */
    void jumpActivity(Class<? extends Activity> cls, Bundle intent, int flag, boolean finish);

    /**
     * 带值跳转
     *
     * @param intent 带值intent
     * @param finish 是否结束当前界面
     */
    void jumpActivity(Intent intent, boolean finish);


    /**
     * 跳转到新的Activity 并获取返回值
     *
     * @param cls         跳转到的界面
     * @param requestCode 用户自定义请求码
     * @param finish      是否结束当前界面
     */
    void jumpActivityForResult(Class<? extends Activity> cls, int requestCode, boolean finish);

    /**
     * 带参数跳转到新的Activity 并获取返回值
     *
     * @param cls         跳转到的界面
     * @param extras      传递到下个界面的参数
     * @param requestCode 用户自定义请求码
     * @param finish      是否结束当前界面
     */
    void jumpActivityForResult(Class<? extends Activity> cls, Bundle extras, int requestCode, boolean finish);

    /**
     * Reports whether the user is logged in, which callers can check before opening pages that
     * need a login.
     */
    boolean isLogined();
}
