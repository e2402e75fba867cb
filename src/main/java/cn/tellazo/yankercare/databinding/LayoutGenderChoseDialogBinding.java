/*
 * Binds the gender dialog layout, a LinearLayout root holding four TextViews named cancel,
 * confirm, female and male. The path runs from inflate to bind to the private constructor, so
 * every instance has been built by bind with all four views found. Callers read the public fields
 * to wire listeners and use getRoot as the dialog content.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class LayoutGenderChoseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView female;

  @NonNull
  public final TextView male;

  /**
   * Private, so bind is the only way to build an instance, and the non-null fields are guaranteed
   * by its checks.
   */
  private LayoutGenderChoseDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView female, @NonNull TextView male) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.female = female;
    this.male = male;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenderChoseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenderChoseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the addView below is the only place the root joins
    // parent, and it does so only on request.
    View root = inflater.inflate(R.layout.layout_gender_chose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenderChoseDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The lookups run in alphabetical order of the IDs, so when several views are absent the first
    // in that order is reported. For example, with both cancel and male missing, the message names
    // cancel.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.female;
      TextView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.male;
      TextView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is any other view class.
      return new LayoutGenderChoseDialogBinding((LinearLayout) rootView, cancel, confirm, female,
          male);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching.
    // getResourceName formats it as package:type/entry, for example the entry female under type
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
