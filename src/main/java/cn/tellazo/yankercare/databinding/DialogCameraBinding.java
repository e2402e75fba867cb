/*
 * Binds the dialog_camera layout, a RelativeLayout root, to its three buttons. inflate creates the
 * view tree, optionally adds it to a parent, and passes it to bind, which looks up camera_btn,
 * cancel_btn and photo_btn in that order and returns a binding holding the root and all three.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class DialogCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cameraBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button photoBtn;

  private DialogCameraBinding(@NonNull RelativeLayout rootView, @NonNull Button cameraBtn,
      @NonNull Button cancelBtn, @NonNull Button photoBtn) {
    this.rootView = rootView;
    this.cameraBtn = cameraBtn;
    this.cancelBtn = cancelBtn;
    this.photoBtn = photoBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload passes a null parent and false, so the root gets no parent-derived
   * layout parameters and is not attached anywhere.
   */
  @NonNull
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and reaches the throw below with id still
    // set to the lookup that failed; a layout lacking cancel_btn stops at the second lookup and
    // reports cancel_btn, never reaching photo_btn.
    missingId: {
      id = R.id.camera_btn;
      Button cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.photo_btn;
      Button photoBtn = ViewBindings.findChildViewById(rootView, id);
      if (photoBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type ends in
      // ClassCastException here rather than the missing-view error.
      return new DialogCameraBinding((RelativeLayout) rootView, cameraBtn, cancelBtn, photoBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
