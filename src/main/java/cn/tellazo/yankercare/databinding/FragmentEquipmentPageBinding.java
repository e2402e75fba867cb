/*
 * Inflates R.layout.fragment_equipment_page and binds its LinearLayout root and five children: two
 * ImageViews, a Button, a SmartRefreshLayout and a RecyclerView. Both inflate overloads funnel
 * into bind. bind looks up the children by id in field order and constructs the binding only if
 * all five are found. Otherwise it throws with the first missing id's name.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentEquipmentPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView addEquipmentBtn;

    @NonNull
    public final Button netConfigBtn;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The field name is rvList, but bind looks it up under R.id.rv_list, so renaming the id in the
     * layout means updating that lookup too.
     */
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final ImageView scanEquipmentBtn;

    /**
     * Private; bind passes the five views in the same order as this parameter list.
     */
    private FragmentEquipmentPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView addEquipmentBtn,
            @NonNull Button netConfigBtn, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
            @NonNull ImageView scanEquipmentBtn) {
        this.rootView = rootView;
        this.addEquipmentBtn = addEquipmentBtn;
        this.netConfigBtn = netConfigBtn;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.scanEquipmentBtn = scanEquipmentBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEquipmentPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, giving a free-standing root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEquipmentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that the inflated root, not the parent, is what bind
        // receives.
        View root = inflater.inflate(R.layout.fragment_equipment_page, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEquipmentPageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Order is addEquipmentBtn, netConfigBtn, refreshLayout, rv_list, scanEquipmentBtn. Only
        // the first missing one is reported.
        missingId: {
            id = R.id.addEquipmentBtn;
            ImageView addEquipmentBtn = ViewBindings.findChildViewById(rootView, id);
            if (addEquipmentBtn == null) {
                break missingId;
            }

            id = R.id.netConfigBtn;
            // The Button-typed assignment means a view with this id of another class throws
            // ClassCastException rather than being reported as missing.
            Button netConfigBtn = ViewBindings.findChildViewById(rootView, id);
            if (netConfigBtn == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.scanEquipmentBtn;
            ImageView scanEquipmentBtn = ViewBindings.findChildViewById(rootView, id);
            if (scanEquipmentBtn == null) {
                break missingId;
            }

            // Casting to LinearLayout requires the layout's top element to be one.
            return new FragmentEquipmentPageBinding((LinearLayout) rootView, addEquipmentBtn, netConfigBtn,
                    refreshLayout, rvList, scanEquipmentBtn);
        }
        // If only scanEquipmentBtn is missing, four lookups succeed and id still holds
        // R.id.scanEquipmentBtn when the block exits, so that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
