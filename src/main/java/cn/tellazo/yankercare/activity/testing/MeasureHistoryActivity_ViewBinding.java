/*
 * Binds MeasureHistoryActivity's view fields and click handlers by implementing ButterKnife's
 * Unbinder. The constructor finds eleven field views under the given root. It also wires
 * lineCheckReport, titleBackBtn and dateFrame to the activity's click method through debouncing
 * listeners. The three clickable views are kept here so unbind can detach their listeners after
 * nulling the fields.
 */
package cn.tellazo.yankercare.activity.testing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeasureHistoryActivity_ViewBinding implements Unbinder {
  private MeasureHistoryActivity target;

  /**
   * Kept only so unbind can remove the listeners set in the constructor.
   */
  private View lineCheckReportView;
  private View titleBackBtnView;
  private View dateFrameView;

  public MeasureHistoryActivity_ViewBinding(MeasureHistoryActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public MeasureHistoryActivity_ViewBinding(final MeasureHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.statusPic = Utils.findRequiredViewAsType(source, R.id.statusPic, "field 'statusPic'", ImageView.class);
    target.dateMonth = Utils.findRequiredViewAsType(source, R.id.dateMonth, "field 'dateMonth'", TextView.class);
    target.dateYear = Utils.findRequiredViewAsType(source, R.id.dateYear, "field 'dateYear'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.txtCurrentMonth = Utils.findRequiredViewAsType(source, R.id.txtCurrentMonth, "field 'txtCurrentMonth'", TextView.class);
    // lineCheckReport is both a field and a click source. It is found once untyped and then cast
    // for the field; the description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.lineCheckReport, "field 'lineCheckReport' and method 'click'");
    target.lineCheckReport = Utils.castView(view, R.id.lineCheckReport, "field 'lineCheckReport'", LinearLayout.class);
    lineCheckReportView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap does not open the date
    // dialog or the report screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // titleBackBtn and dateFrame are bound only for their clicks and have no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'click'");
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateFrame, "method 'click'");
    dateFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MeasureHistoryActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pic = null;
    target.name = null;
    target.status = null;
    target.statusPic = null;
    target.dateMonth = null;
    target.dateYear = null;
    target.listView = null;
    target.refreshLayout = null;
    target.txtCurrentMonth = null;
    target.lineCheckReport = null;

    // Detaching the listeners ends their captured reference to the activity.
    lineCheckReportView.setOnClickListener(null);
    lineCheckReportView = null;
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    dateFrameView.setOnClickListener(null);
    dateFrameView = null;
  }
}
