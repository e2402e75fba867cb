/*
 * Fills one row per product group on the scan-and-bind page. Each row has the group name as its
 * title and up to two product slots, each with a show name and an image loaded by ImageManager.
 */
package cn.tellazo.yankercare.adapter;

import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.testing.entity.ScanAndBindingEquipmentProductGroupEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ScanAndBindingEquipmentPageProductListAdapter extends BaseQuickAdapter<ScanAndBindingEquipmentProductGroupEntity.ProductGroupEntity, BaseViewHolder> implements LoadMoreModule {

    public ScanAndBindingEquipmentPageProductListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScanAndBindingEquipmentProductGroupEntity.ProductGroupEntity entity) {
        holder.setText(R.id.typeTitle, entity.name);

        // Both slots start gone on every bind so a recycled row never keeps products from its
        // previous group; only a slot that gets a product is shown again.
        holder.setGone(R.id.product1, true);
        holder.setGone(R.id.product2, true);

        if (entity.list != null && entity.list.size() > 0) {
            // only the first two products are shown
            for (int i = 0; i < entity.list.size(); i++) {
                // For example, a list of three products fills slot one from index 0 and slot two
                // from index 1, while index 2 only passes through the loop; a list of one leaves
                // slot two gone.
                if (i <= 1) {
                    ScanAndBindingEquipmentProductGroupEntity.ProductInfo productInfo = entity.list.get(i);
                    if (i == 0) {
                        holder.setGone(R.id.product1, false);
                        holder.setText(R.id.name1, productInfo.show_name);
                        ImageManager.get().load(getContext(), productInfo.img, holder.getView(R.id.pic1));
                    } else if (i == 1) {
                        holder.setGone(R.id.product2, false);
                        holder.setText(R.id.name2, productInfo.show_name);
                        ImageManager.get().load(getContext(), productInfo.img, holder.getView(R.id.pic2));
                    }

                }
            }
        } else {
            holder.setGone(R.id.product1, true);
            holder.setGone(R.id.product2, true);
        }
    }
}
