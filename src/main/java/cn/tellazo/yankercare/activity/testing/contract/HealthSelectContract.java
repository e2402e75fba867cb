/*
 * Declares the health-data selection contract. One request takes no arguments and fetches a detail
 * object. The other two requests take maps, one for a history list and one for an update. Each
 * request has its own success callback on View.
 */
package cn.tellazo.yankercare.activity.testing.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.yankercare.activity.testing.entity.HealthSelectEntity;
import cn.tellazo.yankercare.activity.testing.entity.HistoryDeviceDataEntity;

import java.util.List;
import java.util.Map;

public interface HealthSelectContract {


    interface View extends BaseView {
        void onDeviceDataDetailSuccess(HealthSelectEntity data);

        void onHistoryDeviceDataListSuccess(List<HistoryDeviceDataEntity> data);

        /**
         * The update result reaches the view only as a String.
         */
        void onUpdateDeviceDataSuccess(String data);
    }

    public abstract class Present extends BasePresent<View> {

        public Present(View view) {
            super(view);
        }

        public abstract void deviceDataDetail();

        public abstract void historyDeviceListData(Map<String, Object> request);

        public abstract void updateDeviceData(Map<String, Object> request);
    }


}
