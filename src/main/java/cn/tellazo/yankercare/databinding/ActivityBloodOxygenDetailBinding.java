/*
 * Binds the activity_blood_oxygen_detail layout, with a RelativeLayout at the root, to thirty-two
 * typed fields: mostly TextViews, plus one BarChart, two LineCharts, two GridLayouts and a
 * LinearLayout. Callers either call inflate, which builds the tree and binds it, or call bind on
 * an existing tree. bind resolves every id in field order into locals, passes them all to the
 * private constructor in that same order, and only then returns. Any id it cannot find stops the
 * process with a NullPointerException naming that resource, so callers never receive a partly
 * bound object.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityBloodOxygenDetailBinding implements ViewBinding {
  /**
   * Held privately and typed as RelativeLayout, because bind casts the inflated root to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ageText and ageTextView, like the name, gender, birthday, height, weight and date pairs, are
   * separate ids bound separately. bind checks only presence and class, so two TextViews whose ids
   * were swapped in the layout would bind without error.
   */
  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView ageTextView;

  /**
   * Typed as the charting library's BarChart; the view under id barChart must be that class or a
   * subclass, because bind casts the lookup result on assignment.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView birthdayTextView;

  @NonNull
  public final TextView dataAnalysisTextView;

  @NonNull
  public final TextView dataRecordTextView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView genderTextView;

  /**
   * Framework android.widget.GridLayout; a view of any other GridLayout class under id gridLayout1
   * or gridLayout2 would fail the cast in bind.
   */
  @NonNull
  public final GridLayout gridLayout1;

  @NonNull
  public final GridLayout gridLayout2;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView heightTextView;

  /**
   * lineChartWave is looked up before lineChartWave2, so if both are missing, the error names only
   * lineChartWave.
   */
  @NonNull
  public final LineChart lineChartWave;

  @NonNull
  public final LineChart lineChartWave2;

  @NonNull
  public final LinearLayout lineLay;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final TextView totalDayTextView;

  @NonNull
  public final TextView totalTimesTextView;

  @NonNull
  public final TextView txtAverSpo2Val;

  @NonNull
  public final TextView txtParameter;

  @NonNull
  public final TextView txtSpo2;

  @NonNull
  public final TextView txtSpo2Val;

  @NonNull
  public final TextView txtStopTime;

  @NonNull
  public final TextView userInfoTextView;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView weightTextView;

  /**
   * Takes the thirty-two views by position, twenty-six of them TextViews, so the compiler cannot
   * catch two TextView arguments passed in the wrong order; the argument list in bind must follow
   * this parameter order exactly. No checks happen here.
   */
  private ActivityBloodOxygenDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView ageText,
      @NonNull TextView ageTextView, @NonNull BarChart barChart, @NonNull TextView birthdayText,
      @NonNull TextView birthdayTextView, @NonNull TextView dataAnalysisTextView,
      @NonNull TextView dataRecordTextView, @NonNull TextView dateText,
      @NonNull TextView dateTextView, @NonNull TextView endTimeTextView,
      @NonNull TextView genderText, @NonNull TextView genderTextView,
      @NonNull GridLayout gridLayout1, @NonNull GridLayout gridLayout2,
      @NonNull TextView heightText, @NonNull TextView heightTextView,
      @NonNull LineChart lineChartWave, @NonNull LineChart lineChartWave2,
      @NonNull LinearLayout lineLay, @NonNull TextView nameText, @NonNull TextView nameTextView,
      @NonNull TextView startTimeTextView, @NonNull TextView totalDayTextView,
      @NonNull TextView totalTimesTextView, @NonNull TextView txtAverSpo2Val,
      @NonNull TextView txtParameter, @NonNull TextView txtSpo2, @NonNull TextView txtSpo2Val,
      @NonNull TextView txtStopTime, @NonNull TextView userInfoTextView,
      @NonNull TextView weightText, @NonNull TextView weightTextView) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.ageTextView = ageTextView;
    this.barChart = barChart;
    this.birthdayText = birthdayText;
    this.birthdayTextView = birthdayTextView;
    this.dataAnalysisTextView = dataAnalysisTextView;
    this.dataRecordTextView = dataRecordTextView;
    this.dateText = dateText;
    this.dateTextView = dateTextView;
    this.endTimeTextView = endTimeTextView;
    this.genderText = genderText;
    this.genderTextView = genderTextView;
    this.gridLayout1 = gridLayout1;
    this.gridLayout2 = gridLayout2;
    this.heightText = heightText;
    this.heightTextView = heightTextView;
    this.lineChartWave = lineChartWave;
    this.lineChartWave2 = lineChartWave2;
    this.lineLay = lineLay;
    this.nameText = nameText;
    this.nameTextView = nameTextView;
    this.startTimeTextView = startTimeTextView;
    this.totalDayTextView = totalDayTextView;
    this.totalTimesTextView = totalTimesTextView;
    this.txtAverSpo2Val = txtAverSpo2Val;
    this.txtParameter = txtParameter;
    this.txtSpo2 = txtSpo2;
    this.txtSpo2Val = txtSpo2Val;
    this.txtStopTime = txtStopTime;
    this.userInfoTextView = userInfoTextView;
    this.weightText = weightText;
    this.weightTextView = weightTextView;
  }

  /**
   * Returns the root passed to bind rather than a fresh view, so each call gives the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container: the root gets no layout params from a parent and is not
   * attached, leaving placement to the caller.
   */
  @NonNull
  public static ActivityBloodOxygenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodOxygenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, since LayoutInflater returns the parent rather than the
    // inflated root when it attaches; a non-null parent still lends its layout params to the root.
    View root = inflater.inflate(R.layout.activity_blood_oxygen_detail, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere, as long as its root is a RelativeLayout holding all
   * thirty-two ids. Lookups run in field order: for example, if dateText and weightText are both
   * missing, dateText is reached eighth and weightText thirty-first, so only dateText appears in
   * the error.
   */
  @NonNull
  public static ActivityBloodOxygenDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.ageText;
      // findChildViewById looks only in the root's descendants and returns null on a miss; a root
      // that is not a ViewGroup makes this first lookup fail, so the error would name ageText.
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.ageTextView;
      TextView ageTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageTextView == null) {
        break missingId;
      }

      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.birthdayText;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.birthdayTextView;
      TextView birthdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTextView == null) {
        break missingId;
      }

      id = R.id.dataAnalysisTextView;
      TextView dataAnalysisTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataAnalysisTextView == null) {
        break missingId;
      }

      id = R.id.dataRecordTextView;
      TextView dataRecordTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataRecordTextView == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.endTimeTextView;
      TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.genderText;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.genderTextView;
      TextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.gridLayout1;
      GridLayout gridLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout1 == null) {
        break missingId;
      }

      id = R.id.gridLayout2;
      GridLayout gridLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout2 == null) {
        break missingId;
      }

      id = R.id.heightText;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.heightTextView;
      TextView heightTextView = ViewBindings.findChildViewById(rootView, id);
      if (heightTextView == null) {
        break missingId;
      }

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

      id = R.id.lineLay;
      LinearLayout lineLay = ViewBindings.findChildViewById(rootView, id);
      if (lineLay == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.startTimeTextView;
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.totalDayTextView;
      TextView totalDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalDayTextView == null) {
        break missingId;
      }

      id = R.id.totalTimesTextView;
      TextView totalTimesTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTimesTextView == null) {
        break missingId;
      }

      id = R.id.txtAverSpo2Val;
      TextView txtAverSpo2Val = ViewBindings.findChildViewById(rootView, id);
      if (txtAverSpo2Val == null) {
        break missingId;
      }

      id = R.id.txtParameter;
      TextView txtParameter = ViewBindings.findChildViewById(rootView, id);
      if (txtParameter == null) {
        break missingId;
      }

      id = R.id.txtSpo2;
      TextView txtSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpo2 == null) {
        break missingId;
      }

      id = R.id.txtSpo2Val;
      TextView txtSpo2Val = ViewBindings.findChildViewById(rootView, id);
      if (txtSpo2Val == null) {
        break missingId;
      }

      id = R.id.txtStopTime;
      TextView txtStopTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStopTime == null) {
        break missingId;
      }

      id = R.id.userInfoTextView;
      TextView userInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTextView == null) {
        break missingId;
      }

      id = R.id.weightText;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.weightTextView;
      TextView weightTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightTextView == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the cast to RelativeLayout happens
      // here, so a root of another class throws ClassCastException even though all children are
      // present.
      return new ActivityBloodOxygenDetailBinding((RelativeLayout) rootView, ageText, ageTextView,
          barChart, birthdayText, birthdayTextView, dataAnalysisTextView, dataRecordTextView,
          dateText, dateTextView, endTimeTextView, genderText, genderTextView, gridLayout1,
          gridLayout2, heightText, heightTextView, lineChartWave, lineChartWave2, lineLay,
          nameText, nameTextView, startTimeTextView, totalDayTextView, totalTimesTextView,
          txtAverSpo2Val, txtParameter, txtSpo2, txtSpo2Val, txtStopTime, userInfoTextView,
          weightText, weightTextView);
    }
    // The int id left by the failed lookup becomes its full resource name, package:id/entry; a
    // missing txtAverSpo2Val, for instance, produces a message ending in :id/txtAverSpo2Val.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on bind for every normal
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
