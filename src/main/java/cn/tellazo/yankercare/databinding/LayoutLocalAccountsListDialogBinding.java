/*
 * Binds the local-accounts list dialog, a RelativeLayout root with a close ImageView, a
 * RecyclerView and a title TextView. inflate passes the new root to bind, which fails fast on the
 * first missing view and otherwise returns a binding holding all three.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class LayoutLocalAccountsListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * The RecyclerView comes back without an adapter or layout manager from this class; callers set
   * them up after binding.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView title;

  private LayoutLocalAccountsListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull RecyclerView listView, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.listView = listView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocalAccountsListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocalAccountsListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root joins it solely through the addView
    // below. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_local_accounts_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocalAccountsListDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Checks go closeBtn, listView, title; a layout lacking both listView and title reports
    // listView.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutLocalAccountsListDialogBinding((RelativeLayout) rootView, closeBtn,
          listView, title);
    }
    // id holds the ID of the failed lookup, formatted by getResourceName as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
