/*
 * Binds the views of StatusSettingActivity from its layout and routes clicks on the six clickable
 * views to the activity's single click method. The constructor looks up each view by id and writes
 * the typed views into the activity's fields. It attaches a debouncing listener to each clickable
 * view and keeps that view in a field of its own. unbind reverses this by nulling the activity's
 * fields and detaching every listener, and it may run only once per binding.
 */
package cn.tellazo.yankercare.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.RoundLayout;

public class StatusSettingActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is what makes a second unbind fail.
   */
  private StatusSettingActivity target;

  private View view7f08020b;

  private View view7f080266;

  private View view7f0802c8;

  private View view7f0801d4;

  private View view7f0803b3;

  private View view7f080420;

  public StatusSettingActivity_ViewBinding(StatusSettingActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StatusSettingActivity_ViewBinding(final StatusSettingActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is missing or the view has another type. The description
    // string only feeds that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.mainFrame, "field 'mainFrame'", RoundLayout.class);
    view = Utils.findRequiredView(source, R.id.isAthleteBtn, "field 'isAthleteBtn' and method 'click'");
    target.isAthleteBtn = Utils.castView(view, R.id.isAthleteBtn, "field 'isAthleteBtn'", ImageView.class);
    // The view is kept so unbind can remove its listener later.
    view7f08020b = view;
    // ButterKnife's DebouncingOnClickListener collapses rapid repeat clicks, so one tap reaches
    // click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.longTimeSeat, "field 'longTimeSeat' and method 'click'");
    target.longTimeSeat = Utils.castView(view, R.id.longTimeSeat, "field 'longTimeSeat'", TextView.class);
    view7f080266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.normalExercise, "field 'normalExercise' and method 'click'");
    target.normalExercise = Utils.castView(view, R.id.normalExercise, "field 'normalExercise'", TextView.class);
    view7f0802c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.heavyExercise, "field 'heavyExercise' and method 'click'");
    target.heavyExercise = Utils.castView(view, R.id.heavyExercise, "field 'heavyExercise'", TextView.class);
    view7f0801d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'click'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f0803b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The back button only gets a listener. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'click'");
    view7f080420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StatusSettingActivity target = this.target;
    // Calling unbind a second time throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mainFrame = null;
    target.isAthleteBtn = null;
    target.longTimeSeat = null;
    target.normalExercise = null;
    target.heavyExercise = null;
    target.submit = null;

    // The listeners are detached so the views stop holding the activity alive.
    view7f08020b.setOnClickListener(null);
    view7f08020b = null;
    view7f080266.setOnClickListener(null);
    view7f080266 = null;
    view7f0802c8.setOnClickListener(null);
    view7f0802c8 = null;
    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
    view7f0803b3.setOnClickListener(null);
    view7f0803b3 = null;
    view7f080420.setOnClickListener(null);
    view7f080420 = null;
  }
}
