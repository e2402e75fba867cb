/*
 * Binds the fragment's four layout views to its fields by resource id, and clears them again on
 * unbind.
 */
package cn.tellazo.yankercare.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.github.mikephil.charting.charts.LineChart;

public class BodyTemperatureHistoryFragment_ViewBinding implements Unbinder {
  private BodyTemperatureHistoryFragment target;

  /**
   * Each findRequiredViewAsType looks up one id in the inflated source view and casts it to the
   * field's type, failing when a view is absent.
   */
  public BodyTemperatureHistoryFragment_ViewBinding(BodyTemperatureHistoryFragment target,
      View source) {
    this.target = target;

    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.statusIcon, "field 'statusIcon'", ImageView.class);
    target.lineChartWave = Utils.findRequiredViewAsType(source, R.id.lineChartWave, "field 'lineChartWave'", LineChart.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
  }

  @Override
  public void unbind() {
    BodyTemperatureHistoryFragment target = this.target;
    // unbind can be called only once: the first call drops the target and nulls its view fields,
    // and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.statusIcon = null;
    target.lineChartWave = null;
    target.unit = null;
  }
}
