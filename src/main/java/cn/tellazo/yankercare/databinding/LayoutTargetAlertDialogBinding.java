/*
 * Binds the target alert dialog layout: a RelativeLayout root, a RoundLayout frame and five
 * TextViews. Both inflate overloads inflate the layout without attaching, optionally add it to a
 * parent, and pass it to bind. bind resolves the six IDs in order and returns a binding only when
 * all of them are present.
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

public final class LayoutTargetAlertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so whatever occupies R.id.line in the layout must be a TextView or subclass
   * for bind to succeed.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final RoundLayout mainFrame;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final TextView timeDesc;

  @NonNull
  public final TextView title;

  private LayoutTargetAlertDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView line,
      @NonNull RoundLayout mainFrame, @NonNull TextView okBtn, @NonNull TextView targetText,
      @NonNull TextView timeDesc, @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.mainFrame = mainFrame;
    this.okBtn = okBtn;
    this.targetText = targetText;
    this.timeDesc = timeDesc;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTargetAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTargetAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_target_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException for a missing ID. It fails with ClassCastException for a view
   * of the wrong class or a root that is not a RelativeLayout.
   */
  @NonNull
  public static LayoutTargetAlertDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // Lookups go line, mainFrame, okBtn, targetText, timeDesc, title. A break leaves id at the
    // failing entry so the message below can name it.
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

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.targetText;
      TextView targetText = ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }

      id = R.id.timeDesc;
      TextView timeDesc = ViewBindings.findChildViewById(rootView, id);
      if (timeDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached after six successful lookups, so the constructor never receives null.
      return new LayoutTargetAlertDialogBinding((RelativeLayout) rootView, line, mainFrame, okBtn,
          targetText, timeDesc, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
