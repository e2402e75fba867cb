/*
 * Binds the activity_target_edit layout: a RelativeLayout root with an EditText, a dozen
 * TextViews, several RelativeLayout and RoundLayout frames, a LinearLayout and an included dark
 * title bar. inflate builds the tree and hands it to bind. bind looks up the 22 direct views one
 * by one, wraps the title bar in a SublayoutTitleBarDarkBinding, and either returns an instance
 * with every field set or throws an exception naming the first id it failed to find. Because the
 * title bar is bound in the middle of the sequence, its failure can surface before the wordsNum
 * check.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

import com.norvelix.android.base.widget.RoundLayout;

public final class ActivityTargetEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView day;

  @NonNull
  public final RoundLayout daySelectFrame;

  @NonNull
  public final RelativeLayout everydayTargetFrame;

  @NonNull
  public final TextView everydayTargetStatus;

  @NonNull
  public final TextView everydayTargetTitle;

  @NonNull
  public final EditText input;

  @NonNull
  public final RoundLayout inputFrame;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final RoundLayout settingFrame;

  @NonNull
  public final RelativeLayout singleTargetFrame;

  @NonNull
  public final TextView singleTargetStatus;

  @NonNull
  public final TextView singleTargetTitle;

  @NonNull
  public final LinearLayout tabFrame;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeDesc;

  @NonNull
  public final RelativeLayout timeFrame;

  @NonNull
  public final RoundLayout timeSelectFrame;

  @NonNull
  public final RelativeLayout timeSetFrame;

  /**
   * Stored as a nested binding, not a View, so the included title bar's children are read through
   * titlebarFrame's own fields; its root is the view found under the titlebarFrame id.
   */
  @NonNull
  public final SublayoutTitleBarDarkBinding titlebarFrame;

  @NonNull
  public final TextView wordsNum;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees that none of
   * these 23 arguments is null.
   */
  private ActivityTargetEditBinding(@NonNull RelativeLayout rootView, @NonNull TextView closeBtn,
      @NonNull TextView day, @NonNull RoundLayout daySelectFrame,
      @NonNull RelativeLayout everydayTargetFrame, @NonNull TextView everydayTargetStatus,
      @NonNull TextView everydayTargetTitle, @NonNull EditText input,
      @NonNull RoundLayout inputFrame, @NonNull TextView line, @NonNull TextView saveBtn,
      @NonNull RoundLayout settingFrame, @NonNull RelativeLayout singleTargetFrame,
      @NonNull TextView singleTargetStatus, @NonNull TextView singleTargetTitle,
      @NonNull LinearLayout tabFrame, @NonNull TextView time, @NonNull TextView timeDesc,
      @NonNull RelativeLayout timeFrame, @NonNull RoundLayout timeSelectFrame,
      @NonNull RelativeLayout timeSetFrame, @NonNull SublayoutTitleBarDarkBinding titlebarFrame,
      @NonNull TextView wordsNum) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.day = day;
    this.daySelectFrame = daySelectFrame;
    this.everydayTargetFrame = everydayTargetFrame;
    this.everydayTargetStatus = everydayTargetStatus;
    this.everydayTargetTitle = everydayTargetTitle;
    this.input = input;
    this.inputFrame = inputFrame;
    this.line = line;
    this.saveBtn = saveBtn;
    this.settingFrame = settingFrame;
    this.singleTargetFrame = singleTargetFrame;
    this.singleTargetStatus = singleTargetStatus;
    this.singleTargetTitle = singleTargetTitle;
    this.tabFrame = tabFrame;
    this.time = time;
    this.timeDesc = timeDesc;
    this.timeFrame = timeFrame;
    this.timeSelectFrame = timeSelectFrame;
    this.timeSetFrame = timeSetFrame;
    this.titlebarFrame = titlebarFrame;
    this.wordsNum = wordsNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no parent-derived layout parameters and is not attached
   * to anything; the caller must place getRoot() into the hierarchy itself.
   */
  @NonNull
  public static ActivityTargetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the parent is used only for
    // layout parameters. Attachment happens in the explicit addView below, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_target_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated tree goes through the same checks as any externally supplied tree, so a layout
    // missing a required id fails here rather than later.
    return bind(root);
  }

  @NonNull
  public static ActivityTargetEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching and breaks out on null, so the id left after the break
    // names the missing view. For example, if inputFrame is absent, id holds inputFrame's id, the
    // message reports it, and the fourteen later lookups never run.
    missingId: {
      id = R.id.closeBtn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.daySelectFrame;
      RoundLayout daySelectFrame = ViewBindings.findChildViewById(rootView, id);
      if (daySelectFrame == null) {
        break missingId;
      }

      id = R.id.everydayTargetFrame;
      RelativeLayout everydayTargetFrame = ViewBindings.findChildViewById(rootView, id);
      if (everydayTargetFrame == null) {
        break missingId;
      }

      id = R.id.everydayTargetStatus;
      TextView everydayTargetStatus = ViewBindings.findChildViewById(rootView, id);
      if (everydayTargetStatus == null) {
        break missingId;
      }

      id = R.id.everydayTargetTitle;
      TextView everydayTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (everydayTargetTitle == null) {
        break missingId;
      }

      id = R.id.input;
      // The EditText is found with the same child lookup as the TextViews; the local variable's
      // declared type decides what the result is treated as.
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputFrame;
      RoundLayout inputFrame = ViewBindings.findChildViewById(rootView, id);
      if (inputFrame == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.settingFrame;
      RoundLayout settingFrame = ViewBindings.findChildViewById(rootView, id);
      if (settingFrame == null) {
        break missingId;
      }

      id = R.id.singleTargetFrame;
      RelativeLayout singleTargetFrame = ViewBindings.findChildViewById(rootView, id);
      if (singleTargetFrame == null) {
        break missingId;
      }

      id = R.id.singleTargetStatus;
      TextView singleTargetStatus = ViewBindings.findChildViewById(rootView, id);
      if (singleTargetStatus == null) {
        break missingId;
      }

      id = R.id.singleTargetTitle;
      TextView singleTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleTargetTitle == null) {
        break missingId;
      }

      id = R.id.tabFrame;
      LinearLayout tabFrame = ViewBindings.findChildViewById(rootView, id);
      if (tabFrame == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeDesc;
      TextView timeDesc = ViewBindings.findChildViewById(rootView, id);
      if (timeDesc == null) {
        break missingId;
      }

      id = R.id.timeFrame;
      RelativeLayout timeFrame = ViewBindings.findChildViewById(rootView, id);
      if (timeFrame == null) {
        break missingId;
      }

      id = R.id.timeSelectFrame;
      RoundLayout timeSelectFrame = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectFrame == null) {
        break missingId;
      }

      id = R.id.timeSetFrame;
      RelativeLayout timeSetFrame = ViewBindings.findChildViewById(rootView, id);
      if (timeSetFrame == null) {
        break missingId;
      }

      id = R.id.titlebarFrame;
      // Looked up as a plain View because only the nested binding created from it is kept.
      View titlebarFrame = ViewBindings.findChildViewById(rootView, id);
      if (titlebarFrame == null) {
        break missingId;
      }
      // Binding the include happens before wordsNum is searched for. Any exception from
      // SublayoutTitleBarDarkBinding.bind therefore propagates from here, and a missing wordsNum
      // is only reported once the title bar has bound successfully.
      SublayoutTitleBarDarkBinding binding_titlebarFrame = SublayoutTitleBarDarkBinding.bind(titlebarFrame);

      // This is the last lookup. Once it succeeds, every required view and the included binding
      // are in hand, and the cast and constructor below can run.
      id = R.id.wordsNum;
      TextView wordsNum = ViewBindings.findChildViewById(rootView, id);
      if (wordsNum == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a RelativeLayout; a different root type
      // raises ClassCastException instead of the missing-view exception.
      return new ActivityTargetEditBinding((RelativeLayout) rootView, closeBtn, day, daySelectFrame,
          everydayTargetFrame, everydayTargetStatus, everydayTargetTitle, input, inputFrame, line,
          saveBtn, settingFrame, singleTargetFrame, singleTargetStatus, singleTargetTitle, tabFrame,
          time, timeDesc, timeFrame, timeSelectFrame, timeSetFrame, binding_titlebarFrame, wordsNum);
    }
    // getResourceName turns the id left by the failed step into its package:type/entry name, so
    // the exception message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
