/*
 * Binds the question-detail layout, exposing its title TextView and WebView as typed fields. bind
 * finds both children by id under a LinearLayoutCompat root and builds the holder. The inflate
 * overloads only produce that root and pass it on.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class ActivityQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wbView;

  private ActivityQuestionDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvTitle, @NonNull WebView wbView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.wbView = wbView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that root stays the inflated layout root, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailBinding bind(@NonNull View rootView) {
    int id;
    // tv_title is checked before wb_view, so if both are missing only tv_title is named in the
    // exception.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wb_view;
      WebView wbView = ViewBindings.findChildViewById(rootView, id);
      if (wbView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivityQuestionDetailBinding((LinearLayoutCompat) rootView, tvTitle, wbView);
    }
    // id still holds the lookup that failed, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
