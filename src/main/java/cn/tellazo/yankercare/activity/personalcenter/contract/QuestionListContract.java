/*
 * Contract for the common-questions screen: the presenter requests questions with a parameter map,
 * and the view receives the resulting list of CommonQuestionEntity through onCommonProblemSuccess.
 */
package cn.tellazo.yankercare.activity.personalcenter.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.yankercare.activity.personalcenter.entity.CommonQuestionEntity;

import java.util.List;
import java.util.Map;

public interface QuestionListContract {

    interface View extends BaseView {

        void onCommonProblemSuccess(List<CommonQuestionEntity> getCommonProblem);

    }

    abstract class Present extends BasePresent<View> {
        public Present(View rootView) {
            super(rootView);
        }

        public abstract void getCommonProblem(Map<String, Object> params);


    }
}
