/*
 * Binds the layout_active_model_dialog layout by holding its RelativeLayout root plus one
 * ImageView and four TextViews. The inflate overloads create the tree and call bind. bind looks up
 * closeBtn, heavyExercise, longTimeSeat, normalExercise and title in that order. It builds the
 * immutable binding once all five are found; otherwise it throws, naming the first one missing.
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

/**
 * A view Binding object class for the layout file layout_active_model_dialog.xml.
 * This class holds direct references to the Views that have an ID in the corresponding layout file.
 */
public final class LayoutActiveModelDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView heavyExercise;

  @NonNull
  public final TextView longTimeSeat;

  @NonNull
  public final TextView normalExercise;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all five child references already checked for
   * null.
   */
  private LayoutActiveModelDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView heavyExercise, @NonNull TextView longTimeSeat,
      @NonNull TextView normalExercise, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.heavyExercise = heavyExercise;
    this.longTimeSeat = longTimeSeat;
    this.normalExercise = normalExercise;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActiveModelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActiveModelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent without
    // attaching it. addView then attaches it only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_active_model_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActiveModelDialogBinding bind(@NonNull View rootView) {
    // Tracks the current lookup id so that the code after the labelled block can name the view
    // that caused the break. For example, a missing longTimeSeat stops the search before
    // normalExercise and title are checked.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all five children are found, so any missing
      // child is reported first.
      return new LayoutActiveModelDialogBinding((RelativeLayout) rootView, closeBtn, heavyExercise,
          longTimeSeat, normalExercise, title);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
