/*
 * Binds one add-food list item layout to nine views: image, name, weight, heat quantity, count,
 * addPic inside addFrame, a RoundLayout, and the root itself as item. bind looks up eight of them
 * by id in field order and throws at the first miss. The inflate overloads build the tree and
 * defer to bind. Passing a parent with attachToParent false gives the item the parent's layout
 * params without adding it.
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

public final class SublayoutItemAddFoodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addFrame;

  @NonNull
  public final TextView addPic;

  @NonNull
  public final TextView heatQuantity;

  /**
   * The same object as rootView; bind assigns the root here instead of searching.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final RoundLayout roundLayout;

  @NonNull
  public final TextView weight;

  private SublayoutItemAddFoodBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addFrame, @NonNull TextView addPic,
      @NonNull TextView heatQuantity, @NonNull RelativeLayout item, @NonNull TextView name,
      @NonNull TextView num, @NonNull ImageView pic, @NonNull RoundLayout roundLayout,
      @NonNull TextView weight) {
    this.rootView = rootView;
    this.addFrame = addFrame;
    this.addPic = addPic;
    this.heatQuantity = heatQuantity;
    this.item = item;
    this.name = name;
    this.num = num;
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
  public static SublayoutItemAddFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SublayoutItemAddFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, the branch below adds the
    // view and needs a non-null parent.
    View root = inflater.inflate(R.layout.sublayout_item_add_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SublayoutItemAddFoodBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // If addFrame and addPic are found but heatQuantity is not, id is R.id.heatQuantity at the
    // break, and the message ends with id/heatQuantity.
    missingId: {
      id = R.id.addFrame;
      RelativeLayout addFrame = ViewBindings.findChildViewById(rootView, id);
      if (addFrame == null) {
        break missingId;
      }

      id = R.id.addPic;
      TextView addPic = ViewBindings.findChildViewById(rootView, id);
      if (addPic == null) {
        break missingId;
      }

      id = R.id.heatQuantity;
      TextView heatQuantity = ViewBindings.findChildViewById(rootView, id);
      if (heatQuantity == null) {
        break missingId;
      }

      // No lookup or null check here, so id still holds R.id.heatQuantity until name overwrites
      // it. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.roundLayout;
      // The custom RoundLayout type is the cast target, so the layout must place a RoundLayout or
      // subclass under this id.
      RoundLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // Reached only once all eight searched views are non-null.
      return new SublayoutItemAddFoodBinding((RelativeLayout) rootView, addFrame, addPic,
          heatQuantity, item, name, num, pic, roundLayout, weight);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
