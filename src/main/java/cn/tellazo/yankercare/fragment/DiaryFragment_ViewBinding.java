/*
 * Looks up eleven views of DiaryFragment's layout into its fields and hooks five buttons to its
 * click method, keeping each button view in a field of its own. Both steps run in the constructor,
 * so the layout must already be inflated and hold every id used here. unbind undoes the
 * constructor: it nulls the fragment's fields and detaches the listeners, and it may run only
 * once.
 */
package cn.tellazo.yankercare.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.RoundLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds DiaryFragment's views and routes its five buttons to click; unbind clears both.
 */
public class DiaryFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private DiaryFragment target;

  /**
   * These button views are held only so unbind can take their listeners off again.
   */
  private View historyView;
  private View addBreakfastView;
  private View addLunchView;
  private View addDinnerView;
  private View calendarView;

  /**
   * source is the root of the inflated layout. Each lookup throws when the id is missing or the
   * view has another type, and the description string names the field or method.
   */
  public DiaryFragment_ViewBinding(final DiaryFragment target, View source) {
    this.target = target;

    View view;
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.breakfastFrame = Utils.findRequiredViewAsType(source, R.id.breakfastFrame, "field 'breakfastFrame'", RoundLayout.class);
    target.breakfastListView = Utils.findRequiredViewAsType(source, R.id.breakfastListView, "field 'breakfastListView'", RecyclerView.class);
    target.lunchFrame = Utils.findRequiredViewAsType(source, R.id.lunchFrame, "field 'lunchFrame'", RoundLayout.class);
    target.lunchListView = Utils.findRequiredViewAsType(source, R.id.lunchListView, "field 'lunchListView'", RecyclerView.class);
    target.dinnerFrame = Utils.findRequiredViewAsType(source, R.id.dinnerFrame, "field 'dinnerFrame'", RoundLayout.class);
    target.dinnerListView = Utils.findRequiredViewAsType(source, R.id.dinnerListView, "field 'dinnerListView'", RecyclerView.class);
    target.breakfastHeatQuantity = Utils.findRequiredViewAsType(source, R.id.breakfastHeatQuantity, "field 'breakfastHeatQuantity'", TextView.class);
    target.lunchHeatQuantity = Utils.findRequiredViewAsType(source, R.id.lunchHeatQuantity, "field 'lunchHeatQuantity'", TextView.class);
    target.dinnerHeatQuantity = Utils.findRequiredViewAsType(source, R.id.dinnerHeatQuantity, "field 'dinnerHeatQuantity'", TextView.class);
    // All five buttons call the same click method and pass the tapped view, which is all click has
    // to tell them apart.
    view = Utils.findRequiredView(source, R.id.history, "method 'click'");
    historyView = view;
    // The debouncing listener drops a tap that comes right after another one, so a quick double
    // tap runs click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addBreakfast, "method 'click'");
    addBreakfastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addLunch, "method 'click'");
    addLunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addDinner, "method 'click'");
    addDinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar, "method 'click'");
    calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiaryFragment target = this.target;
    // A second unbind fails here instead of dereferencing the button fields, which the first call
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.refreshLayout = null;
    target.breakfastFrame = null;
    target.breakfastListView = null;
    target.lunchFrame = null;
    target.lunchListView = null;
    target.dinnerFrame = null;
    target.dinnerListView = null;
    target.breakfastHeatQuantity = null;
    target.lunchHeatQuantity = null;
    target.dinnerHeatQuantity = null;

    // Each listener captures target, so removing it stops a view that outlives the fragment from
    // keeping the fragment reachable.
    historyView.setOnClickListener(null);
    historyView = null;
    addBreakfastView.setOnClickListener(null);
    addBreakfastView = null;
    addLunchView.setOnClickListener(null);
    addLunchView = null;
    addDinnerView.setOnClickListener(null);
    addDinnerView = null;
    calendarView.setOnClickListener(null);
    calendarView = null;
  }
}
