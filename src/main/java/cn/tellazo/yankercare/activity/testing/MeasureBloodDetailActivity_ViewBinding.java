/*
 * Looks up each view that MeasureBloodDetailActivity shows and stores it in the matching activity
 * field, then clears those fields again on unbind. The one-argument constructor searches the
 * activity's window decor view, and the two-argument one searches any given root view. Every
 * lookup goes through Utils.findRequiredViewAsType, so a missing id or a view of the wrong class
 * ends construction with an exception instead of leaving a field null. The target reference is the
 * only state: construction sets it, and unbind may run once.
 */
package cn.tellazo.yankercare.activity.testing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;

public class MeasureBloodDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, and that null is the sign that the
     * bindings are already gone.
     */
    private MeasureBloodDetailActivity target;

    /**
     * Passes the decor view as the root, so the search covers the whole window. The content view
     * must already be set, or every required lookup fails.
     */
    public MeasureBloodDetailActivity_ViewBinding(MeasureBloodDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are assigned one by one in this order. The quoted string names the field in the error
     * message, so a view with an ImageView under R.id.title would fail here instead of assigning.
     */
    public MeasureBloodDetailActivity_ViewBinding(MeasureBloodDetailActivity target, View source) {
        this.target = target;

        // The first three views sit in the title bar: a text, a clickable layout and an image.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleBackBtn = Utils.findRequiredViewAsType(source, R.id.titleBackBtn, "field 'titleBackBtn'", LinearLayout.class);
        target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.titleRightImg, "field 'titleRightImg'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.genderTextView = Utils.findRequiredViewAsType(source, R.id.genderTextView, "field 'genderTextView'", TextView.class);
        target.ageTextView = Utils.findRequiredViewAsType(source, R.id.ageTextView, "field 'ageTextView'", TextView.class);
        target.birthdayTextView = Utils.findRequiredViewAsType(source, R.id.birthdayTextView, "field 'birthdayTextView'", TextView.class);
        target.heightTextView = Utils.findRequiredViewAsType(source, R.id.heightTextView, "field 'heightTextView'", TextView.class);
        target.weightTextView = Utils.findRequiredViewAsType(source, R.id.weightTextView, "field 'weightTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
        target.startTimeTextView = Utils.findRequiredViewAsType(source, R.id.startTimeTextView, "field 'startTimeTextView'", TextView.class);
        target.endTimeTextView = Utils.findRequiredViewAsType(source, R.id.endTimeTextView, "field 'endTimeTextView'", TextView.class);
        target.totalDayTextView = Utils.findRequiredViewAsType(source, R.id.totalDayTextView, "field 'totalDayTextView'", TextView.class);
        target.totalTimesTextView = Utils.findRequiredViewAsType(source, R.id.totalTimesTextView, "field 'totalTimesTextView'", TextView.class);
        // Two pairs of texts, high and low, for each of the two pressure groups, then the pulse
        // pair from here on.
        target.txtSystolicPreHigh = Utils.findRequiredViewAsType(source, R.id.txtSystolicPreHigh, "field 'txtSystolicPreHigh'", TextView.class);
        target.txtSystolicPreLow = Utils.findRequiredViewAsType(source, R.id.txtSystolicPreLow, "field 'txtSystolicPreLow'", TextView.class);
        target.txtdiastolicPreHigh = Utils.findRequiredViewAsType(source, R.id.txtdiastolicPreHigh, "field 'txtdiastolicPreHigh'", TextView.class);
        target.txtdiastolicPreLow = Utils.findRequiredViewAsType(source, R.id.txtdiastolicPreLow, "field 'txtdiastolicPreLow'", TextView.class);
        target.txtPulseRateMax = Utils.findRequiredViewAsType(source, R.id.txtPulseRateMax, "field 'txtPulseRateMax'", TextView.class);
        target.txtPulseRateMin = Utils.findRequiredViewAsType(source, R.id.txtPulseRateMin, "field 'txtPulseRateMin'", TextView.class);
        target.dataAnalysisTextView = Utils.findRequiredViewAsType(source, R.id.dataAnalysisTextView, "field 'dataAnalysisTextView'", TextView.class);
        // Three pairs of pressure and pulse texts follow, and each pair's fields are filled the
        // same way.
        target.TxtSysVal = Utils.findRequiredViewAsType(source, R.id.TxtSysVal, "field 'TxtSysVal'", TextView.class);
        target.txtPulseVal = Utils.findRequiredViewAsType(source, R.id.txtPulseVal, "field 'txtPulseVal'", TextView.class);
        target.TxtFifteenSysVal = Utils.findRequiredViewAsType(source, R.id.TxtFifteenSysVal, "field 'TxtFifteenSysVal'", TextView.class);
        target.txtFifteenPulseVal = Utils.findRequiredViewAsType(source, R.id.txtFifteenPulseVal, "field 'txtFifteenPulseVal'", TextView.class);
        target.TxtThirtySysVal = Utils.findRequiredViewAsType(source, R.id.TxtThirtySysVal, "field 'TxtThirtySysVal'", TextView.class);
        target.txtThirtyPulseVal = Utils.findRequiredViewAsType(source, R.id.txtThirtyPulseVal, "field 'txtThirtyPulseVal'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the guard check the reference and the clearing step use it after the
        // field is nulled.
        MeasureBloodDetailActivity target = this.target;
        // A second call finds the reference already cleared and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call trips the guard above.
        this.target = null;

        // This list must match the constructor's assignments. A field added there needs a matching
        // null here, or the activity keeps holding that view after teardown.
        target.title = null;
        target.titleBackBtn = null;
        target.titleRightImg = null;
        target.nameTextView = null;
        target.genderTextView = null;
        target.ageTextView = null;
        target.birthdayTextView = null;
        target.heightTextView = null;
        target.weightTextView = null;
        target.dateTextView = null;
        target.startTimeTextView = null;
        target.endTimeTextView = null;
        target.totalDayTextView = null;
        target.totalTimesTextView = null;
        target.txtSystolicPreHigh = null;
        target.txtSystolicPreLow = null;
        target.txtdiastolicPreHigh = null;
        target.txtdiastolicPreLow = null;
        target.txtPulseRateMax = null;
        target.txtPulseRateMin = null;
        target.dataAnalysisTextView = null;
        target.TxtSysVal = null;
        target.txtPulseVal = null;
        target.TxtFifteenSysVal = null;
        target.txtFifteenPulseVal = null;
        target.TxtThirtySysVal = null;
        target.txtThirtyPulseVal = null;
    }
}
