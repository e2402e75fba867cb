/*
 * Holds the four views of a sublayout_item_local_account row, found once under a RelativeLayout
 * root and kept as final fields. The inflate overloads create the row and hand it to bind. bind
 * checks account, arrow, item and name in that order and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class SublayoutItemLocalAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final ImageView arrow;

  /**
   * Unlike the rows whose root doubles as item, this field comes from a lookup of R.id.item
   * beneath the root rather than from casting the root.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView name;

  private SublayoutItemLocalAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView account, @NonNull ImageView arrow, @NonNull RelativeLayout item,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.account = account;
    this.arrow = arrow;
    this.item = item;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SublayoutItemLocalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only to build LayoutParams and attaches the row manually afterwards, so bind
   * always receives the inflated row; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static SublayoutItemLocalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sublayout_item_local_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SublayoutItemLocalAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null at any step breaks out here with id naming that view; for example, a row without
    // arrow stops after account, reports arrow, and never looks up item or name.
    missingId: {
      id = R.id.account;
      TextView account = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.item;
      RelativeLayout item = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new SublayoutItemLocalAccountBinding((RelativeLayout) rootView, account, arrow, item,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
