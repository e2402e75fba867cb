/*
 * Binds the activity_more_product_list layout, whose LinearLayout root holds a refresh layout, a
 * RecyclerView and a nested title bar. inflate hands the root to bind, which checks the two plain
 * views and the title bar container in order. It then binds the container again through
 * SublayoutTitleBarDarkBinding, so the bar's inner views are reached through titlebarFrame.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMoreProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Holds a binding object rather than a view; reach the title bar's views through its fields.
   */
  @NonNull
  public final SublayoutTitleBarDarkBinding titlebarFrame;

  private ActivityMoreProductListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull SublayoutTitleBarDarkBinding titlebarFrame) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titlebarFrame = titlebarFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreProductListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Field rvList is filled from the id rv_list.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titlebarFrame;
      // Looked up as a plain View, since only its presence is checked here; its type is left to
      // the nested bind.
      View titlebarFrame = ViewBindings.findChildViewById(rootView, id);
      if (titlebarFrame == null) {
        break missingId;
      }
      // Runs only after the null check, so it never receives null here; anything it throws is not
      // caught in this method and reaches the caller directly, bypassing the message below.
      SublayoutTitleBarDarkBinding titlebarFrameBinding = SublayoutTitleBarDarkBinding.bind(titlebarFrame);

      return new ActivityMoreProductListBinding((LinearLayout) rootView, refreshLayout, rvList,
          titlebarFrameBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
