/*
 * Holds typed references to the views of the alert list item layout, so callers reach delete,
 * name, pic, status, time and times without their own lookups. Either inflate overload inflates
 * the layout and passes the root to bind, which looks up each required child by id before building
 * the instance. If any lookup fails, bind throws a NullPointerException naming that id, so no
 * half-filled binding is ever returned.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class SublayoutItemAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView times;

  private SublayoutItemAlertBinding(@NonNull RelativeLayout rootView, @NonNull TextView delete,
      @NonNull RelativeLayout item, @NonNull TextView name, @NonNull ImageView pic,
      @NonNull TextView status, @NonNull TextView time, @NonNull TextView times) {
    this.rootView = rootView;
    this.delete = delete;
    this.item = item;
    this.name = name;
    this.pic = pic;
    this.status = status;
    this.time = time;
    this.times = times;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SublayoutItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SublayoutItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards, so root
    // is the inflated layout itself and never the parent; attachToParent true needs a non-null
    // parent, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.sublayout_item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SublayoutItemAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path, and id still
    // holds the id being looked up, so the message names the first missing view in the order
    // delete, name, pic, status, time, times.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // item is the root itself cast to RelativeLayout rather than a child lookup, so it cannot be
      // missing; a root of another type throws ClassCastException here.
      RelativeLayout item = (RelativeLayout) rootView;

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

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.times;
      TextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      return new SublayoutItemAlertBinding((RelativeLayout) rootView, delete, item, name, pic,
          status, time, times);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
