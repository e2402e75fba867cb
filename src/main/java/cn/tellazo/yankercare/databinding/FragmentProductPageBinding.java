/*
 * Holds typed references to nine views of the fragment_product_page layout, among them an
 * AppBarLayout, CollapsingToolbarLayout, XBanner, MagicIndicator and BaseViewPager. inflate builds
 * the tree from the layout resource and passes its root to bind. bind finds each child by ID in a
 * fixed order and either constructs the binding or throws, naming the first ID not found.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.view.BaseViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.stx.xhb.androidx.XBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A view binding class for the layout file fragment_product_page.xml
 */
public final class FragmentProductPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allProductTitle;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final XBanner banner;

  /**
   * The field name matches the resource ID R.id.collapsingTollBar that bind looks up.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingTollBar;

  @NonNull
  public final LinearLayout indicatorFrame;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final LinearLayout titleFrame;

  @NonNull
  public final TextView topGap;

  @NonNull
  public final BaseViewPager viewPager;

  /**
   * Private; only bind constructs instances, after every lookup has returned non-null.
   */
  private FragmentProductPageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allProductTitle, @NonNull AppBarLayout appbar, @NonNull XBanner banner,
      @NonNull CollapsingToolbarLayout collapsingTollBar, @NonNull LinearLayout indicatorFrame,
      @NonNull MagicIndicator tab, @NonNull LinearLayout titleFrame, @NonNull TextView topGap,
      @NonNull BaseViewPager viewPager) {
    this.rootView = rootView;
    this.allProductTitle = allProductTitle;
    this.appbar = appbar;
    this.banner = banner;
    this.collapsingTollBar = collapsingTollBar;
    this.indicatorFrame = indicatorFrame;
    this.tab = tab;
    this.titleFrame = titleFrame;
    this.topGap = topGap;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout_ attributes get no LayoutParams, and nothing is attached.
   */
  @NonNull
  public static FragmentProductPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentProductPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned view is the inflated root that bind must search; the
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_product_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductPageBinding bind(@NonNull View rootView) {
    // Keeps the ID of the latest lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.allProductTitle;
      TextView allProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (allProductTitle == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      // A view with the banner ID that is not an XBanner fails this typed assignment with
      // ClassCastException instead of reaching the error message.
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collapsingTollBar;
      CollapsingToolbarLayout collapsingTollBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingTollBar == null) {
        break missingId;
      }

      id = R.id.indicatorFrame;
      LinearLayout indicatorFrame = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFrame == null) {
        break missingId;
      }

      id = R.id.tab;
      MagicIndicator tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.titleFrame;
      LinearLayout titleFrame = ViewBindings.findChildViewById(rootView, id);
      if (titleFrame == null) {
        break missingId;
      }

      id = R.id.topGap;
      TextView topGap = ViewBindings.findChildViewById(rootView, id);
      if (topGap == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup; reaching the return below means all nine views exist.
      BaseViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only here, so a wrong root type surfaces as ClassCastException, not
      // the missing-ID error.
      return new FragmentProductPageBinding((RelativeLayout) rootView, allProductTitle, appbar,
          banner, collapsingTollBar, indicatorFrame, tab, titleFrame, topGap, viewPager);
    }
    // For example, if topGap is the first absent view, id equals R.id.topGap and the message ends
    // with ":id/topGap".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
