/*
 * Pairs a request that binds an email or phone from a parameter map with a view callback that
 * signals success but carries no data.
 */
package cn.tellazo.yankercare.activity.login.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;

import java.util.Map;

public interface BindEmailPhoneContract {


    interface View extends BaseView {
        void onBindEmailPhoneSuccess();
    }

    abstract class Present extends BasePresent<View> {
        public Present(View view) {
            super(view);
        }

        public abstract void bindEmailPhone(Map<String, Object> mParams);
    }
}
