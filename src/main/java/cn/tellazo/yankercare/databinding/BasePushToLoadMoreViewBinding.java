/*
 * Binds R.layout.base_push_to_load_more_view: an ImageView and a TextView under a RelativeLayout
 * root. inflate builds the tree and passes the root to bind, which finds both views in order and
 * throws on the first that is absent.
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

public final class BasePushToLoadMoreViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView basePushToLoadMoreImageView;

  @NonNull
  public final TextView basePushToLoadMoreTextView;

  private BasePushToLoadMoreViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView basePushToLoadMoreImageView, @NonNull TextView basePushToLoadMoreTextView) {
    this.rootView = rootView;
    this.basePushToLoadMoreImageView = basePushToLoadMoreImageView;
    this.basePushToLoadMoreTextView = basePushToLoadMoreTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePushToLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePushToLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root rather than the parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.base_push_to_load_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePushToLoadMoreViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched so the failure message can name it.
    int id;
    missingId: {
      id = R.id.basePushToLoadMoreImageView;
      // For example, when the image is found but basePushToLoadMoreTextView is not, the break
      // happens at the second check with id set to the text view's ID.
      ImageView basePushToLoadMoreImageView = ViewBindings.findChildViewById(rootView, id);
      if (basePushToLoadMoreImageView == null) {
        break missingId;
      }

      id = R.id.basePushToLoadMoreTextView;
      TextView basePushToLoadMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (basePushToLoadMoreTextView == null) {
        break missingId;
      }

      // Only a root that is a RelativeLayout passes this cast. Any other type throws
      // ClassCastException.
      return new BasePushToLoadMoreViewBinding((RelativeLayout) rootView,
          basePushToLoadMoreImageView, basePushToLoadMoreTextView);
    }
    // The message uses the resource name of the ID that failed. An unknown ID raises
    // Resources.NotFoundException from getResourceName instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
