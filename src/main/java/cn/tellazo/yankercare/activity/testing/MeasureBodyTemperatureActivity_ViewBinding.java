/*
 * Binds the body temperature screen's views from a layout into the activity's fields, including a
 * circular percent view and a line chart, and releases them in unbind. The back-button view gets a
 * debounced listener that calls the activity's click method, but no activity field receives that
 * view. The binding alone keeps it so unbind can detach the listener. unbind nulls the same fields
 * and may run only once.
 */
package cn.tellazo.yankercare.activity.testing;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.views.CirclePercentView;

import com.github.mikephil.charting.charts.LineChart;

public class MeasureBodyTemperatureActivity_ViewBinding implements Unbinder {
  private MeasureBodyTemperatureActivity target;

  /**
   * The only reference to the back-button view, since no activity field is assigned it.
   */
  private View titleBackBtnView;

  public MeasureBodyTemperatureActivity_ViewBinding(MeasureBodyTemperatureActivity target) {
    // Same as the two-argument constructor with the window's decor view as the search root, so the
    // content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MeasureBodyTemperatureActivity_ViewBinding(final MeasureBodyTemperatureActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.titleRightImg, "field 'titleRightImg'", ImageView.class);
    // Id name fills the field tvName, and further down id pic fills picImageView. Several ids
    // differ from their field names.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.percentView = Utils.findRequiredViewAsType(source, R.id.percentView, "field 'percentView'", CirclePercentView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'tvStatus'", TextView.class);
    target.statusPic = Utils.findRequiredViewAsType(source, R.id.statusPic, "field 'statusPic'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'tvTemperature'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tvTip'", TextView.class);
    target.temperatureStatus = Utils.findRequiredViewAsType(source, R.id.temperatureStatus, "field 'temperatureStatus'", TextView.class);
    target.picImageView = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picImageView'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.tempStatus = Utils.findRequiredViewAsType(source, R.id.tempStatus, "field 'tempStatus'", TextView.class);
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.statusIcon, "field 'statusIcon'", ImageView.class);
    target.lineChartWave = Utils.findRequiredViewAsType(source, R.id.lineChartWave, "field 'lineChartWave'", LineChart.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    // Looked up without a cast because only the listener needs it. A missing view throws, with a
    // message naming the click method.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'click'");
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MeasureBodyTemperatureActivity target = this.target;
    // Throws on a repeated call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleRightImg = null;
    target.tvName = null;
    target.percentView = null;
    target.tvStatus = null;
    target.statusPic = null;
    target.tvTemperature = null;
    target.tvTip = null;
    target.temperatureStatus = null;
    target.picImageView = null;
    target.emptyView = null;
    target.tempStatus = null;
    target.statusIcon = null;
    target.lineChartWave = null;
    target.unit = null;

    // Detaching here is the only way the activity stops receiving back taps after unbind, since no
    // field held this view.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
  }
}
