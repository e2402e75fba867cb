/*
 * Fills the activity's annotated view fields from the layout and routes back-button clicks to
 * click(). unbind() reverses both. Each lookup fails with an exception if the id is missing or the
 * view has the wrong type.
 */
package cn.tellazo.yankercare.activity.testing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.github.mikephil.charting.charts.LineChart;

public class MeasureUSBBloodOxygenActivity_ViewBinding implements Unbinder {
  private MeasureUSBBloodOxygenActivity target;

  /**
   * Keeps the back-button view so that unbind can remove its click listener.
   */
  private View view2131231776;

  public MeasureUSBBloodOxygenActivity_ViewBinding(MeasureUSBBloodOxygenActivity target) {
    // Looks views up under the window's decor view, so binding must happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MeasureUSBBloodOxygenActivity_ViewBinding(final MeasureUSBBloodOxygenActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lineChartWave = Utils.findRequiredViewAsType(source, R.id.lineChartWave, "field 'lineChartWave'", LineChart.class);
    target.lineChartSpo2 = Utils.findRequiredViewAsType(source, R.id.lineChartSpo2, "field 'lineChartSpo2'", LineChart.class);
    target.lineChartRP = Utils.findRequiredViewAsType(source, R.id.lineChartRP, "field 'lineChartRP'", LineChart.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'tvStatus'", TextView.class);
    target.tvSpo2 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'tvSpo2'", TextView.class);
    target.tvPrbmp = Utils.findRequiredViewAsType(source, R.id.value2, "field 'tvPrbmp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'click'");
    view2131231776 = view;
    // The debouncing listener ignores rapid repeat clicks before they reach click().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MeasureUSBBloodOxygenActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lineChartWave = null;
    target.lineChartSpo2 = null;
    target.lineChartRP = null;
    target.pic = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvSpo2 = null;
    target.tvPrbmp = null;

    view2131231776.setOnClickListener(null);
    view2131231776 = null;
  }
}
