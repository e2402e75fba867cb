/*
 * Presenter for the product list screen, with three independent requests to ProductFactory:
 * banners, a product page selected by a parameter map, and the product types. Each request
 * forwards its result to its own view callback when the view is non-null, and adds its Disposable
 * to the inherited composite. The requests share no state besides mView and that composite, and
 * may be called in any order.
 */
package cn.tellazo.yankercare.fragment.present;

import cn.tellazo.base.net.factory.ProductFactory;
import cn.tellazo.base.net.subscriber.AbstractNoDialogListSubscriber;
import cn.tellazo.base.net.subscriber.AbstractNoDialogSubscriber;
import cn.tellazo.yankercare.fragment.contract.ProductContract;
import cn.tellazo.yankercare.fragment.entity.BannerListEntity;
import cn.tellazo.yankercare.fragment.entity.DeviceTypeEntity;
import cn.tellazo.yankercare.fragment.entity.ProductListEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class ProductPresent extends ProductContract.Present {

    private ProductContract.View mView;

    public ProductPresent(ProductContract.View view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void getBanners() {
        ProductFactory.getBanners().subscribe(new AbstractNoDialogSubscriber<BannerListEntity>(mView) {
            @Override
            public void onResult(BannerListEntity response) {
                if (mView != null) {
                    // Only the data field of BannerListEntity is passed on, not the wrapper.
                    mView.onGetBannersSuccess(response.data);
                }
            }

            @Override
            public void onAddDisposable(Disposable disposable) {
                getCompositeDisposable().add(disposable);
            }
        });
    }

    @Override
    public void getProducts(Map<String, Object> map) {
        // The caller's map is sent as-is as the request parameters.
        ProductFactory.getProducts(map).subscribe(new AbstractNoDialogSubscriber<ProductListEntity>(mView) {
            @Override
            public void onResult(ProductListEntity response) {
                if (mView != null) {
                    mView.onGetProductsSuccess(response.data);
                }
            }

            @Override
            public void onAddDisposable(Disposable disposable) {
                getCompositeDisposable().add(disposable);
            }
        });
    }

    @Override
    public void getProductTypes() {
        // The list subscriber delivers the parsed List<DeviceTypeEntity> directly to onResult, so
        // there is no wrapper field to unpack here, unlike the other two requests.
        ProductFactory.getProductTypes().subscribe(new AbstractNoDialogListSubscriber<DeviceTypeEntity>(mView) {
            @Override
            public void onResult(List<DeviceTypeEntity> response) {
                if (mView != null) {
                    mView.onGetProductTypesSuccess(response);
                }
            }

            @Override
            public void onAddDisposable(Disposable disposable) {
                getCompositeDisposable().add(disposable);
            }
        });
    }
}
