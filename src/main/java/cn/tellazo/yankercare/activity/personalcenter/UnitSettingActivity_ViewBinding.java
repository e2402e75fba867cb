/*
 * Connects a unit-settings screen to its layout. The constructor looks up one title text view and
 * eight unit indicator images and stores them on the activity's fields. It then finds nine
 * clickable views, a back button and eight unit frames, and routes each one's clicks to the
 * activity's single click(View) method. The clickable views are kept in this object's own fields
 * so that unbind can detach their listeners later. Construction must come before unbind, and
 * unbind may run only once; after it, both the activity fields and the kept views are null.
 */
package cn.tellazo.yankercare.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

public class UnitSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private UnitSettingActivity target;

  /**
   * The clickable views are held here rather than on the activity, because only unbind needs them,
   * to remove their listeners.
   */
  private View viewTitleBackBtn;

  private View viewCentigradeFrame;

  private View viewFahrenheitFrame;

  private View viewKilogramFrame;

  private View viewPoundFrame;

  private View viewMmhgFrame;

  private View viewKpaFrame;

  private View viewCenterMeterFrame;

  private View viewFootFrame;

  public UnitSettingActivity_ViewBinding(UnitSettingActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's full window hierarchy. This means the content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UnitSettingActivity_ViewBinding(final UnitSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent or
    // the view has the wrong type. A layout change therefore fails here, not later with a null
    // field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.centigradePic = Utils.findRequiredViewAsType(source, R.id.centigradePic, "field 'centigradePic'", ImageView.class);
    target.fahrenheitPic = Utils.findRequiredViewAsType(source, R.id.fahrenheitPic, "field 'fahrenheitPic'", ImageView.class);
    target.kilogramPic = Utils.findRequiredViewAsType(source, R.id.kilogramPic, "field 'kilogramPic'", ImageView.class);
    target.poundPic = Utils.findRequiredViewAsType(source, R.id.poundPic, "field 'poundPic'", ImageView.class);
    target.mmhgPic = Utils.findRequiredViewAsType(source, R.id.mmhgPic, "field 'mmhgPic'", ImageView.class);
    target.kpaPic = Utils.findRequiredViewAsType(source, R.id.kpaPic, "field 'kpaPic'", ImageView.class);
    target.centerMeterPic = Utils.findRequiredViewAsType(source, R.id.centerMeterPic, "field 'centerMeterPic'", ImageView.class);
    target.footPic = Utils.findRequiredViewAsType(source, R.id.footPic, "field 'footPic'", ImageView.class);
    // The back button and all eight frames share target.click(v). The activity tells them apart by
    // the view passed in; for example, a tap on the pound frame arrives with v being that frame.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'click'");
    viewTitleBackBtn = view;
    // The debouncing listener drops a second click delivered in quick succession, so a fast double
    // tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.centigradeFrame, "method 'click'");
    viewCentigradeFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fahrenheitFrame, "method 'click'");
    viewFahrenheitFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kilogramFrame, "method 'click'");
    viewKilogramFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.poundFrame, "method 'click'");
    viewPoundFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mmhgFrame, "method 'click'");
    viewMmhgFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kpaFrame, "method 'click'");
    viewKpaFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.centerMeterFrame, "method 'click'");
    viewCenterMeterFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.footFrame, "method 'click'");
    viewFootFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    UnitSettingActivity target = this.target;
    // Guards against a double unbind. The first call clears this.target, so a second call throws
    // instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer holds references to views that
    // are being released.
    target.title = null;
    target.centigradePic = null;
    target.fahrenheitPic = null;
    target.kilogramPic = null;
    target.poundPic = null;
    target.mmhgPic = null;
    target.kpaPic = null;
    target.centerMeterPic = null;
    target.footPic = null;

    // Removing each listener drops the anonymous listener, which holds the activity through
    // target, before the kept reference is cleared.
    viewTitleBackBtn.setOnClickListener(null);
    viewTitleBackBtn = null;
    viewCentigradeFrame.setOnClickListener(null);
    viewCentigradeFrame = null;
    viewFahrenheitFrame.setOnClickListener(null);
    viewFahrenheitFrame = null;
    viewKilogramFrame.setOnClickListener(null);
    viewKilogramFrame = null;
    viewPoundFrame.setOnClickListener(null);
    viewPoundFrame = null;
    viewMmhgFrame.setOnClickListener(null);
    viewMmhgFrame = null;
    viewKpaFrame.setOnClickListener(null);
    viewKpaFrame = null;
    viewCenterMeterFrame.setOnClickListener(null);
    viewCenterMeterFrame = null;
    viewFootFrame.setOnClickListener(null);
    viewFootFrame = null;
  }
}
