/*
 * Feeds one mixed list to a recycler view through five delegates: DietItemViewDelegate,
 * FoodItemViewDelegate, AddedFoodItemViewDelegate, DiaryHistoryItemViewDelegate and
 * DiaryDetailFoodItemViewDelegate. AddedFoodItemViewDelegate alone is also given this adapter and
 * the same data list.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.util.Pair;

import com.norvelix.android.base.widget.xrecyclerview.MultiItemTypeAdapter;

import java.util.List;

public class DietListAdapter extends MultiItemTypeAdapter<Pair<RecyclerViewItemViewEnum, Object>> {
    public DietListAdapter(Context context, List<Pair<RecyclerViewItemViewEnum, Object>> datas) {
        super(context, datas);
        addItemViewDelegate(new DietItemViewDelegate(context));
        addItemViewDelegate(new FoodItemViewDelegate(context));
        addItemViewDelegate(new AddedFoodItemViewDelegate(context,this,datas));
        addItemViewDelegate(new DiaryHistoryItemViewDelegate(context));
        addItemViewDelegate(new DiaryDetailFoodItemViewDelegate(context));
    }

    /**
     * Every view type counts as enabled.
     */
    @Override
    protected boolean isEnabled(int viewType) {
        return true;
    }
}
