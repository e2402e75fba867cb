/*
 * Binds the image-crop layout: a RelativeLayout root holding a CropImageView, an ok Button and a
 * rotateBtn ImageView. The root is exposed twice, privately through getRoot and publicly as the
 * rootView field, and bind sets both from the same object.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.edmodo.cropper.CropImageView;

public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final CropImageView CropImageView;

  @NonNull
  public final Button ok;

  /**
   * Holds the same instance as rootView_. bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView rotateBtn;

  private ActivityCropImageBinding(@NonNull RelativeLayout rootView_,
      @NonNull CropImageView CropImageView, @NonNull Button ok, @NonNull RelativeLayout rootView,
      @NonNull ImageView rotateBtn) {
    this.rootView_ = rootView_;
    this.CropImageView = CropImageView;
    this.ok = ok;
    this.rootView = rootView;
    this.rotateBtn = rotateBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only sets layout params. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.CropImageView;
      CropImageView CropImageView = ViewBindings.findChildViewById(rootView, id);
      if (CropImageView == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // This cast does not change id, so a later failure still reports rotateBtn. A root that is
      // not a RelativeLayout throws ClassCastException here, before rotateBtn is looked up.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.rotateBtn;
      ImageView rotateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rotateBtn == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView_ for getRoot and once as rootView1 for the
      // public rootView field.
      return new ActivityCropImageBinding((RelativeLayout) rootView, CropImageView, ok, rootView1,
          rotateBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
