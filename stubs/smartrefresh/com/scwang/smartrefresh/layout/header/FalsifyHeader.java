// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): an empty header that only lets the content be pulled, written from the app's callers.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class FalsifyHeader extends View implements RefreshHeader {

    public FalsifyHeader(Context context) {
        this(context, null);
    }

    public FalsifyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
