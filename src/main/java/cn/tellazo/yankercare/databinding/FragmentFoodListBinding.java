/*
 * Inflates R.layout.fragment_food_list, whose root view is itself the SmartRefreshLayout, and
 * binds it along with one RecyclerView child. inflate delegates to bind. bind checks only the
 * RecyclerView by id. The refreshLayout field is the root cast to its type, not a separate lookup.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFoodListBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    /**
     * Same object as rootView. bind fills both from the one root cast.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Receives the root twice, as rootView and refreshLayout.
     */
    private FragmentFoodListBinding(@NonNull SmartRefreshLayout rootView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFoodListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params only; attaching happens below if requested.
        View root = inflater.inflate(R.layout.fragment_food_list, parent, false);
        // A true flag needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFoodListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // No lookup and no null check here. A root of any other type throws ClassCastException
            // before id is ever set.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            // The only id that can be reported is R.id.rv_list, because the refresh layout is
            // never searched for.
            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // The root is cast again here, and the same object is passed as both rootView and
            // refreshLayout.
            return new FragmentFoodListBinding((SmartRefreshLayout) rootView, refreshLayout, rvList);
        }
        // Reached only when rv_list is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
