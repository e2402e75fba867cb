/*
 * Builds the default load-more footer: an arrow image and a text label inflated from a layout,
 * driven by the state callbacks of PushToLoadMoreRecyclerView. While the user pushes, each
 * callback swaps the label and turns the arrow with a short rotation animation. Once loading
 * starts, the arrow image is replaced by a loading icon that spins until onStopLoadingMore cancels
 * it. A single animator field is shared by both animations, and each new one cancels the last.
 * getLoadMoreView must run before any other callback, because it is what sets the image and text
 * views.
 */
package com.norvelix.android.base.widget.xrecyclerview.PushToLoadMore;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.tellazo.yankercare.R;

public class DefaultLoadMoreFooterCreator extends LoadMoreFooterViewCreator {

    private ImageView mLoadMoreImageView;
    private TextView mLoadMoreTextView;
    /**
     * Holds whichever animation ran last, arrow turn or loading spin, so the next one or a stop
     * can cancel it.
     */
    private ValueAnimator imageViewAnim;
    private int rotationDuration = 200;
    private int loadingDuration = 500;
    /**
     * The push distance in pixels that switches to the release state; the list reads it once when
     * it takes this creator.
     */
    private int mInvokeLoadMorePushDistance = 120;

    /**
     * 开始上啦
     */
    @Override
    public boolean onStartPush(int distance, int state) {
        /**
         * 初始化变动到上啦加载更多
         */
        if(state==0){
            mLoadMoreImageView.setImageResource(R.mipmap.base_pull_to_refresh_arrow_down);
            mLoadMoreImageView.setRotation(-180.0f);
            mLoadMoreTextView.setText("上推加载更多");

        }
        /**
         * 由于松手加载，变为上啦加载更多
         */
        else if(state==PushToLoadMoreRecyclerView.STATE_RELEASE_TO_MORE_LOAD){
            startArrorAnim(-180.0f);
            mLoadMoreTextView.setText("上推加载更多");
        }
        // Always true, so the list always keeps resizing the footer.
        return true;
    }

    /**
     * 松手加载更多
     */
    @Override
    public boolean onReleaseToLoadMore(int distance, int state) {
        /**
         * 初始化变更为松手加载更多
         */
        if(state==0){
            mLoadMoreImageView.setImageResource(R.mipmap.base_pull_to_refresh_arrow_down);
            mLoadMoreImageView.setRotation(0.0f);
            mLoadMoreTextView.setText("松手开始加载");
        }
        /**
         * 由于上推刷新，变更为松手加载更多
         */
        else if(state==1){
            startArrorAnim(0.0f);
            mLoadMoreTextView.setText("松手开始加载");
        }
        return true;
    }

    @Override
    public void onStartLoadingMore() {
        // Swaps the arrow for the loading icon, and the rotation animation below then spins it.
        mLoadMoreImageView.setImageResource(R.mipmap.base_pull_to_refresh_loading);
        startLoadingAnim();
        mLoadMoreTextView.setText("正在加载...");
    }

    @Override
    public void onStopLoadingMore() {
        // Null until some animation has been started.
        if(imageViewAnim!=null){
            imageViewAnim.cancel();
        }
    }

    @Override
    public View getLoadMoreView(Context context, RecyclerView recyclerView) {
        // Inflated against the list with attachToRoot false; the list adds it as a footer itself.
        mLoadMoreView = LayoutInflater.from(context).inflate(R.layout.base_push_to_load_more_view, recyclerView, false);
        mLoadMoreImageView = (ImageView) mLoadMoreView.findViewById(R.id.basePushToLoadMoreImageView);
        mLoadMoreTextView = (TextView) mLoadMoreView.findViewById(R.id.basePushToLoadMoreTextView);
        mLoadMoreTextView.setText("上推加载更多");
        mLoadMoreImageView.setRotation(180.0f);
        return mLoadMoreView;
    }


    @Override
    public void setInvokeLoadMorePushDistance(int distance) {
        this.mInvokeLoadMorePushDistance = distance;
    }

    @Override
    public int getInvokeLoadMorePushDistance() {
        return mInvokeLoadMorePushDistance;
    }

    @Override
    public void hideLoadMoreView() {
        mLoadMoreView.setVisibility(View.GONE);
    }

    /**
     * 加载中，围绕中点持续旋转
     */
    private void startLoadingAnim() {
        if (imageViewAnim != null) {
            imageViewAnim.cancel();
        }
        // Has no target, so the update listener applies each value as the rotation; 0 to 360
        // degrees every 500 ms, repeated forever, linear for a steady speed.
        imageViewAnim = ObjectAnimator.ofFloat(0.0f, 360.0f).setDuration(loadingDuration);
        imageViewAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float rot = ((Float) (animation.getAnimatedValue())).floatValue();
                mLoadMoreImageView.setRotation(rot);
            }
        });
        imageViewAnim.setRepeatMode(ValueAnimator.RESTART);
        imageViewAnim.setRepeatCount(ValueAnimator.INFINITE);
        imageViewAnim.setInterpolator(new LinearInterpolator());
        imageViewAnim.start();
    }

    /**
     * 执行箭头旋转动画
     *
     * @param rotationEnd 旋转终点角度
     */
    private void startArrorAnim(float rotationEnd) {
        if (imageViewAnim != null) {
            imageViewAnim.cancel();
        }
        // Starts from the current angle, so a turn cut off halfway carries on smoothly from where
        // it stopped.
        imageViewAnim = ObjectAnimator.ofFloat(mLoadMoreImageView.getRotation(), rotationEnd).setDuration(rotationDuration);
        imageViewAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float rot = ((Float) (animation.getAnimatedValue())).floatValue();
                mLoadMoreImageView.setRotation(rot);
            }
        });
        imageViewAnim.start();
    }
}
