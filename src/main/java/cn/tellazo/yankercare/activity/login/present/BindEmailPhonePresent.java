package cn.tellazo.yankercare.activity.login.present;

import cn.tellazo.base.net.factory.UserServiceFactory;
import cn.tellazo.base.net.subscriber.AbstractDialogSubscriber1;
import cn.tellazo.yankercare.activity.login.contract.BindEmailPhoneContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Binds an email or phone to the account that has just logged in. The parameters carry that
 * account's token themselves, as the session token is not saved yet.
 */
public class BindEmailPhonePresent extends BindEmailPhoneContract.Present {

    private BindEmailPhoneContract.View mView;

    public BindEmailPhonePresent(BindEmailPhoneContract.View rootView) {
        super(rootView);
        this.mView = rootView;
    }

    @Override
    public void bindEmailPhone(Map<String, Object> mParams) {
        // The answer is taken as a String; the view learns only that binding succeeded, not what
        // came back.
        UserServiceFactory.bindEmailPhone(mParams)
                .subscribe(new AbstractDialogSubscriber1<String>(mView) {
                    @Override
                    public void onResult(String result) {
                        // The view may be gone when the answer arrives, so it is checked before
                        // each call.
                        if (mView != null) {
                            mView.onBindEmailPhoneSuccess();
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        // Registering the subscription lets clearing the composite cancel a bind
                        // still in flight.
                        getCompositeDisposable().add(d);
                    }
                });
    }
}
