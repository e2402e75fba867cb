/*
 * Fills a newer blood-oxygen screen's view fields from its layout: the title bar, device details,
 * two sets of value cells, list and empty views, and chart views. The constructor finds each view
 * by id and casts it to the declared type. unbind nulls every field again. No click listeners are
 * attached here, so the activity has to wire up any interaction itself. Binding is one-shot: after
 * unbind, the same binding object cannot be used again.
 */
package cn.tellazo.yankercare.activity.testing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.yankercare.R;
import cn.tellazo.yankercare.views.MeasureTableBackgroundView;

import com.github.mikephil.charting.charts.LineChart;

public class MeasureBloodOxygenNewActivity_ViewBinding implements Unbinder {
  private MeasureBloodOxygenNewActivity target;

  /**
   * Uses the window's decor view as the search root, which works only after the activity has set
   * its content view.
   */
  public MeasureBloodOxygenNewActivity_ViewBinding(MeasureBloodOxygenNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Passing a narrower view than the whole layout makes
   * any id outside it fail.
   */
  public MeasureBloodOxygenNewActivity_ViewBinding(MeasureBloodOxygenNewActivity target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first missing or mistyped view. The fields before
    // it stay assigned and the ones after it stay null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back button is only stored as a field here. Unlike the other binding's back button, it
    // gets no click listener, so the activity must set up its own click handling.
    target.titleBackBtn = Utils.findRequiredViewAsType(source, R.id.titleBackBtn, "field 'titleBackBtn'", LinearLayout.class);
    target.titleRightImg = Utils.findRequiredViewAsType(source, R.id.titleRightImg, "field 'titleRightImg'", ImageView.class);
    target.soundSwitchButton = Utils.findRequiredViewAsType(source, R.id.soundSwitchButton, "field 'soundSwitchButton'", Switch.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.statusPic = Utils.findRequiredViewAsType(source, R.id.statusPic, "field 'statusPic'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.battery = Utils.findRequiredViewAsType(source, R.id.battery, "field 'battery'", TextView.class);
    target.deviceNameEditText = Utils.findRequiredViewAsType(source, R.id.deviceNameEditText, "field 'deviceNameEditText'", EditText.class);
    target.checkIcon = Utils.findRequiredViewAsType(source, R.id.checkIcon, "field 'checkIcon'", ImageView.class);
    // Both the four-cell and six-cell frames are required, so the layout must contain both ids.
    target.fourCellFrame = Utils.findRequiredViewAsType(source, R.id.fourCellFrame, "field 'fourCellFrame'", LinearLayout.class);
    target.sixCellFrame = Utils.findRequiredViewAsType(source, R.id.sixCellFrame, "field 'sixCellFrame'", LinearLayout.class);
    // The numbered value cells (suffix 1 and suffix 2) are separate views. Each must exist under
    // its own id even where the label repeats.
    target.spo21 = Utils.findRequiredViewAsType(source, R.id.spo21, "field 'spo21'", TextView.class);
    target.pr1 = Utils.findRequiredViewAsType(source, R.id.pr1, "field 'pr1'", TextView.class);
    target.pi1 = Utils.findRequiredViewAsType(source, R.id.pi1, "field 'pi1'", TextView.class);
    target.hrv1 = Utils.findRequiredViewAsType(source, R.id.hrv1, "field 'hrv1'", TextView.class);
    target.spo22 = Utils.findRequiredViewAsType(source, R.id.spo22, "field 'spo22'", TextView.class);
    target.pi2 = Utils.findRequiredViewAsType(source, R.id.pi2, "field 'pi2'", TextView.class);
    target.pr2 = Utils.findRequiredViewAsType(source, R.id.pr2, "field 'pr2'", TextView.class);
    target.rr2 = Utils.findRequiredViewAsType(source, R.id.rr2, "field 'rr2'", TextView.class);
    target.hr2 = Utils.findRequiredViewAsType(source, R.id.hr2, "field 'hr2'", TextView.class);
    target.timeTitle = Utils.findRequiredViewAsType(source, R.id.timeTitle, "field 'timeTitle'", TextView.class);
    target.spo2Title = Utils.findRequiredViewAsType(source, R.id.spo2Title, "field 'spo2Title'", TextView.class);
    target.prTitle = Utils.findRequiredViewAsType(source, R.id.prTitle, "field 'prTitle'", TextView.class);
    target.piTitle = Utils.findRequiredViewAsType(source, R.id.piTitle, "field 'piTitle'", TextView.class);
    target.hrvTitle = Utils.findRequiredViewAsType(source, R.id.hrvTitle, "field 'hrvTitle'", TextView.class);
    target.hrTitle = Utils.findRequiredViewAsType(source, R.id.hrTitle, "field 'hrTitle'", TextView.class);
    target.rrTitle = Utils.findRequiredViewAsType(source, R.id.rrTitle, "field 'rrTitle'", TextView.class);
    // The list and its empty view are both required. Which one is visible is not decided in this
    // class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    // The lineChartWave field is filled from the view whose id is lineChartSpo2, so field names
    // and layout ids do not match one to one here.
    target.lineChartWave = Utils.findRequiredViewAsType(source, R.id.lineChartSpo2, "field 'lineChartWave'", LineChart.class);
    target.ecgTitleLinearLayout = Utils.findRequiredViewAsType(source, R.id.ecgTitleLinearLayout, "field 'ecgTitleLinearLayout'", LinearLayout.class);
    // The btn field comes from the divButton id and must be a Button, or the lookup throws.
    target.btn = Utils.findRequiredViewAsType(source, R.id.divButton, "field 'btn'", Button.class);
    target.ecgTitle = Utils.findRequiredViewAsType(source, R.id.ecgTitle, "field 'ecgTitle'", TextView.class);
    target.lineChartEcg = Utils.findRequiredViewAsType(source, R.id.lineChartEcg, "field 'lineChartEcg'", LineChart.class);
    target.lineChartRelativeLayout = Utils.findRequiredViewAsType(source, R.id.lineChartRelativeLayout, "field 'lineChartRelativeLayout'", RelativeLayout.class);
    // The cast type is the project's own MeasureTableBackgroundView, so the layout must declare
    // that class, or a subclass of it, at this id.
    target.lineChartBg = Utils.findRequiredViewAsType(source, R.id.lineChartBg, "field 'lineChartBg'", MeasureTableBackgroundView.class);
  }

  /**
   * Only field clearing happens here, since the constructor registered no listeners.
   */
  @Override
  public void unbind() {
    MeasureBloodOxygenNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before resetting the fields marks the binding spent, so any later call
    // fails at the check above.
    this.target = null;

    // Nulling every field lets the views be released while the activity object still exists.
    // Activity code that reads these fields afterwards sees null.
    target.title = null;
    target.titleBackBtn = null;
    target.titleRightImg = null;
    target.soundSwitchButton = null;
    target.pic = null;
    target.name = null;
    target.statusPic = null;
    target.status = null;
    target.id = null;
    target.battery = null;
    target.deviceNameEditText = null;
    target.checkIcon = null;
    target.fourCellFrame = null;
    target.sixCellFrame = null;
    target.spo21 = null;
    target.pr1 = null;
    target.pi1 = null;
    target.hrv1 = null;
    target.spo22 = null;
    target.pi2 = null;
    target.pr2 = null;
    target.rr2 = null;
    target.hr2 = null;
    target.timeTitle = null;
    target.spo2Title = null;
    target.prTitle = null;
    target.piTitle = null;
    target.hrvTitle = null;
    target.hrTitle = null;
    target.rrTitle = null;
    target.rvList = null;
    target.emptyView = null;
    target.lineChartWave = null;
    target.ecgTitleLinearLayout = null;
    target.btn = null;
    target.ecgTitle = null;
    target.lineChartEcg = null;
    target.lineChartRelativeLayout = null;
    target.lineChartBg = null;
  }
}
