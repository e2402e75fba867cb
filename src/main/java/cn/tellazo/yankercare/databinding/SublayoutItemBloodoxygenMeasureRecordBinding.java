/*
 * Gives typed access to the views of the sublayout_item_bloodoxygen_measure_record layout, whose
 * root is a RelativeLayout. Both inflate methods build the view tree and hand its root to bind.
 * bind looks up 27 required children by id in a fixed order and throws on the first one it cannot
 * find. Only when every lookup succeeds does it call the private constructor, which stores the
 * root and the found views in final fields.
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

import com.norvelix.android.base.widget.RoundLayout;

/**
 * Implementing ViewBinding lets callers take the top of the tree through getRoot without knowing
 * this layout's view types.
 */
public final class SublayoutItemBloodoxygenMeasureRecordBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it holds the same object as item.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView diastolicPressureUnit;

  @NonNull
  public final RelativeLayout frame1;

  @NonNull
  public final RelativeLayout frame2;

  @NonNull
  public final RelativeLayout frame21;

  @NonNull
  public final RelativeLayout frame22;

  @NonNull
  public final RelativeLayout frame23;

  @NonNull
  public final RelativeLayout frame3;

  @NonNull
  public final TextView fullTitle;

  @NonNull
  public final TextView gzzsTitle;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to RelativeLayout, so item
   * and getRoot return one object.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView line;

  /**
   * The lookup result is assigned straight to this type, so a view of another class under the id
   * roundLayout fails with a ClassCastException inside bind.
   */
  @NonNull
  public final RoundLayout roundLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView temperatureUnit;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  /**
   * Filled from the view with id tv_pulse; the field uses the camel-cased form of that id.
   */
  @NonNull
  public final TextView tvPulse;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView value3;

  @NonNull
  public final TextView value4;

  @NonNull
  public final TextView value5;

  @NonNull
  public final TextView value6;

  @NonNull
  public final LinearLayout valueFrame;

  @NonNull
  public final LinearLayout valueFrame2;

  /**
   * Private, so instances come only from bind after every required view was found; each argument
   * is stored as given, with no checks of its own.
   */
  private SublayoutItemBloodoxygenMeasureRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView date, @NonNull TextView diastolicPressureUnit,
      @NonNull RelativeLayout frame1, @NonNull RelativeLayout frame2,
      @NonNull RelativeLayout frame21, @NonNull RelativeLayout frame22,
      @NonNull RelativeLayout frame23, @NonNull RelativeLayout frame3,
      @NonNull TextView fullTitle, @NonNull TextView gzzsTitle, @NonNull RelativeLayout item,
      @NonNull TextView line, @NonNull RoundLayout roundLayout, @NonNull TextView status,
      @NonNull TextView temperatureUnit, @NonNull TextView time, @NonNull TextView title4,
      @NonNull TextView title5, @NonNull TextView title6, @NonNull TextView tvPulse,
      @NonNull TextView value1, @NonNull TextView value2, @NonNull TextView value3,
      @NonNull TextView value4, @NonNull TextView value5, @NonNull TextView value6,
      @NonNull LinearLayout valueFrame, @NonNull LinearLayout valueFrame2) {
    this.rootView = rootView;
    this.date = date;
    this.diastolicPressureUnit = diastolicPressureUnit;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.frame21 = frame21;
    this.frame22 = frame22;
    this.frame23 = frame23;
    this.frame3 = frame3;
    this.fullTitle = fullTitle;
    this.gzzsTitle = gzzsTitle;
    this.item = item;
    this.line = line;
    this.roundLayout = roundLayout;
    this.status = status;
    this.temperatureUnit = temperatureUnit;
    this.time = time;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.tvPulse = tvPulse;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
    this.valueFrame = valueFrame;
    this.valueFrame2 = valueFrame2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot turn the root's layout_ attributes into layout params,
   * so the root has none until a caller adds it to a container.
   */
  @NonNull
  public static SublayoutItemBloodoxygenMeasureRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only so the root's layout params are built from it. attachToRoot is always
   * false, and attaching is done here with addView. attachToParent true needs a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static SublayoutItemBloodoxygenMeasureRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return parent instead of the inflated root, and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.sublayout_item_bloodoxygen_measure_record, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if a child is missing, the exception comes after
      // the root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first absent child in the order below; a root that is not a RelativeLayout
   * makes the cast throw ClassCastException.
   */
  @NonNull
  public static SublayoutItemBloodoxygenMeasureRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and the block is left, id
    // names exactly the missing view. For example, if date and diastolicPressureUnit are found but
    // frame1 is not, id is R.id.frame1 at the break.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.diastolicPressureUnit;
      TextView diastolicPressureUnit = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.frame21;
      RelativeLayout frame21 = ViewBindings.findChildViewById(rootView, id);
      if (frame21 == null) {
        break missingId;
      }

      id = R.id.frame22;
      RelativeLayout frame22 = ViewBindings.findChildViewById(rootView, id);
      if (frame22 == null) {
        break missingId;
      }

      id = R.id.frame23;
      RelativeLayout frame23 = ViewBindings.findChildViewById(rootView, id);
      if (frame23 == null) {
        break missingId;
      }

      id = R.id.frame3;
      RelativeLayout frame3 = ViewBindings.findChildViewById(rootView, id);
      if (frame3 == null) {
        break missingId;
      }

      id = R.id.fullTitle;
      TextView fullTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullTitle == null) {
        break missingId;
      }

      id = R.id.gzzsTitle;
      TextView gzzsTitle = ViewBindings.findChildViewById(rootView, id);
      if (gzzsTitle == null) {
        break missingId;
      }

      // The root cast sits between lookups. If any of the ten views checked before it is missing,
      // bind throws NullPointerException before this cast is tried.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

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

      id = R.id.temperatureUnit;
      TextView temperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnit == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title6;
      TextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.tv_pulse;
      TextView tvPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvPulse == null) {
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

      id = R.id.value3;
      TextView value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      id = R.id.value4;
      TextView value4 = ViewBindings.findChildViewById(rootView, id);
      if (value4 == null) {
        break missingId;
      }

      id = R.id.value5;
      TextView value5 = ViewBindings.findChildViewById(rootView, id);
      if (value5 == null) {
        break missingId;
      }

      id = R.id.value6;
      TextView value6 = ViewBindings.findChildViewById(rootView, id);
      if (value6 == null) {
        break missingId;
      }

      id = R.id.valueFrame;
      LinearLayout valueFrame = ViewBindings.findChildViewById(rootView, id);
      if (valueFrame == null) {
        break missingId;
      }

      id = R.id.valueFrame2;
      LinearLayout valueFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (valueFrame2 == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view.
      return new SublayoutItemBloodoxygenMeasureRecordBinding((RelativeLayout) rootView, date,
          diastolicPressureUnit, frame1, frame2, frame21, frame22, frame23, frame3, fullTitle,
          gzzsTitle, item, line, roundLayout, status, temperatureUnit, time, title4, title5, title6,
          tvPulse, value1, value2, value3, value4, value5, value6, valueFrame, valueFrame2);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends with
    // something like <package>:id/frame1. An id unknown to these resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
