/*
 * Binds the item_image_list layout by exposing its RelativeLayout root and three child views
 * through final fields. The inflate overloads create the tree and delegate to bind. bind checks
 * the children in order and throws, naming the first id it cannot find. The same root object is
 * also published as contentFrame.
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

/**
 * A view Binding object class for the layout file item_image_list.xml.
 * This class holds direct references to the Views that have an ID in the corresponding layout file.
 */
public final class ItemImageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView ivSelectbg;

  @NonNull
  public final ImageView ivSelectedTag;

  private ItemImageListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentFrame, @NonNull ImageView ivPhoto,
      @NonNull TextView ivSelectbg, @NonNull ImageView ivSelectedTag) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.ivPhoto = ivPhoto;
    this.ivSelectbg = ivSelectbg;
    this.ivSelectedTag = ivSelectedTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to parent only when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageListBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any child lookup. A root that is not a RelativeLayout therefore
    // fails with ClassCastException, not with the missing-view message.
    missingId: {
      // The root view itself is the content frame
      RelativeLayout contentFrame = (RelativeLayout) rootView;

      // The lookup order iv_photo, iv_selectbg, iv_selected_tag decides which id is reported when
      // more than one is missing. The first absent one wins.
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_selectbg;
      TextView ivSelectbg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectbg == null) {
        break missingId;
      }

      id = R.id.iv_selected_tag;
      ImageView ivSelectedTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedTag == null) {
        break missingId;
      }

      // rootView and contentFrame are the same object, so getRoot() and contentFrame always refer
      // to one view.
      return new ItemImageListBinding((RelativeLayout) rootView, contentFrame, ivPhoto, ivSelectbg,
          ivSelectedTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
