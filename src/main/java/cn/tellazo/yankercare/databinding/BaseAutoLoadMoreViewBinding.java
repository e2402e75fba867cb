/*
 * Binds the two views of R.layout.base_auto_load_more_view, an ImageView and a TextView under a
 * RelativeLayout root. inflate creates the tree and passes its root to bind, which looks up both
 * views in order and throws on the first one missing.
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

public final class BaseAutoLoadMoreViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView baseAutoLoadMoreImageView;

  @NonNull
  public final TextView baseAutoLoadMoreTextView;

  private BaseAutoLoadMoreViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView baseAutoLoadMoreImageView, @NonNull TextView baseAutoLoadMoreTextView) {
    this.rootView = rootView;
    this.baseAutoLoadMoreImageView = baseAutoLoadMoreImageView;
    this.baseAutoLoadMoreTextView = baseAutoLoadMoreTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAutoLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAutoLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is what bind receives.
    // Attaching is done by addView only when asked.
    View root = inflater.inflate(R.layout.base_auto_load_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAutoLoadMoreViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the error message can name it.
    int id;
    missingId: {
      id = R.id.baseAutoLoadMoreImageView;
      // The image is looked up first. If it is absent, the text view is never searched and the
      // error names the image view's ID.
      ImageView baseAutoLoadMoreImageView = ViewBindings.findChildViewById(rootView, id);
      if (baseAutoLoadMoreImageView == null) {
        break missingId;
      }

      id = R.id.baseAutoLoadMoreTextView;
      TextView baseAutoLoadMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (baseAutoLoadMoreTextView == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new BaseAutoLoadMoreViewBinding((RelativeLayout) rootView, baseAutoLoadMoreImageView,
          baseAutoLoadMoreTextView);
    }
    // Builds the message from the resource name of the failed ID. An unknown ID makes
    // getResourceName throw Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
