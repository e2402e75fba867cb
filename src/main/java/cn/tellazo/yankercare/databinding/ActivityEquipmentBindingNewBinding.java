/*
 * Binds the activity_equipment_binding_new layout: a RelativeLayout root with frames, text views,
 * image views, a RecyclerView, a WebView and an included title bar. The title bar is wrapped in
 * SublayoutTitleBarDarkBinding. inflate builds the tree without attaching it, optionally adds it
 * to the parent, then calls bind. bind resolves each id in field order and fails fast on the first
 * absent one with NullPointerException. Every field is final and non-null once the object exists,
 * so callers can use them without checks.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public final class ActivityEquipmentBindingNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout alertFrame;

  @NonNull
  public final TextView equipmentName;

  @NonNull
  public final TextView linkEquipment;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final LinearLayout scanFrame;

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
   * Holds the binding of the included dark title bar, not the included view itself.
   */
  @NonNull
  public final SublayoutTitleBarDarkBinding titlebarFrame;

  /**
   * Bound like any other child; the WebView is looked up last, after the title bar binding is
   * built.
   */
  @NonNull
  public final WebView webView;

  private ActivityEquipmentBindingNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout alertFrame, @NonNull TextView equipmentName,
      @NonNull TextView linkEquipment, @NonNull TextView nextBtn,
      @NonNull LinearLayout scanFrame, @NonNull ImageView searchNothingPic,
      @NonNull RecyclerView searchResultListView, @NonNull TextView searchTip,
      @NonNull LinearLayout searchingFrame, @NonNull ImageView searchingPic,
      @NonNull SublayoutTitleBarDarkBinding titlebarFrame, @NonNull WebView webView) {
    this.rootView = rootView;
    this.alertFrame = alertFrame;
    this.equipmentName = equipmentName;
    this.linkEquipment = linkEquipment;
    this.nextBtn = nextBtn;
    this.scanFrame = scanFrame;
    this.searchNothingPic = searchNothingPic;
    this.searchResultListView = searchResultListView;
    this.searchTip = searchTip;
    this.searchingFrame = searchingFrame;
    this.searchingPic = searchingPic;
    this.titlebarFrame = titlebarFrame;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentBindingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentBindingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, which is optionally added to parent
    // below.
    View root = inflater.inflate(R.layout.activity_equipment_binding_new, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentBindingNewBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // First of twelve lookups; a missing alertFrame hides any later missing views from the
      // message.
      LinearLayout alertFrame = ViewBindings.findChildViewById(rootView, R.id.alertFrame);
      if (alertFrame == null) {
        id = R.id.alertFrame;
        break missingId;
      }
      TextView equipmentName = ViewBindings.findChildViewById(rootView, R.id.equipmentName);
      if (equipmentName == null) {
        id = R.id.equipmentName;
        break missingId;
      }
      TextView linkEquipment = ViewBindings.findChildViewById(rootView, R.id.linkEquipment);
      if (linkEquipment == null) {
        id = R.id.linkEquipment;
        break missingId;
      }
      TextView nextBtn = ViewBindings.findChildViewById(rootView, R.id.nextBtn);
      if (nextBtn == null) {
        id = R.id.nextBtn;
        break missingId;
      }
      LinearLayout scanFrame = ViewBindings.findChildViewById(rootView, R.id.scanFrame);
      if (scanFrame == null) {
        id = R.id.scanFrame;
        break missingId;
      }
      ImageView searchNothingPic = ViewBindings.findChildViewById(rootView, R.id.searchNothingPic);
      if (searchNothingPic == null) {
        id = R.id.searchNothingPic;
        break missingId;
      }
      // A RecyclerView is required under this id; a different view type there throws
      // ClassCastException on assignment.
      RecyclerView searchResultListView = ViewBindings.findChildViewById(rootView,
          R.id.searchResultListView);
      if (searchResultListView == null) {
        id = R.id.searchResultListView;
        break missingId;
      }
      TextView searchTip = ViewBindings.findChildViewById(rootView, R.id.searchTip);
      if (searchTip == null) {
        id = R.id.searchTip;
        break missingId;
      }
      LinearLayout searchingFrame = ViewBindings.findChildViewById(rootView, R.id.searchingFrame);
      if (searchingFrame == null) {
        id = R.id.searchingFrame;
        break missingId;
      }
      ImageView searchingPic = ViewBindings.findChildViewById(rootView, R.id.searchingPic);
      if (searchingPic == null) {
        id = R.id.searchingPic;
        break missingId;
      }
      // The included layout's root is found by the id given on the include, as a plain View.
      View titlebarFrame = ViewBindings.findChildViewById(rootView, R.id.titlebarFrame);
      if (titlebarFrame == null) {
        id = R.id.titlebarFrame;
        break missingId;
      }
      // Converts the included view into its own binding before the last lookup; if this nested
      // bind throws, webView is never checked.
      SublayoutTitleBarDarkBinding binding_titlebarFrame = SublayoutTitleBarDarkBinding.bind(titlebarFrame);
      WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        id = R.id.webView;
        break missingId;
      }
      // The root cast needs the layout root to be a RelativeLayout.
      return new ActivityEquipmentBindingNewBinding((RelativeLayout) rootView, alertFrame,
          equipmentName, linkEquipment, nextBtn, scanFrame, searchNothingPic, searchResultListView,
          searchTip, searchingFrame, searchingPic, binding_titlebarFrame, webView);
    }
    // For example, a missing webView produces a message ending in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
