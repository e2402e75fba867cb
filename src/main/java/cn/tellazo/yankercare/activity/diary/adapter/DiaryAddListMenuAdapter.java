/*
 * Binds menu entries to rows showing name, weight, a ready-made calorie text and a picture. A
 * count badge shows how many times the entry has been added.
 */
package cn.tellazo.yankercare.activity.diary.adapter;

import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.diary.entity.MenuListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DiaryAddListMenuAdapter extends BaseQuickAdapter<MenuListEntity, BaseViewHolder> {
    public DiaryAddListMenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuListEntity item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.weight, item.getWeight());
        helper.setText(R.id.heatQuantity, item.getCalorie_txt());
        ImageManager.get().load(getContext(), item.getImg(), helper.getView(R.id.pic));

        // The badge shows only for a positive count, and zero or a negative count hides it. Both
        // branches set visibility because a reused holder keeps the last row's state.
        if (item.getAddCount() > 0){
            helper.setGone(R.id.num, false);
            helper.setText(R.id.num, String.valueOf(item.getAddCount()));
        }else{
            helper.setGone(R.id.num, true);
        }

    }
}
