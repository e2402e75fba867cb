/*
 * Binds the activity_ecghistory layout, a LinearLayout root holding a MagicIndicator under id tab
 * and a BaseViewPager under id viewPager. inflate creates the view tree detached, optionally
 * attaches it, and hands it to bind. bind resolves both ids below the root. It either returns a
 * binding with non-null fields or throws NullPointerException carrying the missing id's resource
 * name.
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

public final class ActivityEcghistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final BaseViewPager viewPager;

  private ActivityEcghistoryBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator tab,
      @NonNull BaseViewPager viewPager) {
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
  public static ActivityEcghistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcghistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ecghistory, parent, false);
    if (attachToParent) {
      // Attachment happens only after inflation; parent must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcghistoryBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // tab is checked before viewPager, so if both are missing only tab is reported.
      MagicIndicator tab = ViewBindings.findChildViewById(rootView, R.id.tab);
      if (tab == null) {
        id = R.id.tab;
        break missingId;
      }
      BaseViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityEcghistoryBinding((LinearLayout) rootView, tab, viewPager);
    }
    // For example, a missing viewPager produces a message ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
