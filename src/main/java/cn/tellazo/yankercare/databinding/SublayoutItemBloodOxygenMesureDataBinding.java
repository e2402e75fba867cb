/*
 * Holds typed references to the views of one blood oxygen measurement row: text views for hr, hrv,
 * pi, pr, rr, spo2 and time, plus the row layout. The inflate overloads inflate the layout and
 * pass the root to bind, which resolves every child by id in a fixed order and builds the instance
 * only when all are found. A missing id ends in a NullPointerException that names it; the item
 * field and getRoot both refer to the same root LinearLayout.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class SublayoutItemBloodOxygenMesureDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hr;

  @NonNull
  public final TextView hrv;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView pi;

  @NonNull
  public final TextView pr;

  @NonNull
  public final TextView rr;

  @NonNull
  public final TextView spo2;

  @NonNull
  public final TextView time;

  private SublayoutItemBloodOxygenMesureDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hr, @NonNull TextView hrv, @NonNull LinearLayout item,
      @NonNull TextView pi, @NonNull TextView pr, @NonNull TextView rr, @NonNull TextView spo2,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.hr = hr;
    this.hrv = hrv;
    this.item = item;
    this.pi = pi;
    this.pr = pr;
    this.rr = rr;
    this.spo2 = spo2;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SublayoutItemBloodOxygenMesureDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the new row detached, and its layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SublayoutItemBloodOxygenMesureDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to parent manually
    // instead, which keeps the returned binding's root the row itself, and a true flag with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.sublayout_item_blood_oxygen_mesure_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SublayoutItemBloodOxygenMesureDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all seven lookups a single exit: a null result breaks here with id
    // set to the id that failed, so lookups stop at the first missing view and later ones are
    // never tried.
    missingId: {
      id = R.id.hr;
      TextView hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.hrv;
      TextView hrv = ViewBindings.findChildViewById(rootView, id);
      if (hrv == null) {
        break missingId;
      }

      // The row root is cast directly because it is the item view; if the inflated root is not a
      // LinearLayout this throws ClassCastException before any later lookup runs.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.pi;
      TextView pi = ViewBindings.findChildViewById(rootView, id);
      if (pi == null) {
        break missingId;
      }

      id = R.id.pr;
      TextView pr = ViewBindings.findChildViewById(rootView, id);
      if (pr == null) {
        break missingId;
      }

      id = R.id.rr;
      TextView rr = ViewBindings.findChildViewById(rootView, id);
      if (rr == null) {
        break missingId;
      }

      id = R.id.spo2;
      TextView spo2 = ViewBindings.findChildViewById(rootView, id);
      if (spo2 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so all fields of the binding are set.
      return new SublayoutItemBloodOxygenMesureDataBinding((LinearLayout) rootView, hr, hrv, item,
          pi, pr, rr, spo2, time);
    }
    // Converts the failing id into its resource name, so the message names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
