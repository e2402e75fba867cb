/*
 * Looks up the blood pressure screen's views in a layout and stores them in the activity's fields,
 * then clears them again on unbind. Construction does every lookup at once. It also wires the
 * back-button view to the activity's click method through a debouncing listener. unbind nulls the
 * same fields, detaches that listener and can run only once. Between the two calls the binding
 * holds the activity and the back-button view, so unbind has to be called on the same instance
 * that did the binding.
 */
package cn.tellazo.yankercare.activity.testing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.views.BloodPressurePictureView;

public class MeasureBloodPressureActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which marks the binding as used
   * up.
   */
  private MeasureBloodPressureActivity target;

  /**
   * The binding's own reference to the back-button view. unbind uses it to remove the listener
   * after the activity's titleBackBtn field has already been nulled.
   */
  private View titleBackBtnView;

  public MeasureBloodPressureActivity_ViewBinding(MeasureBloodPressureActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    // Otherwise the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public MeasureBloodPressureActivity_ViewBinding(final MeasureBloodPressureActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in order, and each throws IllegalStateException if its id is missing or the view
    // has the wrong type. Fields assigned before a failure stay set, and later ones stay unset.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bloodPressureView = Utils.findRequiredViewAsType(source, R.id.bloodPressureView, "field 'bloodPressureView'", BloodPressurePictureView.class);
    // Found untyped first because the same view both fills a field and receives a listener. The
    // message names both uses, so a missing view is reported against either.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'click'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", LinearLayout.class);
    titleBackBtnView = view;
    // Forwards taps to the activity's click method. Repeat clicks that arrive before the re-enable
    // step posted to the view has run are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.titleRightTxt, "field 'titleRightTxt'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.titleRightImg, "field 'titleRightImg'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", LinearLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Layout id status fills the field tvStatus. Id and field names differ here, so search by id
    // when editing the layout.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'tvStatus'", TextView.class);
    target.statusPic = Utils.findRequiredViewAsType(source, R.id.statusPic, "field 'statusPic'", ImageView.class);
    target.tvSys = Utils.findRequiredViewAsType(source, R.id.tv_sys, "field 'tvSys'", TextView.class);
    target.systolicFrame = Utils.findRequiredViewAsType(source, R.id.systolicFrame, "field 'systolicFrame'", RelativeLayout.class);
    target.tvDia = Utils.findRequiredViewAsType(source, R.id.tv_dia, "field 'tvDia'", TextView.class);
    target.diastolicFrame = Utils.findRequiredViewAsType(source, R.id.diastolicFrame, "field 'diastolicFrame'", RelativeLayout.class);
    target.tvPulseRate = Utils.findRequiredViewAsType(source, R.id.tv_pulse_rate, "field 'tvPulseRate'", TextView.class);
    target.pulseFrame = Utils.findRequiredViewAsType(source, R.id.pulseFrame, "field 'pulseFrame'", RelativeLayout.class);
    target.cuffPressureFrame = Utils.findRequiredViewAsType(source, R.id.cuffPressureFrame, "field 'cuffPressureFrame'", RelativeLayout.class);
    target.tvPress = Utils.findRequiredViewAsType(source, R.id.tv_press, "field 'tvPress'", TextView.class);
    target.tvSysUnit = Utils.findRequiredViewAsType(source, R.id.tv_sys_unit, "field 'tvSysUnit'", TextView.class);
    target.tvDiaUnit = Utils.findRequiredViewAsType(source, R.id.tv_dia_unit, "field 'tvDiaUnit'", TextView.class);
    target.tvInterval = Utils.findRequiredViewAsType(source, R.id.tv_interval, "field 'tvInterval'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MeasureBloodPressureActivity target = this.target;
    // A second call finds target already null and throws, so unbind works once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views from the activity, which must not touch them after
    // unbind.
    target.title = null;
    target.bloodPressureView = null;
    target.titleBackBtn = null;
    target.titleRightTxt = null;
    target.titleRightImg = null;
    target.titleBar = null;
    target.pic = null;
    target.name = null;
    target.tvStatus = null;
    target.statusPic = null;
    target.tvSys = null;
    target.systolicFrame = null;
    target.tvDia = null;
    target.diastolicFrame = null;
    target.tvPulseRate = null;
    target.pulseFrame = null;
    target.cuffPressureFrame = null;
    target.tvPress = null;
    target.tvSysUnit = null;
    target.tvDiaUnit = null;
    target.tvInterval = null;
    target.emptyView = null;

    // Dropping the listener releases the anonymous class that captured the activity, so taps after
    // unbind no longer reach click.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
  }
}
