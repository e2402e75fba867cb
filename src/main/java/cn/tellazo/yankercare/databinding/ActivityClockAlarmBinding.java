/*
 * Holds the root ConstraintLayout of the clock alarm layout, which exposes no child views, so bind
 * only checks and casts the root.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.tellazo.yankercare.R;

public final class ActivityClockAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityClockAlarmBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_clock_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockAlarmBinding bind(@NonNull View rootView) {
    // This explicit check means a null argument fails here with the message "rootView" rather than
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ActivityClockAlarmBinding((ConstraintLayout) rootView);
  }
}
