/*
 * Binds a sublayout_item_scan_and_binding_equipment_product row, whose RelativeLayout root also
 * serves as item. The row holds ten further views, including numbered pairs of product, pic and
 * name views, plus typeTitle, middle, moreText and moreIcon. The inflate overloads end in bind,
 * which finds those ten views beneath the root in name order and builds the binding only when all
 * of them exist. Any gap stops binding with a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class SublayoutItemScanAndBindingEquipmentProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root, set by casting rather than by id lookup.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView middle;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final ImageView pic1;

  @NonNull
  public final ImageView pic2;

  @NonNull
  public final LinearLayout product1;

  @NonNull
  public final LinearLayout product2;

  @NonNull
  public final TextView typeTitle;

  /**
   * Parameter order must match the call in bind exactly. Several neighbouring parameters share a
   * type (name1 and name2, pic1 and pic2, product1 and product2), so a swap would still compile
   * but bind the wrong views.
   */
  private SublayoutItemScanAndBindingEquipmentProductBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout item, @NonNull TextView middle, @NonNull ImageView moreIcon,
      @NonNull TextView moreText, @NonNull TextView name1, @NonNull TextView name2,
      @NonNull ImageView pic1, @NonNull ImageView pic2, @NonNull LinearLayout product1,
      @NonNull LinearLayout product2, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.item = item;
    this.middle = middle;
    this.moreIcon = moreIcon;
    this.moreText = moreText;
    this.name1 = name1;
    this.name2 = name2;
    this.pic1 = pic1;
    this.pic2 = pic2;
    this.product1 = product1;
    this.product2 = product2;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SublayoutItemScanAndBindingEquipmentProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so inflate returns the row rather than parent; the row is added
   * afterwards only on request, and parent must then be non-null.
   */
  @NonNull
  public static SublayoutItemScanAndBindingEquipmentProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sublayout_item_scan_and_binding_equipment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SublayoutItemScanAndBindingEquipmentProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root cast happens first and outside the null checks, so a root of another type fails
    // with ClassCastException before any id is tried.
    missingId: {
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.middle;
      TextView middle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.moreText;
      TextView moreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // name1 is checked before name2 and pic1 before pic2, so if both name views are absent the
      // error reports name1.
      id = R.id.name1;
      TextView name1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.pic1;
      ImageView pic1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pic1 == null) {
        break missingId;
      }

      id = R.id.pic2;
      ImageView pic2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pic2 == null) {
        break missingId;
      }

      id = R.id.product1;
      LinearLayout product1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (product1 == null) {
        break missingId;
      }

      id = R.id.product2;
      LinearLayout product2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (product2 == null) {
        break missingId;
      }

      // typeTitle is the last check; a layout missing only it still runs all nine earlier lookups
      // before failing.
      id = R.id.typeTitle;
      TextView typeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      return new SublayoutItemScanAndBindingEquipmentProductBinding((RelativeLayout) rootView, item,
          middle, moreIcon, moreText, name1, name2, pic1, pic2, product1, product2, typeTitle);
    }
    // Builds the message from the id left by the failed step; for example, a missing moreIcon
    // gives "Missing required view with ID: " followed by its <package>:id/moreIcon name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
