/*
 * Adapter for DiaryDetailEntity.Bean items, with rows built from the layout id passed to the
 * constructor through BaseQuickAdapter.
 */
package cn.tellazo.yankercare.activity.diary.adapter;

import cn.tellazo.yankercare.activity.diary.entity.DiaryDetailEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DiaryHomeAdapter extends BaseQuickAdapter<DiaryDetailEntity.Bean, BaseViewHolder> {

    public DiaryHomeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaryDetailEntity.Bean item) {

    }
}
