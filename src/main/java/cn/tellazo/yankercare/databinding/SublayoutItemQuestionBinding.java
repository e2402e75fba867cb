/*
 * Binds a sublayout_item_question row whose root doubles as item, with morePic and title looked up
 * beneath it. inflate funnels into bind, which returns a binding only when both lookups succeed
 * and otherwise throws a NullPointerException naming the missing id.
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

public final class SublayoutItemQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final ImageView morePic;

  @NonNull
  public final TextView title;

  private SublayoutItemQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout item, @NonNull ImageView morePic, @NonNull TextView title) {
    this.rootView = rootView;
    this.item = item;
    this.morePic = morePic;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SublayoutItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it;
   * inflating unattached first keeps the returned view as the row that bind expects.
   */
  @NonNull
  public static SublayoutItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sublayout_item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SublayoutItemQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // morePic is checked before title, so a row missing both reports morePic.
    missingId: {
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.morePic;
      ImageView morePic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (morePic == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so root and item end up as one object.
      return new SublayoutItemQuestionBinding((RelativeLayout) rootView, item, morePic, title);
    }
    // Resolves the id left by the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
