/*
 * Binds the sublayout_item_country layout, whose RelativeLayout root holds an ImageView named
 * check and two TextViews, code and name. inflate creates the tree and bind looks up the three
 * children, throwing on the first one missing.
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

public final class SublayoutItemCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView code;

  /**
   * The root view itself, as cast by bind; no child lookup fills it.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView name;

  private SublayoutItemCountryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView check,
      @NonNull TextView code, @NonNull RelativeLayout item, @NonNull TextView name) {
    this.rootView = rootView;
    this.check = check;
    this.code = code;
    this.item = item;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SublayoutItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SublayoutItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; attaching is done
    // separately with addView.
    View root = inflater.inflate(R.layout.sublayout_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SublayoutItemCountryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. With check present
    // but code absent, the message names code.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // Placed after two lookups, so a missing check or code throws NullPointerException before a
      // non-RelativeLayout root can throw ClassCastException.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new SublayoutItemCountryBinding((RelativeLayout) rootView, check, code, item, name);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
