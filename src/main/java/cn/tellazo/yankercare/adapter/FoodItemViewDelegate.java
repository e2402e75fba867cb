/*
 * Renders the sublayout_item_add_food layout for rows tagged FoodItemView with rounded corners,
 * but binds nothing, so the payload paired with the tag is never read and can be anything,
 * including null.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.RoundLayout;
import com.norvelix.android.base.widget.xrecyclerview.IItemViewDelegate;
import com.norvelix.android.base.widget.xrecyclerview.ViewHolder;

public class FoodItemViewDelegate implements IItemViewDelegate<Pair<RecyclerViewItemViewEnum, Object>> {
    private Context mCtx;

    public FoodItemViewDelegate(Context mCtx) {
        this.mCtx = mCtx;
    }

    @Override
    public boolean isForViewType(Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        return item.first == RecyclerViewItemViewEnum.FoodItemView;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.sublayout_item_add_food;
    }

    /**
     * Left empty: every such row looks the same, whatever its position or payload.
     */
    @Override
    public void convert(ViewHolder holder, Pair<RecyclerViewItemViewEnum, Object> item, int position) {

    }

    @Override
    public void onViewHolderCreated(ViewHolder viewHolder, View itemView) {
        // Radius 20, as in the other rounded delegates.
        RoundLayout roundLayout = (RoundLayout) viewHolder.getView(R.id.roundLayout);
        roundLayout.setRoundLayoutRadius(20);
    }

}
