/*
 * Binds the activity_blood_oxygen_history layout, rooted at a LinearLayout, to two typed children:
 * a MagicIndicator with id tab and a BaseViewPager with id viewPager. inflate builds the tree and
 * hands it to bind, which looks up tab and then viewPager and returns an instance only when both
 * exist.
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

public final class ActivityBloodOxygenHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final BaseViewPager viewPager;

  private ActivityBloodOxygenHistoryBinding(@NonNull LinearLayout rootView,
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
  public static ActivityBloodOxygenHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodOxygenHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's own root, not the parent; a given
    // parent only sets the root's layout params, and attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_blood_oxygen_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodOxygenHistoryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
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

      return new ActivityBloodOxygenHistoryBinding((LinearLayout) rootView, tab, viewPager);
    }
    // If tab is missing, viewPager is never looked up and the message ends in :id/tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
