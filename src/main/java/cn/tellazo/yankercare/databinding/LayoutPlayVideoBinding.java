/*
 * Binds the video-playback layout: a RelativeLayout root with a RoundLayout frame, a
 * SingleLineTextView, a title TextView and a VideoView. Callers get an instance from inflate or
 * bind. bind checks the four IDs in a fixed order and constructs the binding only if all are
 * found, so each public field is non-null once an instance exists.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.views.SingleLineTextView;

import com.norvelix.android.base.widget.RoundLayout;

public final class LayoutPlayVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundLayout mainFrame;

  /**
   * Typed as the app's SingleLineTextView rather than a plain TextView, so the layout must place
   * that class or a subclass under R.id.noBtn or bind fails with ClassCastException.
   */
  @NonNull
  public final SingleLineTextView noBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final VideoView videoView;

  private LayoutPlayVideoBinding(@NonNull RelativeLayout rootView, @NonNull RoundLayout mainFrame,
      @NonNull SingleLineTextView noBtn, @NonNull TextView title, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.mainFrame = mainFrame;
    this.noBtn = noBtn;
    this.title = title;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view is returned unattached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // The error path after this block reports whichever of mainFrame, noBtn, title and videoView
    // was checked last, which is the first one missing.
    missingId: {
      id = R.id.mainFrame;
      RoundLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.noBtn;
      SingleLineTextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout, matching the root field's
      // type; any other root class throws ClassCastException here.
      return new LayoutPlayVideoBinding((RelativeLayout) rootView, mainFrame, noBtn, title,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
