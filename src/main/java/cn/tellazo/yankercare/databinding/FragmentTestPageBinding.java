/*
 * Turns the fragment_test_page layout into a typed object holding the root LinearLayout and every
 * required child view as a final field. Either inflate overload inflates that layout and passes
 * the resulting root straight to bind, and bind can also be called on a root that was inflated
 * elsewhere. bind looks each child up by resource ID in a fixed order and calls the private
 * constructor only once all of them are found, so no field is ever null on a returned instance. If
 * any lookup fails, bind throws NullPointerException naming the first missing ID, and no binding
 * is created.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.RoundLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances are immutable holders: each view is assigned once in the constructor and the class
 * keeps no other state, so callers read the public fields to show values or attach listeners.
 */
public final class FragmentTestPageBinding implements ViewBinding {
  /**
   * Backs getRoot; bind obtains it by casting the view it was given, so the layout's top-level
   * element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below matches one view ID in the layout and is non-null because bind refuses
   * to build an instance when that view is absent.
   */
  @NonNull
  public final TextView addEquipmentTip;

  @NonNull
  public final ImageView bloodOxygenConnectPic;

  @NonNull
  public final RoundLayout bloodOxygenEmptyView;

  @NonNull
  public final TextView bloodOxygenEquipmentName;

  @NonNull
  public final TextView bloodOxygenEquipmentStatus;

  @NonNull
  public final RelativeLayout bloodOxygenEquipmentTopFrame;

  @NonNull
  public final RoundLayout bloodOxygenFrame;

  @NonNull
  public final ImageView bloodOxygenPic;

  @NonNull
  public final TextView bloodOxygenRecord;

  @NonNull
  public final TextView bloodOxygenValue;

  @NonNull
  public final ImageView bloodPressureConnectPic;

  @NonNull
  public final RoundLayout bloodPressureEmptyView;

  @NonNull
  public final TextView bloodPressureEquipmentName;

  @NonNull
  public final TextView bloodPressureEquipmentStatus;

  @NonNull
  public final RelativeLayout bloodPressureEquipmentTopFrame;

  @NonNull
  public final RoundLayout bloodPressureFrame;

  @NonNull
  public final ImageView bloodPressurePic;

  @NonNull
  public final TextView bloodPressureRecord;

  @NonNull
  public final RoundLayout bodyTemperatureEmptyView;

  @NonNull
  public final TextView changeBloodOxygenEquipment;

  @NonNull
  public final TextView changeBloodPressureEquipment;

  @NonNull
  public final TextView changeTemperatureEquipment;

  @NonNull
  public final TextView checkBloodOxygenEquipment;

  @NonNull
  public final TextView checkBloodPressureEquipment;

  @NonNull
  public final TextView checkTemperatureEquipment;

  @NonNull
  public final TextView diastolicPressureTitle;

  @NonNull
  public final TextView diastolicPressureValue;

  @NonNull
  public final TextView pulseRateValue;

  @NonNull
  public final TextView pulseRateValue1;

  /**
   * Typed as SmartRefreshLayout from the refresh library, so callers reach its refresh API
   * directly without casting.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView systolicPressureTitle;

  @NonNull
  public final TextView systolicPressureValue;

  @NonNull
  public final ImageView temperatureConnectPic;

  @NonNull
  public final TextView temperatureEquipmentName;

  @NonNull
  public final TextView temperatureEquipmentStatus;

  @NonNull
  public final RelativeLayout temperatureEquipmentTopFrame;

  @NonNull
  public final RoundLayout temperatureFrame;

  @NonNull
  public final ImageView temperaturePic;

  @NonNull
  public final TextView temperatureRecord;

  @NonNull
  public final TextView temperatureTitle;

  @NonNull
  public final TextView temperatureValue;

  /**
   * tv1, tv2 and tv3 take their views from the layout IDs tv_1, tv_2 and tv_3; the field names
   * drop the underscore, while bind and the constructor parameters keep it.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView weakPerfusionValue;

  /**
   * Private, so bind is the only way to get an instance; arguments arrive in the same order bind
   * looks them up, and swapping two arguments of the same type here would still compile but would
   * point a field at the wrong view.
   */
  private FragmentTestPageBinding(@NonNull LinearLayout rootView, @NonNull TextView addEquipmentTip,
      @NonNull ImageView bloodOxygenConnectPic, @NonNull RoundLayout bloodOxygenEmptyView,
      @NonNull TextView bloodOxygenEquipmentName, @NonNull TextView bloodOxygenEquipmentStatus,
      @NonNull RelativeLayout bloodOxygenEquipmentTopFrame, @NonNull RoundLayout bloodOxygenFrame,
      @NonNull ImageView bloodOxygenPic, @NonNull TextView bloodOxygenRecord,
      @NonNull TextView bloodOxygenValue, @NonNull ImageView bloodPressureConnectPic,
      @NonNull RoundLayout bloodPressureEmptyView, @NonNull TextView bloodPressureEquipmentName,
      @NonNull TextView bloodPressureEquipmentStatus,
      @NonNull RelativeLayout bloodPressureEquipmentTopFrame,
      @NonNull RoundLayout bloodPressureFrame, @NonNull ImageView bloodPressurePic,
      @NonNull TextView bloodPressureRecord, @NonNull RoundLayout bodyTemperatureEmptyView,
      @NonNull TextView changeBloodOxygenEquipment, @NonNull TextView changeBloodPressureEquipment,
      @NonNull TextView changeTemperatureEquipment, @NonNull TextView checkBloodOxygenEquipment,
      @NonNull TextView checkBloodPressureEquipment, @NonNull TextView checkTemperatureEquipment,
      @NonNull TextView diastolicPressureTitle, @NonNull TextView diastolicPressureValue,
      @NonNull TextView pulseRateValue, @NonNull TextView pulseRateValue1,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView systolicPressureTitle,
      @NonNull TextView systolicPressureValue, @NonNull ImageView temperatureConnectPic,
      @NonNull TextView temperatureEquipmentName, @NonNull TextView temperatureEquipmentStatus,
      @NonNull RelativeLayout temperatureEquipmentTopFrame, @NonNull RoundLayout temperatureFrame,
      @NonNull ImageView temperaturePic, @NonNull TextView temperatureRecord,
      @NonNull TextView temperatureTitle, @NonNull TextView temperatureValue,
      @NonNull TextView tv_1, @NonNull TextView tv_2, @NonNull TextView tv_3,
      @NonNull TextView weakPerfusionValue) {
    this.rootView = rootView;
    this.addEquipmentTip = addEquipmentTip;
    this.bloodOxygenConnectPic = bloodOxygenConnectPic;
    this.bloodOxygenEmptyView = bloodOxygenEmptyView;
    this.bloodOxygenEquipmentName = bloodOxygenEquipmentName;
    this.bloodOxygenEquipmentStatus = bloodOxygenEquipmentStatus;
    this.bloodOxygenEquipmentTopFrame = bloodOxygenEquipmentTopFrame;
    this.bloodOxygenFrame = bloodOxygenFrame;
    this.bloodOxygenPic = bloodOxygenPic;
    this.bloodOxygenRecord = bloodOxygenRecord;
    this.bloodOxygenValue = bloodOxygenValue;
    this.bloodPressureConnectPic = bloodPressureConnectPic;
    this.bloodPressureEmptyView = bloodPressureEmptyView;
    this.bloodPressureEquipmentName = bloodPressureEquipmentName;
    this.bloodPressureEquipmentStatus = bloodPressureEquipmentStatus;
    this.bloodPressureEquipmentTopFrame = bloodPressureEquipmentTopFrame;
    this.bloodPressureFrame = bloodPressureFrame;
    this.bloodPressurePic = bloodPressurePic;
    this.bloodPressureRecord = bloodPressureRecord;
    this.bodyTemperatureEmptyView = bodyTemperatureEmptyView;
    this.changeBloodOxygenEquipment = changeBloodOxygenEquipment;
    this.changeBloodPressureEquipment = changeBloodPressureEquipment;
    this.changeTemperatureEquipment = changeTemperatureEquipment;
    this.checkBloodOxygenEquipment = checkBloodOxygenEquipment;
    this.checkBloodPressureEquipment = checkBloodPressureEquipment;
    this.checkTemperatureEquipment = checkTemperatureEquipment;
    this.diastolicPressureTitle = diastolicPressureTitle;
    this.diastolicPressureValue = diastolicPressureValue;
    this.pulseRateValue = pulseRateValue;
    this.pulseRateValue1 = pulseRateValue1;
    this.refreshLayout = refreshLayout;
    this.systolicPressureTitle = systolicPressureTitle;
    this.systolicPressureValue = systolicPressureValue;
    this.temperatureConnectPic = temperatureConnectPic;
    this.temperatureEquipmentName = temperatureEquipmentName;
    this.temperatureEquipmentStatus = temperatureEquipmentStatus;
    this.temperatureEquipmentTopFrame = temperatureEquipmentTopFrame;
    this.temperatureFrame = temperatureFrame;
    this.temperaturePic = temperaturePic;
    this.temperatureRecord = temperatureRecord;
    this.temperatureTitle = temperatureTitle;
    this.temperatureValue = temperatureValue;
    // Parameter tv_1 lands in field tv1, and tv_2 and tv_3 below are mapped the same way.
    this.tv1 = tv_1;
    this.tv2 = tv_2;
    this.tv3 = tv_3;
    this.weakPerfusionValue = weakPerfusionValue;
  }

  /**
   * Returns the LinearLayout captured at construction, which is the same object that was passed to
   * bind, so a fragment can return it as its view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentTestPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static FragmentTestPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent while still returning the layout's own root rather than parent, which bind
    // needs in order to search the child views and cast the root to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_test_page, parent, false);
    // Attaching happens here, after inflation, so the view added to parent is the layout root and
    // root still refers to it when it goes to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent in the step above stays attached.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout; rootView must be a LinearLayout, or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static FragmentTestPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // id always holds the ID of the most recent lookup, so when a break leaves the block it names
    // the view that was not found; the block ends in a return, so reaching its end without a break
    // never happens.
    missingId: {
      // Lookups run in the constructor's parameter order, and if several views are missing only
      // the first in this sequence is reported; for example, with both addEquipmentTip and
      // weakPerfusionValue absent, the message names addEquipmentTip.
      id = R.id.addEquipmentTip;
      // findChildViewById returns null when rootView has no descendant with that ID; its return
      // type is inferred from the variable, so a view that exists but has a different class fails
      // here with ClassCastException rather than with the missing-ID message.
      TextView addEquipmentTip = ViewBindings.findChildViewById(rootView, id);
      if (addEquipmentTip == null) {
        break missingId;
      }

      id = R.id.bloodOxygenConnectPic;
      ImageView bloodOxygenConnectPic = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenConnectPic == null) {
        break missingId;
      }

      id = R.id.bloodOxygenEmptyView;
      RoundLayout bloodOxygenEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenEmptyView == null) {
        break missingId;
      }

      id = R.id.bloodOxygenEquipmentName;
      TextView bloodOxygenEquipmentName = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenEquipmentName == null) {
        break missingId;
      }

      id = R.id.bloodOxygenEquipmentStatus;
      TextView bloodOxygenEquipmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenEquipmentStatus == null) {
        break missingId;
      }

      id = R.id.bloodOxygenEquipmentTopFrame;
      RelativeLayout bloodOxygenEquipmentTopFrame = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenEquipmentTopFrame == null) {
        break missingId;
      }

      id = R.id.bloodOxygenFrame;
      RoundLayout bloodOxygenFrame = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenFrame == null) {
        break missingId;
      }

      id = R.id.bloodOxygenPic;
      ImageView bloodOxygenPic = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenPic == null) {
        break missingId;
      }

      id = R.id.bloodOxygenRecord;
      TextView bloodOxygenRecord = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenRecord == null) {
        break missingId;
      }

      id = R.id.bloodOxygenValue;
      TextView bloodOxygenValue = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenValue == null) {
        break missingId;
      }

      id = R.id.bloodPressureConnectPic;
      ImageView bloodPressureConnectPic = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureConnectPic == null) {
        break missingId;
      }

      id = R.id.bloodPressureEmptyView;
      RoundLayout bloodPressureEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureEmptyView == null) {
        break missingId;
      }

      id = R.id.bloodPressureEquipmentName;
      TextView bloodPressureEquipmentName = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureEquipmentName == null) {
        break missingId;
      }

      id = R.id.bloodPressureEquipmentStatus;
      TextView bloodPressureEquipmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureEquipmentStatus == null) {
        break missingId;
      }

      id = R.id.bloodPressureEquipmentTopFrame;
      RelativeLayout bloodPressureEquipmentTopFrame = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureEquipmentTopFrame == null) {
        break missingId;
      }

      id = R.id.bloodPressureFrame;
      RoundLayout bloodPressureFrame = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureFrame == null) {
        break missingId;
      }

      id = R.id.bloodPressurePic;
      ImageView bloodPressurePic = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressurePic == null) {
        break missingId;
      }

      id = R.id.bloodPressureRecord;
      TextView bloodPressureRecord = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureRecord == null) {
        break missingId;
      }

      id = R.id.bodyTemperatureEmptyView;
      RoundLayout bodyTemperatureEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureEmptyView == null) {
        break missingId;
      }

      id = R.id.changeBloodOxygenEquipment;
      TextView changeBloodOxygenEquipment = ViewBindings.findChildViewById(rootView, id);
      if (changeBloodOxygenEquipment == null) {
        break missingId;
      }

      id = R.id.changeBloodPressureEquipment;
      TextView changeBloodPressureEquipment = ViewBindings.findChildViewById(rootView, id);
      if (changeBloodPressureEquipment == null) {
        break missingId;
      }

      id = R.id.changeTemperatureEquipment;
      TextView changeTemperatureEquipment = ViewBindings.findChildViewById(rootView, id);
      if (changeTemperatureEquipment == null) {
        break missingId;
      }

      id = R.id.checkBloodOxygenEquipment;
      TextView checkBloodOxygenEquipment = ViewBindings.findChildViewById(rootView, id);
      if (checkBloodOxygenEquipment == null) {
        break missingId;
      }

      id = R.id.checkBloodPressureEquipment;
      TextView checkBloodPressureEquipment = ViewBindings.findChildViewById(rootView, id);
      if (checkBloodPressureEquipment == null) {
        break missingId;
      }

      id = R.id.checkTemperatureEquipment;
      TextView checkTemperatureEquipment = ViewBindings.findChildViewById(rootView, id);
      if (checkTemperatureEquipment == null) {
        break missingId;
      }

      id = R.id.diastolicPressureTitle;
      TextView diastolicPressureTitle = ViewBindings.findChildViewById(rootView, id);
      if (diastolicPressureTitle == null) {
        break missingId;
      }

      id = R.id.diastolicPressureValue;
      TextView diastolicPressureValue = ViewBindings.findChildViewById(rootView, id);
      if (diastolicPressureValue == null) {
        break missingId;
      }

      id = R.id.pulseRateValue;
      TextView pulseRateValue = ViewBindings.findChildViewById(rootView, id);
      if (pulseRateValue == null) {
        break missingId;
      }

      id = R.id.pulseRateValue1;
      TextView pulseRateValue1 = ViewBindings.findChildViewById(rootView, id);
      if (pulseRateValue1 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.systolicPressureTitle;
      TextView systolicPressureTitle = ViewBindings.findChildViewById(rootView, id);
      if (systolicPressureTitle == null) {
        break missingId;
      }

      id = R.id.systolicPressureValue;
      TextView systolicPressureValue = ViewBindings.findChildViewById(rootView, id);
      if (systolicPressureValue == null) {
        break missingId;
      }

      id = R.id.temperatureConnectPic;
      ImageView temperatureConnectPic = ViewBindings.findChildViewById(rootView, id);
      if (temperatureConnectPic == null) {
        break missingId;
      }

      id = R.id.temperatureEquipmentName;
      TextView temperatureEquipmentName = ViewBindings.findChildViewById(rootView, id);
      if (temperatureEquipmentName == null) {
        break missingId;
      }

      id = R.id.temperatureEquipmentStatus;
      TextView temperatureEquipmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (temperatureEquipmentStatus == null) {
        break missingId;
      }

      id = R.id.temperatureEquipmentTopFrame;
      RelativeLayout temperatureEquipmentTopFrame = ViewBindings.findChildViewById(rootView, id);
      if (temperatureEquipmentTopFrame == null) {
        break missingId;
      }

      id = R.id.temperatureFrame;
      RoundLayout temperatureFrame = ViewBindings.findChildViewById(rootView, id);
      if (temperatureFrame == null) {
        break missingId;
      }

      id = R.id.temperaturePic;
      ImageView temperaturePic = ViewBindings.findChildViewById(rootView, id);
      if (temperaturePic == null) {
        break missingId;
      }

      id = R.id.temperatureRecord;
      TextView temperatureRecord = ViewBindings.findChildViewById(rootView, id);
      if (temperatureRecord == null) {
        break missingId;
      }

      id = R.id.temperatureTitle;
      TextView temperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTitle == null) {
        break missingId;
      }

      id = R.id.temperatureValue;
      TextView temperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (temperatureValue == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv_1 = ViewBindings.findChildViewById(rootView, id);
      if (tv_1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv_2 = ViewBindings.findChildViewById(rootView, id);
      if (tv_2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv_3 = ViewBindings.findChildViewById(rootView, id);
      if (tv_3 == null) {
        break missingId;
      }

      // Last lookup; once it succeeds every local is non-null, which is what lets the
      // constructor's @NonNull fields hold.
      id = R.id.weakPerfusionValue;
      TextView weakPerfusionValue = ViewBindings.findChildViewById(rootView, id);
      if (weakPerfusionValue == null) {
        break missingId;
      }

      // The cast is the only check on the root's type and runs after all children are found, so a
      // wrong root type surfaces as ClassCastException, not as a missing-ID error.
      return new FragmentTestPageBinding((LinearLayout) rootView, addEquipmentTip,
          bloodOxygenConnectPic, bloodOxygenEmptyView, bloodOxygenEquipmentName,
          bloodOxygenEquipmentStatus, bloodOxygenEquipmentTopFrame, bloodOxygenFrame,
          bloodOxygenPic, bloodOxygenRecord, bloodOxygenValue, bloodPressureConnectPic,
          bloodPressureEmptyView, bloodPressureEquipmentName, bloodPressureEquipmentStatus,
          bloodPressureEquipmentTopFrame, bloodPressureFrame, bloodPressurePic,
          bloodPressureRecord, bodyTemperatureEmptyView, changeBloodOxygenEquipment,
          changeBloodPressureEquipment, changeTemperatureEquipment, checkBloodOxygenEquipment,
          checkBloodPressureEquipment, checkTemperatureEquipment, diastolicPressureTitle,
          diastolicPressureValue, pulseRateValue, pulseRateValue1, refreshLayout,
          systolicPressureTitle, systolicPressureValue, temperatureConnectPic,
          temperatureEquipmentName, temperatureEquipmentStatus, temperatureEquipmentTopFrame,
          temperatureFrame, temperaturePic, temperatureRecord, temperatureTitle, temperatureValue,
          tv_1, tv_2, tv_3, weakPerfusionValue);
    }
    // getResourceName gives the fully qualified name in package:type/entry form, for example
    // ending in id/temperatureValue when that lookup failed; it throws Resources.NotFoundException
    // if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so the caller gets an unchecked failure instead of a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
