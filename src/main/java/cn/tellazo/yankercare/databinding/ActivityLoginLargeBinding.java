/*
 * Gives typed references to the views of the activity_login_large layout, so an activity can use
 * them without looking each one up by id. An instance is made by going from inflate to bind to the
 * private constructor. bind finds each required child under the root by id and wraps the
 * titleFrame child in its own SublayoutTitleBarBinding. It builds the holder only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first id it could not
 * find. Every field is final and is set once, so the references stay fixed for the life of the
 * instance.
 */
package cn.tellazo.yankercare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.tellazo.yankercare.R;

/**
 * The constructor is private, so an instance can only come from bind, which has already checked
 * that each reference is non-null.
 */
public final class ActivityLoginLargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout accountFrame;

  @NonNull
  public final TextView accountNum;

  @NonNull
  public final ImageView accountPic;

  @NonNull
  public final ImageView check;

  @NonNull
  public final RelativeLayout codeFrame;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView codePic;

  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final RelativeLayout countryFrame;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final RelativeLayout emailFrame;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final ImageView emailPic;

  @NonNull
  public final LinearLayout facebookBtn;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final LinearLayout lawFrame;

  @NonNull
  public final TextView lawName;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView localAccount;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final RelativeLayout phoneFrame;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ImageView phonePic;

  @NonNull
  public final LinearLayout thirdPartFrame;

  @NonNull
  public final TextView tip;

  /**
   * This is a nested binding rather than a view. The title bar's root view and its children are
   * reached through this object.
   */
  @NonNull
  public final SublayoutTitleBarBinding titleFrame;

  @NonNull
  public final LinearLayout weChat;

  /**
   * The constructor stores each argument as given and does no checks of its own. The argument
   * order must match the call in bind, because many parameters share a type and a swap would still
   * compile.
   */
  private ActivityLoginLargeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountFrame, @NonNull TextView accountNum,
      @NonNull ImageView accountPic, @NonNull ImageView check, @NonNull RelativeLayout codeFrame,
      @NonNull EditText codeInput, @NonNull ImageView codePic, @NonNull RelativeLayout contentFrame,
      @NonNull TextView countryCode, @NonNull RelativeLayout countryFrame,
      @NonNull TextView countryName, @NonNull RelativeLayout emailFrame,
      @NonNull EditText emailInput, @NonNull ImageView emailPic, @NonNull LinearLayout facebookBtn,
      @NonNull LinearLayout frame, @NonNull TextView getCode, @NonNull LinearLayout lawFrame,
      @NonNull TextView lawName, @NonNull TextView line, @NonNull TextView localAccount,
      @NonNull TextView loginBtn, @NonNull RelativeLayout phoneFrame, @NonNull EditText phoneInput,
      @NonNull ImageView phonePic, @NonNull LinearLayout thirdPartFrame, @NonNull TextView tip,
      @NonNull SublayoutTitleBarBinding titleFrame, @NonNull LinearLayout weChat) {
    this.rootView = rootView;
    this.accountFrame = accountFrame;
    this.accountNum = accountNum;
    this.accountPic = accountPic;
    this.check = check;
    this.codeFrame = codeFrame;
    this.codeInput = codeInput;
    this.codePic = codePic;
    this.contentFrame = contentFrame;
    this.countryCode = countryCode;
    this.countryFrame = countryFrame;
    this.countryName = countryName;
    this.emailFrame = emailFrame;
    this.emailInput = emailInput;
    this.emailPic = emailPic;
    this.facebookBtn = facebookBtn;
    this.frame = frame;
    this.getCode = getCode;
    this.lawFrame = lawFrame;
    this.lawName = lawName;
    this.line = line;
    this.localAccount = localAccount;
    this.loginBtn = loginBtn;
    this.phoneFrame = phoneFrame;
    this.phoneInput = phoneInput;
    this.phonePic = phonePic;
    this.thirdPartFrame = thirdPartFrame;
    this.tip = tip;
    this.titleFrame = titleFrame;
    this.weChat = weChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root's layout parameters are not resolved against
    // any container. The returned root is detached, and the caller must place it, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added by hand afterwards. With
    // true, LayoutInflater returns the parent instead of the layout root, and bind would then
    // search from the wrong view.
    View root = inflater.inflate(R.layout.activity_login_large, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null. A null parent here throws
      // NullPointerException despite the Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout holding every id below. If it is another type,
   * the cast at the final return fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public static ActivityLoginLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Falling through to the end of this labelled block means success, because the block ends with
    // a return. The code after the block runs only after a break. Example: if codeInput is absent,
    // id holds R.id.codeInput when the break happens, so the exception names that id.
    missingId: {
      id = R.id.accountFrame;
      // The result is assigned to a typed variable. A view that carries this id but has a
      // different class fails here with ClassCastException instead of being reported as missing.
      RelativeLayout accountFrame = ViewBindings.findChildViewById(rootView, id);
      if (accountFrame == null) {
        break missingId;
      }

      id = R.id.accountNum;
      TextView accountNum = ViewBindings.findChildViewById(rootView, id);
      if (accountNum == null) {
        break missingId;
      }

      id = R.id.accountPic;
      ImageView accountPic = ViewBindings.findChildViewById(rootView, id);
      if (accountPic == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.codeFrame;
      RelativeLayout codeFrame = ViewBindings.findChildViewById(rootView, id);
      if (codeFrame == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.codePic;
      ImageView codePic = ViewBindings.findChildViewById(rootView, id);
      if (codePic == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      RelativeLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.countryCode;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.countryFrame;
      RelativeLayout countryFrame = ViewBindings.findChildViewById(rootView, id);
      if (countryFrame == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.emailFrame;
      RelativeLayout emailFrame = ViewBindings.findChildViewById(rootView, id);
      if (emailFrame == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailPic;
      ImageView emailPic = ViewBindings.findChildViewById(rootView, id);
      if (emailPic == null) {
        break missingId;
      }

      id = R.id.facebookBtn;
      LinearLayout facebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.frame;
      LinearLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.getCode;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.lawFrame;
      LinearLayout lawFrame = ViewBindings.findChildViewById(rootView, id);
      if (lawFrame == null) {
        break missingId;
      }

      id = R.id.lawName;
      TextView lawName = ViewBindings.findChildViewById(rootView, id);
      if (lawName == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.localAccount;
      TextView localAccount = ViewBindings.findChildViewById(rootView, id);
      if (localAccount == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.phoneFrame;
      RelativeLayout phoneFrame = ViewBindings.findChildViewById(rootView, id);
      if (phoneFrame == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phonePic;
      ImageView phonePic = ViewBindings.findChildViewById(rootView, id);
      if (phonePic == null) {
        break missingId;
      }

      id = R.id.thirdPartFrame;
      LinearLayout thirdPartFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartFrame == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.titleFrame;
      // The view is looked up as a plain View because only the nested binding below, not the view
      // itself, is stored.
      View titleFrame = ViewBindings.findChildViewById(rootView, id);
      if (titleFrame == null) {
        break missingId;
      }
      // This binding is created before weChat is checked. So it is built even when a later lookup
      // fails and bind then throws.
      SublayoutTitleBarBinding binding_titleFrame = SublayoutTitleBarBinding.bind(titleFrame);

      id = R.id.weChat;
      LinearLayout weChat = ViewBindings.findChildViewById(rootView, id);
      if (weChat == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child lookup has succeeded. The cast
      // therefore never runs for a layout with a missing id.
      return new ActivityLoginLargeBinding((RelativeLayout) rootView, accountFrame, accountNum,
          accountPic, check, codeFrame, codeInput, codePic, contentFrame, countryCode,
          countryFrame, countryName, emailFrame, emailInput, emailPic, facebookBtn, frame,
          getCode, lawFrame, lawName, line, localAccount, loginBtn, phoneFrame, phoneInput,
          phonePic, thirdPartFrame, tip, binding_titleFrame, weChat);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required id fail at bind time, rather than as a
    // later null dereference in code that uses the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
