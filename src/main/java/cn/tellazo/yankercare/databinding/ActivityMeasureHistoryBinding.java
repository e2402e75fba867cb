/*
 * Binds the activity_measure_history layout. Both inflate overloads inflate it and pass the root
 * to bind. bind fetches twelve required child views by id in a fixed order and either wraps them
 * with the RelativeLayout root in a new binding or throws, naming the first id not found. The
 * fields hold those references for the life of the binding and are never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each public field mirrors one id, and no id here contains underscores, so each field name equals
 * its id.
 */
public final class ActivityMeasureHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateFrame;

  @NonNull
  public final TextView dateMonth;

  @NonNull
  public final TextView dateYear;

  @NonNull
  public final LinearLayout lineCheckReport;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  /**
   * A SmartRefreshLayout from an external library; the layout's element under this id must be of
   * that type for the assignment in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusFrame;

  @NonNull
  public final ImageView statusPic;

  @NonNull
  public final TextView txtCurrentMonth;

  /**
   * Stores references only; non-null holds because bind checks each lookup before calling.
   */
  private ActivityMeasureHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dateFrame, @NonNull TextView dateMonth, @NonNull TextView dateYear,
      @NonNull LinearLayout lineCheckReport, @NonNull RecyclerView listView, @NonNull TextView name,
      @NonNull ImageView pic, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView status,
      @NonNull LinearLayout statusFrame, @NonNull ImageView statusPic,
      @NonNull TextView txtCurrentMonth) {
    this.rootView = rootView;
    this.dateFrame = dateFrame;
    this.dateMonth = dateMonth;
    this.dateYear = dateYear;
    this.lineCheckReport = lineCheckReport;
    this.listView = listView;
    this.name = name;
    this.pic = pic;
    this.refreshLayout = refreshLayout;
    this.status = status;
    this.statusFrame = statusFrame;
    this.statusPic = statusPic;
    this.txtCurrentMonth = txtCurrentMonth;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed narrowly so no cast is needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater fit the root's layout params to that
    // container while returning the layout's own root; the manual addView follows only when asked
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_measure_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, so if several views are absent the error names the earliest,
   * for example dateFrame rather than txtCurrentMonth.
   */
  @NonNull
  public static ActivityMeasureHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.dateFrame;
      LinearLayout dateFrame = ViewBindings.findChildViewById(rootView, id);
      if (dateFrame == null) {
        break missingId;
      }

      id = R.id.dateMonth;
      TextView dateMonth = ViewBindings.findChildViewById(rootView, id);
      if (dateMonth == null) {
        break missingId;
      }

      id = R.id.dateYear;
      TextView dateYear = ViewBindings.findChildViewById(rootView, id);
      if (dateYear == null) {
        break missingId;
      }

      id = R.id.lineCheckReport;
      LinearLayout lineCheckReport = ViewBindings.findChildViewById(rootView, id);
      if (lineCheckReport == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.txtCurrentMonth;
      TextView txtCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentMonth == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast with ClassCastException, after all
      // twelve lookups have passed.
      return new ActivityMeasureHistoryBinding((RelativeLayout) rootView, dateFrame, dateMonth,
          dateYear, lineCheckReport, listView, name, pic, refreshLayout, status, statusFrame,
          statusPic, txtCurrentMonth);
    }
    // getResourceName gives the full id name for the message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
