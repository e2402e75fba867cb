/*
 * Presenter that requests one product's detail from ProductFactory with the caller's parameter
 * map. It passes only the data part of the reply to the view, unless the view is null, and
 * registers the subscription's Disposable with the inherited composite so it can be disposed with
 * the others.
 */
package cn.tellazo.yankercare.fragment.present;

import cn.tellazo.base.net.factory.ProductFactory;
import cn.tellazo.base.net.subscriber.AbstractNoDialogSubscriber;
import cn.tellazo.yankercare.fragment.contract.ProductDetailContract;
import cn.tellazo.yankercare.fragment.entity.ProductDetailPageEntity;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ProductDetailPresent extends ProductDetailContract.Present {

    private ProductDetailContract.View mView;

    public ProductDetailPresent(ProductDetailContract.View view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void getDetail(Map<String, Object> map) {
        ProductFactory.getProductDetail(map).subscribe(new AbstractNoDialogSubscriber<ProductDetailPageEntity>(mView) {
            @Override
            public void onResult(ProductDetailPageEntity response) {
                if (mView != null) {
                    // Only response.data is handed on, so the view never sees the wrapping
                    // ProductDetailPageEntity.
                    mView.getDetailSuccess(response.data);
                }
            }

            @Override
            public void onAddDisposable(Disposable disposable) {
                getCompositeDisposable().add(disposable);
            }
        });
    }
}
