/*
 * Renders one food entry of a diary detail list: it claims rows tagged DiaryDetailItemView, fills
 * the name, weight and calorie texts from the DiaryDetailEntity.Bean payload and loads its image
 * through ImageManager. Corner rounding is set in the holder-created hook, not on each bind.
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

public class DiaryDetailFoodItemViewDelegate implements IItemViewDelegate<Pair<RecyclerViewItemViewEnum, Object>> {
    private Context mCtx;

    public DiaryDetailFoodItemViewDelegate(Context mCtx) {
        this.mCtx = mCtx;
    }

    @Override
    public boolean isForViewType(Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        return item.first == RecyclerViewItemViewEnum.DiaryDetailItemView;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.sublayout_item_diary_detail_food;
    }

    @Override
    public void convert(ViewHolder holder, Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        // The payload must be a DiaryDetailEntity.Bean; any other object under this tag fails this
        // cast with ClassCastException.
        DiaryDetailEntity.Bean model = (DiaryDetailEntity.Bean) item.second;
        holder.setText(R.id.name,model.getName());
        holder.setText(R.id.weight,model.getWeight_txt());
        holder.setText(R.id.heatQuantity,model.getCalorie_txt());

        ImageManager.get().load(mCtx,model.getImg(),holder.getView(R.id.pic));
    }

    @Override
    public void onViewHolderCreated(ViewHolder viewHolder, View itemView) {
        RoundLayout roundLayout = (RoundLayout) viewHolder.getView(R.id.roundLayout);
        // Radius 20 is applied in the creation hook because it does not depend on the row's data.
        roundLayout.setRoundLayoutRadius(20);
    }

}
