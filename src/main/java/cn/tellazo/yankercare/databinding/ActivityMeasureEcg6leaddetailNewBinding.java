/*
 * Connects the activity_measure_ecg6leaddetail_new layout to typed fields, so callers can reach
 * its text views, grid layouts, slide views, seek bars and scroll view without looking them up by
 * id. The two inflate overloads build the view tree and pass its root to bind. bind looks up every
 * required child by id, builds an instance through the private constructor, or throws if a view is
 * missing. Because every field is final and set only in that constructor, an instance holds the
 * views found during one bind call and never changes.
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
 * Instances can only be made through bind or the inflate overloads, because the constructor is
 * private. All 45 view fields are public and final, so callers read them directly and cannot swap
 * them out.
 */
public final class ActivityMeasureEcg6leaddetailNewBinding implements ViewBinding {
    /**
     * This is the view that was passed to bind, cast to RelativeLayout. getRoot returns it, so the
     * layout's top-level element must be a RelativeLayout or bind fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The field names TextView3 and TextView4 match their resource ids exactly, unlike most
     * fields, which turn underscored ids into camel case.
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
     * These seven fields (detailEcgView1 through detailEcgView6 and detailEcgViewSingle) come from
     * the ids detail_ecgView1 to detail_ecgView6 and detail_ecgViewSingle. They share the type
     * MyRealTimeEcgViewSlide, so code that treats them alike can handle them as one type.
     */
    @NonNull
    public final MyRealTimeEcgViewSlide detailEcgView1;

    @NonNull
    public final MyRealTimeEcgViewSlide detailEcgView2;

    @NonNull
    public final MyRealTimeEcgViewSlide detailEcgView3;

    @NonNull
    public final MyRealTimeEcgViewSlide detailEcgView4;

    @NonNull
    public final MyRealTimeEcgViewSlide detailEcgView5;

    @NonNull
    public final MyRealTimeEcgViewSlide detailEcgView6;

    @NonNull
    public final MyRealTimeEcgViewSlide detailEcgViewSingle;

    @NonNull
    public final TextView endTimeTextView;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final TextView genderTextView;

    /**
     * All three grid layouts are required, just like the text views: if any is missing, bind
     * throws instead of leaving the field null.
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
     * This comes from id_scrollview. The NestedScrollView type comes from AndroidX core, not the
     * platform widget package.
     */
    @NonNull
    public final NestedScrollView idScrollview;

    /**
     * VerticalSeekBarWrapper comes from the third-party verticalseekbar library. It is looked up
     * separately from idSeekbarV, which is a CustomSeekVBar with its own id.
     */
    @NonNull
    public final VerticalSeekBarWrapper idSeekbarGroupV;

    /**
     * The horizontal and vertical seek bars, and the slide view below, are app classes from the
     * ecgview package. This binding only stores the references and does not configure them.
     */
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
     * Only bind calls this constructor, and its parameter order must match bind's argument list
     * exactly. Many neighbouring parameters share the TextView type, so swapping two of them would
     * still compile but would wire the wrong views to the fields.
     */
    private ActivityMeasureEcg6leaddetailNewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView TextView3, @NonNull TextView TextView4, @NonNull TextView ageText,
            @NonNull TextView ageTextView, @NonNull TextView avgHrTextView,
            @NonNull TextView avgSpo2TextView, @NonNull TextView birthdayText,
            @NonNull TextView birthdayTextView, @NonNull TextView dataAnalysisTextView,
            @NonNull TextView dataRecordTextView, @NonNull TextView dateText,
            @NonNull TextView dateTextView, @NonNull MyRealTimeEcgViewSlide detailEcgView1, @NonNull MyRealTimeEcgViewSlide detailEcgView2,
            @NonNull MyRealTimeEcgViewSlide detailEcgView3, @NonNull MyRealTimeEcgViewSlide detailEcgView4,
            @NonNull MyRealTimeEcgViewSlide detailEcgView5, @NonNull MyRealTimeEcgViewSlide detailEcgView6,
            @NonNull MyRealTimeEcgViewSlide detailEcgViewSingle, @NonNull TextView endTimeTextView,
            @NonNull TextView genderText, @NonNull TextView genderTextView,
            @NonNull GridLayout gridLayout1, @NonNull GridLayout gridLayout2,
            @NonNull GridLayout gridLayout3,
            @NonNull TextView heightText, @NonNull TextView heightTextView,
            @NonNull NestedScrollView idScrollview, @NonNull VerticalSeekBarWrapper idSeekbarGroupV,
            @NonNull CustomSeekBar idSeekbarH, @NonNull CustomSeekVBar idSeekbarV,
            @NonNull SlideView idSlide, @NonNull TextView maxHrTextView, @NonNull TextView minHrTextView,
            @NonNull TextView minSpo2TextView, @NonNull TextView nameText, @NonNull TextView nameTextView,
            @NonNull TextView startTimeTextView, @NonNull TextView timeOfMaxHrTextView,
            @NonNull TextView timeOfMinHrTextView, @NonNull TextView timeOfMinSpo2TextView,
            @NonNull TextView totalTimeTextView, @NonNull TextView userInfoTextView,
            @NonNull TextView weightText, @NonNull TextView weightTextView) {
        // Each field is assigned from the parameter of the same name. No checks are done here,
        // because bind has already rejected every null lookup before calling.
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
        this.detailEcgView4 = detailEcgView4;
        this.detailEcgView5 = detailEcgView5;
        this.detailEcgView6 = detailEcgView6;
        this.detailEcgViewSingle = detailEcgViewSingle;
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
     * This meets the ViewBinding contract. The return type is narrowed to RelativeLayout, so
     * callers such as setContentView get the concrete root type without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // This returns the same view object that was inflated or passed to bind, not a copy, so
        // changes made through it show up in the visible layout.
        return rootView;
    }

    /**
     * This inflates with no parent and without attaching. Under LayoutInflater's rules, the root's
     * layout_ attributes are then not turned into LayoutParams, which suits a view later given to
     * setContentView.
     */
    @NonNull
    public static ActivityMeasureEcg6leaddetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the code calls parent.addView
     * on it. When it is false, parent is only used to build layout params for the root.
     */
    @NonNull
    public static ActivityMeasureEcg6leaddetailNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, even when the caller wants attachment. With true,
        // LayoutInflater returns the parent instead of the layout root, and bind would then search
        // the wrong view.
        View root = inflater.inflate(R.layout.activity_measure_ecg6leaddetail_new, parent, false);
        // The view is attached only after a successful inflate. bind runs afterwards, so if a
        // required view is missing, the root has already been added to parent when the exception
        // is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view tree is already built here, so every lookup in bind is a search by id. No more
        // inflation happens.
        return bind(root);
    }

    /**
     * bind works on any view whose tree holds all 45 ids, with matching types, below rootView.
     * Each ViewBindings.findChildViewById result is cast to the declared local type on assignment,
     * so a view with the right id but the wrong class causes a ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public static ActivityMeasureEcg6leaddetailNewBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // id is set just before each lookup, so when a break leaves the block, id still holds the
        // id that failed. Only the first missing view in this order is reported. For example, if
        // both ageText and nameText are absent, the TextView3 and TextView4 lookups succeed, id
        // becomes R.id.ageText, the break happens there, and nameText is never checked.
        missingId: {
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

            // The resource ids here use underscores (detail_ecgView1), while the locals and fields
            // drop them (detailEcgView1). When renaming, edit the R.id reference and the variable
            // separately.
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

            id = R.id.detail_ecgView4;
            MyRealTimeEcgViewSlide detailEcgView4 = ViewBindings.findChildViewById(rootView, id);
            if (detailEcgView4 == null) {
                break missingId;
            }

            id = R.id.detail_ecgView5;
            MyRealTimeEcgViewSlide detailEcgView5 = ViewBindings.findChildViewById(rootView, id);
            if (detailEcgView5 == null) {
                break missingId;
            }

            id = R.id.detail_ecgView6;
            MyRealTimeEcgViewSlide detailEcgView6 = ViewBindings.findChildViewById(rootView, id);
            if (detailEcgView6 == null) {
                break missingId;
            }

            // detail_ecgViewSingle is checked just like the six numbered views. A layout that
            // shows only one of these modes must still contain all seven.
            id = R.id.detail_ecgViewSingle;
            MyRealTimeEcgViewSlide detailEcgViewSingle = ViewBindings.findChildViewById(rootView, id);
            if (detailEcgViewSingle == null) {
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

            // The scroll view is found by searching below rootView, so it can be nested at any
            // depth, not just as a direct child of the root.
            id = R.id.id_scrollview;
            NestedScrollView idScrollview = ViewBindings.findChildViewById(rootView, id);
            if (idScrollview == null) {
                break missingId;
            }

            // The wrapper and the vertical seek bar are found independently. Nothing here checks
            // that idSeekbarV actually sits inside idSeekbarGroupV.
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

            // This is the last non-TextView lookup. From here to the end of the block, every
            // required view is a TextView.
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

            // weightTextView is the last lookup. Reaching the return below means all 45 required
            // views were found and are non-null.
            id = R.id.weightTextView;
            TextView weightTextView = ViewBindings.findChildViewById(rootView, id);
            if (weightTextView == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only after every child was found. So a layout
            // that both lacks a view and has a different root type reports the missing view, not
            // the ClassCastException.
            return new ActivityMeasureEcg6leaddetailNewBinding((RelativeLayout) rootView,
                    TextView3, TextView4, ageText, ageTextView, avgHrTextView, avgSpo2TextView,
                    birthdayText, birthdayTextView, dataAnalysisTextView, dataRecordTextView,
                    dateText, dateTextView, detailEcgView1, detailEcgView2, detailEcgView3,
                    detailEcgView4, detailEcgView5, detailEcgView6, detailEcgViewSingle,
                    endTimeTextView, genderText, genderTextView,
                    gridLayout1, gridLayout2,
                    gridLayout3,
                    heightText, heightTextView, idScrollview, idSeekbarGroupV, idSeekbarH,
                    idSeekbarV, idSlide, maxHrTextView, minHrTextView, minSpo2TextView, nameText,
                    nameTextView, startTimeTextView, timeOfMaxHrTextView, timeOfMinHrTextView,
                    timeOfMinSpo2TextView, totalTimeTextView, userInfoTextView, weightText,
                    weightTextView);
        }
        // This is reached only through a break, so id holds a real R.id value. getResourceName
        // turns it into the package:type/entry form, such as a string ending in id/weightTextView,
        // which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carries the failure, so a missing view stops bind right away. No
        // partial binding with null fields is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
