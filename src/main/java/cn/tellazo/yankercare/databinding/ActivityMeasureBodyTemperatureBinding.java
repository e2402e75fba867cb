/*
 * Gives screen code typed, final references to the views of the body temperature measurement
 * layout, including a line chart and a circular percent view. inflate builds the layout and hands
 * its root to bind, and bind can also be called on a view tree that already exists. bind looks up
 * fifteen child views by ID one after another and throws on the first one missing, naming it. A
 * returned instance therefore never contains a null view.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.views.CirclePercentView;

import com.github.mikephil.charting.charts.LineChart;

public final class ActivityMeasureBodyTemperatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final LineChart lineChartWave;

  @NonNull
  public final TextView name;

  @NonNull
  public final CirclePercentView percentView;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView statusPic;

  @NonNull
  public final TextView tempStatus;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView temperatureStatus;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView txtRecentData;

  @NonNull
  public final TextView unit;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view before
   * calling it.
   */
  private ActivityMeasureBodyTemperatureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull LineChart lineChartWave, @NonNull TextView name,
      @NonNull CirclePercentView percentView, @NonNull ImageView pic, @NonNull TextView status,
      @NonNull ImageView statusIcon, @NonNull ImageView statusPic, @NonNull TextView tempStatus,
      @NonNull TextView temperature, @NonNull TextView temperatureStatus, @NonNull TextView tip,
      @NonNull TextView tip1, @NonNull TextView txtRecentData, @NonNull TextView unit) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.lineChartWave = lineChartWave;
    this.name = name;
    this.percentView = percentView;
    this.pic = pic;
    this.status = status;
    this.statusIcon = statusIcon;
    this.statusPic = statusPic;
    this.tempStatus = tempStatus;
    this.temperature = temperature;
    this.temperatureStatus = temperatureStatus;
    this.tip = tip;
    this.tip1 = tip1;
    this.txtRecentData = txtRecentData;
    this.unit = unit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, the view to place on screen or in a parent.
    return rootView;
  }

  @NonNull
  public static ActivityMeasureBodyTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no parent layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureBodyTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; when a parent is given it only supplies layout params.
    // Attaching is done afterwards by hand, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_measure_body_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureBodyTemperatureBinding bind(@NonNull View rootView) {
    // Tracks which ID is being looked up, so the error path can report the view that broke the
    // chain.
    int id;
    // A null result from any lookup breaks out of this block; only a full run of successful
    // lookups reaches the return.
    missingId: {
      id = R.id.emptyView;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lineChartWave;
      // The chart is found like any other view; its type comes from the declared variable, so the
      // view with this ID must be a LineChart.
      LineChart lineChartWave = ViewBindings.findChildViewById(rootView, id);
      if (lineChartWave == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.percentView;
      CirclePercentView percentView = ViewBindings.findChildViewById(rootView, id);
      if (percentView == null) {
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

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusPic;
      ImageView statusPic = ViewBindings.findChildViewById(rootView, id);
      if (statusPic == null) {
        break missingId;
      }

      id = R.id.tempStatus;
      TextView tempStatus = ViewBindings.findChildViewById(rootView, id);
      if (tempStatus == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.temperatureStatus;
      TextView temperatureStatus = ViewBindings.findChildViewById(rootView, id);
      if (temperatureStatus == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.txtRecentData;
      TextView txtRecentData = ViewBindings.findChildViewById(rootView, id);
      if (txtRecentData == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The root cast succeeds only for a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityMeasureBodyTemperatureBinding((RelativeLayout) rootView, emptyView,
          lineChartWave, name, percentView, pic, status, statusIcon, statusPic, tempStatus,
          temperature, temperatureStatus, tip, tip1, txtRecentData, unit);
    }
    // getResourceName maps the numeric ID back to a readable name, for example the form
    // package:id/txtRecentData when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is an error, not a null result, which keeps bind's NonNull return true for
    // every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
