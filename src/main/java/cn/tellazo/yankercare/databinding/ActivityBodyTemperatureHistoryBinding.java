/*
 * Wraps the inflated temperature-history layout, a LinearLayout root holding a MagicIndicator and
 * a BaseViewPager, and hands out typed references to them. Both inflate overloads end in bind.
 * bind is the only caller of the private constructor, so every instance has both child views found
 * and non-null.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.view.BaseViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityBodyTemperatureHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final BaseViewPager viewPager;

  private ActivityBodyTemperatureHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator tab, @NonNull BaseViewPager viewPager) {
    this.rootView = rootView;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyTemperatureHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyTemperatureHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout params.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_body_temperature_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyTemperatureHistoryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Each lookup sets id before it searches, so a break always reports the view that failed.
      // tab is checked before viewPager, so when both are absent only tab is named.
      id = R.id.tab;
      MagicIndicator tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BaseViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityBodyTemperatureHistoryBinding((LinearLayout) rootView, tab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
