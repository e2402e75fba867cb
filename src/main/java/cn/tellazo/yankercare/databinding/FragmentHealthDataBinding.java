/*
 * Holds typed references to the views of the fragment_health_data layout, whose root is a
 * NestedScrollView holding frames, text inputs, image views and unit labels. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up each required child by id in a
 * fixed order and calls the private constructor only when every lookup succeeds. A missing view
 * ends binding with a NullPointerException naming the first absent id, so a partly filled instance
 * is never produced. Once built, the instance exposes the views through final fields and getRoot.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class FragmentHealthDataBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to this type, so the layout's top
   * element must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * RelativeLayout containers found by id under the root. Like every public field here, each is
   * final and set once by the constructor.
   */
  @NonNull
  public final RelativeLayout bloodOxygenFrame;

  @NonNull
  public final RelativeLayout bodyTemperatureFrame;

  @NonNull
  public final RelativeLayout diastolicPressureFrame;

  /**
   * Editable text fields. The binding only holds them, and reading or writing their text is left
   * to callers.
   */
  @NonNull
  public final EditText etDia;

  @NonNull
  public final EditText etPi;

  @NonNull
  public final EditText etPr;

  @NonNull
  public final EditText etPulse;

  @NonNull
  public final EditText etSpo2;

  @NonNull
  public final EditText etSys;

  @NonNull
  public final EditText etTemperature;

  /**
   * Image views looked up under the root. The binding attaches no listeners or drawables of its
   * own.
   */
  @NonNull
  public final ImageView eyeBloodOxygen;

  @NonNull
  public final ImageView eyeDiastolicPressure;

  @NonNull
  public final ImageView eyePulse;

  /**
   * eyePulseRate1 is bound to its own id, separate from eyePulse, and both must be present for
   * bind to succeed.
   */
  @NonNull
  public final ImageView eyePulseRate1;

  @NonNull
  public final ImageView eyeSystolicPressure;

  @NonNull
  public final ImageView eyeTemperature;

  @NonNull
  public final ImageView eyeWeakPerfusion;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView moodHappy;

  @NonNull
  public final ImageView moodJustSoso;

  @NonNull
  public final ImageView moodSad;

  @NonNull
  public final RelativeLayout pulseRateFrame;

  /**
   * pulseRateFrame1 has its own id, distinct from pulseRateFrame. Binding fails if either one is
   * absent.
   */
  @NonNull
  public final RelativeLayout pulseRateFrame1;

  @NonNull
  public final RelativeLayout systolicPressureFrame;

  @NonNull
  public final TextView tvDiaUnit;

  @NonNull
  public final TextView tvSysUnit;

  @NonNull
  public final TextView tvTemperatureUnit;

  @NonNull
  public final RelativeLayout weakPerfusionFrame;

  @NonNull
  public final TextView wordsNum;

  /**
   * Private, so bind is the only way to create an instance. It receives views that bind has
   * already checked are non-null and only stores them, in the same order as the field list.
   */
  private FragmentHealthDataBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout bloodOxygenFrame, @NonNull RelativeLayout bodyTemperatureFrame,
      @NonNull RelativeLayout diastolicPressureFrame, @NonNull EditText etDia, @NonNull EditText etPi,
      @NonNull EditText etPr, @NonNull EditText etPulse, @NonNull EditText etSpo2,
      @NonNull EditText etSys, @NonNull EditText etTemperature, @NonNull ImageView eyeBloodOxygen,
      @NonNull ImageView eyeDiastolicPressure, @NonNull ImageView eyePulse,
      @NonNull ImageView eyePulseRate1, @NonNull ImageView eyeSystolicPressure,
      @NonNull ImageView eyeTemperature, @NonNull ImageView eyeWeakPerfusion,
      @NonNull EditText input, @NonNull ImageView moodHappy, @NonNull ImageView moodJustSoso,
      @NonNull ImageView moodSad, @NonNull RelativeLayout pulseRateFrame,
      @NonNull RelativeLayout pulseRateFrame1, @NonNull RelativeLayout systolicPressureFrame,
      @NonNull TextView tvDiaUnit, @NonNull TextView tvSysUnit, @NonNull TextView tvTemperatureUnit,
      @NonNull RelativeLayout weakPerfusionFrame, @NonNull TextView wordsNum) {
    this.rootView = rootView;
    this.bloodOxygenFrame = bloodOxygenFrame;
    this.bodyTemperatureFrame = bodyTemperatureFrame;
    this.diastolicPressureFrame = diastolicPressureFrame;
    this.etDia = etDia;
    this.etPi = etPi;
    this.etPr = etPr;
    this.etPulse = etPulse;
    this.etSpo2 = etSpo2;
    this.etSys = etSys;
    this.etTemperature = etTemperature;
    this.eyeBloodOxygen = eyeBloodOxygen;
    this.eyeDiastolicPressure = eyeDiastolicPressure;
    this.eyePulse = eyePulse;
    this.eyePulseRate1 = eyePulseRate1;
    this.eyeSystolicPressure = eyeSystolicPressure;
    this.eyeTemperature = eyeTemperature;
    this.eyeWeakPerfusion = eyeWeakPerfusion;
    this.input = input;
    this.moodHappy = moodHappy;
    this.moodJustSoso = moodJustSoso;
    this.moodSad = moodSad;
    this.pulseRateFrame = pulseRateFrame;
    this.pulseRateFrame1 = pulseRateFrame1;
    this.systolicPressureFrame = systolicPressureFrame;
    this.tvDiaUnit = tvDiaUnit;
    this.tvSysUnit = tvSysUnit;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.weakPerfusionFrame = weakPerfusionFrame;
    this.wordsNum = wordsNum;
  }

  /**
   * Narrows ViewBinding's return type to NestedScrollView so callers need no cast. The value is
   * the exact view that was passed to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the inflated root stays detached and
   * gets no layout params from a parent.
   */
  @NonNull
  public static FragmentHealthDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done
    // separately below because inflating with attach true would return the parent, and bind needs
    // the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_health_data, parent, false);
    // A true attachToParent needs a non-null parent. addView runs before bind, so a view that then
    // fails binding is already attached when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out past the return with id still set to the missing
    // view, and falls through to the error code below.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if et_pi is
      // absent, the three frames and et_dia are found, id becomes R.id.et_pi, and the later views
      // are never searched.
      id = R.id.bloodOxygenFrame;
      // findChildViewById is generic, so the result is cast at this assignment. A view found under
      // this id with a different class fails with ClassCastException instead of breaking out.
      RelativeLayout bloodOxygenFrame = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenFrame == null) {
        break missingId;
      }

      id = R.id.bodyTemperatureFrame;
      RelativeLayout bodyTemperatureFrame = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureFrame == null) {
        break missingId;
      }

      id = R.id.diastolicPressureFrame;
      RelativeLayout diastolicPressureFrame = ViewBindings.findChildViewById(rootView, id);
      if (diastolicPressureFrame == null) {
        break missingId;
      }

      id = R.id.et_dia;
      EditText etDia = ViewBindings.findChildViewById(rootView, id);
      if (etDia == null) {
        break missingId;
      }

      id = R.id.et_pi;
      EditText etPi = ViewBindings.findChildViewById(rootView, id);
      if (etPi == null) {
        break missingId;
      }

      id = R.id.et_pr;
      EditText etPr = ViewBindings.findChildViewById(rootView, id);
      if (etPr == null) {
        break missingId;
      }

      id = R.id.et_pulse;
      EditText etPulse = ViewBindings.findChildViewById(rootView, id);
      if (etPulse == null) {
        break missingId;
      }

      id = R.id.et_spo2;
      EditText etSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (etSpo2 == null) {
        break missingId;
      }

      id = R.id.et_sys;
      EditText etSys = ViewBindings.findChildViewById(rootView, id);
      if (etSys == null) {
        break missingId;
      }

      id = R.id.et_temperature;
      EditText etTemperature = ViewBindings.findChildViewById(rootView, id);
      if (etTemperature == null) {
        break missingId;
      }

      id = R.id.eyeBloodOxygen;
      ImageView eyeBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (eyeBloodOxygen == null) {
        break missingId;
      }

      id = R.id.eyeDiastolicPressure;
      ImageView eyeDiastolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (eyeDiastolicPressure == null) {
        break missingId;
      }

      id = R.id.eyePulse;
      ImageView eyePulse = ViewBindings.findChildViewById(rootView, id);
      if (eyePulse == null) {
        break missingId;
      }

      id = R.id.eyePulseRate1;
      ImageView eyePulseRate1 = ViewBindings.findChildViewById(rootView, id);
      if (eyePulseRate1 == null) {
        break missingId;
      }

      id = R.id.eyeSystolicPressure;
      ImageView eyeSystolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (eyeSystolicPressure == null) {
        break missingId;
      }

      id = R.id.eyeTemperature;
      ImageView eyeTemperature = ViewBindings.findChildViewById(rootView, id);
      if (eyeTemperature == null) {
        break missingId;
      }

      id = R.id.eyeWeakPerfusion;
      ImageView eyeWeakPerfusion = ViewBindings.findChildViewById(rootView, id);
      if (eyeWeakPerfusion == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.moodHappy;
      ImageView moodHappy = ViewBindings.findChildViewById(rootView, id);
      if (moodHappy == null) {
        break missingId;
      }

      id = R.id.moodJustSoso;
      ImageView moodJustSoso = ViewBindings.findChildViewById(rootView, id);
      if (moodJustSoso == null) {
        break missingId;
      }

      id = R.id.moodSad;
      ImageView moodSad = ViewBindings.findChildViewById(rootView, id);
      if (moodSad == null) {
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

      id = R.id.systolicPressureFrame;
      RelativeLayout systolicPressureFrame = ViewBindings.findChildViewById(rootView, id);
      if (systolicPressureFrame == null) {
        break missingId;
      }

      id = R.id.tv_dia_unit;
      TextView tvDiaUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaUnit == null) {
        break missingId;
      }

      id = R.id.tv_sys_unit;
      TextView tvSysUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSysUnit == null) {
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

      // This is the last check for this layout. Reaching the return below means every listed id
      // resolved to a view.
      id = R.id.wordsNum;
      TextView wordsNum = ViewBindings.findChildViewById(rootView, id);
      if (wordsNum == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a NestedScrollView
      // fails here with ClassCastException.
      return new FragmentHealthDataBinding((NestedScrollView) rootView, bloodOxygenFrame,
          bodyTemperatureFrame, diastolicPressureFrame, etDia, etPi, etPr, etPulse, etSpo2, etSys,
          etTemperature, eyeBloodOxygen, eyeDiastolicPressure, eyePulse, eyePulseRate1,
          eyeSystolicPressure, eyeTemperature, eyeWeakPerfusion, input, moodHappy, moodJustSoso,
          moodSad, pulseRateFrame, pulseRateFrame1, systolicPressureFrame, tvDiaUnit, tvSysUnit,
          tvTemperatureUnit, weakPerfusionFrame, wordsNum);
    }
    // getResourceName turns the numeric id back into its package:type/entry name. A missing et_dia
    // is therefore reported with a name ending in id/et_dia.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull contract. Callers never receive a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
