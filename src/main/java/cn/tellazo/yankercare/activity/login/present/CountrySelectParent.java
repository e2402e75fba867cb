/*
 * Presenter that requests the phone-prefix data with the caller's parameters and passes the parsed
 * result to its view. It subscribes with AbstractDialogSubscriber, whereas UserPresent's
 * getMobilePrefix uses AbstractNoDialogSubscriber for the same call.
 */
package cn.tellazo.yankercare.activity.login.present;

import cn.tellazo.base.net.factory.UserServiceFactory;
import cn.tellazo.base.net.subscriber.AbstractDialogSubscriber;
import cn.tellazo.yankercare.activity.login.contract.CountrySelectContract;
import cn.tellazo.yankercare.activity.login.entity.MobilePrefixEntity;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Loads the phone prefixes to pick a country from.
 */
public class CountrySelectParent extends CountrySelectContract.Present {

    private CountrySelectContract.View mView;

    public CountrySelectParent(CountrySelectContract.View rootView) {
        super(rootView);
        this.mView = rootView;
    }

    @Override
    public void getMobilePrefix(Map<String, Object> mParams) {
        UserServiceFactory.getMobilePrefix(mParams)
                .subscribe(new AbstractDialogSubscriber<MobilePrefixEntity>(mView) {
                    @Override
                    public void onResult(MobilePrefixEntity result) {
                        if (mView != null) {
                            mView.onMobilePrefixSuccess(result);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        // Registering here ties the request to whatever disposes the presenter's
                        // composite, so it is stopped along with the others.
                        getCompositeDisposable().add(d);
                    }
                });
    }
}
