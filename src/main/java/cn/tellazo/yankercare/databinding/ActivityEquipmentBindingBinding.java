/*
 * Binds the activity_equipment_binding layout: a RelativeLayout root with ten plain views and one
 * included title bar, which is wrapped in its own SublayoutTitleBarBinding. inflate inflates the
 * layout detached, attaches it to the parent when asked, then calls bind. bind looks up the
 * children one by one in field order, and the first missing id stops the search with
 * NullPointerException. A successful call therefore leaves every field non-null. The nested title
 * bar binding is built partway through that sequence, between the tip and whiteDot lookups.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.views.CirclePercentView;

public final class ActivityEquipmentBindingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonFrame;

  @NonNull
  public final TextView changeEquipment;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView loadingStatus;

  @NonNull
  public final TextView percent;

  @NonNull
  public final LinearLayout percentFrame;

  @NonNull
  public final CirclePercentView percentView;

  @NonNull
  public final TextView testEquipment;

  @NonNull
  public final TextView tip;

  /**
   * A nested binding rather than a view; its root is the view found under titlebarFrame.
   */
  @NonNull
  public final SublayoutTitleBarBinding titlebarFrame;

  @NonNull
  public final TextView whiteDot;

  private ActivityEquipmentBindingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonFrame, @NonNull TextView changeEquipment,
      @NonNull RecyclerView listView, @NonNull TextView loadingStatus, @NonNull TextView percent,
      @NonNull LinearLayout percentFrame, @NonNull CirclePercentView percentView,
      @NonNull TextView testEquipment, @NonNull TextView tip,
      @NonNull SublayoutTitleBarBinding titlebarFrame, @NonNull TextView whiteDot) {
    this.rootView = rootView;
    this.buttonFrame = buttonFrame;
    this.changeEquipment = changeEquipment;
    this.listView = listView;
    this.loadingStatus = loadingStatus;
    this.percent = percent;
    this.percentFrame = percentFrame;
    this.percentView = percentView;
    this.testEquipment = testEquipment;
    this.tip = tip;
    this.titlebarFrame = titlebarFrame;
    this.whiteDot = whiteDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller adds getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_equipment_binding, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentBindingBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checks run in field order, so if buttonFrame and tip are both missing, only buttonFrame is
      // reported.
      LinearLayout buttonFrame = ViewBindings.findChildViewById(rootView, R.id.buttonFrame);
      if (buttonFrame == null) {
        id = R.id.buttonFrame;
        break missingId;
      }
      TextView changeEquipment = ViewBindings.findChildViewById(rootView, R.id.changeEquipment);
      if (changeEquipment == null) {
        id = R.id.changeEquipment;
        break missingId;
      }
      RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.listView);
      if (listView == null) {
        id = R.id.listView;
        break missingId;
      }
      TextView loadingStatus = ViewBindings.findChildViewById(rootView, R.id.loadingStatus);
      if (loadingStatus == null) {
        id = R.id.loadingStatus;
        break missingId;
      }
      TextView percent = ViewBindings.findChildViewById(rootView, R.id.percent);
      if (percent == null) {
        id = R.id.percent;
        break missingId;
      }
      LinearLayout percentFrame = ViewBindings.findChildViewById(rootView, R.id.percentFrame);
      if (percentFrame == null) {
        id = R.id.percentFrame;
        break missingId;
      }
      // A custom CirclePercentView is required under percentView; a different view type there
      // throws ClassCastException on assignment.
      CirclePercentView percentView = ViewBindings.findChildViewById(rootView, R.id.percentView);
      if (percentView == null) {
        id = R.id.percentView;
        break missingId;
      }
      TextView testEquipment = ViewBindings.findChildViewById(rootView, R.id.testEquipment);
      if (testEquipment == null) {
        id = R.id.testEquipment;
        break missingId;
      }
      TextView tip = ViewBindings.findChildViewById(rootView, R.id.tip);
      if (tip == null) {
        id = R.id.tip;
        break missingId;
      }
      // The included title bar is fetched as a plain View, because the field stores its binding
      // rather than the view.
      View titlebarFrame = ViewBindings.findChildViewById(rootView, R.id.titlebarFrame);
      if (titlebarFrame == null) {
        id = R.id.titlebarFrame;
        break missingId;
      }
      // The nested binding is built before whiteDot is looked up, so an exception from this nested
      // bind ends this one before whiteDot is checked.
      SublayoutTitleBarBinding binding_titlebarFrame = SublayoutTitleBarBinding.bind(titlebarFrame);
      TextView whiteDot = ViewBindings.findChildViewById(rootView, R.id.whiteDot);
      if (whiteDot == null) {
        id = R.id.whiteDot;
        break missingId;
      }
      // Passes the nested binding, not the raw titlebarFrame view, and the root cast requires a
      // RelativeLayout root.
      return new ActivityEquipmentBindingBinding((RelativeLayout) rootView, buttonFrame,
          changeEquipment, listView, loadingStatus, percent, percentFrame, percentView,
          testEquipment, tip, binding_titlebarFrame, whiteDot);
    }
    // Reached only through a break. For example, a missing whiteDot yields a message ending in
    // id/whiteDot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
