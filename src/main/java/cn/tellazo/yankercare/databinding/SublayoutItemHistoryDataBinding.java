/*
 * Wraps one inflated sublayout_item_history_data row and exposes its views as typed, non-null
 * fields, so callers avoid repeated id lookups. Callers either use one of the two inflate
 * overloads, which both end in bind, or call bind directly on a view they already hold. bind looks
 * up every required id under the root in a fixed order. The private constructor is reached only
 * when all of those lookups succeed, so each public field is set once and never changes
 * afterwards. A missing id stops the lookups at the first gap and raises a NullPointerException
 * that names that id.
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

public final class SublayoutItemHistoryDataBinding implements ViewBinding {
  /**
   * Root LinearLayout of the row, returned by getRoot and kept private so the only access is
   * through that ViewBinding method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrowPic;

  @NonNull
  public final RelativeLayout bloodOxygenFrame;

  @NonNull
  public final RelativeLayout bodyTemperatureFrame;

  @NonNull
  public final LinearLayout detailFrame;

  @NonNull
  public final RelativeLayout diastolicPressureFrame;

  /**
   * Not looked up by id: bind casts the root itself into this field, so item and getRoot() return
   * one object.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView moodPic;

  @NonNull
  public final ImageView moodPic1;

  @NonNull
  public final TextView note;

  @NonNull
  public final RelativeLayout pulseRateFrame;

  @NonNull
  public final RelativeLayout pulseRateFrame1;

  @NonNull
  public final TextView sharePic;

  @NonNull
  public final RelativeLayout systolicPressureFrame;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout topFrame;

  @NonNull
  public final TextView tvDia;

  @NonNull
  public final TextView tvDiaUnit;

  @NonNull
  public final TextView tvPi;

  @NonNull
  public final TextView tvPr;

  @NonNull
  public final TextView tvPulseRate;

  @NonNull
  public final TextView tvSpo2;

  @NonNull
  public final TextView tvSys;

  @NonNull
  public final TextView tvSysUnit;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureUnit;

  @NonNull
  public final RelativeLayout weakPerfusionFrame;

  /**
   * Stores each argument unchanged and is private, so instances come only from bind after every
   * view has been found and cast. The parameter order must match the argument order of the call in
   * bind. Adding a view therefore means adding a field, a parameter, an assignment and a lookup in
   * bind, all in step.
   */
  private SublayoutItemHistoryDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arrowPic, @NonNull RelativeLayout bloodOxygenFrame,
      @NonNull RelativeLayout bodyTemperatureFrame, @NonNull LinearLayout detailFrame,
      @NonNull RelativeLayout diastolicPressureFrame, @NonNull LinearLayout item,
      @NonNull ImageView moodPic, @NonNull ImageView moodPic1, @NonNull TextView note,
      @NonNull RelativeLayout pulseRateFrame, @NonNull RelativeLayout pulseRateFrame1,
      @NonNull TextView sharePic, @NonNull RelativeLayout systolicPressureFrame,
      @NonNull TextView time, @NonNull RelativeLayout topFrame, @NonNull TextView tvDia,
      @NonNull TextView tvDiaUnit, @NonNull TextView tvPi, @NonNull TextView tvPr,
      @NonNull TextView tvPulseRate, @NonNull TextView tvSpo2, @NonNull TextView tvSys,
      @NonNull TextView tvSysUnit, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureUnit, @NonNull RelativeLayout weakPerfusionFrame) {
    this.rootView = rootView;
    this.arrowPic = arrowPic;
    this.bloodOxygenFrame = bloodOxygenFrame;
    this.bodyTemperatureFrame = bodyTemperatureFrame;
    this.detailFrame = detailFrame;
    this.diastolicPressureFrame = diastolicPressureFrame;
    this.item = item;
    this.moodPic = moodPic;
    this.moodPic1 = moodPic1;
    this.note = note;
    this.pulseRateFrame = pulseRateFrame;
    this.pulseRateFrame1 = pulseRateFrame1;
    this.sharePic = sharePic;
    this.systolicPressureFrame = systolicPressureFrame;
    this.time = time;
    this.topFrame = topFrame;
    this.tvDia = tvDia;
    this.tvDiaUnit = tvDiaUnit;
    this.tvPi = tvPi;
    this.tvPr = tvPr;
    this.tvPulseRate = tvPulseRate;
    this.tvSpo2 = tvSpo2;
    this.tvSys = tvSys;
    this.tvSysUnit = tvSysUnit;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.weakPerfusionFrame = weakPerfusionFrame;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout because bind already cast
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
   * container; use the three-argument form when the row will live in a known parent.
   */
  @NonNull
  public static SublayoutItemHistoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, because LayoutInflater
   * would then return the parent rather than the new row, and bind needs the row. Passing parent
   * still lets the inflater build the row's LayoutParams. When attachToParent is true, parent must
   * not be null, since addView is called on it.
   */
  @NonNull
  public static SublayoutItemHistoryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sublayout_item_history_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast rather than returning a partly filled binding. Each required view must exist under
   * rootView with the expected widget class, or a NullPointerException (missing id) or
   * ClassCastException (wrong class) is thrown. The root itself must be a LinearLayout.
   */
  @NonNull
  public static SublayoutItemHistoryDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id being looked up; the only exit without a break is the return at its end.
    missingId: {
      // Lookups run in field-name order, so only the first gap is reported: if both note and tv_pi
      // are absent, the error names note because note is checked first.
      id = R.id.arrowPic;
      TextView arrowPic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (arrowPic == null) {
        break missingId;
      }

      id = R.id.bloodOxygenFrame;
      RelativeLayout bloodOxygenFrame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenFrame == null) {
        break missingId;
      }

      id = R.id.bodyTemperatureFrame;
      RelativeLayout bodyTemperatureFrame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureFrame == null) {
        break missingId;
      }

      id = R.id.detailFrame;
      LinearLayout detailFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailFrame == null) {
        break missingId;
      }

      id = R.id.diastolicPressureFrame;
      RelativeLayout diastolicPressureFrame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (diastolicPressureFrame == null) {
        break missingId;
      }

      // item is the root cast rather than a child lookup, so it needs no null check and leaves id
      // unchanged; it fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.moodPic;
      ImageView moodPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moodPic == null) {
        break missingId;
      }

      id = R.id.moodPic1;
      ImageView moodPic1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moodPic1 == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.pulseRateFrame;
      RelativeLayout pulseRateFrame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pulseRateFrame == null) {
        break missingId;
      }

      id = R.id.pulseRateFrame1;
      RelativeLayout pulseRateFrame1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pulseRateFrame1 == null) {
        break missingId;
      }

      id = R.id.sharePic;
      TextView sharePic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sharePic == null) {
        break missingId;
      }

      id = R.id.systolicPressureFrame;
      RelativeLayout systolicPressureFrame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (systolicPressureFrame == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.topFrame;
      RelativeLayout topFrame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = R.id.tv_dia;
      TextView tvDia = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDia == null) {
        break missingId;
      }

      id = R.id.tv_dia_unit;
      TextView tvDiaUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiaUnit == null) {
        break missingId;
      }

      id = R.id.tv_pi;
      TextView tvPi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPi == null) {
        break missingId;
      }

      id = R.id.tv_pr;
      TextView tvPr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPr == null) {
        break missingId;
      }

      id = R.id.tv_pulse_rate;
      TextView tvPulseRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPulseRate == null) {
        break missingId;
      }

      id = R.id.tv_spo2;
      TextView tvSpo2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpo2 == null) {
        break missingId;
      }

      id = R.id.tv_sys;
      TextView tvSys = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSys == null) {
        break missingId;
      }

      id = R.id.tv_sys_unit;
      TextView tvSysUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSysUnit == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_unit;
      TextView tvTemperatureUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      // Last required lookup; a layout missing only this view still runs all earlier lookups
      // before failing here.
      id = R.id.weakPerfusionFrame;
      RelativeLayout weakPerfusionFrame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (weakPerfusionFrame == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; rootView is cast again for the root field,
      // so root and item refer to the same object.
      return new SublayoutItemHistoryDataBinding((LinearLayout) rootView, arrowPic,
          bloodOxygenFrame, bodyTemperatureFrame, detailFrame, diastolicPressureFrame, item,
          moodPic, moodPic1, note, pulseRateFrame, pulseRateFrame1, sharePic, systolicPressureFrame,
          time, topFrame, tvDia, tvDiaUnit, tvPi, tvPr, tvPulseRate, tvSpo2, tvSys, tvSysUnit,
          tvTemperature, tvTemperatureUnit, weakPerfusionFrame);
    }
    // Turns the failing int id into its full resource name, so a missing tv_pi yields a name of
    // the form <package>:id/tv_pi and the message reads "Missing required view with ID: " followed
    // by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
