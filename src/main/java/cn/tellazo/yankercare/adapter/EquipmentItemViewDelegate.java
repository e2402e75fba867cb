/*
 * Renders the equipment row whose choose button asks for confirmation and, once confirmed, opens
 * EquipmentBindingActivity. The row's payload is never read, and the context passed in must be
 * both an Activity and a YCBaseActivity for the two casts on the click path.
 */
package cn.tellazo.yankercare.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.testing.EquipmentBindingActivity;

import com.norvelix.android.base.widget.RoundLayout;
import com.norvelix.android.base.widget.xrecyclerview.IItemViewDelegate;
import com.norvelix.android.base.widget.xrecyclerview.ViewHolder;

public class EquipmentItemViewDelegate implements IItemViewDelegate<Pair<RecyclerViewItemViewEnum, Object>> {
    private Context mCtx;

    public EquipmentItemViewDelegate(Context mCtx) {
        this.mCtx = mCtx;
    }

    @Override
    public boolean isForViewType(Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        return item.first == RecyclerViewItemViewEnum.EquipmentItemView;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.sublayout_item_equipment;
    }

    @Override
    public void convert(ViewHolder holder, Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        // The listener is attached on each bind; it captures only the context, so it behaves the
        // same whichever row the holder draws.
        holder.setOnClickListener(R.id.choseBtn,view->{
            // The jump sits in the dialog's confirm callback, so tapping the button alone does not
            // navigate.
            AlertDialogUtils.showCommonConfirmAndCancelDialog((Activity) mCtx, mCtx.getResources().getString(R.string.bindingEquipmentAlertMsg), () -> {
                ((YCBaseActivity)mCtx).jumpActivity(EquipmentBindingActivity.class,false);
            });
        });
    }

    @Override
    public void onViewHolderCreated(ViewHolder viewHolder, View itemView) {
        RoundLayout roundLayout = (RoundLayout) viewHolder.getView(R.id.roundLayout);
        roundLayout.setRoundLayoutRadius(20);
    }

}
