/*
 * Holds typed references to the views of the blood oxygen and ECG measurement record item: the
 * date and time texts, five value texts with their titles and units, several frame layouts, a
 * RoundLayout and the ecgViewButton. Callers inflate the layout through either inflate overload or
 * pass an already inflated view to bind; both paths end in bind, which resolves all twenty-six
 * child ids one after another. The binding is built only if every id resolves; otherwise bind
 * throws a NullPointerException naming the first id it could not find. The root RelativeLayout
 * serves both as getRoot's result and as the item field.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.RoundLayout;

public final class SublayoutItemBloodoxygenEcgMeasureRecordBinding implements ViewBinding {
  /**
   * Same object as item; getRoot returns it so a caller can attach or display the whole record
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView diastolicPressureUnit;

  @NonNull
  public final Button ecgViewButton;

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
   * Filled from the root cast, not from an id lookup, so it is always identical to rootView.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView line;

  /**
   * RoundLayout comes from a separate widget library, so the layout must declare that exact class
   * for this id or the typed lookup fails with a cast error.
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
  public final LinearLayout valueFrame;

  @NonNull
  public final LinearLayout valueFrame2;

  /**
   * Private so instances come only from bind, which guarantees every argument is non-null before
   * this runs.
   */
  private SublayoutItemBloodoxygenEcgMeasureRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView date, @NonNull TextView diastolicPressureUnit, @NonNull Button ecgViewButton,
      @NonNull RelativeLayout frame1, @NonNull RelativeLayout frame2,
      @NonNull RelativeLayout frame21, @NonNull RelativeLayout frame22,
      @NonNull RelativeLayout frame23, @NonNull RelativeLayout frame3, @NonNull TextView fullTitle,
      @NonNull TextView gzzsTitle, @NonNull RelativeLayout item, @NonNull TextView line,
      @NonNull RoundLayout roundLayout, @NonNull TextView status,
      @NonNull TextView temperatureUnit, @NonNull TextView time, @NonNull TextView title4,
      @NonNull TextView title5, @NonNull TextView tvPulse, @NonNull TextView value1,
      @NonNull TextView value2, @NonNull TextView value3, @NonNull TextView value4,
      @NonNull TextView value5, @NonNull LinearLayout valueFrame,
      @NonNull LinearLayout valueFrame2) {
    this.rootView = rootView;
    this.date = date;
    this.diastolicPressureUnit = diastolicPressureUnit;
    this.ecgViewButton = ecgViewButton;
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
    this.tvPulse = tvPulse;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.valueFrame = valueFrame;
    this.valueFrame2 = valueFrame2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SublayoutItemBloodoxygenEcgMeasureRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached record view with no parent; the caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SublayoutItemBloodoxygenEcgMeasureRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the view is added to parent
    // afterwards, so parent must be non-null in that case or addView throws.
    View root = inflater.inflate(R.layout.sublayout_item_bloodoxygen_ecg_measure_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SublayoutItemBloodoxygenEcgMeasureRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All lookups share this labeled block: on the first null result control breaks out with id
    // still set to the failing id, and the code after the block builds the error from it, so one
    // missing view stops the remaining lookups.
    missingId: {
      id = R.id.date;
      // findChildViewById searches below rootView, which is why the root itself is obtained by a
      // cast further down rather than by its own lookup.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.diastolicPressureUnit;
      TextView diastolicPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (diastolicPressureUnit == null) {
        break missingId;
      }

      id = R.id.ecgViewButton;
      // The lookup's result is cast to the declared type of the variable, so a view with this id
      // that is not a Button throws ClassCastException instead of returning null.
      Button ecgViewButton = ViewBindings.findChildViewById(rootView, id);
      if (ecgViewButton == null) {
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

      // item is the root view itself, cast to RelativeLayout, so it needs no id check and can
      // never be reported missing.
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

      // The resource id is tv_pulse while the field is tvPulse; any rename in the layout must keep
      // this id for the lookup to succeed.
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

      // valueFrame and valueFrame2 are LinearLayouts even though the root and frames are
      // RelativeLayouts, so each must keep its declared type in the layout.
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

      // Reached only when all twenty-six lookups succeeded; arguments follow the constructor's
      // parameter order, which any added view must match.
      return new SublayoutItemBloodoxygenEcgMeasureRecordBinding((RelativeLayout) rootView, date,
          diastolicPressureUnit, ecgViewButton, frame1, frame2, frame21, frame22, frame23, frame3,
          fullTitle, gzzsTitle, item, line, roundLayout, status, temperatureUnit, time, title4,
          title5, tvPulse, value1, value2, value3, value4, value5, valueFrame, valueFrame2);
    }
    // getResourceName turns the last assigned id, the one whose lookup returned null, into a
    // readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
