/*
 * Keeps direct references to the views of R.layout.activity_unit_setting so an activity can use
 * them without repeated lookups. The inflate overloads build the view tree and pass its root to
 * bind, and bind can also be called on a tree that already exists. bind resolves eight pairs of a
 * RelativeLayout frame and an ImageView picture, sixteen lookups in a fixed order, and fails on
 * the first one it cannot find. Every field is final and set once in the private constructor, so a
 * binding always reflects the tree it was made from.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class ActivityUnitSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the incoming view to LinearLayout
   * without checking first.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each frame field has a picture field with the same prefix, and the two are looked up
   * separately by their own IDs.
   */
  @NonNull
  public final RelativeLayout centerMeterFrame;

  @NonNull
  public final ImageView centerMeterPic;

  @NonNull
  public final RelativeLayout centigradeFrame;

  @NonNull
  public final ImageView centigradePic;

  @NonNull
  public final RelativeLayout fahrenheitFrame;

  @NonNull
  public final ImageView fahrenheitPic;

  @NonNull
  public final RelativeLayout footFrame;

  @NonNull
  public final ImageView footPic;

  @NonNull
  public final RelativeLayout kilogramFrame;

  @NonNull
  public final ImageView kilogramPic;

  @NonNull
  public final RelativeLayout kpaFrame;

  @NonNull
  public final ImageView kpaPic;

  @NonNull
  public final RelativeLayout mmhgFrame;

  @NonNull
  public final ImageView mmhgPic;

  @NonNull
  public final RelativeLayout poundFrame;

  @NonNull
  public final ImageView poundPic;

  /**
   * The constructor is private so that instances come only from bind, after all sixteen lookups
   * have returned non-null views.
   */
  private ActivityUnitSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout centerMeterFrame, @NonNull ImageView centerMeterPic,
      @NonNull RelativeLayout centigradeFrame, @NonNull ImageView centigradePic,
      @NonNull RelativeLayout fahrenheitFrame, @NonNull ImageView fahrenheitPic,
      @NonNull RelativeLayout footFrame, @NonNull ImageView footPic,
      @NonNull RelativeLayout kilogramFrame, @NonNull ImageView kilogramPic,
      @NonNull RelativeLayout kpaFrame, @NonNull ImageView kpaPic,
      @NonNull RelativeLayout mmhgFrame, @NonNull ImageView mmhgPic,
      @NonNull RelativeLayout poundFrame, @NonNull ImageView poundPic) {
    this.rootView = rootView;
    this.centerMeterFrame = centerMeterFrame;
    this.centerMeterPic = centerMeterPic;
    this.centigradeFrame = centigradeFrame;
    this.centigradePic = centigradePic;
    this.fahrenheitFrame = fahrenheitFrame;
    this.fahrenheitPic = fahrenheitPic;
    this.footFrame = footFrame;
    this.footPic = footPic;
    this.kilogramFrame = kilogramFrame;
    this.kilogramPic = kilogramPic;
    this.kpaFrame = kpaFrame;
    this.kpaPic = kpaPic;
    this.mmhgFrame = mmhgFrame;
    this.mmhgPic = mmhgPic;
    this.poundFrame = poundFrame;
    this.poundPic = poundPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater uses parent only to build layout parameters
    // and returns the layout's own root rather than the parent. Attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_unit_setting, parent, false);
    // A caller passing true must also pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitSettingBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so a failed lookup leaves it naming exactly the view
    // that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. Only a complete set of
    // views reaches the return inside it.
    missingId: {
      id = R.id.centerMeterFrame;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has that ID.
      RelativeLayout centerMeterFrame = ViewBindings.findChildViewById(rootView, id);
      if (centerMeterFrame == null) {
        break missingId;
      }

      id = R.id.centerMeterPic;
      ImageView centerMeterPic = ViewBindings.findChildViewById(rootView, id);
      // For example, if centerMeterFrame is found but centerMeterPic is not, the break happens
      // here with id equal to R.id.centerMeterPic, and the remaining fourteen lookups never run.
      if (centerMeterPic == null) {
        break missingId;
      }

      id = R.id.centigradeFrame;
      RelativeLayout centigradeFrame = ViewBindings.findChildViewById(rootView, id);
      if (centigradeFrame == null) {
        break missingId;
      }

      id = R.id.centigradePic;
      ImageView centigradePic = ViewBindings.findChildViewById(rootView, id);
      if (centigradePic == null) {
        break missingId;
      }

      id = R.id.fahrenheitFrame;
      RelativeLayout fahrenheitFrame = ViewBindings.findChildViewById(rootView, id);
      if (fahrenheitFrame == null) {
        break missingId;
      }

      id = R.id.fahrenheitPic;
      ImageView fahrenheitPic = ViewBindings.findChildViewById(rootView, id);
      if (fahrenheitPic == null) {
        break missingId;
      }

      id = R.id.footFrame;
      RelativeLayout footFrame = ViewBindings.findChildViewById(rootView, id);
      if (footFrame == null) {
        break missingId;
      }

      id = R.id.footPic;
      ImageView footPic = ViewBindings.findChildViewById(rootView, id);
      if (footPic == null) {
        break missingId;
      }

      id = R.id.kilogramFrame;
      RelativeLayout kilogramFrame = ViewBindings.findChildViewById(rootView, id);
      if (kilogramFrame == null) {
        break missingId;
      }

      id = R.id.kilogramPic;
      ImageView kilogramPic = ViewBindings.findChildViewById(rootView, id);
      if (kilogramPic == null) {
        break missingId;
      }

      id = R.id.kpaFrame;
      RelativeLayout kpaFrame = ViewBindings.findChildViewById(rootView, id);
      if (kpaFrame == null) {
        break missingId;
      }

      id = R.id.kpaPic;
      ImageView kpaPic = ViewBindings.findChildViewById(rootView, id);
      if (kpaPic == null) {
        break missingId;
      }

      id = R.id.mmhgFrame;
      RelativeLayout mmhgFrame = ViewBindings.findChildViewById(rootView, id);
      if (mmhgFrame == null) {
        break missingId;
      }

      id = R.id.mmhgPic;
      ImageView mmhgPic = ViewBindings.findChildViewById(rootView, id);
      if (mmhgPic == null) {
        break missingId;
      }

      id = R.id.poundFrame;
      RelativeLayout poundFrame = ViewBindings.findChildViewById(rootView, id);
      if (poundFrame == null) {
        break missingId;
      }

      id = R.id.poundPic;
      ImageView poundPic = ViewBindings.findChildViewById(rootView, id);
      if (poundPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child view was found.
      return new ActivityUnitSettingBinding((LinearLayout) rootView, centerMeterFrame,
          centerMeterPic, centigradeFrame, centigradePic, fahrenheitFrame, fahrenheitPic, footFrame,
          footPic, kilogramFrame, kilogramPic, kpaFrame, kpaPic, mmhgFrame, mmhgPic, poundFrame,
          poundPic);
    }
    // getResourceName turns the integer ID into its full resource name for the message. It throws
    // Resources.NotFoundException if the root's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that handles binding failures
    // has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
