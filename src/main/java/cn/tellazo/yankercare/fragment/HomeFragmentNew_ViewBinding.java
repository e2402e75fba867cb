/*
 * Connects the views of an inflated layout to the fields of a HomeFragmentNew and sends clicks on
 * four card views to its onViewClicked method. The constructor looks up each view by id under the
 * given root and checks it against the type its field declares, failing at once if a view is
 * absent or of another type. The clickable cards are also kept in this binding's own fields so
 * that unbind can detach the listeners it installed. unbind clears the fragment's view fields and
 * those listeners, and can succeed only once per binding.
 */
package cn.tellazo.yankercare.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.github.mikephil.charting.charts.LineChart;

public class HomeFragmentNew_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private HomeFragmentNew target;

  /**
   * Held only so unbind can remove the listener set on this view; the fragment's own card field is
   * cleared separately.
   */
  private View bloodOxygenCardClickView;
  private View bloodPressureCardClickView;
  private View tiwenCardClickView;
  private View xdCardClickView;

  public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing under source; the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.bloodOxygenCard, "field 'bloodOxygenCard' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout, so a layout whose element type
    // changes fails here at bind time rather than later inside the fragment.
    target.bloodOxygenCard = Utils.castView(view, R.id.bloodOxygenCard, "field 'bloodOxygenCard'", RelativeLayout.class);
    bloodOxygenCardClickView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four cards share onViewClicked and pass the clicked view, so the fragment has to
        // tell them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bloodPressureCard, "field 'bloodPressureCard' and method 'onViewClicked'");
    target.bloodPressureCard = Utils.castView(view, R.id.bloodPressureCard, "field 'bloodPressureCard'", RelativeLayout.class);
    bloodPressureCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiwenCard, "field 'tiwenCard' and method 'onViewClicked'");
    target.tiwenCard = Utils.castView(view, R.id.tiwenCard, "field 'tiwenCard'", RelativeLayout.class);
    tiwenCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xdCard, "field 'xdCard' and method 'onViewClicked'");
    target.xdCard = Utils.castView(view, R.id.xdCard, "field 'xdCard'", RelativeLayout.class);
    xdCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handling need no extra field: findRequiredViewAsType does the lookup and
    // type check in one call.
    target.bloodOxygenEmptyView = Utils.findRequiredViewAsType(source, R.id.bloodOxygenEmptyView, "field 'bloodOxygenEmptyView'", LinearLayout.class);
    target.lineChartWave = Utils.findRequiredViewAsType(source, R.id.lineChartWave, "field 'lineChartWave'", LineChart.class);
    target.emptyBloodLineImg = Utils.findRequiredViewAsType(source, R.id.emptyBloodLineImg, "field 'emptyBloodLineImg'", ImageView.class);
    target.bloodPressureEmptyView = Utils.findRequiredViewAsType(source, R.id.bloodPressureEmptyView, "field 'bloodPressureEmptyView'", LinearLayout.class);
    target.diaTitle = Utils.findRequiredViewAsType(source, R.id.diaTitle, "field 'diaTitle'", TextView.class);
    target.sysTitle = Utils.findRequiredViewAsType(source, R.id.sysTitle, "field 'sysTitle'", TextView.class);
    target.dia = Utils.findRequiredViewAsType(source, R.id.dia, "field 'dia'", TextView.class);
    target.sys = Utils.findRequiredViewAsType(source, R.id.sys, "field 'sys'", TextView.class);
    target.pr = Utils.findRequiredViewAsType(source, R.id.pr, "field 'pr'", TextView.class);
    target.xybhd = Utils.findRequiredViewAsType(source, R.id.xybhd, "field 'xybhd'", TextView.class);
    target.ml = Utils.findRequiredViewAsType(source, R.id.ml, "field 'ml'", TextView.class);
    target.gzzs = Utils.findRequiredViewAsType(source, R.id.gzzs, "field 'gzzs'", TextView.class);
    target.tw = Utils.findRequiredViewAsType(source, R.id.tw, "field 'tw'", TextView.class);
    target.twUnit = Utils.findRequiredViewAsType(source, R.id.twUnit, "field 'twUnit'", TextView.class);
    target.xdEmptyView = Utils.findRequiredViewAsType(source, R.id.xdEmptyView, "field 'xdEmptyView'", LinearLayout.class);
    target.twEmptyView = Utils.findRequiredViewAsType(source, R.id.twEmptyView, "field 'twEmptyView'", LinearLayout.class);
    target.xd = Utils.findRequiredViewAsType(source, R.id.xd, "field 'xd'", TextView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.time3 = Utils.findRequiredViewAsType(source, R.id.time3, "field 'time3'", TextView.class);
    target.time4 = Utils.findRequiredViewAsType(source, R.id.time4, "field 'time4'", TextView.class);
    target.prPic = Utils.findRequiredViewAsType(source, R.id.prPic, "field 'prPic'", ImageView.class);
    target.sysPic = Utils.findRequiredViewAsType(source, R.id.sysPic, "field 'sysPic'", ImageView.class);
    target.diaPic = Utils.findRequiredViewAsType(source, R.id.diaPic, "field 'diaPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the clears below still reach the fragment
    // after this binding has dropped its reference.
    HomeFragmentNew target = this.target;
    // A second unbind on the same binding lands here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds these views, and any use of them before a new
    // binding is made throws NullPointerException.
    target.bloodOxygenCard = null;
    target.bloodPressureCard = null;
    target.tiwenCard = null;
    target.xdCard = null;
    target.bloodOxygenEmptyView = null;
    target.lineChartWave = null;
    target.emptyBloodLineImg = null;
    target.bloodPressureEmptyView = null;
    target.diaTitle = null;
    target.sysTitle = null;
    target.dia = null;
    target.sys = null;
    target.pr = null;
    target.xybhd = null;
    target.ml = null;
    target.gzzs = null;
    target.tw = null;
    target.twUnit = null;
    target.xdEmptyView = null;
    target.twEmptyView = null;
    target.xd = null;
    target.time1 = null;
    target.time2 = null;
    target.time3 = null;
    target.time4 = null;
    target.prPic = null;
    target.sysPic = null;
    target.diaPic = null;

    // Replacing each listener with null removes the view's path back to the fragment through the
    // captured target.
    bloodOxygenCardClickView.setOnClickListener(null);
    bloodOxygenCardClickView = null;
    bloodPressureCardClickView.setOnClickListener(null);
    bloodPressureCardClickView = null;
    tiwenCardClickView.setOnClickListener(null);
    tiwenCardClickView = null;
    xdCardClickView.setOnClickListener(null);
    xdCardClickView = null;
  }
}
