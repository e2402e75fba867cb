/*
 * Binds the views of R.layout.activity_web: a title bar with its back button, title and right-side
 * image and text, plus a service button, a progress bar and a WebView. inflate builds the tree and
 * calls bind, which looks up the eight views in order and either returns a fully populated binding
 * or throws. The root must be a LinearLayout. All fields are final and assigned once.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView serviceBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBackBtn;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView titleRightImg;

  @NonNull
  public final TextView titleRightTxt;

  /**
   * Obtained by plain lookup; this binding applies no settings or clients to the WebView.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance has passed bind's null checks for all eight views.
   */
  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView serviceBtn, @NonNull TextView title, @NonNull LinearLayout titleBackBtn,
      @NonNull LinearLayout titleBar, @NonNull ImageView titleRightImg,
      @NonNull TextView titleRightTxt, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.serviceBtn = serviceBtn;
    this.title = title;
    this.titleBackBtn = titleBackBtn;
    this.titleBar = titleBar;
    this.titleRightImg = titleRightImg;
    this.titleRightTxt = titleRightTxt;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so that it returns the layout root and only borrows
    // parent for layout parameters. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can name the one view that failed.
    int id;
    missingId: {
      id = R.id.progressBar;
      // Lookups run in field order and stop at the first null. For example, a missing title leaves
      // progressBar and serviceBtn resolved but unused, and titleBackBtn is never searched.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.serviceBtn;
      TextView serviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (serviceBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBackBtn;
      // titleBackBtn and titleBar are both LinearLayouts, yet each is found by its own ID, so one
      // nested inside the other does not matter to this lookup.
      LinearLayout titleBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleRightImg;
      ImageView titleRightImg = ViewBindings.findChildViewById(rootView, id);
      if (titleRightImg == null) {
        break missingId;
      }

      id = R.id.titleRightTxt;
      TextView titleRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleRightTxt == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed, so a wrong root type
      // fails here with ClassCastException.
      return new ActivityWebBinding((LinearLayout) rootView, progressBar, serviceBtn, title,
          titleBackBtn, titleBar, titleRightImg, titleRightTxt, webView);
    }
    // The ID left in id is turned into its resource name. An ID the resources do not know raises
    // Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
