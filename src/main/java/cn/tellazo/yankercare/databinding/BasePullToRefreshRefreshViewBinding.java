/*
 * Binds R.layout.base_pull_to_refresh_refresh_view, a RelativeLayout root holding an ImageView and
 * a TextView. inflate creates the tree and hands its root to bind, which resolves the image first
 * and then the text, and throws naming the first view it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class BasePullToRefreshRefreshViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView basePullToRefreshImageView;

  @NonNull
  public final TextView basePullToRefreshTextView;

  private BasePullToRefreshRefreshViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView basePullToRefreshImageView, @NonNull TextView basePullToRefreshTextView) {
    this.rootView = rootView;
    this.basePullToRefreshImageView = basePullToRefreshImageView;
    this.basePullToRefreshTextView = basePullToRefreshTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePullToRefreshRefreshViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePullToRefreshRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. parent only supplies
    // layout parameters, and addView below does the attaching.
    View root = inflater.inflate(R.layout.base_pull_to_refresh_refresh_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePullToRefreshRefreshViewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it names the missing view.
    int id;
    missingId: {
      id = R.id.basePullToRefreshImageView;
      // If this lookup returns null, the text view is not searched and the error reports
      // basePullToRefreshImageView.
      ImageView basePullToRefreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (basePullToRefreshImageView == null) {
        break missingId;
      }

      id = R.id.basePullToRefreshTextView;
      TextView basePullToRefreshTextView = ViewBindings.findChildViewById(rootView, id);
      if (basePullToRefreshTextView == null) {
        break missingId;
      }

      // Both views are present at this point. The root cast throws ClassCastException when the
      // root is not a RelativeLayout.
      return new BasePullToRefreshRefreshViewBinding((RelativeLayout) rootView,
          basePullToRefreshImageView, basePullToRefreshTextView);
    }
    // getResourceName gives the readable resource name of the failed ID. It throws
    // Resources.NotFoundException when the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
