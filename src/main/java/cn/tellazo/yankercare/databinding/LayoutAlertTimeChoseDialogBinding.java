/*
 * Binds the layout_alert_time_chose_dialog layout by exposing its RelativeLayout root and eleven
 * child views: frames, cancel and confirm TextViews, a divider, and two time TextViews. The
 * inflate overloads create the tree and delegate to bind. bind looks up the ids in alphabetical
 * field order and builds the immutable binding only when every one resolves. A missing id stops
 * the search and throws, naming that id. getRoot returns the root the layout was inflated into.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

/**
 * A view Binding object class for the layout file layout_alert_time_chose_dialog.xml.
 * This class holds direct references to the Views that have an ID in the corresponding layout file.
 */
public final class LayoutAlertTimeChoseDialogBinding implements ViewBinding {
  /**
   * mainFrame is a separate RelativeLayout found by id inside this root, not the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomFrame;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout contentFrame;

  @NonNull
  public final LinearLayout hourFrame;

  @NonNull
  public final TextView line;

  @NonNull
  public final RelativeLayout mainFrame;

  @NonNull
  public final LinearLayout minuteFrame;

  @NonNull
  public final TextView timeAfter;

  @NonNull
  public final TextView timeAlert;

  @NonNull
  public final LinearLayout topFrame;

  /**
   * The parameter order must match the argument order in bind, because several parameters share a
   * type. Swapping two LinearLayout or TextView arguments would still compile but would bind the
   * wrong views.
   */
  private LayoutAlertTimeChoseDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomFrame, @NonNull TextView cancel, @NonNull TextView confirm,
      @NonNull LinearLayout contentFrame, @NonNull LinearLayout hourFrame, @NonNull TextView line,
      @NonNull RelativeLayout mainFrame, @NonNull LinearLayout minuteFrame,
      @NonNull TextView timeAfter, @NonNull TextView timeAlert, @NonNull LinearLayout topFrame) {
    this.rootView = rootView;
    this.bottomFrame = bottomFrame;
    this.cancel = cancel;
    this.confirm = confirm;
    this.contentFrame = contentFrame;
    this.hourFrame = hourFrame;
    this.line = line;
    this.mainFrame = mainFrame;
    this.minuteFrame = minuteFrame;
    this.timeAfter = timeAfter;
    this.timeAlert = timeAlert;
    this.topFrame = topFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertTimeChoseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertTimeChoseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The view joins parent only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_alert_time_chose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertTimeChoseDialogBinding bind(@NonNull View rootView) {
    // Stores the id being resolved so the message after the labelled block names the culprit. For
    // example, if hourFrame is missing, the three lookups before it have succeeded and the message
    // names hourFrame.
    int id;
    missingId: {
      // The eleven lookups run in a fixed order, and the first one that returns null ends the
      // search. Views after it are never checked.
      id = R.id.bottomFrame;
      LinearLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      LinearLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.hourFrame;
      LinearLayout hourFrame = ViewBindings.findChildViewById(rootView, id);
      if (hourFrame == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // mainFrame is looked up among the root's descendants even though the root is also a
      // RelativeLayout, so the layout needs a distinct inner view with this id.
      id = R.id.mainFrame;
      RelativeLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.minuteFrame;
      LinearLayout minuteFrame = ViewBindings.findChildViewById(rootView, id);
      if (minuteFrame == null) {
        break missingId;
      }

      id = R.id.timeAfter;
      TextView timeAfter = ViewBindings.findChildViewById(rootView, id);
      if (timeAfter == null) {
        break missingId;
      }

      id = R.id.timeAlert;
      TextView timeAlert = ViewBindings.findChildViewById(rootView, id);
      if (timeAlert == null) {
        break missingId;
      }

      id = R.id.topFrame;
      LinearLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, which keeps each
      // same-typed view in its own field.
      return new LayoutAlertTimeChoseDialogBinding((RelativeLayout) rootView, bottomFrame, cancel,
          confirm, contentFrame, hourFrame, line, mainFrame, minuteFrame, timeAfter, timeAlert,
          topFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
