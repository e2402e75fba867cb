/*
 * Holds typed references to the views of the activity_measure_ecg6leadactivity layout, whose root
 * must be a ScrollView. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated root to bind. Both routes end in bind, which finds every child by
 * its resource id and hands them all to the private constructor. Because the constructor is
 * reachable only through bind, and bind throws on the first id it cannot find, any instance that
 * exists has all thirty-five child view fields filled, plus the root. The instance only keeps
 * references and adds no listeners.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.view.ecgview.MyRealTimeEcgView;

public final class ActivityMeasureEcg6leadactivityBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. It is the same object bind received, cast to
   * ScrollView, so bind fails with a ClassCastException if the root is any other type.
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
   * The seven ecgView fields, ecgView0 through ecgView6, are separate MyRealTimeEcgView instances,
   * each looked up by its own id. Code that walks them must name each field, as the class offers
   * no array or list of them.
   */
  @NonNull
  public final MyRealTimeEcgView ecgView0;

  @NonNull
  public final MyRealTimeEcgView ecgView1;

  @NonNull
  public final MyRealTimeEcgView ecgView2;

  @NonNull
  public final MyRealTimeEcgView ecgView3;

  @NonNull
  public final MyRealTimeEcgView ecgView4;

  @NonNull
  public final MyRealTimeEcgView ecgView5;

  @NonNull
  public final MyRealTimeEcgView ecgView6;

  @NonNull
  public final ImageView emptyBloodLineImg;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView gap;

  @NonNull
  public final TextView id;

  @NonNull
  public final RelativeLayout lineSpinner;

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
   * Typed only as View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View middleDot;

  /**
   * Bound from the resource id my_spinner; the field name differs from the id, so searching the
   * layout for mySpinner will not find it.
   */
  @NonNull
  public final Spinner mySpinner;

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
   * Private so that only bind can build an instance. It stores each argument as given and checks
   * none of them, relying on bind having already rejected nulls.
   */
  private ActivityMeasureEcg6leadactivityBinding(@NonNull ScrollView rootView,
      @NonNull TextView averageHeatBeatRate, @NonNull TextView battery,
      @NonNull TextView bodyTemperature, @NonNull ImageView checkIcon,
      @NonNull EditText deviceNameEditText, @NonNull TextView deviceNameTitle,
      @NonNull Button divButton, @NonNull TextView ecgSpeedTitle, @NonNull TextView ecgTitle,
      @NonNull MyRealTimeEcgView ecgView0, @NonNull MyRealTimeEcgView ecgView1,
      @NonNull MyRealTimeEcgView ecgView2, @NonNull MyRealTimeEcgView ecgView3,
      @NonNull MyRealTimeEcgView ecgView4, @NonNull MyRealTimeEcgView ecgView5,
      @NonNull MyRealTimeEcgView ecgView6, @NonNull ImageView emptyBloodLineImg,
      @NonNull RelativeLayout emptyView, @NonNull TextView gap, @NonNull TextView id,
      @NonNull RelativeLayout lineSpinner, @NonNull LinearLayout lineStepRun,
      @NonNull LinearLayout lineTemp, @NonNull LinearLayout llBattery,
      @NonNull LinearLayout llDeviceName, @NonNull LinearLayout llID, @NonNull View middleDot,
      @NonNull Spinner mySpinner, @NonNull TextView name, @NonNull ImageView pic,
      @NonNull TextView realTimeHeatBeatRate, @NonNull TextView status,
      @NonNull LinearLayout statusFrame, @NonNull ImageView statusPic,
      @NonNull TextView stepRun) {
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
    this.ecgView0 = ecgView0;
    this.ecgView1 = ecgView1;
    this.ecgView2 = ecgView2;
    this.ecgView3 = ecgView3;
    this.ecgView4 = ecgView4;
    this.ecgView5 = ecgView5;
    this.ecgView6 = ecgView6;
    this.emptyBloodLineImg = emptyBloodLineImg;
    this.emptyView = emptyView;
    this.gap = gap;
    this.id = id;
    this.lineSpinner = lineSpinner;
    this.lineStepRun = lineStepRun;
    this.lineTemp = lineTemp;
    this.llBattery = llBattery;
    this.llDeviceName = llDeviceName;
    this.llID = llID;
    this.middleDot = middleDot;
    this.mySpinner = mySpinner;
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
    return rootView;
  }

  @NonNull
  public static ActivityMeasureEcg6leadactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached; the caller must add it to a window or view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureEcg6leadactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout parameters suited to it.
    // attachToRoot is always false here and the view is added by hand below, so the returned view
    // is the inflated ScrollView itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_measure_ecg6leadactivity, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureEcg6leadactivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block turns every failed lookup into a jump past the return: each check does
    // break missingId, which leaves id holding the resource id that was not found. Lookups run in
    // field order, so when several views are absent only the first is reported; for example, if
    // both battery and gap are missing, the lookups stop at battery and the message names it.
    missingId: {
      id = R.id.averageHeatBeatRate;
      // findChildViewById looks for the id among rootView's children and their descendants and
      // returns null when none matches. The result is assigned to the declared type with an
      // unchecked cast, so a view of the wrong class ends in a ClassCastException rather than the
      // missing-id path.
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

      id = R.id.ecgView0;
      MyRealTimeEcgView ecgView0 = ViewBindings.findChildViewById(rootView, id);
      if (ecgView0 == null) {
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

      id = R.id.ecgView4;
      MyRealTimeEcgView ecgView4 = ViewBindings.findChildViewById(rootView, id);
      if (ecgView4 == null) {
        break missingId;
      }

      id = R.id.ecgView5;
      MyRealTimeEcgView ecgView5 = ViewBindings.findChildViewById(rootView, id);
      if (ecgView5 == null) {
        break missingId;
      }

      id = R.id.ecgView6;
      MyRealTimeEcgView ecgView6 = ViewBindings.findChildViewById(rootView, id);
      if (ecgView6 == null) {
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

      id = R.id.id;
      // Named id_ because the int id above already uses the name; it becomes the id field through
      // the constructor.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.lineSpinner;
      RelativeLayout lineSpinner = ViewBindings.findChildViewById(rootView, id);
      if (lineSpinner == null) {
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

      id = R.id.my_spinner;
      Spinner mySpinner = ViewBindings.findChildViewById(rootView, id);
      if (mySpinner == null) {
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

      // Reached only when all thirty-five lookups succeeded; the cast to ScrollView is the last
      // check. The arguments must stay in the constructor's parameter order, since many share a
      // type and a swap would compile without error.
      return new ActivityMeasureEcg6leadactivityBinding((ScrollView) rootView, averageHeatBeatRate,
          battery, bodyTemperature, checkIcon, deviceNameEditText, deviceNameTitle, divButton,
          ecgSpeedTitle, ecgTitle, ecgView0, ecgView1, ecgView2, ecgView3, ecgView4, ecgView5,
          ecgView6, emptyBloodLineImg, emptyView, gap, id_, lineSpinner, lineStepRun, lineTemp,
          llBattery, llDeviceName, llID, middleDot, mySpinner, name, pic, realTimeHeatBeatRate,
          status, statusFrame, statusPic, stepRun);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the id
    // of the first view not found rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause, and a layout missing a view fails
    // here at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
