/*
 * Defines the header contract: build and measure the view, react to visible-height changes, and
 * report the resting height used as baseline.
 */
package com.norvelix.android.base.widget.xrecyclerview.Springback;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SpringbackHeaderViewCreator {
    protected View mSpringbackHeaderView;

    public abstract View getSpringbackHeaderView(Context context, RecyclerView recyclerView);

    public abstract void onVisableHeightChange(int height);

    public abstract int getSpringbackHeaderViewDefaultHeight();
}
