/*
 * Binds the scan-and-bind-equipment layout. Its views are a log TextView, two RecyclerViews, a
 * next button, searching and no-result images, a tip, a searching frame and an included dark title
 * bar. bind finds the eight plain children by id, then wraps the include's root with
 * SublayoutTitleBarDarkBinding.bind so the title bar's views are reached through a nested binding.
 * inflate only creates the RelativeLayout root and delegates to bind. Any missing view aborts with
 * the resource name of the first absent id.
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

public final class ActivityScanAndBindingEquipmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idLog;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final ImageView searchNothingPic;

  @NonNull
  public final RecyclerView searchResultListView;

  @NonNull
  public final TextView searchTip;

  @NonNull
  public final LinearLayout searchingFrame;

  @NonNull
  public final ImageView searchingPic;

  /**
   * A nested binding rather than a View, so callers go through titlebarFrame to reach the title
   * bar's own fields.
   */
  @NonNull
  public final SublayoutTitleBarDarkBinding titlebarFrame;

  /**
   * Private; bind is the only caller and supplies the nested binding already built.
   */
  private ActivityScanAndBindingEquipmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idLog, @NonNull RecyclerView listView, @NonNull TextView nextBtn,
      @NonNull ImageView searchNothingPic, @NonNull RecyclerView searchResultListView,
      @NonNull TextView searchTip, @NonNull LinearLayout searchingFrame,
      @NonNull ImageView searchingPic, @NonNull SublayoutTitleBarDarkBinding titlebarFrame) {
    this.rootView = rootView;
    this.idLog = idLog;
    this.listView = listView;
    this.nextBtn = nextBtn;
    this.searchNothingPic = searchNothingPic;
    this.searchResultListView = searchResultListView;
    this.searchTip = searchTip;
    this.searchingFrame = searchingFrame;
    this.searchingPic = searchingPic;
    this.titlebarFrame = titlebarFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanAndBindingEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanAndBindingEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. Attaching afterwards keeps root as
    // this layout's root instead of the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_scan_and_binding_equipment, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanAndBindingEquipmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, each setting id first, so a break leaves id naming the
    // first view that could not be found.
    missingId: {
      id = R.id.id_log;
      TextView idLog = ViewBindings.findChildViewById(rootView, id);
      if (idLog == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.searchNothingPic;
      ImageView searchNothingPic = ViewBindings.findChildViewById(rootView, id);
      if (searchNothingPic == null) {
        break missingId;
      }

      id = R.id.searchResultListView;
      RecyclerView searchResultListView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultListView == null) {
        break missingId;
      }

      id = R.id.searchTip;
      TextView searchTip = ViewBindings.findChildViewById(rootView, id);
      if (searchTip == null) {
        break missingId;
      }

      id = R.id.searchingFrame;
      LinearLayout searchingFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchingFrame == null) {
        break missingId;
      }

      id = R.id.searchingPic;
      ImageView searchingPic = ViewBindings.findChildViewById(rootView, id);
      if (searchingPic == null) {
        break missingId;
      }

      id = R.id.titlebarFrame;
      // Looked up as a plain View because this id marks the root of an included layout. Its typed
      // children are resolved by the nested bind call below.
      View titlebarFrame = ViewBindings.findChildViewById(rootView, id);
      if (titlebarFrame == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a real view. Any exception
      // it throws propagates out of this method unchanged and bypasses the error path below.
      SublayoutTitleBarDarkBinding binding_titlebarFrame = SublayoutTitleBarDarkBinding.bind(titlebarFrame);

      // By this point all nine lookups and the nested bind have succeeded. The cast requires the
      // root to be a RelativeLayout.
      return new ActivityScanAndBindingEquipmentBinding((RelativeLayout) rootView, idLog, listView,
          nextBtn, searchNothingPic, searchResultListView, searchTip, searchingFrame, searchingPic,
          binding_titlebarFrame);
    }
    // Only the outer lookups reach this line, so the reported id is one of this layout's ids,
    // never one from inside the title bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
