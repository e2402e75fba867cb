package cn.tellazo.yankercare.Utils;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Common axis set-ups for the app's line charts. Callers adjust single axes afterwards.
 */
public class MPAndroidChartUtils {

    /**
     * No vertical grid lines and none from the right axis; the left axis keeps its horizontal
     * lines so callers can colour or dash them.
     */
    public static void hideGridLine(LineChart chart) {
        chart.getXAxis().setDrawGridLines(false);
        // The left axis keeps its grid lines for callers to style.
        chart.getAxisRight().setDrawGridLines(false);
    }

    /**
     * X labels and left y labels shown, right y labels hidden.
     */
    public static void showDefaultXYValues(LineChart chart) {
        // Re-enables axes that hideXYValues turned off, and turns labels back on in case a caller
        // hid them.
        chart.getXAxis().setEnabled(true);
        chart.getXAxis().setDrawLabels(true);
        chart.getAxisLeft().setEnabled(true);
        chart.getAxisLeft().setDrawLabels(true);
        // The right axis stays enabled but draws neither labels nor its line.
        chart.getAxisRight().setDrawLabels(false);
        chart.getAxisRight().setDrawAxisLine(false);
    }

    /**
     * No axes at all, for waveforms.
     */
    public static void hideXYValues(LineChart chart) {
        // A disabled axis draws nothing: no labels, line or grid lines.
        chart.getXAxis().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
    }
}
