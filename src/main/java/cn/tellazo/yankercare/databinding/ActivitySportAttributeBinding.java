/*
 * Holds typed references to the views of the activity_sport_attribute layout: a LinearLayout root
 * with two ImageViews, a TextView and a nested LinearLayout. Callers either use inflate, which
 * builds the view tree and passes it to bind, or call bind directly on an existing tree. bind
 * looks up each required id in turn and either returns an instance with every field set or throws,
 * so a returned instance never holds a null view.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class ActivitySportAttributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView isAthleteBtn;

  @NonNull
  public final ImageView syncDataBtn;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout typeBtn;

  /**
   * Private, so that instances come only from bind, after all four views have been found.
   */
  private ActivitySportAttributeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView isAthleteBtn, @NonNull ImageView syncDataBtn, @NonNull TextView type,
      @NonNull LinearLayout typeBtn) {
    this.rootView = rootView;
    this.isAthleteBtn = isAthleteBtn;
    this.syncDataBtn = syncDataBtn;
    this.type = type;
    this.typeBtn = typeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so the parent only supplies layout
    // parameters; attaching is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sport_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportAttributeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the throw with id still set to
    // the id that was missing. For example, if syncDataBtn is absent, the message names
    // syncDataBtn and the lookups for type and typeBtn never run.
    missingId: {
      id = R.id.isAthleteBtn;
      ImageView isAthleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (isAthleteBtn == null) {
        break missingId;
      }

      id = R.id.syncDataBtn;
      ImageView syncDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncDataBtn == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeBtn;
      LinearLayout typeBtn = ViewBindings.findChildViewById(rootView, id);
      if (typeBtn == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivitySportAttributeBinding((LinearLayout) rootView, isAthleteBtn, syncDataBtn,
          type, typeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
