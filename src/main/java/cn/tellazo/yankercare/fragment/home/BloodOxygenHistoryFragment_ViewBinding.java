/*
 * Binds the four views of a blood-oxygen history layout into a BloodOxygenHistoryFragment's
 * fields, and clears them again. The constructor looks up each view by id under the given root,
 * and unbind nulls the same fields. A second unbind finds target null and throws.
 */
package cn.tellazo.yankercare.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.github.mikephil.charting.charts.LineChart;

public class BloodOxygenHistoryFragment_ViewBinding implements Unbinder {
  private BloodOxygenHistoryFragment target;

  public BloodOxygenHistoryFragment_ViewBinding(BloodOxygenHistoryFragment target,
      View source) {
    this.target = target;

    // Each required lookup fails if the id is missing from source or the view has another type, so
    // the layout must hold all four views.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.statusIcon, "field 'statusIcon'", ImageView.class);
    target.lineChartWave = Utils.findRequiredViewAsType(source, R.id.lineChartWave, "field 'lineChartWave'", LineChart.class);
    target.lineChartWave2 = Utils.findRequiredViewAsType(source, R.id.lineChartWave2, "field 'lineChartWave2'", LineChart.class);
  }

  @Override
  public void unbind() {
    BloodOxygenHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.statusIcon = null;
    target.lineChartWave = null;
    target.lineChartWave2 = null;
  }
}
