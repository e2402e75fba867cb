/*
 * View binding for sublayout_title_bar. inflate builds the layout without attaching it, optionally
 * adds it to the parent, then hands it to bind. bind looks up each required child by id in a fixed
 * order inside a labeled block. The first lookup that returns null breaks out with id still
 * holding that child's id, which becomes the resource name in the error. On success every field is
 * non-null, and titleBar is the same object as the root.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

/**
 * Binding for the title bar that screens include: back button, title, right image and right text. The
 * root LinearLayout is exposed a second time as titleBar.
 */
public final class SublayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBackBtn;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titleRightImg;

  @NonNull
  public final TextView titleRightTxt;

  private SublayoutTitleBarBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull LinearLayout titleBackBtn, @NonNull LinearLayout titleBar,
      @NonNull ImageView titleRightImg, @NonNull TextView titleRightTxt) {
    this.rootView = rootView;
    this.title = title;
    this.titleBackBtn = titleBackBtn;
    this.titleBar = titleBar;
    this.titleRightImg = titleRightImg;
    this.titleRightTxt = titleRightTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SublayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent params to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SublayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the parent only supplies layout params; when
    // attachToParent is true the root is added by hand, and parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.sublayout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SublayoutTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the failing id behind.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      LinearLayout titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      // No lookup: the root itself is cast, so rootView must be a LinearLayout or a
      // ClassCastException is thrown.
      LinearLayout titleBar = (LinearLayout) rootView;

      id = R.id.titleRightImg;
      ImageView titleRightImg = ViewBindings.findChildViewById(rootView, id);
      if (titleRightImg == null) {
        break missingId;
      }

      id = R.id.titleRightTxt;
      TextView titleRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleRightTxt == null) {
        break missingId;
      }

      return new SublayoutTitleBarBinding((LinearLayout) rootView, title, titleBackBtn, titleBar,
          titleRightImg, titleRightTxt);
    }
    // Reached only through a break. For example, if title is found but the back button is not, id
    // still holds R.id.titleBackBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
