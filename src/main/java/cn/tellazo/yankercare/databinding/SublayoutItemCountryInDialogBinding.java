/*
 * Binds the sublayout_item_country_in_dialog layout, whose RelativeLayout root is exposed as item
 * and holds one required TextView, name.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class SublayoutItemCountryInDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView name;

  private SublayoutItemCountryInDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout item, @NonNull TextView name) {
    this.rootView = rootView;
    this.item = item;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SublayoutItemCountryInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false, since the attach step calls
   * addView on parent.
   */
  @NonNull
  public static SublayoutItemCountryInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sublayout_item_country_in_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required child there is no labeled block; the one check throws directly.
   */
  @NonNull
  public static SublayoutItemCountryInDialogBinding bind(@NonNull View rootView) {
    // Cast first, so a root of another class fails with ClassCastException before name is even
    // looked up.
    RelativeLayout item = (RelativeLayout) rootView;

    int id = R.id.name;
    TextView name = ViewBindings.findChildViewById(rootView, id);
    if (name == null) {
      // The message carries the package:type/entry name of the missing id, which here can only be
      // name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SublayoutItemCountryInDialogBinding((RelativeLayout) rootView, item, name);
  }
}
