/*
 * Wraps one inflated activity_measure_ecgdetail_new layout and exposes each of its named child
 * views as a typed, non-null public field, so callers reach views without repeated lookups. Both
 * inflate overloads end in bind, which receives the layout's root. bind looks up every required id
 * in a fixed order. It then either builds the binding through the private constructor or throws on
 * the first id it cannot find. The binding keeps no state beyond the final view references, which
 * stay tied to the one view tree they were found in, so a fresh tree needs a fresh bind call.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.view.ecgview.CustomSeekBar;
import cn.tellazo.yankercare.activity.view.ecgview.CustomSeekVBar;
import cn.tellazo.yankercare.activity.view.ecgview.MyRealTimeEcgViewSlide;
import cn.tellazo.yankercare.activity.view.ecgview.SlideView;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;

/**
 * Instances come only from bind, since the constructor is private, so holding one means every
 * listed view was found under the root when it was bound.
 */
public final class ActivityMeasureEcgdetailNewBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts the passed root to
   * RelativeLayout, so the layout's top element must stay of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the view ids as written, including this capitalised one, so renaming an id
   * in the layout changes the field name that callers use.
   */
  @NonNull
  public final TextView TextView3;

  @NonNull
  public final TextView TextView4;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView ageTextView;

  @NonNull
  public final TextView avgHrTextView;

  @NonNull
  public final TextView avgSpo2TextView;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView birthdayTextView;

  @NonNull
  public final TextView dataAnalysisTextView;

  @NonNull
  public final TextView dataRecordTextView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dateTextView;

  /**
   * Found under the id detail_ecgView1; underscores in an id are dropped and the following letter
   * upper-cased to form the field name.
   */
  @NonNull
  public final MyRealTimeEcgViewSlide detailEcgView1;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView genderTextView;

  @NonNull
  public final GridLayout gridLayout1;

  @NonNull
  public final GridLayout gridLayout2;

  @NonNull
  public final GridLayout gridLayout3;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView heightTextView;

  /**
   * Like the seek bar and slide fields below, the name is derived from an underscored id, here
   * id_scrollview, so search the layout by that id rather than by the field name.
   */
  @NonNull
  public final NestedScrollView idScrollview;

  /**
   * Typed as the wrapper from the external vertical seek bar library, while idSeekbarV is a
   * separate field of the app's own CustomSeekVBar type; the two are found by separate ids.
   */
  @NonNull
  public final VerticalSeekBarWrapper idSeekbarGroupV;

  @NonNull
  public final CustomSeekBar idSeekbarH;

  @NonNull
  public final CustomSeekVBar idSeekbarV;

  @NonNull
  public final SlideView idSlide;

  @NonNull
  public final TextView maxHrTextView;

  @NonNull
  public final TextView minHrTextView;

  @NonNull
  public final TextView minSpo2TextView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final TextView timeOfMaxHrTextView;

  @NonNull
  public final TextView timeOfMinHrTextView;

  @NonNull
  public final TextView timeOfMinSpo2TextView;

  @NonNull
  public final TextView totalTimeTextView;

  @NonNull
  public final TextView userInfoTextView;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView weightTextView;

  /**
   * Stores the references as given, with no checks of its own; the non-null promise on each field
   * rests on bind having tested every lookup before calling here.
   */
  private ActivityMeasureEcgdetailNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TextView3, @NonNull TextView TextView4, @NonNull TextView ageText,
      @NonNull TextView ageTextView, @NonNull TextView avgHrTextView,
      @NonNull TextView avgSpo2TextView, @NonNull TextView birthdayText,
      @NonNull TextView birthdayTextView, @NonNull TextView dataAnalysisTextView,
      @NonNull TextView dataRecordTextView, @NonNull TextView dateText,
      @NonNull TextView dateTextView, @NonNull MyRealTimeEcgViewSlide detailEcgView1,
      @NonNull TextView endTimeTextView, @NonNull TextView genderText,
      @NonNull TextView genderTextView, @NonNull GridLayout gridLayout1,
      @NonNull GridLayout gridLayout2, @NonNull GridLayout gridLayout3, @NonNull TextView heightText,
      @NonNull TextView heightTextView, @NonNull NestedScrollView idScrollview,
      @NonNull VerticalSeekBarWrapper idSeekbarGroupV, @NonNull CustomSeekBar idSeekbarH,
      @NonNull CustomSeekVBar idSeekbarV, @NonNull SlideView idSlide, @NonNull TextView maxHrTextView,
      @NonNull TextView minHrTextView, @NonNull TextView minSpo2TextView,
      @NonNull TextView nameText, @NonNull TextView nameTextView,
      @NonNull TextView startTimeTextView, @NonNull TextView timeOfMaxHrTextView,
      @NonNull TextView timeOfMinHrTextView, @NonNull TextView timeOfMinSpo2TextView,
      @NonNull TextView totalTimeTextView, @NonNull TextView userInfoTextView,
      @NonNull TextView weightText, @NonNull TextView weightTextView) {
    this.rootView = rootView;
    // Arguments arrive positionally and most share the TextView type, so swapping two of them in
    // bind's call would still compile yet put the wrong view behind a field.
    this.TextView3 = TextView3;
    this.TextView4 = TextView4;
    this.ageText = ageText;
    this.ageTextView = ageTextView;
    this.avgHrTextView = avgHrTextView;
    this.avgSpo2TextView = avgSpo2TextView;
    this.birthdayText = birthdayText;
    this.birthdayTextView = birthdayTextView;
    this.dataAnalysisTextView = dataAnalysisTextView;
    this.dataRecordTextView = dataRecordTextView;
    this.dateText = dateText;
    this.dateTextView = dateTextView;
    this.detailEcgView1 = detailEcgView1;
    this.endTimeTextView = endTimeTextView;
    this.genderText = genderText;
    this.genderTextView = genderTextView;
    this.gridLayout1 = gridLayout1;
    this.gridLayout2 = gridLayout2;
    this.gridLayout3 = gridLayout3;
    this.heightText = heightText;
    this.heightTextView = heightTextView;
    this.idScrollview = idScrollview;
    this.idSeekbarGroupV = idSeekbarGroupV;
    this.idSeekbarH = idSeekbarH;
    this.idSeekbarV = idSeekbarV;
    this.idSlide = idSlide;
    this.maxHrTextView = maxHrTextView;
    this.minHrTextView = minHrTextView;
    this.minSpo2TextView = minSpo2TextView;
    this.nameText = nameText;
    this.nameTextView = nameTextView;
    this.startTimeTextView = startTimeTextView;
    this.timeOfMaxHrTextView = timeOfMaxHrTextView;
    this.timeOfMinHrTextView = timeOfMinHrTextView;
    this.timeOfMinSpo2TextView = timeOfMinSpo2TextView;
    this.totalTimeTextView = totalTimeTextView;
    this.userInfoTextView = userInfoTextView;
    this.weightText = weightText;
    this.weightTextView = weightTextView;
  }

  /**
   * Narrows the return type to RelativeLayout, so callers can use layout-specific methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and the inflater has no container from
   * which to derive its layout params.
   */
  @NonNull
  public static ActivityMeasureEcgdetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root that suit that container;
   * attachToParent true with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static ActivityMeasureEcgdetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view it returns is the layout's own root
    // rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_measure_ecgdetail_new, parent, false);
    if (attachToParent) {
      // Attaching here, before bind, means the views are already in the parent's tree even if bind
      // then throws for a missing id.
      parent.addView(root);
    }
    // Returns whatever bind returns or throws, so both inflate overloads share its missing-view
    // failure.
    return bind(root);
  }

  /**
   * Needs a root whose descendants carry every id listed below; each lookup goes through
   * ViewBindings.findChildViewById, which returns null when no view has the id, and a null ends
   * the block.
   */
  @NonNull
  public static ActivityMeasureEcgdetailNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Checks run in this fixed order and stop at the first miss: with both ageText and
      // weightText absent, id is left at ageText, so only that id is reported.
      id = R.id.TextView3;
      TextView TextView3 = ViewBindings.findChildViewById(rootView, id);
      if (TextView3 == null) {
        break missingId;
      }

      id = R.id.TextView4;
      TextView TextView4 = ViewBindings.findChildViewById(rootView, id);
      if (TextView4 == null) {
        break missingId;
      }

      id = R.id.ageText;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.ageTextView;
      TextView ageTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageTextView == null) {
        break missingId;
      }

      id = R.id.avgHrTextView;
      TextView avgHrTextView = ViewBindings.findChildViewById(rootView, id);
      if (avgHrTextView == null) {
        break missingId;
      }

      id = R.id.avgSpo2TextView;
      TextView avgSpo2TextView = ViewBindings.findChildViewById(rootView, id);
      if (avgSpo2TextView == null) {
        break missingId;
      }

      id = R.id.birthdayText;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.birthdayTextView;
      TextView birthdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTextView == null) {
        break missingId;
      }

      id = R.id.dataAnalysisTextView;
      TextView dataAnalysisTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataAnalysisTextView == null) {
        break missingId;
      }

      id = R.id.dataRecordTextView;
      TextView dataRecordTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataRecordTextView == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.detail_ecgView1;
      MyRealTimeEcgViewSlide detailEcgView1 = ViewBindings.findChildViewById(rootView, id);
      if (detailEcgView1 == null) {
        break missingId;
      }

      id = R.id.endTimeTextView;
      TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.genderText;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.genderTextView;
      TextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.gridLayout1;
      GridLayout gridLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout1 == null) {
        break missingId;
      }

      id = R.id.gridLayout2;
      GridLayout gridLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout2 == null) {
        break missingId;
      }

      id = R.id.gridLayout3;
      GridLayout gridLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout3 == null) {
        break missingId;
      }

      id = R.id.heightText;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.heightTextView;
      TextView heightTextView = ViewBindings.findChildViewById(rootView, id);
      if (heightTextView == null) {
        break missingId;
      }

      id = R.id.id_scrollview;
      NestedScrollView idScrollview = ViewBindings.findChildViewById(rootView, id);
      if (idScrollview == null) {
        break missingId;
      }

      id = R.id.id_seekbar_group_v;
      VerticalSeekBarWrapper idSeekbarGroupV = ViewBindings.findChildViewById(rootView, id);
      if (idSeekbarGroupV == null) {
        break missingId;
      }

      // If the layout declares a class other than CustomSeekBar for id_seekbar_h, the assignment
      // from the generic lookup throws ClassCastException before the null check is reached; the
      // same holds for every typed lookup here.
      id = R.id.id_seekbar_h;
      CustomSeekBar idSeekbarH = ViewBindings.findChildViewById(rootView, id);
      if (idSeekbarH == null) {
        break missingId;
      }

      id = R.id.id_seekbar_v;
      CustomSeekVBar idSeekbarV = ViewBindings.findChildViewById(rootView, id);
      if (idSeekbarV == null) {
        break missingId;
      }

      id = R.id.id_slide;
      SlideView idSlide = ViewBindings.findChildViewById(rootView, id);
      if (idSlide == null) {
        break missingId;
      }

      id = R.id.maxHrTextView;
      TextView maxHrTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxHrTextView == null) {
        break missingId;
      }

      id = R.id.minHrTextView;
      TextView minHrTextView = ViewBindings.findChildViewById(rootView, id);
      if (minHrTextView == null) {
        break missingId;
      }

      id = R.id.minSpo2TextView;
      TextView minSpo2TextView = ViewBindings.findChildViewById(rootView, id);
      if (minSpo2TextView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.startTimeTextView;
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.timeOfMaxHrTextView;
      TextView timeOfMaxHrTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeOfMaxHrTextView == null) {
        break missingId;
      }

      id = R.id.timeOfMinHrTextView;
      TextView timeOfMinHrTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeOfMinHrTextView == null) {
        break missingId;
      }

      id = R.id.timeOfMinSpo2TextView;
      TextView timeOfMinSpo2TextView = ViewBindings.findChildViewById(rootView, id);
      if (timeOfMinSpo2TextView == null) {
        break missingId;
      }

      id = R.id.totalTimeTextView;
      TextView totalTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTextView == null) {
        break missingId;
      }

      id = R.id.userInfoTextView;
      TextView userInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTextView == null) {
        break missingId;
      }

      id = R.id.weightText;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // Last check; reaching the return below means none of the lookups returned null.
      id = R.id.weightTextView;
      TextView weightTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout, even
      // when every child view was found.
      return new ActivityMeasureEcgdetailNewBinding((RelativeLayout) rootView, TextView3, TextView4,
          ageText, ageTextView, avgHrTextView, avgSpo2TextView, birthdayText, birthdayTextView,
          dataAnalysisTextView, dataRecordTextView, dateText, dateTextView, detailEcgView1,
          endTimeTextView, genderText, genderTextView, gridLayout1, gridLayout2, gridLayout3,
          heightText, heightTextView, idScrollview, idSeekbarGroupV, idSeekbarH, idSeekbarV,
          idSlide, maxHrTextView, minHrTextView, minSpo2TextView, nameText, nameTextView,
          startTimeTextView, timeOfMaxHrTextView, timeOfMinHrTextView, timeOfMinSpo2TextView,
          totalTimeTextView, userInfoTextView, weightText, weightTextView);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full name, in the
    // form package:id/entry, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with that name appended, so a missing heightText yields a
    // message ending in id/heightText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
