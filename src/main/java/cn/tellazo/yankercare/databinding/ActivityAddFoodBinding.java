/*
 * Holds direct references to the views of the add-food layout, so callers avoid repeated lookups.
 * Instances come only from bind, which inflate calls after inflating the layout. bind looks up
 * each required view by id in a fixed order and throws a NullPointerException naming the first one
 * that is absent. The title-bar view is wrapped in its own binding rather than stored as a plain
 * view. The fields are final and set once, so a binding reflects only the tree it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.views.SingleLineTextView;

import com.norvelix.android.base.view.BaseViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAddFoodBinding implements ViewBinding {
  /**
   * getRoot returns this root. bind casts the given view to RelativeLayout, so binding a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addedFoodsListFrame;

  @NonNull
  public final RecyclerView addedFoodsListView;

  @NonNull
  public final RelativeLayout bottomFrame;

  @NonNull
  public final RelativeLayout btn;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final SingleLineTextView input;

  @NonNull
  public final TextView line;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView search;

  @NonNull
  public final RelativeLayout searchFrme;

  /**
   * Exposes the title bar as a nested binding rather than a View, so its children are reached
   * through that binding.
   */
  @NonNull
  public final SublayoutTitleBarDarkBinding titlebarFrame;

  @NonNull
  public final BaseViewPager viewPager;

  /**
   * The constructor is private, so the only way to get an instance is bind, which passes only
   * views it has checked are non-null.
   */
  private ActivityAddFoodBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addedFoodsListFrame, @NonNull RecyclerView addedFoodsListView,
      @NonNull RelativeLayout bottomFrame, @NonNull RelativeLayout btn, @NonNull TextView doneBtn,
      @NonNull SingleLineTextView input, @NonNull TextView line,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView name, @NonNull TextView num,
      @NonNull ImageView pic, @NonNull TextView search, @NonNull RelativeLayout searchFrme,
      @NonNull SublayoutTitleBarDarkBinding titlebarFrame, @NonNull BaseViewPager viewPager) {
    this.rootView = rootView;
    this.addedFoodsListFrame = addedFoodsListFrame;
    this.addedFoodsListView = addedFoodsListView;
    this.bottomFrame = bottomFrame;
    this.btn = btn;
    this.doneBtn = doneBtn;
    this.input = input;
    this.line = line;
    this.magicIndicator = magicIndicator;
    this.name = name;
    this.num = num;
    this.pic = pic;
    this.search = search;
    this.searchFrme = searchFrme;
    this.titlebarFrame = titlebarFrame;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the XML root's layout parameters are generated for it, while
    // attaching is done separately below. Inflating with attach set to true would return the
    // parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_add_food, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree already inflated from this layout, for example one an activity has set
   * as its content.
   */
  @NonNull
  public static ActivityAddFoodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it. Reaching
    // the return inside means all fifteen views were found.
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first one here is
      // reported.
      id = R.id.addedFoodsListFrame;
      RelativeLayout addedFoodsListFrame = ViewBindings.findChildViewById(rootView, id);
      if (addedFoodsListFrame == null) {
        break missingId;
      }

      id = R.id.addedFoodsListView;
      RecyclerView addedFoodsListView = ViewBindings.findChildViewById(rootView, id);
      if (addedFoodsListView == null) {
        break missingId;
      }

      id = R.id.bottomFrame;
      RelativeLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.btn;
      RelativeLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.input;
      SingleLineTextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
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
      // Fetched as a plain View because it is handed to a nested binding. The null check still
      // runs here, so a missing title bar is reported under this id.
      View titlebarFrame = ViewBindings.findChildViewById(rootView, id);
      if (titlebarFrame == null) {
        break missingId;
      }
      // Delegates to the title bar's own binding, which resolves that subtree's views.
      SublayoutTitleBarDarkBinding binding_titlebarFrame = SublayoutTitleBarDarkBinding.bind(titlebarFrame);

      id = R.id.viewPager;
      BaseViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast matches the RelativeLayout type that getRoot declares for this layout.
      return new ActivityAddFoodBinding((RelativeLayout) rootView, addedFoodsListFrame,
          addedFoodsListView, bottomFrame, btn, doneBtn, input, line, magicIndicator, name, num, pic,
          search, searchFrme, binding_titlebarFrame, viewPager);
    }
    // This is reached only via break, so id holds the view whose lookup returned null.
    // getResourceName turns it into a readable "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
