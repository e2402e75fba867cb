/*
 * Binds the activity_feedback layout, exposing its text input, recycler list and four text views
 * as typed fields. Either inflate method ends in bind, which checks six ids in a fixed order. bind
 * either builds the binding or throws for the first id it cannot find. Fields are set once in the
 * private constructor and never change afterwards.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView picNum;

  @NonNull
  public final TextView serviceBtn;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView wordsNum;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull RecyclerView listView, @NonNull TextView picNum, @NonNull TextView serviceBtn,
      @NonNull TextView submit, @NonNull TextView wordsNum) {
    this.rootView = rootView;
    this.input = input;
    this.listView = listView;
    this.picNum = picNum;
    this.serviceBtn = serviceBtn;
    this.submit = submit;
    this.wordsNum = wordsNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; id holds the one that turned out missing.
    int id;
    // The order of the checks decides which id is reported: if both picNum and submit were absent,
    // the message would name picNum, since its check comes first.
    missingId: {
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.picNum;
      TextView picNum = ViewBindings.findChildViewById(rootView, id);
      if (picNum == null) {
        break missingId;
      }

      id = R.id.serviceBtn;
      TextView serviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (serviceBtn == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.wordsNum;
      TextView wordsNum = ViewBindings.findChildViewById(rootView, id);
      if (wordsNum == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, input, listView, picNum,
          serviceBtn, submit, wordsNum);
    }
    // getResourceName yields the full package:type/entry form, e.g. <package>:id/wordsNum when the
    // last check fails, and that name is appended to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
