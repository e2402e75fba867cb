/*
 * Shows one added-food entry of a diary in a multi-type recycler list and lets the user delete it.
 * The delegate claims rows tagged AddedFoodItemView and fills the name, weight, calorie text and
 * image from a DiaryDetailEntity.Bean. On delete it removes the row from the data list it was
 * given and asks the DietListAdapter to redraw. For this to work, that list must be the one the
 * adapter displays.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import cn.tellazo.base.net.image.ImageManager;
import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.diary.entity.DiaryDetailEntity;

import com.norvelix.android.base.widget.RoundLayout;
import com.norvelix.android.base.widget.xrecyclerview.IItemViewDelegate;
import com.norvelix.android.base.widget.xrecyclerview.ViewHolder;

import java.util.List;

public class AddedFoodItemViewDelegate implements IItemViewDelegate<Pair<RecyclerViewItemViewEnum,Object>> {
    private Context mCtx;
    private DietListAdapter mDietListAdapter;
    /**
     * Removing an entry from this list is how a delete takes effect, so it has to be the same list
     * object the adapter renders.
     */
    private List<Pair<RecyclerViewItemViewEnum,Object>> mData;

    public AddedFoodItemViewDelegate(Context ctx, DietListAdapter dietListAdapter,List<Pair<RecyclerViewItemViewEnum,Object>> data){
        mCtx = ctx;
        mDietListAdapter = dietListAdapter;
        mData = data;
    }

    @Override
    public boolean isForViewType(Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        return (item.first == RecyclerViewItemViewEnum.AddedFoodItemView);
    }

    @Override
    public void convert(ViewHolder holder, Pair<RecyclerViewItemViewEnum, Object> dataItem, int position) {
        // The tag check in isForViewType is the only guard here, so an AddedFoodItemView row whose
        // second value is not a DiaryDetailEntity.Bean throws ClassCastException.
        DiaryDetailEntity.Bean data = (DiaryDetailEntity.Bean)dataItem.second;
        holder.setText(R.id.name,data.getName());
        holder.setText(R.id.weight,data.getWeight_txt());
        holder.setText(R.id.heatQuantity,data.getCalorie_txt());
        ImageManager.get().load(mCtx,data.getImg(),holder.getView(R.id.pic));
        holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the index captured when this row was bound. The full
                // notifyDataSetChanged then rebinds every row, so the rows after it pick up their
                // new positions.
                mData.remove(position);
                mDietListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
        // Runs once per created holder, so the 20 corner radius is set once and not on each bind.
        RoundLayout roundLayout = holder.getView(R.id.roundLayout);
        roundLayout.setRoundLayoutRadius(20);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.sublayout_item_added_food;
    }

}
