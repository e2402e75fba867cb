/*
 * Gives typed access to the six child views of the scan-result layout: a bind button, a next
 * button, a name label and three images. Both inflate overloads reduce to bind, which checks each
 * id in turn under a LinearLayoutCompat root. It builds the holder once all are found, or throws
 * naming the first missing id.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class ActivityScanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView bindBtn;

  @NonNull
  public final ImageView bindedPic;

  @NonNull
  public final ImageView loadingPic;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView next;

  @NonNull
  public final ImageView pic;

  /**
   * Reached only from bind after every argument passed its null check, so callers may use each
   * public field without null tests.
   */
  private ActivityScanResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView bindBtn, @NonNull ImageView bindedPic, @NonNull ImageView loadingPic,
      @NonNull TextView name, @NonNull TextView next, @NonNull ImageView pic) {
    this.rootView = rootView;
    this.bindBtn = bindBtn;
    this.bindedPic = bindedPic;
    this.loadingPic = loadingPic;
    this.name = name;
    this.next = next;
    this.pic = pic;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached, and the layout_ attributes on it are
    // not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps root as the layout's own root, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    int id;
    // For instance, if bindedPic is missing, bindBtn is found and id is then set to
    // R.id.bindedPic. That lookup returns null, and the break carries the id to the error path.
    missingId: {
      id = R.id.bindBtn;
      TextView bindBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.bindedPic;
      ImageView bindedPic = ViewBindings.findChildViewById(rootView, id);
      if (bindedPic == null) {
        break missingId;
      }

      id = R.id.loadingPic;
      ImageView loadingPic = ViewBindings.findChildViewById(rootView, id);
      if (loadingPic == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      // A root other than LinearLayoutCompat makes this cast throw ClassCastException.
      return new ActivityScanResultBinding((LinearLayoutCompat) rootView, bindBtn, bindedPic,
          loadingPic, name, next, pic);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
