/*
 * Connects the activity_measure_ecg3leaddetail_new layout to typed references for the views inside
 * it. Either inflate builds a fresh view tree from that layout and hands its root to bind, or a
 * caller passes an existing tree straight to bind. bind looks up every required view by resource
 * id in a fixed sequence and either builds a binding or throws, naming the first id it could not
 * find. The binding keeps the root, returned by getRoot, and one public final field per looked-up
 * view, all set once by the private constructor, so a binding never holds a null view.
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
 * Implements ViewBinding so getRoot can be used wherever a generic binding is expected; instances
 * are only created through bind, either directly or via one of the inflate overloads.
 */
public final class ActivityMeasureEcg3leaddetailNewBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot and typed as RelativeLayout because bind casts
   * the root it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow their layout ids as they stand, which is why TextView3 and TextView4 start
   * with a capital letter unlike the other fields.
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
   * The three MyRealTimeEcgViewSlide fields come from the ids detail_ecgView1 to detail_ecgView3;
   * the underscore in the id is dropped and the next letter capitalised to form the field name.
   */
  @NonNull
  public final MyRealTimeEcgViewSlide detailEcgView1;

  @NonNull
  public final MyRealTimeEcgViewSlide detailEcgView2;

  @NonNull
  public final MyRealTimeEcgViewSlide detailEcgView3;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView genderTextView;

  /**
   * The three GridLayout fields are bound from gridLayout1 to gridLayout3 and, like every other
   * field, are guaranteed non-null once a binding exists.
   */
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
   * Bound from id_scrollview; the id_ prefix in the resource names becomes the id prefix of this
   * field and of the seekbar and slide fields that follow.
   */
  @NonNull
  public final NestedScrollView idScrollview;

  /**
   * The wrapper from id_seekbar_group_v is bound as its own field, separate from the
   * CustomSeekVBar bound from id_seekbar_v.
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
   * Private so that no binding can be built without passing through bind's null checks. Many
   * parameters share the type TextView, so the compiler cannot catch two of them being swapped at
   * the call site; the argument order in bind must match this list exactly or views end up in the
   * wrong fields.
   */
  private ActivityMeasureEcg3leaddetailNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TextView3, @NonNull TextView TextView4, @NonNull TextView ageText,
      @NonNull TextView ageTextView, @NonNull TextView avgHrTextView,
      @NonNull TextView avgSpo2TextView, @NonNull TextView birthdayText,
      @NonNull TextView birthdayTextView, @NonNull TextView dataAnalysisTextView,
      @NonNull TextView dataRecordTextView, @NonNull TextView dateText,
      @NonNull TextView dateTextView, @NonNull MyRealTimeEcgViewSlide detailEcgView1,
      @NonNull MyRealTimeEcgViewSlide detailEcgView2, @NonNull MyRealTimeEcgViewSlide detailEcgView3,
      @NonNull TextView endTimeTextView, @NonNull TextView genderText,
      @NonNull TextView genderTextView, @NonNull GridLayout gridLayout1,
      @NonNull GridLayout gridLayout2, @NonNull GridLayout gridLayout3,
      @NonNull TextView heightText, @NonNull TextView heightTextView,
      @NonNull NestedScrollView idScrollview, @NonNull VerticalSeekBarWrapper idSeekbarGroupV,
      @NonNull CustomSeekBar idSeekbarH, @NonNull CustomSeekVBar idSeekbarV,
      @NonNull SlideView idSlide, @NonNull TextView maxHrTextView, @NonNull TextView minHrTextView,
      @NonNull TextView minSpo2TextView, @NonNull TextView nameText, @NonNull TextView nameTextView,
      @NonNull TextView startTimeTextView, @NonNull TextView timeOfMaxHrTextView,
      @NonNull TextView timeOfMinHrTextView, @NonNull TextView timeOfMinSpo2TextView,
      @NonNull TextView totalTimeTextView, @NonNull TextView userInfoTextView,
      @NonNull TextView weightText, @NonNull TextView weightTextView) {
    // Only assigns; nothing is checked here because bind has already rejected any missing view
    // before calling this constructor.
    this.rootView = rootView;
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
    this.detailEcgView2 = detailEcgView2;
    this.detailEcgView3 = detailEcgView3;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that was passed to bind, so a caller such as an activity can hand it
    // to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityMeasureEcg3leaddetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no container is involved, and the returned root is
    // detached and left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureEcg3leaddetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToParent is forced to false here, so the inflater can
    // build layout params for the root from the parent; with false, inflate returns the layout's
    // own root rather than the parent, which is what bind needs to search.
    View root = inflater.inflate(R.layout.activity_measure_ecg3leaddetail_new, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent fails at
    // parent.addView, so callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks any required id, bind throws and nothing is returned, even
    // though the root may already have been added to the parent on the line above.
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureEcg3leaddetailNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be used to build the error message.
    int id;
    // Every lookup breaks out of this block on the first null; falling off its end is impossible
    // because the block closes with a return, so reaching the code after it always means a view
    // was missing.
    missingId: {
      id = R.id.TextView3;
      // ViewBindings.findChildViewById searches the views below rootView for a matching id and
      // returns null when none matches; rootView itself is not treated as a match.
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

      // Lookups run in a fixed order and stop at the first miss. For example, if detail_ecgView1
      // is present but detail_ecgView2 is not, the search stops here on the next step with id set
      // to detail_ecgView2, and none of the ids after it are tried.
      id = R.id.detail_ecgView1;
      MyRealTimeEcgViewSlide detailEcgView1 = ViewBindings.findChildViewById(rootView, id);
      if (detailEcgView1 == null) {
        break missingId;
      }

      id = R.id.detail_ecgView2;
      MyRealTimeEcgViewSlide detailEcgView2 = ViewBindings.findChildViewById(rootView, id);
      if (detailEcgView2 == null) {
        break missingId;
      }

      id = R.id.detail_ecgView3;
      MyRealTimeEcgViewSlide detailEcgView3 = ViewBindings.findChildViewById(rootView, id);
      if (detailEcgView3 == null) {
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

      // Each id is written to the shared id variable before the lookup, not after, so that a
      // failure on this line leaves id pointing at id_scrollview rather than at the previous
      // successful lookup.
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

      // The last lookup; once weightTextView is found, every required view exists and the
      // constructor can be called.
      id = R.id.weightTextView;
      TextView weightTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, so bind should
      // only be given roots inflated from this layout or built with the same root type.
      return new ActivityMeasureEcg3leaddetailNewBinding((RelativeLayout) rootView, TextView3,
          TextView4, ageText, ageTextView, avgHrTextView, avgSpo2TextView, birthdayText,
          birthdayTextView, dataAnalysisTextView, dataRecordTextView, dateText, dateTextView,
          detailEcgView1, detailEcgView2, detailEcgView3, endTimeTextView, genderText,
          genderTextView, gridLayout1, gridLayout2, gridLayout3, heightText, heightTextView,
          idScrollview, idSeekbarGroupV, idSeekbarH, idSeekbarV, idSlide, maxHrTextView,
          minHrTextView, minSpo2TextView, nameText, nameTextView, startTimeTextView,
          timeOfMaxHrTextView, timeOfMinHrTextView, timeOfMinSpo2TextView, totalTimeTextView,
          userInfoTextView, weightText, weightTextView);
    }
    // Converts the failed numeric id back to its resource name, in the package:type/entry form
    // that Resources.getResourceName returns, so the error names the missing view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so a layout edited
    // to drop or rename any bound id fails here as soon as it is bound, instead of leaving a null
    // field behind for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
