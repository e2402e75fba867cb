/*
 * Binds the four views of a blood-pressure history layout into BloodPressureHistoryFragment's
 * fields, including the unit label, and clears them again. The constructor looks up each view by
 * id under the given root, and unbind nulls the same fields. A second unbind finds target null and
 * throws.
 */
package cn.tellazo.yankercare.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.github.mikephil.charting.charts.LineChart;

public class BloodPressureHistoryFragment_ViewBinding implements Unbinder {
  private BloodPressureHistoryFragment target;

  public BloodPressureHistoryFragment_ViewBinding(BloodPressureHistoryFragment target,
      View source) {
    this.target = target;

    // Each required lookup fails if its id is absent from source or the view has the wrong type.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.statusIcon, "field 'statusIcon'", ImageView.class);
    target.lineChartWave = Utils.findRequiredViewAsType(source, R.id.lineChartWave, "field 'lineChartWave'", LineChart.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
  }

  @Override
  public void unbind() {
    BloodPressureHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.statusIcon = null;
    target.lineChartWave = null;
    target.unit = null;
  }
}
