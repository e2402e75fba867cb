/*
 * Contract for cancellation: the presenter sends a parameter map, and the view learns only that
 * the call succeeded, with no result data.
 */
package cn.tellazo.yankercare.activity.personalcenter.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;

import java.util.Map;

public interface CancellationContract {

    interface View extends BaseView {

        void onCancellationSuccess();

    }

    abstract class Present extends BasePresent<View> {
        public Present(View rootView) {
            super(rootView);
        }

        public abstract void callCancellation(Map<String, Object> params);


    }
}
