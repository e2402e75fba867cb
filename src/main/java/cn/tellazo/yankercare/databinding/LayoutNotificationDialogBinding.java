/*
 * Binds the notification dialog layout, a RelativeLayout root with title, time, ok, no and line
 * TextViews and a mainFrame RoundLayout. Callers inflate it or pass an existing root to bind,
 * which confirms all six views are present before building the binding. The fields are final, and
 * getRoot returns the same root each time, so one binding serves the dialog for its whole
 * lifetime.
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

public final class LayoutNotificationDialogBinding implements ViewBinding {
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

  /**
   * time is a plain TextView; this class leaves formatting and filling it to the caller.
   */
  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances and every field is non-null once constructed.
   */
  private LayoutNotificationDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView line,
      @NonNull RoundLayout mainFrame, @NonNull TextView noBtn, @NonNull TextView okBtn,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.mainFrame = mainFrame;
    this.noBtn = noBtn;
    this.okBtn = okBtn;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that attaching stays under this method's control. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The six lookups run in alphabetical order of the IDs, so with time and title both missing,
    // time is reported.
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout makes this cast throw ClassCastException.
      return new LayoutNotificationDialogBinding((RelativeLayout) rootView, line, mainFrame, noBtn,
          okBtn, time, title);
    }
    // Only a break reaches this point, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
