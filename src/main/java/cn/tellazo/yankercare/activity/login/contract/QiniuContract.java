/*
 * Pairs three requests with three view callbacks. The token request returns a QiniuEntity, the
 * rich-content request takes a token string and returns text, and the base-info request also
 * returns text.
 */
package cn.tellazo.yankercare.activity.login.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.yankercare.activity.login.entity.QiniuEntity;

public interface QiniuContract {

    interface View extends BaseView {

        void onQiniuTokenSuccess(QiniuEntity qiniuEntity);

        void onCommonRichSuccess(String content);

        void onBaseInfoSuccess(String content);
    }

    abstract class Present extends BasePresent<View> {
        public Present(View view) {
            super(view);
        }

        public abstract void getQiniuToken();

        public abstract void getCommonRich(String token);

        public abstract void getBaseInfo();

    }
}
