/*
 * Renders a device in the binding list: it claims rows tagged Equipment4BindingItemView, maps the
 * EquipmentInfoBean status code to a status label and to whether bindingPic shows, then sets the
 * name and loads the device image. Corner rounding is set in the holder-created hook.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.models.EquipmentInfoBean;

import com.norvelix.android.base.widget.RoundLayout;
import com.norvelix.android.base.widget.xrecyclerview.IItemViewDelegate;
import com.norvelix.android.base.widget.xrecyclerview.ViewHolder;

public class Equipment4BindingItemViewDelegate implements IItemViewDelegate<Pair<RecyclerViewItemViewEnum, Object>> {
    private Context mCtx;

    public Equipment4BindingItemViewDelegate(Context mCtx) {
        this.mCtx = mCtx;
    }

    @Override
    public boolean isForViewType(Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        return item.first == RecyclerViewItemViewEnum.Equipment4BindingItemView;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.sublayout_item_equipment_4_binding;
    }

    @Override
    public void convert(ViewHolder holder, Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        EquipmentInfoBean model = (EquipmentInfoBean) item.second;

        // Status 1 shows the bind label, 2 the binding label with bindingPic visible, 3 the rebind
        // label, 4 the rebindSuccess label; status 2 is the only case that shows bindingPic. Any
        // other code touches neither view, so a recycled holder keeps the label and picture state
        // of the row it last drew.
        switch (model.status){
            case 1:
                holder.setText(R.id.status,mCtx.getResources().getString(R.string.bind));
                holder.setVisible(R.id.bindingPic,false);
                break;
            case 2:
                holder.setText(R.id.status,mCtx.getResources().getString(R.string.binding));
                holder.setVisible(R.id.bindingPic,true);
                break;
            case 3:
                holder.setText(R.id.status,mCtx.getResources().getString(R.string.rebind));
                holder.setVisible(R.id.bindingPic,false);
                break;
            case 4:
                holder.setText(R.id.status,mCtx.getResources().getString(R.string.rebindSuccess));
                holder.setVisible(R.id.bindingPic,false);
                break;
        }
        // Name and image are set for every status, including codes outside 1 to 4.
        holder.setText(R.id.name,model.name);
        ImageManager.get().load(mCtx,model.image,holder.getView(R.id.pic));
    }

    @Override
    public void onViewHolderCreated(ViewHolder viewHolder, View itemView) {
        RoundLayout roundLayout = (RoundLayout) viewHolder.getView(R.id.roundLayout);
        roundLayout.setRoundLayoutRadius(20);
    }

}
