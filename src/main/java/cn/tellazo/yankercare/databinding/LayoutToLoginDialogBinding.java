/*
 * Binds the login prompt layout: a RelativeLayout root with a RoundLayout frame and four TextViews
 * (line, noBtn, okBtn, title). It follows the same inflate-then-bind path as the other dialog
 * bindings in this package. bind returns an instance only after finding all five IDs, so no public
 * field is ever null.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.RoundLayout;

public final class LayoutToLoginDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView line;

  @NonNull
  public final RoundLayout mainFrame;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and supplies views it has already found.
   */
  private LayoutToLoginDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView line,
      @NonNull RoundLayout mainFrame, @NonNull TextView noBtn, @NonNull TextView okBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.mainFrame = mainFrame;
    this.noBtn = noBtn;
    this.okBtn = okBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if non-null, only provides layout parameters before the optional
    // addView below.
    View root = inflater.inflate(R.layout.layout_to_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToLoginDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // Five lookups run in the order line, mainFrame, noBtn, okBtn, title. A null result breaks out
    // with id naming the view that failed.
    missingId: {
      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      RoundLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutToLoginDialogBinding((RelativeLayout) rootView, line, mainFrame, noBtn, okBtn,
          title);
    }
    // getResourceName converts the failing id to its "package:type/entry" name. For example, the
    // name ends in ":id/okBtn" if okBtn were the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
