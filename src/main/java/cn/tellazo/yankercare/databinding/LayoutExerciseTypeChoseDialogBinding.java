/*
 * Gives typed access to the three TextViews of the exercise-type dialog layout, whose root must be
 * a LinearLayout. Both inflate overloads end in bind, and bind can also be called on a root that
 * is already inflated. bind resolves each child once and stores it in a final field, so a binding
 * keeps the same view references for its whole life.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class LayoutExerciseTypeChoseDialogBinding implements ViewBinding {
  /**
   * Root of the bound layout; getRoot returns this same instance on every call, and callers show
   * or attach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heavyExercise;

  @NonNull
  public final TextView longTimeSeat;

  @NonNull
  public final TextView normalExercise;

  private LayoutExerciseTypeChoseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView heavyExercise, @NonNull TextView longTimeSeat,
      @NonNull TextView normalExercise) {
    this.rootView = rootView;
    this.heavyExercise = heavyExercise;
    this.longTimeSeat = longTimeSeat;
    this.normalExercise = normalExercise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExerciseTypeChoseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to build layout parameters for the root, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseTypeChoseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is forced to false, so the inflater can size the root for
    // that container without adding it. Adding happens only in the next step, and then parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_exercise_type_chose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseTypeChoseDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.heavyExercise;
      TextView heavyExercise = ViewBindings.findChildViewById(rootView, id);
      if (heavyExercise == null) {
        break missingId;
      }

      id = R.id.longTimeSeat;
      TextView longTimeSeat = ViewBindings.findChildViewById(rootView, id);
      if (longTimeSeat == null) {
        break missingId;
      }

      id = R.id.normalExercise;
      TextView normalExercise = ViewBindings.findChildViewById(rootView, id);
      if (normalExercise == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutExerciseTypeChoseDialogBinding((LinearLayout) rootView, heavyExercise,
          longTimeSeat, normalExercise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
