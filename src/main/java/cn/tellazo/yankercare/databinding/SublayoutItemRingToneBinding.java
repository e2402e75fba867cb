/*
 * Binds a sublayout_item_ring_tone row whose root serves as both the root and item, with name, pic
 * and selectedPic found beneath it. Creation goes through inflate or straight to bind. bind either
 * builds the binding with all four views or throws a NullPointerException naming the first id it
 * could not find.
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

public final class SublayoutItemRingToneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final ImageView selectedPic;

  private SublayoutItemRingToneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout item, @NonNull TextView name, @NonNull ImageView pic,
      @NonNull ImageView selectedPic) {
    this.rootView = rootView;
    this.item = item;
    this.name = name;
    this.pic = pic;
    this.selectedPic = selectedPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SublayoutItemRingToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so bind receives the row itself, then adds the row to parent on request;
   * parent must not be null in that case.
   */
  @NonNull
  public static SublayoutItemRingToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sublayout_item_ring_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SublayoutItemRingToneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order name, pic, selectedPic. If the layout lacks only selectedPic, name
    // and pic are found, id is R.id.selectedPic at the break, and the error names it.
    missingId: {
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

      id = R.id.selectedPic;
      ImageView selectedPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedPic == null) {
        break missingId;
      }

      // Only reached when all three lookups returned views.
      return new SublayoutItemRingToneBinding((RelativeLayout) rootView, item, name, pic,
          selectedPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
