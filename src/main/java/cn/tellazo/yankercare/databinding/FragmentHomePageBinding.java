/*
 * Binds the views of the fragment_home_page layout to typed public fields, so callers reach each
 * child without repeated lookups. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind looks up every required child by id in a fixed order and calls the
 * private constructor only when all of them are found. If a child is missing, its resource name
 * goes into a NullPointerException, so no binding object is ever built with a missing child. The
 * root view must be a LinearLayout, because bind casts it to one before storing it.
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
import cn.tellazo.yankercare.views.SingleLineTextView;

import com.norvelix.android.base.view.BaseViewPager;
import com.norvelix.android.base.view.CircleImageView;
import com.norvelix.android.base.widget.RoundLayout;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Implementing ViewBinding lets generic code that knows only that interface still get the typed
 * LinearLayout root through getRoot, while screen code reads the public final child fields
 * directly.
 */
public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, unlike the
   * child views, which are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * LineChart comes from the MPAndroidChart library. The three chart fields are looked up just
   * like the other views and get no extra setup here, so chart configuration must happen after
   * binding.
   */
  @NonNull
  public final LineChart bloodOxygenLineChartView;

  /**
   * RoundLayout, CircleImageView and BaseViewPager come from the imported base view packages.
   * Their behaviour is not defined in this class, which only holds references to them.
   */
  @NonNull
  public final RoundLayout bloodOxygenTableFrame;

  @NonNull
  public final LineChart bloodPressureLineChartView;

  @NonNull
  public final RoundLayout bloodPressureTableFrame;

  @NonNull
  public final LineChart bodyTemperatureLineChartView;

  @NonNull
  public final RoundLayout bodyTemperatureTableFrame;

  @NonNull
  public final ImageView emptyPic;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView gap1;

  @NonNull
  public final TextView gap2;

  @NonNull
  public final TextView gap3;

  @NonNull
  public final CircleImageView headPic;

  /**
   * SingleLineTextView is the app's own view type from its views package. Seven fields use it
   * (healthSelect, month, recently, typeName, week, year and one more per the imports), and each
   * must appear with that class in the layout or the assignment in bind fails.
   */
  @NonNull
  public final SingleLineTextView healthSelect;

  @NonNull
  public final ImageView instrumentPic;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView messageBtn;

  @NonNull
  public final SingleLineTextView month;

  @NonNull
  public final RoundLayout noEquipmentView;

  @NonNull
  public final TextView normalText;

  @NonNull
  public final SingleLineTextView recently;

  @NonNull
  public final TextView redDot;

  @NonNull
  public final RelativeLayout temperatureViewFrame;

  @NonNull
  public final RoundLayout timeRoundLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * Field names are the layout ids in camel case with underscores removed, so the id tv_5_1
   * becomes tv51 and tv_blood_pressure_unit becomes tvBloodPressureUnit.
   */
  @NonNull
  public final TextView tv51;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvBloodPressureUnit;

  @NonNull
  public final TextView tvTemperatureUnit;

  @NonNull
  public final SingleLineTextView typeName;

  @NonNull
  public final TextView typeUnit;

  @NonNull
  public final TextView typeValue;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView valueArrow;

  @NonNull
  public final LinearLayout valueTipFrame;

  @NonNull
  public final BaseViewPager viewPager;

  @NonNull
  public final SingleLineTextView week;

  @NonNull
  public final SingleLineTextView year;

  /**
   * The constructor does no checks of its own and only stores references. It is private, so the
   * only caller is bind, which has already confirmed that every argument is non-null. The
   * parameter order must stay in step with the argument list of the new expression in bind.
   */
  private FragmentHomePageBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull LineChart bloodOxygenLineChartView, @NonNull RoundLayout bloodOxygenTableFrame,
      @NonNull LineChart bloodPressureLineChartView, @NonNull RoundLayout bloodPressureTableFrame,
      @NonNull LineChart bodyTemperatureLineChartView,
      @NonNull RoundLayout bodyTemperatureTableFrame, @NonNull ImageView emptyPic,
      @NonNull TextView emptyTitle, @NonNull TextView gap1, @NonNull TextView gap2,
      @NonNull TextView gap3, @NonNull CircleImageView headPic,
      @NonNull SingleLineTextView healthSelect, @NonNull ImageView instrumentPic,
      @NonNull TextView loginBtn, @NonNull ImageView menu, @NonNull ImageView messageBtn,
      @NonNull SingleLineTextView month, @NonNull RoundLayout noEquipmentView,
      @NonNull TextView normalText, @NonNull SingleLineTextView recently, @NonNull TextView redDot,
      @NonNull RelativeLayout temperatureViewFrame, @NonNull RoundLayout timeRoundLayout,
      @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv51,
      @NonNull TextView tv6, @NonNull TextView tvBloodPressureUnit,
      @NonNull TextView tvTemperatureUnit, @NonNull SingleLineTextView typeName,
      @NonNull TextView typeUnit, @NonNull TextView typeValue, @NonNull TextView userName,
      @NonNull ImageView valueArrow, @NonNull LinearLayout valueTipFrame,
      @NonNull BaseViewPager viewPager, @NonNull SingleLineTextView week,
      @NonNull SingleLineTextView year) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bloodOxygenLineChartView = bloodOxygenLineChartView;
    this.bloodOxygenTableFrame = bloodOxygenTableFrame;
    this.bloodPressureLineChartView = bloodPressureLineChartView;
    this.bloodPressureTableFrame = bloodPressureTableFrame;
    this.bodyTemperatureLineChartView = bodyTemperatureLineChartView;
    this.bodyTemperatureTableFrame = bodyTemperatureTableFrame;
    this.emptyPic = emptyPic;
    this.emptyTitle = emptyTitle;
    this.gap1 = gap1;
    this.gap2 = gap2;
    this.gap3 = gap3;
    this.headPic = headPic;
    this.healthSelect = healthSelect;
    this.instrumentPic = instrumentPic;
    this.loginBtn = loginBtn;
    this.menu = menu;
    this.messageBtn = messageBtn;
    this.month = month;
    this.noEquipmentView = noEquipmentView;
    this.normalText = normalText;
    this.recently = recently;
    this.redDot = redDot;
    this.temperatureViewFrame = temperatureViewFrame;
    this.timeRoundLayout = timeRoundLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv51 = tv51;
    this.tv6 = tv6;
    this.tvBloodPressureUnit = tvBloodPressureUnit;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.typeName = typeName;
    this.typeUnit = typeUnit;
    this.typeValue = typeValue;
    this.userName = userName;
    this.valueArrow = valueArrow;
    this.valueTipFrame = valueTipFrame;
    this.viewPager = viewPager;
    this.week = week;
    this.year = year;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from View. Whatever hosts this
   * layout can use it directly without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without layout params from any parent.
   * The caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating always uses false for attach, even when the caller asked to attach. LayoutInflater
    // returns the parent instead of the new root when it attaches, and bind needs the layout root
    // itself. A non-null parent is still passed so that the root's layout params are generated for
    // that parent.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation has already finished at this point, so a missing id is reported by bind as an
    // exception after the views exist, not during inflation.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, never
   * rootView itself. Each result is assigned to a typed local through a generic return, so a view
   * with the right id but the wrong class fails with a ClassCastException at that line rather than
   * reaching the missing-id path.
   */
  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported after the block.
    int id;
    // The labeled block is exited by break at the first null lookup. Control then skips the return
    // and falls through to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The three chart and table-frame pairs are looked up in oxygen, pressure, temperature
      // order. Only the first missing one is reported, even if several are absent.
      id = R.id.bloodOxygenLineChartView;
      LineChart bloodOxygenLineChartView = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenLineChartView == null) {
        break missingId;
      }

      id = R.id.bloodOxygenTableFrame;
      RoundLayout bloodOxygenTableFrame = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenTableFrame == null) {
        break missingId;
      }

      id = R.id.bloodPressureLineChartView;
      LineChart bloodPressureLineChartView = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureLineChartView == null) {
        break missingId;
      }

      id = R.id.bloodPressureTableFrame;
      RoundLayout bloodPressureTableFrame = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureTableFrame == null) {
        break missingId;
      }

      id = R.id.bodyTemperatureLineChartView;
      LineChart bodyTemperatureLineChartView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureLineChartView == null) {
        break missingId;
      }

      id = R.id.bodyTemperatureTableFrame;
      RoundLayout bodyTemperatureTableFrame = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureTableFrame == null) {
        break missingId;
      }

      id = R.id.emptyPic;
      ImageView emptyPic = ViewBindings.findChildViewById(rootView, id);
      if (emptyPic == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.gap1;
      TextView gap1 = ViewBindings.findChildViewById(rootView, id);
      if (gap1 == null) {
        break missingId;
      }

      id = R.id.gap2;
      TextView gap2 = ViewBindings.findChildViewById(rootView, id);
      if (gap2 == null) {
        break missingId;
      }

      id = R.id.gap3;
      TextView gap3 = ViewBindings.findChildViewById(rootView, id);
      if (gap3 == null) {
        break missingId;
      }

      // headPic must be a CircleImageView in the layout. A plain ImageView with this id would be
      // found but would fail the implicit cast on this line.
      id = R.id.headPic;
      CircleImageView headPic = ViewBindings.findChildViewById(rootView, id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.healthSelect;
      SingleLineTextView healthSelect = ViewBindings.findChildViewById(rootView, id);
      if (healthSelect == null) {
        break missingId;
      }

      id = R.id.instrumentPic;
      ImageView instrumentPic = ViewBindings.findChildViewById(rootView, id);
      if (instrumentPic == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.messageBtn;
      ImageView messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.month;
      SingleLineTextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      // noEquipmentView and the empty-state views are all required. Any of them hidden with
      // visibility GONE is still found, because lookup goes by id, not by visibility.
      id = R.id.noEquipmentView;
      RoundLayout noEquipmentView = ViewBindings.findChildViewById(rootView, id);
      if (noEquipmentView == null) {
        break missingId;
      }

      id = R.id.normalText;
      TextView normalText = ViewBindings.findChildViewById(rootView, id);
      if (normalText == null) {
        break missingId;
      }

      id = R.id.recently;
      SingleLineTextView recently = ViewBindings.findChildViewById(rootView, id);
      if (recently == null) {
        break missingId;
      }

      id = R.id.redDot;
      TextView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.temperatureViewFrame;
      RelativeLayout temperatureViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (temperatureViewFrame == null) {
        break missingId;
      }

      id = R.id.timeRoundLayout;
      RoundLayout timeRoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeRoundLayout == null) {
        break missingId;
      }

      // Layout ids with underscores such as tv_1 are looked up by their resource name, while the
      // local and field use the camel-case form tv1.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_5_1;
      TextView tv51 = ViewBindings.findChildViewById(rootView, id);
      if (tv51 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_unit;
      TextView tvBloodPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureUnit == null) {
        break missingId;
      }

      id = R.id.tv_temperature_unit;
      TextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.typeName;
      SingleLineTextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.typeUnit;
      TextView typeUnit = ViewBindings.findChildViewById(rootView, id);
      if (typeUnit == null) {
        break missingId;
      }

      id = R.id.typeValue;
      TextView typeValue = ViewBindings.findChildViewById(rootView, id);
      if (typeValue == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.valueArrow;
      ImageView valueArrow = ViewBindings.findChildViewById(rootView, id);
      if (valueArrow == null) {
        break missingId;
      }

      id = R.id.valueTipFrame;
      LinearLayout valueTipFrame = ViewBindings.findChildViewById(rootView, id);
      if (valueTipFrame == null) {
        break missingId;
      }

      // viewPager is bound like any other view. Attaching its adapter or pages is left to the
      // caller.
      id = R.id.viewPager;
      BaseViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.week;
      SingleLineTextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // year is the last lookup. Once it passes, every local has been checked as non-null, so the
      // constructor below receives no nulls.
      id = R.id.year;
      SingleLineTextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws a
      // ClassCastException here, even after all children were found. The arguments follow the
      // constructor's parameter order exactly.
      return new FragmentHomePageBinding((LinearLayout) rootView, arrow, bloodOxygenLineChartView,
          bloodOxygenTableFrame, bloodPressureLineChartView, bloodPressureTableFrame,
          bodyTemperatureLineChartView, bodyTemperatureTableFrame, emptyPic, emptyTitle, gap1, gap2,
          gap3, headPic, healthSelect, instrumentPic, loginBtn, menu, messageBtn, month,
          noEquipmentView, normalText, recently, redDot, temperatureViewFrame, timeRoundLayout,
          tv1, tv2, tv3, tv4,
          tv5, tv51, tv6, tvBloodPressureUnit, tvTemperatureUnit, typeName, typeUnit, typeValue,
          userName, valueArrow, valueTipFrame, viewPager, week, year);
    }
    // This line is reached only through a break. For example, if the layout had no menu view,
    // every lookup from arrow through loginBtn succeeds, id is then set to R.id.menu, and the
    // message ends with that id's full resource name, in the package:id/menu form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
