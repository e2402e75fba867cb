/*
 * Wires SportAttributeActivity to its layout. It finds the title, the level label and two toggle
 * buttons by id, and forwards taps on four views to the activity's click method. Each clickable
 * view is kept so unbind can remove its listener and null the activity's fields; a second unbind
 * throws.
 */
package cn.tellazo.yankercare.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

public class SportAttributeActivity_ViewBinding implements Unbinder {
  private SportAttributeActivity target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View isAthleteBtnView;
  private View syncDataBtnView;
  private View typeBtnView;
  private View titleBackBtnView;

  public SportAttributeActivity_ViewBinding(SportAttributeActivity target) {
    // Binds against the decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SportAttributeActivity_ViewBinding(final SportAttributeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view with id type fills the field named typeName.
    target.typeName = Utils.findRequiredViewAsType(source, R.id.type, "field 'typeName'", TextView.class);
    // isAthleteBtn and syncDataBtn are both fields and click sources, so each is found once and
    // then cast for its field.
    view = Utils.findRequiredView(source, R.id.isAthleteBtn, "field 'isAthleteBtn' and method 'click'");
    target.isAthleteBtn = Utils.castView(view, R.id.isAthleteBtn, "field 'isAthleteBtn'", ImageView.class);
    isAthleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.syncDataBtn, "field 'syncDataBtn' and method 'click'");
    target.syncDataBtn = Utils.castView(view, R.id.syncDataBtn, "field 'syncDataBtn'", ImageView.class);
    syncDataBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // typeBtn has no field; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.typeBtn, "method 'click'");
    typeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'click'");
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SportAttributeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind throw at the check above.
    this.target = null;

    target.title = null;
    target.typeName = null;
    target.isAthleteBtn = null;
    target.syncDataBtn = null;

    isAthleteBtnView.setOnClickListener(null);
    isAthleteBtnView = null;
    syncDataBtnView.setOnClickListener(null);
    syncDataBtnView = null;
    typeBtnView.setOnClickListener(null);
    typeBtnView = null;
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
  }
}
