/*
 * Pairs a phone-prefix request, which takes a parameter map, with a view callback that receives
 * the resulting MobilePrefixEntity.
 */
package cn.tellazo.yankercare.activity.login.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.yankercare.activity.login.entity.MobilePrefixEntity;

import java.util.Map;

public interface CountrySelectContract {


    interface View extends BaseView {
        void onMobilePrefixSuccess(MobilePrefixEntity mobilePrefixEntity);
    }

    abstract class Present extends BasePresent<View> {
        public Present(View view) {
            super(view);
        }
        public abstract void getMobilePrefix(Map<String, Object> mParams);
    }
}
