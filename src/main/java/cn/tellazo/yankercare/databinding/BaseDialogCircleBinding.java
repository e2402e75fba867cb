/*
 * Binds R.layout.base_dialog_circle, a RelativeLayout root holding a single ProgressBar. inflate
 * creates the tree and calls bind, which requires that one view.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class BaseDialogCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadProgressBar;

  private BaseDialogCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadProgressBar) {
    this.rootView = rootView;
    this.loadProgressBar = loadProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, using parent only for layout
    // parameters. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.base_dialog_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogCircleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the root's descendants are searched. A ProgressBar serving as the root itself would
      // not match this ID.
      id = R.id.loadProgressBar;
      ProgressBar loadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new BaseDialogCircleBinding((RelativeLayout) rootView, loadProgressBar);
    }
    // Reached only when the progress bar is missing. The message names R.id.loadProgressBar by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
