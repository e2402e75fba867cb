/*
 * Holds typed references to the five required child views of the verified-accounts dialog layout,
 * plus its root. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * every child and either builds the binding or throws, naming the first id it could not find. Once
 * built, the binding does not change, and getRoot hands the top view to the caller.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.RoundLayout;

public final class LayoutVerifiedAccountsDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its RelativeLayout type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView line;

  @NonNull
  public final RoundLayout mainFrame;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView title;

  private LayoutVerifiedAccountsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView line, @NonNull RoundLayout mainFrame, @NonNull TextView noBtn,
      @NonNull TextView okBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.mainFrame = mainFrame;
    this.noBtn = noBtn;
    this.okBtn = okBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerifiedAccountsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerifiedAccountsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToParent false lets the parent supply layout params
    // without adding the view twice. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_verified_accounts_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerifiedAccountsDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step stores its id before searching, so a break leaves the matching value behind: if
    // line is found but mainFrame is not, id is R.id.mainFrame at the break.
    missingId: {
      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      RoundLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.noBtn;
      TextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null views; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new LayoutVerifiedAccountsDialogBinding((RelativeLayout) rootView, line, mainFrame,
          noBtn, okBtn, title);
    }
    // In the mainFrame example the resource name ends in id/mainFrame and becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
