// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a header shown in the pulled-open gap, written from the app's callers.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();
}
