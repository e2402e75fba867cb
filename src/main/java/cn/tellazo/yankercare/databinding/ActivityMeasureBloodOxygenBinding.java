/*
 * Binds the views of the activity_measure_blood_oxygen layout: a RelativeLayout root plus thirteen
 * required children, three of them MPAndroidChart LineChart views, the rest text, image and
 * LinearLayout views. Either inflate overload inflates the layout and passes its root to bind,
 * which resolves every id in turn and either returns a fully populated object or throws naming the
 * first id it could not find. The field references are assigned once in the private constructor
 * and never change.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.github.mikephil.charting.charts.LineChart;

public final class ActivityMeasureBloodOxygenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gap;

  @NonNull
  public final TextView gap1;

  /**
   * The three chart lookups are assigned to LineChart variables in bind, so a view of another
   * class carrying one of these ids fails with ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final LineChart lineChartRP;

  @NonNull
  public final LineChart lineChartSpo2;

  @NonNull
  public final LineChart lineChartWave;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusPic;

  @NonNull
  public final LinearLayout tipFrame;

  @NonNull
  public final TextView trend;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  /**
   * bind is the only caller, passing arguments in field order; swapping two arguments of the same
   * view type would still compile but bind the wrong views.
   */
  private ActivityMeasureBloodOxygenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView gap, @NonNull TextView gap1, @NonNull LineChart lineChartRP,
      @NonNull LineChart lineChartSpo2, @NonNull LineChart lineChartWave, @NonNull TextView name,
      @NonNull ImageView pic, @NonNull TextView status, @NonNull ImageView statusPic,
      @NonNull LinearLayout tipFrame, @NonNull TextView trend, @NonNull TextView value1,
      @NonNull TextView value2) {
    this.rootView = rootView;
    this.gap = gap;
    this.gap1 = gap1;
    this.lineChartRP = lineChartRP;
    this.lineChartSpo2 = lineChartSpo2;
    this.lineChartWave = lineChartWave;
    this.name = name;
    this.pic = pic;
    this.status = status;
    this.statusPic = statusPic;
    this.tipFrame = tipFrame;
    this.trend = trend;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens in the next step when
    // requested, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_measure_blood_oxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported only after the root has been
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureBloodOxygenBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step stores the id before searching so a break leaves id at the failing one; with gap
    // present but gap1 absent, the message names gap1 and later ids such as lineChartRP are never
    // looked up.
    missingId: {
      id = R.id.gap;
      TextView gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.gap1;
      TextView gap1 = ViewBindings.findChildViewById(rootView, id);
      if (gap1 == null) {
        break missingId;
      }

      id = R.id.lineChartRP;
      LineChart lineChartRP = ViewBindings.findChildViewById(rootView, id);
      if (lineChartRP == null) {
        break missingId;
      }

      id = R.id.lineChartSpo2;
      LineChart lineChartSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (lineChartSpo2 == null) {
        break missingId;
      }

      id = R.id.lineChartWave;
      LineChart lineChartWave = ViewBindings.findChildViewById(rootView, id);
      if (lineChartWave == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusPic;
      ImageView statusPic = ViewBindings.findChildViewById(rootView, id);
      if (statusPic == null) {
        break missingId;
      }

      id = R.id.tipFrame;
      LinearLayout tipFrame = ViewBindings.findChildViewById(rootView, id);
      if (tipFrame == null) {
        break missingId;
      }

      id = R.id.trend;
      TextView trend = ViewBindings.findChildViewById(rootView, id);
      if (trend == null) {
        break missingId;
      }

      id = R.id.value1;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      // Reachable only after all thirteen lookups succeed; the cast then requires the root itself
      // to be a RelativeLayout, which none of the child lookups checked.
      return new ActivityMeasureBloodOxygenBinding((RelativeLayout) rootView, gap, gap1,
          lineChartRP, lineChartSpo2, lineChartWave, name, pic, status, statusPic, tipFrame, trend,
          value1, value2);
    }
    // Converts the failed numeric id to its resource name so the message reads as the fixed prefix
    // plus a name ending in, for example, id/gap1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
