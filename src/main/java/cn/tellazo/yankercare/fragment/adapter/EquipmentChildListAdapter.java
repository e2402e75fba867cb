/*
 * Binds equipment list rows, showing each device's name and image plus a connection label and icon
 * chosen from its link type.
 */
package cn.tellazo.yankercare.fragment.adapter;

import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.testing.entity.EquipmentListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class EquipmentChildListAdapter extends BaseQuickAdapter<EquipmentListEntity, BaseViewHolder> {

    public EquipmentChildListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, EquipmentListEntity device) {
        helper.setText(R.id.name, device.getName());
        ImageManager.get().load(getContext(), device.getImg(), helper.getView(R.id.pic));

        // Only link_type 1 counts as Bluetooth, and every other value, including 0 or an unknown
        // code, gets the USB label and icon. Both branches use the not-connected icons.
        int type = device.getLink_type();
        if (type == 1) {
            helper.setText(R.id.tv_type, R.string.blueTooth);
            helper.setImageResource(R.id.iv_type, R.mipmap.ic_equipment_bluetooth_not);
        } else {
            helper.setText(R.id.tv_type, "USB");
            helper.setImageResource(R.id.iv_type, R.mipmap.ic_equipment_usb_not);
        }


    }
}
