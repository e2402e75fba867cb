/*
 * Defines the presenter and view pair for one diary. The presenter fetches the detail by id,
 * deletes and edits, and the view receives either the detail or a message string.
 */
package cn.tellazo.yankercare.activity.diary.contract;

import cn.tellazo.base.mvp.BasePresent;
import cn.tellazo.base.mvp.BaseView;
import cn.tellazo.yankercare.activity.diary.entity.DiaryDetailEntity;

import java.util.Map;

public interface DiaryContract {

    abstract class Present extends BasePresent<View> {
        public Present(View view) {
            super(view);
        }

        public abstract void diaryDetail(String id);

        public abstract void deleteDiary(String id);

        public abstract void editDiary(Map<String, Object> map);
    }

    interface View extends BaseView {


        void onDetailDetailSuccess(DiaryDetailEntity diaryDetailEntity);

        /**
         * Shared by deletion and editing, so this callback alone does not tell which request
         * finished.
         */
        void onMessageSuccess(String msg);
    }

}
