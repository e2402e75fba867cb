/*
 * Binds the diary history layout: a LinearLayout root with a calendarPic TextView, a date
 * TextView, a delete LinearLayout, a SmartRefreshLayout and a RecyclerView exposed as rvList.
 * inflate creates the tree and always delegates to bind. bind resolves the five children in order
 * and either returns a fully filled object or throws, naming the first missing id.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDiaryHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarPic;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This field is bound from the id rv_list, the one id here whose spelling differs from its field
   * name.
   */
  @NonNull
  public final RecyclerView rvList;

  private ActivityDiaryHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarPic, @NonNull TextView date, @NonNull LinearLayout delete,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.calendarPic = calendarPic;
    this.date = date;
    this.delete = delete;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_diary_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryHistoryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Order is calendarPic, date, delete, refreshLayout, rv_list. Only the first absent one
      // appears in the message.
      id = R.id.calendarPic;
      TextView calendarPic = ViewBindings.findChildViewById(rootView, id);
      if (calendarPic == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast after all lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityDiaryHistoryBinding((LinearLayout) rootView, calendarPic, date, delete,
          refreshLayout, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
