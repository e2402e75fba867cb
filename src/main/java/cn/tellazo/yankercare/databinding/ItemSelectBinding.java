/*
 * Binds the item_select layout, which is a lone TextView with no child ids. The binding therefore
 * stores only the root and exposes it through getRoot().
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.tellazo.yankercare.R;

/**
 * A view Binding object class for the layout file item_select.xml.
 * The layout consists of a single TextView, which is exposed through getRoot().
 */
public final class ItemSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSelectBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, because the view is added by hand after
    // inflation.
    View root = inflater.inflate(R.layout.item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBinding bind(@NonNull View rootView) {
    // There are no children to look up, so the only checks are this null test and the TextView
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ItemSelectBinding((TextView) rootView);
  }
}
