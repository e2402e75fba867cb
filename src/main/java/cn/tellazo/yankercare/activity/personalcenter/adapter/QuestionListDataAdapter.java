/*
 * Shows common questions in a list, one row per CommonQuestionEntity, using the row layout passed
 * to the constructor.
 */
package cn.tellazo.yankercare.activity.personalcenter.adapter;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.personalcenter.entity.CommonQuestionEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class QuestionListDataAdapter extends BaseQuickAdapter<CommonQuestionEntity, BaseViewHolder> {

    public QuestionListDataAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonQuestionEntity item) {
        // Prefixes the name with "Q. ", so a question named "How to pair?" shows as "Q. How to
        // pair?".
        helper.setText(R.id.title, "Q. "+item.getName());
    }
}
