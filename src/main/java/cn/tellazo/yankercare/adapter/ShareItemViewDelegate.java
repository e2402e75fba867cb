/*
 * Binds rows whose pair key is HistoryDataItemView into the history data layout; the pair's value
 * is never read. Each row is a collapsible header. Tapping the top frame toggles the arrow's
 * selected state and shows the detail frame to match. Tapping the share icon opens the share
 * dialog with the callback from the constructor.
 */
package cn.tellazo.yankercare.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;

import com.norvelix.android.base.widget.xrecyclerview.IItemViewDelegate;
import com.norvelix.android.base.widget.xrecyclerview.ViewHolder;

public class ShareItemViewDelegate implements IItemViewDelegate<Pair<RecyclerViewItemViewEnum, Object>> {

    private Context mCtx;
    private AlertDialogUtils.CallBackWithValue<String> mCallback;

    public ShareItemViewDelegate(Context mCtx, AlertDialogUtils.CallBackWithValue<String> mCallback) {
        this.mCtx = mCtx;
        this.mCallback = mCallback;
    }

    @Override
    public boolean isForViewType(Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        return item.first == RecyclerViewItemViewEnum.HistoryDataItemView;
    }

    @Override
    public void convert(ViewHolder holder, Pair<RecyclerViewItemViewEnum, Object> itemData, int position) {
        // The row resets to collapsed on every bind so a recycled view does not carry another
        // row's expanded state.
        holder.getView(R.id.arrowPic).setSelected(false);
        holder.setVisible(R.id.detailFrame, false);
        holder.setOnClickListener(R.id.topFrame, view -> {
            holder.getView(R.id.arrowPic).setSelected(!holder.getView(R.id.arrowPic).isSelected());
            holder.setVisible(R.id.detailFrame, holder.getView(R.id.arrowPic).isSelected());
        });
        holder.setOnClickListener(R.id.sharePic, view -> {
            // The context passed to the constructor must be an Activity, or this cast throws.
            AlertDialogUtils.showShareDialog((Activity) mCtx, mCallback);
        });

    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.sublayout_item_history_data;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {

    }

}
