package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.YCBaseActivity;
import cn.tellazo.yankercare.activity.diary.DiaryDetailActivity;
import cn.tellazo.yankercare.activity.diary.entity.DiaryHistoryEntity;

import com.norvelix.android.base.widget.RoundLayout;
import com.norvelix.android.base.widget.xrecyclerview.IItemViewDelegate;
import com.norvelix.android.base.widget.xrecyclerview.ViewHolder;

/**
 * Draws a diary history row; the payload must be a DiaryHistoryEntity, whose day the row opens.
 */
public class DiaryHistoryItemViewDelegate implements IItemViewDelegate<Pair<RecyclerViewItemViewEnum, Object>> {
    private Context mCtx;

    public DiaryHistoryItemViewDelegate(Context mCtx) {
        this.mCtx = mCtx;
    }

    @Override
    public boolean isForViewType(Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        return item.first == RecyclerViewItemViewEnum.DiaryHistoryItemView;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.sublayout_item_diary_history;
    }

    @Override
    public void convert(ViewHolder holder, Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        // The check mark state is kept on the row's day and restored on bind, so a recycled view
        // shows the selection of the row it now draws.
        DiaryHistoryEntity entity = (DiaryHistoryEntity) item.second;
        holder.getView(R.id.check).setSelected(entity.isSelect());
        holder.setOnClickListener(R.id.check,view->{
            boolean selected = !holder.getView(R.id.check).isSelected();
            holder.getView(R.id.check).setSelected(selected);
            entity.setSelect(selected);
        });
        holder.setOnClickListener(R.id.item,view->{
            Bundle bundle = new Bundle();
            bundle.putString("date_day",((DiaryHistoryEntity)item.second).getDate_day());
            ((YCBaseActivity)mCtx).jumpActivity(DiaryDetailActivity.class,bundle,false);
        });
    }

    @Override
    public void onViewHolderCreated(ViewHolder viewHolder, View itemView) {
        RoundLayout roundLayout = (RoundLayout) viewHolder.getView(R.id.roundLayout);
        roundLayout.setRoundLayoutRadius(20);
    }

}
