/*
 * Binds the permission dialog layout, whose root is a LinearLayoutCompat, to three looked-up text
 * views and to idLine. bind resolves the texts by id, in order, and throws on the first one
 * absent. The inflate overloads reach bind after building the tree.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView idCancel;

  @NonNull
  public final AppCompatTextView idConfirm;

  /**
   * Same object as rootView, since bind takes it from the root rather than by lookup.
   */
  @NonNull
  public final LinearLayoutCompat idLine;

  @NonNull
  public final AppCompatTextView idTips;

  private PermissionDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView idCancel, @NonNull AppCompatTextView idConfirm,
      @NonNull LinearLayoutCompat idLine, @NonNull AppCompatTextView idTips) {
    this.rootView = rootView;
    this.idCancel = idCancel;
    this.idConfirm = idConfirm;
    this.idLine = idLine;
    this.idTips = idTips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Suppose id_cancel is found but id_confirm is not: id is R.id.id_confirm at the break, and
    // the thrown message ends with id/id_confirm.
    missingId: {
      id = R.id.id_cancel;
      AppCompatTextView idCancel = ViewBindings.findChildViewById(rootView, id);
      if (idCancel == null) {
        break missingId;
      }

      id = R.id.id_confirm;
      AppCompatTextView idConfirm = ViewBindings.findChildViewById(rootView, id);
      if (idConfirm == null) {
        break missingId;
      }

      // idLine is simply the root view, so no search or null check runs and id keeps its previous
      // value. A root of another class fails here with ClassCastException.
      LinearLayoutCompat idLine = (LinearLayoutCompat) rootView;

      id = R.id.id_tips;
      AppCompatTextView idTips = ViewBindings.findChildViewById(rootView, id);
      if (idTips == null) {
        break missingId;
      }

      return new PermissionDialogBinding((LinearLayoutCompat) rootView, idCancel, idConfirm, idLine,
          idTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
