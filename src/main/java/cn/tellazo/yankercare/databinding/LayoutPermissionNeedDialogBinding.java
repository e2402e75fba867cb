/*
 * Binds the permission dialog layout to typed references: a private RelativeLayout root and
 * fourteen public child views. A caller inflates through either inflate overload or passes an
 * existing tree to bind, and both ways end in bind, which looks up every ID and throws if one is
 * absent. The private constructor is reached only after all lookups succeed, so every field of a
 * returned instance is non-null and never reassigned.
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

import com.norvelix.android.base.widget.RoundLayout;

public final class LayoutPermissionNeedDialogBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to RelativeLayout; reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout blueToothFrame;

  @NonNull
  public final ImageView blueToothPic;

  @NonNull
  public final TextView buleToothTitle;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView line;

  @NonNull
  public final RelativeLayout locationFrame;

  @NonNull
  public final ImageView locationPic;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final RoundLayout mainFrame;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView title;

  private LayoutPermissionNeedDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout blueToothFrame, @NonNull ImageView blueToothPic,
      @NonNull TextView buleToothTitle, @NonNull ImageView closeBtn, @NonNull TextView line,
      @NonNull RelativeLayout locationFrame, @NonNull ImageView locationPic,
      @NonNull TextView locationTitle, @NonNull RoundLayout mainFrame, @NonNull TextView msg,
      @NonNull TextView noBtn, @NonNull TextView okBtn, @NonNull TextView tip1,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.blueToothFrame = blueToothFrame;
    this.blueToothPic = blueToothPic;
    this.buleToothTitle = buleToothTitle;
    this.closeBtn = closeBtn;
    this.line = line;
    this.locationFrame = locationFrame;
    this.locationPic = locationPic;
    this.locationTitle = locationTitle;
    this.mainFrame = mainFrame;
    this.msg = msg;
    this.noBtn = noBtn;
    this.okBtn = okBtn;
    this.tip1 = tip1;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionNeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionNeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent then only
    // supplies layout parameters, root stays the layout's own top view instead of the parent, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_permission_need_dialog, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView with ViewBindings.findChildViewById, which skips rootView itself. Each
   * result is assigned to its declared class, so a view of the wrong class under one of these IDs
   * throws ClassCastException. The final cast does the same if rootView is not a RelativeLayout.
   */
  @NonNull
  public static LayoutPermissionNeedDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // Lookups run in the listed order, and each null breaks out with id still set to the failing
    // ID, so if several views are missing only the earliest is named. The success path leaves only
    // through the return.
    missingId: {
      id = R.id.blueToothFrame;
      RelativeLayout blueToothFrame = ViewBindings.findChildViewById(rootView, id);
      if (blueToothFrame == null) {
        break missingId;
      }

      id = R.id.blueToothPic;
      ImageView blueToothPic = ViewBindings.findChildViewById(rootView, id);
      if (blueToothPic == null) {
        break missingId;
      }

      id = R.id.buleToothTitle;
      TextView buleToothTitle = ViewBindings.findChildViewById(rootView, id);
      if (buleToothTitle == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.locationFrame;
      RelativeLayout locationFrame = ViewBindings.findChildViewById(rootView, id);
      if (locationFrame == null) {
        break missingId;
      }

      id = R.id.locationPic;
      ImageView locationPic = ViewBindings.findChildViewById(rootView, id);
      if (locationPic == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      RoundLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.noBtn;
      TextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutPermissionNeedDialogBinding((RelativeLayout) rootView, blueToothFrame,
          blueToothPic, buleToothTitle, closeBtn, line, locationFrame, locationPic, locationTitle,
          mainFrame, msg, noBtn, okBtn, tip1, title);
    }
    // getResourceName gives the "package:type/entry" form. If only msg were missing, the first
    // nine lookups succeed, id is R.id.msg, and the message ends in ":id/msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
