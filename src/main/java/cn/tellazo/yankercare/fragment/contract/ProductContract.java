/*
 * Declares the product screen's MVP pair: Present has abstract requests for banners, product types
 * and products, and View has a callback that receives each resulting list.
 */
package cn.tellazo.yankercare.fragment.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.yankercare.fragment.entity.BannerEntity;
import cn.tellazo.yankercare.fragment.entity.DeviceTypeEntity;
import cn.tellazo.yankercare.fragment.entity.ProductEntity;

import java.util.List;
import java.util.Map;

public interface ProductContract {

    interface View extends BaseView {

        void onGetBannersSuccess(List<BannerEntity> data);

        void onGetProductTypesSuccess(List<DeviceTypeEntity> data);

        void onGetProductsSuccess(List<ProductEntity> data);

    }


    abstract class Present extends BasePresent<ProductContract.View> {

        public Present(ProductContract.View view) {
            super(view);
        }

        public abstract void getBanners();

        public abstract void getProductTypes();

        /**
         * Only the product request takes options, a map of parameters that the caller fills.
         */
        public abstract void getProducts(Map<String, Object> options);

    }


}
