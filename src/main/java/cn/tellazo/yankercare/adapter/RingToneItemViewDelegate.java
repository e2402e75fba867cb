/*
 * Binds one ringtone row in a multi-type list. Rows whose pair key is RingToneItemView carry a
 * RingToneBean in the pair's second value, shown as a name, a selection mark and a play icon.
 * Tapping the name marks the row and hands the bean to the listener given to the constructor.
 * Tapping the icon flips the bean's playing flag and announces the change on the default EventBus.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.Utils.AlertDialogUtils;
import cn.tellazo.yankercare.eventbusmodel.RingtonePlayStatusChangeEvent;
import cn.tellazo.yankercare.models.RingToneBean;

import com.norvelix.android.base.widget.xrecyclerview.IItemViewDelegate;
import com.norvelix.android.base.widget.xrecyclerview.ViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.greenrobot.eventbus.EventBus;

public class RingToneItemViewDelegate implements IItemViewDelegate<Pair<RecyclerViewItemViewEnum, Object>> {

    private Context mCtx;
    private AlertDialogUtils.CallBackWithValue<RingToneBean> mListener;

    public RingToneItemViewDelegate(Context mCtx, AlertDialogUtils.CallBackWithValue<RingToneBean> mListener) {
        this.mCtx = mCtx;
        this.mListener = mListener;
    }


    @Override
    public boolean isForViewType(Pair<RecyclerViewItemViewEnum, Object> item, int position) {
        return item.first == RecyclerViewItemViewEnum.RingToneItemView;
    }

    @Override
    public void convert(ViewHolder holder, Pair<RecyclerViewItemViewEnum, Object> itemData, int position) {
        // The cast holds only because isForViewType admits just RingToneItemView pairs, and those
        // must carry a RingToneBean.
        RingToneBean bean = (RingToneBean) itemData.second;

        holder.setText(R.id.name, bean.name);
        holder.setVisible(R.id.selectedPic, bean.selected);

        // This shows the mark at once but leaves bean.selected unchanged; the listener receives
        // the bean itself.
        holder.setOnClickListener(R.id.name, (v) -> {
            holder.setVisible(R.id.selectedPic, true);
            mListener.run(bean);
        });

        // The icon is chosen from isPlaying on each bind, so after the tap below flips the flag,
        // the new icon appears only when this row is converted again.
        Glide.with(mCtx).
                load(bean.isPlaying ? R.drawable.ringtong_play : R.mipmap.ic_ringtone_ding)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into((ImageView) holder.getView(R.id.pic));

        holder.setOnClickListener(R.id.pic, (v) -> {
            // The shared bean is flipped before posting, so event subscribers read the new playing
            // state from it.
            bean.isPlaying = !bean.isPlaying;
            EventBus.getDefault().post(new RingtonePlayStatusChangeEvent(bean));

        });

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.sublayout_item_ring_tone;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, View itemView) {

    }

}
