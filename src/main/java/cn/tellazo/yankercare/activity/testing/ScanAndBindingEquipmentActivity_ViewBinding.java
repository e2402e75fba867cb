/*
 * Connects ScanAndBindingEquipmentActivity's fields to the views in its layout and routes taps on
 * Next and back to its click method. The two-argument constructor looks up each required view
 * under source, casts it and stores it on the target. It keeps the two clickable views so unbind
 * can remove their listeners. unbind nulls every field and listener and may run only once.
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

/**
 * Binds ScanAndBindingEquipmentActivity's views and routes the back and Next buttons to its click
 * method.
 */
public class ScanAndBindingEquipmentActivity_ViewBinding implements Unbinder {
  private ScanAndBindingEquipmentActivity target;

  private View nextBtnView;
  private View titleBackBtnView;

  public ScanAndBindingEquipmentActivity_ViewBinding(ScanAndBindingEquipmentActivity target) {
    // For an activity the window's decor view is the root that all IDs are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  public ScanAndBindingEquipmentActivity_ViewBinding(final ScanAndBindingEquipmentActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout or of another type throws at once instead of leaving the
    // field null.
    target.id_log = Utils.findRequiredViewAsType(source, R.id.id_log, "field 'id_log'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'click'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
    // The debouncing listener lets only the first of several quick taps reach click, so a double
    // tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.searchTip = Utils.findRequiredViewAsType(source, R.id.searchTip, "field 'searchTip'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.searchingPic = Utils.findRequiredViewAsType(source, R.id.searchingPic, "field 'searchingPic'", ImageView.class);
    target.searchNothingPic = Utils.findRequiredViewAsType(source, R.id.searchNothingPic, "field 'searchNothingPic'", ImageView.class);
    target.searchResultListView = Utils.findRequiredViewAsType(source, R.id.searchResultListView, "field 'searchResultListView'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.searchingFrame = Utils.findRequiredViewAsType(source, R.id.searchingFrame, "field 'searchingFrame'", LinearLayout.class);
    // The back button has no field on the target; its view is kept only so unbind can clear its
    // listener.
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
    ScanAndBindingEquipmentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_log = null;
    target.nextBtn = null;
    target.searchTip = null;
    target.title = null;
    target.searchingPic = null;
    target.searchNothingPic = null;
    target.searchResultListView = null;
    target.listView = null;
    target.searchingFrame = null;

    // The listeners are removed so the views stop holding a reference to the activity.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
  }
}
