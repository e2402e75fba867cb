/*
 * Binds the views of the ECG measurement screen layout into one object of typed, non-null
 * references, rooted at a ScrollView. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated tree to bind. Both paths end in bind, which looks up
 * each of the thirty child views by resource ID and only then calls the private constructor. If
 * any lookup fails, no binding is built, and a NullPointerException names the first missing ID.
 * Fields are final and set once, so a binding always reflects the tree it was built from, and a
 * re-inflated layout needs a new binding.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.view.ecgview.MyRealTimeEcgView;

/**
 * Instances exist only through bind, so every public view field holds a view found in the same
 * inflated tree as the root.
 */
public final class ActivityMeasureEcgactivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ScrollView because bind casts the root to
   * that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView averageHeatBeatRate;

  @NonNull
  public final TextView battery;

  @NonNull
  public final TextView bodyTemperature;

  @NonNull
  public final ImageView checkIcon;

  /**
   * Typed EditText, so the view found under deviceNameEditText must be that class or a subclass,
   * or the assignment in bind throws.
   */
  @NonNull
  public final EditText deviceNameEditText;

  @NonNull
  public final TextView deviceNameTitle;

  @NonNull
  public final Button divButton;

  @NonNull
  public final TextView ecgSpeedTitle;

  @NonNull
  public final TextView ecgTitle;

  /**
   * The four ECG chart fields share one custom view type, but each is a separate view with its own
   * ID, looked up in the order ecgView, ecgView1, ecgView2, ecgView3.
   */
  @NonNull
  public final MyRealTimeEcgView ecgView;

  @NonNull
  public final MyRealTimeEcgView ecgView1;

  @NonNull
  public final MyRealTimeEcgView ecgView2;

  @NonNull
  public final MyRealTimeEcgView ecgView3;

  @NonNull
  public final ImageView emptyBloodLineImg;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView gap;

  /**
   * Shares the name id with the int local in bind, where this view is held in id_ to avoid the
   * clash before the constructor stores it here.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final LinearLayout lineStepRun;

  @NonNull
  public final LinearLayout lineTemp;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llDeviceName;

  @NonNull
  public final LinearLayout llID;

  /**
   * Declared as a plain View, so a view of any class under this ID satisfies the lookup.
   */
  @NonNull
  public final View middleDot;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView realTimeHeatBeatRate;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusFrame;

  @NonNull
  public final ImageView statusPic;

  @NonNull
  public final TextView stepRun;

  /**
   * Private, with one caller in bind; parameter order must match that call's argument order,
   * because many parameters share a type such as TextView and a swap would compile but wire the
   * wrong view to a field.
   */
  private ActivityMeasureEcgactivityBinding(@NonNull ScrollView rootView,
      @NonNull TextView averageHeatBeatRate, @NonNull TextView battery,
      @NonNull TextView bodyTemperature, @NonNull ImageView checkIcon,
      @NonNull EditText deviceNameEditText, @NonNull TextView deviceNameTitle,
      @NonNull Button divButton, @NonNull TextView ecgSpeedTitle, @NonNull TextView ecgTitle,
      @NonNull MyRealTimeEcgView ecgView, @NonNull MyRealTimeEcgView ecgView1,
      @NonNull MyRealTimeEcgView ecgView2, @NonNull MyRealTimeEcgView ecgView3,
      @NonNull ImageView emptyBloodLineImg, @NonNull RelativeLayout emptyView, @NonNull TextView gap,
      @NonNull TextView id, @NonNull LinearLayout lineStepRun, @NonNull LinearLayout lineTemp,
      @NonNull LinearLayout llBattery, @NonNull LinearLayout llDeviceName,
      @NonNull LinearLayout llID, @NonNull View middleDot, @NonNull TextView name,
      @NonNull ImageView pic, @NonNull TextView realTimeHeatBeatRate, @NonNull TextView status,
      @NonNull LinearLayout statusFrame, @NonNull ImageView statusPic, @NonNull TextView stepRun) {
    this.rootView = rootView;
    this.averageHeatBeatRate = averageHeatBeatRate;
    this.battery = battery;
    this.bodyTemperature = bodyTemperature;
    this.checkIcon = checkIcon;
    this.deviceNameEditText = deviceNameEditText;
    this.deviceNameTitle = deviceNameTitle;
    this.divButton = divButton;
    this.ecgSpeedTitle = ecgSpeedTitle;
    this.ecgTitle = ecgTitle;
    this.ecgView = ecgView;
    this.ecgView1 = ecgView1;
    this.ecgView2 = ecgView2;
    this.ecgView3 = ecgView3;
    this.emptyBloodLineImg = emptyBloodLineImg;
    this.emptyView = emptyView;
    this.gap = gap;
    this.id = id;
    this.lineStepRun = lineStepRun;
    this.lineTemp = lineTemp;
    this.llBattery = llBattery;
    this.llDeviceName = llDeviceName;
    this.llID = llID;
    this.middleDot = middleDot;
    this.name = name;
    this.pic = pic;
    this.realTimeHeatBeatRate = realTimeHeatBeatRate;
    this.status = status;
    this.statusFrame = statusFrame;
    this.statusPic = statusPic;
    this.stepRun = stepRun;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView on each call, the top of the tree that all public fields belong
    // to.
    return rootView;
  }

  @NonNull
  public static ActivityMeasureEcgactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureEcgactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is always false here and done by hand below, so the returned view is the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_measure_ecgactivity, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking any required ID fails with the same
    // exception as a direct call to bind.
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureEcgactivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below,
    // with id still holding the ID that failed. For example, if every view through bodyTemperature
    // is found but checkIcon is not, id equals R.id.checkIcon at the break, and the message names
    // that resource.
    missingId: {
      // Lookups run in field order, which decides which ID is reported when several are missing;
      // only the first one is named.
      id = R.id.averageHeatBeatRate;
      // findChildViewById is generic, so its result is cast to the declared type at the
      // assignment; a view of another class under this ID throws ClassCastException here instead
      // of breaking out.
      TextView averageHeatBeatRate = ViewBindings.findChildViewById(rootView, id);
      if (averageHeatBeatRate == null) {
        break missingId;
      }

      id = R.id.battery;
      TextView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.bodyTemperature;
      TextView bodyTemperature = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperature == null) {
        break missingId;
      }

      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.deviceNameEditText;
      EditText deviceNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameEditText == null) {
        break missingId;
      }

      id = R.id.deviceNameTitle;
      TextView deviceNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTitle == null) {
        break missingId;
      }

      id = R.id.divButton;
      Button divButton = ViewBindings.findChildViewById(rootView, id);
      if (divButton == null) {
        break missingId;
      }

      id = R.id.ecgSpeedTitle;
      TextView ecgSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (ecgSpeedTitle == null) {
        break missingId;
      }

      id = R.id.ecgTitle;
      TextView ecgTitle = ViewBindings.findChildViewById(rootView, id);
      if (ecgTitle == null) {
        break missingId;
      }

      id = R.id.ecgView;
      MyRealTimeEcgView ecgView = ViewBindings.findChildViewById(rootView, id);
      if (ecgView == null) {
        break missingId;
      }

      id = R.id.ecgView1;
      MyRealTimeEcgView ecgView1 = ViewBindings.findChildViewById(rootView, id);
      if (ecgView1 == null) {
        break missingId;
      }

      id = R.id.ecgView2;
      MyRealTimeEcgView ecgView2 = ViewBindings.findChildViewById(rootView, id);
      if (ecgView2 == null) {
        break missingId;
      }

      id = R.id.ecgView3;
      MyRealTimeEcgView ecgView3 = ViewBindings.findChildViewById(rootView, id);
      if (ecgView3 == null) {
        break missingId;
      }

      id = R.id.emptyBloodLineImg;
      ImageView emptyBloodLineImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyBloodLineImg == null) {
        break missingId;
      }

      id = R.id.emptyView;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.gap;
      TextView gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      // The int id is reused to hold the resource R.id.id, so this TextView goes into id_ because
      // the name id is already taken.
      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.lineStepRun;
      LinearLayout lineStepRun = ViewBindings.findChildViewById(rootView, id);
      if (lineStepRun == null) {
        break missingId;
      }

      id = R.id.lineTemp;
      LinearLayout lineTemp = ViewBindings.findChildViewById(rootView, id);
      if (lineTemp == null) {
        break missingId;
      }

      id = R.id.llBattery;
      LinearLayout llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.llDeviceName;
      LinearLayout llDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceName == null) {
        break missingId;
      }

      id = R.id.llID;
      LinearLayout llID = ViewBindings.findChildViewById(rootView, id);
      if (llID == null) {
        break missingId;
      }

      id = R.id.middleDot;
      View middleDot = ViewBindings.findChildViewById(rootView, id);
      if (middleDot == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.realTimeHeatBeatRate;
      TextView realTimeHeatBeatRate = ViewBindings.findChildViewById(rootView, id);
      if (realTimeHeatBeatRate == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusFrame;
      LinearLayout statusFrame = ViewBindings.findChildViewById(rootView, id);
      if (statusFrame == null) {
        break missingId;
      }

      id = R.id.statusPic;
      ImageView statusPic = ViewBindings.findChildViewById(rootView, id);
      if (statusPic == null) {
        break missingId;
      }

      id = R.id.stepRun;
      TextView stepRun = ViewBindings.findChildViewById(rootView, id);
      if (stepRun == null) {
        break missingId;
      }

      // The root is cast to ScrollView without a check; a root of any other class throws
      // ClassCastException even after all thirty lookups succeed.
      return new ActivityMeasureEcgactivityBinding((ScrollView) rootView, averageHeatBeatRate,
          battery, bodyTemperature, checkIcon, deviceNameEditText, deviceNameTitle, divButton,
          ecgSpeedTitle, ecgTitle, ecgView, ecgView1, ecgView2, ecgView3, emptyBloodLineImg,
          emptyView, gap, id_, lineStepRun, lineTemp, llBattery, llDeviceName, llID, middleDot, name,
          pic, realTimeHeatBeatRate, status, statusFrame, statusPic, stepRun);
    }
    // getResourceName turns the int ID back into its full resource name, so the message shows a
    // name rather than a number; this line runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
