/*
 * Binds the window-permission dialog layout to seven required child views, among them a close icon
 * and a message text. Callers either inflate, which builds the tree and forwards it to bind, or
 * call bind on a tree they already hold. bind resolves every child by id and returns a binding
 * whose fields stay fixed, or throws when any one is absent.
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

public final class LayoutWindowPermissionNeedDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView line;

  @NonNull
  public final RoundLayout mainFrame;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView title;

  private LayoutWindowPermissionNeedDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView line, @NonNull RoundLayout mainFrame,
      @NonNull TextView msg, @NonNull TextView noBtn, @NonNull TextView okBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.line = line;
    this.mainFrame = mainFrame;
    this.msg = msg;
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
  public static LayoutWindowPermissionNeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated without parent layout params and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowPermissionNeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the view is added at most once, by the branch below. A null
    // parent with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.layout_window_permission_need_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowPermissionNeedDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Checks run in field order, closeBtn first, and stop at the first miss. A layout lacking both
    // closeBtn and title therefore reports only closeBtn.
    missingId: {
      id = R.id.closeBtn;
      // The variable's declared type drives the cast of the lookup result. A view under this id
      // that is not an ImageView causes ClassCastException instead of being treated as missing.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutWindowPermissionNeedDialogBinding((RelativeLayout) rootView, closeBtn, line,
          mainFrame, msg, noBtn, okBtn, title);
    }
    // id still holds the value set just before the failed lookup; it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
