/*
 * Renders one blood-pressure measurement record row for rows tagged BloodPressureMeasureItemView.
 * Layout work happens once when the holder is created: the corners are rounded and three frames
 * are sized equally from the screen width. Binding only picks the status badge background from the
 * record's status.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import cn.tellazo.base.utils.UIUtil;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.models.BloodPressureMeasureRecordInfoBean;

import com.norvelix.android.base.widget.RoundLayout;
import com.norvelix.android.base.widget.xrecyclerview.IItemViewDelegate;
import com.norvelix.android.base.widget.xrecyclerview.ViewHolder;

public class BloodPressureMeasureRecordItemViewDelegate implements IItemViewDelegate<Pair<RecyclerViewItemViewEnum, Object>> {

    private Context mCtx;

    public BloodPressureMeasureRecordItemViewDelegate(Context ctx) {
        mCtx = ctx;
    }

    @Override
    public boolean isForViewType(Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        return (item.first == RecyclerViewItemViewEnum.BloodPressureMeasureItemView);
    }

    @Override
    public void convert(ViewHolder holder, Pair<RecyclerViewItemViewEnum, Object> dataItem, int position) {
        BloodPressureMeasureRecordInfoBean data = (BloodPressureMeasureRecordInfoBean) dataItem.second;
        // Codes 0, 1 and 2 map to the green, light green and red right-rounded backgrounds. No
        // default branch exists, so an unknown code leaves the background that the reused holder
        // already had.
        switch (data.status) {
            case 0: {
                holder.setBackgroundRes(R.id.status, R.drawable.right_roundrectangle_green_bg);
            }
            break;
            case 1: {
                holder.setBackgroundRes(R.id.status, R.drawable.right_roundrectangle_lightgreen_bg);
            }
            break;
            case 2: {
                holder.setBackgroundRes(R.id.status, R.drawable.right_roundrectangle_red_bg);
            }
            break;
        }
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
        RoundLayout roundLayout = holder.getView(R.id.roundLayout);
        roundLayout.setRoundLayoutRadius(20);
        // Sizing is done at holder creation, so a width change after creation is not reflected in
        // holders that already exist. For example, a 1080 px screen where 60 dp is 180 px gives
        // (1080 - 180) / 3 = 300 px for each frame.
        int width = (UIUtil.getScreenPhysicalSize(mCtx).widthPixels - UIUtil.Dp2Px(mCtx, 60)) / 3;
        // The cast assumes a LinearLayout parent. Calling setLayoutParams again makes the view lay
        // out with the new width.
        LinearLayout.LayoutParams frame1Params = (LinearLayout.LayoutParams)holder.getView(R.id.frame1).getLayoutParams();//取控件当前的布局参数
        frame1Params.width = width;
        holder.getView(R.id.frame1).setLayoutParams(frame1Params);
        LinearLayout.LayoutParams frame2Params = (LinearLayout.LayoutParams)holder.getView(R.id.frame2).getLayoutParams();//取控件当前的布局参数
        frame2Params.width = width;
        holder.getView(R.id.frame2).setLayoutParams(frame2Params);
        LinearLayout.LayoutParams frame3Params = (LinearLayout.LayoutParams)holder.getView(R.id.frame3).getLayoutParams();//取控件当前的布局参数
        frame3Params.width = width;
        holder.getView(R.id.frame3).setLayoutParams(frame3Params);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.sublayout_item_bloodpressure_measure_record;
    }

}
