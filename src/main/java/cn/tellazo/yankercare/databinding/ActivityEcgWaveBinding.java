/*
 * Holds typed references to the views of the activity_ecg_wave layout: a RelativeLayout root with
 * one RealTimeEcgViewBg and one RealTimeEcgViewWave. Both inflate overloads end in bind, which
 * finds the two children by id and builds the object only if both exist. Otherwise bind throws
 * NullPointerException naming the missing id, so a returned binding never has a null field.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.view.ecgview.RealTimeEcgViewBg;
import cn.tellazo.yankercare.activity.view.ecgview.RealTimeEcgViewWave;

public final class ActivityEcgWaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RealTimeEcgViewBg idEcgBg;

  @NonNull
  public final RealTimeEcgViewWave idEcgWave;

  private ActivityEcgWaveBinding(@NonNull RelativeLayout rootView,
      @NonNull RealTimeEcgViewBg idEcgBg, @NonNull RealTimeEcgViewWave idEcgWave) {
    this.rootView = rootView;
    this.idEcgBg = idEcgBg;
    this.idEcgWave = idEcgWave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcgWaveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and detached from any view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcgWaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.activity_ecg_wave, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcgWaveBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      RealTimeEcgViewBg idEcgBg = ViewBindings.findChildViewById(rootView, R.id.id_ecg_bg);
      if (idEcgBg == null) {
        id = R.id.id_ecg_bg;
        break missingId;
      }
      RealTimeEcgViewWave idEcgWave = ViewBindings.findChildViewById(rootView, R.id.id_ecg_wave);
      if (idEcgWave == null) {
        id = R.id.id_ecg_wave;
        break missingId;
      }
      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityEcgWaveBinding((RelativeLayout) rootView, idEcgBg, idEcgWave);
    }
    // Reached only through a break. For example, a missing id_ecg_bg gives a message ending in
    // id/id_ecg_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
