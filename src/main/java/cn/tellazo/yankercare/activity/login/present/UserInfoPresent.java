/*
 * Presenter for two profile requests, a read and an edit, each with its own view callback. The
 * read is parsed into a UserInfoEntity. The edit goes through AbstractDialogSubscriber1<String>,
 * so the view gets only a String result, not an updated profile; a refreshed profile has to come
 * from a new getUserInfo call.
 */
package cn.tellazo.yankercare.activity.login.present;

import cn.tellazo.base.net.factory.UserServiceFactory;
import cn.tellazo.base.net.subscriber.AbstractDialogSubscriber;
import cn.tellazo.base.net.subscriber.AbstractDialogSubscriber1;
import cn.tellazo.yankercare.activity.login.contract.UserInfoContract;
import cn.tellazo.yankercare.activity.login.entity.UserInfoEntity;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Reads the signed-in user's profile and saves edits to it. The profile read carries no token.
 */
public class UserInfoPresent extends UserInfoContract.Present {

    private UserInfoContract.View mView;

    public UserInfoPresent(UserInfoContract.View rootView) {
        super(rootView);
        this.mView = rootView;
    }

    @Override
    public void getUserInfo() {
        UserServiceFactory.getUserInfo()
                .subscribe(new AbstractDialogSubscriber<UserInfoEntity>(mView) {
                    @Override
                    public void onResult(UserInfoEntity result) {
                        if (mView != null) {
                            mView.onUserInfSuccess(result);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    @Override
    public void editUserInfo(Map<String, Object> mParams) {
        // mParams is passed on as given; which fields it carries is up to the caller.
        UserServiceFactory.editUserInfo(mParams)
                .subscribe(new AbstractDialogSubscriber1<String>(mView) {
                    @Override
                    public void onResult(String result) {
                        if (mView != null) {
                            mView.onEditUserInfSuccess(result);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        // Registered like the read, so both requests end together when the
                        // composite is disposed.
                        getCompositeDisposable().add(d);
                    }
                });
    }
}
