/*
 * Defines the presenter and view pair for the diary history list. The presenter loads history from
 * a parameter map and deletes entries by id, and it reports the list or a message to the view.
 */
package cn.tellazo.yankercare.activity.diary.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.yankercare.activity.diary.entity.DiaryHistoryEntity;

import java.util.List;
import java.util.Map;

public interface DiaryHistoryContract {

    abstract class Present extends BasePresent<View> {
        public Present(View view) {
            super(view);
        }
        public abstract void getDetailHistory(Map<String, Object> map);

        public abstract void deleteHistory(String id);
    }

    interface View extends BaseView {


        void onDetailHistorySuccess(List<DiaryHistoryEntity> diaryHistoryEntities);

        /**
         * Receives the returned message string after a deletion, not the deleted id.
         */
        void onDeleteDetailSuccess(String msg);
    }

}
