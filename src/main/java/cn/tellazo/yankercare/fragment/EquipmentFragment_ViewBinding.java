/*
 * Lookups run in the constructor, so the layout must be inflated and contain every id used; a
 * missing id or a view of the wrong type throws there. unbind nulls the two fragment fields and
 * removes the three button listeners, and it may run only once.
 */
package cn.tellazo.yankercare.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds EquipmentFragment's list and refresh layout and routes the scan, add and network-config
 * buttons to its click method.
 */
public class EquipmentFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are gone.
   */
  private EquipmentFragment target;

  /**
   * Kept only so unbind can detach their listeners.
   */
  private View scanEquipmentBtnView;
  private View addEquipmentBtnView;
  private View netConfigBtnView;

  public EquipmentFragment_ViewBinding(final EquipmentFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Each button's listener is debounced and passes the tapped view to the one shared click
    // method.
    view = Utils.findRequiredView(source, R.id.scanEquipmentBtn, "method 'click'");
    scanEquipmentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addEquipmentBtn, "method 'click'");
    addEquipmentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.netConfigBtn, "method 'click'");
    netConfigBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentFragment target = this.target;
    // Calling unbind twice throws rather than touching the button fields that the first call
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;

    // Removing the listeners drops their captured reference to the fragment from views that may
    // outlive it.
    scanEquipmentBtnView.setOnClickListener(null);
    scanEquipmentBtnView = null;
    addEquipmentBtnView.setOnClickListener(null);
    addEquipmentBtnView = null;
    netConfigBtnView.setOnClickListener(null);
    netConfigBtnView = null;
  }
}
