/*
 * Connects MyFragment to its inflated layout. The constructor looks up each required view by id,
 * stores six of them in the fragment's fields, and gives twelve menu rows a click listener that
 * forwards to MyFragment.click. unbind reverses this by clearing the fragment's fields and
 * removing every listener, and it may run only once per binding.
 */
package cn.tellazo.yankercare.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.view.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind sets it to null. A null target marks the binding as already cleared.
   */
  private MyFragment target;

  private View typeFrameView;
  private View accountFrameView;
  private View healthFrameView;
  private View unitFrameView;
  private View helpCenterFrameView;
  private View aboutFrameView;
  private View languageFrameView;
  private View authFrameView;
  private View serviceFrameView;
  private View feedbackFrameView;
  private View alertFrameView;
  private View policyFrameView;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting the description string if the layout has no
    // view with that id. typeFrame is both a bound field and a click target, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.typeFrame, "field 'typeFrame' and method 'click'");
    target.typeFrame = Utils.castView(view, R.id.typeFrame, "field 'typeFrame'", LinearLayout.class);
    typeFrameView = view;
    // DebouncingOnClickListener ignores a further click that arrives right after one it has just
    // handled, so a quick double tap does not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These views are only read and written by the fragment, so each is cast straight to its field
    // type and gets no listener.
    target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'headPic'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tip'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    // The remaining rows have no field in MyFragment. Each lookup exists only to attach the click
    // forwarder and to keep the row for unbind.
    view = Utils.findRequiredView(source, R.id.accountFrame, "method 'click'");
    accountFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthFrame, "method 'click'");
    healthFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unitFrame, "method 'click'");
    unitFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpCenterFrame, "method 'click'");
    helpCenterFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutFrame, "method 'click'");
    aboutFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.languageFrame, "method 'click'");
    languageFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authFrame, "method 'click'");
    authFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceFrame, "method 'click'");
    serviceFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackFrame, "method 'click'");
    feedbackFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alertFrame, "method 'click'");
    alertFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policyFrame, "method 'click'");
    policyFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws rather than doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these fields releases the fragment's hold on views from the layout that is being
    // torn down.
    target.typeFrame = null;
    target.typeName = null;
    target.headPic = null;
    target.name = null;
    target.tip = null;
    target.tvLanguage = null;

    // Each stored row loses its listener, which also releases that listener's reference to target,
    // and then the row reference itself is dropped.
    typeFrameView.setOnClickListener(null);
    typeFrameView = null;
    accountFrameView.setOnClickListener(null);
    accountFrameView = null;
    healthFrameView.setOnClickListener(null);
    healthFrameView = null;
    unitFrameView.setOnClickListener(null);
    unitFrameView = null;
    helpCenterFrameView.setOnClickListener(null);
    helpCenterFrameView = null;
    aboutFrameView.setOnClickListener(null);
    aboutFrameView = null;
    languageFrameView.setOnClickListener(null);
    languageFrameView = null;
    authFrameView.setOnClickListener(null);
    authFrameView = null;
    serviceFrameView.setOnClickListener(null);
    serviceFrameView = null;
    feedbackFrameView.setOnClickListener(null);
    feedbackFrameView = null;
    alertFrameView.setOnClickListener(null);
    alertFrameView = null;
    policyFrameView.setOnClickListener(null);
    policyFrameView = null;
  }
}
