/*
 * Connects TargetActivity's annotated fields and click handler to its layout views, and detaches
 * them again. The constructor looks up each required view and stores three of them in the
 * activity. It wires the back and create buttons to click through debouncing listeners, which drop
 * rapid repeat taps. unbind reverses all of this and may run only once.
 */
package cn.tellazo.yankercare.activity.target;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.xrecyclerview.AutoLoadMore.AutoLoadMoreRecyclerView;

public class TargetActivity_ViewBinding implements Unbinder {
  private TargetActivity target;

  private View titleBackBtnView;
  private View createBtnView;

  public TargetActivity_ViewBinding(TargetActivity target) {
    // Without an explicit root view, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TargetActivity_ViewBinding(final TargetActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", AutoLoadMoreRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);

    View view;
    // The button views are kept in fields so unbind can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'click'");
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.createBtn, "method 'click'");
    createBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TargetActivity target = this.target;
    if (target == null) {
      // A second unbind fails here because the first one already cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.listView = null;
    target.emptyView = null;

    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    createBtnView.setOnClickListener(null);
    createBtnView = null;
  }
}
