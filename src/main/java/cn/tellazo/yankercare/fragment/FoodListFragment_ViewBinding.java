/*
 * Binds a FoodListFragment's list view and refresh layout from its inflated layout, and clears
 * them again on unbind. The constructor looks each view up by id and fails if one is missing or
 * has the wrong type.
 */
package cn.tellazo.yankercare.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FoodListFragment_ViewBinding implements Unbinder {
    private FoodListFragment target;

    public FoodListFragment_ViewBinding(FoodListFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FoodListFragment target = this.target;
        // A second unbind throws, because the first call already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;
    }
}
