/*
 * Binds the layout_base_list layout, whose root is a SmartRefreshLayout holding a RecyclerView
 * with id rv_list. The inflate overloads create the tree and call bind. bind publishes the root as
 * refreshLayout and checks only rv_list, throwing with that id's name if it is absent.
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

/**
 * A view Binding object class for the layout file layout_base_list.xml.
 * This class holds direct references to the Views that have an ID in the corresponding layout file.
 */
public final class LayoutBaseListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private LayoutBaseListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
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
  public static LayoutBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from attaching the view. attachToParent set to true then
    // adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseListBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before rv_list is looked up. A root of another type therefore fails with
    // ClassCastException before the missing-view check is reached.
    missingId: {
      // The root view itself is the refresh layout
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // rv_list is the only id resolved by lookup. The refresh layout needs no lookup because the
      // root itself fills that role.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // rootView and refreshLayout are the same object, so getRoot() and refreshLayout return one
      // view.
      return new LayoutBaseListBinding((SmartRefreshLayout) rootView, refreshLayout, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
