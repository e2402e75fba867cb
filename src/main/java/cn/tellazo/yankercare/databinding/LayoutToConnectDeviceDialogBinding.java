/*
 * Binds the device-connection prompt layout: a RelativeLayout root containing cancelBtn and
 * goConnect TextViews, a logo ImageView, a RoundLayout frame, and msg and title TextViews. inflate
 * creates the tree and passes it to bind, which resolves all six IDs and throws at the first one
 * missing. A binding object therefore exists only with every field filled.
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

public final class LayoutToConnectDeviceDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView goConnect;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RoundLayout mainFrame;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, after each argument has passed its null check.
   */
  private LayoutToConnectDeviceDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView goConnect, @NonNull ImageView logo,
      @NonNull RoundLayout mainFrame, @NonNull TextView msg, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.goConnect = goConnect;
    this.logo = logo;
    this.mainFrame = mainFrame;
    this.msg = msg;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToConnectDeviceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToConnectDeviceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. The attach step is done separately below, so
    // the returned view is the layout root, never the parent.
    View root = inflater.inflate(R.layout.layout_to_connect_device_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants include all six IDs with compatible view
   * classes. A missing ID raises NullPointerException; a class mismatch raises ClassCastException.
   */
  @NonNull
  public static LayoutToConnectDeviceDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.goConnect;
      TextView goConnect = ViewBindings.findChildViewById(rootView, id);
      if (goConnect == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      RoundLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A layout lacking only R.id.msg passes the first four lookups, breaks at msg with id set to
      // R.id.msg, and never reaches this constructor.
      return new LayoutToConnectDeviceDialogBinding((RelativeLayout) rootView, cancelBtn, goConnect,
          logo, mainFrame, msg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
