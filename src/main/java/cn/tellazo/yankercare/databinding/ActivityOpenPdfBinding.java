/*
 * Wraps the root of the activity_open_pdf layout and exposes no child views, so the binding only
 * gives typed access to its ConstraintLayout root.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.tellazo.yankercare.R;

public final class ActivityOpenPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityOpenPdfBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_open_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenPdfBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; the cast below still throws
    // ClassCastException if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityOpenPdfBinding((ConstraintLayout) rootView);
  }
}
