/*
 * Connects MeasureECGDetailNewActivity's view fields to the views in its layout, and later
 * disconnects them, by implementing ButterKnife's Unbinder. The constructor looks up thirty views
 * by resource id and stores each one, cast to its declared type, in the matching field on the
 * activity. unbind sets all thirty back to null. The constructor must run before unbind, and
 * unbind can run only once, because the first call clears the held target. No listeners are
 * attached here, so unbinding only releases references.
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
import cn.tellazo.yankercare.activity.view.ecgview.CustomSeekVBar;
import cn.tellazo.yankercare.activity.view.ecgview.MyRealTimeEcgViewSlide;
import cn.tellazo.yankercare.activity.view.ecgview.SlideView;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;

public class MeasureECGDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is non-null from construction until unbind runs; a
   * null value afterward marks the binding as spent.
   */
  private MeasureECGDetailNewActivity target;

  /**
   * Searches the window's decor view, so this must run after the activity's layout has been placed
   * in the window; otherwise the required lookups below cannot find the ids.
   */
  public MeasureECGDetailNewActivity_ViewBinding(MeasureECGDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call fails with an exception naming the quoted field if the id is
   * absent under source or the view has another class. A layout missing any of these ids therefore
   * stops binding instead of leaving a null field.
   */
  public MeasureECGDetailNewActivity_ViewBinding(MeasureECGDetailNewActivity target, View source) {
    this.target = target;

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
    // The custom and third-party view classes below must match the actual view classes declared
    // for these ids in the layout XML, because the cast is checked while binding.
    target.id_scrollview = Utils.findRequiredViewAsType(source, R.id.id_scrollview, "field 'id_scrollview'", NestedScrollView.class);
    target.detail_ecgView1 = Utils.findRequiredViewAsType(source, R.id.detail_ecgView1, "field 'detail_ecgView1'", MyRealTimeEcgViewSlide.class);
    target.id_slide = Utils.findRequiredViewAsType(source, R.id.id_slide, "field 'id_slide'", SlideView.class);
    target.id_seekbar_h = Utils.findRequiredViewAsType(source, R.id.id_seekbar_h, "field 'id_seekbar_h'", SeekBar.class);
    target.id_seekbar_group_v = Utils.findRequiredViewAsType(source, R.id.id_seekbar_group_v, "field 'id_seekbar_group_v'", VerticalSeekBarWrapper.class);
    target.id_seekbar_v = Utils.findRequiredViewAsType(source, R.id.id_seekbar_v, "field 'id_seekbar_v'", CustomSeekVBar.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field. The first call can still null the
    // activity's views, and a second call hits the null check.
    MeasureECGDetailNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound view so the activity stops referencing them once the binding is released.
    // The list mirrors the constructor field for field.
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
    target.id_scrollview = null;
    target.detail_ecgView1 = null;
    target.id_slide = null;
    target.id_seekbar_h = null;
    target.id_seekbar_group_v = null;
    target.id_seekbar_v = null;
  }
}
