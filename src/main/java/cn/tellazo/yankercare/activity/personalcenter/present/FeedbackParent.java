/*
 * Presenter that submits feedback through the user service's viewSave call with the caller's
 * parameter map. It hands the returned string to the view's onFeedbackSuccess. It uses the same
 * subscriber base class as CancellationPresent, and adds its subscription to the presenter's
 * composite disposable.
 */
package cn.tellazo.yankercare.activity.personalcenter.present;

import cn.tellazo.base.net.factory.UserServiceFactory;
import cn.tellazo.base.net.subscriber.AbstractDialogSubscriber1;
import cn.tellazo.yankercare.activity.personalcenter.contract.FeedbackContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FeedbackParent extends FeedbackContract.Present {

    private FeedbackContract.View mView;

    public FeedbackParent(FeedbackContract.View rootView) {
        super(rootView);
        this.mView = rootView;
    }

    @Override
    public void getFeedbackProblem(Map<String, Object> params) {
        // The params map goes to the service unchanged. This presenter adds and checks no keys, so
        // the caller must supply every value the request needs.
        UserServiceFactory.viewSave(params)
                .subscribe(new AbstractDialogSubscriber1<String>(mView) {
                    @Override
                    public void onResult(String result) {
                        if (mView != null) {
                            mView.onFeedbackSuccess(result);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        // Registering the subscription here ties the request's lifetime to the
                        // presenter's composite disposable.
                        getCompositeDisposable().add(d);
                    }
                });

    }
}
