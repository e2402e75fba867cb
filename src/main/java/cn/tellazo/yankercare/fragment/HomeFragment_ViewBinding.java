/*
 * Connects the views of an inflated layout to the fields of a HomeFragment and sends clicks on
 * eight views to its single Click method. The constructor finds each view by id under the given
 * root, checks its type against the field it fills, and fails at once if a view is missing or of
 * another type. Five clickable views also fill fragment fields, while menu, messageBtn and
 * healthSelect are used only for their clicks. Every clickable view is kept in a private field of
 * this binding so unbind can remove its listener. unbind clears the fragment's fields and those
 * listeners, and a second call throws.
 */
package cn.tellazo.yankercare.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.view.BaseViewPager;
import com.norvelix.android.base.view.CircleImageView;
import com.norvelix.android.base.widget.RoundLayout;
import com.github.mikephil.charting.charts.LineChart;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private HomeFragment target;

  /**
   * Held only so unbind can detach this view's listener; for loginBtn through year the fragment's
   * field is cleared separately.
   */
  private View loginBtnClickView;
  private View recentlyClickView;
  private View weekClickView;
  private View monthClickView;
  private View yearClickView;
  private View menuClickView;
  private View messageBtnClickView;
  /**
   * This and the two fields above are the only references to menu, messageBtn and healthSelect,
   * because the fragment has no fields for them.
   */
  private View healthSelectClickView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws instead of returning null when the id is absent or the view is
    // not a CircleImageView; the description string appears in that error.
    target.headPic = Utils.findRequiredViewAsType(source, R.id.headPic, "field 'headPic'", CircleImageView.class);
    // For clickable views the lookup and the type check are split, so the same View object can
    // both fill the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'Click'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", TextView.class);
    loginBtnClickView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view here goes to the same Click method with the clicked view, so Click
        // has to branch on the view's id.
        target.Click(clicked);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.redDot = Utils.findRequiredViewAsType(source, R.id.redDot, "field 'redDot'", TextView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
    target.typeValue = Utils.findRequiredViewAsType(source, R.id.typeValue, "field 'typeValue'", TextView.class);
    target.typeUnit = Utils.findRequiredViewAsType(source, R.id.typeUnit, "field 'typeUnit'", TextView.class);
    target.valueArrow = Utils.findRequiredViewAsType(source, R.id.valueArrow, "field 'valueArrow'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", BaseViewPager.class);
    target.timeRoundLayout = Utils.findRequiredViewAsType(source, R.id.timeRoundLayout, "field 'timeRoundLayout'", RoundLayout.class);
    // recently, week, month and year are wired one after another in the same way, each sending its
    // clicks to Click.
    view = Utils.findRequiredView(source, R.id.recently, "field 'recently' and method 'Click'");
    target.recently = Utils.castView(view, R.id.recently, "field 'recently'", TextView.class);
    recentlyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.week, "field 'week' and method 'Click'");
    target.week = Utils.castView(view, R.id.week, "field 'week'", TextView.class);
    weekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'Click'");
    target.month = Utils.castView(view, R.id.month, "field 'month'", TextView.class);
    monthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'Click'");
    target.year = Utils.castView(view, R.id.year, "field 'year'", TextView.class);
    yearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    target.noEquipmentView = Utils.findRequiredViewAsType(source, R.id.noEquipmentView, "field 'noEquipmentView'", RoundLayout.class);
    target.valueTipFrame = Utils.findRequiredViewAsType(source, R.id.valueTipFrame, "field 'valueTipFrame'", LinearLayout.class);
    target.bloodOxygenTableFrame = Utils.findRequiredViewAsType(source, R.id.bloodOxygenTableFrame, "field 'bloodOxygenTableFrame'", RoundLayout.class);
    target.bloodOxygenLineChartView = Utils.findRequiredViewAsType(source, R.id.bloodOxygenLineChartView, "field 'bloodOxygenLineChartView'", LineChart.class);
    target.bloodPressureTableFrame = Utils.findRequiredViewAsType(source, R.id.bloodPressureTableFrame, "field 'bloodPressureTableFrame'", RoundLayout.class);
    target.bloodPressureLineChartView = Utils.findRequiredViewAsType(source, R.id.bloodPressureLineChartView, "field 'bloodPressureLineChartView'", LineChart.class);
    target.bodyTemperatureTableFrame = Utils.findRequiredViewAsType(source, R.id.bodyTemperatureTableFrame, "field 'bodyTemperatureTableFrame'", RoundLayout.class);
    target.bodyTemperatureLineChartView = Utils.findRequiredViewAsType(source, R.id.bodyTemperatureLineChartView, "field 'bodyTemperatureLineChartView'", LineChart.class);
    target.tvBloodPressureUnit = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_unit, "field 'tvBloodPressureUnit'", TextView.class);
    target.tvTemperatureUnit = Utils.findRequiredViewAsType(source, R.id.tv_temperature_unit, "field 'tvTemperatureUnit'", TextView.class);
    // Resource ids use underscores (tv_1, tv_5_1) and the fields drop them, so a renamed id has to
    // be changed here as well as in the layout.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tv51 = Utils.findRequiredViewAsType(source, R.id.tv_5_1, "field 'tv51'", TextView.class);
    // No castView step here: the description mentions only the method, because the fragment has no
    // field for this view.
    view = Utils.findRequiredView(source, R.id.menu, "method 'Click'");
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageBtn, "method 'Click'");
    messageBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthSelect, "method 'Click'");
    healthSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the clears below still reach the fragment
    // after this binding has dropped its reference.
    HomeFragment target = this.target;
    // A second unbind on the same binding lands here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds these views, and any use of them before a new
    // binding is made throws NullPointerException.
    target.headPic = null;
    target.loginBtn = null;
    target.userName = null;
    target.redDot = null;
    target.typeName = null;
    target.typeValue = null;
    target.typeUnit = null;
    target.valueArrow = null;
    target.viewPager = null;
    target.timeRoundLayout = null;
    target.recently = null;
    target.week = null;
    target.month = null;
    target.year = null;
    target.noEquipmentView = null;
    target.valueTipFrame = null;
    target.bloodOxygenTableFrame = null;
    target.bloodOxygenLineChartView = null;
    target.bloodPressureTableFrame = null;
    target.bloodPressureLineChartView = null;
    target.bodyTemperatureTableFrame = null;
    target.bodyTemperatureLineChartView = null;
    target.tvBloodPressureUnit = null;
    target.tvTemperatureUnit = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv51 = null;

    // Replacing each listener with null removes the view's path back to the fragment through the
    // captured target, including the three views the fragment had no fields for.
    loginBtnClickView.setOnClickListener(null);
    loginBtnClickView = null;
    recentlyClickView.setOnClickListener(null);
    recentlyClickView = null;
    weekClickView.setOnClickListener(null);
    weekClickView = null;
    monthClickView.setOnClickListener(null);
    monthClickView = null;
    yearClickView.setOnClickListener(null);
    yearClickView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;
    messageBtnClickView.setOnClickListener(null);
    messageBtnClickView = null;
    healthSelectClickView.setOnClickListener(null);
    healthSelectClickView = null;
  }
}
