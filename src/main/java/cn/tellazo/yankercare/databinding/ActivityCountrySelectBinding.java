/*
 * Binds the country-selection layout: a LinearLayout root with an ImageView, a RelativeLayout, two
 * TextViews and a RecyclerView. inflate creates the tree and bind resolves the five children in a
 * fixed order, throwing on the first one that is absent. A successful bind yields an object whose
 * public final fields are all non-null and always point at those views.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class ActivityCountrySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView currentLocationCheck;

  @NonNull
  public final RelativeLayout currentLocationFrame;

  @NonNull
  public final TextView currentLocationName;

  @NonNull
  public final TextView currentTelCode;

  @NonNull
  public final RecyclerView listView;

  private ActivityCountrySelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView currentLocationCheck, @NonNull RelativeLayout currentLocationFrame,
      @NonNull TextView currentLocationName, @NonNull TextView currentTelCode,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.currentLocationCheck = currentLocationCheck;
    this.currentLocationFrame = currentLocationFrame;
    this.currentLocationName = currentLocationName;
    this.currentTelCode = currentTelCode;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_country_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountrySelectBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run check, frame, name, tel code, list. The thrown message names whichever view is
      // missing first in that sequence; with both currentTelCode and listView absent, it reports
      // currentTelCode.
      id = R.id.currentLocationCheck;
      ImageView currentLocationCheck = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationCheck == null) {
        break missingId;
      }

      id = R.id.currentLocationFrame;
      RelativeLayout currentLocationFrame = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationFrame == null) {
        break missingId;
      }

      id = R.id.currentLocationName;
      TextView currentLocationName = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationName == null) {
        break missingId;
      }

      id = R.id.currentTelCode;
      TextView currentTelCode = ViewBindings.findChildViewById(rootView, id);
      if (currentTelCode == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // This line runs only when all five lookups succeed. The constructor does no checks of its
      // own, so this is the sole path to an instance.
      return new ActivityCountrySelectBinding((LinearLayout) rootView, currentLocationCheck,
          currentLocationFrame, currentLocationName, currentTelCode, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing partly bound is returned. The exception passes to the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
