/*
 * Presenter that sends a cancellation request with the caller's parameter map and tells the view
 * once it succeeds. The response string itself is not passed on. The subscription is added to the
 * presenter's composite disposable, so disposing that composite cancels it.
 */
package cn.tellazo.yankercare.activity.personalcenter.present;

import cn.tellazo.base.net.factory.UserServiceFactory;
import cn.tellazo.base.net.subscriber.AbstractDialogSubscriber1;
import cn.tellazo.yankercare.activity.personalcenter.contract.CancellationContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CancellationPresent extends CancellationContract.Present {

    private CancellationContract.View mView;

    public CancellationPresent(CancellationContract.View rootView) {
        super(rootView);
        this.mView = rootView;
    }

    @Override
    public void callCancellation(Map<String, Object> params) {
        UserServiceFactory.cancellation(params)
                .subscribe(new AbstractDialogSubscriber1<String>(mView) {
                    @Override
                    public void onResult(String result) {
                        // Only the fact of success reaches the view; the string result is dropped.
                        // The null check covers a presenter built with a null view.
                        if (mView != null) {
                            mView.onCancellationSuccess();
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
