/*
 * Gives typed access to the seven views of an added-food list item: six found by id, plus the root
 * reused as item. Both inflate overloads build the tree and pass it to bind. bind checks delete
 * first and stops at the first missing view with NullPointerException. On success every field is
 * non-null and fixed for the life of the binding.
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
 * Binds R.layout.sublayout_item_added_food. This layout has a delete button but, unlike the add-food
 * binding, has no addFrame, addPic or num.
 */
public final class SublayoutItemAddedFoodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView heatQuantity;

  /**
   * Same object as rootView and getRoot, assigned in bind without a lookup.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final RoundLayout roundLayout;

  @NonNull
  public final TextView weight;

  private SublayoutItemAddedFoodBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView delete, @NonNull TextView heatQuantity, @NonNull RelativeLayout item,
      @NonNull TextView name, @NonNull ImageView pic, @NonNull RoundLayout roundLayout,
      @NonNull TextView weight) {
    this.rootView = rootView;
    this.delete = delete;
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

  @NonNull
  public static SublayoutItemAddedFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied and the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SublayoutItemAddedFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in this call, so the view is added at most once, by addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sublayout_item_added_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SublayoutItemAddedFoodBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // For example, a layout with delete present but no weight passes five checks and breaks with
    // id equal to R.id.weight, giving a message ending in id/weight.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.heatQuantity;
      TextView heatQuantity = ViewBindings.findChildViewById(rootView, id);
      if (heatQuantity == null) {
        break missingId;
      }

      // The root stands in for item, so id keeps R.id.heatQuantity across this step. A root that
      // is not a RelativeLayout throws ClassCastException here.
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
      // Cast to RoundLayout through the declared type, so a view of a different class under this
      // id throws ClassCastException.
      RoundLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      return new SublayoutItemAddedFoodBinding((RelativeLayout) rootView, delete, heatQuantity,
          item, name, pic, roundLayout, weight);
    }
    // id is read only here, after a break, when it names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
