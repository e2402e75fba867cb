/*
 * Binds the search-food layout: an input, a search TextView, a line TextView, the searchFrme
 * container and an included dark title bar. bind finds the four plain views by id, then wraps the
 * include's root with SublayoutTitleBarDarkBinding.bind so its views are reached through a nested
 * binding. inflate creates the RelativeLayout root and delegates to bind. A missing view ends in a
 * NullPointerException naming its id.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class ActivitySearchFoodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView search;

  @NonNull
  public final RelativeLayout searchFrme;

  /**
   * Nested binding for the included title bar, set only after its root view has been found.
   */
  @NonNull
  public final SublayoutTitleBarDarkBinding titlebarFrame;

  private ActivitySearchFoodBinding(@NonNull RelativeLayout rootView, @NonNull EditText input,
      @NonNull TextView line, @NonNull TextView search, @NonNull RelativeLayout searchFrme,
      @NonNull SublayoutTitleBarDarkBinding titlebarFrame) {
    this.rootView = rootView;
    this.input = input;
    this.line = line;
    this.search = search;
    this.searchFrme = searchFrme;
    this.titlebarFrame = titlebarFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand afterwards so root stays this layout's root. A true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_search_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFoodBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in order and each sets id before searching, so a break reports the
    // first missing view.
    missingId: {
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchFrme;
      RelativeLayout searchFrme = ViewBindings.findChildViewById(rootView, id);
      if (searchFrme == null) {
        break missingId;
      }

      id = R.id.titlebarFrame;
      // Fetched as a plain View because it is the root of an included layout. The nested bind
      // below resolves its children.
      View titlebarFrame = ViewBindings.findChildViewById(rootView, id);
      if (titlebarFrame == null) {
        break missingId;
      }
      // Exceptions from the nested bind propagate directly and do not go through this method's
      // missing-id path.
      SublayoutTitleBarDarkBinding binding_titlebarFrame = SublayoutTitleBarDarkBinding.bind(titlebarFrame);

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ActivitySearchFoodBinding((RelativeLayout) rootView, input, line, search, searchFrme,
          binding_titlebarFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
