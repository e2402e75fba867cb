/*
 * Shows short toasts on the application context; the resource overload looks up the string first
 * and passes it to the text overload.
 */
package cn.tellazo.base.utils;

import android.widget.Toast;

import cn.tellazo.yankercare.YankerCareApplication;

/**
 * Short toasts shown on the application context.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void show(int resId) {
        show(YankerCareApplication.getContext().getString(resId));
    }

    public static void show(CharSequence msg) {
        Toast.makeText(YankerCareApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
