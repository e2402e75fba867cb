/*
 * Binds the empty_question_layout, a LinearLayout root holding an image and a text view, to typed
 * fields. inflate builds the tree, optionally attaches it, and calls bind, which exposes the root
 * both as rootView and as emptyView and finds iv_empty then tv_content beneath it.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class EmptyQuestionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, so it always points at the
   * layout's root.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvContent;

  private EmptyQuestionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull ImageView ivEmpty, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivEmpty = ivEmpty;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand means attachToParent true needs a non-null parent,
    // while false accepts a null one.
    View root = inflater.inflate(R.layout.empty_question_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyQuestionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break to one shared throw; id is set before each
    // search, so a layout lacking tv_content passes iv_empty and reports tv_content.
    missingId: {
      LinearLayout emptyView = (LinearLayout) rootView;

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new EmptyQuestionLayoutBinding((LinearLayout) rootView, emptyView, ivEmpty, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
