/*
 * Connects the fragment_home_page_measure_type layout to typed view references so that callers
 * never look up views by ID themselves. Callers either inflate the layout through one of the
 * inflate overloads or pass an already-inflated view to bind. Both paths end in bind, which looks
 * up twenty child views and either builds an immutable holder or throws naming the first missing
 * ID. The binding keeps no state besides the final references it receives at construction.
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
import cn.tellazo.yankercare.views.SingleLineTextView;

import com.norvelix.android.base.widget.RoundLayout;

/**
 * Holds one final reference per required child view plus the layout root. Instances come only from
 * bind, so every field is non-null once construction succeeds.
 */
public final class FragmentHomePageMeasureTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final SingleLineTextView bloodOxygenTitle;

  @NonNull
  public final TextView bloodOxygenValue;

  @NonNull
  public final RelativeLayout bloodOxygenValuesFrame;

  @NonNull
  public final RelativeLayout bloodPressureValuesFrame;

  @NonNull
  public final SingleLineTextView bodyTemperatureTitle;

  @NonNull
  public final TextView bodyTemperatureValue;

  @NonNull
  public final RelativeLayout bodyTemperatureValuesFrame;

  @NonNull
  public final SingleLineTextView diastolicPressureTitle;

  @NonNull
  public final TextView diastolicPressureValue;

  /**
   * Found by ID among the root's descendants like every other field, so it is a child of the root
   * and never the root itself.
   */
  @NonNull
  public final RoundLayout item;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final SingleLineTextView pulseRateTitle1;

  @NonNull
  public final SingleLineTextView pulseRateTitle2;

  @NonNull
  public final TextView pulseRateValue1;

  @NonNull
  public final TextView pulseRateValue2;

  @NonNull
  public final SingleLineTextView systolicPressureTitle;

  @NonNull
  public final TextView systolicPressureValue;

  @NonNull
  public final SingleLineTextView weakPerfusionTitle;

  @NonNull
  public final TextView weakPerfusionValue;

  /**
   * Private so that bind is the only way in, which keeps the rule that each reference was checked
   * for null before it gets here.
   */
  private FragmentHomePageMeasureTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull SingleLineTextView bloodOxygenTitle,
      @NonNull TextView bloodOxygenValue, @NonNull RelativeLayout bloodOxygenValuesFrame,
      @NonNull RelativeLayout bloodPressureValuesFrame,
      @NonNull SingleLineTextView bodyTemperatureTitle, @NonNull TextView bodyTemperatureValue,
      @NonNull RelativeLayout bodyTemperatureValuesFrame,
      @NonNull SingleLineTextView diastolicPressureTitle,
      @NonNull TextView diastolicPressureValue, @NonNull RoundLayout item, @NonNull ImageView pic,
      @NonNull SingleLineTextView pulseRateTitle1, @NonNull SingleLineTextView pulseRateTitle2,
      @NonNull TextView pulseRateValue1, @NonNull TextView pulseRateValue2,
      @NonNull SingleLineTextView systolicPressureTitle, @NonNull TextView systolicPressureValue,
      @NonNull SingleLineTextView weakPerfusionTitle, @NonNull TextView weakPerfusionValue) {
    // Plain assignments with no checks of their own, since bind has already rejected any null
    // view.
    this.rootView = rootView;
    this.arrow = arrow;
    this.bloodOxygenTitle = bloodOxygenTitle;
    this.bloodOxygenValue = bloodOxygenValue;
    this.bloodOxygenValuesFrame = bloodOxygenValuesFrame;
    this.bloodPressureValuesFrame = bloodPressureValuesFrame;
    this.bodyTemperatureTitle = bodyTemperatureTitle;
    this.bodyTemperatureValue = bodyTemperatureValue;
    this.bodyTemperatureValuesFrame = bodyTemperatureValuesFrame;
    this.diastolicPressureTitle = diastolicPressureTitle;
    this.diastolicPressureValue = diastolicPressureValue;
    this.item = item;
    this.pic = pic;
    this.pulseRateTitle1 = pulseRateTitle1;
    this.pulseRateTitle2 = pulseRateTitle2;
    this.pulseRateValue1 = pulseRateValue1;
    this.pulseRateValue2 = pulseRateValue2;
    this.systolicPressureTitle = systolicPressureTitle;
    this.systolicPressureValue = systolicPressureValue;
    this.weakPerfusionTitle = weakPerfusionTitle;
    this.weakPerfusionValue = weakPerfusionValue;
  }

  /**
   * Returns the same RelativeLayout that bind received, so callers can attach it or hand it back
   * from a fragment's view creation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and its layout parameters are
   * not resolved against any container.
   */
  @NonNull
  public static FragmentHomePageMeasureTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageMeasureTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so the view passed to
    // bind is the layout's own root and not the parent. Without this, bind would search and cast
    // the parent instead. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_page_measure_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups and checks whether or not the view was attached.
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order and stops at the first one that is absent. For
   * example, if arrow and bloodOxygenTitle are found but bloodOxygenValue is not, the remaining
   * lookups are skipped and the error names bloodOxygenValue.
   */
  @NonNull
  public static FragmentHomePageMeasureTypeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID being looked up at the moment of failure is
    // still readable by the error path below.
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // throw. A normal pass ends inside the block with the return, so the code after it runs only
    // when a lookup fails.
    missingId: {
      id = R.id.arrow;
      // findChildViewById searches the views under rootView and returns null when nothing with
      // that ID exists, which is the null each check tests for.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bloodOxygenTitle;
      SingleLineTextView bloodOxygenTitle = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenTitle == null) {
        break missingId;
      }

      id = R.id.bloodOxygenValue;
      TextView bloodOxygenValue = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenValue == null) {
        break missingId;
      }

      id = R.id.bloodOxygenValuesFrame;
      RelativeLayout bloodOxygenValuesFrame = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenValuesFrame == null) {
        break missingId;
      }

      id = R.id.bloodPressureValuesFrame;
      RelativeLayout bloodPressureValuesFrame = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureValuesFrame == null) {
        break missingId;
      }

      id = R.id.bodyTemperatureTitle;
      SingleLineTextView bodyTemperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.bodyTemperatureValue;
      TextView bodyTemperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureValue == null) {
        break missingId;
      }

      id = R.id.bodyTemperatureValuesFrame;
      RelativeLayout bodyTemperatureValuesFrame = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureValuesFrame == null) {
        break missingId;
      }

      id = R.id.diastolicPressureTitle;
      SingleLineTextView diastolicPressureTitle = ViewBindings.findChildViewById(rootView, id);
      if (diastolicPressureTitle == null) {
        break missingId;
      }

      id = R.id.diastolicPressureValue;
      TextView diastolicPressureValue = ViewBindings.findChildViewById(rootView, id);
      if (diastolicPressureValue == null) {
        break missingId;
      }

      id = R.id.item;
      RoundLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.pulseRateTitle1;
      SingleLineTextView pulseRateTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (pulseRateTitle1 == null) {
        break missingId;
      }

      id = R.id.pulseRateTitle2;
      SingleLineTextView pulseRateTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (pulseRateTitle2 == null) {
        break missingId;
      }

      id = R.id.pulseRateValue1;
      TextView pulseRateValue1 = ViewBindings.findChildViewById(rootView, id);
      if (pulseRateValue1 == null) {
        break missingId;
      }

      id = R.id.pulseRateValue2;
      TextView pulseRateValue2 = ViewBindings.findChildViewById(rootView, id);
      if (pulseRateValue2 == null) {
        break missingId;
      }

      id = R.id.systolicPressureTitle;
      SingleLineTextView systolicPressureTitle = ViewBindings.findChildViewById(rootView, id);
      if (systolicPressureTitle == null) {
        break missingId;
      }

      id = R.id.systolicPressureValue;
      TextView systolicPressureValue = ViewBindings.findChildViewById(rootView, id);
      if (systolicPressureValue == null) {
        break missingId;
      }

      id = R.id.weakPerfusionTitle;
      SingleLineTextView weakPerfusionTitle = ViewBindings.findChildViewById(rootView, id);
      if (weakPerfusionTitle == null) {
        break missingId;
      }

      id = R.id.weakPerfusionValue;
      TextView weakPerfusionValue = ViewBindings.findChildViewById(rootView, id);
      if (weakPerfusionValue == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException, even after all twenty children were found.
      return new FragmentHomePageMeasureTypeBinding((RelativeLayout) rootView, arrow,
          bloodOxygenTitle, bloodOxygenValue, bloodOxygenValuesFrame, bloodPressureValuesFrame,
          bodyTemperatureTitle, bodyTemperatureValue, bodyTemperatureValuesFrame,
          diastolicPressureTitle, diastolicPressureValue, item, pic, pulseRateTitle1,
          pulseRateTitle2, pulseRateValue1, pulseRateValue2, systolicPressureTitle,
          systolicPressureValue, weakPerfusionTitle, weakPerfusionValue);
    }
    // Turns the numeric ID into its full resource name in Android's package:type/entry form, so
    // the message names the view that was not found. For a missing pic, it names the entry for
    // R.id.pic.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that catch only other
    // exception types will not intercept a layout without one of the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
