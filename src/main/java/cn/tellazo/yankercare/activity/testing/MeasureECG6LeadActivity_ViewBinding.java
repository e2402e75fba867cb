/*
 * Binds the six-lead ECG screen's views into the activity's fields and nulls them in unbind. They
 * include title-bar views, status and reading text views, a device-name edit field, a button and
 * seven ECG trace views. No listener is set, so only the target is held between construction and
 * unbind, and unbind can run once.
 */
package cn.tellazo.yankercare.activity.testing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.view.ecgview.MyRealTimeEcgView;

public class MeasureECG6LeadActivity_ViewBinding implements Unbinder {
  private MeasureECG6LeadActivity target;

  public MeasureECG6LeadActivity_ViewBinding(MeasureECG6LeadActivity target) {
    // Uses the decor view as the search root, so the content view must be set first or the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MeasureECG6LeadActivity_ViewBinding(MeasureECG6LeadActivity target, View source) {
    this.target = target;

    // Lookups go in order and stop at the first missing or wrongly typed view with
    // IllegalStateException. Fields assigned before that point stay set.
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
    // The field named id is bound to R.id.id. Most ids here match their field names, but btn and
    // ecgViewSigle below do not.
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.averageHeatBeatRate = Utils.findRequiredViewAsType(source, R.id.averageHeatBeatRate, "field 'averageHeatBeatRate'", TextView.class);
    target.realTimeHeatBeatRate = Utils.findRequiredViewAsType(source, R.id.realTimeHeatBeatRate, "field 'realTimeHeatBeatRate'", TextView.class);
    target.lineTemp = Utils.findRequiredViewAsType(source, R.id.lineTemp, "field 'lineTemp'", LinearLayout.class);
    target.bodyTemperature = Utils.findRequiredViewAsType(source, R.id.bodyTemperature, "field 'bodyTemperature'", TextView.class);
    target.emptyBloodLineImg = Utils.findRequiredViewAsType(source, R.id.emptyBloodLineImg, "field 'emptyBloodLineImg'", ImageView.class);
    // Layout id divButton fills the field btn, and that view must be a Button or subclass.
    target.btn = Utils.findRequiredViewAsType(source, R.id.divButton, "field 'btn'", Button.class);
    target.ecgView1 = Utils.findRequiredViewAsType(source, R.id.ecgView1, "field 'ecgView1'", MyRealTimeEcgView.class);
    target.ecgView2 = Utils.findRequiredViewAsType(source, R.id.ecgView2, "field 'ecgView2'", MyRealTimeEcgView.class);
    target.ecgView3 = Utils.findRequiredViewAsType(source, R.id.ecgView3, "field 'ecgView3'", MyRealTimeEcgView.class);
    target.ecgView4 = Utils.findRequiredViewAsType(source, R.id.ecgView4, "field 'ecgView4'", MyRealTimeEcgView.class);
    target.ecgView5 = Utils.findRequiredViewAsType(source, R.id.ecgView5, "field 'ecgView5'", MyRealTimeEcgView.class);
    target.ecgView6 = Utils.findRequiredViewAsType(source, R.id.ecgView6, "field 'ecgView6'", MyRealTimeEcgView.class);
    // Layout id ecgView0 fills the field ecgViewSigle. The trace ids therefore run 0 to 6, while
    // the fields are ecgView1 to ecgView6 plus this one.
    target.ecgViewSigle = Utils.findRequiredViewAsType(source, R.id.ecgView0, "field 'ecgViewSigle'", MyRealTimeEcgView.class);
  }

  @Override
  public void unbind() {
    MeasureECG6LeadActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are released in the order they were bound, so the edit field and trace views are no
    // longer reachable through the activity afterwards.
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
    target.lineTemp = null;
    target.bodyTemperature = null;
    target.emptyBloodLineImg = null;
    target.btn = null;
    target.ecgView1 = null;
    target.ecgView2 = null;
    target.ecgView3 = null;
    target.ecgView4 = null;
    target.ecgView5 = null;
    target.ecgView6 = null;
    target.ecgViewSigle = null;
  }
}
