/*
 * Presenter for the address screen. Each request method calls the user service factory, subscribes
 * with a list subscriber bound to the view, and forwards the loaded list to the view's country or
 * area callback. Every subscription is added to the presenter's composite disposable, so disposing
 * that composite cancels them together. The view reference is passed to the superclass and also
 * kept in a field here.
 */
package cn.tellazo.yankercare.activity.personalcenter.present;

import cn.tellazo.base.net.factory.UserServiceFactory;
import cn.tellazo.base.net.subscriber.AbstractNoDialogListSubscriber;
import cn.tellazo.yankercare.activity.personalcenter.contract.AddressContract;
import cn.tellazo.yankercare.activity.personalcenter.entity.AreaCityEntity;
import cn.tellazo.yankercare.activity.personalcenter.entity.CountryEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddressParent extends AddressContract.Present {

    /**
     * Kept here so the anonymous subscribers can call the contract's callbacks directly. It is
     * never reassigned, so it is null only if null was passed to the constructor.
     */
    private AddressContract.View mView;
    public AddressParent(AddressContract.View rootView) {
        super(rootView);
        this.mView = rootView;
    }

    @Override
    public void getCountryList()
    {
        UserServiceFactory.countryList()
                .subscribe(new AbstractNoDialogListSubscriber<CountryEntity>(mView) {
                    @Override
                    public void onResult(List<CountryEntity> result) {
                        // Skips the callback when the presenter was built with a null view.
                        if (mView != null) {
                            mView.onCountrySuccess(result);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        // Adding the subscription to the composite disposable means disposing that
                        // composite also cancels this request.
                        getCompositeDisposable().add(d);
                    }
                });
    }

    @Override
    public void getAreaList(String p_id)
    {
        // p_id is passed through unchanged. Each call starts a separate request, so two quick
        // calls with different ids may both deliver to onAreaSuccess, in whatever order they
        // complete.
        UserServiceFactory.areaList(p_id)
                .subscribe(new AbstractNoDialogListSubscriber<AreaCityEntity>(mView) {
                    @Override
                    public void onResult(List<AreaCityEntity> result) {
                        if (mView != null) {
                            mView.onAreaSuccess(result);
                        }
                    }

                    @Override
                    public void onAddDisposable(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }
}
