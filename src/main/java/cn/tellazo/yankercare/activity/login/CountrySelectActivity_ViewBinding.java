/*
 * Binds the country screen's five view fields from its layout and routes taps on the back button
 * and the current-location frame to the activity's click method. Both click views are kept in
 * their own fields so unbind can detach their listeners, and unbind also nulls every field it set.
 * The one-argument constructor searches the window's decor view, so the layout must already be
 * set.
 */
package cn.tellazo.yankercare.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

public class CountrySelectActivity_ViewBinding implements Unbinder {
  private CountrySelectActivity target;

  /**
   * Held only so unbind can remove their listeners; neither view is a field on the activity.
   */
  private View titleBackBtnView;
  private View currentLocationFrameView;

  public CountrySelectActivity_ViewBinding(CountrySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountrySelectActivity_ViewBinding(final CountrySelectActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.currentLocationCheck = Utils.findRequiredViewAsType(source, R.id.currentLocationCheck, "field 'currentLocationCheck'", ImageView.class);
    target.currentLocationName = Utils.findRequiredViewAsType(source, R.id.currentLocationName, "field 'currentLocationName'", TextView.class);
    target.currentTelCode = Utils.findRequiredViewAsType(source, R.id.currentTelCode, "field 'currentTelCode'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'click'");
    titleBackBtnView = view;
    // The debouncing listener ignores rapid repeat taps. Both views share one handler, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.currentLocationFrame, "method 'click'");
    currentLocationFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CountrySelectActivity target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.currentLocationCheck = null;
    target.currentLocationName = null;
    target.currentTelCode = null;
    target.listView = null;

    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    currentLocationFrameView.setOnClickListener(null);
    currentLocationFrameView = null;
  }
}
