/*
 * Has the same shape as the plain wave binding but serves the activity_ecg_wave_slide layout. The
 * ids id_ecg_bg and id_ecg_wave are reused, yet here they must resolve to RealTimeEcgViewBgSlide
 * and RealTimeEcgViewWaveSlide under a RelativeLayout root. inflate always inflates detached,
 * optionally adds the root to the parent, then defers to bind. bind either returns a binding with
 * both fields filled or throws.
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
import cn.tellazo.yankercare.activity.view.ecgview.RealTimeEcgViewBgSlide;
import cn.tellazo.yankercare.activity.view.ecgview.RealTimeEcgViewWaveSlide;

public final class ActivityEcgWaveSlideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RealTimeEcgViewBgSlide idEcgBg;

  @NonNull
  public final RealTimeEcgViewWaveSlide idEcgWave;

  private ActivityEcgWaveSlideBinding(@NonNull RelativeLayout rootView,
      @NonNull RealTimeEcgViewBgSlide idEcgBg, @NonNull RealTimeEcgViewWaveSlide idEcgWave) {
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
  public static ActivityEcgWaveSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcgWaveSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when asked, the root is added to the parent by
    // hand just after.
    View root = inflater.inflate(R.layout.activity_ecg_wave_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcgWaveSlideBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The id is shared with the other wave layout, but the stored type here is the Slide view. A
      // view of another type under this id fails with ClassCastException at this assignment.
      RealTimeEcgViewBgSlide idEcgBg = ViewBindings.findChildViewById(rootView, R.id.id_ecg_bg);
      if (idEcgBg == null) {
        id = R.id.id_ecg_bg;
        break missingId;
      }
      RealTimeEcgViewWaveSlide idEcgWave = ViewBindings.findChildViewById(rootView,
          R.id.id_ecg_wave);
      if (idEcgWave == null) {
        id = R.id.id_ecg_wave;
        break missingId;
      }
      // The root must be a RelativeLayout or the cast throws.
      return new ActivityEcgWaveSlideBinding((RelativeLayout) rootView, idEcgBg, idEcgWave);
    }
    // Runs only after a break, with id holding the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
