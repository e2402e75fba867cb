/*
 * Renders a diet entry: it claims rows tagged DietItemView and fills name, weight and calorie
 * texts from a DiaryDetailEntity.Bean, then loads its image, the same way the diary detail food
 * delegate does; only the tag and the layout differ.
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

public class DietItemViewDelegate implements IItemViewDelegate<Pair<RecyclerViewItemViewEnum, Object>> {
    private Context mCtx;

    public DietItemViewDelegate(Context mCtx) {
        this.mCtx = mCtx;
    }

    @Override
    public boolean isForViewType(Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        return item.first == RecyclerViewItemViewEnum.DietItemView;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.sublayout_item_diet;
    }

    @Override
    public void convert(ViewHolder holder, Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        // Rows tagged DietItemView must carry a DiaryDetailEntity.Bean, or this cast throws
        // ClassCastException.
        DiaryDetailEntity.Bean model = (DiaryDetailEntity.Bean) item.second;
        holder.setText(R.id.name,model.getName());
        holder.setText(R.id.weight,model.getWeight_txt());
        holder.setText(R.id.heatQuantity,model.getCalorie_txt());

        // The value from the bean's getImg is loaded into this holder's pic view.
        ImageManager.get().load(mCtx,model.getImg(),holder.getView(R.id.pic));
    }

    @Override
    public void onViewHolderCreated(ViewHolder viewHolder, View itemView) {
        RoundLayout roundLayout = (RoundLayout) viewHolder.getView(R.id.roundLayout);
        // Fixed radius of 20, set once the holder's views exist rather than per bind.
        roundLayout.setRoundLayoutRadius(20);
    }

}
