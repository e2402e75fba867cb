/*
 * Binds the sublayout_item_diary_detail_food layout: a RelativeLayout root, exposed as item, with
 * TextViews heatQuantity, name and weight, an ImageView pic and a RoundLayout. The inflate methods
 * create the tree and pass its root to bind. bind requires all five children and builds the
 * binding through the private constructor only when each is found.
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

public final class SublayoutItemDiaryDetailFoodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView heatQuantity;

  /**
   * Holds the root view, cast by bind, not a separate child.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  /**
   * Assigned directly from the lookup, so the view with id roundLayout must be a RoundLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  public final RoundLayout roundLayout;

  @NonNull
  public final TextView weight;

  /**
   * Private; bind is the only path in, and it passes views it has already checked for null.
   */
  private SublayoutItemDiaryDetailFoodBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView heatQuantity, @NonNull RelativeLayout item, @NonNull TextView name,
      @NonNull ImageView pic, @NonNull RoundLayout roundLayout, @NonNull TextView weight) {
    this.rootView = rootView;
    this.heatQuantity = heatQuantity;
    this.item = item;
    this.name = name;
    this.pic = pic;
    this.roundLayout = roundLayout;
    this.weight = weight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container until it is added to
   * one.
   */
  @NonNull
  public static SublayoutItemDiaryDetailFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SublayoutItemDiaryDetailFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflated root, not parent, comes back for bind to search.
    View root = inflater.inflate(R.layout.sublayout_item_diary_detail_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SublayoutItemDiaryDetailFoodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup first stores its id, so after a break id names the absent view. If heatQuantity
    // and name are found but pic is not, the message names pic.
    missingId: {
      id = R.id.heatQuantity;
      TextView heatQuantity = ViewBindings.findChildViewById(rootView, id);
      if (heatQuantity == null) {
        break missingId;
      }

      // Sits after the heatQuantity lookup, so a missing heatQuantity throws NullPointerException
      // before a wrong root class can throw ClassCastException.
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

      id = R.id.roundLayout;
      RoundLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new SublayoutItemDiaryDetailFoodBinding((RelativeLayout) rootView, heatQuantity, item,
          name, pic, roundLayout, weight);
    }
    // getResourceName gives the id's package:type/entry name for the message, and throws
    // Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
