/*
 * Binds the activity_equipment_network_configuration layout. It is a RelativeLayout root with two
 * EditTexts, two Buttons, a nested RelativeLayout, a ProgressBar, a LinearLayout and nine
 * TextViews, sixteen children in all. inflate inflates detached, optionally attaches the root to
 * the parent, and calls bind. bind checks the sixteen ids one after another and returns a binding
 * only when every one resolves. The first missing id ends the search with a NullPointerException
 * carrying that id's resource name. Unlike the two other equipment layouts here, no included
 * sub-binding is involved.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

public final class ActivityEquipmentNetworkConfigurationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText apPasswordText;

  @NonNull
  public final EditText apSsidText;

  /**
   * Bound from the id cancel_button, so the field name and the id differ in spelling.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmBtn;

  /**
   * Found among the root's descendants, so it is a different object from the one getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView passwordTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final TextView ssidTextView;

  @NonNull
  public final TextView testResult;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView wifiTips1;

  @NonNull
  public final TextView wifiTips2;

  @NonNull
  public final TextView wifiTips3;

  private ActivityEquipmentNetworkConfigurationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText apPasswordText, @NonNull EditText apSsidText,
      @NonNull Button cancelButton, @NonNull Button confirmBtn,
      @NonNull RelativeLayout content, @NonNull TextView messageText,
      @NonNull TextView messageView, @NonNull TextView passwordTextView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressView,
      @NonNull TextView ssidTextView, @NonNull TextView testResult,
      @NonNull TextView titleText, @NonNull TextView wifiTips1, @NonNull TextView wifiTips2,
      @NonNull TextView wifiTips3) {
    this.rootView = rootView;
    this.apPasswordText = apPasswordText;
    this.apSsidText = apSsidText;
    this.cancelButton = cancelButton;
    this.confirmBtn = confirmBtn;
    this.content = content;
    this.messageText = messageText;
    this.messageView = messageView;
    this.passwordTextView = passwordTextView;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.ssidTextView = ssidTextView;
    this.testResult = testResult;
    this.titleText = titleText;
    this.wifiTips1 = wifiTips1;
    this.wifiTips2 = wifiTips2;
    this.wifiTips3 = wifiTips3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentNetworkConfigurationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentNetworkConfigurationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false makes inflate return this layout's root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_equipment_network_configuration, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentNetworkConfigurationBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Sixteen checks follow in field order; if apPasswordText and wifiTips3 are both missing,
      // only apPasswordText is reported.
      EditText apPasswordText = ViewBindings.findChildViewById(rootView, R.id.apPasswordText);
      if (apPasswordText == null) {
        id = R.id.apPasswordText;
        break missingId;
      }
      EditText apSsidText = ViewBindings.findChildViewById(rootView, R.id.apSsidText);
      if (apSsidText == null) {
        id = R.id.apSsidText;
        break missingId;
      }
      // Looked up by cancel_button, so that is the name shown in the message when this view is
      // absent.
      Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
        id = R.id.cancel_button;
        break missingId;
      }
      Button confirmBtn = ViewBindings.findChildViewById(rootView, R.id.confirmBtn);
      if (confirmBtn == null) {
        id = R.id.confirmBtn;
        break missingId;
      }
      // The type check happens at assignment: a view other than a RelativeLayout under content
      // throws ClassCastException.
      RelativeLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      TextView messageText = ViewBindings.findChildViewById(rootView, R.id.messageText);
      if (messageText == null) {
        id = R.id.messageText;
        break missingId;
      }
      TextView messageView = ViewBindings.findChildViewById(rootView, R.id.messageView);
      if (messageView == null) {
        id = R.id.messageView;
        break missingId;
      }
      TextView passwordTextView = ViewBindings.findChildViewById(rootView, R.id.passwordTextView);
      if (passwordTextView == null) {
        id = R.id.passwordTextView;
        break missingId;
      }
      // progressBar and progressView are separate ids, and each must be present.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, R.id.progressView);
      if (progressView == null) {
        id = R.id.progressView;
        break missingId;
      }
      TextView ssidTextView = ViewBindings.findChildViewById(rootView, R.id.ssidTextView);
      if (ssidTextView == null) {
        id = R.id.ssidTextView;
        break missingId;
      }
      TextView testResult = ViewBindings.findChildViewById(rootView, R.id.testResult);
      if (testResult == null) {
        id = R.id.testResult;
        break missingId;
      }
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        id = R.id.titleText;
        break missingId;
      }
      // Each of the three wifiTips views is required on its own; a missing one stops binding.
      TextView wifiTips1 = ViewBindings.findChildViewById(rootView, R.id.wifiTips1);
      if (wifiTips1 == null) {
        id = R.id.wifiTips1;
        break missingId;
      }
      TextView wifiTips2 = ViewBindings.findChildViewById(rootView, R.id.wifiTips2);
      if (wifiTips2 == null) {
        id = R.id.wifiTips2;
        break missingId;
      }
      TextView wifiTips3 = ViewBindings.findChildViewById(rootView, R.id.wifiTips3);
      if (wifiTips3 == null) {
        id = R.id.wifiTips3;
        break missingId;
      }
      // Argument order must match the constructor's parameter order, since many adjacent
      // parameters share a type and a swap would still compile.
      return new ActivityEquipmentNetworkConfigurationBinding((RelativeLayout) rootView,
          apPasswordText, apSsidText, cancelButton, confirmBtn, content, messageText, messageView,
          passwordTextView, progressBar, progressView, ssidTextView, testResult, titleText,
          wifiTips1, wifiTips2, wifiTips3);
    }
    // Runs only after a break. For example, a missing wifiTips3 gives a message ending in
    // id/wifiTips3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
