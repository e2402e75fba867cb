/*
 * Binds target rows into a rounded item layout. Each row shows the name, a date and time split out
 * of the target's colon-separated time string, and a type text picked from its frequency type. The
 * delete button asks for confirmation through a dialog, then reports the row position to the
 * ITargetDeleteListener. The edit button opens TargetEditActivity with the target and an edit
 * title in a Bundle.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.target.TargetEditActivity;
import cn.tellazo.yankercare.activity.target.entity.TargetEntity;

import com.norvelix.android.base.widget.RoundLayout;
import com.norvelix.android.base.widget.xrecyclerview.IItemViewDelegate;
import com.norvelix.android.base.widget.xrecyclerview.ViewHolder;

public class TargetItemViewDelegate implements IItemViewDelegate<Pair<RecyclerViewItemViewEnum, Object>> {

    private Context mCtx;
    private ITargetDeleteListener mListener;

    public TargetItemViewDelegate(Context mCtx, ITargetDeleteListener mListener) {
        this.mCtx = mCtx;
        this.mListener = mListener;
    }

    @Override
    public boolean isForViewType(Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        return item.first == RecyclerViewItemViewEnum.TargetItemView;
    }

    @Override
    public void convert(ViewHolder holder, Pair<RecyclerViewItemViewEnum, Object> itemData, int position) {
        TargetEntity bean = (TargetEntity) itemData.second;
        holder.setText(R.id.name, bean.getName());

        // Any parse failure is printed and swallowed; an empty time skips the date fields, and the
        // delete and edit listeners below are still attached for that row.
        try {
            String time = bean.getTime();
            if (!TextUtils.isEmpty(time)) {
                // time is stored as "year:month:day:hour:minute"
                String[] timeArray = time.split(":");
                // With a time of "a:b:c:d:e", the date reads "a-b-c" and the time "d:e". Fewer
                // than five parts throws and is caught below, and then the type text is not set.
                holder.setText(R.id.date, timeArray[0] + "-" + timeArray[1] + "-" + timeArray[2]);
                holder.setText(R.id.time, timeArray[3] + ":" + timeArray[4]);

                // A frequency type of "1" shows the single-target text and any other value shows
                // the everyday text; a null frequency type throws and is caught below.
                if (bean.getFrequencyType().equals("1")) {
                    holder.setText(R.id.type, mCtx.getString(R.string.singleTarget));
                } else {
                    holder.setText(R.id.type, mCtx.getString(R.string.everydayTarget));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.setOnClickListener(R.id.deleteBtn, (v) -> {
            AlertDialogUtils.showTargetDeleteDialog(mCtx, () -> {
                if (mListener != null) {
                    // The position is the one given to this bind. The listener gets it only after
                    // the dialog confirms, and a null listener makes the confirm do nothing.
                    mListener.onDelete(position);
                }
            });
        });

        holder.setOnClickListener(R.id.editBtn, (v) -> {

            // The target travels under the key "bean" and the title under "title"; the context
            // must be a YCBaseActivity, or the cast that starts the jump throws.
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            bundle.putString("title", mCtx.getString(R.string.edit_target));
            ((YCBaseActivity) mCtx).jumpActivity(TargetEditActivity.class, bundle, false);

        });
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
        // The radius is set once per created holder rather than on each bind, since it does not
        // depend on the row's data.
        RoundLayout roundLayout = (RoundLayout) holder.getView(R.id.item);
        roundLayout.setRoundLayoutRadius(20);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.sublayout_item_target;
    }

    public interface ITargetDeleteListener {

        void onDelete(int position);

    }

}
