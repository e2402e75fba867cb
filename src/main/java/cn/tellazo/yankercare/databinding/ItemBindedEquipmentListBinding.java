/*
 * Binds the item_binded_equipment_list layout, whose root must be a RelativeLayout, to eight typed
 * view fields. inflate inflates the layout and passes its root to bind. bind looks up each child
 * by ID in field order and builds the instance through the private constructor only when all of
 * them are present; otherwise it throws NullPointerException naming the first missing ID.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

/**
 * Holds views only; each field is set once in the private constructor and never reassigned.
 */
public final class ItemBindedEquipmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a LinearLayout despite its name, so bind's lookup fails with ClassCastException if
   * the layout's checkBtn view is of another class.
   */
  @NonNull
  public final LinearLayout checkBtn;

  @NonNull
  public final TextView historyRecordBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final ImageView powerPic;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusFrame;

  @NonNull
  public final ImageView statusPic;

  private ItemBindedEquipmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout checkBtn, @NonNull TextView historyRecordBtn, @NonNull TextView name,
      @NonNull ImageView pic, @NonNull ImageView powerPic, @NonNull TextView status,
      @NonNull LinearLayout statusFrame, @NonNull ImageView statusPic) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.historyRecordBtn = historyRecordBtn;
    this.name = name;
    this.pic = pic;
    this.powerPic = powerPic;
    this.status = status;
    this.statusFrame = statusFrame;
    this.statusPic = statusPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindedEquipmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true; the inflater gets parent
   * only so it can build layout parameters, and the root is added afterwards so bind receives the
   * item root rather than parent.
   */
  @NonNull
  public static ItemBindedEquipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_binded_equipment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindedEquipmentListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // As each lookup sets id before it runs, a break leaves id naming the missing view; with
    // status and statusPic both absent, the message names status, because the statusPic lookup is
    // never reached.
    missingId: {
      id = R.id.checkBtn;
      LinearLayout checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.historyRecordBtn;
      TextView historyRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyRecordBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.powerPic;
      ImageView powerPic = ViewBindings.findChildViewById(rootView, id);
      if (powerPic == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusFrame;
      LinearLayout statusFrame = ViewBindings.findChildViewById(rootView, id);
      if (statusFrame == null) {
        break missingId;
      }

      id = R.id.statusPic;
      ImageView statusPic = ViewBindings.findChildViewById(rootView, id);
      if (statusPic == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a RelativeLayout throws ClassCastException
      // only after all eight children have been found.
      return new ItemBindedEquipmentListBinding((RelativeLayout) rootView, checkBtn,
          historyRecordBtn, name, pic, powerPic, status, statusFrame, statusPic);
    }
    // The resource name comes in package:type/entry form, ending in id/ followed by the missing
    // view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
