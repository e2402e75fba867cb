/*
 * Binds the diary detail layout: a RelativeLayout root with three meal sections, plus a date
 * TextView, a SmartRefreshLayout and an included title bar. Each meal section has a RoundLayout
 * frame, a RelativeLayout title row, a heat-quantity TextView and a RecyclerView. bind resolves
 * all fifteen children in a fixed order and wraps the title bar in its own
 * SublayoutTitleBarBinding. The first missing id stops the process with a NullPointerException; on
 * success, callers reach every view through the final fields.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.RoundLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDiaryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each meal uses four fields of the same types in the same roles. All twelve are separate
   * required lookups, so removing one view from a single meal section makes bind fail for the
   * whole layout.
   */
  @NonNull
  public final RoundLayout breakfastFrame;

  @NonNull
  public final TextView breakfastHeatQuantity;

  @NonNull
  public final RecyclerView breakfastListView;

  @NonNull
  public final RelativeLayout breakfastTitleFrame;

  @NonNull
  public final TextView date;

  @NonNull
  public final RoundLayout dinnerFrame;

  @NonNull
  public final TextView dinnerHeatQuantity;

  @NonNull
  public final RecyclerView dinnerListView;

  @NonNull
  public final RelativeLayout dinnerTitleFrame;

  @NonNull
  public final RoundLayout lunchFrame;

  @NonNull
  public final TextView lunchHeatQuantity;

  @NonNull
  public final RecyclerView lunchListView;

  @NonNull
  public final RelativeLayout lunchTitleFrame;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This field is a nested binding, not a View. Its root is the view found under the titlebarFrame
   * id, and its inner views are reached through its own fields.
   */
  @NonNull
  public final SublayoutTitleBarBinding titlebarFrame;

  /**
   * The constructor takes views that bind has already checked. It does no validation itself, and
   * being private it is called only from bind.
   */
  private ActivityDiaryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundLayout breakfastFrame, @NonNull TextView breakfastHeatQuantity,
      @NonNull RecyclerView breakfastListView, @NonNull RelativeLayout breakfastTitleFrame,
      @NonNull TextView date, @NonNull RoundLayout dinnerFrame,
      @NonNull TextView dinnerHeatQuantity, @NonNull RecyclerView dinnerListView,
      @NonNull RelativeLayout dinnerTitleFrame, @NonNull RoundLayout lunchFrame,
      @NonNull TextView lunchHeatQuantity, @NonNull RecyclerView lunchListView,
      @NonNull RelativeLayout lunchTitleFrame, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SublayoutTitleBarBinding titlebarFrame) {
    this.rootView = rootView;
    this.breakfastFrame = breakfastFrame;
    this.breakfastHeatQuantity = breakfastHeatQuantity;
    this.breakfastListView = breakfastListView;
    this.breakfastTitleFrame = breakfastTitleFrame;
    this.date = date;
    this.dinnerFrame = dinnerFrame;
    this.dinnerHeatQuantity = dinnerHeatQuantity;
    this.dinnerListView = dinnerListView;
    this.dinnerTitleFrame = dinnerTitleFrame;
    this.lunchFrame = lunchFrame;
    this.lunchHeatQuantity = lunchHeatQuantity;
    this.lunchListView = lunchListView;
    this.lunchTitleFrame = lunchTitleFrame;
    this.refreshLayout = refreshLayout;
    this.titlebarFrame = titlebarFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only contributes layout params. attachToParent set to true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_diary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the ids: the breakfast group, date, the dinner
      // group, the lunch group, refreshLayout, then titlebarFrame. If date and lunchFrame are both
      // absent, the message names date.
      id = R.id.breakfastFrame;
      RoundLayout breakfastFrame = ViewBindings.findChildViewById(rootView, id);
      if (breakfastFrame == null) {
        break missingId;
      }

      id = R.id.breakfastHeatQuantity;
      TextView breakfastHeatQuantity = ViewBindings.findChildViewById(rootView, id);
      if (breakfastHeatQuantity == null) {
        break missingId;
      }

      id = R.id.breakfastListView;
      RecyclerView breakfastListView = ViewBindings.findChildViewById(rootView, id);
      if (breakfastListView == null) {
        break missingId;
      }

      id = R.id.breakfastTitleFrame;
      RelativeLayout breakfastTitleFrame = ViewBindings.findChildViewById(rootView, id);
      if (breakfastTitleFrame == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dinnerFrame;
      RoundLayout dinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (dinnerFrame == null) {
        break missingId;
      }

      id = R.id.dinnerHeatQuantity;
      TextView dinnerHeatQuantity = ViewBindings.findChildViewById(rootView, id);
      if (dinnerHeatQuantity == null) {
        break missingId;
      }

      id = R.id.dinnerListView;
      RecyclerView dinnerListView = ViewBindings.findChildViewById(rootView, id);
      if (dinnerListView == null) {
        break missingId;
      }

      id = R.id.dinnerTitleFrame;
      RelativeLayout dinnerTitleFrame = ViewBindings.findChildViewById(rootView, id);
      if (dinnerTitleFrame == null) {
        break missingId;
      }

      id = R.id.lunchFrame;
      RoundLayout lunchFrame = ViewBindings.findChildViewById(rootView, id);
      if (lunchFrame == null) {
        break missingId;
      }

      id = R.id.lunchHeatQuantity;
      TextView lunchHeatQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lunchHeatQuantity == null) {
        break missingId;
      }

      id = R.id.lunchListView;
      RecyclerView lunchListView = ViewBindings.findChildViewById(rootView, id);
      if (lunchListView == null) {
        break missingId;
      }

      id = R.id.lunchTitleFrame;
      RelativeLayout lunchTitleFrame = ViewBindings.findChildViewById(rootView, id);
      if (lunchTitleFrame == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titlebarFrame;
      // The title bar is found as a plain View because only the included layout's root is needed
      // here. Its children are resolved by the nested binding below.
      View titlebarFrame = ViewBindings.findChildViewById(rootView, id);
      if (titlebarFrame == null) {
        break missingId;
      }
      // Nothing here catches exceptions from SublayoutTitleBarBinding.bind. Anything it throws
      // passes straight out of this method rather than through the missingId path.
      SublayoutTitleBarBinding titlebarFrame1 = SublayoutTitleBarBinding.bind(titlebarFrame);

      // The root is cast to RelativeLayout only here, after every lookup. A wrong root type
      // therefore shows up as a ClassCastException only once all children have been found.
      return new ActivityDiaryDetailBinding((RelativeLayout) rootView, breakfastFrame,
          breakfastHeatQuantity, breakfastListView, breakfastTitleFrame, date, dinnerFrame,
          dinnerHeatQuantity, dinnerListView, dinnerTitleFrame, lunchFrame, lunchHeatQuantity,
          lunchListView, lunchTitleFrame, refreshLayout, titlebarFrame1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
