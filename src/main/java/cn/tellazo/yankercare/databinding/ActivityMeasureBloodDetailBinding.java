/*
 * Wraps the views of the activity_measure_blood_detail layout in one object holding a final,
 * non-null reference to each of forty named child views plus the RelativeLayout root. Callers
 * start from either inflate overload, which inflates the layout and passes its root to bind, or
 * they call bind directly on an already-inflated hierarchy. bind looks up every child id in a
 * fixed order and builds the object only when all forty are found; otherwise it throws naming the
 * first absent id. The references are fixed at construction and never reassigned.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot; instances come only from bind, because the constructor is private.
 */
public final class ActivityMeasureBloodDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field's name matches its layout id, and each is assigned exactly once in the
   * constructor from a lookup that bind has already null-checked, which is what backs the NonNull
   * annotations.
   */
  @NonNull
  public final TextView TxtFifteenSysVal;

  @NonNull
  public final TextView TxtSysVal;

  @NonNull
  public final TextView TxtThirtySysVal;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView ageTextView;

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
   * Typed as GridLayout, so bind assigns the lookup for this id to a GridLayout variable; a view
   * of another class under this id fails with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final GridLayout gridLayout1;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView heightTextView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final TextView totalDayTextView;

  @NonNull
  public final TextView totalTimesTextView;

  @NonNull
  public final TextView txtFifteenPulseVal;

  @NonNull
  public final TextView txtParameter;

  @NonNull
  public final TextView txtPulseRate;

  @NonNull
  public final TextView txtPulseRateMax;

  @NonNull
  public final TextView txtPulseRateMin;

  @NonNull
  public final TextView txtPulseVal;

  @NonNull
  public final TextView txtSystolicPreHigh;

  @NonNull
  public final TextView txtSystolicPreLow;

  @NonNull
  public final TextView txtThirtyPulseVal;

  @NonNull
  public final TextView txtbloodAnvarage;

  @NonNull
  public final TextView txtdiastolicPreHigh;

  @NonNull
  public final TextView txtdiastolicPreLow;

  @NonNull
  public final TextView userInfoTextView;

  /**
   * Declared as plain View, so bind accepts any view class under this id and only requires that it
   * exists.
   */
  @NonNull
  public final View viewBloodAvr;

  @NonNull
  public final View viewPulseRate;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView weightTextView;

  /**
   * Only bind calls this, passing arguments in the same order as the fields; since most parameters
   * share the TextView type, swapping two arguments would still compile but point fields at the
   * wrong views.
   */
  private ActivityMeasureBloodDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TxtFifteenSysVal, @NonNull TextView TxtSysVal,
      @NonNull TextView TxtThirtySysVal, @NonNull TextView ageText, @NonNull TextView ageTextView,
      @NonNull TextView birthdayText, @NonNull TextView birthdayTextView,
      @NonNull TextView dataAnalysisTextView, @NonNull TextView dataRecordTextView,
      @NonNull TextView dateText, @NonNull TextView dateTextView, @NonNull TextView endTimeTextView,
      @NonNull TextView genderText, @NonNull TextView genderTextView,
      @NonNull GridLayout gridLayout1, @NonNull TextView heightText,
      @NonNull TextView heightTextView, @NonNull TextView nameText, @NonNull TextView nameTextView,
      @NonNull ScrollView scrollView, @NonNull TextView startTimeTextView,
      @NonNull TextView totalDayTextView, @NonNull TextView totalTimesTextView,
      @NonNull TextView txtFifteenPulseVal, @NonNull TextView txtParameter,
      @NonNull TextView txtPulseRate, @NonNull TextView txtPulseRateMax,
      @NonNull TextView txtPulseRateMin, @NonNull TextView txtPulseVal,
      @NonNull TextView txtSystolicPreHigh, @NonNull TextView txtSystolicPreLow,
      @NonNull TextView txtThirtyPulseVal, @NonNull TextView txtbloodAnvarage,
      @NonNull TextView txtdiastolicPreHigh, @NonNull TextView txtdiastolicPreLow,
      @NonNull TextView userInfoTextView, @NonNull View viewBloodAvr, @NonNull View viewPulseRate,
      @NonNull TextView weightText, @NonNull TextView weightTextView) {
    this.rootView = rootView;
    this.TxtFifteenSysVal = TxtFifteenSysVal;
    this.TxtSysVal = TxtSysVal;
    this.TxtThirtySysVal = TxtThirtySysVal;
    this.ageText = ageText;
    this.ageTextView = ageTextView;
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
    this.heightText = heightText;
    this.heightTextView = heightTextView;
    this.nameText = nameText;
    this.nameTextView = nameTextView;
    this.scrollView = scrollView;
    this.startTimeTextView = startTimeTextView;
    this.totalDayTextView = totalDayTextView;
    this.totalTimesTextView = totalTimesTextView;
    this.txtFifteenPulseVal = txtFifteenPulseVal;
    this.txtParameter = txtParameter;
    this.txtPulseRate = txtPulseRate;
    this.txtPulseRateMax = txtPulseRateMax;
    this.txtPulseRateMin = txtPulseRateMin;
    this.txtPulseVal = txtPulseVal;
    this.txtSystolicPreHigh = txtSystolicPreHigh;
    this.txtSystolicPreLow = txtSystolicPreLow;
    this.txtThirtyPulseVal = txtThirtyPulseVal;
    this.txtbloodAnvarage = txtbloodAnvarage;
    this.txtdiastolicPreHigh = txtdiastolicPreHigh;
    this.txtdiastolicPreLow = txtdiastolicPreLow;
    this.userInfoTextView = userInfoTextView;
    this.viewBloodAvr = viewBloodAvr;
    this.viewPulseRate = viewPulseRate;
    this.weightText = weightText;
    this.weightTextView = weightTextView;
  }

  /**
   * Returns the narrower RelativeLayout type as a covariant override of the ViewBinding method, so
   * callers can use RelativeLayout APIs on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller has to add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityMeasureBloodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureBloodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater use the parent to build
    // the root's layout params without adding it, so the returned view is always the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_measure_blood_detail, parent, false);
    // A true attachToParent requires a non-null parent; the one-argument overload passes false, so
    // this branch is never taken there.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported only once the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Does no inflation itself; it works on any hierarchy whose root is a RelativeLayout and whose
   * descendants carry all forty ids.
   */
  @NonNull
  public static ActivityMeasureBloodDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it; the
    // return at its end is the only normal way out. Each step writes id before its lookup so that,
    // after a break, id still holds the id that failed.
    missingId: {
      // Lookups run in constructor-parameter order, and that order decides which id is reported.
      // If both ageText and weightText are absent, the break at ageText fires first, the message
      // names ageText, and weightText is never checked.
      id = R.id.TxtFifteenSysVal;
      TextView TxtFifteenSysVal = ViewBindings.findChildViewById(rootView, id);
      if (TxtFifteenSysVal == null) {
        break missingId;
      }

      id = R.id.TxtSysVal;
      TextView TxtSysVal = ViewBindings.findChildViewById(rootView, id);
      if (TxtSysVal == null) {
        break missingId;
      }

      id = R.id.TxtThirtySysVal;
      TextView TxtThirtySysVal = ViewBindings.findChildViewById(rootView, id);
      if (TxtThirtySysVal == null) {
        break missingId;
      }

      id = R.id.ageText;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.ageTextView;
      TextView ageTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageTextView == null) {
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.txtFifteenPulseVal;
      TextView txtFifteenPulseVal = ViewBindings.findChildViewById(rootView, id);
      if (txtFifteenPulseVal == null) {
        break missingId;
      }

      id = R.id.txtParameter;
      TextView txtParameter = ViewBindings.findChildViewById(rootView, id);
      if (txtParameter == null) {
        break missingId;
      }

      id = R.id.txtPulseRate;
      TextView txtPulseRate = ViewBindings.findChildViewById(rootView, id);
      if (txtPulseRate == null) {
        break missingId;
      }

      id = R.id.txtPulseRateMax;
      TextView txtPulseRateMax = ViewBindings.findChildViewById(rootView, id);
      if (txtPulseRateMax == null) {
        break missingId;
      }

      id = R.id.txtPulseRateMin;
      TextView txtPulseRateMin = ViewBindings.findChildViewById(rootView, id);
      if (txtPulseRateMin == null) {
        break missingId;
      }

      id = R.id.txtPulseVal;
      TextView txtPulseVal = ViewBindings.findChildViewById(rootView, id);
      if (txtPulseVal == null) {
        break missingId;
      }

      id = R.id.txtSystolicPreHigh;
      TextView txtSystolicPreHigh = ViewBindings.findChildViewById(rootView, id);
      if (txtSystolicPreHigh == null) {
        break missingId;
      }

      id = R.id.txtSystolicPreLow;
      TextView txtSystolicPreLow = ViewBindings.findChildViewById(rootView, id);
      if (txtSystolicPreLow == null) {
        break missingId;
      }

      id = R.id.txtThirtyPulseVal;
      TextView txtThirtyPulseVal = ViewBindings.findChildViewById(rootView, id);
      if (txtThirtyPulseVal == null) {
        break missingId;
      }

      id = R.id.txtbloodAnvarage;
      TextView txtbloodAnvarage = ViewBindings.findChildViewById(rootView, id);
      if (txtbloodAnvarage == null) {
        break missingId;
      }

      id = R.id.txtdiastolicPreHigh;
      TextView txtdiastolicPreHigh = ViewBindings.findChildViewById(rootView, id);
      if (txtdiastolicPreHigh == null) {
        break missingId;
      }

      id = R.id.txtdiastolicPreLow;
      TextView txtdiastolicPreLow = ViewBindings.findChildViewById(rootView, id);
      if (txtdiastolicPreLow == null) {
        break missingId;
      }

      id = R.id.userInfoTextView;
      TextView userInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTextView == null) {
        break missingId;
      }

      // These two lookups are typed as View, so they fail only when the id is absent, never on the
      // view's class.
      id = R.id.viewBloodAvr;
      View viewBloodAvr = ViewBindings.findChildViewById(rootView, id);
      if (viewBloodAvr == null) {
        break missingId;
      }

      id = R.id.viewPulseRate;
      View viewPulseRate = ViewBindings.findChildViewById(rootView, id);
      if (viewPulseRate == null) {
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

      // Reached only when all forty lookups succeeded. The cast requires the root itself to be a
      // RelativeLayout; the child lookups never check that, so a root of another class passes them
      // all and then fails here with ClassCastException.
      return new ActivityMeasureBloodDetailBinding((RelativeLayout) rootView, TxtFifteenSysVal,
          TxtSysVal, TxtThirtySysVal, ageText, ageTextView, birthdayText, birthdayTextView,
          dataAnalysisTextView, dataRecordTextView, dateText, dateTextView, endTimeTextView,
          genderText, genderTextView, gridLayout1, heightText, heightTextView, nameText,
          nameTextView, scrollView, startTimeTextView, totalDayTextView, totalTimesTextView,
          txtFifteenPulseVal, txtParameter, txtPulseRate, txtPulseRateMax, txtPulseRateMin,
          txtPulseVal, txtSystolicPreHigh, txtSystolicPreLow, txtThirtyPulseVal, txtbloodAnvarage,
          txtdiastolicPreHigh, txtdiastolicPreLow, userInfoTextView, viewBloodAvr, viewPulseRate,
          weightText, weightTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, such as a
    // name ending in id/ageText. The local shares its spelling with the block label, which Java
    // allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException, so callers are not forced to catch it; the message
    // is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
