/*
 * Connects a HistoryDataFragment to four views in its layout and forwards clicks on the calendar
 * icon to the fragment's click method. unbind clears those fields and the listener, and a second
 * unbind throws IllegalStateException.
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

public class HistoryDataFragment_ViewBinding implements Unbinder {
  private HistoryDataFragment target;

  private View calendarPicView;

  public HistoryDataFragment_ViewBinding(final HistoryDataFragment target, View source) {
    this.target = target;

    View view;
    target.roundLayout = Utils.findRequiredViewAsType(source, R.id.roundLayout, "field 'roundLayout'", RoundLayout.class);
    target.yearMonth = Utils.findRequiredViewAsType(source, R.id.yearMonth, "field 'yearMonth'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The calendar icon is looked up only for its click; the fragment has no field for it, so the
    // reference is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.calendarPic, "method 'click'");
    calendarPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clearing target before anything else makes a repeated call fail at the null check rather than
   * on the already released calendar view.
   */
  @Override
  public void unbind() {
    HistoryDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundLayout = null;
    target.yearMonth = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    calendarPicView.setOnClickListener(null);
    calendarPicView = null;
  }
}
