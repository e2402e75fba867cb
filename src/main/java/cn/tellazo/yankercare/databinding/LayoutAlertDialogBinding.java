/*
 * Binds the layout_alert_dialog layout by giving typed access to its RelativeLayout root and seven
 * child views, including a RoundLayout from the com.norvelix base widget package. The inflate
 * overloads inflate the layout and pass it to bind. bind resolves line, mainFrame, name, okBtn,
 * pic, time and title in that order. It constructs the binding only if all seven exist and
 * otherwise throws, naming the first missing id.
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

import com.norvelix.android.base.widget.RoundLayout;

/**
 * A view Binding object class for the layout file layout_alert_dialog.xml.
 * This class holds direct references to the Views that have an ID in the corresponding layout file.
 */
public final class LayoutAlertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView line;

  @NonNull
  public final RoundLayout mainFrame;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, which passes non-null views, so every public field can be used without
   * null checks.
   */
  private LayoutAlertDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView line,
      @NonNull RoundLayout mainFrame, @NonNull TextView name, @NonNull TextView okBtn,
      @NonNull ImageView pic, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.mainFrame = mainFrame;
    this.name = name;
    this.okBtn = okBtn;
    this.pic = pic;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and addView attaches it only when attachToParent is true. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress. A break therefore reports the first missing child in
    // declaration order, for instance mainFrame when line is present and mainFrame is not.
    int id;
    missingId: {
      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      // The generic findChildViewById returns the type the variable expects, so a view with this
      // id that is not a RoundLayout fails with a cast error rather than a null result.
      RoundLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven children must be found before the root is cast and the binding is built.
      return new LayoutAlertDialogBinding((RelativeLayout) rootView, line, mainFrame, name, okBtn,
          pic, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
