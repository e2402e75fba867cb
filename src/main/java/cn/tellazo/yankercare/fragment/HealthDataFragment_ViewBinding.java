/*
 * Connects a HealthDataFragment to the views inside its inflated layout and later undoes that
 * link. The constructor looks up each view by resource id and stores it in the fragment's field.
 * For the ten eye and mood images it also installs a click listener that forwards to the
 * fragment's click method, and it keeps its own reference to each of those ten views. unbind must
 * run at most once; afterwards the fragment's view fields are null and the ten views no longer
 * call back into it.
 */
package cn.tellazo.yankercare.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

public class HealthDataFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null and uses that null to detect a second call.
   */
  private HealthDataFragment target;

  /**
   * Kept only so unbind can detach the click listeners, because by then unbind has already nulled
   * the fragment's own fields.
   */
  private View eyeBloodOxygenView;
  private View eyePulseView;
  private View eyeWeakPerfusionView;
  private View eyeSystolicPressureView;
  private View eyeDiastolicPressureView;
  private View eyePulseRate1View;
  private View eyeTemperatureView;
  private View moodHappyView;
  private View moodJustSosoView;
  private View moodSadView;

  /**
   * Every id looked up here must exist in source with the expected type; Utils.findRequiredView
   * and castView throw IllegalStateException otherwise, and the quoted description names the field
   * or method in that message. Assignments happen in order, so a failure partway leaves earlier
   * fields set and later ones untouched.
   */
  public HealthDataFragment_ViewBinding(final HealthDataFragment target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup and its listener setup.
    View view;
    target.bloodOxygenFrame = Utils.findRequiredViewAsType(source, R.id.bloodOxygenFrame, "field 'bloodOxygenFrame'", RelativeLayout.class);
    // Looked up untyped first so the same instance can be cast into the field, stored for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.eyeBloodOxygen, "field 'eyeBloodOxygen' and method 'click'");
    target.eyeBloodOxygen = Utils.castView(view, R.id.eyeBloodOxygen, "field 'eyeBloodOxygen'", ImageView.class);
    eyeBloodOxygenView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so a fast double tap reaches click once. The listener captures
    // target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Same three steps as above, repeated for each measurement row: frame field, image field, then
    // click forwarding.
    target.pulseRateFrame = Utils.findRequiredViewAsType(source, R.id.pulseRateFrame, "field 'pulseRateFrame'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.eyePulse, "field 'eyePulse' and method 'click'");
    target.eyePulse = Utils.castView(view, R.id.eyePulse, "field 'eyePulse'", ImageView.class);
    eyePulseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.weakPerfusionFrame = Utils.findRequiredViewAsType(source, R.id.weakPerfusionFrame, "field 'weakPerfusionFrame'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.eyeWeakPerfusion, "field 'eyeWeakPerfusion' and method 'click'");
    target.eyeWeakPerfusion = Utils.castView(view, R.id.eyeWeakPerfusion, "field 'eyeWeakPerfusion'", ImageView.class);
    eyeWeakPerfusionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.systolicPressureFrame = Utils.findRequiredViewAsType(source, R.id.systolicPressureFrame, "field 'systolicPressureFrame'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.eyeSystolicPressure, "field 'eyeSystolicPressure' and method 'click'");
    target.eyeSystolicPressure = Utils.castView(view, R.id.eyeSystolicPressure, "field 'eyeSystolicPressure'", ImageView.class);
    eyeSystolicPressureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.diastolicPressureFrame = Utils.findRequiredViewAsType(source, R.id.diastolicPressureFrame, "field 'diastolicPressureFrame'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.eyeDiastolicPressure, "field 'eyeDiastolicPressure' and method 'click'");
    target.eyeDiastolicPressure = Utils.castView(view, R.id.eyeDiastolicPressure, "field 'eyeDiastolicPressure'", ImageView.class);
    eyeDiastolicPressureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.pulseRateFrame1 = Utils.findRequiredViewAsType(source, R.id.pulseRateFrame1, "field 'pulseRateFrame1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.eyePulseRate1, "field 'eyePulseRate1' and method 'click'");
    target.eyePulseRate1 = Utils.castView(view, R.id.eyePulseRate1, "field 'eyePulseRate1'", ImageView.class);
    eyePulseRate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.bodyTemperatureFrame = Utils.findRequiredViewAsType(source, R.id.bodyTemperatureFrame, "field 'bodyTemperatureFrame'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.eyeTemperature, "field 'eyeTemperature' and method 'click'");
    target.eyeTemperature = Utils.castView(view, R.id.eyeTemperature, "field 'eyeTemperature'", ImageView.class);
    eyeTemperatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The mood images have no surrounding frame field, only the image and its click forwarding;
    // all ten clickable views share one click method, so click must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.moodHappy, "field 'moodHappy' and method 'click'");
    target.moodHappy = Utils.castView(view, R.id.moodHappy, "field 'moodHappy'", ImageView.class);
    moodHappyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moodJustSoso, "field 'moodJustSoso' and method 'click'");
    target.moodJustSoso = Utils.castView(view, R.id.moodJustSoso, "field 'moodJustSoso'", ImageView.class);
    moodJustSosoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moodSad, "field 'moodSad' and method 'click'");
    target.moodSad = Utils.castView(view, R.id.moodSad, "field 'moodSad'", ImageView.class);
    moodSadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These remaining views only get fields and no listeners, so unbind has nothing to detach for
    // them.
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.wordsNum = Utils.findRequiredViewAsType(source, R.id.wordsNum, "field 'wordsNum'", TextView.class);
    target.etSpo2 = Utils.findRequiredViewAsType(source, R.id.et_spo2, "field 'etSpo2'", EditText.class);
    target.etPr = Utils.findRequiredViewAsType(source, R.id.et_pr, "field 'etPr'", EditText.class);
    target.etPi = Utils.findRequiredViewAsType(source, R.id.et_pi, "field 'etPi'", EditText.class);
    target.etSys = Utils.findRequiredViewAsType(source, R.id.et_sys, "field 'etSys'", EditText.class);
    target.etDia = Utils.findRequiredViewAsType(source, R.id.et_dia, "field 'etDia'", EditText.class);
    target.etPulse = Utils.findRequiredViewAsType(source, R.id.et_pulse, "field 'etPulse'", EditText.class);
    target.etTemperature = Utils.findRequiredViewAsType(source, R.id.et_temperature, "field 'etTemperature'", EditText.class);
    target.tvSysUnit = Utils.findRequiredViewAsType(source, R.id.tv_sys_unit, "field 'tvSysUnit'", TextView.class);
    target.tvDiaUnit = Utils.findRequiredViewAsType(source, R.id.tv_dia_unit, "field 'tvDiaUnit'", TextView.class);
    target.tvTemperatureUnit = Utils.findRequiredViewAsType(source, R.id.tv_temperature_unit, "field 'tvTemperatureUnit'", TextView.class);
  }

  /**
   * Releases the fragment's view references so they do not outlive the layout, and removes the
   * listeners so the views stop holding the fragment.
   */
  @Override
  public void unbind() {
    HealthDataFragment target = this.target;
    // Calling unbind twice throws; target is cleared before any other step, so this check holds
    // even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, including the frames and text fields that have
    // no listener.
    target.bloodOxygenFrame = null;
    target.eyeBloodOxygen = null;
    target.pulseRateFrame = null;
    target.eyePulse = null;
    target.weakPerfusionFrame = null;
    target.eyeWeakPerfusion = null;
    target.systolicPressureFrame = null;
    target.eyeSystolicPressure = null;
    target.diastolicPressureFrame = null;
    target.eyeDiastolicPressure = null;
    target.pulseRateFrame1 = null;
    target.eyePulseRate1 = null;
    target.bodyTemperatureFrame = null;
    target.eyeTemperature = null;
    target.moodHappy = null;
    target.moodJustSoso = null;
    target.moodSad = null;
    target.input = null;
    target.wordsNum = null;
    target.etSpo2 = null;
    target.etPr = null;
    target.etPi = null;
    target.etSys = null;
    target.etDia = null;
    target.etPulse = null;
    target.etTemperature = null;
    target.tvSysUnit = null;
    target.tvDiaUnit = null;
    target.tvTemperatureUnit = null;

    // Each listener is removed before its reference is dropped; these stored views are the only
    // handles left at this point.
    eyeBloodOxygenView.setOnClickListener(null);
    eyeBloodOxygenView = null;
    eyePulseView.setOnClickListener(null);
    eyePulseView = null;
    eyeWeakPerfusionView.setOnClickListener(null);
    eyeWeakPerfusionView = null;
    eyeSystolicPressureView.setOnClickListener(null);
    eyeSystolicPressureView = null;
    eyeDiastolicPressureView.setOnClickListener(null);
    eyeDiastolicPressureView = null;
    eyePulseRate1View.setOnClickListener(null);
    eyePulseRate1View = null;
    eyeTemperatureView.setOnClickListener(null);
    eyeTemperatureView = null;
    moodHappyView.setOnClickListener(null);
    moodHappyView = null;
    moodJustSosoView.setOnClickListener(null);
    moodJustSosoView = null;
    moodSadView.setOnClickListener(null);
    moodSadView = null;
  }
}
