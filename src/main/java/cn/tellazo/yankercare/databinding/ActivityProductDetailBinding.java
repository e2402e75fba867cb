/*
 * Gives typed access to the nine child views of the product-detail layout, among them an app bar,
 * a collapsing toolbar, an XBanner and a WebView. Both inflate overloads end in bind, which looks
 * up each child by id in a fixed order. It constructs the holder only once all nine are present.
 * The root view must be a RelativeLayout because bind casts it, and a missing child aborts with a
 * NullPointerException that names the first absent id.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.stx.xhb.androidx.XBanner;

public final class ActivityProductDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView backIcon;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final CollapsingToolbarLayout collapsingTollBar;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this constructor, after checking each argument for null, so every public field
   * stays non-null for the life of the binding.
   */
  private ActivityProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView backIcon, @NonNull XBanner banner,
      @NonNull CollapsingToolbarLayout collapsingTollBar, @NonNull TextView desc,
      @NonNull TextView indicator, @NonNull TextView name, @NonNull RelativeLayout titleBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backIcon = backIcon;
    this.banner = banner;
    this.collapsingTollBar = collapsingTollBar;
    this.desc = desc;
    this.indicator = indicator;
    this.name = name;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and the layout_ attributes
    // on its root element are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps root pointing at
    // the layout's own root. An attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a failed lookup breaks out with id still naming that view.
    // The nine checks run in declaration order, so the first missing one is the one reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backIcon;
      TextView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.banner;
      // The lookup's result is cast to the declared type. A view that has this id but is not an
      // XBanner makes the assignment throw ClassCastException rather than reach the missing-id
      // path.
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collapsingTollBar;
      CollapsingToolbarLayout collapsingTollBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingTollBar == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a RelativeLayout. Binding any other root
      // throws ClassCastException here, even if all children were found.
      return new ActivityProductDetailBinding((RelativeLayout) rootView, appbar, backIcon, banner,
          collapsingTollBar, desc, indicator, name, titleBar, webView);
    }
    // getResourceName yields the full resource name, so the message identifies the layout id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
