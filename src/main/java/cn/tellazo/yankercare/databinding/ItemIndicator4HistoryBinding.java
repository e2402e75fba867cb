/*
 * Binds the item_indicator_4_history layout, whose LinearLayout root holds a single required
 * TextView with id text. The inflate overloads create the tree and pass it to bind. bind looks up
 * that one child and builds the binding, or throws with the id's resource name.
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
 * A view Binding object class for the layout file item_indicator_4_history.xml.
 * This class holds direct references to the Views that have an ID in the corresponding layout file.
 */
public final class ItemIndicator4HistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private ItemIndicator4HistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicator4HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicator4HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that attaching is decided only by attachToParent, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_indicator_4_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicator4HistoryBinding bind(@NonNull View rootView) {
    // Only one view is required, so a direct null check replaces the labelled-block pattern that
    // is used when there are several ids.
    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the child check, so a non-LinearLayout root that has a text child fails
    // with ClassCastException.
    return new ItemIndicator4HistoryBinding((LinearLayout) rootView, text);
  }
}
