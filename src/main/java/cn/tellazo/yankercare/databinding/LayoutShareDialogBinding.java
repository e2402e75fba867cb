/*
 * Binds the share dialog layout: a LinearLayout root containing a cancel TextView and five
 * LinearLayout entries. inflate always delegates to bind, which resolves the six child IDs one
 * after another. The first lookup that returns null sends control past the constructor to a
 * NullPointerException naming that ID, so a returned instance has every field set.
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

public final class LayoutShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * The five frame fields are typed as LinearLayout containers; this binding holds no references
   * to any views nested inside them.
   */
  @NonNull
  public final LinearLayout facebookFrame;

  @NonNull
  public final LinearLayout savePicFrame;

  @NonNull
  public final LinearLayout twitterFrame;

  @NonNull
  public final LinearLayout wxCircleFrame;

  @NonNull
  public final LinearLayout wxFrame;

  private LayoutShareDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout facebookFrame, @NonNull LinearLayout savePicFrame,
      @NonNull LinearLayout twitterFrame, @NonNull LinearLayout wxCircleFrame,
      @NonNull LinearLayout wxFrame) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.facebookFrame = facebookFrame;
    this.savePicFrame = savePicFrame;
    this.twitterFrame = twitterFrame;
    this.wxCircleFrame = wxCircleFrame;
    this.wxFrame = wxFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. When attachToParent is true the root is added to
    // parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // Checks run cancel, facebookFrame, savePicFrame, twitterFrame, wxCircleFrame, wxFrame. If
    // twitterFrame and wxFrame were both missing, only twitterFrame would be reported, because the
    // break happens at the first null.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.facebookFrame;
      LinearLayout facebookFrame = ViewBindings.findChildViewById(rootView, id);
      if (facebookFrame == null) {
        break missingId;
      }

      id = R.id.savePicFrame;
      LinearLayout savePicFrame = ViewBindings.findChildViewById(rootView, id);
      if (savePicFrame == null) {
        break missingId;
      }

      id = R.id.twitterFrame;
      LinearLayout twitterFrame = ViewBindings.findChildViewById(rootView, id);
      if (twitterFrame == null) {
        break missingId;
      }

      id = R.id.wxCircleFrame;
      LinearLayout wxCircleFrame = ViewBindings.findChildViewById(rootView, id);
      if (wxCircleFrame == null) {
        break missingId;
      }

      id = R.id.wxFrame;
      LinearLayout wxFrame = ViewBindings.findChildViewById(rootView, id);
      if (wxFrame == null) {
        break missingId;
      }

      return new LayoutShareDialogBinding((LinearLayout) rootView, cancel, facebookFrame,
          savePicFrame, twitterFrame, wxCircleFrame, wxFrame);
    }
    // Turns the numeric ID into its resource name so the exception message names the view instead
    // of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
