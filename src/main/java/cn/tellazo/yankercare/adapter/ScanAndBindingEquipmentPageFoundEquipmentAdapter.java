/*
 * Fills the rows of found equipment on the scan-and-bind page. Each ScanedEquipmentEntity supplies
 * a name, an image loaded through ImageManager, and a status. The status picks the bind button's
 * text and which of the button, loading spinner and bound mark is shown. Rows come from
 * BaseQuickAdapter with load-more support, and the caller passes in the layout id.
 */
package cn.tellazo.yankercare.adapter;

import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.testing.entity.ScanedEquipmentEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ScanAndBindingEquipmentPageFoundEquipmentAdapter extends BaseQuickAdapter<ScanedEquipmentEntity, BaseViewHolder>
        implements LoadMoreModule {

    public ScanAndBindingEquipmentPageFoundEquipmentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScanedEquipmentEntity entity) {

        holder.setText(R.id.name, entity.name);

        ImageManager.get().load(getContext(), entity.img, holder.getView(R.id.pic));

        // Only statuses 1 to 5 are handled; any other value leaves the button, spinner and mark as
        // this recycled view's previous binding left them.
        switch (entity.status) {

            case 1: {
                holder.setText(R.id.bindBtn, getContext().getResources().getString(R.string.bind));
                // setVisible(true) here also brings the button back after a status 2 or 4 row made
                // it gone.
                holder.setVisible(R.id.bindBtn, true);
                holder.setVisible(R.id.loadingPic, false);
                holder.setVisible(R.id.bindedPic, false);
            }
            break;

            // While binding, only the spinner is visible; the button text is set but the button is
            // gone, so the name keeps the row's width.
            case 2: {
                holder.setText(R.id.bindBtn, getContext().getResources()
                        .getString(R.string.binding));
                holder.setGone(R.id.bindBtn, true);
                holder.setVisible(R.id.loadingPic, true);
                holder.setVisible(R.id.bindedPic, false);
            }
            break;

            case 3: {
                holder.setText(R.id.bindBtn, getContext().getResources()
                        .getString(R.string.equipmentOffLine));
                holder.setVisible(R.id.bindBtn, true);
                holder.setVisible(R.id.loadingPic, false);
                holder.setVisible(R.id.bindedPic, false);
            }
            break;

            // Status 4 hides the button and shows the bound mark instead; the button's text is set
            // but not seen.
            case 4: {
                holder.setText(R.id.bindBtn, getContext().getResources().getString(R.string.rebindSuccess));
                holder.setGone(R.id.bindBtn, true);
                holder.setVisible(R.id.loadingPic, false);
                holder.setVisible(R.id.bindedPic, true);
            }
            break;

            // Status 5 shows the button with the binded string and hides both images, the same
            // layout as statuses 1 and 3 with different text.
            case 5: {
                holder.setText(R.id.bindBtn, getContext().getResources()
                        .getString(R.string.binded));
                holder.setVisible(R.id.bindBtn, true);
                holder.setVisible(R.id.loadingPic, false);
                holder.setVisible(R.id.bindedPic, false);
            }
            break;

        }

    }
}
