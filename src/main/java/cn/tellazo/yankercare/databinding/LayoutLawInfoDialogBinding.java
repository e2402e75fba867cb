/*
 * Binds the law-information dialog layout, a RelativeLayout root holding a title, ok and no
 * TextViews, a line TextView, a mainFrame RoundLayout, a ScrollView and a WebView. inflate leads
 * into bind, which checks the seven views and builds the binding only when all exist. Loading
 * content into the WebView and setting listeners is left to whoever holds the binding.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.RoundLayout;

public final class LayoutLawInfoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView line;

  @NonNull
  public final RoundLayout mainFrame;

  @NonNull
  public final TextView noBtn;

  @NonNull
  public final TextView okBtn;

  /**
   * Both a ScrollView and a WebView are exposed, so callers can scroll or fill either one.
   */
  @NonNull
  public final ScrollView scrollFrame;

  @NonNull
  public final TextView title;

  /**
   * The WebView is handed over as found, with no settings or content applied by this class.
   */
  @NonNull
  public final WebView webView;

  private LayoutLawInfoDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView line,
      @NonNull RoundLayout mainFrame, @NonNull TextView noBtn, @NonNull TextView okBtn,
      @NonNull ScrollView scrollFrame, @NonNull TextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.line = line;
    this.mainFrame = mainFrame;
    this.noBtn = noBtn;
    this.okBtn = okBtn;
    this.scrollFrame = scrollFrame;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLawInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLawInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only borrows the parent's layout parameters. A
    // true attachToParent with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_law_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLawInfoDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of the block with id set to the missing view's ID, skipping
    // construction.
    missingId: {
      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      RoundLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.noBtn;
      TextView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.scrollFrame;
      ScrollView scrollFrame = ViewBindings.findChildViewById(rootView, id);
      if (scrollFrame == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The WebView is checked last, following alphabetical order of the IDs, so it is reported
      // only when the six other views were found.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other class throws ClassCastException.
      return new LayoutLawInfoDialogBinding((RelativeLayout) rootView, line, mainFrame, noBtn,
          okBtn, scrollFrame, title, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
