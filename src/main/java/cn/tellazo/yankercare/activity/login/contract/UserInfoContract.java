/*
 * Pairs fetching and editing user info with their two view callbacks. StatusSettingActivity
 * implements the view and calls getUserInfo after an edit succeeds, so the two callbacks fire in
 * that order.
 */
package cn.tellazo.yankercare.activity.login.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;

import java.util.Map;

public interface UserInfoContract {

    interface View extends BaseView {
        void onUserInfSuccess(UserInfoEntity userInfoEntity);

        void onEditUserInfSuccess(String message);
    }

    abstract class Present extends BasePresent<View> {
        public Present(View view) {
            super(view);
        }

        public abstract void getUserInfo();

        public abstract void editUserInfo(Map<String, Object> mParams);
    }
}
