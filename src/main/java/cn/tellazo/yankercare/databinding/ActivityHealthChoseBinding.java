/*
 * Binds the activity_health_chose layout, exposing two SingleLineTextView entries and a
 * BaseViewPager under a LinearLayout root. Callers reach it through inflate, which builds the view
 * tree and hands the root to bind, or by calling bind on an existing root. bind either returns a
 * complete binding or throws, so every field of a returned instance is non-null.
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
import cn.tellazo.yankercare.views.SingleLineTextView;

import com.norvelix.android.base.view.BaseViewPager;

public final class ActivityHealthChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleLineTextView healthData;

  @NonNull
  public final SingleLineTextView historyData;

  @NonNull
  public final BaseViewPager viewPager;

  private ActivityHealthChoseBinding(@NonNull LinearLayout rootView,
      @NonNull SingleLineTextView healthData, @NonNull SingleLineTextView historyData,
      @NonNull BaseViewPager viewPager) {
    this.rootView = rootView;
    this.healthData = healthData;
    this.historyData = historyData;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the result is its own root. When attachToParent is set,
    // parent must be non-null and the root is added to it explicitly.
    View root = inflater.inflate(R.layout.activity_health_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthChoseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id holds the one that turned out missing.
    int id;
    // Only a full pass through all three checks reaches the return. A break jumps straight to
    // building the error, so no partial binding is ever created.
    missingId: {
      id = R.id.healthData;
      SingleLineTextView healthData = ViewBindings.findChildViewById(rootView, id);
      if (healthData == null) {
        break missingId;
      }

      id = R.id.historyData;
      SingleLineTextView historyData = ViewBindings.findChildViewById(rootView, id);
      if (historyData == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BaseViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException even after every
      // child was found.
      return new ActivityHealthChoseBinding((LinearLayout) rootView, healthData, historyData,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
