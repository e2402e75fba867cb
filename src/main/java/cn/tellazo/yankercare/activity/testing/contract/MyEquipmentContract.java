/*
 * Declares the my-equipment contract. It has two parameterless fetches, one for a single entity
 * and one for a list, an unbind call keyed by device string, and a map-driven upload. Each request
 * has a matching View callback.
 */
package cn.tellazo.yankercare.activity.testing.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.yankercare.activity.testing.entity.MyEquipmentEntity;
import cn.tellazo.yankercare.fragment.entity.EquipmentEntity;

import java.util.List;
import java.util.Map;

public interface MyEquipmentContract {


    interface View extends BaseView {
        void onMyDeviceSuccess(MyEquipmentEntity myEquipmentEntity);

        void onMyDeviceListSuccess(List<EquipmentEntity> deviceList);

        /**
         * The unbind callback carries no payload, unlike the other callbacks.
         */
        void onUnBindSuccess();

        void onUploadDataSuccess(String str);
    }

    public abstract class Present extends BasePresent<View> {

        public Present(View view) {
            super(view);
        }

        public abstract void getMyDevice();

        public abstract void getMyDeviceList();

        /**
         * The device is identified only by the deviceSn string.
         */
        public abstract void unBind(String deviceSn);

        public abstract void uploadMeasureInfo(Map<String, Object> requestMap);
    }


}
