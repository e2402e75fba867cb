/*
 * Wires the views of a MeasureECG6LeadDetailNewActivity layout into that activity's fields, then
 * clears them again later. The constructor finds each view by resource id under a root view, casts
 * it to the field's declared type and stores it on the activity. unbind() sets the same fields
 * back to null. The only state kept is the target reference, and unbind() uses it to tell whether
 * the bindings are still live. Build the binding after the activity's layout is inflated, and call
 * unbind() once.
 */
package cn.tellazo.yankercare.activity.testing;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.activity.view.ecgview.MyRealTimeEcgViewSlide;
import cn.tellazo.yankercare.activity.view.ecgview.SlideView;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;

public class MeasureECG6LeadDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind() runs, and null
   * afterwards; unbind() relies on that to refuse a second call.
   */
  private MeasureECG6LeadDetailNewActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; if it is not, the required lookups below find nothing and construction throws.
   */
  public MeasureECG6LeadDetailNewActivity_ViewBinding(MeasureECG6LeadDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view whose subtree holds all the ids below. Every lookup is required:
   * ButterKnife throws an IllegalStateException, naming the quoted field description, if an id is
   * missing or its view is not of the requested class. Fields assigned before such a failure stay
   * assigned.
   */
  public MeasureECG6LeadDetailNewActivity_ViewBinding(MeasureECG6LeadDetailNewActivity target,
      View source) {
    this.target = target;

    // Each assignment here has a matching null assignment in unbind(), so a field added or removed
    // must be changed in both places or it will either leak past unbind() or never be set.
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
    target.totalTimeTextView = Utils.findRequiredViewAsType(source, R.id.totalTimeTextView, "field 'totalTimeTextView'", TextView.class);
    target.dataAnalysisTextView = Utils.findRequiredViewAsType(source, R.id.dataAnalysisTextView, "field 'dataAnalysisTextView'", TextView.class);
    target.gridLayout2 = Utils.findRequiredViewAsType(source, R.id.gridLayout2, "field 'gridLayout2'", GridLayout.class);
    target.gridLayout3 = Utils.findRequiredViewAsType(source, R.id.gridLayout3, "field 'gridLayout3'", GridLayout.class);
    target.maxHrTextView = Utils.findRequiredViewAsType(source, R.id.maxHrTextView, "field 'maxHrTextView'", TextView.class);
    target.timeOfMaxHrTextView = Utils.findRequiredViewAsType(source, R.id.timeOfMaxHrTextView, "field 'timeOfMaxHrTextView'", TextView.class);
    target.minHrTextView = Utils.findRequiredViewAsType(source, R.id.minHrTextView, "field 'minHrTextView'", TextView.class);
    target.timeOfMinHrTextView = Utils.findRequiredViewAsType(source, R.id.timeOfMinHrTextView, "field 'timeOfMinHrTextView'", TextView.class);
    target.avgHrTextView = Utils.findRequiredViewAsType(source, R.id.avgHrTextView, "field 'avgHrTextView'", TextView.class);
    target.avgSpo2TextView = Utils.findRequiredViewAsType(source, R.id.avgSpo2TextView, "field 'avgSpo2TextView'", TextView.class);
    target.minSpo2TextView = Utils.findRequiredViewAsType(source, R.id.minSpo2TextView, "field 'minSpo2TextView'", TextView.class);
    target.timeOfMinSpo2TextView = Utils.findRequiredViewAsType(source, R.id.timeOfMinSpo2TextView, "field 'timeOfMinSpo2TextView'", TextView.class);
    // The single ECG view and the six numbered ones must all be MyRealTimeEcgViewSlide instances
    // in the layout; an ordinary view under any of these seven ids makes the cast check fail.
    target.detail_ecgViewSingle = Utils.findRequiredViewAsType(source, R.id.detail_ecgViewSingle, "field 'detail_ecgViewSingle'", MyRealTimeEcgViewSlide.class);
    target.detail_ecgView1 = Utils.findRequiredViewAsType(source, R.id.detail_ecgView1, "field 'detail_ecgView1'", MyRealTimeEcgViewSlide.class);
    target.detail_ecgView2 = Utils.findRequiredViewAsType(source, R.id.detail_ecgView2, "field 'detail_ecgView2'", MyRealTimeEcgViewSlide.class);
    target.detail_ecgView3 = Utils.findRequiredViewAsType(source, R.id.detail_ecgView3, "field 'detail_ecgView3'", MyRealTimeEcgViewSlide.class);
    target.detail_ecgView4 = Utils.findRequiredViewAsType(source, R.id.detail_ecgView4, "field 'detail_ecgView4'", MyRealTimeEcgViewSlide.class);
    target.detail_ecgView5 = Utils.findRequiredViewAsType(source, R.id.detail_ecgView5, "field 'detail_ecgView5'", MyRealTimeEcgViewSlide.class);
    target.detail_ecgView6 = Utils.findRequiredViewAsType(source, R.id.detail_ecgView6, "field 'detail_ecgView6'", MyRealTimeEcgViewSlide.class);
    target.id_slide = Utils.findRequiredViewAsType(source, R.id.id_slide, "field 'id_slide'", SlideView.class);
    target.id_scrollview = Utils.findRequiredViewAsType(source, R.id.id_scrollview, "field 'id_scrollview'", NestedScrollView.class);
    // The horizontal bar is a platform SeekBar, while the two below come from the vertical seekbar
    // library, so the layout must use those library classes under these ids.
    target.id_seekbar_h = Utils.findRequiredViewAsType(source, R.id.id_seekbar_h, "field 'id_seekbar_h'", SeekBar.class);
    // The wrapper and the VerticalSeekBar inside it are looked up separately by their own ids, so
    // the layout has to give both an id; finding one does not supply the other.
    target.id_seekbar_group_v = Utils.findRequiredViewAsType(source, R.id.id_seekbar_group_v, "field 'id_seekbar_group_v'", VerticalSeekBarWrapper.class);
    target.id_seekbar_v = Utils.findRequiredViewAsType(source, R.id.id_seekbar_v, "field 'id_seekbar_v'", VerticalSeekBar.class);
  }

  @Override
  public void unbind() {
    // Copies the reference and nulls this.target before clearing anything. Because of that, a
    // second unbind() hits the null check and throws instead of repeating the work.
    MeasureECG6LeadDetailNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set by the constructor, so the activity no longer holds the inflated
    // views once unbind() returns.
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
    target.totalTimeTextView = null;
    target.dataAnalysisTextView = null;
    target.gridLayout2 = null;
    target.gridLayout3 = null;
    target.maxHrTextView = null;
    target.timeOfMaxHrTextView = null;
    target.minHrTextView = null;
    target.timeOfMinHrTextView = null;
    target.avgHrTextView = null;
    target.avgSpo2TextView = null;
    target.minSpo2TextView = null;
    target.timeOfMinSpo2TextView = null;
    target.detail_ecgViewSingle = null;
    target.detail_ecgView1 = null;
    target.detail_ecgView2 = null;
    target.detail_ecgView3 = null;
    target.detail_ecgView4 = null;
    target.detail_ecgView5 = null;
    target.detail_ecgView6 = null;
    target.id_slide = null;
    target.id_scrollview = null;
    target.id_seekbar_h = null;
    target.id_seekbar_group_v = null;
    target.id_seekbar_v = null;
  }
}
