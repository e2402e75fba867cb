/*
 * Presenter that loads common questions with the caller's parameter map and passes the resulting
 * list to the view's onCommonProblemSuccess. It uses the same list subscriber base class and the
 * same register-on-subscribe step as AddressParent.
 */
package cn.tellazo.yankercare.activity.personalcenter.present;

import cn.tellazo.base.net.factory.UserServiceFactory;
import cn.tellazo.base.net.subscriber.AbstractNoDialogListSubscriber;
import cn.tellazo.yankercare.activity.personalcenter.contract.QuestionListContract;
import cn.tellazo.yankercare.activity.personalcenter.entity.CommonQuestionEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class QuestionParent extends QuestionListContract.Present {

    private QuestionListContract.View mView;

    public QuestionParent(QuestionListContract.View rootView) {
        super(rootView);
        this.mView = rootView;
    }

    @Override
    public void getCommonProblem(Map<String, Object> params) {
        // params pass through unchanged. Each call starts an independent request, and its
        // subscription is added to the composite disposable in onAddDisposable.
        UserServiceFactory.commonProblem(params)
                .subscribe(new AbstractNoDialogListSubscriber<CommonQuestionEntity>(mView) {
                    @Override
                    public void onResult(List<CommonQuestionEntity> result) {
                        // The null check covers a view passed in as null. The list is forwarded
                        // exactly as received, with no filtering or sorting here.
                        if (mView != null) {
                            mView.onCommonProblemSuccess(result);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        // Registering the subscription here lets disposing the composite cancel
                        // this request along with the presenter's others.
                        getCompositeDisposable().add(d);
                    }
                });

    }
}
