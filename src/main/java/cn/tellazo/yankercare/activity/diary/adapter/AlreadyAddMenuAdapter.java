/*
 * Binds a supplied list of menu entries to list rows. Each row shows the name, the weight with its
 * unit, a calorie amount with a unit label, and a picture loaded through ImageManager.
 */
package cn.tellazo.yankercare.activity.diary.adapter;

import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.diary.entity.MenuListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AlreadyAddMenuAdapter extends BaseQuickAdapter<MenuListEntity, BaseViewHolder> {
    public AlreadyAddMenuAdapter(int layoutResId, List<MenuListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuListEntity item) {
        helper.setText(R.id.name, item.getName());
        // Number and unit are joined with no separator, so "100" and "g" give "100g".
        helper.setText(R.id.weight, item.getWeight_no_symbol()+ item.getWeight_unit());

        String calorie_name = getContext().getString(R.string.Kcal);
        // Only a unit of 1 switches the label to the cal string. Any other value, including 0,
        // keeps the Kcal label.
        if (item.getUnit() == 1) {
            calorie_name = getContext().getString(R.string.cal);
        }
        helper.setText(R.id.heatQuantity, item.getCalorie() + calorie_name);

        ImageManager.get().load(getContext(), item.getImg(), helper.getView(R.id.pic));


    }
}
