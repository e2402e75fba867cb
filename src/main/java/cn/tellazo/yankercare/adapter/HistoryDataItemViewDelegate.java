/*
 * Renders a history data row that opens and closes in place and offers sharing. Each bind resets
 * the row to closed; tapping the top frame toggles it, and tapping the share icon opens the share
 * dialog, whose returned path goes to the callback given at construction. The payload is never
 * read, and the context must be an Activity for the dialog.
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

public class HistoryDataItemViewDelegate implements IItemViewDelegate<Pair<RecyclerViewItemViewEnum, Object>> {
    private Context mCtx;
    /**
     * May be null; with a null callback a path picked in the share dialog is dropped.
     */
    private AlertDialogUtils.CallBackWithValue<String> mCallback;

    public HistoryDataItemViewDelegate(Context mCtx,AlertDialogUtils.CallBackWithValue<String> callback) {
        this.mCtx = mCtx;
        this.mCallback = callback;
    }

    @Override
    public boolean isForViewType(Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        return item.first == RecyclerViewItemViewEnum.HistoryDataItemView;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.sublayout_item_history_data;
    }

    @Override
    public void convert(ViewHolder holder, Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        // The arrow's selected state holds whether the row is open, and the detail area follows
        // it; this state lives in the view only, so a bound row starts shut.
        holder.getView(R.id.arrowPic).setSelected(false);
        holder.setVisible(R.id.detailFrame, false);
        holder.setOnClickListener(R.id.topFrame,view->{
            // Example: a closed row tapped once gets a selected arrow and a visible detail frame;
            // a second tap clears both.
            holder.getView(R.id.arrowPic).setSelected(!holder.getView(R.id.arrowPic).isSelected());
            holder.setVisible(R.id.detailFrame,holder.getView(R.id.arrowPic).isSelected());
        });
        holder.setOnClickListener(R.id.sharePic,view->{
            AlertDialogUtils.showShareDialog((Activity) mCtx,path -> {
                if(mCallback!=null){
                    mCallback.run(path);
                }
            });
        });
    }

    @Override
    public void onViewHolderCreated(ViewHolder viewHolder, View itemView) {

    }

}
