/*
 * Declares the product detail MVP pair: Present's getDetail takes a parameter map, and View's
 * getDetailSuccess receives the loaded ProductDetailEntity.
 */
package cn.tellazo.yankercare.fragment.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.yankercare.fragment.entity.ProductDetailEntity;

import java.util.Map;

public interface ProductDetailContract {

    interface View extends BaseView {

        void getDetailSuccess(ProductDetailEntity data);

    }


    abstract class Present extends BasePresent<ProductDetailContract.View> {

        public Present(ProductDetailContract.View view) {
            super(view);
        }

        public abstract void getDetail(Map<String, Object> options);

    }


}
