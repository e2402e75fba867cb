/*
 * Binds the dialog_share_show_info layout, whose root is a NestedScrollView, to twenty-seven typed
 * view fields: frames, images, and text views for values and their units. inflate builds the tree
 * and hands it to bind, which searches for twenty-six children by id in the same order the fields
 * are declared, takes the root itself as svView, and constructs the binding only when every lookup
 * succeeded. Callers then read or fill the views through the returned object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.view.CircleImageView;

public final class DialogShareShowInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field here can be marked non-null because bind throws before construction if any
   * child is absent.
   */
  @NonNull
  public final RelativeLayout bloodOxygenFrame;

  @NonNull
  public final RelativeLayout bodyTemperatureFrame;

  @NonNull
  public final LinearLayout detailFrame;

  @NonNull
  public final RelativeLayout diastolicPressureFrame;

  /**
   * Typed as the imported CircleImageView, so the view under headPic must be that class or a
   * subclass; a plain ImageView there fails the generic lookup's cast with ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final CircleImageView headPic;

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

  /**
   * The same object as rootView: bind fills it by casting the root, so it is never null and never
   * a child view.
   */
  @NonNull
  public final NestedScrollView svView;

  @NonNull
  public final RelativeLayout systolicPressureFrame;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout topFrame;

  @NonNull
  public final TextView tvBtnCommit;

  @NonNull
  public final TextView tvDia;

  @NonNull
  public final TextView tvDiaUnit;

  @NonNull
  public final TextView tvName;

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
   * Private so that instances come only from bind, after each argument has been checked for null;
   * arguments follow the field declaration order, so adding a view means editing the field list,
   * this signature, the lookup chain and the final call together.
   */
  private DialogShareShowInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout bloodOxygenFrame, @NonNull RelativeLayout bodyTemperatureFrame,
      @NonNull LinearLayout detailFrame, @NonNull RelativeLayout diastolicPressureFrame,
      @NonNull CircleImageView headPic, @NonNull ImageView moodPic, @NonNull ImageView moodPic1,
      @NonNull TextView note, @NonNull RelativeLayout pulseRateFrame,
      @NonNull RelativeLayout pulseRateFrame1, @NonNull NestedScrollView svView,
      @NonNull RelativeLayout systolicPressureFrame, @NonNull TextView time,
      @NonNull RelativeLayout topFrame, @NonNull TextView tvBtnCommit, @NonNull TextView tvDia,
      @NonNull TextView tvDiaUnit, @NonNull TextView tvName, @NonNull TextView tvPi,
      @NonNull TextView tvPr, @NonNull TextView tvPulseRate, @NonNull TextView tvSpo2,
      @NonNull TextView tvSys, @NonNull TextView tvSysUnit, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureUnit, @NonNull RelativeLayout weakPerfusionFrame) {
    this.rootView = rootView;
    this.bloodOxygenFrame = bloodOxygenFrame;
    this.bodyTemperatureFrame = bodyTemperatureFrame;
    this.detailFrame = detailFrame;
    this.diastolicPressureFrame = diastolicPressureFrame;
    this.headPic = headPic;
    this.moodPic = moodPic;
    this.moodPic1 = moodPic1;
    this.note = note;
    this.pulseRateFrame = pulseRateFrame;
    this.pulseRateFrame1 = pulseRateFrame1;
    this.svView = svView;
    this.systolicPressureFrame = systolicPressureFrame;
    this.time = time;
    this.topFrame = topFrame;
    this.tvBtnCommit = tvBtnCommit;
    this.tvDia = tvDia;
    this.tvDiaUnit = tvDiaUnit;
    this.tvName = tvName;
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

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView type, narrower than the View the interface declares, so callers
    // can use scroll methods without casting; it is the same object as svView.
    return rootView;
  }

  @NonNull
  public static DialogShareShowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareShowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so inflation can give the root layout parameters; the view is attached
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_show_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a NestedScrollView, not only one made by
   * inflate; a root of another type throws ClassCastException at the svView cast, after the first
   * ten lookups have succeeded.
   */
  @NonNull
  public static DialogShareShowInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before the search so that, on a break, the shared throw below reports
      // exactly this id; with twenty-six lookups, the first absent one in this order is the only
      // one reported even if several are absent.
      id = R.id.bloodOxygenFrame;
      RelativeLayout bloodOxygenFrame = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenFrame == null) {
        break missingId;
      }

      id = R.id.bodyTemperatureFrame;
      RelativeLayout bodyTemperatureFrame = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureFrame == null) {
        break missingId;
      }

      id = R.id.detailFrame;
      LinearLayout detailFrame = ViewBindings.findChildViewById(rootView, id);
      if (detailFrame == null) {
        break missingId;
      }

      id = R.id.diastolicPressureFrame;
      RelativeLayout diastolicPressureFrame = ViewBindings.findChildViewById(rootView, id);
      if (diastolicPressureFrame == null) {
        break missingId;
      }

      id = R.id.headPic;
      CircleImageView headPic = ViewBindings.findChildViewById(rootView, id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.moodPic;
      ImageView moodPic = ViewBindings.findChildViewById(rootView, id);
      if (moodPic == null) {
        break missingId;
      }

      id = R.id.moodPic1;
      ImageView moodPic1 = ViewBindings.findChildViewById(rootView, id);
      if (moodPic1 == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.pulseRateFrame;
      RelativeLayout pulseRateFrame = ViewBindings.findChildViewById(rootView, id);
      if (pulseRateFrame == null) {
        break missingId;
      }

      id = R.id.pulseRateFrame1;
      RelativeLayout pulseRateFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (pulseRateFrame1 == null) {
        break missingId;
      }

      // svView is the root itself, so it is taken by a cast without a null check and without
      // touching id; the id left from pulseRateFrame1 is never read, because the next step
      // overwrites it.
      NestedScrollView svView = (NestedScrollView) rootView;

      id = R.id.systolicPressureFrame;
      RelativeLayout systolicPressureFrame = ViewBindings.findChildViewById(rootView, id);
      if (systolicPressureFrame == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.topFrame;
      RelativeLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = R.id.tv_btn_commit;
      TextView tvBtnCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCommit == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pi;
      TextView tvPi = ViewBindings.findChildViewById(rootView, id);
      if (tvPi == null) {
        break missingId;
      }

      id = R.id.tv_pr;
      TextView tvPr = ViewBindings.findChildViewById(rootView, id);
      if (tvPr == null) {
        break missingId;
      }

      id = R.id.tv_pulse_rate;
      TextView tvPulseRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseRate == null) {
        break missingId;
      }

      id = R.id.tv_spo2;
      TextView tvSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo2 == null) {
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

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_unit;
      TextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.weakPerfusionFrame;
      RelativeLayout weakPerfusionFrame = ViewBindings.findChildViewById(rootView, id);
      if (weakPerfusionFrame == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null; the root is cast a second time
      // here for the private field, so rootView and svView hold the same object.
      return new DialogShareShowInfoBinding((NestedScrollView) rootView, bloodOxygenFrame,
          bodyTemperatureFrame, detailFrame, diastolicPressureFrame, headPic, moodPic, moodPic1,
          note, pulseRateFrame, pulseRateFrame1, svView, systolicPressureFrame, time, topFrame,
          tvBtnCommit, tvDia, tvDiaUnit, tvName, tvPi, tvPr, tvPulseRate, tvSpo2, tvSys, tvSysUnit,
          tvTemperature, tvTemperatureUnit, weakPerfusionFrame);
    }
    // getResourceName maps the numeric id back to its package:type/name form; a layout without
    // tv_spo2, for example, fails at that step and the message ends with the tv_spo2 entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
