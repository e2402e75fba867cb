/*
 * Binds R.layout.base_springback_header_view, whose RelativeLayout root is also exposed as the
 * header frame. inflate builds the tree and calls bind, which takes the frame from the root by
 * casting and then looks up the logo frame, background picture and text view in order. Any missing
 * child ends in an exception naming its ID, and a complete set produces a binding whose fields are
 * final.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class BaseSpringbackHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final RelativeLayout baseSpringbackHeaderViewFrame;

  @NonNull
  public final LinearLayout baseSpringbackLogoFrame;

  @NonNull
  public final ImageView baseSpringbackPicBg;

  @NonNull
  public final TextView baseSpringbackTextView;

  private BaseSpringbackHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseSpringbackHeaderViewFrame,
      @NonNull LinearLayout baseSpringbackLogoFrame, @NonNull ImageView baseSpringbackPicBg,
      @NonNull TextView baseSpringbackTextView) {
    this.rootView = rootView;
    this.baseSpringbackHeaderViewFrame = baseSpringbackHeaderViewFrame;
    this.baseSpringbackLogoFrame = baseSpringbackLogoFrame;
    this.baseSpringbackPicBg = baseSpringbackPicBg;
    this.baseSpringbackTextView = baseSpringbackTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSpringbackHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSpringbackHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned instead of the parent because attachToRoot is false. Attaching
    // through addView requires a non-null parent.
    View root = inflater.inflate(R.layout.base_springback_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSpringbackHeaderViewBinding bind(@NonNull View rootView) {
    // The root view itself is the header frame.
    RelativeLayout baseSpringbackHeaderViewFrame = (RelativeLayout) rootView;
    // Holds the ID of the child currently being looked up. The header frame is not included
    // because it comes from the cast, not from a lookup.
    int id;
    missingId: {
      // The root cast above runs first, so a root that is not a RelativeLayout throws
      // ClassCastException before any of these lookups.
      id = R.id.baseSpringbackLogoFrame;
      // findChildViewById searches only below the root, which is why the frame cannot be found
      // this way and is cast directly instead.
      LinearLayout baseSpringbackLogoFrame = ViewBindings.findChildViewById(rootView, id);
      if (baseSpringbackLogoFrame == null) {
        break missingId;
      }

      id = R.id.baseSpringbackPicBg;
      ImageView baseSpringbackPicBg = ViewBindings.findChildViewById(rootView, id);
      if (baseSpringbackPicBg == null) {
        break missingId;
      }

      id = R.id.baseSpringbackTextView;
      TextView baseSpringbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (baseSpringbackTextView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the header frame, so getRoot and
      // baseSpringbackHeaderViewFrame return the same object.
      return new BaseSpringbackHeaderViewBinding((RelativeLayout) rootView,
          baseSpringbackHeaderViewFrame, baseSpringbackLogoFrame, baseSpringbackPicBg,
          baseSpringbackTextView);
    }
    // Reached when one of the three children is missing. The message names it by resource name, or
    // getResourceName throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
