/*
 * Wraps the inflated item_filter_image layout in an immutable object whose public fields point at
 * six child views, so callers look them up only once. The inflate overloads create the view tree
 * and pass it to bind. A view that is already inflated can go straight to bind. bind resolves each
 * child by id in a fixed order and constructs the binding only if every lookup succeeds. getRoot
 * hands back the RelativeLayout at the top of the tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

/**
 * A view Binding object class for the layout file item_filter_image.xml.
 * This class holds direct references to the Views that have an ID in the corresponding layout file.
 */
public final class ItemFilterImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fiv;

  @NonNull
  public final TextView ivDel;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final ConstraintLayout picFrame;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTipText;

  /**
   * Only bind calls this constructor, and bind passes only views it actually found, so every field
   * is non-null once the object exists.
   */
  private ItemFilterImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fiv,
      @NonNull TextView ivDel, @NonNull LinearLayout llDel,
      @NonNull ConstraintLayout picFrame, @NonNull TextView tvDuration,
      @NonNull TextView tvTipText) {
    this.rootView = rootView;
    this.fiv = fiv;
    this.ivDel = ivDel;
    this.llDel = llDel;
    this.picFrame = picFrame;
    this.tvDuration = tvDuration;
    this.tvTipText = tvTipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still builds layout params that suit parent, but it
    // does not attach the view. attachToParent set to true needs a non-null parent, and addView
    // then does the attaching.
    View root = inflater.inflate(R.layout.item_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterImageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails, break leaves the labelled block and this
    // variable still names the failing view. For example, if fiv is found but iv_del is not, the
    // exception reports iv_del's resource name and the later ids are never checked.
    int id;
    missingId: {
      id = R.id.fiv;
      ImageView fiv = ViewBindings.findChildViewById(rootView, id);
      if (fiv == null) {
        break missingId;
      }

      id = R.id.iv_del;
      TextView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.picFrame;
      ConstraintLayout picFrame = ViewBindings.findChildViewById(rootView, id);
      if (picFrame == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_tip_text;
      TextView tvTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipText == null) {
        break missingId;
      }

      return new ItemFilterImageBinding((RelativeLayout) rootView, fiv, ivDel, llDel, picFrame,
          tvDuration, tvTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
