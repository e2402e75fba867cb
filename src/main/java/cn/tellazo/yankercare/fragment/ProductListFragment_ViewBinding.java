/*
 * Fills ProductListFragment's list and empty-view fields from the views with ids rv_list and
 * emptyView under a root view, and fails during construction if either is missing or of the wrong
 * type. unbind clears both fields and the fragment reference, and throws if called a second time.
 */
package cn.tellazo.yankercare.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

public class ProductListFragment_ViewBinding implements Unbinder {
    private ProductListFragment target;

    public ProductListFragment_ViewBinding(ProductListFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProductListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.emptyView = null;
    }
}
