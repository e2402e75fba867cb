/*
 * Binds the item_indicator layout: a LinearLayout root with one required TextView whose id is
 * text. The inflate overloads inflate the layout and pass the result to bind. bind returns the
 * binding only if that child exists; otherwise it throws with the child's resource name.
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

/**
 * A view Binding object class for the layout file item_indicator.xml.
 * This class holds direct references to the Views that have an ID in the corresponding layout file.
 */
public final class ItemIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private ItemIndicatorBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. It is added to parent only when attachToParent is true,
    // so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorBinding bind(@NonNull View rootView) {
    // This single null check decides between returning the binding and throwing. No other child
    // ids are checked.
    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child has been found, so the missing-view error takes
    // precedence over a wrong root type.
    return new ItemIndicatorBinding((LinearLayout) rootView, text);
  }
}
