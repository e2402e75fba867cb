/*
 * Inflates R.layout.fragment_equipment_list and binds its RelativeLayout root to a single
 * PullToRefreshRecyclerView found by id. inflate hands the inflated root to bind. bind returns an
 * instance or throws if that child is missing.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.xrecyclerview.PullToRefresh.PullToRefreshRecyclerView;

public final class FragmentEquipmentListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PullToRefreshRecyclerView listView;

    /**
     * Only bind calls this, after the single lookup has returned non-null.
     */
    private FragmentEquipmentListBinding(@NonNull RelativeLayout rootView,
            @NonNull PullToRefreshRecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEquipmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEquipmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. Attaching is a separate, optional step below.
        View root = inflater.inflate(R.layout.fragment_equipment_list, parent, false);
        // A null parent with attachToParent true throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEquipmentListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // With one required view, the break can only ever carry R.id.listView.
        missingId: {
            id = R.id.listView;
            PullToRefreshRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a RelativeLayout.
            return new FragmentEquipmentListBinding((RelativeLayout) rootView, listView);
        }
        // Reached only when listView is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
