/*
 * Shows picked media as a grid of thumbnails followed by one add tile. While fewer than selectMax
 * items are held, getItemCount adds a slot at position list.size(), which getItemViewType marks
 * TYPE_CAMERA; other positions index list directly. setList stores the media and derives a display
 * path per item into imagePaths, and the delete button removes the same index from both before
 * posting PicNumChangedEvent on EventBus. Tapping the add tile calls the constructor's listener;
 * tapping a picture calls the item listener, if set before binding.
 */
package cn.tellazo.yankercare.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.eventbusmodel.PicNumChangedEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片适配器
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public  static final int TYPE_CAMERA = 1;
    public  static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    protected OnItemClickListener mItemClickListener;


    /**
     * 是否显示添加按钮
     */
    private boolean isShowAddItem(int position){
        // With 3 pictures this yields 3, so position 3, just past the last picture, is the add
        // slot; getItemCount includes it only while 3 is below selectMax.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public int getItemViewType(int position) {
        if(isShowAddItem(position)) {
            //列表末尾的添加位置,类型为拍照
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        TextView tv_duration;
        public ViewHolder(View view){
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
            tv_duration = (TextView) view.findViewById(R.id.tv_duration);
        }
    }

    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Kept index-aligned with list: entry i is the display path of list item i.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * With the default 4, three pictures give 4 rows (three plus the add tile) and four pictures
     * give 4 rows with no add tile.
     */
    private int selectMax = 4;

    //点击添加图片跳转
    private onAddPicClickListener mOnAddPicClickListener;
    /**
     * -1111 means no custom add image was set, so binding falls back to icon_image_default.
     */
    private int mAddPicResId = -1111;
    private Context context;

    public interface onAddPicClickListener{
        void onAddPicClick();
    }

    /**
     * The add listener is called without a null check, so it must be non-null once the add tile
     * can be tapped.
     */
    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setAddPicRes(int addResId) {
        this.mAddPicResId = addResId;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Works out display paths once per call from the picked media; deletes made later through the
     * adapter shrink both list and imagePaths.
     */
    public void setList(List<LocalMedia> list) {
        // Cleared first so repeated calls replace the paths instead of appending to them.
        imagePaths.clear();
        for (LocalMedia media : list) {
            String path;
            // Example: a cut and compressed item takes the compress path, a cut-only item the cut
            // path, and an untouched item its original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            imagePaths.add(path);
        }
        // The caller's list is stored by reference, so deletions made here also remove items from
        // it.
        this.list = list;
    }

    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }

    @Override
    public int getItemCount() {
        if(list.size() < selectMax){
            return list.size() + 1;
        } else {
            return list.size();
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; they differ only in how onBindViewHolder fills it.
        View view = mInflater.inflate(R.layout.item_filter_image, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        if(getItemViewType(position) == TYPE_CAMERA){
            if(mAddPicResId != -1111){
                //设置了自定义的添加图片
                viewHolder.mImg.setImageResource(mAddPicResId);
            }else{
                //未设置则使用默认图片
                viewHolder.mImg.setImageResource(R.drawable.icon_image_default);
            }
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            viewHolder.ll_del.setVisibility(View.INVISIBLE);

        }else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, not captured at bind, because removals shift rows: after
                    // deleting item 0, the row bound at 1 reports 0.
                    int index = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        // Removing the same index from list and imagePaths keeps the two aligned.
                        list.remove(index);
                        imagePaths.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds the rows from index onward so their contents and positions
                        // follow the shift.
                        notifyItemRangeChanged(index, list.size());
                        EventBus.getDefault().post(new PicNumChangedEvent());
                    }
                }
            });
            LocalMedia media = list.get(position);
            String path;
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }

            if(media.isCompressed()){
                // Integer division by 1024 reports whole kilobytes: a 2,560-byte file logs as 2k.
                Log.i("compress image result:",new File(media.getCompressPath()).length()/1024+"k");
                Log.i("压缩地址::",media.getCompressPath());
            }

            Log.i("原图地址::",media.getPath());

            // Crops to fill the tile, shows a solid color until the image loads, and caches both
            // original and transformed data on disk.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color22254e)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(viewHolder.itemView.getContext())
                    .load(path)
                    .apply(options)
                    .into(viewHolder.mImg);
            //itemView 的点击事件
            if(mItemClickListener != null){
                // Only set when a listener exists at bind time; a listener registered later
                // reaches only rows bound after it.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition,v);
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
