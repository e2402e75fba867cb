/*
 * Fills the activity's four view fields from its layout and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, so it must run after the layout is
 * set. Each lookup fails at once if the id is absent or the view has the wrong type.
 */
package cn.tellazo.yankercare.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.view.BaseViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ECGHistoryActivity_ViewBinding implements Unbinder {
  private ECGHistoryActivity target;

  public ECGHistoryActivity_ViewBinding(ECGHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ECGHistoryActivity_ViewBinding(ECGHistoryActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleBackBtn = Utils.findRequiredViewAsType(source, R.id.titleBackBtn, "field 'titleBackBtn'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", BaseViewPager.class);
  }

  @Override
  public void unbind() {
    ECGHistoryActivity target = this.target;
    // A second unbind is rejected, so the target is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleBackBtn = null;
    target.tab = null;
    target.viewPager = null;
  }
}
