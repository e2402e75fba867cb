/*
 * Pairs the login-screen requests with their view callbacks. userLogin reports success with a
 * UserInfoEntity, and getMobilePrefix returns a MobilePrefixEntity. sendCode takes an int type
 * alongside its parameter map and is the only request with a failure callback. localLogin has no
 * callback of its own in this contract.
 */
package cn.tellazo.yankercare.activity.login.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.yankercare.activity.login.entity.MobilePrefixEntity;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;

import java.util.Map;

public interface UserLoginContract {

    interface View extends BaseView {
        void onUserLoginSuccess(UserInfoEntity userInfoEntity);

        void onMobilePrefixSuccess(MobilePrefixEntity mobilePrefixEntity);

        void onSendCodeSuccess(String message);

        /**
         * Failure carries a numeric code with the message, so the view can branch on it.
         */
        void onSendCodeFailure(int code, String message);
    }

    abstract class Present extends BasePresent<View> {
        public Present(View view) {
            super(view);
        }

        public abstract void userLogin(Map<String, Object> mParams);

        public abstract void localLogin(Map<String, Object> mParams);

        public abstract void getMobilePrefix(Map<String, Object> mParams);

        public abstract void sendCode(Map<String, Object> mParams, int type);
    }
}
