/*
 * Binds the picture-choice dialog layout, whose root is a LinearLayout holding three required
 * TextViews: cancel, gallery and takePhoto. Both inflate overloads end in bind, which resolves the
 * three IDs in that order. It either returns an instance with all fields set or throws naming the
 * first ID it could not find.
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

public final class LayoutPicChoseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView gallery;

  @NonNull
  public final TextView takePhoto;

  private LayoutPicChoseDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView gallery, @NonNull TextView takePhoto) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.gallery = gallery;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPicChoseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPicChoseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument, when present, only shapes the root's layout parameters here. Attaching
    // happens through addView below, so the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.layout_pic_chose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException rather than the missing-view error if rootView is not a LinearLayout
   * or if a view under one of the IDs is not a TextView.
   */
  @NonNull
  public static LayoutPicChoseDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.gallery;
      TextView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      return new LayoutPicChoseDialogBinding((LinearLayout) rootView, cancel, gallery, takePhoto);
    }
    // With gallery absent, for instance, cancel is found first, id is left at R.id.gallery, and
    // takePhoto is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
