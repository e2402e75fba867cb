/*
 * Gives typed, non-null access to the sixteen views of the alert-editing layout. inflate builds
 * the view tree and hands its root to bind. bind checks each id in turn and throws a
 * NullPointerException naming the first missing view, so a partly built binding never escapes. The
 * fields are final, so a binding stays tied to the tree it was made from. Every reference is a
 * direct view, with no nested bindings.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class ActivityAlertEditBinding implements ViewBinding {
  /**
   * getRoot returns this root. The RelativeLayout type depends on the cast in bind succeeding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertRingIcon;

  @NonNull
  public final ImageView alertTimeIcon;

  @NonNull
  public final ImageView alertTimesIcon;

  @NonNull
  public final LinearLayout oneTime;

  @NonNull
  public final LinearLayout oneTimePerDay;

  @NonNull
  public final TextView ring;

  @NonNull
  public final ImageView ringArrow;

  @NonNull
  public final TextView ringtone;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView timeArrow;

  @NonNull
  public final LinearLayout typeEat;

  @NonNull
  public final RelativeLayout typeFrame;

  @NonNull
  public final LinearLayout typeMeasure;

  @NonNull
  public final LinearLayout typeMotion;

  @NonNull
  public final TextView typeTitle;

  /**
   * The constructor is private, so instances exist only after bind has confirmed that every view
   * is present.
   */
  private ActivityAlertEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alertRingIcon, @NonNull ImageView alertTimeIcon,
      @NonNull ImageView alertTimesIcon, @NonNull LinearLayout oneTime,
      @NonNull LinearLayout oneTimePerDay, @NonNull TextView ring, @NonNull ImageView ringArrow,
      @NonNull TextView ringtone, @NonNull TextView submit, @NonNull TextView time,
      @NonNull ImageView timeArrow, @NonNull LinearLayout typeEat,
      @NonNull RelativeLayout typeFrame, @NonNull LinearLayout typeMeasure,
      @NonNull LinearLayout typeMotion, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.alertRingIcon = alertRingIcon;
    this.alertTimeIcon = alertTimeIcon;
    this.alertTimesIcon = alertTimesIcon;
    this.oneTime = oneTime;
    this.oneTimePerDay = oneTimePerDay;
    this.ring = ring;
    this.ringArrow = ringArrow;
    this.ringtone = ringtone;
    this.submit = submit;
    this.time = time;
    this.timeArrow = timeArrow;
    this.typeEat = typeEat;
    this.typeFrame = typeFrame;
    this.typeMeasure = typeMeasure;
    this.typeMotion = typeMotion;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, no container is used to resolve the XML root's layout parameters, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityAlertEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns this layout's root rather than the
    // parent. The parent still determines the layout parameters, and attaching happens on the next
    // lines when requested.
    View root = inflater.inflate(R.layout.activity_alert_edit, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, and only reads the tree.
   */
  @NonNull
  public static ActivityAlertEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the exception below. Falling through to the return means all
    // sixteen views were found.
    missingId: {
      // The order of these checks decides which id is reported when more than one view is absent.
      id = R.id.alertRingIcon;
      ImageView alertRingIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertRingIcon == null) {
        break missingId;
      }

      id = R.id.alertTimeIcon;
      ImageView alertTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertTimeIcon == null) {
        break missingId;
      }

      id = R.id.alertTimesIcon;
      ImageView alertTimesIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertTimesIcon == null) {
        break missingId;
      }

      id = R.id.oneTime;
      LinearLayout oneTime = ViewBindings.findChildViewById(rootView, id);
      if (oneTime == null) {
        break missingId;
      }

      id = R.id.oneTimePerDay;
      LinearLayout oneTimePerDay = ViewBindings.findChildViewById(rootView, id);
      if (oneTimePerDay == null) {
        break missingId;
      }

      id = R.id.ring;
      TextView ring = ViewBindings.findChildViewById(rootView, id);
      if (ring == null) {
        break missingId;
      }

      id = R.id.ringArrow;
      ImageView ringArrow = ViewBindings.findChildViewById(rootView, id);
      if (ringArrow == null) {
        break missingId;
      }

      id = R.id.ringtone;
      TextView ringtone = ViewBindings.findChildViewById(rootView, id);
      if (ringtone == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeArrow;
      ImageView timeArrow = ViewBindings.findChildViewById(rootView, id);
      if (timeArrow == null) {
        break missingId;
      }

      id = R.id.typeEat;
      LinearLayout typeEat = ViewBindings.findChildViewById(rootView, id);
      if (typeEat == null) {
        break missingId;
      }

      id = R.id.typeFrame;
      RelativeLayout typeFrame = ViewBindings.findChildViewById(rootView, id);
      if (typeFrame == null) {
        break missingId;
      }

      id = R.id.typeMeasure;
      LinearLayout typeMeasure = ViewBindings.findChildViewById(rootView, id);
      if (typeMeasure == null) {
        break missingId;
      }

      id = R.id.typeMotion;
      LinearLayout typeMotion = ViewBindings.findChildViewById(rootView, id);
      if (typeMotion == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout, as getRoot declares.
      return new ActivityAlertEditBinding((RelativeLayout) rootView, alertRingIcon, alertTimeIcon,
          alertTimesIcon, oneTime, oneTimePerDay, ring, ringArrow, ringtone, submit, time, timeArrow,
          typeEat, typeFrame, typeMeasure, typeMotion, typeTitle);
    }
    // Only reachable through a break, so id is the view that failed. getResourceName produces a
    // name like "package:id/entry" for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
