/*
 * Holds typed references to the views of the fragment_history_data layout, whose root is a
 * RelativeLayout containing a RecyclerView, a SmartRefreshLayout and a RoundLayout. It follows the
 * same path as the health-data binding: inflate builds the tree, bind checks six ids in order, and
 * the private constructor stores the results. The first id that is not found is reported by
 * resource name in a NullPointerException.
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

public final class FragmentHistoryDataBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts its argument to RelativeLayout only after all six children
   * are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout calendarFrame;

  @NonNull
  public final TextView calendarPic;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Library layouts are looked up like platform views. The generic lookup result is cast to the
   * library type at assignment.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RoundLayout roundLayout;

  @NonNull
  public final TextView yearMonth;

  private FragmentHistoryDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout calendarFrame, @NonNull TextView calendarPic,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RoundLayout roundLayout, @NonNull TextView yearMonth) {
    this.rootView = rootView;
    this.calendarFrame = calendarFrame;
    this.calendarPic = calendarPic;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.roundLayout = roundLayout;
    this.yearMonth = yearMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView below, so bind always
    // gets the inflated root and never the parent, and a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_history_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out skips the return and leaves id at the first lookup that came back null. For
    // example, if refreshLayout is missing, calendarFrame, calendarPic and recyclerView were
    // found, and roundLayout and yearMonth are never searched.
    missingId: {
      id = R.id.calendarFrame;
      RelativeLayout calendarFrame = ViewBindings.findChildViewById(rootView, id);
      if (calendarFrame == null) {
        break missingId;
      }

      id = R.id.calendarPic;
      TextView calendarPic = ViewBindings.findChildViewById(rootView, id);
      if (calendarPic == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.roundLayout;
      RoundLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.yearMonth;
      TextView yearMonth = ViewBindings.findChildViewById(rootView, id);
      if (yearMonth == null) {
        break missingId;
      }

      return new FragmentHistoryDataBinding((RelativeLayout) rootView, calendarFrame, calendarPic,
          recyclerView, refreshLayout, roundLayout, yearMonth);
    }
    // The id is turned back into its resource name so the message names the absent view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
