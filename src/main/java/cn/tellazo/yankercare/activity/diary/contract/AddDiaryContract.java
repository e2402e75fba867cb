/*
 * Pairs a presenter with the view it reports to when adding diary entries. The presenter posts
 * single or batch additions and loads food lists and food types, and the view receives each result
 * through its callbacks.
 */
package cn.tellazo.yankercare.activity.diary.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.yankercare.activity.diary.entity.MenuListEntity;
import cn.tellazo.yankercare.activity.diary.entity.MenuTypeEntity;

import java.util.List;
import java.util.Map;

public interface AddDiaryContract {

    abstract class Present extends BasePresent<View> {
        public Present(View view) {
            super(view);
        }

        public abstract void addDiary(Map<String, Object> map);

        /**
         * There is no batch callback, so implementations report both kinds of addition through
         * onAddDiarySuccess.
         */
        public abstract void batchAddDiary(Map<String, Object> map);

        public abstract void getMenuList(Map<String, Object> map);

        /**
         * Takes the meal type as a plain int, unlike the map-based requests.
         */
        public abstract void getMenuType(int mealtype);
    }

    interface View extends BaseView {

        void onAddDiarySuccess(String msg);

        void onMenuListSuccess(List<MenuListEntity> menuListEntities);

        void onMenuTypeSuccess(List<MenuTypeEntity> menuTypeEntities);

    }

}
