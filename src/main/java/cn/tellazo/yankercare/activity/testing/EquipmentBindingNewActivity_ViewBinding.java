/*
 * Butter Knife binding for EquipmentBindingNewActivity. The constructor looks up each view under
 * the given root, stores it in the activity's matching field, and wires the link, Next and back
 * views to the activity's click method. unbind reverses this by clearing those fields and
 * listeners, and it can run only once per binding.
 */
package cn.tellazo.yankercare.activity.testing;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

/**
 * Binds EquipmentBindingNewActivity's views and routes the back, link and Next buttons to its
 * click method.
 */
public class EquipmentBindingNewActivity_ViewBinding implements Unbinder {
  private EquipmentBindingNewActivity target;

  private View linkEquipmentView;
  private View nextBtnView;
  private View titleBackBtnView;

  /**
   * Binds against the activity's decor view, so views are found anywhere in its window.
   */
  public EquipmentBindingNewActivity_ViewBinding(EquipmentBindingNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentBindingNewActivity_ViewBinding(final EquipmentBindingNewActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or has another type, naming the field in the
    // message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linkEquipment, "field 'linkEquipment' and method 'click'");
    target.linkEquipment = Utils.castView(view, R.id.linkEquipment, "field 'linkEquipment'", TextView.class);
    linkEquipmentView = view;
    // All three clickable views call the same click method, which tells them apart by the view it
    // receives; the debouncing listener drops taps that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.equipmentName = Utils.findRequiredViewAsType(source, R.id.equipmentName, "field 'equipmentName'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.alertFrame = Utils.findRequiredViewAsType(source, R.id.alertFrame, "field 'alertFrame'", LinearLayout.class);
    target.searchingFrame = Utils.findRequiredViewAsType(source, R.id.searchingFrame, "field 'searchingFrame'", LinearLayout.class);
    target.scanFrame = Utils.findRequiredViewAsType(source, R.id.scanFrame, "field 'scanFrame'", LinearLayout.class);
    target.searchResultListView = Utils.findRequiredViewAsType(source, R.id.searchResultListView, "field 'searchResultListView'", RecyclerView.class);
    target.searchingPic = Utils.findRequiredViewAsType(source, R.id.searchingPic, "field 'searchingPic'", ImageView.class);
    target.searchNothingPic = Utils.findRequiredViewAsType(source, R.id.searchNothingPic, "field 'searchNothingPic'", ImageView.class);
    target.searchTip = Utils.findRequiredViewAsType(source, R.id.searchTip, "field 'searchTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'click'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The back button has no field on the activity; only its listener is set.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'click'");
    // Kept only so unbind can remove the listener.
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
    EquipmentBindingNewActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.linkEquipment = null;
    target.equipmentName = null;
    target.webView = null;
    target.alertFrame = null;
    target.searchingFrame = null;
    target.scanFrame = null;
    target.searchResultListView = null;
    target.searchingPic = null;
    target.searchNothingPic = null;
    target.searchTip = null;
    target.nextBtn = null;

    // Removing the listeners as well as the fields stops the views from still reaching the
    // activity through the anonymous listeners.
    linkEquipmentView.setOnClickListener(null);
    linkEquipmentView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
  }
}
