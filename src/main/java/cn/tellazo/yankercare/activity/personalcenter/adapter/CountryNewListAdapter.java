/*
 * Shows a list of countries. Each row is built from the layout resource passed to the constructor,
 * and each CountryEntity's area text is bound into the row's name view.
 */
package cn.tellazo.yankercare.activity.personalcenter.adapter;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.personalcenter.entity.CountryEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CountryNewListAdapter extends BaseQuickAdapter<CountryEntity, BaseViewHolder> {
    public CountryNewListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryEntity item) {
        // Runs once for each row being shown, and sets only the area text on that row.
        helper.setText(R.id.name, item.getArea());
    }
}
