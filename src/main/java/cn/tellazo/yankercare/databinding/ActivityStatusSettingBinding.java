/*
 * Binds the activity_status_setting layout, whose RelativeLayout root contains five TextViews, two
 * ImageViews, a RelativeLayout, a RoundLayout and an included title bar. inflate creates the tree
 * and delegates to bind. bind resolves each id in declaration order, wraps the included title bar
 * in its own SublayoutTitleBarBinding, and either returns an instance with every field set or
 * throws an exception naming the first id it could not find. Callers reach the title bar's
 * children through titleFrame, not through this class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.RoundLayout;

public final class ActivityStatusSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView heavyExercise;

  @NonNull
  public final ImageView isAthleteBtn;

  @NonNull
  public final RelativeLayout isAthleteFrame;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView longTimeSeat;

  @NonNull
  public final RoundLayout mainFrame;

  @NonNull
  public final TextView normalExercise;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView submit;

  /**
   * Held as a nested binding rather than a View, so the included layout's children are reached as
   * titleFrame's fields; that binding's root is the view found under the titleFrame id.
   */
  @NonNull
  public final SublayoutTitleBarBinding titleFrame;

  /**
   * Private, so that an instance exists only after bind has found all ten views and bound the
   * include.
   */
  private ActivityStatusSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView heavyExercise, @NonNull ImageView isAthleteBtn,
      @NonNull RelativeLayout isAthleteFrame, @NonNull ImageView logo,
      @NonNull TextView longTimeSeat, @NonNull RoundLayout mainFrame,
      @NonNull TextView normalExercise, @NonNull TextView statusTitle, @NonNull TextView submit,
      @NonNull SublayoutTitleBarBinding titleFrame) {
    this.rootView = rootView;
    this.heavyExercise = heavyExercise;
    this.isAthleteBtn = isAthleteBtn;
    this.isAthleteFrame = isAthleteFrame;
    this.logo = logo;
    this.longTimeSeat = longTimeSeat;
    this.mainFrame = mainFrame;
    this.normalExercise = normalExercise;
    this.statusTitle = statusTitle;
    this.submit = submit;
    this.titleFrame = titleFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatusSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatusSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation. Attaching is done
    // explicitly with addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_status_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatusSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the block leaves id pointing
    // at the missing view. For example, if logo is absent, the exception names logo and the six
    // later lookups are skipped.
    missingId: {
      id = R.id.heavyExercise;
      TextView heavyExercise = ViewBindings.findChildViewById(rootView, id);
      if (heavyExercise == null) {
        break missingId;
      }

      id = R.id.isAthleteBtn;
      ImageView isAthleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (isAthleteBtn == null) {
        break missingId;
      }

      id = R.id.isAthleteFrame;
      RelativeLayout isAthleteFrame = ViewBindings.findChildViewById(rootView, id);
      if (isAthleteFrame == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.longTimeSeat;
      TextView longTimeSeat = ViewBindings.findChildViewById(rootView, id);
      if (longTimeSeat == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      RoundLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.normalExercise;
      TextView normalExercise = ViewBindings.findChildViewById(rootView, id);
      if (normalExercise == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleFrame;
      // This view is found as a plain View because this class never uses it directly; only the
      // binding built from it on the next line is stored.
      View titleFrame = ViewBindings.findChildViewById(rootView, id);
      if (titleFrame == null) {
        break missingId;
      }
      // Any exception raised inside SublayoutTitleBarBinding.bind propagates from this point,
      // before the root cast and the constructor run.
      SublayoutTitleBarBinding binding_titleFrame = SublayoutTitleBarBinding.bind(titleFrame);

      // The cast requires the layout's root to be a RelativeLayout; a different root type raises
      // ClassCastException instead of the missing-view exception.
      return new ActivityStatusSettingBinding((RelativeLayout) rootView, heavyExercise, isAthleteBtn,
          isAthleteFrame, logo, longTimeSeat, mainFrame, normalExercise, statusTitle, submit,
          binding_titleFrame);
    }
    // getResourceName converts the numeric id back into its package:type/entry text, so the
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
