/*
 * Binds a sublayout_item_product row. bind casts the root to RelativeLayout, then finds name, pic,
 * roundLayout and tip beneath it before building the binding, and both inflate overloads end in
 * bind. Every field is final and non-null once construction succeeds, and the first missing id
 * ends binding with a NullPointerException.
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

import com.norvelix.android.base.widget.RoundLayout;

/**
 * Binding for R.layout.sublayout_item_product. The root also serves as item, and roundLayout must
 * be a RoundLayout from com.norvelix.android.base.widget.
 */
public final class SublayoutItemProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final RoundLayout roundLayout;

  @NonNull
  public final TextView tip;

  private SublayoutItemProductBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout item, @NonNull TextView name, @NonNull ImageView pic,
      @NonNull RoundLayout roundLayout, @NonNull TextView tip) {
    this.rootView = rootView;
    this.item = item;
    this.name = name;
    this.pic = pic;
    this.roundLayout = roundLayout;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SublayoutItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation keeps attachToRoot false so the returned view is the row itself; when attachToParent
   * is true, the row is then added to parent, which must therefore be non-null.
   */
  @NonNull
  public static SublayoutItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sublayout_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SublayoutItemProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root before id is first assigned. A root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error, because this cast sits
      // outside any null check.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.roundLayout;
      // The view under this id must be a RoundLayout or a subclass of it; any other view type
      // under the same id passes the null check but fails this cast.
      RoundLayout roundLayout = (RoundLayout) ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new SublayoutItemProductBinding((RelativeLayout) rootView, item, name, pic,
          roundLayout, tip);
    }
    // id holds the last value assigned before the break, for example R.id.pic when only the
    // picture is missing, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
