/*
 * Contract for feedback: the presenter submits a parameter map, and the view receives the returned
 * string through onFeedbackSuccess.
 */
package cn.tellazo.yankercare.activity.personalcenter.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;

import java.util.Map;

public interface FeedbackContract {

    interface View extends BaseView {

        void onFeedbackSuccess(String success);

    }

    abstract class Present extends BasePresent<View> {
        public Present(View rootView) {
            super(rootView);
        }

        public abstract void getFeedbackProblem(Map<String, Object> params);


    }
}
