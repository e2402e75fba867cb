/*
 * Links ECGHistoryFragment's four view fields to the views in an inflated layout, and clears them
 * again. The constructor looks up each id in source as a required view of the given type and
 * assigns it. unbind nulls the same fields and drops its own target, so a second call throws
 * IllegalStateException.
 */
package cn.tellazo.yankercare.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.github.mikephil.charting.charts.LineChart;

public class ECGHistoryFragment_ViewBinding implements Unbinder {
    private ECGHistoryFragment target;

    public ECGHistoryFragment_ViewBinding(ECGHistoryFragment target, View source) {
        this.target = target;

        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.statusIcon = Utils.findRequiredViewAsType(source, R.id.statusIcon, "field 'statusIcon'", ImageView.class);
        target.lineChartWave = Utils.findRequiredViewAsType(source, R.id.lineChartWave, "field 'lineChartWave'", LineChart.class);
        target.maxRate = Utils.findRequiredViewAsType(source, R.id.maxRate, "field 'maxRate'", TextView.class);
    }

    @Override
    public void unbind() {
        ECGHistoryFragment target = this.target;
        // A null target means unbind has already run for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.status = null;
        target.statusIcon = null;
        target.lineChartWave = null;
        target.maxRate = null;
    }
}
