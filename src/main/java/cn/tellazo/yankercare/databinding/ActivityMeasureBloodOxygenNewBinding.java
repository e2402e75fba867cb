/*
 * Wraps one inflated layout and exposes its child views as typed, final fields, so callers avoid
 * repeated lookups and casts. Callers either call inflate, which builds the view tree from the
 * layout resource and hands its root to bind, or call bind directly on a tree they already have.
 * bind looks up every required child by ID in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names that ID. Only when all are found does it call
 * the private constructor, which stores each view once; getRoot then returns the top-level
 * RelativeLayout.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.views.MeasureTableBackgroundView;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Implements ViewBinding by returning the stored root from getRoot; every field is final, so an
 * instance never changes after construction.
 */
public final class ActivityMeasureBloodOxygenNewBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. It is typed RelativeLayout because bind casts its
   * argument to that type once all children are found, so a layout whose root is another class
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields like this one are final and assigned once in the private constructor. Only bind
   * calls that constructor, and it passes only views it has checked for null, so each field is
   * non-null for the life of the binding, as the NonNull annotations promise.
   */
  @NonNull
  public final TextView battery;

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

  @NonNull
  public final LinearLayout ecgTitleLinearLayout;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout fourCellFrame;

  @NonNull
  public final TextView gap;

  @NonNull
  public final TextView gap2;

  @NonNull
  public final TextView hr2;

  @NonNull
  public final TextView hrTitle;

  @NonNull
  public final TextView hrv1;

  @NonNull
  public final TextView hrvTitle;

  /**
   * Keeps the layout's own name id; bind holds this view in a local called id_ because its int
   * variable already uses the name id.
   */
  @NonNull
  public final TextView id;

  /**
   * Typed as MeasureTableBackgroundView, so bind's lookup must find a view of that class, or a
   * subclass, under this ID.
   */
  @NonNull
  public final MeasureTableBackgroundView lineChartBg;

  /**
   * One of two LineChart fields from the MPAndroidChart library; this one and lineChartSpo2 are
   * separate chart instances found under different IDs.
   */
  @NonNull
  public final LineChart lineChartEcg;

  @NonNull
  public final RelativeLayout lineChartRelativeLayout;

  @NonNull
  public final LineChart lineChartSpo2;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llDeviceName;

  @NonNull
  public final LinearLayout llID;

  @NonNull
  public final LinearLayout mainFrame;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View middleDot;

  @NonNull
  public final LinearLayout middleFrame2;

  @NonNull
  public final LinearLayout middleFrame3;

  @NonNull
  public final LinearLayout middleFrame4;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pi1;

  @NonNull
  public final TextView pi2;

  @NonNull
  public final TextView piTitle;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView pr1;

  @NonNull
  public final TextView pr2;

  @NonNull
  public final TextView prTitle;

  @NonNull
  public final TextView rr2;

  @NonNull
  public final TextView rrTitle;

  /**
   * The field uses camel case, while bind finds the view under the resource ID rv_list; renaming
   * one does not rename the other.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout sixCellFrame;

  @NonNull
  public final LinearLayout soundFrame;

  @NonNull
  public final ImageView soundPic;

  /**
   * This is the platform android.widget.Switch named in the imports, so code reading its state
   * uses that class's API.
   */
  @NonNull
  public final Switch soundSwitchButton;

  @NonNull
  public final TextView spo21;

  @NonNull
  public final TextView spo22;

  @NonNull
  public final TextView spo2Title;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusFrame;

  @NonNull
  public final ImageView statusPic;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView tipTitle;

  /**
   * Private, so bind is the only way to obtain an instance. The parameter order must match the
   * argument order in bind's return statement: many parameters share a type, so a swap would still
   * compile but wire the wrong view to a field.
   */
  private ActivityMeasureBloodOxygenNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView battery, @NonNull ImageView checkIcon, @NonNull EditText deviceNameEditText,
      @NonNull TextView deviceNameTitle, @NonNull Button divButton,
      @NonNull TextView ecgSpeedTitle, @NonNull TextView ecgTitle,
      @NonNull LinearLayout ecgTitleLinearLayout, @NonNull LinearLayout emptyView,
      @NonNull LinearLayout fourCellFrame, @NonNull TextView gap, @NonNull TextView gap2,
      @NonNull TextView hr2, @NonNull TextView hrTitle, @NonNull TextView hrv1,
      @NonNull TextView hrvTitle, @NonNull TextView id, @NonNull MeasureTableBackgroundView lineChartBg,
      @NonNull LineChart lineChartEcg, @NonNull RelativeLayout lineChartRelativeLayout,
      @NonNull LineChart lineChartSpo2, @NonNull LinearLayout llBattery,
      @NonNull LinearLayout llDeviceName, @NonNull LinearLayout llID,
      @NonNull LinearLayout mainFrame, @NonNull View middleDot,
      @NonNull LinearLayout middleFrame2, @NonNull LinearLayout middleFrame3,
      @NonNull LinearLayout middleFrame4, @NonNull TextView name, @NonNull TextView pi1,
      @NonNull TextView pi2, @NonNull TextView piTitle, @NonNull ImageView pic,
      @NonNull TextView pr1, @NonNull TextView pr2, @NonNull TextView prTitle,
      @NonNull TextView rr2, @NonNull TextView rrTitle, @NonNull RecyclerView rvList,
      @NonNull LinearLayout sixCellFrame, @NonNull LinearLayout soundFrame,
      @NonNull ImageView soundPic, @NonNull Switch soundSwitchButton, @NonNull TextView spo21,
      @NonNull TextView spo22, @NonNull TextView spo2Title, @NonNull TextView status,
      @NonNull LinearLayout statusFrame, @NonNull ImageView statusPic, @NonNull TextView textView,
      @NonNull TextView timeTitle, @NonNull TextView tipTitle) {
    // Plain assignments with no validation or side effects on the tree; null-safety rests entirely
    // on bind having checked each view.
    this.rootView = rootView;
    this.battery = battery;
    this.checkIcon = checkIcon;
    this.deviceNameEditText = deviceNameEditText;
    this.deviceNameTitle = deviceNameTitle;
    this.divButton = divButton;
    this.ecgSpeedTitle = ecgSpeedTitle;
    this.ecgTitle = ecgTitle;
    this.ecgTitleLinearLayout = ecgTitleLinearLayout;
    this.emptyView = emptyView;
    this.fourCellFrame = fourCellFrame;
    this.gap = gap;
    this.gap2 = gap2;
    this.hr2 = hr2;
    this.hrTitle = hrTitle;
    this.hrv1 = hrv1;
    this.hrvTitle = hrvTitle;
    this.id = id;
    this.lineChartBg = lineChartBg;
    this.lineChartEcg = lineChartEcg;
    this.lineChartRelativeLayout = lineChartRelativeLayout;
    this.lineChartSpo2 = lineChartSpo2;
    this.llBattery = llBattery;
    this.llDeviceName = llDeviceName;
    this.llID = llID;
    this.mainFrame = mainFrame;
    this.middleDot = middleDot;
    this.middleFrame2 = middleFrame2;
    this.middleFrame3 = middleFrame3;
    this.middleFrame4 = middleFrame4;
    this.name = name;
    this.pi1 = pi1;
    this.pi2 = pi2;
    this.piTitle = piTitle;
    this.pic = pic;
    this.pr1 = pr1;
    this.pr2 = pr2;
    this.prTitle = prTitle;
    this.rr2 = rr2;
    this.rrTitle = rrTitle;
    this.rvList = rvList;
    this.sixCellFrame = sixCellFrame;
    this.soundFrame = soundFrame;
    this.soundPic = soundPic;
    this.soundSwitchButton = soundSwitchButton;
    this.spo21 = spo21;
    this.spo22 = spo22;
    this.spo2Title = spo2Title;
    this.status = status;
    this.statusFrame = statusFrame;
    this.statusPic = statusPic;
    this.textView = textView;
    this.timeTitle = timeTitle;
    this.tipTitle = tipTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout as a covariant override, so callers
   * get RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: no container supplies layout params for the root, and nothing
   * is attached.
   */
  @NonNull
  public static ActivityMeasureBloodOxygenNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from the layout resource and binds it. parent may be null only when
   * attachToParent is false; with true and a null parent, addView throws NullPointerException.
   */
  @NonNull
  public static ActivityMeasureBloodOxygenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent, not the
    // new view, when it attaches, and bind needs the new layout's own root. A non-null parent
    // still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_measure_blood_oxygen_new, parent, false);
    // Attaching by hand after inflation means the binding's root is the new child whichever way
    // the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the inflated layout surfaces here as bind's
    // NullPointerException.
    return bind(root);
  }

  /**
   * Works on any already-built tree whose root is a RelativeLayout containing every required ID.
   * Lookups run in field order and the first missing ID aborts, so only one missing view is
   * reported even when several are absent. For example, if both gap and tipTitle were absent, the
   * message names gap only, because its lookup runs first.
   */
  @NonNull
  public static ActivityMeasureBloodOxygenNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception below.
    int id;
    // The labeled block lets each failed lookup break straight to the shared throw after it
    // instead of repeating the error code. Control leaves the block early only through a break,
    // since the block otherwise ends in a return.
    missingId: {
      // findChildViewById searches below rootView for this ID and returns null when nothing
      // matches, which the null check relies on.
      id = R.id.battery;
      TextView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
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

      id = R.id.ecgTitleLinearLayout;
      LinearLayout ecgTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (ecgTitleLinearLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fourCellFrame;
      LinearLayout fourCellFrame = ViewBindings.findChildViewById(rootView, id);
      if (fourCellFrame == null) {
        break missingId;
      }

      id = R.id.gap;
      TextView gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.gap2;
      TextView gap2 = ViewBindings.findChildViewById(rootView, id);
      if (gap2 == null) {
        break missingId;
      }

      id = R.id.hr2;
      TextView hr2 = ViewBindings.findChildViewById(rootView, id);
      if (hr2 == null) {
        break missingId;
      }

      id = R.id.hrTitle;
      TextView hrTitle = ViewBindings.findChildViewById(rootView, id);
      if (hrTitle == null) {
        break missingId;
      }

      id = R.id.hrv1;
      TextView hrv1 = ViewBindings.findChildViewById(rootView, id);
      if (hrv1 == null) {
        break missingId;
      }

      id = R.id.hrvTitle;
      TextView hrvTitle = ViewBindings.findChildViewById(rootView, id);
      if (hrvTitle == null) {
        break missingId;
      }

      // The view for this ID goes in id_ because the name id already holds the int that the error
      // path reads.
      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      // The result type comes from the local's declared type. If the view under this ID has
      // another class, the implicit cast throws ClassCastException instead of taking the
      // missing-ID path.
      id = R.id.lineChartBg;
      MeasureTableBackgroundView lineChartBg = ViewBindings.findChildViewById(rootView, id);
      if (lineChartBg == null) {
        break missingId;
      }

      id = R.id.lineChartEcg;
      LineChart lineChartEcg = ViewBindings.findChildViewById(rootView, id);
      if (lineChartEcg == null) {
        break missingId;
      }

      id = R.id.lineChartRelativeLayout;
      RelativeLayout lineChartRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineChartRelativeLayout == null) {
        break missingId;
      }

      id = R.id.lineChartSpo2;
      LineChart lineChartSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (lineChartSpo2 == null) {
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

      id = R.id.mainFrame;
      LinearLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.middleDot;
      View middleDot = ViewBindings.findChildViewById(rootView, id);
      if (middleDot == null) {
        break missingId;
      }

      id = R.id.middleFrame2;
      LinearLayout middleFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (middleFrame2 == null) {
        break missingId;
      }

      id = R.id.middleFrame3;
      LinearLayout middleFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (middleFrame3 == null) {
        break missingId;
      }

      id = R.id.middleFrame4;
      LinearLayout middleFrame4 = ViewBindings.findChildViewById(rootView, id);
      if (middleFrame4 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pi1;
      TextView pi1 = ViewBindings.findChildViewById(rootView, id);
      if (pi1 == null) {
        break missingId;
      }

      id = R.id.pi2;
      TextView pi2 = ViewBindings.findChildViewById(rootView, id);
      if (pi2 == null) {
        break missingId;
      }

      id = R.id.piTitle;
      TextView piTitle = ViewBindings.findChildViewById(rootView, id);
      if (piTitle == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.pr1;
      TextView pr1 = ViewBindings.findChildViewById(rootView, id);
      if (pr1 == null) {
        break missingId;
      }

      id = R.id.pr2;
      TextView pr2 = ViewBindings.findChildViewById(rootView, id);
      if (pr2 == null) {
        break missingId;
      }

      id = R.id.prTitle;
      TextView prTitle = ViewBindings.findChildViewById(rootView, id);
      if (prTitle == null) {
        break missingId;
      }

      id = R.id.rr2;
      TextView rr2 = ViewBindings.findChildViewById(rootView, id);
      if (rr2 == null) {
        break missingId;
      }

      id = R.id.rrTitle;
      TextView rrTitle = ViewBindings.findChildViewById(rootView, id);
      if (rrTitle == null) {
        break missingId;
      }

      // The resource name rv_list differs from the field name rvList, so a failure here reports
      // rv_list in the message.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sixCellFrame;
      LinearLayout sixCellFrame = ViewBindings.findChildViewById(rootView, id);
      if (sixCellFrame == null) {
        break missingId;
      }

      id = R.id.soundFrame;
      LinearLayout soundFrame = ViewBindings.findChildViewById(rootView, id);
      if (soundFrame == null) {
        break missingId;
      }

      id = R.id.soundPic;
      ImageView soundPic = ViewBindings.findChildViewById(rootView, id);
      if (soundPic == null) {
        break missingId;
      }

      id = R.id.soundSwitchButton;
      Switch soundSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitchButton == null) {
        break missingId;
      }

      id = R.id.spo21;
      TextView spo21 = ViewBindings.findChildViewById(rootView, id);
      if (spo21 == null) {
        break missingId;
      }

      id = R.id.spo22;
      TextView spo22 = ViewBindings.findChildViewById(rootView, id);
      if (spo22 == null) {
        break missingId;
      }

      id = R.id.spo2Title;
      TextView spo2Title = ViewBindings.findChildViewById(rootView, id);
      if (spo2Title == null) {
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every required view was found.
      id = R.id.tipTitle;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed, so a tree with both a
      // different root type and a missing child reports the missing child first. Arguments follow
      // the constructor's parameter order exactly.
      return new ActivityMeasureBloodOxygenNewBinding((RelativeLayout) rootView, battery, checkIcon,
          deviceNameEditText, deviceNameTitle, divButton, ecgSpeedTitle, ecgTitle,
          ecgTitleLinearLayout, emptyView, fourCellFrame, gap, gap2, hr2, hrTitle, hrv1, hrvTitle,
          id_, lineChartBg, lineChartEcg, lineChartRelativeLayout, lineChartSpo2, llBattery,
          llDeviceName, llID, mainFrame, middleDot, middleFrame2, middleFrame3, middleFrame4, name,
          pi1, pi2, piTitle, pic, pr1, pr2, prTitle, rr2, rrTitle, rvList, sixCellFrame,
          soundFrame, soundPic, soundSwitchButton, spo21, spo22, spo2Title, status, statusFrame,
          statusPic, textView, timeTitle, tipTitle);
    }
    // Reached only through a break, so id still holds the ID of the lookup that failed.
    // getResourceName turns it into a readable name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
