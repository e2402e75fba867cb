/*
 * Binds history entries to rows with a date label and a check toggle. The toggle writes its state
 * back into the entity, so the selection outlives view reuse and can be read from the data list.
 */
package cn.tellazo.yankercare.activity.diary.adapter;

import android.widget.ImageView;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.diary.entity.DiaryHistoryEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DiaryHistoryAdapter extends BaseQuickAdapter<DiaryHistoryEntity, BaseViewHolder> {
    public DiaryHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaryHistoryEntity item) {
        helper.setText(R.id.date, item.getDate_day_txt());
        ImageView check = (ImageView) helper.getView(R.id.check);
        // Restore from the entity first, since a reused view may carry another row's selected
        // state.
        check.setSelected(item.isSelect());
        helper.getView(R.id.check).setOnClickListener(v -> {
            // The view's current state decides the flip, and view and entity change together so
            // they stay equal.
            if (check.isSelected()){
                check.setSelected(false);
                item.setSelect(false);
            }else{
                check.setSelected(true);
                item.setSelect(true);
            }
        });
    }
}
