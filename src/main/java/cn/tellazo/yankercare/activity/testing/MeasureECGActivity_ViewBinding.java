/*
 * Wires the views of a MeasureECGActivity layout into that activity's fields and later releases
 * them. The constructor looks up each required view by id under a root view and casts it to the
 * field's type. unbind() nulls the same fields and uses the stored target to reject a repeated
 * call. Create the binding only after the layout is in place.
 */
package cn.tellazo.yankercare.activity.testing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.view.ecgview.MyRealTimeEcgView;

public class MeasureECGActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null; a null here means the bindings were
   * already cleared.
   */
  private MeasureECGActivity target;

  /**
   * Searches from the window's decor view, so setContentView must already have run or every
   * required lookup fails.
   */
  public MeasureECGActivity_ViewBinding(MeasureECGActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is mandatory: a missing id or a view of the wrong class makes ButterKnife throw
   * with the quoted field description, leaving any earlier fields already set.
   */
  public MeasureECGActivity_ViewBinding(MeasureECGActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleBackBtn = Utils.findRequiredViewAsType(source, R.id.titleBackBtn, "field 'titleBackBtn'", LinearLayout.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.titleRightImg, "field 'titleRightImg'", ImageView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.statusPic = Utils.findRequiredViewAsType(source, R.id.statusPic, "field 'statusPic'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.deviceNameEditText = Utils.findRequiredViewAsType(source, R.id.deviceNameEditText, "field 'deviceNameEditText'", EditText.class);
    target.checkIcon = Utils.findRequiredViewAsType(source, R.id.checkIcon, "field 'checkIcon'", ImageView.class);
    target.battery = Utils.findRequiredViewAsType(source, R.id.battery, "field 'battery'", TextView.class);
    // This field is named id and is bound to the resource R.id.id, so the layout needs a TextView
    // carrying exactly that id.
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.averageHeatBeatRate = Utils.findRequiredViewAsType(source, R.id.averageHeatBeatRate, "field 'averageHeatBeatRate'", TextView.class);
    target.realTimeHeatBeatRate = Utils.findRequiredViewAsType(source, R.id.realTimeHeatBeatRate, "field 'realTimeHeatBeatRate'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.emptyBloodLineImg = Utils.findRequiredViewAsType(source, R.id.emptyBloodLineImg, "field 'emptyBloodLineImg'", ImageView.class);
    // The field btn is bound to R.id.divButton. The description string uses the field name, so an
    // error for this view reports 'btn', not the id name.
    target.btn = Utils.findRequiredViewAsType(source, R.id.divButton, "field 'btn'", Button.class);
    // These four ECG views use the MyRealTimeEcgView class, not the sliding variant used
    // elsewhere, and the layout must declare them with that class.
    target.ecgView = Utils.findRequiredViewAsType(source, R.id.ecgView, "field 'ecgView'", MyRealTimeEcgView.class);
    target.ecgView1 = Utils.findRequiredViewAsType(source, R.id.ecgView1, "field 'ecgView1'", MyRealTimeEcgView.class);
    target.ecgView2 = Utils.findRequiredViewAsType(source, R.id.ecgView2, "field 'ecgView2'", MyRealTimeEcgView.class);
    target.ecgView3 = Utils.findRequiredViewAsType(source, R.id.ecgView3, "field 'ecgView3'", MyRealTimeEcgView.class);
    target.lineTemp = Utils.findRequiredViewAsType(source, R.id.lineTemp, "field 'lineTemp'", LinearLayout.class);
    target.bodyTemperature = Utils.findRequiredViewAsType(source, R.id.bodyTemperature, "field 'bodyTemperature'", TextView.class);
    target.lineStepRun = Utils.findRequiredViewAsType(source, R.id.lineStepRun, "field 'lineStepRun'", LinearLayout.class);
    target.stepRun = Utils.findRequiredViewAsType(source, R.id.stepRun, "field 'stepRun'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields are, so calling unbind() twice throws an
    // IllegalStateException rather than silently doing nothing.
    MeasureECGActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference assigned in the constructor; any new binding must also be
    // nulled here.
    target.title = null;
    target.titleBackBtn = null;
    target.titleRightImg = null;
    target.pic = null;
    target.name = null;
    target.statusPic = null;
    target.status = null;
    target.deviceNameEditText = null;
    target.checkIcon = null;
    target.battery = null;
    target.id = null;
    target.averageHeatBeatRate = null;
    target.realTimeHeatBeatRate = null;
    target.emptyView = null;
    target.emptyBloodLineImg = null;
    target.btn = null;
    target.ecgView = null;
    target.ecgView1 = null;
    target.ecgView2 = null;
    target.ecgView3 = null;
    target.lineTemp = null;
    target.bodyTemperature = null;
    target.lineStepRun = null;
    target.stepRun = null;
  }
}
