/*
 * Binds the fragment_blood_oxygen_historyt layout, a LinearLayout root holding two LineChart
 * charts, a status text and a status icon. Both inflate overloads end in bind, which looks up
 * lineChartWave, lineChartWave2, status and statusIcon in that order and builds the binding only
 * when all four are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.github.mikephil.charting.charts.LineChart;

public final class FragmentBloodOxygenHistorytBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The chart fields keep the charting library's LineChart type, so the views under lineChartWave
   * and lineChartWave2 must be LineChart instances; any other class fails the generic lookup with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LineChart lineChartWave;

  @NonNull
  public final LineChart lineChartWave2;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusIcon;

  private FragmentBloodOxygenHistorytBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart lineChartWave, @NonNull LineChart lineChartWave2, @NonNull TextView status,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.lineChartWave = lineChartWave;
    this.lineChartWave2 = lineChartWave2;
    this.status = status;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodOxygenHistorytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodOxygenHistorytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout parameters here; attachment happens on the next
    // step and only on request.
    View root = inflater.inflate(R.layout.fragment_blood_oxygen_historyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodOxygenHistorytBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lineChartWave;
      LineChart lineChartWave = ViewBindings.findChildViewById(rootView, id);
      if (lineChartWave == null) {
        break missingId;
      }

      id = R.id.lineChartWave2;
      LineChart lineChartWave2 = ViewBindings.findChildViewById(rootView, id);
      if (lineChartWave2 == null) {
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

      return new FragmentBloodOxygenHistorytBinding((LinearLayout) rootView, lineChartWave,
          lineChartWave2, status, statusIcon);
    }
    // Reached only through a break, with id holding the failing lookup, e.g. statusIcon when the
    // first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
