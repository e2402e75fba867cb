/*
 * Shows one product from a scanned equipment group in each list row: convert writes the product's
 * show_name into the name view and passes its img to ImageManager, which loads it into the pic
 * view.
 */
package cn.tellazo.yankercare.fragment.adapter;

import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.testing.entity.ScanAndBindingEquipmentProductGroupEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class EquipmentChildList4ScanEquipmentAdapter extends BaseQuickAdapter<ScanAndBindingEquipmentProductGroupEntity.ProductInfo, BaseViewHolder> {

    /**
     * layoutResId is the row layout, and it must contain the name and pic views that convert looks
     * up.
     */
    public EquipmentChildList4ScanEquipmentAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder holder, ScanAndBindingEquipmentProductGroupEntity.ProductInfo productInfo) {
        holder.setText(R.id.name, productInfo.show_name);
        ImageManager.get().load(getContext(), productInfo.img, holder.getView(R.id.pic));
    }
}
