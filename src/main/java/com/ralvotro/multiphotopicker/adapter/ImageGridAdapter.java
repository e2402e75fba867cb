/*
 * Binds a list of image items to a photo grid whose cells are sized so that three fit across the
 * screen. Position 0 is drawn as a camera-entry tile, and every later position shows its thumbnail
 * with a selected or unselected tag. Cells are recycled through a ViewHolder stored in the view's
 * tag. Taps on the tag or the whole cell pass the item and its position to the listener set
 * through setOnImageClickListener; with no listener set, taps do nothing.
 */
package com.ralvotro.multiphotopicker.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellazo.base.utils.ScreenUtil;
import cn.tellazo.yankercare.R;

import com.ralvotro.multiphotopicker.model.ImageItem;
import com.ralvotro.multiphotopicker.util.ImageDisplayer;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
	private Context mContext;
	private List<ImageItem> mDataList;
	private int width;
	private Drawable transparentDrawable;

	private ImageClickListener imageClickListener;

	public interface ImageClickListener {
		void itemSelectClick(ImageItem item, int position);

		void itemClick(ImageItem item, int position);
	}

	public ImageGridAdapter(Context ctx, List<ImageItem> dataList) {
		mContext = ctx;
		mDataList = dataList;
		// Example: on a 1080px-wide screen at density 3, 16dp is 48px, so each side is (1080 - 48)
		// / 3 = 344px.
		width = (int) ((ScreenUtil.getScreenWidth(ctx) - dip2px(ctx, 16)) / 3.0);
		transparentDrawable = new ColorDrawable(mContext.getResources().getColor(android.R.color.transparent));
	}

	@Override
	public int getCount() {
		// A null list gives an empty grid; getItem and getView read the list without a null check.
		return mDataList == null ? 0 : mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_image_list, null);
			viewHolder = new ViewHolder();
			viewHolder.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
			viewHolder.iv_selected_tag = (ImageView) convertView.findViewById(R.id.iv_selected_tag);
			viewHolder.iv_selectbg = (TextView) convertView.findViewById(R.id.iv_selectbg);
			viewHolder.contentFrame = (RelativeLayout) convertView.findViewById(R.id.contentFrame);
			convertView.setTag(viewHolder);
			// The square size is set only on first inflation, and recycled cells keep it. The cast
			// requires the photo view's parent to be a RelativeLayout.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.iv_photo.getLayoutParams();
			params.width = width;
			params.height = width;
			viewHolder.iv_photo.setLayoutParams(params);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final ImageItem item = mDataList.get(position);
		// Position 0 ignores the item's image and selection state, yet its item is still passed to
		// the click listeners.
		if (position == 0) {
			// 第一个item是用来进去　拍照／视频界面入口的
			viewHolder.iv_selected_tag.setVisibility(View.GONE);
			viewHolder.iv_photo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			viewHolder.iv_photo.setImageResource(R.drawable.take_photo_icon);
			viewHolder.iv_photo.setBackgroundResource(R.drawable.bg_img);
		} else {
			viewHolder.iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageDisplayer.getInstance(mContext).displayBmp(viewHolder.iv_photo, item.thumbnailPath, item.sourcePath);
			// The tag visibility and the background are reset here because a recycled cell may
			// last have been the camera tile.
			viewHolder.iv_selected_tag.setVisibility(View.VISIBLE);
			viewHolder.iv_photo.setBackgroundDrawable(transparentDrawable);
			if (item.isSelected) {
				viewHolder.iv_selected_tag.setImageResource(R.drawable.tag_selected);
			} else {
				viewHolder.iv_selected_tag.setImageResource(R.drawable.tag_unselected);
			}
		}
		// Both listeners are replaced on every bind so a recycled cell reports its current item
		// and position.
		viewHolder.iv_selected_tag.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (imageClickListener != null) {
					imageClickListener.itemSelectClick(item, position);
				}
			}
		});

		viewHolder.contentFrame.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (imageClickListener != null) {
					imageClickListener.itemClick(item, position);
				}
			}
		});

		return convertView;
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel: 5dp at density 1.5 gives 7.5 +
		// 0.5, which becomes 8.
		return (int) (dpValue * scale + 0.5f);
	}

	public void setOnImageClickListener(ImageClickListener imageClickListener) {
		this.imageClickListener = imageClickListener;
	}

	/**
	 * Keeps the child views found at first inflation so that rebinding skips findViewById.
	 */
	static class ViewHolder {
		private ImageView iv_photo;
		private ImageView iv_selected_tag;
		private TextView iv_selectbg;
		private RelativeLayout contentFrame;
	}
}
