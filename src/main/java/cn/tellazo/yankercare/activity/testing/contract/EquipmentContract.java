/*
 * Declares the equipment-list contract. Present has three requests: category lookup by an int
 * type, and device-list and more-equipment queries driven by maps. Each request matches one View
 * success callback that delivers a list.
 */
package cn.tellazo.yankercare.activity.testing.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.yankercare.activity.testing.entity.EquipmentListEntity;
import cn.tellazo.yankercare.activity.testing.entity.ScanAndBindingEquipmentProductGroupEntity;
import cn.tellazo.yankercare.models.EquipmentTypeBean;

import java.util.List;
import java.util.Map;

public interface EquipmentContract {


    interface View extends BaseView {

        void onDeviceCateSuccess(List<EquipmentTypeBean> equipmentTypeBeans);

        void onDeviceListSuccess(List<EquipmentListEntity> data);

        /**
         * The elements are ProductInfo objects nested in the scan-and-bind product group entity,
         * not EquipmentListEntity.
         */
        void onMoreEquipmentListSuccess(List<ScanAndBindingEquipmentProductGroupEntity.ProductInfo> productList);
    }

    public abstract class Present extends BasePresent<View> {

        public Present(View view) {
            super(view);
        }

        /**
         * This is the only request here that takes a plain int instead of a request map.
         */
        public abstract void getDeviceCate(int type);

        public abstract void getDeviceList(Map<String, Object> request);

        public abstract void getMoreEquipmentList(Map<String, Object> request);
    }


}
