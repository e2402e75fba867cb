/*
 * Builds the default footer from a layout with an icon and a label and switches it among three
 * states: click-to-load, loading with a spinning icon, and no more data. Clicks reach the listener
 * only in the click-to-load state, because loading, no-more and hideLoadMoreView all remove the
 * click handler. getLoadMoreView must run before any other method, since they all use the views it
 * inflates.
 */
package com.norvelix.android.base.widget.xrecyclerview.AutoLoadMore;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.tellazo.base.utils.LogUtils;
import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.xrecyclerview.PushToLoadMore.OnLoadMoreListener;

public class DefaultAutoLoadMoreFooterViewCreator extends AutoLoadMoreFooterViewCreator {

	private View mLoadMoreView;
	private TextView mLoadMoreTextView;
	private ImageView mLoadMoreImageView;
	private OnLoadMoreListener mLoadMoreListener;

	/**
	 * 加载更多图片旋转动画
	 */
	private ValueAnimator mImageViewAnim;

	/**
	 * loading 动画执行时长
	 */
	private int mLoadingDuration = 500;

	@Override
	public View getLoadMoreView(Context context, RecyclerView parent) {
		// Inflated with the list as parent but not attached, so the list's layout params apply
		// while the footer mechanism adds it.
		mLoadMoreView = LayoutInflater.from( context ).inflate( R.layout.base_auto_load_more_view, parent, false );
		mLoadMoreImageView = mLoadMoreView.findViewById( R.id.baseAutoLoadMoreImageView );
		mLoadMoreTextView = mLoadMoreView.findViewById( R.id.baseAutoLoadMoreTextView );
		mLoadMoreTextView.setText( "点击加载更多" );
		// The initial 180-degree rotation is overwritten once the loading animation runs.
		mLoadMoreImageView.setRotation( 180 );
		return mLoadMoreView;
	}

	@Override
	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		mLoadMoreListener = onLoadMoreListener;
		// Replaces any existing click handler, so footer clicks go to this listener until a state
		// method clears it.
		mLoadMoreView.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mLoadMoreListener != null) {
					mLoadMoreListener.onLoadMore();
				}
			}
		} );
	}

	@Override
	public void hideLoadMoreView() {
		if (mImageViewAnim != null) {
			mImageViewAnim.cancel();
		}
		mLoadMoreView.setOnClickListener( null );
		mLoadMoreView.setVisibility( View.GONE );
	}

	@Override
	public void onStartLoadingMore() {
		LogUtils.e( "AAAA", "onStartLoadingMore  " );
		mLoadMoreView.setVisibility( View.VISIBLE );
		mLoadMoreImageView.setVisibility( View.VISIBLE );
		mLoadMoreImageView.setImageResource( R.mipmap.base_pull_to_refresh_loading );
		mLoadMoreTextView.setText( "正在加载..." );
		// Clearing the click handler while loading keeps a second click from starting another
		// load.
		mLoadMoreView.setOnClickListener( null );
		startLoadingAnim();
	}

	private void startLoadingAnim() {
		// An earlier animator is cancelled first so that two animators never drive the rotation at
		// once.
		if (mImageViewAnim != null) {
			mImageViewAnim.cancel();
		}
		mLoadMoreView.setVisibility( View.VISIBLE );
		// One full turn every 500 ms, repeated endlessly at constant speed until a stop, no-more
		// or hide call cancels it.
		mImageViewAnim = ObjectAnimator.ofFloat( 0, 360 ).setDuration( mLoadingDuration );
		mImageViewAnim.addUpdateListener( new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mLoadMoreImageView.setRotation( (Float) animation.getAnimatedValue() );
			}
		} );
		mImageViewAnim.setRepeatMode( ValueAnimator.RESTART );
		mImageViewAnim.setRepeatCount( ValueAnimator.INFINITE );
		mImageViewAnim.setInterpolator( new LinearInterpolator() );
		mImageViewAnim.start();
	}

	@Override
	public void onStopLoadingMore() {
		LogUtils.e( "AAAA", "onStopLoadingMore  " );
		if (mImageViewAnim != null) {
			mImageViewAnim.cancel();
		}
		mLoadMoreView.setVisibility( View.VISIBLE );
		// The new handler reads mLoadMoreListener at click time, so a listener set later is still
		// used.
		mLoadMoreView.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mLoadMoreListener != null) {
					mLoadMoreListener.onLoadMore();
				}
			}
		} );

		mLoadMoreImageView.setVisibility( View.VISIBLE );
		mLoadMoreImageView.setImageResource( R.mipmap.base_push_to_load_click );
		mLoadMoreTextView.setText( "点击加载更多" );
	}

	@Override
	public void onNoMoreDataToLoad() {
		if (mImageViewAnim != null) {
			mImageViewAnim.cancel();
		}
		mLoadMoreView.setVisibility( View.VISIBLE );
		mLoadMoreView.setOnClickListener( null );
		// The icon is hidden, leaving only the label.
		mLoadMoreImageView.setVisibility( View.GONE );
		mLoadMoreTextView.setText( "到底了哦~" );
	}
}
