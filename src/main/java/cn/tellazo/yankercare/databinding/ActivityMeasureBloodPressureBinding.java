/*
 * Gives screen code typed, final references to the views of the blood pressure measurement layout,
 * so it needs no lookups of its own. A caller gets an instance either from inflate, which builds
 * the layout and passes its root to bind, or from bind on a view tree that already exists. bind
 * finds each required child by ID in a fixed order and stops at the first one that is absent. A
 * returned instance therefore always holds the root and all seventeen child views.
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
import cn.tellazo.yankercare.views.BloodPressurePictureView;

public final class ActivityMeasureBloodPressureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BloodPressurePictureView bloodPressureView;

  @NonNull
  public final RelativeLayout cuffPressureFrame;

  @NonNull
  public final RelativeLayout diastolicFrame;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final RelativeLayout pulseFrame;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusPic;

  @NonNull
  public final RelativeLayout systolicFrame;

  @NonNull
  public final TextView tvDia;

  @NonNull
  public final TextView tvDiaUnit;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView tvPulseRate;

  @NonNull
  public final TextView tvSys;

  @NonNull
  public final TextView tvSysUnit;

  /**
   * Private, so instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private ActivityMeasureBloodPressureBinding(@NonNull RelativeLayout rootView,
      @NonNull BloodPressurePictureView bloodPressureView,
      @NonNull RelativeLayout cuffPressureFrame, @NonNull RelativeLayout diastolicFrame,
      @NonNull RelativeLayout emptyView, @NonNull TextView name, @NonNull ImageView pic,
      @NonNull RelativeLayout pulseFrame, @NonNull TextView status, @NonNull ImageView statusPic,
      @NonNull RelativeLayout systolicFrame, @NonNull TextView tvDia, @NonNull TextView tvDiaUnit,
      @NonNull TextView tvInterval, @NonNull TextView tvPress, @NonNull TextView tvPulseRate,
      @NonNull TextView tvSys, @NonNull TextView tvSysUnit) {
    this.rootView = rootView;
    this.bloodPressureView = bloodPressureView;
    this.cuffPressureFrame = cuffPressureFrame;
    this.diastolicFrame = diastolicFrame;
    this.emptyView = emptyView;
    this.name = name;
    this.pic = pic;
    this.pulseFrame = pulseFrame;
    this.status = status;
    this.statusPic = statusPic;
    this.systolicFrame = systolicFrame;
    this.tvDia = tvDia;
    this.tvDiaUnit = tvDiaUnit;
    this.tvInterval = tvInterval;
    this.tvPress = tvPress;
    this.tvPulseRate = tvPulseRate;
    this.tvSys = tvSys;
    this.tvSysUnit = tvSysUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind, which is the view inflate produced when
    // inflate was used.
    return rootView;
  }

  @NonNull
  public static ActivityMeasureBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. A supplied parent only shapes its layout
    // params, and attaching is done by hand below, so bind always receives this root view. With
    // attachToParent true the parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_measure_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureBloodPressureBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // error path below it.
    missingId: {
      id = R.id.bloodPressureView;
      // findChildViewById searches the views below rootView for the ID and gives null when none
      // matches, which each check turns into a break.
      BloodPressurePictureView bloodPressureView = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureView == null) {
        break missingId;
      }

      id = R.id.cuffPressureFrame;
      RelativeLayout cuffPressureFrame = ViewBindings.findChildViewById(rootView, id);
      if (cuffPressureFrame == null) {
        break missingId;
      }

      id = R.id.diastolicFrame;
      RelativeLayout diastolicFrame = ViewBindings.findChildViewById(rootView, id);
      if (diastolicFrame == null) {
        break missingId;
      }

      id = R.id.emptyView;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.pulseFrame;
      RelativeLayout pulseFrame = ViewBindings.findChildViewById(rootView, id);
      if (pulseFrame == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusPic;
      ImageView statusPic = ViewBindings.findChildViewById(rootView, id);
      if (statusPic == null) {
        break missingId;
      }

      id = R.id.systolicFrame;
      RelativeLayout systolicFrame = ViewBindings.findChildViewById(rootView, id);
      if (systolicFrame == null) {
        break missingId;
      }

      id = R.id.tv_dia;
      TextView tvDia = ViewBindings.findChildViewById(rootView, id);
      if (tvDia == null) {
        break missingId;
      }

      id = R.id.tv_dia_unit;
      TextView tvDiaUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaUnit == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tv_press;
      TextView tvPress = ViewBindings.findChildViewById(rootView, id);
      if (tvPress == null) {
        break missingId;
      }

      id = R.id.tv_pulse_rate;
      TextView tvPulseRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseRate == null) {
        break missingId;
      }

      id = R.id.tv_sys;
      TextView tvSys = ViewBindings.findChildViewById(rootView, id);
      if (tvSys == null) {
        break missingId;
      }

      id = R.id.tv_sys_unit;
      TextView tvSysUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSysUnit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityMeasureBloodPressureBinding((RelativeLayout) rootView, bloodPressureView,
          cuffPressureFrame, diastolicFrame, emptyView, name, pic, pulseFrame, status, statusPic,
          systolicFrame, tvDia, tvDiaUnit, tvInterval, tvPress, tvPulseRate, tvSys, tvSysUnit);
    }
    // Turns the failing numeric ID into its full resource name; if tv_pulse_rate were absent, the
    // name would be in the form package:id/tv_pulse_rate.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull promise on bind, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
