/*
 * Binds a layout with a LinearLayout root and one required TextView, writeOffBtn. inflate builds
 * the view tree and always passes it through bind. bind looks up the child, fails at once if it is
 * absent, and otherwise stores both references in final fields.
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

public final class ActivityCancelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView writeOffBtn;

  private ActivityCancelationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView writeOffBtn) {
    this.rootView = rootView;
    this.writeOffBtn = writeOffBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only shapes the layout params. The addView below
    // attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancelation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelationBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.writeOffBtn;
      // findChildViewById searches the views under rootView, not rootView itself.
      TextView writeOffBtn = ViewBindings.findChildViewById(rootView, id);
      if (writeOffBtn == null) {
        break missingId;
      }

      return new ActivityCancelationBinding((LinearLayout) rootView, writeOffBtn);
    }
    // getResourceName turns the int id into its package:id/name form for the message, ending in
    // id/writeOffBtn here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
