/*
 * Declares the contract between a device-binding view and its presenter. View lists five success
 * callbacks, and Present is an abstract base that takes a View in its constructor and declares
 * five request methods. The requests and callbacks pair by name: getDeviceInfo with
 * onGetDeviceInfoSuccess, bindDevice with onBindDeviceSuccess, and getDeviceTip with onDeviceTip.
 */
package cn.tellazo.yankercare.activity.testing.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.yankercare.activity.testing.entity.DeviceBlueNameInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.DeviceDetailInfoEntity;
import cn.tellazo.yankercare.activity.testing.entity.DeviceTipEntity;
import cn.tellazo.yankercare.activity.testing.entity.ScanAndBindingEquipmentProductGroupEntity;

import java.util.List;
import java.util.Map;

public interface BindContract {

    interface View extends BaseView {
        void onGetAllDeviceBlueNameInfoSuccess(List<DeviceBlueNameInfoEntity> datas);

        void onDeviceTip(List<DeviceTipEntity> list);

        void onGetProductGroupSuccess(List<ScanAndBindingEquipmentProductGroupEntity.ProductGroupEntity> list);

        void onGetDeviceInfoSuccess(DeviceDetailInfoEntity entity);

        void onBindDeviceSuccess(String result);
    }

    public abstract class Present extends BasePresent<View> {
        public Present(View view) {
            super(view);
        }

        /**
         * The request takes only a position index, but the matching onDeviceTip callback receives
         * a whole list.
         */
        public abstract void getDeviceTip(int position);

        public abstract void getProductGroup();

        public abstract void getDeviceInfo(String deviceSn);

        /**
         * The request is a loose key-value map, so its keys are not checked by the compiler.
         */
        public abstract void bindDevice(Map<String, Object> request);

        public abstract void getAllDeviceBlueNameInfo();
    }
}
