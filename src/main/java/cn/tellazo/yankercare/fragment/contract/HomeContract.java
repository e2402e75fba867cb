/*
 * Declares the home screen's MVP pair. Present extends BasePresent and holds a View, and a
 * concrete subclass implements its five abstract requests. View's seven callbacks receive page
 * data, device config, index data, the blood oxygen, blood pressure and body temperature lists,
 * and index level info.
 */
package cn.tellazo.yankercare.fragment.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.yankercare.fragment.entity.DeviceConfigEntity;
import cn.tellazo.yankercare.fragment.entity.HomeBloodOxygenEntity;
import cn.tellazo.yankercare.fragment.entity.HomeBloodPressureEntity;
import cn.tellazo.yankercare.fragment.entity.HomeBodyTemperatureEntity;
import cn.tellazo.yankercare.fragment.entity.HomeIndexEntity;
import cn.tellazo.yankercare.fragment.entity.HomePageData;
import cn.tellazo.yankercare.fragment.entity.IndexLevelInfoEntity;

import java.util.List;
import java.util.Map;

public interface HomeContract {


    interface View extends BaseView {

        void onGetDataSuccess(HomePageData data);

        void onDeviceConfigSuccess(DeviceConfigEntity data);

        void onHomeDataSuccess(HomeIndexEntity data);

        void onHomeBloodOxygenSuccess(List<HomeBloodOxygenEntity> data);

        void onHomeBloodPressureSuccess(List<HomeBloodPressureEntity> data);

        void onHomeBodyTemperatureSuccess(List<HomeBodyTemperatureEntity> data);

        void onGetIndexLevelInfoSuccess(IndexLevelInfoEntity data);

    }


    abstract class Present extends BasePresent<HomeContract.View> {

        /**
         * The view is handed to BasePresent, so each concrete presenter is built with the View it
         * reports to.
         */
        public Present(HomeContract.View view) {
            super(view);
        }

        public abstract void getHomeData();

        public abstract void getDeviceConfig(String fromType);

        public abstract void getData();

        /**
         * options is a map of request parameters, and its keys are set by the caller.
         */
        public abstract void getHomeTrend(Map<String, Object> options);

        public abstract void getIndexLevelInfo();

    }


}
