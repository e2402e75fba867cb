/*
 * Binds the crop_image_view layout, which is inflated straight into a caller-supplied parent, to
 * typed fields for its crop overlay and image. Because the parent itself becomes the root, getRoot
 * returns that parent rather than a new view, and bind can also be applied to a parent that
 * already holds the layout.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.edmodo.cropper.cropwindow.CropOverlayView;

public final class CropImageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CropOverlayView CropOverlayView;

  @NonNull
  public final ImageView ImageViewImage;

  private CropImageViewBinding(@NonNull View rootView,
      @NonNull CropOverlayView CropOverlayView, @NonNull ImageView ImageViewImage) {
    this.rootView = rootView;
    this.CropOverlayView = CropOverlayView;
    this.ImageViewImage = ImageViewImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the two-argument inflate adds the layout's views to it, and the
    // same parent then serves as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.crop_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CropImageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.CropOverlayView;
      CropOverlayView CropOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (CropOverlayView == null) {
        break missingId;
      }

      id = R.id.ImageView_image;
      ImageView ImageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewImage == null) {
        break missingId;
      }

      return new CropImageViewBinding(rootView, CropOverlayView, ImageViewImage);
    }
    // Reached only by a break, with id still holding the lookup that failed; a tree lacking
    // ImageView_image, for example, passes the overlay lookup and is reported under the
    // ImageView_image entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
