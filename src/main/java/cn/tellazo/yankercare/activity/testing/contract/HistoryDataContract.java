/*
 * Declares a one-request contract where a map-driven history query is answered by a single list
 * callback.
 */
package cn.tellazo.yankercare.activity.testing.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.yankercare.activity.testing.entity.HistoryDataListEntity;

import java.util.List;
import java.util.Map;

public interface HistoryDataContract {


    interface View extends BaseView {
        void onHistoryDataListSuccess(List<HistoryDataListEntity> historyDataListEntities);
    }

    public abstract class Present extends BasePresent<View> {

        public Present(View view) {
            super(view);
        }

        /**
         * The map carries whatever query keys the implementation reads.
         */
        public abstract void getHistoryData(Map<String, Object> request);
    }

}
