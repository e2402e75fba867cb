/*
 * Binds R.layout.base_customview_image_text_bubble: an icon, a text and a bubble TextView under a
 * RelativeLayout root. inflate creates the tree and calls bind, which checks the three views in a
 * fixed order and returns a binding only when all exist.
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

public final class BaseCustomviewImageTextBubbleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bubble;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private BaseCustomviewImageTextBubbleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bubble, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCustomviewImageTextBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCustomviewImageTextBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for layout parameters while still returning the
    // layout's own root. That root is attached afterwards only if attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.base_customview_image_text_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCustomviewImageTextBubbleBinding bind(@NonNull View rootView) {
    // The current lookup's ID, kept outside the block so the error path can report it.
    int id;
    missingId: {
      // Lookup order is bubble, icon, text. For example, a layout missing both icon and text fails
      // at icon, because the search stops at the first null.
      id = R.id.bubble;
      TextView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new BaseCustomviewImageTextBubbleBinding((RelativeLayout) rootView, bubble, icon,
          text);
    }
    // The numeric ID is resolved to its resource name for the message. Resources.NotFoundException
    // is thrown instead if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
