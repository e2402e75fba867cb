/*
 * Presenter behind the login screen. Both login calls hand their request to the private login
 * method, so they share one subscriber and one success callback that carries a UserInfoEntity.
 * sendCode picks the SMS or email request from its type and checks the server status before the
 * usual result handling runs.
 */
package cn.tellazo.yankercare.activity.login.present;

import cn.tellazo.base.entity.BaseResult;
import cn.tellazo.base.net.factory.UserServiceFactory;
import cn.tellazo.base.net.subscriber.AbstractDialogSubscriber;
import cn.tellazo.base.net.subscriber.AbstractDialogSubscriber1;
import cn.tellazo.base.net.subscriber.AbstractNoDialogSubscriber;
import cn.tellazo.yankercare.activity.login.contract.UserLoginContract;
import cn.tellazo.yankercare.activity.login.entity.MobilePrefixEntity;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Logs in (with a code, a third-party profile or a saved account), loads the phone prefixes and
 * sends verification codes: type 1 by SMS, type 2 by email.
 */
public class UserPresent extends UserLoginContract.Present {

    private UserLoginContract.View mView;

    public UserPresent(UserLoginContract.View rootView) {
        super(rootView);
        this.mView = rootView;
    }

    @Override
    public void userLogin(Map<String, Object> mParams) {
        login(UserServiceFactory.login(mParams));
    }

    @Override
    public void localLogin(Map<String, Object> mParams) {
        login(UserServiceFactory.localLogin(mParams));
    }

    /**
     * Shared by userLogin and localLogin: the two differ only in which request they build, and
     * both report through onUserLoginSuccess.
     */
    private void login(Observable<BaseResult> observable) {
        observable.subscribe(new AbstractDialogSubscriber<UserInfoEntity>(mView) {
            @Override
            public void onResult(UserInfoEntity result) {
                if (mView != null) {
                    mView.onUserLoginSuccess(result);
                }
            }

            @Override
            public void onAddDisposable(Disposable d) {
                getCompositeDisposable().add(d);
            }
        });
    }

    @Override
    public void getMobilePrefix(Map<String, Object> mParams) {
        // Uses the no-dialog subscriber, unlike the login and code requests in this class.
        UserServiceFactory.getMobilePrefix(mParams)
                .subscribe(new AbstractNoDialogSubscriber<MobilePrefixEntity>(mView) {
                    @Override
                    public void onResult(MobilePrefixEntity result) {
                        if (mView != null) {
                            mView.onMobilePrefixSuccess(result);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    @Override
    public void sendCode(Map<String, Object> mParams, int type) {
        // Only 1 picks SMS; any other value, not just 2, sends the email request.
        Observable<BaseResult> observable = type == 1 ? UserServiceFactory.sendPhoneCode(mParams) : UserServiceFactory.sendEmailCode(mParams);
        observable.subscribe(new AbstractDialogSubscriber1<String>(mView) {
            @Override
            public void onNext(BaseResult result) {
                // A refused request goes to onSendCodeFailure with the server's code, e.g. 101
                // for an invalid phone number or email.
                if (result.getStatus() != 200) {
                    if (mView != null) {
                        mView.onSendCodeFailure(result.getStatus(), result.getInfo());
                    }
                    // Returning here keeps the refused response away from the superclass's onNext.
                    return;
                }
                // Only a status of 200 gets here; for example, status 500 has already called
                // onSendCodeFailure(500, info) and returned above.
                super.onNext(result);
            }

            @Override
            public void onResult(String result) {
                if (mView != null) {
                    mView.onSendCodeSuccess(result);
                }
            }

            @Override
            public void onAddDisposable(Disposable d) {
                // Every request in this class registers here the same way, so disposing the
                // composite stops whichever ones are still running.
                getCompositeDisposable().add(d);
            }
        });
    }
}
