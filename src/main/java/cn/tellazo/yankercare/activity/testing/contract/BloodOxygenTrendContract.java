/*
 * Declares a trend-data view and presenter pair, where the presenter's two map-driven requests
 * match the view's trend-page and statistics-values success callbacks.
 */
package cn.tellazo.yankercare.activity.testing.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.yankercare.fragment.entity.StatisticsValuesEntity;
import cn.tellazo.yankercare.fragment.entity.TrendPageEntity;

import java.util.Map;

public interface BloodOxygenTrendContract {
    interface View extends BaseView {
        void onGetTrendDataSuccess(TrendPageEntity entity);

        void onGetStatisticsValuesSuccess(StatisticsValuesEntity entity);
    }

    public abstract class Present extends BasePresent<View> {
        public Present(View view) {
            super(view);
        }

        /**
         * Both requests take untyped maps, so callers and implementations must agree on the keys.
         */
        public abstract void getTrendData(Map<String, Object> request);

        public abstract void getStatisticsValues(Map<String, Object> request);
    }

}
