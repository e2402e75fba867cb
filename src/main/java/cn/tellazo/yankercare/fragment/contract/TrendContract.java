/*
 * Declares the trend screen's MVP pair: Present has two requests, statistics values and trend
 * data, each taking a parameter map, and View has a success callback for each result type.
 */
package cn.tellazo.yankercare.fragment.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.yankercare.fragment.entity.StatisticsValuesEntity;
import cn.tellazo.yankercare.fragment.entity.TrendPageEntity;

import java.util.Map;

public interface TrendContract {

    interface View extends BaseView {

        void onGetStatisticsValuesSuccess(StatisticsValuesEntity data);

        void onGetTrendDataSuccess(TrendPageEntity data);

    }


    abstract class Present extends BasePresent<TrendContract.View> {

        public Present(TrendContract.View view) {
            super(view);
        }

        public abstract void getStatisticsValues(Map<String, Object> options);

        public abstract void getTrendData(Map<String, Object> options);
    }


}
