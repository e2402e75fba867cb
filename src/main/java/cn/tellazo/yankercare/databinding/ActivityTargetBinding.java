/*
 * Binds the activity_target layout: a LinearLayout root holding a TextView, a LinearLayout and an
 * AutoLoadMoreRecyclerView. inflate builds the tree and passes it to bind. bind checks the three
 * ids in order and either returns an instance holding all three views or throws, naming the first
 * one missing.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.xrecyclerview.AutoLoadMore.AutoLoadMoreRecyclerView;

public final class ActivityTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createBtn;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final AutoLoadMoreRecyclerView listView;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private ActivityTargetBinding(@NonNull LinearLayout rootView, @NonNull TextView createBtn,
      @NonNull LinearLayout emptyView, @NonNull AutoLoadMoreRecyclerView listView) {
    this.rootView = rootView;
    this.createBtn = createBtn;
    this.emptyView = emptyView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent only contributes layout parameters. The addView below
    // attaches the view, and it needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTargetBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the throw reports whichever lookup failed first.
    // For example, if emptyView is missing, the message names emptyView and listView is never
    // searched for.
    missingId: {
      id = R.id.createBtn;
      TextView createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.listView;
      AutoLoadMoreRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; any other root type raises
      // ClassCastException rather than the missing-view exception.
      return new ActivityTargetBinding((LinearLayout) rootView, createBtn, emptyView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
