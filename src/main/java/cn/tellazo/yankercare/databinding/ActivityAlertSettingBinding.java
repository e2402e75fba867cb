/*
 * Gives typed, non-null access to the twenty named children of the activity_alert_setting layout,
 * whose root is a RelativeLayout. The inflate overloads build the view tree and pass its root to
 * bind, and bind can also be given a tree inflated some other way. bind looks each id up in a
 * fixed order and calls the private constructor only when every lookup succeeds, so an instance
 * never holds a missing view. The first id it cannot find ends binding with a NullPointerException
 * that names that resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.views.SingleLineTextView;

public final class ActivityAlertSettingBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out with the concrete RelativeLayout type instead of plain
   * View.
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
  public final TextView emptyView;

  @NonNull
  public final RecyclerView listView;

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
  public final TextView tvAlertTime;

  /**
   * Declared as the app's SingleLineTextView, so the view with id tv_c must be that class or a
   * subclass; the lookup in bind casts on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final SingleLineTextView tvC;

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
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor itself only stores them. Several arguments share a type, so a swap in bind's
   * call would still compile but bind the wrong view.
   */
  private ActivityAlertSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alertRingIcon, @NonNull ImageView alertTimeIcon,
      @NonNull ImageView alertTimesIcon, @NonNull TextView emptyView,
      @NonNull RecyclerView listView, @NonNull LinearLayout oneTime,
      @NonNull LinearLayout oneTimePerDay, @NonNull TextView ring, @NonNull ImageView ringArrow,
      @NonNull TextView ringtone, @NonNull TextView submit, @NonNull TextView time,
      @NonNull ImageView timeArrow, @NonNull TextView tvAlertTime, @NonNull SingleLineTextView tvC,
      @NonNull LinearLayout typeEat, @NonNull RelativeLayout typeFrame,
      @NonNull LinearLayout typeMeasure, @NonNull LinearLayout typeMotion, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.alertRingIcon = alertRingIcon;
    this.alertTimeIcon = alertTimeIcon;
    this.alertTimesIcon = alertTimesIcon;
    this.emptyView = emptyView;
    this.listView = listView;
    this.oneTime = oneTime;
    this.oneTimePerDay = oneTimePerDay;
    this.ring = ring;
    this.ringArrow = ringArrow;
    this.ringtone = ringtone;
    this.submit = submit;
    this.time = time;
    this.timeArrow = timeArrow;
    this.tvAlertTime = tvAlertTime;
    this.tvC = tvC;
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
   * Shortcut for inflating with no parent: the root gets no layout params from a container and is
   * attached nowhere, so the caller must place it.
   */
  @NonNull
  public static ActivityAlertSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, because LayoutInflater
    // would otherwise return the parent instead of the layout's root; a given parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_alert_setting, parent, false);
    // Attaching needs a parent: passing true with a null parent throws NullPointerException here,
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in field order and stops at the first gap. For example, if both ring and submit
   * are absent, ring is looked up first, so the error names ring and submit is never checked.
   */
  @NonNull
  public static ActivityAlertSettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.alertRingIcon;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the id; if the root is not a ViewGroup, every lookup returns null and the error
      // names alertRingIcon.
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

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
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

      id = R.id.tv_alert_time;
      TextView tvAlertTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTime == null) {
        break missingId;
      }

      id = R.id.tv_c;
      SingleLineTextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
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

      // The cast happens only here, after all twenty lookups; a root that is not a RelativeLayout
      // throws ClassCastException even when every child was found.
      return new ActivityAlertSettingBinding((RelativeLayout) rootView, alertRingIcon, alertTimeIcon,
          alertTimesIcon, emptyView, listView, oneTime, oneTimePerDay, ring, ringArrow, ringtone,
          submit, time, timeArrow, tvAlertTime, tvC, typeEat, typeFrame, typeMeasure, typeMotion,
          typeTitle);
    }
    // getResourceName gives the full name package:id/entry, so a missing tv_alert_time view yields
    // a message ending in :id/tv_alert_time, the layout's name, not the field name tvAlertTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
