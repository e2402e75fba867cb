/*
 * Gives typed access to the views of the sublayout_item_bloodpressure_measure_record layout,
 * rooted at a RelativeLayout. The inflate methods create the tree and pass its root to bind. bind
 * checks 16 required children by id, one after another, and builds the binding through the private
 * constructor only if all are present. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.views.SingleLineTextView;

import com.norvelix.android.base.widget.RoundLayout;

/**
 * Holds final references that are set once in the constructor and never changed.
 */
public final class SublayoutItemBloodpressureMeasureRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * Declared as SingleLineTextView, so the view with id diastolicPressureUnit must be that class
   * or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final SingleLineTextView diastolicPressureUnit;

  @NonNull
  public final RelativeLayout frame1;

  @NonNull
  public final RelativeLayout frame2;

  @NonNull
  public final RelativeLayout frame3;

  /**
   * Set by bind to the root view itself rather than to a looked-up child, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final RoundLayout roundLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final SingleLineTextView systolicPressureUnit;

  @NonNull
  public final TextView time;

  /**
   * Bound to id tv_pressure; the two fields after it come from tv_pressure_tow and tv_pulse in the
   * same camel-cased way.
   */
  @NonNull
  public final SingleLineTextView tvPressure;

  @NonNull
  public final SingleLineTextView tvPressureTow;

  @NonNull
  public final SingleLineTextView tvPulse;

  @NonNull
  public final TextView valueDiastolicPressure;

  @NonNull
  public final LinearLayout valueFrame;

  @NonNull
  public final TextView valuePulseRate;

  @NonNull
  public final TextView valueSystolicPressure;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument can be null here.
   */
  private SublayoutItemBloodpressureMeasureRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView date, @NonNull SingleLineTextView diastolicPressureUnit,
      @NonNull RelativeLayout frame1, @NonNull RelativeLayout frame2,
      @NonNull RelativeLayout frame3, @NonNull RelativeLayout item,
      @NonNull RoundLayout roundLayout, @NonNull TextView status,
      @NonNull SingleLineTextView systolicPressureUnit, @NonNull TextView time,
      @NonNull SingleLineTextView tvPressure, @NonNull SingleLineTextView tvPressureTow,
      @NonNull SingleLineTextView tvPulse, @NonNull TextView valueDiastolicPressure,
      @NonNull LinearLayout valueFrame, @NonNull TextView valuePulseRate,
      @NonNull TextView valueSystolicPressure) {
    this.rootView = rootView;
    this.date = date;
    this.diastolicPressureUnit = diastolicPressureUnit;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.frame3 = frame3;
    this.item = item;
    this.roundLayout = roundLayout;
    this.status = status;
    this.systolicPressureUnit = systolicPressureUnit;
    this.time = time;
    this.tvPressure = tvPressure;
    this.tvPressureTow = tvPressureTow;
    this.tvPulse = tvPulse;
    this.valueDiastolicPressure = valueDiastolicPressure;
    this.valueFrame = valueFrame;
    this.valuePulseRate = valuePulseRate;
    this.valueSystolicPressure = valueSystolicPressure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container at this point.
   */
  @NonNull
  public static SublayoutItemBloodpressureMeasureRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets parent only for layout params and never attaches. A true attachToParent
   * with a null parent fails at addView.
   */
  @NonNull
  public static SublayoutItemBloodpressureMeasureRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.sublayout_item_bloodpressure_measure_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws on the first missing child in lookup order and never returns a partly filled binding.
   */
  @NonNull
  public static SublayoutItemBloodpressureMeasureRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before every lookup, so after a break it holds the failing one. If tv_pressure
    // is absent, the earlier nine lookups pass and the message names the id tv_pressure.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.diastolicPressureUnit;
      SingleLineTextView diastolicPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (diastolicPressureUnit == null) {
        break missingId;
      }

      id = R.id.frame1;
      RelativeLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.frame2;
      RelativeLayout frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.frame3;
      RelativeLayout frame3 = ViewBindings.findChildViewById(rootView, id);
      if (frame3 == null) {
        break missingId;
      }

      // The cast comes after five lookups, so a missing date, diastolicPressureUnit or frame view
      // is reported before a wrong root class would be.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.roundLayout;
      RoundLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.systolicPressureUnit;
      SingleLineTextView systolicPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (systolicPressureUnit == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_pressure;
      SingleLineTextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tv_pressure_tow;
      SingleLineTextView tvPressureTow = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureTow == null) {
        break missingId;
      }

      id = R.id.tv_pulse;
      SingleLineTextView tvPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvPulse == null) {
        break missingId;
      }

      id = R.id.valueDiastolicPressure;
      TextView valueDiastolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (valueDiastolicPressure == null) {
        break missingId;
      }

      id = R.id.valueFrame;
      LinearLayout valueFrame = ViewBindings.findChildViewById(rootView, id);
      if (valueFrame == null) {
        break missingId;
      }

      id = R.id.valuePulseRate;
      TextView valuePulseRate = ViewBindings.findChildViewById(rootView, id);
      if (valuePulseRate == null) {
        break missingId;
      }

      id = R.id.valueSystolicPressure;
      TextView valueSystolicPressure = ViewBindings.findChildViewById(rootView, id);
      if (valueSystolicPressure == null) {
        break missingId;
      }

      // Only reachable once all 16 lookups returned a view.
      return new SublayoutItemBloodpressureMeasureRecordBinding((RelativeLayout) rootView, date,
          diastolicPressureUnit, frame1, frame2, frame3, item, roundLayout, status,
          systolicPressureUnit, time, tvPressure, tvPressureTow, tvPulse, valueDiastolicPressure,
          valueFrame, valuePulseRate, valueSystolicPressure);
    }
    // Converts the int id to its resource name for the message; an id these resources do not know
    // makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
