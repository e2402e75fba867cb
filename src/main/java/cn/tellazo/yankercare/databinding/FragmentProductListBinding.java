/*
 * Binds the fragment_product_list layout: a RelativeLayout root holding a LinearLayout and a
 * RecyclerView. The inflate overloads inflate the layout and hand its root to bind, which looks up
 * both children by ID and throws NullPointerException naming the first one absent.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

/**
 * A view binding class for the layout file fragment_product_list.xml
 */
public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView rvList;

  private FragmentProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    int id;
    // emptyView is checked first, so if both children are absent the message names only emptyView.
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Cast happens after both lookups, so a non-RelativeLayout root fails with
      // ClassCastException.
      return new FragmentProductListBinding((RelativeLayout) rootView, emptyView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
