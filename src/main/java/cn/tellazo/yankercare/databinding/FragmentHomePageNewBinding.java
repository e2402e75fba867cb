/*
 * Binds the views of the fragment_home_page_new layout to typed final fields so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which then hand the new tree to bind, or passes an already inflated tree
 * straight to bind. bind resolves each of the 42 required child ids in a fixed order. On the first
 * one it cannot find, it throws with that resource's name. Otherwise it builds the binding in a
 * single constructor call, and getRoot later returns the RelativeLayout at the top of that tree.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.github.mikephil.charting.charts.LineChart;

public final class FragmentHomePageNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bloodOxygenCard;

  @NonNull
  public final LinearLayout bloodOxygenEmptyView;

  @NonNull
  public final LinearLayout bloodOxygenFrame;

  @NonNull
  public final RelativeLayout bloodPressureCard;

  @NonNull
  public final LinearLayout bloodPressureEmptyView;

  @NonNull
  public final LinearLayout bloodPressureFrame;

  @NonNull
  public final TextView dia;

  @NonNull
  public final ImageView diaPic;

  @NonNull
  public final TextView diaTitle;

  @NonNull
  public final ImageView emptyBloodLineImg;

  @NonNull
  public final TextView gzzs;

  @NonNull
  public final LinearLayout leftFrame;

  @NonNull
  public final LinearLayout leftFrame1;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  /**
   * The one field typed as a chart class rather than a plain widget. The lookup in bind is generic
   * and assigns straight to LineChart, so the layout's view with this id must be a LineChart or a
   * subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final LineChart lineChartWave;

  @NonNull
  public final TextView middle;

  @NonNull
  public final LinearLayout middleFrame;

  @NonNull
  public final LinearLayout middleFrame1;

  @NonNull
  public final TextView ml;

  @NonNull
  public final TextView pr;

  @NonNull
  public final ImageView prPic;

  @NonNull
  public final LinearLayout rightFrame;

  @NonNull
  public final LinearLayout rightFrame1;

  @NonNull
  public final TextView sys;

  @NonNull
  public final ImageView sysPic;

  @NonNull
  public final TextView sysTitle;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView time3;

  @NonNull
  public final TextView time4;

  @NonNull
  public final RelativeLayout tiwenCard;

  @NonNull
  public final TextView tw;

  @NonNull
  public final LinearLayout twEmptyView;

  @NonNull
  public final LinearLayout twFrame;

  @NonNull
  public final RelativeLayout twTitleFrame;

  @NonNull
  public final TextView twUnit;

  @NonNull
  public final TextView xd;

  @NonNull
  public final RelativeLayout xdCard;

  @NonNull
  public final LinearLayout xdEmptyView;

  @NonNull
  public final LinearLayout xdFrame;

  @NonNull
  public final TextView xybhd;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument list at the end of bind exactly: many parameters
   * share a type, so a swapped pair would still compile and would silently bind the wrong view to
   * a field.
   */
  private FragmentHomePageNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bloodOxygenCard, @NonNull LinearLayout bloodOxygenEmptyView,
      @NonNull LinearLayout bloodOxygenFrame, @NonNull RelativeLayout bloodPressureCard,
      @NonNull LinearLayout bloodPressureEmptyView, @NonNull LinearLayout bloodPressureFrame,
      @NonNull TextView dia, @NonNull ImageView diaPic, @NonNull TextView diaTitle,
      @NonNull ImageView emptyBloodLineImg, @NonNull TextView gzzs,
      @NonNull LinearLayout leftFrame, @NonNull LinearLayout leftFrame1, @NonNull TextView line1,
      @NonNull TextView line2, @NonNull LineChart lineChartWave, @NonNull TextView middle,
      @NonNull LinearLayout middleFrame, @NonNull LinearLayout middleFrame1, @NonNull TextView ml,
      @NonNull TextView pr, @NonNull ImageView prPic, @NonNull LinearLayout rightFrame,
      @NonNull LinearLayout rightFrame1, @NonNull TextView sys, @NonNull ImageView sysPic,
      @NonNull TextView sysTitle, @NonNull TextView time1, @NonNull TextView time2,
      @NonNull TextView time3, @NonNull TextView time4, @NonNull RelativeLayout tiwenCard,
      @NonNull TextView tw, @NonNull LinearLayout twEmptyView, @NonNull LinearLayout twFrame,
      @NonNull RelativeLayout twTitleFrame, @NonNull TextView twUnit, @NonNull TextView xd,
      @NonNull RelativeLayout xdCard, @NonNull LinearLayout xdEmptyView,
      @NonNull LinearLayout xdFrame, @NonNull TextView xybhd) {
    this.rootView = rootView;
    this.bloodOxygenCard = bloodOxygenCard;
    this.bloodOxygenEmptyView = bloodOxygenEmptyView;
    this.bloodOxygenFrame = bloodOxygenFrame;
    this.bloodPressureCard = bloodPressureCard;
    this.bloodPressureEmptyView = bloodPressureEmptyView;
    this.bloodPressureFrame = bloodPressureFrame;
    this.dia = dia;
    this.diaPic = diaPic;
    this.diaTitle = diaTitle;
    this.emptyBloodLineImg = emptyBloodLineImg;
    this.gzzs = gzzs;
    this.leftFrame = leftFrame;
    this.leftFrame1 = leftFrame1;
    this.line1 = line1;
    this.line2 = line2;
    this.lineChartWave = lineChartWave;
    this.middle = middle;
    this.middleFrame = middleFrame;
    this.middleFrame1 = middleFrame1;
    this.ml = ml;
    this.pr = pr;
    this.prPic = prPic;
    this.rightFrame = rightFrame;
    this.rightFrame1 = rightFrame1;
    this.sys = sys;
    this.sysPic = sysPic;
    this.sysTitle = sysTitle;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.tiwenCard = tiwenCard;
    this.tw = tw;
    this.twEmptyView = twEmptyView;
    this.twFrame = twFrame;
    this.twTitleFrame = twTitleFrame;
    this.twUnit = twUnit;
    this.xd = xd;
    this.xdCard = xdCard;
    this.xdEmptyView = xdEmptyView;
    this.xdFrame = xdFrame;
    this.xybhd = xybhd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets LayoutInflater use parent only to build layout
    // params for the root, leaving any attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_home_page_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the tree it searches is the same one now held by parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the id that failed. Lookups run in the order shown, so if several ids
    // are missing, only the first in this order is reported.
    missingId: {
      id = R.id.bloodOxygenCard;
      // findChildViewById searches the views below rootView, skipping rootView itself, and returns
      // null instead of throwing when the id is absent.
      RelativeLayout bloodOxygenCard = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenCard == null) {
        // Leaving the block abandons every local declared so far; none is used after it, so id is
        // the only value that carries information out.
        break missingId;
      }

      id = R.id.bloodOxygenEmptyView;
      LinearLayout bloodOxygenEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenEmptyView == null) {
        break missingId;
      }

      id = R.id.bloodOxygenFrame;
      LinearLayout bloodOxygenFrame = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenFrame == null) {
        break missingId;
      }

      id = R.id.bloodPressureCard;
      RelativeLayout bloodPressureCard = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureCard == null) {
        break missingId;
      }

      id = R.id.bloodPressureEmptyView;
      LinearLayout bloodPressureEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureEmptyView == null) {
        break missingId;
      }

      id = R.id.bloodPressureFrame;
      LinearLayout bloodPressureFrame = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureFrame == null) {
        break missingId;
      }

      id = R.id.dia;
      TextView dia = ViewBindings.findChildViewById(rootView, id);
      if (dia == null) {
        break missingId;
      }

      id = R.id.diaPic;
      ImageView diaPic = ViewBindings.findChildViewById(rootView, id);
      if (diaPic == null) {
        break missingId;
      }

      id = R.id.diaTitle;
      TextView diaTitle = ViewBindings.findChildViewById(rootView, id);
      if (diaTitle == null) {
        break missingId;
      }

      id = R.id.emptyBloodLineImg;
      ImageView emptyBloodLineImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyBloodLineImg == null) {
        break missingId;
      }

      id = R.id.gzzs;
      TextView gzzs = ViewBindings.findChildViewById(rootView, id);
      if (gzzs == null) {
        break missingId;
      }

      id = R.id.leftFrame;
      LinearLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.leftFrame1;
      LinearLayout leftFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame1 == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lineChartWave;
      // Like every other lookup, this one only checks for null; a view with this id but of the
      // wrong class fails on assignment with ClassCastException, not through the missing-id path.
      LineChart lineChartWave = ViewBindings.findChildViewById(rootView, id);
      if (lineChartWave == null) {
        break missingId;
      }

      id = R.id.middle;
      TextView middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.middleFrame;
      LinearLayout middleFrame = ViewBindings.findChildViewById(rootView, id);
      if (middleFrame == null) {
        break missingId;
      }

      id = R.id.middleFrame1;
      LinearLayout middleFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (middleFrame1 == null) {
        break missingId;
      }

      id = R.id.ml;
      TextView ml = ViewBindings.findChildViewById(rootView, id);
      if (ml == null) {
        break missingId;
      }

      id = R.id.pr;
      TextView pr = ViewBindings.findChildViewById(rootView, id);
      if (pr == null) {
        break missingId;
      }

      id = R.id.prPic;
      ImageView prPic = ViewBindings.findChildViewById(rootView, id);
      if (prPic == null) {
        break missingId;
      }

      id = R.id.rightFrame;
      LinearLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.rightFrame1;
      LinearLayout rightFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame1 == null) {
        break missingId;
      }

      id = R.id.sys;
      TextView sys = ViewBindings.findChildViewById(rootView, id);
      if (sys == null) {
        break missingId;
      }

      id = R.id.sysPic;
      ImageView sysPic = ViewBindings.findChildViewById(rootView, id);
      if (sysPic == null) {
        break missingId;
      }

      id = R.id.sysTitle;
      TextView sysTitle = ViewBindings.findChildViewById(rootView, id);
      if (sysTitle == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time3;
      TextView time3 = ViewBindings.findChildViewById(rootView, id);
      if (time3 == null) {
        break missingId;
      }

      id = R.id.time4;
      TextView time4 = ViewBindings.findChildViewById(rootView, id);
      if (time4 == null) {
        break missingId;
      }

      id = R.id.tiwenCard;
      RelativeLayout tiwenCard = ViewBindings.findChildViewById(rootView, id);
      if (tiwenCard == null) {
        break missingId;
      }

      id = R.id.tw;
      TextView tw = ViewBindings.findChildViewById(rootView, id);
      if (tw == null) {
        break missingId;
      }

      id = R.id.twEmptyView;
      LinearLayout twEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (twEmptyView == null) {
        break missingId;
      }

      id = R.id.twFrame;
      LinearLayout twFrame = ViewBindings.findChildViewById(rootView, id);
      if (twFrame == null) {
        break missingId;
      }

      id = R.id.twTitleFrame;
      RelativeLayout twTitleFrame = ViewBindings.findChildViewById(rootView, id);
      if (twTitleFrame == null) {
        break missingId;
      }

      id = R.id.twUnit;
      TextView twUnit = ViewBindings.findChildViewById(rootView, id);
      if (twUnit == null) {
        break missingId;
      }

      id = R.id.xd;
      TextView xd = ViewBindings.findChildViewById(rootView, id);
      if (xd == null) {
        break missingId;
      }

      id = R.id.xdCard;
      RelativeLayout xdCard = ViewBindings.findChildViewById(rootView, id);
      if (xdCard == null) {
        break missingId;
      }

      id = R.id.xdEmptyView;
      LinearLayout xdEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (xdEmptyView == null) {
        break missingId;
      }

      id = R.id.xdFrame;
      LinearLayout xdFrame = ViewBindings.findChildViewById(rootView, id);
      if (xdFrame == null) {
        break missingId;
      }

      // Last lookup: if only this id is absent, the exception names it even though all 41 earlier
      // views were found.
      id = R.id.xybhd;
      TextView xybhd = ViewBindings.findChildViewById(rootView, id);
      if (xybhd == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the RelativeLayout cast is the one check
      // not covered by the labeled block.
      return new FragmentHomePageNewBinding((RelativeLayout) rootView, bloodOxygenCard,
          bloodOxygenEmptyView, bloodOxygenFrame, bloodPressureCard, bloodPressureEmptyView,
          bloodPressureFrame, dia, diaPic, diaTitle, emptyBloodLineImg, gzzs, leftFrame, leftFrame1,
          line1, line2, lineChartWave, middle, middleFrame, middleFrame1, ml, pr, prPic, rightFrame,
          rightFrame1, sys, sysPic, sysTitle, time1, time2, time3, time4, tiwenCard, tw,
          twEmptyView, twFrame, twTitleFrame, twUnit, xd, xdCard, xdEmptyView, xdFrame, xybhd);
    }
    // The label and this local can both be named missingId because Java keeps labels in a separate
    // namespace. getResourceName turns the integer id into its package:type/entry form, so a
    // failed bloodOxygenFrame lookup yields a name ending in id/bloodOxygenFrame.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's NonNull return contract, and the
    // message names the view that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
