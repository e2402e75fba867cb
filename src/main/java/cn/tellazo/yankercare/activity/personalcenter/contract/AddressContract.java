/*
 * Pairs the view and presenter of an address screen. The presenter fetches the country list and
 * the areas under a given id, and reports each loaded list back through the matching view
 * callback.
 */
package cn.tellazo.yankercare.activity.personalcenter.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.yankercare.activity.personalcenter.entity.AreaCityEntity;
import cn.tellazo.yankercare.activity.personalcenter.entity.CountryEntity;

import java.util.List;

public interface AddressContract {

    interface View extends BaseView {

        void onCountrySuccess(List<CountryEntity> getCountryList);
        void onAreaSuccess(List<AreaCityEntity> getAreaList);

    }

    abstract class Present extends BasePresent<View> {
        public Present(View rootView) {
            super(rootView);
        }

        public abstract void getCountryList();
        /**
         * p_id selects the parent whose areas are loaded; the result arrives in onAreaSuccess.
         */
        public abstract void getAreaList(String p_id);

    }
}
