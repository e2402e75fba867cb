/*
 * Connects TargetEditActivity to its layout with ButterKnife. The constructor fills fifteen view
 * fields of the activity and attaches a listener that forwards to the activity's single click
 * method; unbind reverses both steps and may run only once. Five of the clickable views (the two
 * select frames, singleTargetFrame, timeSetFrame and saveBtn) are also stored in activity fields.
 * The rest are known to the activity only as click arguments.
 */
package cn.tellazo.yankercare.activity.target;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.RoundLayout;

/**
 * Binds TargetEditActivity's views and routes its nine click targets to click.
 */
public class TargetEditActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to refuse a second call.
   */
  private TargetEditActivity target;

  /**
   * Kept so that unbind can detach each listener without a new lookup.
   */
  private View titleBackBtnView;
  private View timeFrameView;
  private View timeSelectFrameView;
  private View daySelectFrameView;
  private View closeBtnView;
  private View singleTargetFrameView;
  private View everydayTargetFrameView;
  private View timeSetFrameView;
  private View saveBtnView;

  /**
   * Searches the activity's decor view, which covers the whole window content.
   */
  public TargetEditActivity_ViewBinding(TargetEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TargetEditActivity_ViewBinding(final TargetEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description if the id is
    // missing or the view has a different type, so a mismatched layout shows up as soon as the
    // screen binds.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.wordsNum = Utils.findRequiredViewAsType(source, R.id.wordsNum, "field 'wordsNum'", TextView.class);
    target.singleTargetTitle = Utils.findRequiredViewAsType(source, R.id.singleTargetTitle, "field 'singleTargetTitle'", TextView.class);
    target.singleTargetStatus = Utils.findRequiredViewAsType(source, R.id.singleTargetStatus, "field 'singleTargetStatus'", TextView.class);
    target.everydayTargetTitle = Utils.findRequiredViewAsType(source, R.id.everydayTargetTitle, "field 'everydayTargetTitle'", TextView.class);
    target.everydayTargetStatus = Utils.findRequiredViewAsType(source, R.id.everydayTargetStatus, "field 'everydayTargetStatus'", TextView.class);
    target.timeDesc = Utils.findRequiredViewAsType(source, R.id.timeDesc, "field 'timeDesc'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    // The title back button is routed to click like every other target, so the activity's click
    // method handles leaving the screen.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'click'");
    titleBackBtnView = view;
    // ButterKnife's debouncing drops a click that arrives before the main thread has finished with
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeFrame, "method 'click'");
    timeFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Found once and used twice: cast to RoundLayout for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.timeSelectFrame, "field 'timeSelectFrame' and method 'click'");
    target.timeSelectFrame = Utils.castView(view, R.id.timeSelectFrame, "field 'timeSelectFrame'", RoundLayout.class);
    timeSelectFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daySelectFrame, "field 'daySelectFrame' and method 'click'");
    target.daySelectFrame = Utils.castView(view, R.id.daySelectFrame, "field 'daySelectFrame'", RoundLayout.class);
    daySelectFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'click'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // singleTargetFrame is stored in the activity, while everydayTargetFrame below is only
    // clickable and gets no field.
    view = Utils.findRequiredView(source, R.id.singleTargetFrame, "field 'singleTargetFrame' and method 'click'");
    target.singleTargetFrame = Utils.castView(view, R.id.singleTargetFrame, "field 'singleTargetFrame'", RelativeLayout.class);
    singleTargetFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.everydayTargetFrame, "method 'click'");
    everydayTargetFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // timeSetFrame and singleTargetFrame are cast to RelativeLayout and the select frames to
    // RoundLayout; a layout that uses other view types fails the cast at bind time.
    view = Utils.findRequiredView(source, R.id.timeSetFrame, "field 'timeSetFrame' and method 'click'");
    target.timeSetFrame = Utils.castView(view, R.id.timeSetFrame, "field 'timeSetFrame'", RelativeLayout.class);
    timeSetFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // saveBtn is bound as a TextView and is both stored and clickable.
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'click'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", TextView.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TargetEditActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clears all fifteen activity fields, including the five cast ones at the end, so the views
    // can no longer be reached through the activity after unbind.
    target.title = null;
    target.time = null;
    target.input = null;
    target.wordsNum = null;
    target.singleTargetTitle = null;
    target.singleTargetStatus = null;
    target.everydayTargetTitle = null;
    target.everydayTargetStatus = null;
    target.timeDesc = null;
    target.day = null;
    target.timeSetFrame = null;
    target.singleTargetFrame = null;
    target.saveBtn = null;
    target.daySelectFrame = null;
    target.timeSelectFrame = null;

    // Each listener holds the activity; setting the listener to null before dropping the view
    // removes that link.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    timeFrameView.setOnClickListener(null);
    timeFrameView = null;
    timeSelectFrameView.setOnClickListener(null);
    timeSelectFrameView = null;
    daySelectFrameView.setOnClickListener(null);
    daySelectFrameView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    singleTargetFrameView.setOnClickListener(null);
    singleTargetFrameView = null;
    everydayTargetFrameView.setOnClickListener(null);
    everydayTargetFrameView = null;
    timeSetFrameView.setOnClickListener(null);
    timeSetFrameView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
