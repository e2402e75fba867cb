/*
 * Binds the user's equipment rows: a category name from type, a transport icon from link_type, and
 * online or offline status from connectStatusCode. Rows with link_type 3 get the 4G icon, hide the
 * status text and swap which of the history and check buttons is shown. Implementing
 * LoadMoreModule lets the library's load-more paging attach to this list.
 */
package cn.tellazo.yankercare.fragment.adapter;

import android.widget.ImageView;

import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.fragment.entity.EquipmentEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyEquipmentListAdapter extends BaseQuickAdapter<EquipmentEntity, BaseViewHolder> implements LoadMoreModule {

    public MyEquipmentListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, EquipmentEntity equipmentEntity) {
        ImageManager.get().load(getContext(), equipmentEntity.img, helper.getView(R.id.pic));

        // Types 1 to 5 put a category string before show_name in brackets, so type 2 gives the
        // blood pressure equipment text followed by (show_name). Any other type shows show_name
        // alone.
        if (equipmentEntity.type == 1) {
            helper.setText(R.id.name, getContext().getString(R.string.bloodOxygenEquipment)
                    + "(" + equipmentEntity.show_name + ")");
        } else if (equipmentEntity.type == 2) {
            helper.setText(R.id.name, getContext().getString(R.string.bloodPressureEquipment)
                    + "(" + equipmentEntity.show_name + ")");
        } else if (equipmentEntity.type == 3) {
            helper.setText(R.id.name, getContext().getString(R.string.bodyTemperatureEquipment)
                    + "(" + equipmentEntity.show_name + ")");
        } else if(equipmentEntity.type == 4){
            helper.setText(R.id.name, getContext().getString(R.string.ECGPasteEquipment)
                    + "(" + equipmentEntity.show_name + ")");
        } else if(equipmentEntity.type == 5){
            helper.setText(R.id.name, getContext().getString(R.string.bloodOxygenECGEquipment)
                    + "(" + equipmentEntity.show_name + ")");
        }else {
            helper.setText(R.id.name, equipmentEntity.show_name);
        }

        helper.setImageResource(R.id.statusPic, equipmentEntity.link_type == 3 ?
                R.mipmap.ic_4g : R.drawable.selector_equipment_on_off_line);
        // setGone hides a view when given true, so the history record button shows only for
        // link_type 3 and the check button only for the other link types.
        helper.setGone(R.id.historyRecordBtn, equipmentEntity.link_type != 3);
        helper.setGone(R.id.checkBtn, equipmentEntity.link_type == 3);

        // For link types other than 3, the icon set above is overwritten: 1 gets the on/off line
        // selector and every other value, such as 2, gets the USB selector.
        if(equipmentEntity.link_type == 3){
            helper.setGone(R.id.status, true);
        }else{
            helper.setGone(R.id.status, false);
            if(equipmentEntity.link_type == 1) {
                ((ImageView)helper.getView(R.id.statusPic)).setImageResource(R.drawable.selector_equipment_on_off_line);
            }else {
                ((ImageView)helper.getView(R.id.statusPic)).setImageResource(R.drawable.selector_connection_usb);
            }
        }

        // Codes -1, 0 and 1 all show offline with statusPic unselected. Only 2 marks it selected
        // and shows online.
        switch (equipmentEntity.connectStatusCode){
            case -1:
            case 0:
                helper.getView(R.id.statusPic).setSelected(false);
                helper.setText(R.id.status, R.string.equipmentOffLine);
                break;
            case 1:
                helper.getView(R.id.statusPic).setSelected(false);
                helper.setText(R.id.status, R.string.equipmentOffLine);
                break;
            case 2:
                helper.getView(R.id.statusPic).setSelected(true);
                helper.setText(R.id.status, R.string.equipmentOnLine);
                break;
        }

    }

}
