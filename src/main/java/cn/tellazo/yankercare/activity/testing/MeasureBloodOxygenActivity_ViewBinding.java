/*
 * Connects a blood-oxygen screen's view fields to the views in its layout, and sends back-button
 * clicks to the activity's click method. The constructor finds each required view by id and stores
 * it on the activity. unbind later clears those fields and detaches the listener, and it may
 * succeed only once per binding.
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

public class MeasureBloodOxygenActivity_ViewBinding implements Unbinder {
  private MeasureBloodOxygenActivity target;

  private View view7f080420;

  /**
   * Searches the window's decor view, so the activity's content must already be set. Otherwise
   * every required lookup throws.
   */
  public MeasureBloodOxygenActivity_ViewBinding(MeasureBloodOxygenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeasureBloodOxygenActivity_ViewBinding(final MeasureBloodOxygenActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted name appears in the message. A throw stops the constructor, so the fields after it
    // stay unset.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.titleRightImg, "field 'titleRightImg'", ImageView.class);
    target.lineChartWave = Utils.findRequiredViewAsType(source, R.id.lineChartWave, "field 'lineChartWave'", LineChart.class);
    target.lineChartSpo2 = Utils.findRequiredViewAsType(source, R.id.lineChartSpo2, "field 'lineChartSpo2'", LineChart.class);
    target.lineChartRP = Utils.findRequiredViewAsType(source, R.id.lineChartRP, "field 'lineChartRP'", LineChart.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'tvStatus'", TextView.class);
    target.tvSpo2 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'tvSpo2'", TextView.class);
    target.tvPrbmp = Utils.findRequiredViewAsType(source, R.id.value2, "field 'tvPrbmp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'click'");
    view7f080420 = view;
    // The debouncing listener drops further clicks until a posted re-enable runs on the main
    // thread, so a fast double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MeasureBloodOxygenActivity target = this.target;
    // A null target marks a binding that is already spent, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleRightImg = null;
    target.lineChartWave = null;
    target.lineChartSpo2 = null;
    target.lineChartRP = null;
    target.pic = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvSpo2 = null;
    target.tvPrbmp = null;

    // Removing the listener drops its captured reference to the activity.
    view7f080420.setOnClickListener(null);
    view7f080420 = null;
  }
}
